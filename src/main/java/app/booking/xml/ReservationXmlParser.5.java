package app.booking.xml;

import android.annotation.SuppressLint;
import android.util.Base64;

import app.model.BaseResponse;
import app.model.BookingDetails;
import app.model.ContactCard;
import app.model.GeoPoint;
import app.model.ProfileSection;
import app.model.ReviewSummary;
import app.model.RideReviewRow;
import app.model.SessionData;
import app.model.ShuttleOffer;
import app.model.VehicleOption;
import app.maps.ApiKeys;
import com.tornelix.gw.utils.AppUtils;
import app.settings.Airport;
import app.settings.HealthSurveySettings;
import app.settings.SurveyQuestion;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@SuppressLint("LongLogTag")
public class ReservationXmlParser {

	/*
	 * Reads a provider's settings from an XML element into new booking details
	 * and sets them as the profile of the response's profile section.
	 */
	@SuppressLint("LongLogTag")
	private void parseProvider(Element pElementProvider, BaseResponse pResponse) {
		ProfileSection wResponse = (ProfileSection) pResponse;

		BookingDetails wBookingDetails = new BookingDetails();
		wResponse.setProfile(wBookingDetails);

		Element wElement = null;
		NodeList wNodeList = null;
		Node wNode = null;

		wNodeList = pElementProvider.getElementsByTagName("ProviderId");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setBookingId(wNode.getNodeValue());
		}

		wNodeList = pElementProvider.getElementsByTagName("ProviderName");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setBookingRef(wNode.getNodeValue());
		}

		wNodeList = pElementProvider.getElementsByTagName("DefaultVehicleTypeId");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setBookingCode(wNode.getNodeValue());
		}

		wNodeList = pElementProvider.getElementsByTagName("MinimumMinutesAheadToBookRide");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setStatus(Integer.parseInt(wNode.getNodeValue()));
		}

		wNodeList = pElementProvider.getElementsByTagName("MinimumMinutesAheadToChangeRide");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setPriorityRank(Integer.parseInt(wNode.getNodeValue()));
		}

		wNodeList = pElementProvider.getElementsByTagName("WebsiteAddress");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setServiceType(wNode.getNodeValue());
		}

		wNodeList = pElementProvider.getElementsByTagName("UserProfileIntegrationMethod");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setSourceSystem(wNode.getNodeValue());
		}

		wNode = pElementProvider.getElementsByTagName("VehicleTypes").item(0);
		if (wNode != null) {
			NodeList wNodeList1 = wNode.getChildNodes();

			SessionData wProfileTemp;
			List<SessionData> wProfiles = new ArrayList<SessionData>();

			for (int i = 0; i < wNodeList1.getLength(); i++) {
				wProfileTemp = new SessionData();
				wElement = (Element) wNodeList1.item(i);

				Element wElement1 = wElement;
				wNodeList = wElement1.getElementsByTagName("VehicleTypeId");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wProfileTemp.setEmail(wNode.getNodeValue());
				}

				wNodeList = wElement1.getElementsByTagName("VehicleTypeDescription");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wProfileTemp.setSessionToken(wNode.getNodeValue());
				}

				wNodeList = wElement1.getElementsByTagName("VehicleTypeDetails");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wProfileTemp.setRefreshToken(wNode.getNodeValue());
				}

				wNodeList = wElement1.getElementsByTagName("DisplayOrder");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wProfileTemp.statusCode = Integer.parseInt(wNode.getNodeValue());
				}

				wNodeList = wElement1.getElementsByTagName("IsDefault");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wProfileTemp.success = Boolean.parseBoolean(wNode.getNodeValue());
				}

				wNodeList = wElement1.getElementsByTagName("FareInfoHtml");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wProfileTemp.message = wNode.getNodeValue();
				}

				wNodeList = wElement1.getElementsByTagName("MaximumPassengers");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wProfileTemp.priority = Integer.parseInt(wNode.getNodeValue());
				}

				wNodeList = wElement1.getElementsByTagName("MaximumLuggage");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wProfileTemp.retryCount = Integer.parseInt(wNode.getNodeValue());
				}

				wNodeList = wElement1.getElementsByTagName("VehicleImageBytes");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wProfileTemp.payload = Base64.decode(wNode.getNodeValue(),Base64.DEFAULT);
				}

				wProfiles.add(wProfileTemp);
			}

			wBookingDetails.setStops(wProfiles);
		}

		wNode = pElementProvider.getElementsByTagName("PaymentMethodConfigs").item(0);
		if (wNode != null) {
			NodeList wNodeList1 = wNode.getChildNodes();

			ArrayList<VehicleOption> wVehicleOptions = new ArrayList<VehicleOption>();
			VehicleOption wVehicleOption;
			for (int i = 0; i < wNodeList1.getLength(); i++) {
				wVehicleOption = new VehicleOption();
				wElement = (Element) wNodeList1.item(i);

				Element wElement1 = wElement;
				wNodeList = wElement1.getElementsByTagName("PaymentMethodType");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wVehicleOption.setMaxSeats(Integer.parseInt(wNode.getNodeValue()));
				}

				wNodeList = wElement1.getElementsByTagName("Description");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wVehicleOption.setName(wNode.getNodeValue());
				}

				wNodeList = wElement1.getElementsByTagName("IsCreditCard");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wVehicleOption.setAvailable(Boolean.parseBoolean(wNode.getNodeValue()));
				}

				wNodeList = wElement1.getElementsByTagName("ThisUserCanSelect");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wVehicleOption.setSelected(Boolean.parseBoolean(wNode.getNodeValue()));
				}

				wNodeList = wElement1.getElementsByTagName("DefaultOrder");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wVehicleOption.setPrice(Integer.parseInt(wNode.getNodeValue()));
				}

				wVehicleOptions.add(wVehicleOption);
			}
			wBookingDetails.setVehicleOptions(wVehicleOptions);
		}

		wNodeList = pElementProvider.getElementsByTagName("PhoneNumberReservations");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setPhoneNumberReservations(wNode.getNodeValue());
		}

		wNodeList = pElementProvider.getElementsByTagName("ContactUsOption");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setSequence(Integer.parseInt(wNode.getNodeValue()));
		}

		wNode = pElementProvider.getElementsByTagName("PaymentMethodTypes").item(0);
		if (wNode != null) {
			NodeList wNodeList1 = wNode.getChildNodes();

			ArrayList<Integer> wPmtTypes = new ArrayList<Integer>();

			for (int i = 0; i < wNodeList1.getLength(); i++) {
				wElement = (Element) wNodeList1.item(i);

				Element wElement1 = wElement;
				wNodeList = wElement1.getElementsByTagName("int");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wPmtTypes.add(Integer.parseInt(wNode.getNodeValue()));
				}

				wBookingDetails.setSelectedIds(wPmtTypes);
			}
		}

		wNodeList = pElementProvider.getElementsByTagName("MaximumLocationsAllowedPerUser");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setExtraCharge(Integer.parseInt(wNode.getNodeValue()));
		}

		wNodeList = pElementProvider.getElementsByTagName("MaximumPaymentMethodsAllowedPerUser");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setDiscountAmount(Integer.parseInt(wNode.getNodeValue()));
		}

		wNodeList = pElementProvider.getElementsByTagName("LocateMyDriverOption");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setStopCount(Integer.parseInt(wNode.getNodeValue()));
		}

		wNodeList = pElementProvider.getElementsByTagName("AddressGeocodeOption");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setAddressGeocodeOption(Integer.parseInt(wNode.getNodeValue()));
		}

		wNodeList = pElementProvider.getElementsByTagName("RateDisplayOption");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setEstimatedMinutes(Integer.parseInt(wNode.getNodeValue()));
		}

		wNodeList = pElementProvider.getElementsByTagName("FlightInfoInputOption");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setPriceTier(Integer.parseInt(wNode.getNodeValue()));
		}

		wNodeList = pElementProvider.getElementsByTagName("BookingPickupTimeUnderThresholdMessage");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setDriverNote(wNode.getNodeValue());
		}

		wNodeList = pElementProvider.getElementsByTagName("DriverFieldName");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null) {
				wBookingDetails.setDriverType(wNode.getNodeValue());
				AppUtils.locateMyDriverTitle = "Locate My " + wBookingDetails.getDriverType();
			}
		}

		wNodeList = pElementProvider.getElementsByTagName("FindACarOption");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setSeatCount(Integer.parseInt(wNode.getNodeValue()));
		}

		wNodeList = pElementProvider.getElementsByTagName("FindACarMinutesToAddToEta");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setCapacity(Integer.parseInt(wNode.getNodeValue()));
		}

		NodeList wRideReviewSettings = pElementProvider.getElementsByTagName("RideReviewSettings");
		wNode = wRideReviewSettings.item(0);
		if (wNode != null) {
			NodeList wNodeList1 = wNode.getChildNodes();

			ContactCard wContactCard;
			RideReviewRow wRideReviewRow;
			ReviewSummary wReviewSummary = new ReviewSummary();

			// The settings' children are read by position
			wNode = wNodeList1.item(0);
			if (wNode != null) {
				wNode = wNode.getFirstChild();
				if(wNode != null)
					wReviewSummary.setCount(Integer.parseInt(wNode.getNodeValue()));
			}

			wNode = wNodeList1.item(1);
			if (wNode != null) {
				wNode = wNode.getFirstChild();
				if(wNode != null)
					wReviewSummary.setNotes(wNode.getNodeValue());
			}

			wNode = wNodeList1.item(2);
			if (wNode != null) {
				wNode = wNode.getFirstChild();
				if(wNode != null)
					wReviewSummary.setTitle(wNode.getNodeValue());
			}

			wNode = wNodeList1.item(3);
			if (wNode != null) {
				NodeList wNodeList2 = wNode.getChildNodes();

				ArrayList<ContactCard> wContactCards = new ArrayList<ContactCard>();
				ArrayList<RideReviewRow> wRideReviewRows;

				for (int i = 0; i < wNodeList2.getLength(); i++) {
					wContactCard = new ContactCard();
					wElement = (Element) wNodeList2.item(i);

					Element wElement1 = wElement;
					wNodeList = wElement1.getElementsByTagName("Id");
					wNode = wNodeList.item(0);
					if (wNode != null) {
						wNode = wNode.getFirstChild();
						if(wNode != null)
							wContactCard.setName(wNode.getNodeValue());
					}

					wNodeList = wElement1.getElementsByTagName("Title");
					wNode = wNodeList.item(0);
					if (wNode != null) {
						wNode = wNode.getFirstChild();
						if(wNode != null)
							wContactCard.setAddress(wNode.getNodeValue());
					}

					wNodeList = wElement1.getElementsByTagName("Rows");
					wNode = wNodeList.item(0);
					if (wNode != null) {
						wRideReviewRows = new ArrayList<RideReviewRow>();
						NodeList wNodeList3 = wNode.getChildNodes();

						for (int j = 0; j < wNodeList3.getLength(); j++) {
							wRideReviewRow = new RideReviewRow();
							wElement = (Element) wNodeList3.item(j);

							Element wElement2 = wElement;
							wNodeList = wElement2.getElementsByTagName("Id");
							wNode = wNodeList.item(0);
							if(wNode != null) {
								wNode = wNode.getFirstChild();
								if(wNode != null)
									wRideReviewRow.setId(wNode.getNodeValue());
							}

							wNodeList = wElement2.getElementsByTagName("Title");
							wNode = wNodeList.item(0);
							if(wNode != null) {
								wNode = wNode.getFirstChild();
								if(wNode != null)
									wRideReviewRow.setTitle(wNode.getNodeValue());
							}
							wRideReviewRows.add(wRideReviewRow);

							wContactCard.setAttachments(wRideReviewRows);

						}
					}
					wContactCards.add(wContactCard);
				}
				wReviewSummary.setItems(wContactCards);
			}
			wBookingDetails.setReviewSettings(wReviewSummary);
		}
		else {
			wBookingDetails.setReviewSettings(new ReviewSummary());
		}

		wNodeList = pElementProvider.getElementsByTagName("FindACarVehicleDisplayMethod");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setEtaMinutes(Integer.parseInt(wNode.getNodeValue()));
		}

		wNodeList = pElementProvider.getElementsByTagName("FindACarSetPreferredVehicle");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setScheduled(Boolean.parseBoolean(wNode.getNodeValue()));
		}

		wNodeList = pElementProvider.getElementsByTagName("ProviderRideFieldsName");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setSpecialRequests(wNode.getNodeValue());
		}

		wNodeList = pElementProvider.getElementsByTagName("AuthorizedWaitFieldActiveOption");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setServiceTier(Integer.parseInt(wNode.getNodeValue()));
		}

		wNodeList = pElementProvider.getElementsByTagName("AuthorizedWaitFieldHelpText");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setDropoffAddress(wNode.getNodeValue());
		}

		wNodeList = pElementProvider.getElementsByTagName("AuthorizedWaitFieldName");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setPickupAddress(wNode.getNodeValue());
		}

		wNodeList = pElementProvider.getElementsByTagName("AuthorizedWaitFieldType");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setWaypointCount(Integer.parseInt(wNode.getNodeValue()));
		}

		wNodeList = pElementProvider.getElementsByTagName("CanEditPRFValuesOption");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setShareCount(Integer.parseInt(wNode.getNodeValue()));
		}

		wNodeList = pElementProvider.getElementsByTagName("MeetPointFieldActiveOption");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setDiscountPercent(Integer.parseInt(wNode.getNodeValue()));
		}

		wNodeList = pElementProvider.getElementsByTagName("PickupDateTimeInputOption");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setPickupDateTimeInputOption(Integer.parseInt(wNode.getNodeValue()));
		}

		wNodeList = pElementProvider.getElementsByTagName("GoogleGeocodingApiKey");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null) {
				wBookingDetails.setDropoffLabel(wNode.getNodeValue());
				if(wNode.getNodeValue() != "") {
					ApiKeys.geocodingKey = wNode.getNodeValue();
				}
			}
		}

		wNodeList = pElementProvider.getElementsByTagName("GoogleDistanceMatrixApiKey");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null) {
				wBookingDetails.setPickupLabel(wNode.getNodeValue());
				if(wNode.getNodeValue() != "") {
					ApiKeys.distanceMatrixKey = wNode.getNodeValue();
				}
			}
		}

		wNodeList = pElementProvider.getElementsByTagName("GooglePlacesApiKey");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null) {
				wBookingDetails.setMapsApiKey(wNode.getNodeValue());
				if(wNode.getNodeValue() != "") {
					ApiKeys.placesKey = wNode.getNodeValue();
				}
			}
		}

		wNodeList = pElementProvider.getElementsByTagName("VehicleTypeInputOption");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setSurgeLevel(Integer.parseInt(wNode.getNodeValue()));
		}

		wNodeList = pElementProvider.getElementsByTagName("ProviderDefaultLocation");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			NodeList wNodeList1 = wNode.getChildNodes();
			GeoPoint geoPoint = new GeoPoint();

			// Latitude and longitude by position, with fixed defaults when empty
			wNode = wNodeList1.item(0);
			if (wNode != null) {
				wNode = wNode.getFirstChild();
				geoPoint.setLatitude(wNode != null ? Double.parseDouble(wNode.getNodeValue()) : 40.7484);
			}

			wNode = wNodeList1.item(1);
			if (wNode != null) {
				wNode = wNode.getFirstChild();
				geoPoint.setLongitude(wNode != null ? Double.parseDouble(wNode.getNodeValue()) : -73.9857);
			}

			wBookingDetails.setPricing(geoPoint);
		}

		wNodeList = pElementProvider.getElementsByTagName("NumberOfPassengersFieldActiveOption");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setWaitingMinutes(Integer.parseInt(wNode.getNodeValue()));
		}

		wNodeList = pElementProvider.getElementsByTagName("NumberOfPassengersFieldName");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setStartTime(wNode.getNodeValue());
		}

		wNodeList = pElementProvider.getElementsByTagName("NumberOfPassengersFieldHelpText");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setEndTime(wNode.getNodeValue());
		}

		wNodeList = pElementProvider.getElementsByTagName("NumberOfPassengersFieldType");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setReservedSeats(Integer.parseInt(wNode.getNodeValue()));
		}

		wNodeList = pElementProvider.getElementsByTagName("GeneralNotesFieldActiveOption");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setCancelFee(Integer.parseInt(wNode.getNodeValue()));
		}

		wNodeList = pElementProvider.getElementsByTagName("GetRateMultipleVehicleTypesOption");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setReviewScore(Integer.parseInt(wNode.getNodeValue()));
		}

		wNodeList = pElementProvider.getElementsByTagName("DistanceDisplayUnitOption");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setRatingCount(Integer.parseInt(wNode.getNodeValue()));
		}

		wNodeList = pElementProvider.getElementsByTagName("RecentLocationsOption");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setRouteId(Integer.parseInt(wNode.getNodeValue()));
		}

		wBookingDetails.setNearestCity("https://xml.flightview.com/fvTorneLixMasterOOOI/fvxml.exe");

		wNodeList = pElementProvider.getElementsByTagName("FlightInfoWebServiceUsername");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null) {
				wBookingDetails.setHubName(wNode.getNodeValue());
			}
		}

		wNodeList = pElementProvider.getElementsByTagName("FlightInfoWebServicePassword");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null) {
				wBookingDetails.setBookingNote(wNode.getNodeValue());
			}
		}

		try {
			wNodeList = pElementProvider.getElementsByTagName("LocationGeoTypeAsDirectedEnabled");
			wNode = wNodeList.item(0);
			if (wNode != null) {
				wNode = wNode.getFirstChild();
				if(wNode != null) {
					wBookingDetails.setAutoAssign(Boolean.parseBoolean(wNode.getNodeValue()));
				}
			}
		} catch(Exception ex) {
            AppUtils.reportException(ex);
		}

		try {
			wNodeList = pElementProvider.getElementsByTagName("LocationGeoTypeAsDirectedText");
			wNode = wNodeList.item(0);
			if (wNode != null) {
				wNode = wNode.getFirstChild();
				if(wNode != null) {
					wBookingDetails.setRideOption(wNode.getNodeValue());
				}
			}
		} catch(Exception ex) {
            AppUtils.reportException(ex);
		}

		try {
			wNodeList = pElementProvider.getElementsByTagName("PricingMethodFlatTextLong");
			wNode = wNodeList.item(0);
			if (wNode != null) {
				wNode = wNode.getFirstChild();
				if(wNode != null) {
					wBookingDetails.defaultRideType = wNode.getNodeValue();
				}
			}
		} catch(Exception ex) {
            AppUtils.reportException(ex);
		}

		try {
			wNodeList = pElementProvider.getElementsByTagName("PricingMethodFlatTextShort");
			wNode = wNodeList.item(0);
			if (wNode != null) {
				wNode = wNode.getFirstChild();
				if(wNode != null) {
					wBookingDetails.defaultRideCode = wNode.getNodeValue();
				}
			}
		} catch(Exception ex) {
            AppUtils.reportException(ex);
		}

		try {
			wNodeList = pElementProvider.getElementsByTagName("ServiceAreaRequiredMessage");
			wNode = wNodeList.item(0);
			if (wNode != null) {
				wNode = wNode.getFirstChild();
				if(wNode != null) {
					wBookingDetails.defaultRideNote = wNode.getNodeValue();
				}
			}
		} catch(Exception ex) {
            AppUtils.reportException(ex);
		}

		try {
			wNodeList = pElementProvider.getElementsByTagName("VehicleTypeByServiceAreaOption");
			wNode = wNodeList.item(0);
			if (wNode != null) {
				wNode = wNode.getFirstChild();
				if(wNode != null) {
					wBookingDetails.defaultRideRank = Integer.parseInt(wNode.getNodeValue());
				}
			}
		} catch(Exception ex) {
            AppUtils.reportException(ex);
		}

		wNodeList = pElementProvider.getElementsByTagName("HealthSurveySettings");
		if(wNodeList != null) {
			try {
				HealthSurveySettings wHealthSurveySettings = new HealthSurveySettings();
				wElement = (Element) wNodeList.item(0);
				wNodeList = wElement.getElementsByTagName("FeatureOption");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wHealthSurveySettings.featureOption = Integer.parseInt(wNode.getNodeValue());
				}

				wNodeList = wElement.getElementsByTagName("AlertOption");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wHealthSurveySettings.alertOption = Integer.parseInt(wNode.getNodeValue());
				}

				wNodeList = wElement.getElementsByTagName("AlertText");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wHealthSurveySettings.alertText = wNode.getNodeValue();
				}

				wNodeList = wElement.getElementsByTagName("SurveyTitle");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wHealthSurveySettings.surveyTitle = wNode.getNodeValue();
				}

				wNodeList = wElement.getElementsByTagName("OfferPreview");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wHealthSurveySettings.offerPreview = Boolean.parseBoolean(wNode.getNodeValue());
				}

				ArrayList<SurveyQuestion> wQuestions = new ArrayList<>();
				wNodeList = pElementProvider.getElementsByTagName("Questions");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					NodeList wNodeList1 = wNode.getChildNodes();

					SurveyQuestion wQuestion;
					for (int i = 0; i < wNodeList1.getLength(); i++) {
						wQuestion = new SurveyQuestion();
						wElement = (Element) wNodeList1.item(i);
						wNodeList = wElement.getElementsByTagName("UniqueId");
						wNode = wNodeList.item(0);
						if (wNode != null) {
							wNode = wNode.getFirstChild();
							if (wNode != null)
								wQuestion.uniqueId = wNode.getNodeValue();
						}

						wNodeList = wElement.getElementsByTagName("Code");
						wNode = wNodeList.item(0);
						if (wNode != null) {
							wNode = wNode.getFirstChild();
							if (wNode != null)
								wQuestion.code = wNode.getNodeValue();
						}

						wNodeList = wElement.getElementsByTagName("Text");
						wNode = wNodeList.item(0);
						if (wNode != null) {
							wNode = wNode.getFirstChild();
							if (wNode != null)
								wQuestion.text = wNode.getNodeValue();
						}

						try {
							wNodeList = wElement.getElementsByTagName("AnswerToBook");
							wNode = wNodeList.item(0);
							if (wNode != null) {
								wNode = wNode.getFirstChild();
								if (wNode != null)
									wQuestion.answerToBook = Integer.parseInt(wNode.getNodeValue());
							}
						} catch(Exception ex) {
                            AppUtils.logException(ex);
						}
						wQuestions.add(wQuestion);
					}
					wHealthSurveySettings.questions = wQuestions;
				}
				wBookingDetails.setSurveySettings(wHealthSurveySettings);
			} catch(Exception ex) {
                AppUtils.logException(ex);
			}
		}

		wNodeList = pElementProvider.getElementsByTagName("ShuttleShareSettings");
		if(wNodeList != null) {
			try {
				ShuttleOffer wShuttleOffer = new ShuttleOffer();
				wElement = (Element) wNodeList.item(0);
				wNodeList = wElement.getElementsByTagName("ShuttleShareFeatureOption");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wShuttleOffer.setSeatCount(Integer.parseInt(wNode.getNodeValue()));
				}

				wNodeList = wElement.getElementsByTagName("VehicleTypeListSectionTitle");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null && !wNode.getNodeValue().isEmpty())
						wShuttleOffer.setServiceName(wNode.getNodeValue());
				}

				ArrayList<Airport> wPorts = new ArrayList<>();
				wNodeList = pElementProvider.getElementsByTagName("ShuttleSharePorts");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					NodeList wNodeList1 = wNode.getChildNodes();

					Airport wAirport;
					for (int i = 0; i < wNodeList1.getLength(); i++) {
						wAirport = new Airport();
						wElement = (Element) wNodeList1.item(i);
						wNodeList = wElement.getElementsByTagName("AirportCodeIATA");
						wNode = wNodeList.item(0);
						if (wNode != null) {
							wNode = wNode.getFirstChild();
							if (wNode != null)
								wAirport.setIataCode(wNode.getNodeValue());
						}

						wNodeList = wElement.getElementsByTagName("AirportName");
						wNode = wNodeList.item(0);
						if (wNode != null) {
							wNode = wNode.getFirstChild();
							if (wNode != null)
								wAirport.setAirportName(wNode.getNodeValue());
						}

						wNodeList = wElement.getElementsByTagName("City");
						wNode = wNodeList.item(0);
						if (wNode != null && (wNode = wNode.getFirstChild()) != null) {
							wAirport.setCity(wNode.getNodeValue());
						} else {
							wAirport.setCity("");
						}

						wNodeList = wElement.getElementsByTagName("StateCode");
						wNode = wNodeList.item(0);
						if (wNode != null) {
							wNode = wNode.getFirstChild();
							if (wNode != null)
								wAirport.setStateCode(wNode.getNodeValue());
						}

						wNodeList = wElement.getElementsByTagName("CountryName");
						wNode = wNodeList.item(0);
						if (wNode != null) {
							wNode = wNode.getFirstChild();
							if (wNode != null)
								wAirport.setCountryName(wNode.getNodeValue());
						}

						wNodeList = wElement.getElementsByTagName("CountryCodeISO");
						wNode = wNodeList.item(0);
						if (wNode != null) {
							wNode = wNode.getFirstChild();
							if (wNode != null)
								wAirport.setCountryCode(wNode.getNodeValue());
						}

						wNodeList = wElement.getElementsByTagName("Coordinate");
						wNode = wNodeList.item(0);
						GeoPoint geoPoint = new GeoPoint();
						if (wNode != null) {
							NodeList wNodeList2 = wNode.getChildNodes();

							wNode = wNodeList2.item(0);
							if (wNode != null) {
								wNode = wNode.getFirstChild();
								if(wNode != null)
									geoPoint.setLatitude(Double.parseDouble(wNode.getNodeValue()));
								else
									geoPoint.setLatitude(0);
							}

							wNode = wNodeList2.item(1);
							if (wNode != null) {
								wNode = wNode.getFirstChild();
								geoPoint.setLongitude(wNode != null ? Double.parseDouble(wNode.getNodeValue()) : 0);
							}
							wAirport.setCoordinate(geoPoint);
						}
						else {
							wAirport.setCoordinate(geoPoint);
						}
						if(wAirport.getIataCode() != null)
							wPorts.add(wAirport);
					}
				}
				wShuttleOffer.setTrips(wPorts);

				wBookingDetails.setShuttleOffer(wShuttleOffer);
			}
			catch(Exception ex) {

			}
		}

		wNodeList = pElementProvider.getElementsByTagName("ProviderSpecifiedAirports");
		wNode = wNodeList.item(0);

		wNode = wNode.getFirstChild();
		wBookingDetails.setCancelable(Boolean.valueOf(wNode.getNodeValue()));

		wNodeList = pElementProvider.getElementsByTagName("ProviderSpecifiedAirlines");
		wNode = wNodeList.item(0);

		wNode = wNode.getFirstChild();
		wBookingDetails.setPaid(Boolean.valueOf(wNode.getNodeValue()));

	}
}
