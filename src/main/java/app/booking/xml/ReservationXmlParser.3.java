package app.booking.xml;

import android.annotation.SuppressLint;
import app.model.AccountInfo;
import app.model.BaseResponse;
import app.model.BookingRequest;
import model.PaymentMethod;
import app.model.ProviderInfo;
import app.model.ProviderInfo2;
import app.model.TravelLocation;
import app.model.VehicleOption;
import com.tornelix.gw.utils.AppUtils;
import java.util.ArrayList;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 * XML readers for linked profiles and login settings. They copy the text of each element
 * into the response objects.
 */
@SuppressLint("LongLogTag")
public class ReservationXmlParser {

	private void parseLinkedProfile(Element root, BaseResponse object) {

		BookingRequest response = (BookingRequest)object;
		
		NodeList linkedProfileIdentifierElement = root.getElementsByTagName("linkedProfileIdentifier");
		if (linkedProfileIdentifierElement != null && linkedProfileIdentifierElement.item(0) != null) {
			Element linkedProfileIdentifier = (Element) linkedProfileIdentifierElement.item(0);
			
			ProviderInfo provider = new ProviderInfo();
			response.setProvider(provider);
			
			NodeList locationsAccessLevelElement = linkedProfileIdentifier.getElementsByTagName("locationsAccessLevel");
			// get elements
			if (locationsAccessLevelElement != null && locationsAccessLevelElement.item(0) != null) {
				Node first = locationsAccessLevelElement.item(0).getFirstChild();
				if (first != null){
					String locationsAccessLevel = first.getNodeValue();
					response.getProvider().setCount(Integer.valueOf(locationsAccessLevel));
				}
			}
			NodeList billingAccessLevelElement = linkedProfileIdentifier.getElementsByTagName("billingAccessLevel");
			// get elements
			if (billingAccessLevelElement != null && billingAccessLevelElement.item(0) != null) {
				Node first = billingAccessLevelElement.item(0).getFirstChild();
				if (first != null){
					String billingAccessLevel = first.getNodeValue();
					response.getProvider().setRating(Integer.valueOf(billingAccessLevel));
				}
			}
			
			NodeList profileIdElement = linkedProfileIdentifier.getElementsByTagName("profileId");
			// get elements
			if (profileIdElement != null && profileIdElement.item(0) != null) {
				Node first = profileIdElement.item(0).getFirstChild();
				if (first != null){
					String profileId = first.getNodeValue();
					provider.setName(profileId);
				}
			}
			
			NodeList firstNameElement = linkedProfileIdentifier.getElementsByTagName("firstName");
			// get elements
			if (firstNameElement != null && firstNameElement.item(0) != null) {
				Node first = firstNameElement.item(0).getFirstChild();
				if (first != null){
					String firstName = first.getNodeValue();
					provider.setStreet(firstName);
				}
			}
			
			NodeList lastNameElement = linkedProfileIdentifier.getElementsByTagName("lastName");
			// get elements
			if (lastNameElement != null && lastNameElement.item(0) != null) {
				Node first = lastNameElement.item(0).getFirstChild();
				if (first != null){
					String lastName = first.getNodeValue();
					provider.setCity(lastName);
				}
			}
			
			NodeList emailAddressElement = linkedProfileIdentifier.getElementsByTagName("emailAddress");
			// get elements
			if (emailAddressElement != null && emailAddressElement.item(0) != null) {
				Node first = emailAddressElement.item(0).getFirstChild();
				if (first != null){
					String emailAddress = first.getNodeValue();
					provider.setZip(emailAddress);
				}
			}

			
		}

		Node linkedProfilePaymentMethodConfigs = root.getElementsByTagName("linkedProfilePaymentMethodConfigs").item(0);
		if (linkedProfilePaymentMethodConfigs != null){
			NodeList children = linkedProfilePaymentMethodConfigs.getChildNodes();
			ArrayList<VehicleOption> vehicles = new ArrayList<VehicleOption>();
			for (int i = 0; i < children.getLength(); i++) {
				VehicleOption v = new VehicleOption();
				Element child = (Element) children.item(i);
				NodeList PaymentMethodType = child.getElementsByTagName("PaymentMethodType");
				// get elements
				if (PaymentMethodType != null && PaymentMethodType.item(0) != null) {
					Node first = PaymentMethodType.item(0).getFirstChild();
					if (first != null){
						String pt = first.getNodeValue();
						v.setMaxSeats(Integer.parseInt(pt));
					}
				}
				
				NodeList Description = child.getElementsByTagName("Description");
				// get elements
				if (Description != null && Description.item(0) != null) {
					Node first = Description.item(0).getFirstChild();
					if (first != null){
						String desc = first.getNodeValue();
						v.setName(desc);
					}
				}
				NodeList IsCreditCard = child.getElementsByTagName("IsCreditCard");
				// get elements
				if (IsCreditCard != null && IsCreditCard.item(0) != null) {
					Node first = IsCreditCard.item(0).getFirstChild();
					if (first != null){
						String pt = first.getNodeValue();
						v.setAvailable(Boolean.parseBoolean(pt));
					}
				}
				NodeList ThisUserCanSelect = child.getElementsByTagName("ThisUserCanSelect");
				// get elements
				if (ThisUserCanSelect != null && ThisUserCanSelect.item(0) != null) {
					Node first = ThisUserCanSelect.item(0).getFirstChild();
					if (first != null){
						String pt = first.getNodeValue();
						v.setSelected(Boolean.parseBoolean(pt));
					}
				}

				NodeList DefaultOrder = child.getElementsByTagName("DefaultOrder");
				// get elements
				if (DefaultOrder != null && DefaultOrder.item(0) != null) {
					Node first = DefaultOrder.item(0).getFirstChild();
					if (first != null){
						String pt = first.getNodeValue();
						v.setPrice(Integer.parseInt(pt));
					}
				}



				vehicles.add(v);
			}
			response.setVehicles(vehicles);
		}
		
		{
			Node linkedProfileRideFields = root.getElementsByTagName("linkedProfileRideFields").item(0);
			if (linkedProfileRideFields != null){
				NodeList children = linkedProfileRideFields.getChildNodes();
				ArrayList<ProviderInfo2> fares = new ArrayList<ProviderInfo2>();
				for (int i = 0; i < children.getLength(); i++) {
					ProviderInfo2 v = new ProviderInfo2();
					Element child = (Element) children.item(i);
					
					NodeList TagName = child.getElementsByTagName("TagName");
					// get elements
					if (TagName != null && TagName.item(0) != null) {
						Node first = TagName.item(0).getFirstChild();
						if (first != null){
							String pt = first.getNodeValue();
							v.setName(pt);
						}
					}
					
					NodeList Caption = child.getElementsByTagName("Caption");
					// get elements
					if (Caption != null && Caption.item(0) != null) {
						Node first = Caption.item(0).getFirstChild();
						if (first != null){
							String pt = first.getNodeValue();
							v.setCode(pt);
						}
					}
					
					NodeList FieldType = child.getElementsByTagName("FieldType");
					// get elements
					if (FieldType != null && FieldType.item(0) != null) {
						Node first = FieldType.item(0).getFirstChild();
						if (first != null){
							String pt = first.getNodeValue();
							v.setTotal(Integer.parseInt(pt));
						}
					}
					NodeList DisplayOrder = child.getElementsByTagName("DisplayOrder");
					// get elements
					if (DisplayOrder != null && DisplayOrder.item(0) != null) {
						Node first = DisplayOrder.item(0).getFirstChild();
						if (first != null){
							String pt = first.getNodeValue();
							v.setCount(Integer.parseInt(pt));
						}
					}
					NodeList DefaultValue = child.getElementsByTagName("DefaultValue");
					// get elements
					if (DefaultValue != null && DefaultValue.item(0) != null) {
						Node first = DefaultValue.item(0).getFirstChild();
						if (first != null){
							String pt = first.getNodeValue();
							v.setTitle(pt);
						}
					}
					NodeList ForPaymentMethodTypes = child.getElementsByTagName("ForPaymentMethodTypes");
					// get elements
					if (ForPaymentMethodTypes != null && ForPaymentMethodTypes.item(0) != null) {
						Node first = ForPaymentMethodTypes.item(0).getFirstChild();
						if (first != null){
							String pt = first.getNodeValue();
							v.setSubtitle(pt);
						}
					}
					NodeList IsRequired = child.getElementsByTagName("IsRequired");
					// get elements
					if (IsRequired != null && IsRequired.item(0) != null) {
						Node first = IsRequired.item(0).getFirstChild();
						if (first != null){
							String pt = first.getNodeValue();
							v.setEnabled(Boolean.parseBoolean(pt));
						}
					}
					fares.add(v);
				}
				response.setFares(fares);
			}
		}
		
{
Node linkedProfileLocations = root.getElementsByTagName("linkedProfileLocations").item(0);
if (linkedProfileLocations != null){
	
	ArrayList<TravelLocation> locations = new ArrayList<TravelLocation>();
	response.setStops(locations);

			NodeList nl = root.getElementsByTagName("Location" );
			if ( nl != null ){
	            for ( int j = 0 ; j < nl.getLength(); j++ ){
	            	TravelLocation active = AppUtils.createEmptyBooking();
	            		Element child = (Element) nl.item(j);
	                	
	                	NodeList LocationLabel = child.getElementsByTagName("LocationLabel");
	                	// get elements
	                	if (LocationLabel != null && LocationLabel.item(0) != null) {
	                		Node first = LocationLabel.item(0).getFirstChild();
	                		if (first != null){
	                			String pt = first.getNodeValue();
	                			active.setLabel(pt);
	                		}
	                	}
	                	NodeList LocationGeoType = child.getElementsByTagName("LocationGeoType");
	                	// get elements
	                	if (LocationGeoType != null && LocationGeoType.item(0) != null) {
	                		Node first = LocationGeoType.item(0).getFirstChild();
	                		if (first != null){
	                			String pt = first.getNodeValue();
	                			active.setGeoType(Integer.parseInt(pt));
	                		}
	                	}
	                	NodeList LandmarkName = child.getElementsByTagName("LandmarkName");
	                	// get elements
	                	if (LandmarkName != null && LandmarkName.item(0) != null) {
	                		Node first = LandmarkName.item(0).getFirstChild();
	                		if (first != null){
	                			String pt = first.getNodeValue();
	                			active.setLandmarkName(pt);
	                		}
	                	}
	                	NodeList BuildingNumber = child.getElementsByTagName("BuildingNumber");
	                	// get elements
	                	if (BuildingNumber != null && BuildingNumber.item(0) != null) {
	                		Node first = BuildingNumber.item(0).getFirstChild();
	                		if (first != null){
	                			String pt = first.getNodeValue();
	                			active.setBuildingNumber(pt);
	                		}
	                	}
	                	NodeList StreetName = child.getElementsByTagName("StreetName");
	                	// get elements
	                	if (StreetName != null && StreetName.item(0) != null) {
	                		Node first = StreetName.item(0).getFirstChild();
	                		if (first != null){
	                			String pt = first.getNodeValue();
	                			active.setStreetName(pt);
	                		}
	                	}
	                	NodeList RoomNumber = child.getElementsByTagName("RoomNumber");
	                	// get elements
	                	if (RoomNumber != null && RoomNumber.item(0) != null) {
	                		Node first = RoomNumber.item(0).getFirstChild();
	                		if (first != null){
	                			String pt = first.getNodeValue();
	                			active.setRoomNumber(pt);
	                		}
	                	}
	                	NodeList AddressLine2 = child.getElementsByTagName("AddressLine2");
	                	// get elements
	                	if (AddressLine2 != null && AddressLine2.item(0) != null) {
	                		Node first = AddressLine2.item(0).getFirstChild();
	                		if (first != null){
	                			String pt = first.getNodeValue();
	                			active.setAddressLine2(pt);
	                		}
	                	}
	                	NodeList AddressLine3 = child.getElementsByTagName("AddressLine3");
	                	// get elements
	                	if (AddressLine3 != null && AddressLine3.item(0) != null) {
	                		Node first = AddressLine3.item(0).getFirstChild();
	                		if (first != null){
	                			String pt = first.getNodeValue();
	                			active.setAddressLine3(pt);
	                		}
	                	}
	                	NodeList AddressLine4 = child.getElementsByTagName("AddressLine4");
	                	// get elements
	                	if (AddressLine4 != null && AddressLine4.item(0) != null) {
	                		Node first = AddressLine4.item(0).getFirstChild();
	                		if (first != null){
	                			String pt = first.getNodeValue();
	                			active.setAddressLine4(pt);
	                		}
	                	}
	                	NodeList City = child.getElementsByTagName("City");
	                	// get elements
	                	if (City != null && City.item(0) != null) {
	                		Node first = City.item(0).getFirstChild();
	                		if (first != null){
	                			String pt = first.getNodeValue();
	                			active.setCity(pt);
	                		}
	                	}
	                	NodeList StateProvince = child.getElementsByTagName("StateProvince");
	                	// get elements
	                	if (StateProvince != null && StateProvince.item(0) != null) {
	                		Node first = StateProvince.item(0).getFirstChild();
	                		if (first != null){
	                			String pt = first.getNodeValue();
	                			active.setStateProvince(pt);
	                		}
	                	}
	                	NodeList PostalCode = child.getElementsByTagName("PostalCode");
	                	// get elements
	                	if (PostalCode != null && PostalCode.item(0) != null) {
	                		Node first = PostalCode.item(0).getFirstChild();
	                		if (first != null){
	                			String pt = first.getNodeValue();
	                			active.setPostalCode(pt);
	                		}
	                	}
	                	NodeList CountryCode = child.getElementsByTagName("CountryCode");
	                	// get elements
	                	if (CountryCode != null && CountryCode.item(0) != null) {
	                		Node first = CountryCode.item(0).getFirstChild();
	                		if (first != null){
	                			String pt = first.getNodeValue();
	                			active.setCountryCode(pt);
	                		}
	                	}
	                	NodeList AirportCode = child.getElementsByTagName("AirportCode");
	                	// get elements
	                	if (AirportCode != null && AirportCode.item(0) != null) {
	                		Node first = AirportCode.item(0).getFirstChild();
	                		if (first != null){
	                			String pt = first.getNodeValue();
	                			active.setAirportCode(pt);
	                		}
	                	}
	                	NodeList AirportName = child.getElementsByTagName("AirportName");
	                	// get elements
	                	if (AirportName != null && AirportName.item(0) != null) {
	                		Node first = AirportName.item(0).getFirstChild();
	                		if (first != null){
	                			String pt = first.getNodeValue();
	                			active.setAirportName(pt);
	                		}
	                	}
	                	NodeList AirlineCode = child.getElementsByTagName("AirlineCode");
	                	// get elements
	                	if (AirlineCode != null && AirlineCode.item(0) != null) {
	                		Node first = AirlineCode.item(0).getFirstChild();
	                		if (first != null){
	                			String pt = first.getNodeValue();
	                			active.setAirlineCode(pt);
	                		}
	                	}
	                	NodeList AirlineName = child.getElementsByTagName("AirlineName");
	                	// get elements
	                	if (AirlineName != null && AirlineName.item(0) != null) {
	                		Node first = AirlineName.item(0).getFirstChild();
	                		if (first != null){
	                			String pt = first.getNodeValue();
	                			active.setAirlineName(pt);
	                		}
	                	}
	                	NodeList TrainStationName = child.getElementsByTagName("TrainStationName");
	                	// get elements
	                	if (TrainStationName != null && TrainStationName.item(0) != null) {
	                		Node first = TrainStationName.item(0).getFirstChild();
	                		if (first != null){
	                			String pt = first.getNodeValue();
	                			active.setTrainStationName(pt);
	                		}
	                	}
	                	NodeList TrainNumber = child.getElementsByTagName("TrainNumber");
	                	// get elements
	                	if (TrainNumber != null && TrainNumber.item(0) != null) {
	                		Node first = TrainNumber.item(0).getFirstChild();
	                		if (first != null){
	                			String pt = first.getNodeValue();
	                			active.setTrainNumber(pt);
	                		}
	                	}
	                	NodeList PhoneNumber = child.getElementsByTagName("PhoneNumber");
	                	// get elements
	                	if (PhoneNumber != null && PhoneNumber.item(0) != null) {
	                		Node first = PhoneNumber.item(0).getFirstChild();
	                		if (first != null){
	                			String pt = first.getNodeValue();
	                			active.setPhoneNumber(pt);
	                		}
	                	}
	            	locations.add(active);
	            }
			}

			ArrayList<PaymentMethod> paymentMethods = new ArrayList<PaymentMethod>();
			response.setPaymentMethods(paymentMethods);
			
			NodeList nl2 = root.getElementsByTagName("linkedProfilePaymentMethods" );
			if ( nl2 != null ){
	            for ( int j = 0 ; j < nl2.getLength(); j++ ){
	            	PaymentMethod method = new PaymentMethod();
            		Element child = (Element) nl2.item(j);
                	
                	NodeList PaymentMethodId = child.getElementsByTagName("PaymentMethodId");
                	// get elements
                	if (PaymentMethodId != null && PaymentMethodId.item(0) != null) {
                		Node first = PaymentMethodId.item(0).getFirstChild();
                		if (first != null){
                			String pt = first.getNodeValue();
                			method.setPaymentMethodId(Integer.parseInt(pt));
                		}
                	}
                	NodeList IsDefault = child.getElementsByTagName("IsDefault");
                	// get elements
                	if (IsDefault != null && IsDefault.item(0) != null) {
                		Node first = IsDefault.item(0).getFirstChild();
                		if (first != null){
                			String pt = first.getNodeValue();
                			method.setDefault(Boolean.parseBoolean(pt));
                		}
                	}
                	NodeList PaymentMethodType = child.getElementsByTagName("PaymentMethodType");
                	// get elements
                	if (PaymentMethodType != null && PaymentMethodType.item(0) != null) {
                		Node first = PaymentMethodType.item(0).getFirstChild();
                		if (first != null){
                			String pt = first.getNodeValue();
                			method.setPaymentMethodType(Integer.parseInt(pt));
                		}
                	}
                	NodeList CreditCardNumber = child.getElementsByTagName("CreditCardNumber");
                	// get elements
                	if (CreditCardNumber != null && CreditCardNumber.item(0) != null) {
                		Node first = CreditCardNumber.item(0).getFirstChild();
                		if (first != null){
                			String pt = first.getNodeValue();
                			method.setCreditCardNumber(pt);
                		}
                	}
                	NodeList CreditCardHolderName = child.getElementsByTagName("CreditCardHolderName");
                	// get elements
                	if (CreditCardHolderName != null && CreditCardHolderName.item(0) != null) {
                		Node first = CreditCardHolderName.item(0).getFirstChild();
                		if (first != null){
                			String pt = first.getNodeValue();
                			method.setCreditCardHolderName(pt);
                		}
                	}
                	NodeList CreditCardExpMonth = child.getElementsByTagName("CreditCardExpMonth");
                	// get elements
                	if (CreditCardExpMonth != null && CreditCardExpMonth.item(0) != null) {
                		Node first = CreditCardExpMonth.item(0).getFirstChild();
                		if (first != null){
                			String pt = first.getNodeValue();
                			method.setCreditCardExpMonth(Integer.parseInt(pt));
                		}
                	}
                	NodeList CreditCardExpYear = child.getElementsByTagName("CreditCardExpYear");
                	// get elements
                	if (CreditCardExpYear != null && CreditCardExpYear.item(0) != null) {
                		Node first = CreditCardExpYear.item(0).getFirstChild();
                		if (first != null){
                			String pt = first.getNodeValue();
                			method.setCreditCardExpYear(Integer.parseInt(pt));
                		}
                	}
                	NodeList CreditCardType = child.getElementsByTagName("CreditCardType");
                	// get elements
                	if (CreditCardType != null && CreditCardType.item(0) != null) {
                		Node first = CreditCardType.item(0).getFirstChild();
                		if (first != null){
                			String pt = first.getNodeValue();
                			method.setCreditCardType(pt);
                		}
                	}
                	
                	try {
						NodeList CreditCardPostalCode = child.getElementsByTagName("CreditCardPostalCode");
						// get elements
						if (CreditCardPostalCode != null && CreditCardPostalCode.item(0) != null) {
							Node first = CreditCardPostalCode.item(0).getFirstChild();
							if (first != null){
								String pt = first.getNodeValue();
								method.setCreditCardPostalCode(pt);
							}
						}
					} catch (Exception e) {}
                	
                	paymentMethods.add(method);
	            }
			}
}	
}
	}
	
	private void parseLoginSettings(Element root, BaseResponse object) {
		
		AccountInfo info = (AccountInfo)object;
		
		NodeList mustAcceptTermsAndConditionsElement = root.getElementsByTagName("mustAcceptTermsAndConditions");
		// get elements
		if (mustAcceptTermsAndConditionsElement != null && mustAcceptTermsAndConditionsElement.item(0) != null) {
			Node first = mustAcceptTermsAndConditionsElement.item(0).getFirstChild();
			if (first != null){
				String mustAcceptTermsAndConditions = first.getNodeValue();	
				info.setVerified(Boolean.parseBoolean(mustAcceptTermsAndConditions));
			}
		}	
		
		NodeList loginInformationalMessageElement = root.getElementsByTagName("loginInformationalMessage");
		// get elements
		if (loginInformationalMessageElement != null && loginInformationalMessageElement.item(0) != null) {
			Node first = loginInformationalMessageElement.item(0).getFirstChild();
			if (first != null){
				String loginInformationalMessage = first.getNodeValue();
				info.setLastUpdate(loginInformationalMessage);
			}
		}	
		
		NodeList termsAndConditionsUrlElement = root.getElementsByTagName("termsAndConditionsUrl");
		// get elements
		if (termsAndConditionsUrlElement != null && termsAndConditionsUrlElement.item(0) != null) {
			Node first = termsAndConditionsUrlElement.item(0).getFirstChild();
			if (first != null){
				String termsAndConditionsUrl = first.getNodeValue();
				info.setContactInfo(termsAndConditionsUrl);
			}
		}	
		
		NodeList passwordTypeElement = root.getElementsByTagName("passwordType");
		// get elements
		if (passwordTypeElement != null && passwordTypeElement.item(0) != null) {
			Node first = passwordTypeElement.item(0).getFirstChild();
			if (first != null){
				String passwordType = first.getNodeValue();
				info.setTotalCount(Integer.parseInt(passwordType));
			}
		}
		
		NodeList accountNumberOptionElement = root.getElementsByTagName("accountNumberOption");
		// get elements
		if (accountNumberOptionElement != null && accountNumberOptionElement.item(0) != null) {
			Node first = accountNumberOptionElement.item(0).getFirstChild();
			if (first != null){
				String accountNumberOption = first.getNodeValue();
				info.setRetryCount(Integer.parseInt(accountNumberOption));
			}
		}
		
		NodeList accountNumberFieldNameElement = root.getElementsByTagName("accountNumberFieldName");
		// get elements
		if (accountNumberFieldNameElement != null && accountNumberFieldNameElement.item(0) != null) {
			Node first = accountNumberFieldNameElement.item(0).getFirstChild();
			if (first != null){
				String accountNumberFieldName = first.getNodeValue();
				info.setAccountPrefix(accountNumberFieldName);
			}
		}
		
		NodeList accountNumberHelpTextElement = root.getElementsByTagName("accountNumberHelpText");
		// get elements
		if (accountNumberHelpTextElement != null && accountNumberHelpTextElement.item(0) != null) {
			Node first = accountNumberHelpTextElement.item(0).getFirstChild();
			if (first != null){
				String accountNumberHelpText = first.getNodeValue();
				info.setDisplayName(accountNumberHelpText);
			}
		}
		
		NodeList providerNameElement = root.getElementsByTagName("providerName");
		// get elements
		if (providerNameElement != null && providerNameElement.item(0) != null) {
			Node first = providerNameElement.item(0).getFirstChild();
			if (first != null){
				String providerName = first.getNodeValue();
				info.setProviderName(providerName);
			}
		}
		
		NodeList urlElement = root.getElementsByTagName("websiteAddress");
		// get elements
		if (urlElement != null && urlElement.item(0) != null) {
			Node first = urlElement.item(0).getFirstChild();
			if (first != null){
				String url = first.getNodeValue();
				info.setContactPhone(url);
			}
		}

		NodeList phoneNumberElement = root.getElementsByTagName("phoneNumberReservations");
		// get elements
		if (phoneNumberElement != null && phoneNumberElement.item(0) != null) {
			Node first = phoneNumberElement.item(0).getFirstChild();
			if (first != null){
				String phoneNumber = first.getNodeValue();
				info.setFullName(phoneNumber);
			}
		}
		
		NodeList lastLoginEmailAddressElement = root.getElementsByTagName("lastLoginEmailAddress");
		// get elements
		if (lastLoginEmailAddressElement != null && lastLoginEmailAddressElement.item(0) != null) {
			Node first = lastLoginEmailAddressElement.item(0).getFirstChild();
			if (first != null){
				String lastLoginEmailAddress = first.getNodeValue();
				info.setStatusMessage(lastLoginEmailAddress);
			}
		}
		
		NodeList userVerificationOptionElement = root.getElementsByTagName("userVerificationOption");
		// get elements
		if (userVerificationOptionElement != null && userVerificationOptionElement.item(0) != null) {
			Node first = userVerificationOptionElement.item(0).getFirstChild();
			if (first != null){
				String userVerificationOption = first.getNodeValue();
				info.setAccountCount(Integer.parseInt(userVerificationOption));
			}
		}
	}
}
