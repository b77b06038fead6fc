package app.booking.xml;

import android.annotation.SuppressLint;
import app.model.TrackedPoint;
import app.model.BaseResponse;
import app.model.BookingRequest;
import app.model.ChoiceSection;
import app.model.EntryListSection;
import app.model.FlightListItem;
import app.model.GeoPoint;
import app.model.Itinerary;
import app.model.ItemGroup;
import app.model.KeyValuePair;
import app.model.PagedResult;
import app.model.ProfileSection;
import app.model.ProviderInfo;
import app.model.RateList;
import app.model.SettingsSection;
import app.model.Trip;
import app.model.VehicleList;
import app.model.LocationList;
import app.model.ItemListSection;
import app.model.TripDetails;
import app.model.TripSearchRequest;
import app.model.AccountInfo;
import app.model.ContentItem;
import app.model.SuggestionList;
import app.model.AirportList;
import app.model.PayloadSection;
import app.model.SavedLocationsResult;
import app.model.PaymentMethodsResponse;
import app.model.DriverInfo;
import app.model.QuoteResult;
import app.model.AccountDetails;
import app.place.Airport;
import app.place.ListEntry;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@SuppressLint("LongLogTag")
public class ReservationXmlParser {
	private static ReservationXmlParser instance = new ReservationXmlParser();
	
	public static ReservationXmlParser getInstance()
	{
		return instance;
	}
	
	private void parseMeetPoints(Element meetPointsElement, BaseResponse responseObj) {
		ArrayList<KeyValuePair> labelValuePairs = null;
		NodeList nodeList;
		Node node;
		Node childNode;
		NodeList childNodes;
		Element childElement;
		KeyValuePair labelValuePair;

		String val;

		ItemGroup response = (ItemGroup) responseObj;

		labelValuePairs = new ArrayList<KeyValuePair>();
		response.setMeetPoints(labelValuePairs);

		nodeList = meetPointsElement.getElementsByTagName("MeetPointsList");
		node = nodeList.item(0);

		if (node != null) {

			childNodes = node.getChildNodes();

			for (int index = 0; index < childNodes.getLength(); index++) {
				labelValuePair = new KeyValuePair();

				childElement = (Element) childNodes.item(index);

				nodeList = childElement.getElementsByTagName("Code");

				if (nodeList != null) {
					childNode = nodeList.item(0);
					if (childNode != null) {
						childNode = childNode.getFirstChild();
						if (childNode != null) {
							val = childNode.getNodeValue();
							labelValuePair.setCode(val);
						}
					}
				}

				nodeList = childElement.getElementsByTagName("Description");

				if (nodeList != null) {

					childNode = nodeList.item(0);
					if (childNode != null) {

						childNode = childNode.getFirstChild();
						if (childNode != null) {

							val = childNode.getNodeValue();

							labelValuePair.setDescription(val);
						}
					}
				}

				labelValuePairs.add(labelValuePair);
			}
		}
	}
	
	@SuppressLint("LongLogTag")
	private void parseLoginResult(Element loginResultElement, BaseResponse responseObj) {

		Node elementNode;
		NodeList nodeList;
		Element element;
		String val;
		NodeList childNodes;

		ChoiceSection response = (ChoiceSection) responseObj;

		nodeList = loginResultElement.getElementsByTagName("sessionToken");

		if (nodeList != null) {
			elementNode = nodeList.item(0);
			if (elementNode != null) {
				elementNode = elementNode.getFirstChild();
				if (elementNode != null) {
					val = elementNode.getNodeValue();
					response.setHeading(val);
				}
			}
		}

		nodeList = loginResultElement.getElementsByTagName("loggedInAsGuest");

		if (nodeList != null) {
			elementNode = nodeList.item(0);
			if (elementNode != null) {
				elementNode = elementNode.getFirstChild();
				if (elementNode != null) {
					val = elementNode.getNodeValue();
					response.setEnabled(Boolean.parseBoolean(val));
				}
			}
		}

		nodeList = loginResultElement.getElementsByTagName("passwordChangeRequired");

		if (nodeList != null) {
			elementNode = nodeList.item(0);
			if (elementNode != null) {
				elementNode = elementNode.getFirstChild();
				if (elementNode != null) {
					val = elementNode.getNodeValue();
					response.setSelected(Boolean.parseBoolean(val));
				}
			}
		}

		nodeList = loginResultElement.getElementsByTagName("profileType");

		if (nodeList != null) {
			elementNode = nodeList.item(0);
			if (elementNode != null) {
				elementNode = elementNode.getFirstChild();
				if (elementNode != null) {
					val = elementNode.getNodeValue();
					response.setLevel(Integer.parseInt(val));
				}
			}
		}

		nodeList = loginResultElement.getElementsByTagName("bookerId");

		if (nodeList != null) {
			elementNode = nodeList.item(0);
			if (elementNode != null) {
				elementNode = elementNode.getFirstChild();
				if (elementNode != null) {
					val = elementNode.getNodeValue();
					response.setPrefix(val);
				}
			}
		}

		nodeList = loginResultElement.getElementsByTagName("hourlyDisclaimer");

		if (nodeList != null) {
			elementNode = nodeList.item(0);
			if (elementNode != null) {
				elementNode = elementNode.getFirstChild();
				if (elementNode != null) {
					val = elementNode.getNodeValue();
					response.setSuffix(val);
				}
			}
		}

		nodeList = loginResultElement.getElementsByTagName("transferDisclaimer");

		if (nodeList != null) {
			elementNode = nodeList.item(0);
			if (elementNode != null) {
				elementNode = elementNode.getFirstChild();
				if (elementNode != null) {
					val = elementNode.getNodeValue();
					response.setTooltip(val);
				}
			}
		}

		nodeList = loginResultElement.getElementsByTagName("brandEntity");

		if (nodeList != null) {
			elementNode = nodeList.item(0);

			parseEntityXml((Element) elementNode);
		}

		nodeList = loginResultElement.getElementsByTagName("linkedProfiles");
		elementNode = nodeList.item(0);

		if (elementNode != null) {

			childNodes = elementNode.getChildNodes();

			ProviderInfo profile;

			int length = childNodes.getLength();
			ArrayList<ProviderInfo> linkedProfiles = new ArrayList<ProviderInfo>();
			for (int i = 0; i < length; i++) {
				profile = new ProviderInfo();

				element = (Element) childNodes.item(i);
				// linkedProfiles

				nodeList = element.getElementsByTagName("profileId");

				if (nodeList != null) {
					elementNode = nodeList.item(0);
					if (elementNode != null) {
						elementNode = elementNode.getFirstChild();
						if (elementNode != null) {
							val = elementNode.getNodeValue();
							profile.setProfileId(val);
						}
					}
				}

				nodeList = element.getElementsByTagName("firstName");

				if (nodeList != null) {
					elementNode = nodeList.item(0);
					if (elementNode != null) {
						elementNode = elementNode.getFirstChild();
						if (elementNode != null) {
							val = elementNode.getNodeValue();
							profile.setFirstName(val);
						}
					}
				}

				nodeList = element.getElementsByTagName("lastName");

				if (nodeList != null) {
					elementNode = nodeList.item(0);
					if (elementNode != null) {
						elementNode = elementNode.getFirstChild();
						if (elementNode != null) {
							val = elementNode.getNodeValue();
							profile.setLastName(val);
						}
					}
				}

				nodeList = element.getElementsByTagName("emailAddress");

				if (nodeList != null) {
					elementNode = nodeList.item(0);
					if (elementNode != null) {
						elementNode = elementNode.getFirstChild();
						if (elementNode != null) {
							val = elementNode.getNodeValue();
							profile.setEmailAddress(val);
						}
					}
				}

				nodeList = element.getElementsByTagName("locationsAccessLevel");

				if (nodeList != null) {
					elementNode = nodeList.item(0);
					if (elementNode != null) {
						elementNode = elementNode.getFirstChild();
						if (elementNode != null) {
							val = elementNode.getNodeValue();
							profile.setLocationsAccessLevel(Integer.parseInt(val));
						}
					}
				}

				nodeList = element.getElementsByTagName("billingAccessLevel");

				if (nodeList != null) {
					elementNode = nodeList.item(0);
					if (elementNode != null) {
						elementNode = elementNode.getFirstChild();
						if (elementNode != null) {
							val = elementNode.getNodeValue();
							profile.setBillingAccessLevel(Integer.parseInt(val));
						}
					}
				}

				linkedProfiles.add(profile);
			}
			response.setLinkedProfiles(linkedProfiles);
		}
	}
	
	private void parseVehicles(Element getVehiclesNearLocationResultElement, BaseResponse responseObj) {

		Node nodeValue;
		NodeList nodeList;
		Element element;
		NodeList childNodes;

		RateList response = (RateList) responseObj;

		List<TrackedPoint> vehicles = new ArrayList<TrackedPoint>();
		response.setRates(vehicles);

		nodeList = getVehiclesNearLocationResultElement.getElementsByTagName("Vehicles");
		nodeValue = nodeList.item(0);
		if (nodeValue != null) {
			childNodes = nodeValue.getChildNodes();
			int length = childNodes.getLength();
			TrackedPoint v;

			for (int i = 0; i < length; i++) {
				v = new TrackedPoint();

				element = (Element) childNodes.item(i);

				nodeList = element.getElementsByTagName("VehicleNo");
				if (nodeList != null) {
					nodeValue = nodeList.item(0);
					if (nodeValue != null) {
						nodeValue = nodeValue.getFirstChild();
						if (nodeValue != null) {
							v.setLabel((String)nodeValue.getNodeValue());
						}
					}
				}

				nodeList = element.getElementsByTagName("VehicleTypeId");
				if (nodeList != null) {
					nodeValue = nodeList.item(0);
					if (nodeValue != null) {
						nodeValue = nodeValue.getFirstChild();
						if (nodeValue != null) {
							v.setDetail(nodeValue.getNodeValue());
						}
					}
				}

				nodeList = element.getElementsByTagName("VehicleCoordinate");
				if (nodeList != null) {
					nodeValue = nodeList.item(0);
					if (nodeValue != null) {
						NodeList coordinateNodes = nodeValue.getChildNodes();
						GeoPoint offSet = new GeoPoint();

						nodeValue = coordinateNodes.item(0);
						if (nodeValue != null) {
							nodeValue = nodeValue.getFirstChild();
							if (nodeValue != null) {
								offSet.setLatitude(Double.parseDouble((String) nodeValue.getNodeValue()));
							}
						}

						nodeValue = coordinateNodes.item(1);
						if (nodeValue != null) {
							nodeValue = nodeValue.getFirstChild();
							if (nodeValue != null) {
								offSet.setLongitude(Double.parseDouble((String) nodeValue.getNodeValue()));
							}
						}

						v.setCoordinate(offSet);
					}
				}

				nodeList = element.getElementsByTagName("VehicleLocationTimestamp");
				if (nodeList != null) {
					nodeValue = nodeList.item(0);
					if (nodeValue != null) {
						nodeValue = nodeValue.getFirstChild();
						if (nodeValue != null) {
							DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
							Date datetime = null;
							try {
								datetime = sdf.parse((String)nodeValue.getNodeValue());
							} catch (DOMException e) {
							} catch (ParseException e) {
							}
							v.setTimestamp(datetime);
						}
					}
				}

				vehicles.add(v);
			}

		}
	}
	
	private void parsePredictions(Element predictionsElement, BaseResponse responseObj) {

		Node predictionsNode = null;
		NodeList childNodes;
		NodeList coordinateNodes;
		NodeList nodeList;
		Node elementNode;
		Element childElement;

		ListEntry prediction;
		Node childNode;
		Airport p;
		GeoPoint offset;
		Node val;

		PagedResult response = (PagedResult) responseObj;
		List<ListEntry> predictions = new ArrayList<ListEntry>();
		response.items = predictions;

		nodeList = predictionsElement.getElementsByTagName("predictions");

		predictionsNode = nodeList.item(0);
		if (predictionsNode != null) {
			childNodes = predictionsNode.getChildNodes();
			int length = childNodes.getLength();

			for (int index = 0; index < length; index++) {

				prediction = new ListEntry();

				// parse "placeDescription"
				childElement = (Element) childNodes.item(index);

				nodeList = childElement.getElementsByTagName("placeDescription");
				elementNode = nodeList.item(0);
				if (elementNode != null) {
					val = elementNode.getFirstChild();
					if (val != null) {
						String placeDescription = val.getNodeValue();
						prediction.description = placeDescription;
					}
				}

				// parse "googlePlaceID"
				childElement = (Element) childNodes.item(index);

				nodeList = childElement.getElementsByTagName("googlePlaceID");
				elementNode = nodeList.item(0);
				if (elementNode != null) {
					val = elementNode.getFirstChild();
					if (val != null) {
						String googlePlaceID = val.getNodeValue();
						prediction.placeId = googlePlaceID;
					}
				}

				// parse "googlePlaceTypes"
				childElement = (Element) childNodes.item(index);

				nodeList = childElement.getElementsByTagName("googlePlaceTypes");
				elementNode = nodeList.item(0);
				if (elementNode != null) {
					val = elementNode.getFirstChild();
					if (val != null) {
						String googlePlaceTypes = val.getNodeValue();
						prediction.placeTypes = googlePlaceTypes;
					}
				}

				// parse "distanceMeters"
				childElement = (Element) childNodes.item(index);

				nodeList = childElement.getElementsByTagName("distanceMeters");
				elementNode = nodeList.item(0);
				if (elementNode != null) {
					val = elementNode.getFirstChild();
					if (val != null) {
						String sValue = val.getNodeValue();
						int distanceMeters = Integer.parseInt(sValue);
						prediction.distanceMeters = distanceMeters;
					}
				}

				// parse airport
				childElement = (Element) childNodes.item(index);

				nodeList = childElement.getElementsByTagName("airport");
				elementNode = nodeList.item(0);
				if (elementNode != null) {
					p = new Airport();
					nodeList = ((Element) elementNode).getElementsByTagName("AirportCodeIATA");

					childNode = nodeList.item(0);
					if (childNode != null) {
						childNode = childNode.getFirstChild();
						if (childNode != null) {
							p.setIataCode(childNode.getNodeValue());

						}

					}

					nodeList = ((Element) elementNode).getElementsByTagName("AirportName");

					childNode = nodeList.item(0);
					if (childNode != null) {
						childNode = childNode.getFirstChild();
						if (childNode != null) {
							p.setName(childNode.getNodeValue());
						}
					}

					nodeList = ((Element) elementNode).getElementsByTagName("City");
					childNode = nodeList.item(0);
					if (childNode != null && childNode.getFirstChild() != null) {

						childNode = childNode.getFirstChild();
						if (childNode != null) {
							p.setCity(childNode.getNodeValue());

						}

					} else {
						// a missing city defaults to an empty one
						p.setCity("");
					}

					nodeList = ((Element) elementNode).getElementsByTagName("StateCode");
					childNode = nodeList.item(0);
					if (childNode != null) {
						childNode = childNode.getFirstChild();
						if (childNode != null) {
							p.setStateCode(childNode.getNodeValue());

						}
					}

					nodeList = ((Element) elementNode).getElementsByTagName("CountryName");
					childNode = nodeList.item(0);
					if (childNode != null) {
						childNode = childNode.getFirstChild();
						if (childNode != null) {
							p.setCountryName(childNode.getNodeValue());
						}
					}

					nodeList = ((Element) elementNode).getElementsByTagName("CountryCodeISO");
					childNode = nodeList.item(0);
					if (childNode != null) {
						childNode = childNode.getFirstChild();
						if (childNode != null) {
							p.setCountryCode(childNode.getNodeValue());
						}
					}

					offset = new GeoPoint();

					nodeList = ((Element) elementNode).getElementsByTagName("Coordinate");
					elementNode = nodeList.item(0);
					if (elementNode != null) {
						// set value for latitude
						coordinateNodes = elementNode.getChildNodes();

						childNode = coordinateNodes.item(0);
						if (childNode != null) {
							childNode = childNode.getFirstChild();
							if (childNode != null) {
								offset.setLatitude(Double.parseDouble((String) childNode.getNodeValue()));
							} else {
								offset.setLatitude(0);

							}
						}

						// set value longitude
						childNode = coordinateNodes.item(1);
						if (childNode != null) {
							childNode = childNode.getFirstChild();
							if (childNode != null) {
								offset.setLongitude(Double.parseDouble((String) childNode.getNodeValue()));
							} else {
								offset.setLongitude(0);
							}
						}

					}

					p.setCoordinate(offset);

					// set value of airport as the entire object
					prediction.airport = p;

				}

				predictions.add(prediction);

			}
		}
	}

	private BaseResponse createResult(final String responseType) {
		BaseResponse result = null;

		if (responseType.equals("GetRidesListResult")) {
			result = new ItemListSection();
		}
		if (responseType.equals("GetSessionProviderInfoForTokenResult")) {
			result = new ProfileSection();
		}
		if (responseType.equals("GetRegistrationRequirementsResult")) {
			result = new AccountInfo();
		}
		if (responseType.equals("UserLoginWithDeviceId2Result")
			|| responseType.equals("UserLoginWithDeviceIdProfileChoiceResult")
			|| responseType.equals("UserLoginWithDeviceIdCheckProfileResult")
			|| responseType.equals("UserLoginWithDeviceIdCheckProfile2Result")
			|| responseType.equals("UserLoginWithEmailAddress2Result")
			|| responseType.equals("UserLoginWithEmailAddressCheckProfileResult")
			|| responseType.equals("UserLoginWithEmailAddressCheckProfile2Result")
			|| responseType.equals("UserLoginWithEmailAddressProfileChoiceResult")
			|| responseType.equals("UserLoginAsNewUser2Result")
			|| responseType.equals("UserLoginAsNewUserCheckProfileResult")
			|| responseType.equals("UserLoginAsNewUserCheckProfile2Result")
			|| responseType.equals("UserLoginAsNewUserProfileChoiceResponse")
		) {
			result = new ChoiceSection();
		}
		if (responseType.equals("UserLogoutResult")
			|| responseType.equals("UpdateUserInfo2Result")
			|| responseType.equals("UpdateUserPassword2Result")
			|| responseType.equals("ResetUserPasswordResult")
			|| responseType.equals("InsertUserLocationResult")
			|| responseType.equals("InsertUserPaymentMethodResult")
			|| responseType.equals("DeleteUserLocation2Result")
			|| responseType.equals("DeleteUserPaymentMethod2Result")
			|| responseType.equals("UpdateUserPaymentMethod2Result")
			|| responseType.equals("RideReviewSubmitRatingsResponse")
			|| responseType.equals("SubmitRideFinalActionsResult")
			|| responseType.equals("SendEmailConfirmationResult")
			|| responseType.equals("UpdateUserLocation3Result")
		) {
			result = new BaseResponse();
		}
		if (responseType.equals("GetUserInfo2Result")) {
			result = new PayloadSection();
		}
		if (responseType.equals("GetEntityResult")) {
			result = new QuoteResult();
		}
		if (responseType.equals("GWPlaceAutocompleteResult")) {
			result = new PagedResult();
		}
		if (responseType.equals("GetUpcomingRideDetailResult")) {
			result = new SettingsSection();
		}
		if (responseType.equals("GetUserLocationsAllResult")) {
			result = new SavedLocationsResult();
		}
		if (responseType.equals("GetUserPaymentMethodsAllResult")) {
			result = new PaymentMethodsResponse();
		}
		if (responseType.equals("GetRateResult")) {
			result = new Trip();
		}
		if (responseType.equals("GetRateMultipleVehicleTypesResult")) {
			result = new SuggestionList();
		}
		if (responseType.equals("GetRideFinalActionsResult")) {
			result = new Itinerary();
		}
		if (responseType.equals("BookRideResult")) {
			result = new TripDetails();
		}
		if (responseType.equals("GetActiveRideStatusResult")) {
			result = new ContentItem();
		}
		if (responseType.equals("GetRideDetailsResult")) {
			result = new FlightListItem();
		}
		if (responseType.equals("CancelRideResult")) {
			result = new AccountDetails();
		}
		if (responseType.equals("ChangeRideResult")) {
			result = new TripSearchRequest();
		}
		if (responseType.equals("RequestRideReceipt2Result")) {
			result = new BaseResponse();
		}
		if (responseType.equals("GetAirportsListResult")) {
			result = new AirportList();
		}
		if (responseType.equals("GetMeetPointsListResult")) {
			result = new ItemGroup();
		}
		if (responseType.equals("GetAirlinesListResult")) {
			result = new EntryListSection();
		}
		if (responseType.equals("GetUserRideFieldPickList2Result")) {
			result = new VehicleList();
		}
		if (responseType.equals("GetVehiclesNearLocationResult")) {
			result = new RateList();
		}
		if (responseType.equals("GetUserRecentLocationsResult")) {
			result = new LocationList();
		}
		if (responseType.equals("GetLinkedProfileDetailResponse")) {
			result = new BookingRequest();
		}
		if (responseType.equals("GetDriverPhotoResult")) {
			result = new DriverInfo();
		}
		
		return result;
	}
}
