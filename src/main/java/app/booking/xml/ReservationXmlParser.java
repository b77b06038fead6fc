package app.booking.xml;

import android.annotation.SuppressLint;
import app.model.FieldEntry;
import app.model.FlightInfo;
import app.model.KeyValuePair;
import app.model.PaymentMethod;
import app.model.TravelLocation;
import app.payment.CreditCardTypes;
import com.tornelix.gw.utils.AppUtils;
import java.util.ArrayList;
import org.ksoap2.serialization.SoapObject;
import android.util.Base64;
import app.model.ProviderInfo;
import app.model.SelectedIndices;
import app.model.BaseResponse;
import app.model.ProviderInfo2;
import app.model.GeoPoint;
import app.model.ContentItem;
import app.model.DriverInfo;
import app.model.TripDetails;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import app.model.AccountInfo;
import app.model.BookingRequest;
import app.model.VehicleOption;
import org.w3c.dom.NodeList;
import app.model.AccountDetails;
import app.model.SessionInfo;
import app.model.AccountSummary;
import app.model.ItemListSection;
import app.model.Itinerary;
import app.model.ServerResponse;
import app.model.TripSearchCriteria;
import java.util.List;
import app.model.BookingDetails;
import app.model.ContactCard;
import app.model.ProfileSection;
import app.model.ReviewSummary;
import app.model.RideReviewRow;
import app.model.SessionData;
import app.model.ShuttleOffer;
import app.config.ApiKeys;
import entities.Airport;
import settings.HealthSurveySettings;
import settings.SurveyQuestion;
import app.model.FlightResponse;
import app.model.PayloadSection;
import app.model.QuoteResult;
import app.model.TripSearchRequest;
import app.model.LocationList;
import app.model.EntryListSection;
import app.model.AirportList;
import app.model.PaymentMethodsResponse;
import models.Airline;
import app.model.TrackedPoint;
import app.model.ChoiceSection;
import app.model.FlightListItem;
import app.model.ItemGroup;
import app.model.PagedResult;
import app.model.RateList;
import app.model.SettingsSection;
import app.model.Trip;
import app.model.VehicleList;
import app.model.SuggestionList;
import entities.ListEntry;
import com.google.android.gms.maps.model.LatLng;
import app.entity.SelectedAccount;
import app.model.TripEnvelope;
import settings.AutoLogoutSettings;
import app.model.CountModel;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

@SuppressLint("LongLogTag")
public class ReservationXmlParser {
    private static ReservationXmlParser instance = new ReservationXmlParser();

    private ReservationXmlParser(){}

    private ArrayList<KeyValuePair> parseMeetPointsList(SoapObject root) {
        ArrayList<KeyValuePair> pairs=new ArrayList<  >();
        int size=root.getPropertyCount();

        for(int i=0;i<size;i++){
            KeyValuePair pair = new KeyValuePair();
            SoapObject child=(SoapObject)root.getPropertyAt(i);
            try {pair.setKey(child.getProperty("Code").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {pair.setValue(child.getProperty("Description").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            pairs.add(pair);
        }

        return pairs;
    }

    private ArrayList<FieldEntry> parseRideFields(SoapObject root) {
        ArrayList<FieldEntry> pairs=new ArrayList<  >();
        int size=root.getPropertyCount();

        for(int i=0;i<size;i++){
            FieldEntry pair = new FieldEntry();
            SoapObject child=(SoapObject)root.getPropertyAt(i);
            try {pair.setTagName(child.getProperty("TagName").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {}
            try {pair.setFieldKey(child.getProperty("FieldKey").toString().replace(AppUtils.anyTypeMarker, ""));}  catch (Exception ex) {}
            try {pair.setFieldValue(child.getProperty("FieldValue").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {}
            pairs.add(pair);
        }

        return pairs;
    }

    private ArrayList<PaymentMethod> parsePaymentMethods(SoapObject root) {
        ArrayList<PaymentMethod> payments=new ArrayList<  >();
        int size=root.getPropertyCount();

        for(int i=0;i<size;i++){
            PaymentMethod pair = new PaymentMethod();
            SoapObject child=(SoapObject)root.getPropertyAt(i);
            try {pair.setId(Integer.parseInt(child.getProperty("PaymentMethodId").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {pair.setDefault(Boolean.parseBoolean(child.getProperty("IsDefault").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {pair.setType(Integer.parseInt(child.getProperty("PaymentMethodType").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {pair.setCardNumber(child.getProperty("CreditCardNumber").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {pair.setHolderName(child.getProperty("CreditCardHolderName").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {pair.setExpMonth(Integer.parseInt(child.getProperty("CreditCardExpMonth").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {pair.setExpYear(Integer.parseInt(child.getProperty("CreditCardExpYear").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {pair.setCardType(child.getProperty("CreditCardType").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {pair.setPostalCode(child.getProperty("CreditCardPostalCode").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            payments.add(pair);
        }

        return payments;
    }

    private FlightInfo parseRide(SoapObject root) {
        FlightInfo ride = new FlightInfo();
        try {
            try {ride.setDate(AppUtils.parseDate(root.getProperty("PickupDateTimeLocal").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setVehicleTypeId(root.getProperty("VehicleTypeRequested").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setPickup(readLocation((SoapObject)(root.getProperty("Pickup"))));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setDropoff(readLocation((SoapObject)(root.getProperty("Dropoff"))));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setMeetGreet(Integer.parseInt(root.getProperty("MeetGreetRequested").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setHourlyMinutes(Integer.parseInt(root.getProperty("HourlyRideMinutesRequested").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setPassengerCount(Integer.parseInt(root.getProperty("NumberOfPassengers").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setPaymentMethod(Integer.parseInt(root.getProperty("PaymentMethod").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setAccountNo(root.getProperty("AccountNo").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setDeptNo(root.getProperty("DeptNo").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setFirstName(root.getProperty("PassengerFirstName").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setLastName(root.getProperty("PassengerLastName").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setPhoneNo(root.getProperty("PassengerPhoneNo").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setEmailAddress(root.getProperty("PassengerEmailAddress").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setCardNumber(root.getProperty("CreditCardNo").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setCardHolderName(root.getProperty("CreditCardHolderName").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setCardExpMonth(Integer.parseInt(root.getProperty("CreditCardExpMonth").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setCardExpYear(Integer.parseInt(root.getProperty("CreditCardExpYear").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setCardSecurityCode(root.getProperty("CreditCardSecurityCode").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            // a zero card type code falls back to looking the type up by its name
            try {ride.setCardType(Integer.parseInt(root.getProperty("CreditCardType").toString().replace(AppUtils.anyTypeMarker, "")));if(ride.getCardType()==0){ride.setCardType(CreditCardTypes.fromString(root.getProperty("CreditCardType").toString().replace(AppUtils.anyTypeMarker, "")));}} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setComments(root.getProperty("UserComments").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setCurrencyCode(root.getProperty("CurrencyCode").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setEstimatedTotalCharge(Double.parseDouble(root.getProperty("EstimatedTotalCharge").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setEstimatedRatePerHour(Double.parseDouble(root.getProperty("EstimatedRatePerHour").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setFlatRate(Double.parseDouble(root.getProperty("Charges_FlatRate").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setParking(Double.parseDouble(root.getProperty("Charges_Parking").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setTolls(Double.parseDouble(root.getProperty("Charges_Tolls").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setAirportFee(Double.parseDouble(root.getProperty("Charges_AirportFee").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setTaxes(Double.parseDouble(root.getProperty("Charges_Taxes").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setGratuityPercent(Double.parseDouble(root.getProperty("Charges_GratuityPercent").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setGratuity(Double.parseDouble(root.getProperty("Charges_Gratuity").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setPricingMethod(Integer.parseInt(root.getProperty("PricingMethod").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setStatus(root.getProperty("ResStatus").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setEditable(Boolean.parseBoolean(root.getProperty("CanEditRide").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setCancellable(Boolean.parseBoolean(root.getProperty("CanCancelRide").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setReceiptAvailable(Boolean.parseBoolean(root.getProperty("CanRequestReceipt").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setVehicleNo(root.getProperty("VehicleNo").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setEtaToPickup(root.getProperty("EtaToPickup").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setRateAvailable(Boolean.parseBoolean(root.getProperty("RateAvailable").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setBilled(Boolean.parseBoolean(root.getProperty("IsBilled").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setRateDisclaimers(root.getProperty("RateDisclaimers").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            
            try {
                SoapObject stops = (SoapObject) root.getProperty("Stops");

                int length = stops.getPropertyCount();
                ArrayList<TravelLocation> travelSegments = new ArrayList<TravelLocation>();
                ride.setStops(travelSegments);
                for (int i = 0; i < length; i++) {
                    AppUtils.createEmptyLocation();
                    travelSegments.add(readLocation((SoapObject) stops.getPropertyAt(i)));
                }
            } catch (Exception ex) {AppUtils.logException(ex);}

            try {ride.setDriverLocatable(Boolean.parseBoolean(root.getProperty("CanLocateMyDriver").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setStatusId(Integer.parseInt(root.getProperty("ResStatusInt").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setRideFields(parseRideFields((SoapObject) root.getProperty("ProviderRideFields")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setAuthorizedWait(Boolean.parseBoolean(root.getProperty("AuthorizedWait").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setAuthorizedWaitMinutes(Integer.parseInt(root.getProperty("AuthorizedWaitMinutes").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setPassengerMode(Integer.parseInt(root.getProperty("SelectedPassengerMode").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setPassengerProfileId(root.getProperty("SelectedPassengerProfileId").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {}
            try {ride.setCardPostalCode(root.getProperty("CreditCardPostalCode").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setReviewable(Boolean.parseBoolean(root.getProperty("CanReviewRide").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setShuttleShareRide(Boolean.parseBoolean(root.getProperty("IsShuttleShareRide").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {}
            try {ride.setAdultCount(Integer.parseInt(root.getProperty("NumberOfAdults").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setChildCount(Integer.parseInt(root.getProperty("NumberOfChildren").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setBagCount(Integer.parseInt(root.getProperty("NumberOfBags").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setCurrencySymbol(root.getProperty("CurrencySymbol").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setFinalActionsAvailable(Boolean.parseBoolean(root.getProperty("CanGetRideFinalActions").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception ex) {AppUtils.logException(ex);}
            try {ride.setResType(root.getProperty("ResType").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception ex) {AppUtils.logException(ex);}
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }

        return ride;
    }

    private ArrayList<ProviderInfo2> parseCustomFields(SoapObject list) {
        int total = list.getPropertyCount();
        ArrayList<ProviderInfo2> fields = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            ProviderInfo2 field = new ProviderInfo2();
            SoapObject fieldNode = (SoapObject) list.getPropertyAt(i);
            try {
                field.setName(fieldNode.getProperty("TagName").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            try {
                field.setCode(fieldNode.getProperty("Caption").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e2) {
                AppUtils.logException(e2);
            }
            try {
                field.setTotal(Integer.parseInt(fieldNode.getProperty("FieldType").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e3) {
                AppUtils.logException(e3);
            }
            try {
                field.setCount(Integer.parseInt(fieldNode.getProperty("DisplayOrder").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e4) {
                AppUtils.logException(e4);
            }
            try {
                field.setTitle(fieldNode.getProperty("DefaultValue").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e5) {
            }
            try {
                field.setSubtitle(fieldNode.getProperty("ForPaymentMethodTypes").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e6) {
                AppUtils.logException(e6);
            }
            try {
                field.setEnabled(Boolean.parseBoolean(fieldNode.getProperty("IsRequired").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e7) {
                AppUtils.logException(e7);
            }
            try {
                field.setMinSize(Integer.parseInt(fieldNode.getProperty("PickListOption").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e8) {
                AppUtils.logException(e8);
            }
            try {
                field.setMaxSize(Integer.parseInt(fieldNode.getProperty("PickListDisplayType").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e9) {
                AppUtils.logException(e9);
            }
            try {
                field.setSortOrder(Integer.parseInt(fieldNode.getProperty("PickListRestrictionType").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e10) {
                AppUtils.logException(e10);
            }
            try {
                field.setUrl(fieldNode.getProperty("FormatRegularExpression").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e11) {
                AppUtils.logException(e11);
            }
            try {
                field.setImageUrl(fieldNode.getProperty("FormatErrorMessage").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e12) {
                AppUtils.logException(e12);
            }
            try {
                field.setFooter(fieldNode.getProperty("DefaultKey").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e13) {
                AppUtils.logException(e13);
            }
            fields.add(field);
        }
        return fields;
    }

    private ArrayList<TrackedPoint> parseVehicles(SoapObject list) {
        int total = list.getPropertyCount();
        ArrayList<TrackedPoint> results = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            TrackedPoint vehicle = new TrackedPoint();
            SoapObject vehicleNode = (SoapObject) list.getPropertyAt(i);
            try {
                vehicle.setLabel(vehicleNode.getProperty("VehicleNo").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            try {
                vehicle.setDetail(vehicleNode.getProperty("VehicleTypeId").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e2) {
                AppUtils.logException(e2);
            }
            GeoPoint location = new GeoPoint();
            try {
                SoapObject coordinateNode = (SoapObject) vehicleNode.getProperty("VehicleCoordinate");
                location.setLatitude(Double.parseDouble(coordinateNode.getProperty("Latitude").toString().replace(AppUtils.anyTypeMarker, "")));
                location.setLongitude(Double.parseDouble(coordinateNode.getProperty("Longitude").toString().replace(AppUtils.anyTypeMarker, "")));
                vehicle.setOrigin(location);
            } catch (Exception e3) {
            }
            try {
                vehicle.setTimestamp(AppUtils.parseDate(vehicleNode.getProperty("VehicleLocationTimestamp").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e4) {
                AppUtils.logException(e4);
            }
            results.add(vehicle);
        }
        return results;
    }

    private SelectedIndices parseReservationCounts(SoapObject node) {
        SelectedIndices counts = new SelectedIndices();
        try {
            counts.secondaryIndex = Integer.parseInt(node.getProperty("changeReservation").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        try {
            counts.primaryIndex = Integer.parseInt(node.getProperty("newReservation").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception e2) {
            AppUtils.logException(e2);
        }
        try {
            counts.tertiaryIndex = Integer.parseInt(node.getProperty("cancelReservation").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception e3) {
            AppUtils.logException(e3);
        }
        return counts;
    }

    private void readRateQuote(Element domElement, BaseResponse parsedEntity) {
        TripDetails result = (TripDetails) parsedEntity;
        Node nodeList = domElement.getElementsByTagName("providerResNo").item(0);
        if (nodeList != null) {
            Node textNode = nodeList.getFirstChild();
            if (textNode != null) {
                result.setTripId(textNode.getNodeValue());
            }
        }
        Node nodeList2 = domElement.getElementsByTagName("currencyCode").item(0);
        if (nodeList2 != null) {
            Node textNode2 = nodeList2.getFirstChild();
            if (textNode2 != null) {
                result.setNotes(textNode2.getNodeValue());
            }
        }
        Node nodeList3 = domElement.getElementsByTagName("estimatedTotalCharge").item(0);
        if (nodeList3 != null) {
            Node textNode3 = nodeList3.getFirstChild();
            if (textNode3 != null) {
                result.setLatitude(Double.parseDouble(textNode3.getNodeValue()));
            }
        }
        Node nodeList4 = domElement.getElementsByTagName("estimatedRatePerHour").item(0);
        if (nodeList4 != null) {
            Node textNode4 = nodeList4.getFirstChild();
            if (textNode4 != null) {
                result.setLongitude(Double.parseDouble(textNode4.getNodeValue()));
            }
        }
        Node nodeList5 = domElement.getElementsByTagName("rateDisclaimers").item(0);
        if (nodeList5 != null) {
            Node textNode5 = nodeList5.getFirstChild();
            if (textNode5 != null) {
                result.setPickupAddress(textNode5.getNodeValue());
            }
        }
        Node nodeList6 = domElement.getElementsByTagName("pickupInstructions").item(0);
        if (nodeList6 != null) {
            Node textNode6 = nodeList6.getFirstChild();
            if (textNode6 != null) {
                result.setDropoffAddress(textNode6.getNodeValue());
            }
        }
        Node nodeList7 = domElement.getElementsByTagName("charges_FlatRate").item(0);
        if (nodeList7 != null) {
            Node textNode7 = nodeList7.getFirstChild();
            if (textNode7 != null) {
                result.setDestLatitude(Double.parseDouble(textNode7.getNodeValue()));
            }
        }
        Node nodeList8 = domElement.getElementsByTagName("charges_Parking").item(0);
        if (nodeList8 != null) {
            Node textNode8 = nodeList8.getFirstChild();
            if (textNode8 != null) {
                result.setDestLongitude(Double.parseDouble(textNode8.getNodeValue()));
            }
        }
        Node nodeList9 = domElement.getElementsByTagName("charges_Tolls").item(0);
        if (nodeList9 != null) {
            Node textNode9 = nodeList9.getFirstChild();
            if (textNode9 != null) {
                result.setBaseFare(Double.parseDouble(textNode9.getNodeValue()));
            }
        }
        Node nodeList10 = domElement.getElementsByTagName("charges_AirportFee").item(0);
        if (nodeList10 != null) {
            Node textNode10 = nodeList10.getFirstChild();
            if (textNode10 != null) {
                result.setTaxAmount(Double.parseDouble(textNode10.getNodeValue()));
            }
        }
        Node nodeList11 = domElement.getElementsByTagName("charges_Taxes").item(0);
        if (nodeList11 != null) {
            Node textNode11 = nodeList11.getFirstChild();
            if (textNode11 != null) {
                result.setTipAmount(Double.parseDouble(textNode11.getNodeValue()));
            }
        }
        Node nodeList12 = domElement.getElementsByTagName("charges_GratuityPercent").item(0);
        if (nodeList12 != null) {
            Node textNode12 = nodeList12.getFirstChild();
            if (textNode12 != null) {
                result.setTotalFare(Double.parseDouble(textNode12.getNodeValue()));
            }
        }
        Node nodeList13 = domElement.getElementsByTagName("charges_Gratuity").item(0);
        if (nodeList13 != null) {
            Node textNode13 = nodeList13.getFirstChild();
            if (textNode13 != null) {
                result.setDiscount(Double.parseDouble(textNode13.getNodeValue()));
            }
        }
        Node nodeList14 = domElement.getElementsByTagName("pricingMethod").item(0);
        if (nodeList14 != null) {
            Node textNode14 = nodeList14.getFirstChild();
            if (textNode14 != null) {
                result.setSeats(Integer.parseInt(textNode14.getNodeValue()));
            }
        }
        Node nodeList15 = domElement.getElementsByTagName("switchToLocateMyDriver").item(0);
        if (nodeList15 != null) {
            Node textNode15 = nodeList15.getFirstChild();
            if (textNode15 != null) {
                result.setShared(Boolean.parseBoolean(textNode15.getNodeValue()));
            }
        }
        Node nodeList16 = domElement.getElementsByTagName("suggestedPickupDateTimeLocal").item(0);
        if (nodeList16 != null) {
            Node textNode16 = nodeList16.getFirstChild();
            if (textNode16 != null) {
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Date createdAt = null;
                try {
                    createdAt = formatter.parse(textNode16.getNodeValue());
                } catch (DOMException ale) {
                } catch (ParseException ale2) {
                }
                result.setPickupTime(createdAt);
            }
        }
    }

    private void readDriver(Element domElement, BaseResponse parsedEntity) {
        DriverInfo result = (DriverInfo) parsedEntity;
        Node nodeList = domElement.getElementsByTagName("DriverNo").item(0);
        if (nodeList != null) {
            Node textNode = nodeList.getFirstChild();
            if (textNode != null) {
                result.driverNo = textNode.getNodeValue();
            }
        }
        Node nodeList2 = domElement.getElementsByTagName("DriverPhotoImageBytes").item(0);
        if (nodeList2 != null) {
            Node textNode2 = nodeList2.getFirstChild();
            if (textNode2 != null) {
                result.photo = Base64.decode(textNode2.getNodeValue(), Base64.DEFAULT);
            }
        }
    }

    private void readVehicleStatus(Element domElement, BaseResponse parsedEntity) {
        ContentItem result = (ContentItem) parsedEntity;
        Node nodeList = domElement.getElementsByTagName("ResStatus").item(0);
        if (nodeList != null) {
            Node textNode = nodeList.getFirstChild();
            if (textNode != null) {
                result.setTitle(textNode.getNodeValue());
            }
        }
        Node nodeList2 = domElement.getElementsByTagName("DriverNo").item(0);
        if (nodeList2 != null) {
            Node textNode2 = nodeList2.getFirstChild();
            if (textNode2 != null) {
                result.setSubtitle(textNode2.getNodeValue());
            }
        }
        Node nodeList3 = domElement.getElementsByTagName("VehicleNo").item(0);
        if (nodeList3 != null) {
            Node textNode3 = nodeList3.getFirstChild();
            if (textNode3 != null) {
                result.setDescription(textNode3.getNodeValue());
            }
        }
        Node nodeList4 = domElement.getElementsByTagName("DriverFirstName").item(0);
        if (nodeList4 != null) {
            Node textNode4 = nodeList4.getFirstChild();
            if (textNode4 != null) {
                result.setIconUrl(textNode4.getNodeValue());
            }
        }
        Node nodeList5 = domElement.getElementsByTagName("DriverLastName").item(0);
        if (nodeList5 != null) {
            Node textNode5 = nodeList5.getFirstChild();
            if (textNode5 != null) {
                result.setLinkUrl(textNode5.getNodeValue());
            }
        }
        Node nodeList6 = domElement.getElementsByTagName("DriverPhoneNo").item(0);
        if (nodeList6 != null) {
            Node textNode6 = nodeList6.getFirstChild();
            if (textNode6 != null) {
                result.setImageUrl(textNode6.getNodeValue());
            }
        }
        Node nodeList7 = domElement.getElementsByTagName("VehiclePlateNo").item(0);
        if (nodeList7 != null) {
            Node textNode7 = nodeList7.getFirstChild();
            if (textNode7 != null) {
                result.note = textNode7.getNodeValue();
            }
        }
        Node nodeList8 = domElement.getElementsByTagName("activityIndicatorMessage").item(0);
        if (nodeList8 != null) {
            Node textNode8 = nodeList8.getFirstChild();
            if (textNode8 != null) {
                result.tag = textNode8.getNodeValue();
            }
        }
        Node nodeList9 = domElement.getElementsByTagName("EtaToPickup").item(0);
        if (nodeList9 != null) {
            Node textNode9 = nodeList9.getFirstChild();
            if (textNode9 != null) {
                result.setBadge(textNode9.getNodeValue());
            }
        }
        GeoPoint location = new GeoPoint();
        Node nodeList10 = domElement.getElementsByTagName("VehicleCoordinate").item(0);
        if (nodeList10 != null) {
            Element locationElement = (Element) nodeList10;
            Node nodeList11 = locationElement.getElementsByTagName("Latitude").item(0);
            if (nodeList11 != null) {
                Node textNode10 = nodeList11.getFirstChild();
                if (textNode10 != null) {
                    location.setLatitude(Double.parseDouble(textNode10.getNodeValue()));
                }
            }
            Node nodeList12 = locationElement.getElementsByTagName("Longitude").item(0);
            if (nodeList12 != null) {
                Node textNode11 = nodeList12.getFirstChild();
                if (textNode11 != null) {
                    location.setLongitude(Double.parseDouble(textNode11.getNodeValue()));
                }
            }
        }
        result.setLocation(location);
        Node nodeList13 = domElement.getElementsByTagName("VehicleLocationTimestamp").item(0);
        if (nodeList13 != null) {
            Node textNode12 = nodeList13.getFirstChild();
            if (textNode12 != null) {
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Date createdAt = null;
                try {
                    createdAt = formatter.parse(textNode12.getNodeValue());
                } catch (DOMException ale) {
                } catch (ParseException ale2) {
                }
                result.setExpiresAt(createdAt);
            }
        }
        Node nodeList14 = domElement.getElementsByTagName("ResStatusInt").item(0);
        if (nodeList14 != null) {
            Node textNode13 = nodeList14.getFirstChild();
            if (textNode13 != null) {
                try {
                    result.setPriority(Integer.parseInt(textNode13.getNodeValue()));
                } catch (Exception e) {
                }
            }
        }
        Node nodeList15 = domElement.getElementsByTagName("RefreshRateSeconds").item(0);
        if (nodeList15 != null) {
            Node textNode14 = nodeList15.getFirstChild();
            if (textNode14 != null) {
                result.setCount(Integer.parseInt(textNode14.getNodeValue()));
            }
        }
        Node nodeList16 = domElement.getElementsByTagName("SuppressBlankVehicleMessage").item(0);
        if (nodeList16 != null) {
            Node textNode15 = nodeList16.getFirstChild();
            if (textNode15 != null) {
                result.setFeatured(Boolean.parseBoolean(textNode15.getNodeValue()));
            }
        }
        try {
            Node nodeList17 = domElement.getElementsByTagName("DriverPhotoIsAvailable").item(0);
            if (nodeList17 != null) {
                Node textNode16 = nodeList17.getFirstChild();
                if (textNode16 != null) {
                    result.archived = Boolean.parseBoolean(textNode16.getNodeValue());
                }
            }
        } catch (Exception e2) {
            AppUtils.logException(e2);
        }
        Node nodeList18 = domElement.getElementsByTagName("SuppressBlankDriverMessage").item(0);
        if (nodeList18 != null) {
            Node textNode17 = nodeList18.getFirstChild();
            if (textNode17 != null) {
                result.setHidden(Boolean.parseBoolean(textNode17.getNodeValue()));
            }
        }
    }

    /*
     * XML readers for linked profiles and login settings. They copy the text of each element
     * into the response objects.
     */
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
						v.setType(Integer.parseInt(pt));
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
						v.setCreditCard(Boolean.parseBoolean(pt));
					}
				}
				NodeList ThisUserCanSelect = child.getElementsByTagName("ThisUserCanSelect");
				// get elements
				if (ThisUserCanSelect != null && ThisUserCanSelect.item(0) != null) {
					Node first = ThisUserCanSelect.item(0).getFirstChild();
					if (first != null){
						String pt = first.getNodeValue();
						v.setSelectable(Boolean.parseBoolean(pt));
					}
				}

				NodeList DefaultOrder = child.getElementsByTagName("DefaultOrder");
				// get elements
				if (DefaultOrder != null && DefaultOrder.item(0) != null) {
					Node first = DefaultOrder.item(0).getFirstChild();
					if (first != null){
						String pt = first.getNodeValue();
						v.setDefaultOrder(Integer.parseInt(pt));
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
	            	TravelLocation active = AppUtils.createEmptyLocation();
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
                			method.setId(Integer.parseInt(pt));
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
                			method.setType(Integer.parseInt(pt));
                		}
                	}
                	NodeList CreditCardNumber = child.getElementsByTagName("CreditCardNumber");
                	// get elements
                	if (CreditCardNumber != null && CreditCardNumber.item(0) != null) {
                		Node first = CreditCardNumber.item(0).getFirstChild();
                		if (first != null){
                			String pt = first.getNodeValue();
                			method.setCardNumber(pt);
                		}
                	}
                	NodeList CreditCardHolderName = child.getElementsByTagName("CreditCardHolderName");
                	// get elements
                	if (CreditCardHolderName != null && CreditCardHolderName.item(0) != null) {
                		Node first = CreditCardHolderName.item(0).getFirstChild();
                		if (first != null){
                			String pt = first.getNodeValue();
                			method.setHolderName(pt);
                		}
                	}
                	NodeList CreditCardExpMonth = child.getElementsByTagName("CreditCardExpMonth");
                	// get elements
                	if (CreditCardExpMonth != null && CreditCardExpMonth.item(0) != null) {
                		Node first = CreditCardExpMonth.item(0).getFirstChild();
                		if (first != null){
                			String pt = first.getNodeValue();
                			method.setExpMonth(Integer.parseInt(pt));
                		}
                	}
                	NodeList CreditCardExpYear = child.getElementsByTagName("CreditCardExpYear");
                	// get elements
                	if (CreditCardExpYear != null && CreditCardExpYear.item(0) != null) {
                		Node first = CreditCardExpYear.item(0).getFirstChild();
                		if (first != null){
                			String pt = first.getNodeValue();
                			method.setExpYear(Integer.parseInt(pt));
                		}
                	}
                	NodeList CreditCardType = child.getElementsByTagName("CreditCardType");
                	// get elements
                	if (CreditCardType != null && CreditCardType.item(0) != null) {
                		Node first = CreditCardType.item(0).getFirstChild();
                		if (first != null){
                			String pt = first.getNodeValue();
                			method.setCardType(pt);
                		}
                	}
                	
                	try {
						NodeList CreditCardPostalCode = child.getElementsByTagName("CreditCardPostalCode");
						// get elements
						if (CreditCardPostalCode != null && CreditCardPostalCode.item(0) != null) {
							Node first = CreditCardPostalCode.item(0).getFirstChild();
							if (first != null){
								String pt = first.getNodeValue();
								method.setPostalCode(pt);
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

    // Copies values from XML response elements into the response model objects.
    private void fillGratuityPrompt(Element node, BaseResponse resp) {
        Itinerary res = (Itinerary) resp;
        Node targetResNoNode = node.getElementsByTagName("TargetResNo").item(0);
        if (targetResNoNode != null) {
            Node targetResNo = targetResNoNode.getFirstChild();
            if (targetResNo != null) {
                res.setId(targetResNo.getNodeValue());
            }
        }
        Node currencySymbolNode = node.getElementsByTagName("CurrencySymbol").item(0);
        if (currencySymbolNode != null) {
            Node currencySymbol = currencySymbolNode.getFirstChild();
            if (currencySymbol != null) {
                res.setOrigin(currencySymbol.getNodeValue());
            }
        }
        Node currencyCodeNode = node.getElementsByTagName("CurrencyCode").item(0);
        if (currencyCodeNode != null) {
            Node currencyCode = currencyCodeNode.getFirstChild();
            if (currencyCode != null) {
                res.setAirline(currencyCode.getNodeValue());
            }
        }

        Node gratuityPromptItemsNode = node.getElementsByTagName("GratuityPromptItems").item(0);
        if (gratuityPromptItemsNode != null) {
            ArrayList<AccountSummary> gratuityPromptItemList = new ArrayList<>();
            NodeList gratuityPromptItemNodeList = gratuityPromptItemsNode.getChildNodes();
            for (int x1 = 0; x1 < gratuityPromptItemNodeList.getLength(); x1++) {
                AccountSummary item = new AccountSummary();
                Element gratuityPromptItemElement = (Element) gratuityPromptItemNodeList.item(x1);
                Node itemIdNode = gratuityPromptItemElement.getElementsByTagName("ItemId").item(0);
                if (itemIdNode != null) {
                    Node itemId = itemIdNode.getFirstChild();
                    if (itemId != null) {
                        item.setAccountCode(itemId.getNodeValue());
                    }
                }
                Node layoutTypeNode = gratuityPromptItemElement.getElementsByTagName("LayoutType").item(0);
                if (layoutTypeNode != null) {
                    Node layoutType = layoutTypeNode.getFirstChild();
                    if (layoutType != null) {
                        item.setEntryTotal(Integer.parseInt(layoutType.getNodeValue()));
                    }
                }
                Node captionTextNode = gratuityPromptItemElement.getElementsByTagName("CaptionText").item(0);
                if (captionTextNode != null) {
                    Node captionText = captionTextNode.getFirstChild();
                    if (captionText != null) {
                        item.setFirstName(captionText.getNodeValue());
                    }
                }
                Node captionStyleNode = gratuityPromptItemElement.getElementsByTagName("CaptionStyle").item(0);
                if (captionStyleNode != null) {
                    Node captionStyle = captionStyleNode.getFirstChild();
                    if (captionStyle != null) {
                        item.setLastName(captionStyle.getNodeValue());
                    }
                }
                Node valueExpressionNode = gratuityPromptItemElement.getElementsByTagName("ValueExpression").item(0);
                if (valueExpressionNode != null) {
                    Node valueExpression = valueExpressionNode.getFirstChild();
                    if (valueExpression != null) {
                        item.setCity(valueExpression.getNodeValue());
                    }
                }
                Node valueStyleNode = gratuityPromptItemElement.getElementsByTagName("ValueStyle").item(0);
                if (valueStyleNode != null) {
                    Node valueStyle = valueStyleNode.getFirstChild();
                    if (valueStyle != null) {
                        item.setCountry(valueStyle.getNodeValue());
                    }
                }

                ArrayList<SessionInfo> gratuityButtonList = new ArrayList<>();
                Node gratuityButtonsNode = node.getElementsByTagName("GratuityButtons").item(0);
                if (gratuityButtonsNode != null) {
                    NodeList gratuityButtonNodeList = gratuityButtonsNode.getChildNodes();
                    for (int x2 = 0; x2 < gratuityButtonNodeList.getLength(); x2++) {
                        SessionInfo button = new SessionInfo();
                        gratuityPromptItemElement = (Element) gratuityButtonNodeList.item(x2);
                        Node titleLine1Node = gratuityPromptItemElement.getElementsByTagName("TitleLine1").item(0);
                        if (titleLine1Node != null) {
                            Node titleLine1 = titleLine1Node.getFirstChild();
                            if (titleLine1 != null) {
                                button.setToken(titleLine1.getNodeValue());
                            }
                        }
                        Node titleLine2Node = gratuityPromptItemElement.getElementsByTagName("TitleLine2").item(0);
                        if (titleLine2Node != null) {
                            Node titleLine2 = titleLine2Node.getFirstChild();
                            if (titleLine2 != null) {
                                button.setUserId(titleLine2.getNodeValue());
                            }
                        }
                        Node unselectedStyleNode = gratuityPromptItemElement.getElementsByTagName("UnselectedStyle").item(0);
                        if (unselectedStyleNode != null) {
                            Node unselectedStyle = unselectedStyleNode.getFirstChild();
                            if (unselectedStyle != null) {
                                button.setEmail(unselectedStyle.getNodeValue());
                            }
                        }
                        Node selectedStyleNode = gratuityPromptItemElement.getElementsByTagName("SelectedStyle").item(0);
                        if (selectedStyleNode != null) {
                            Node selectedStyle = selectedStyleNode.getFirstChild();
                            if (selectedStyle != null) {
                                button.setLocale(selectedStyle.getNodeValue());
                            }
                        }
                        Node buttonTypeNode = gratuityPromptItemElement.getElementsByTagName("ButtonType").item(0);
                        if (buttonTypeNode != null) {
                            Node buttonType = buttonTypeNode.getFirstChild();
                            if (buttonType != null) {
                                button.setRetryCount(Integer.parseInt(buttonType.getNodeValue()));
                            }
                        }
                        Node buttonValueNode = gratuityPromptItemElement.getElementsByTagName("ButtonValue").item(0);
                        if (buttonValueNode != null) {
                            Node buttonValue = buttonValueNode.getFirstChild();
                            if (buttonValue != null) {
                                button.setBalance(Double.parseDouble(buttonValue.getNodeValue()));
                            }
                        }
                        Node isSelectedNode = gratuityPromptItemElement.getElementsByTagName("IsSelected").item(0);
                        if (isSelectedNode != null) {
                            Node isSelected = isSelectedNode.getFirstChild();
                            if (isSelected != null) {
                                button.setActive(Boolean.parseBoolean(isSelected.getNodeValue()));
                            }
                        }
                        gratuityButtonList.add(button);
                    }
                    item.setEntries(gratuityButtonList);
                }
                gratuityPromptItemList.add(item);
            }
            res.setLegs(gratuityPromptItemList);
        }

        Node ratingPromptItemsNode = node.getElementsByTagName("RatingPromptItems").item(0);
        if (ratingPromptItemsNode != null) {
            ArrayList<ServerResponse> ratingPromptItemList = new ArrayList<>();
            NodeList ratingPromptItemNodeList = ratingPromptItemsNode.getChildNodes();
            for (int x1 = 0; x1 < ratingPromptItemNodeList.getLength(); x1++) {
                ServerResponse order = new ServerResponse();
                Element ratingPromptItemElement = (Element) ratingPromptItemNodeList.item(x1);
                Node itemIdNode = ratingPromptItemElement.getElementsByTagName("ItemId").item(0);
                if (itemIdNode != null) {
                    Node itemId = itemIdNode.getFirstChild();
                    if (itemId != null) {
                        order.setReference(itemId.getNodeValue());
                    }
                }
                Node layoutTypeNode = ratingPromptItemElement.getElementsByTagName("LayoutType").item(0);
                if (layoutTypeNode != null) {
                    Node layoutType = layoutTypeNode.getFirstChild();
                    if (layoutType != null) {
                        order.setStatusCode(Integer.parseInt(layoutType.getNodeValue()));
                    }
                }
                Node itemTextNode = ratingPromptItemElement.getElementsByTagName("ItemText").item(0);
                if (itemTextNode != null) {
                    Node itemText = itemTextNode.getFirstChild();
                    if (itemText != null) {
                        order.setMessage(itemText.getNodeValue());
                    }
                }
                Node textInputStyleNode = ratingPromptItemElement.getElementsByTagName("TextInputStyle").item(0);
                if (textInputStyleNode != null) {
                    Node textInputStyle = textInputStyleNode.getFirstChild();
                    if (textInputStyle != null) {
                        order.setTimestamp(textInputStyle.getNodeValue());
                    }
                }
                ratingPromptItemList.add(order);
            }
            res.setStops(ratingPromptItemList);
        }

        Node mainTitleNode = node.getElementsByTagName("MainTitle").item(0);
        if (mainTitleNode != null) {
            Node mainTitle = mainTitleNode.getFirstChild();
            if (mainTitle != null) {
                res.setStatus(mainTitle.getNodeValue());
            }
        }
        Node customGratuityPromptTitleNode = node.getElementsByTagName("CustomGratuityPromptTitle").item(0);
        if (customGratuityPromptTitleNode != null) {
            Node customGratuityPromptTitle = customGratuityPromptTitleNode.getFirstChild();
            if (customGratuityPromptTitle != null) {
                res.setDepartureTime(customGratuityPromptTitle.getNodeValue());
            }
        }
        Node customGratuityTotalCaptionNode = node.getElementsByTagName("CustomGratuityTotalCaption").item(0);
        if (customGratuityTotalCaptionNode != null) {
            Node customGratuityTotalCaption = customGratuityTotalCaptionNode.getFirstChild();
            if (customGratuityTotalCaption != null) {
                res.setArrivalTime(customGratuityTotalCaption.getNodeValue());
            }
        }
        Node submitButtonTitleNode = node.getElementsByTagName("SubmitButtonTitle").item(0);
        if (submitButtonTitleNode != null) {
            Node submitButtonTitle = submitButtonTitleNode.getFirstChild();
            if (submitButtonTitle != null) {
                res.setDestination(submitButtonTitle.getNodeValue());
            }
        }
        Node submitButtonStyleNode = node.getElementsByTagName("SubmitButtonStyle").item(0);
        if (submitButtonStyleNode != null) {
            Node submitButtonStyle = submitButtonStyleNode.getFirstChild();
            if (submitButtonStyle != null) {
                res.setCurrency(submitButtonStyle.getNodeValue());
            }
        }
    }

    private void fillProviderRideSummaries(Element item, BaseResponse resp) {
        ItemListSection res = (ItemListSection) resp;
        List<TripSearchCriteria> rideSummaries = new ArrayList<>();
        res.setItems(rideSummaries);
        NodeList rideSummaryList = item.getElementsByTagName("ProviderRideSummary");
        for (int i = 0; i < rideSummaryList.getLength(); i++) {
            TripSearchCriteria rideSummary = new TripSearchCriteria();
            Element rideSummaryItem = (Element) rideSummaryList.item(i);
            Node resNoNode = rideSummaryItem.getElementsByTagName("ResNo").item(0);
            if (resNoNode != null) {
                Node resNo = resNoNode.getFirstChild();
                if (resNo != null) {
                    rideSummary.setOrigin(resNo.getNodeValue());
                }
            }
            Node firstNameNode = rideSummaryItem.getElementsByTagName("FirstName").item(0);
            if (firstNameNode != null) {
                Node firstName = firstNameNode.getFirstChild();
                if (firstName != null) {
                    rideSummary.setDestination(firstName.getNodeValue());
                }
            }
            Node lastNameNode = rideSummaryItem.getElementsByTagName("LastName").item(0);
            if (lastNameNode != null) {
                Node lastName = lastNameNode.getFirstChild();
                if (lastName != null) {
                    rideSummary.setDepartureDate(lastName.getNodeValue());
                }
            }
            Node pickupDateTimeNode = rideSummaryItem.getElementsByTagName("PickupDateTime").item(0);
            if (pickupDateTimeNode != null) {
                Node pickupDateTime = pickupDateTimeNode.getFirstChild();
                if (pickupDateTime != null) {
                    try {
                        rideSummary.setDate((new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")).parse(pickupDateTime.getNodeValue()));
                    } catch (DOMException | ParseException e) {
                        // An unparseable date leaves the pickup date unset.
                    }
                }
            }
            Node pickupDescriptionNode = rideSummaryItem.getElementsByTagName("PickupDescription").item(0);
            if (pickupDescriptionNode != null) {
                Node pickupDescription = pickupDescriptionNode.getFirstChild();
                if (pickupDescription != null) {
                    rideSummary.setPickupDescription(pickupDescription.getNodeValue());
                }
            }
            Node dropoffDescriptionNode = rideSummaryItem.getElementsByTagName("DropoffDescription").item(0);
            if (dropoffDescriptionNode != null) {
                Node dropoffDescription = dropoffDescriptionNode.getFirstChild();
                if (dropoffDescription != null) {
                    rideSummary.setDropoffDescription(dropoffDescription.getNodeValue());
                }
            }
            Node totalChargesNode = rideSummaryItem.getElementsByTagName("TotalCharges").item(0);
            if (totalChargesNode != null) {
                Node totalCharges = totalChargesNode.getFirstChild();
                if (totalCharges != null) {
                    rideSummary.setMaxPrice(Double.parseDouble(totalCharges.getNodeValue()));
                }
            }
            Node resStatusNode = rideSummaryItem.getElementsByTagName("ResStatus").item(0);
            if (resStatusNode != null) {
                Node resStatus = resStatusNode.getFirstChild();
                if (resStatus != null) {
                    rideSummary.setStatus(resStatus.getNodeValue());
                }
            }
            Node canEditNode = rideSummaryItem.getElementsByTagName("CanEdit").item(0);
            if (canEditNode != null) {
                Node canEdit = canEditNode.getFirstChild();
                if (canEdit != null) {
                    rideSummary.setNonstopOnly(Boolean.valueOf(canEdit.getNodeValue()));
                }
            }
            Node canCancelNode = rideSummaryItem.getElementsByTagName("CanCancel").item(0);
            if (canCancelNode != null) {
                Node canCancel = canCancelNode.getFirstChild();
                if (canCancel != null) {
                    rideSummary.setRefundable(Boolean.valueOf(canCancel.getNodeValue()));
                }
            }
            Node canRequestReceiptNode = rideSummaryItem.getElementsByTagName("CanRequestReceipt").item(0);
            if (canRequestReceiptNode != null) {
                Node canRequestReceipt = canRequestReceiptNode.getFirstChild();
                if (canRequestReceipt != null) {
                    rideSummary.setFlexible(Boolean.valueOf(canRequestReceipt.getNodeValue()));
                }
            }
            Node vehicleNoNode = rideSummaryItem.getElementsByTagName("VehicleNo").item(0);
            if (vehicleNoNode != null) {
                Node vehicleNo = vehicleNoNode.getFirstChild();
                if (vehicleNo != null) {
                    rideSummary.setLanguage(vehicleNo.getNodeValue());
                }
            }
            Node resTypeNode = rideSummaryItem.getElementsByTagName("ResType").item(0);
            if (resTypeNode != null) {
                Node resType = resTypeNode.getFirstChild();
                if (resType != null) {
                    rideSummary.setMode(resType.getNodeValue());
                }
            }
            Node etaToPickupNode = rideSummaryItem.getElementsByTagName("EtaToPickup").item(0);
            if (etaToPickupNode != null) {
                Node etaToPickup = etaToPickupNode.getFirstChild();
                if (etaToPickup != null) {
                    rideSummary.setCurrency(etaToPickup.getNodeValue());
                }
            }
            Node rateAvailableNode = rideSummaryItem.getElementsByTagName("RateAvailable").item(0);
            if (rateAvailableNode != null) {
                Node rateAvailable = rateAvailableNode.getFirstChild();
                if (rateAvailable != null) {
                    rideSummary.setIncludeHotel(Boolean.valueOf(rateAvailable.getNodeValue()));
                }
            }
            Node canLocateMyDriverNode = rideSummaryItem.getElementsByTagName("CanLocateMyDriver").item(0);
            if (canLocateMyDriverNode != null) {
                Node canLocateMyDriver = canLocateMyDriverNode.getFirstChild();
                if (canLocateMyDriver != null) {
                    rideSummary.setDriverLocatable(Boolean.valueOf(canLocateMyDriver.getNodeValue()));
                }
            }
            Node isBilledNode = rideSummaryItem.getElementsByTagName("IsBilled").item(0);
            if (isBilledNode != null) {
                Node isBilled = isBilledNode.getFirstChild();
                if (isBilled != null) {
                    rideSummary.setRoundTrip(Boolean.valueOf(isBilled.getNodeValue()));
                }
            }
            Node resStatusIntNode = rideSummaryItem.getElementsByTagName("ResStatusInt").item(0);
            if (resStatusIntNode != null) {
                Node resStatusInt = resStatusIntNode.getFirstChild();
                if (resStatusInt != null) {
                    rideSummary.setStatusId(Integer.parseInt(resStatusInt.getNodeValue()));
                }
            }
            rideSummaries.add(rideSummary);
        }
    }

    private void fillCancellationReservation(Element node, BaseResponse resp) {
        AccountDetails res = (AccountDetails) resp;
        Node policyTagNode = node.getElementsByTagName("cancellationPolicy").item(0);
        if (policyTagNode != null) {
            Node policyTag = policyTagNode.getFirstChild();
            if (policyTag != null) {
                res.setToken(policyTag.getNodeValue());
            }
        }
        Node tagNoNode = node.getElementsByTagName("cancellationNo").item(0);
        if (tagNoNode != null) {
            Node tagNo = tagNoNode.getFirstChild();
            if (tagNo != null) {
                res.setEmail(tagNo.getNodeValue());
            }
        }
        TripSearchCriteria place = new TripSearchCriteria();
        Node resNoNode = node.getElementsByTagName("ResNo").item(0);
        if (resNoNode != null) {
            Node resNo = resNoNode.getFirstChild();
            if (resNo != null) {
                place.setOrigin(resNo.getNodeValue());
            }
        }
        Node firstNameNode = node.getElementsByTagName("FirstName").item(0);
        if (firstNameNode != null) {
            Node firstName = firstNameNode.getFirstChild();
            if (firstName != null) {
                place.setDestination(firstName.getNodeValue());
            }
        }
        Node lastNameNode = node.getElementsByTagName("LastName").item(0);
        if (lastNameNode != null) {
            Node lastName = lastNameNode.getFirstChild();
            if (lastName != null) {
                place.setDepartureDate(lastName.getNodeValue());
            }
        }

        Node pickupDateTimeNode = node.getElementsByTagName("PickupDateTime").item(0);
        if (pickupDateTimeNode != null) {
            Node pickupDateTime = pickupDateTimeNode.getFirstChild();
            if (pickupDateTime != null) {
                try {
                    place.setDate((new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")).parse(pickupDateTime.getNodeValue()));
                } catch (DOMException | ParseException e) {
                    // An unparseable date leaves the pickup date unset.
                }
            }
        }
        Node pickupDescriptionNode = node.getElementsByTagName("PickupDescription").item(0);
        if (pickupDescriptionNode != null) {
            Node pickupDescription = pickupDescriptionNode.getFirstChild();
            if (pickupDescription != null) {
                place.setPickupDescription(pickupDescription.getNodeValue());
            }
        }
        Node dropoffDescriptionNode = node.getElementsByTagName("DropoffDescription").item(0);
        if (dropoffDescriptionNode != null) {
            Node dropoffDescription = dropoffDescriptionNode.getFirstChild();
            if (dropoffDescription != null) {
                place.setDropoffDescription(dropoffDescription.getNodeValue());
            }
        }
        Node totalChargesNode = node.getElementsByTagName("TotalCharges").item(0);
        if (totalChargesNode != null) {
            Node totalCharges = totalChargesNode.getFirstChild();
            if (totalCharges != null) {
                place.setMaxPrice(Double.parseDouble(totalCharges.getNodeValue()));
            }
        }
        Node resStatusNode = node.getElementsByTagName("ResStatus").item(0);
        if (resStatusNode != null) {
            Node resStatus = resStatusNode.getFirstChild();
            if (resStatus != null) {
                place.setStatus(resStatus.getNodeValue());
            }
        }
        Node canEditNode = node.getElementsByTagName("CanEdit").item(0);
        if (canEditNode != null) {
            Node canEdit = canEditNode.getFirstChild();
            if (canEdit != null) {
                place.setNonstopOnly(Boolean.valueOf(canEdit.getNodeValue()));
            }
        }
        Node canCancelNode = node.getElementsByTagName("CanCancel").item(0);
        if (canCancelNode != null) {
            Node canCancel = canCancelNode.getFirstChild();
            if (canCancel != null) {
                place.setRefundable(Boolean.valueOf(canCancel.getNodeValue()));
            }
        }
        Node canRequestReceiptNode = node.getElementsByTagName("CanRequestReceipt").item(0);
        if (canRequestReceiptNode != null) {
            Node canRequestReceipt = canRequestReceiptNode.getFirstChild();
            if (canRequestReceipt != null) {
                place.setFlexible(Boolean.valueOf(canRequestReceipt.getNodeValue()));
            }
        }

        Node vehicleNoNode = node.getElementsByTagName("VehicleNo").item(0);
        if (vehicleNoNode != null) {
            Node vehicleNo = vehicleNoNode.getFirstChild();
            if (vehicleNo != null) {
                place.setLanguage(vehicleNo.getNodeValue());
            }
        }
        Node etaToPickupNode = node.getElementsByTagName("EtaToPickup").item(0);
        if (etaToPickupNode != null) {
            Node etaToPickup = etaToPickupNode.getFirstChild();
            if (etaToPickup != null) {
                place.setCurrency(etaToPickup.getNodeValue());
            }
        }
        Node rateAvailableNode = node.getElementsByTagName("RateAvailable").item(0);
        if (rateAvailableNode != null) {
            Node rateAvailable = rateAvailableNode.getFirstChild();
            if (rateAvailable != null) {
                place.setIncludeHotel(Boolean.parseBoolean(rateAvailable.getNodeValue()));
            }
        }
        Node resTypeNode = node.getElementsByTagName("ResType").item(0);
        if (resTypeNode != null) {
            Node resType = resTypeNode.getFirstChild();
            if (resType != null) {
                place.setMode(resType.getNodeValue());
            }
        }
        Node canLocateMyDriverNode = node.getElementsByTagName("CanLocateMyDriver").item(0);
        if (canLocateMyDriverNode != null) {
            Node canLocateMyDriver = canLocateMyDriverNode.getFirstChild();
            if (canLocateMyDriver != null) {
                place.setDriverLocatable(Boolean.parseBoolean(canLocateMyDriver.getNodeValue()));
            }
        }
        Node isBilledNode = node.getElementsByTagName("IsBilled").item(0);
        if (isBilledNode != null) {
            Node isBilled = isBilledNode.getFirstChild();
            if (isBilled != null) {
                place.setRoundTrip(Boolean.parseBoolean(isBilled.getNodeValue()));
                res.setPlace(place);
            }
        }
    }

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
				wBookingDetails.setProviderName(wNode.getNodeValue());
		}

		wNodeList = pElementProvider.getElementsByTagName("DefaultVehicleTypeId");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setDefaultVehicleTypeId(wNode.getNodeValue());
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
						wProfileTemp.setVehicleTypeId(wNode.getNodeValue());
				}

				wNodeList = wElement1.getElementsByTagName("VehicleTypeDescription");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wProfileTemp.setDescription(wNode.getNodeValue());
				}

				wNodeList = wElement1.getElementsByTagName("VehicleTypeDetails");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wProfileTemp.setDetails(wNode.getNodeValue());
				}

				wNodeList = wElement1.getElementsByTagName("DisplayOrder");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wProfileTemp.displayOrder = Integer.parseInt(wNode.getNodeValue());
				}

				wNodeList = wElement1.getElementsByTagName("IsDefault");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wProfileTemp.isDefault = Boolean.parseBoolean(wNode.getNodeValue());
				}

				wNodeList = wElement1.getElementsByTagName("FareInfoHtml");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wProfileTemp.fareInfoHtml = wNode.getNodeValue();
				}

				wNodeList = wElement1.getElementsByTagName("MaximumPassengers");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wProfileTemp.maxPassengers = Integer.parseInt(wNode.getNodeValue());
				}

				wNodeList = wElement1.getElementsByTagName("MaximumLuggage");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wProfileTemp.maxLuggage = Integer.parseInt(wNode.getNodeValue());
				}

				wNodeList = wElement1.getElementsByTagName("VehicleImageBytes");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wProfileTemp.imageBytes = Base64.decode(wNode.getNodeValue(),Base64.DEFAULT);
				}

				wProfiles.add(wProfileTemp);
			}

			wBookingDetails.setVehicleTypes(wProfiles);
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
						wVehicleOption.setType(Integer.parseInt(wNode.getNodeValue()));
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
						wVehicleOption.setCreditCard(Boolean.parseBoolean(wNode.getNodeValue()));
				}

				wNodeList = wElement1.getElementsByTagName("ThisUserCanSelect");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wVehicleOption.setSelectable(Boolean.parseBoolean(wNode.getNodeValue()));
				}

				wNodeList = wElement1.getElementsByTagName("DefaultOrder");
				wNode = wNodeList.item(0);
				if (wNode != null) {
					wNode = wNode.getFirstChild();
					if(wNode != null)
						wVehicleOption.setDefaultOrder(Integer.parseInt(wNode.getNodeValue()));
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
				wBookingDetails.setRateDisplayOption(Integer.parseInt(wNode.getNodeValue()));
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
				wBookingDetails.setDriverFieldName(wNode.getNodeValue());
				AppUtils.locateMyDriverTitle = "Locate My " + wBookingDetails.getDriverFieldName();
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
				wBookingDetails.setProviderRideFieldsName(wNode.getNodeValue());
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
				wBookingDetails.setCanEditRideFieldValuesOption(Integer.parseInt(wNode.getNodeValue()));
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
				wBookingDetails.setGeocodingApiKey(wNode.getNodeValue());
				if(wNode.getNodeValue() != "") {
					ApiKeys.googleGeocodingApiKey = wNode.getNodeValue();
				}
			}
		}

		wNodeList = pElementProvider.getElementsByTagName("GoogleDistanceMatrixApiKey");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null) {
				wBookingDetails.setDistanceMatrixApiKey(wNode.getNodeValue());
				if(wNode.getNodeValue() != "") {
					ApiKeys.googleDistanceMatrixApiKey = wNode.getNodeValue();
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
					ApiKeys.googlePlacesApiKey = wNode.getNodeValue();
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

			wBookingDetails.setDefaultLocation(geoPoint);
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
				wBookingDetails.setMode(Integer.parseInt(wNode.getNodeValue()));
		}

		wNodeList = pElementProvider.getElementsByTagName("DistanceDisplayUnitOption");
		wNode = wNodeList.item(0);
		if (wNode != null) {
			wNode = wNode.getFirstChild();
			if(wNode != null)
				wBookingDetails.setDistanceUnit(Integer.parseInt(wNode.getNodeValue()));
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
						if(wAirport.getCode() != null)
							wPorts.add(wAirport);
					}
				}
				wShuttleOffer.setTrips(wPorts);

				wBookingDetails.setShuttleOffer(wShuttleOffer);
			}
			catch(Exception ex) {

			}
		}

		// Auto Logout Settings (the element names parseProviderResult reads)
		AutoLogoutSettings wAutoLogout = new AutoLogoutSettings();
		try {
			wElement = (Element) pElementProvider.getElementsByTagName("AutoLogoutSettings").item(0);
			wAutoLogout.sessionIdleMaximumMinutes = Integer.parseInt(wElement.getElementsByTagName("sessionIdleMaximumMinutes").item(0).getTextContent());
			wAutoLogout.countdownSeconds = Integer.parseInt(wElement.getElementsByTagName("autoLogoutCountdownSeconds").item(0).getTextContent());
			wAutoLogout.message = wElement.getElementsByTagName("autoLogoutWarningText").item(0).getTextContent();
			wAutoLogout.stillWorkingText = wElement.getElementsByTagName("stillWorkingButtonText").item(0).getTextContent();
			wAutoLogout.logoutText = wElement.getElementsByTagName("logoutButtonText").item(0).getTextContent();
			if (wAutoLogout.message.isEmpty())
				wAutoLogout.message = "There's been no activity for " + wAutoLogout.sessionIdleMaximumMinutes + " minutes.\nTo stay signed in, tap " + wAutoLogout.stillWorkingText + ".\nTo end the session right now, tap " + wAutoLogout.logoutText + ".";
		} catch (Exception e) {
			AppUtils.logException(e);
		}
		AppUtils.autoLogoutSettings = wAutoLogout;
		wBookingDetails.autoLogoutSettings = wAutoLogout;

		wNodeList = pElementProvider.getElementsByTagName("ProviderSpecifiedAirports");
		wNode = wNodeList.item(0);

		wNode = wNode.getFirstChild();
		wBookingDetails.setCancelable(Boolean.valueOf(wNode.getNodeValue()));

		wNodeList = pElementProvider.getElementsByTagName("ProviderSpecifiedAirlines");
		wNode = wNodeList.item(0);

		wNode = wNode.getFirstChild();
		wBookingDetails.setPaid(Boolean.valueOf(wNode.getNodeValue()));

	}

    // Turns ride estimate, profile and brand elements of the reservation XML into response objects.
    private void readBrand(Element root, BaseResponse baseResponse) {
        QuoteResult quoteResult = (QuoteResult) baseResponse;
        Element entityEl = (Element) root.getElementsByTagName("brandEntity").item(0);
        parseEntityXml(entityEl);
        quoteResult.quote = AppUtils.brandEntity;
    }

    private void readProfile(Element root, BaseResponse baseResponse) {
        PayloadSection profileResponse = (PayloadSection) baseResponse;
        FlightResponse p = new FlightResponse();
        profileResponse.setPayload(p);

        Node nn = root.getElementsByTagName("emailAddress").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) p.setEmail(nc.getNodeValue());
        }
        nn = root.getElementsByTagName("firstName").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) p.setFirstName(nc.getNodeValue());
        }
        nn = root.getElementsByTagName("lastName").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) p.setLastName(nc.getNodeValue());
        }
        nn = root.getElementsByTagName("userPhoneNumber").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) p.setUserPhoneNumber(nc.getNodeValue());
        }
        nn = root.getElementsByTagName("canLoginWithoutPin").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) p.setCanLoginWithoutPin(Boolean.parseBoolean(nc.getNodeValue()));
        }
        nn = root.getElementsByTagName("showRecentLocations").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) p.setShowRecentLocations(Boolean.parseBoolean(nc.getNodeValue()));
        }
        nn = root.getElementsByTagName("devicePhoneNumber").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) p.setDevicePhoneNumber(nc.getNodeValue());
        }
        nn = root.getElementsByTagName("nearestAirports").item(0);
        if (nn != null) {
            NodeList list = nn.getChildNodes();
            List<Airport> airports = new ArrayList<>();
            for (int i = 0; i < list.getLength(); i++) {
                Airport airport = new Airport();
                Element el = (Element) list.item(i);
                Node n = el.getElementsByTagName("AirportCodeIATA").item(0);
                if (n != null) {
                    Node c = n.getFirstChild();
                    if (c != null) airport.setIataCode(c.getNodeValue());
                }
                n = el.getElementsByTagName("AirportName").item(0);
                if (n != null) {
                    Node c = n.getFirstChild();
                    if (c != null) airport.setAirportName(c.getNodeValue());
                }
                n = el.getElementsByTagName("City").item(0);
                if (n != null) {
                    Node c = n.getFirstChild();
                    if (c != null) airport.setCity(c.getNodeValue());
                    else airport.setCity("");
                } else airport.setCity("");
                n = el.getElementsByTagName("StateCode").item(0);
                if (n != null) {
                    Node c = n.getFirstChild();
                    if (c != null) airport.setStateCode(c.getNodeValue());
                }
                n = el.getElementsByTagName("CountryName").item(0);
                if (n != null) {
                    Node c = n.getFirstChild();
                    if (c != null) airport.setCountryName(c.getNodeValue());
                }
                n = el.getElementsByTagName("CountryCodeISO").item(0);
                if (n != null) {
                    Node c = n.getFirstChild();
                    if (c != null) airport.setCountryCode(c.getNodeValue());
                }
                GeoPoint coordinate = new GeoPoint();
                n = el.getElementsByTagName("Coordinate").item(0);
                if (n != null) {
                    NodeList cl = n.getChildNodes();
                    Node cn = cl.item(0);
                    if (cn != null) {
                        Node cnn = cn.getFirstChild();
                        if (cnn != null)
                            coordinate.setLatitude(Double.parseDouble(cnn.getNodeValue()));
                        else coordinate.setLatitude(0.0);
                    }
                    cn = cl.item(1);
                    if (cn != null) {
                        Node cnn = cn.getFirstChild();
                        if (cnn != null)
                            coordinate.setLongitude(Double.parseDouble(cnn.getNodeValue()));
                        else coordinate.setLongitude(0.0);
                    }
                }
                airport.setCoordinate(coordinate);
                if (airport.getCode() != null) airports.add(airport);
            }
            p.nearestAirports = airports;
        }
        nn = root.getElementsByTagName("providerRideFields").item(0);
        if (nn != null) {
            NodeList list = nn.getChildNodes();
            List<ProviderInfo2> pRides = new ArrayList<>();
            for (int i = 0; i < list.getLength(); i++) {
                ProviderInfo2 pRide = new ProviderInfo2();
                Element el = (Element) list.item(i);
                Node n = el.getElementsByTagName("TagName").item(0);
                if (n != null) {
                    Node c = n.getFirstChild();
                    if (c != null) pRide.setName(c.getNodeValue());
                }
                n = el.getElementsByTagName("Caption").item(0);
                if (n != null) {
                    Node c = n.getFirstChild();
                    if (c != null) pRide.setCode(c.getNodeValue());
                }
                n = el.getElementsByTagName("FieldType").item(0);
                if (n != null) {
                    Node c = n.getFirstChild();
                    if (c != null) pRide.setTotal(Integer.parseInt(c.getNodeValue()));
                }
                n = el.getElementsByTagName("DisplayOrder").item(0);
                if (n != null) {
                    Node c = n.getFirstChild();
                    if (c != null) pRide.setCount(Integer.parseInt(c.getNodeValue()));
                }
                n = el.getElementsByTagName("DefaultValue").item(0);
                if (n != null) {
                    Node c = n.getFirstChild();
                    if (c != null) pRide.setTitle(c.getNodeValue());
                }
                n = el.getElementsByTagName("IsRequired").item(0);
                if (n != null) {
                    Node c = n.getFirstChild();
                    if (c != null) pRide.setEnabled(Boolean.parseBoolean(c.getNodeValue()));
                }
                n = el.getElementsByTagName("PickListOption").item(0);
                if (n != null) {
                    Node c = n.getFirstChild();
                    if (c != null) pRide.setMinSize(Integer.parseInt(c.getNodeValue()));
                }
                n = el.getElementsByTagName("FormatRegularExpression").item(0);
                if (n != null) {
                    Node c = n.getFirstChild();
                    if (c != null) pRide.setUrl(c.getNodeValue());
                }
                n = el.getElementsByTagName("FormatErrorMessage").item(0);
                if (n != null) {
                    Node c = n.getFirstChild();
                    if (c != null) pRide.setImageUrl(c.getNodeValue());
                }
                n = el.getElementsByTagName("PickListDisplayType").item(0);
                if (n != null) {
                    Node c = n.getFirstChild();
                    if (c != null) pRide.setMaxSize(Integer.parseInt(c.getNodeValue()));
                }
                n = el.getElementsByTagName("PickListRestrictionType").item(0);
                if (n != null) {
                    Node c = n.getFirstChild();
                    if (c != null) pRide.setSortOrder(Integer.parseInt(c.getNodeValue()));
                }
                if (pRide.getCode() != "") pRides.add(pRide);
            }
            p.setProviderRideFields(pRides);
        }
    }

    private void readEstimate(Element root, BaseResponse baseResponse) {
        TripSearchRequest rideQuoteResponse = (TripSearchRequest) baseResponse;
        Node nn = root.getElementsByTagName("currentcyCode").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) rideQuoteResponse.setFromName(nc.getNodeValue());
        }
        nn = root.getElementsByTagName("suggestedPickupDateTimeLocal").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) {
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Date date = null;
                try {
                    date = sdf.parse(nc.getNodeValue());
                } catch (DOMException | ParseException ignored) {
                }
                rideQuoteResponse.setDepartureDate(date);
            }
        }
        nn = root.getElementsByTagName("etimatedTotalCharge").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null)
                rideQuoteResponse.setStartLatitude(Double.parseDouble(nc.getNodeValue()));
        }
        nn = root.getElementsByTagName("estimatedRatePerHour").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null)
                rideQuoteResponse.setStartLongitude(Double.parseDouble(nc.getNodeValue()));
        }
        nn = root.getElementsByTagName("hourlyRideMinimumMinutes").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null)
                rideQuoteResponse.setPageSize(Integer.valueOf(nc.getNodeValue()));
        }
        nn = root.getElementsByTagName("rateDisclaimers").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null)
                rideQuoteResponse.setCurrency(nc.getNodeValue());
        }
        nn = root.getElementsByTagName("pickupInstructions").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null)
                rideQuoteResponse.setLanguage(nc.getNodeValue());
        }
        nn = root.getElementsByTagName("charges_FlatRate").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null)
                rideQuoteResponse.setEndLatitude(Double.parseDouble(nc.getNodeValue()));
        }
        nn = root.getElementsByTagName("charges_Parking").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null)
                rideQuoteResponse.setEndLongitude(Double.parseDouble(nc.getNodeValue()));
        }
        nn = root.getElementsByTagName("charges_Tolls").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null)
                rideQuoteResponse.setPickupLatitude(Double.parseDouble(nc.getNodeValue()));
        }
        nn = root.getElementsByTagName("charges_AirportFee").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null)
                rideQuoteResponse.setPickupLongitude(Double.parseDouble(nc.getNodeValue()));
        }
        nn = root.getElementsByTagName("charges_Taxes").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null)
                rideQuoteResponse.setMinFare(Double.parseDouble(nc.getNodeValue()));
        }
        nn = root.getElementsByTagName("charges_GratuityPercent").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null)
                rideQuoteResponse.setMaxFare(Double.parseDouble(nc.getNodeValue()));
        }
        nn = root.getElementsByTagName("charges_Gratuity").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null)
                rideQuoteResponse.setRadius(Double.parseDouble(nc.getNodeValue()));
        }
        nn = root.getElementsByTagName("pricingMethod").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null)
                rideQuoteResponse.setPassengerCount(Integer.valueOf(nc.getNodeValue()));
        }
        TripSearchCriteria trip = new TripSearchCriteria();
        nn = root.getElementsByTagName("ResNo").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) trip.setOrigin(nc.getNodeValue());
        }
        nn = root.getElementsByTagName("FirstName").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) trip.setDestination(nc.getNodeValue());
        }
        nn = root.getElementsByTagName("LastName").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) trip.setDepartureDate(nc.getNodeValue());
        }
        nn = root.getElementsByTagName("PickupDateTime").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

                try {
                    trip.setDate(sdf.parse(nc.getNodeValue()));
                } catch (DOMException | ParseException ignored) {
                }
            }
        }
        nn = root.getElementsByTagName("PickupDescription").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) trip.setPickupDescription(nc.getNodeValue());
        }
        nn = root.getElementsByTagName("DropoffDescription").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) trip.setDropoffDescription(nc.getNodeValue());
        }
        nn = root.getElementsByTagName("TotalCharges").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) trip.setMaxPrice(Double.valueOf(nc.getNodeValue()));
        }
        nn = root.getElementsByTagName("ResStatus").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) trip.setStatus(nc.getNodeValue());
        }
        nn = root.getElementsByTagName("CanEdit").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) trip.setNonstopOnly(Boolean.valueOf(nc.getNodeValue()));
        }
        nn = root.getElementsByTagName("CanCancel").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) trip.setRefundable(Boolean.valueOf(nc.getNodeValue()));
        }
        nn = root.getElementsByTagName("CanRequestReceipt").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) trip.setFlexible(Boolean.valueOf(nc.getNodeValue()));
        }
        nn = root.getElementsByTagName("VehicleNo").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) trip.setLanguage(nc.getNodeValue());
        }
        nn = root.getElementsByTagName("ResType").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) trip.setMode(nc.getNodeValue());
        }
        nn = root.getElementsByTagName("EtaToPickup").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) trip.setCurrency(nc.getNodeValue());
        }
        nn = root.getElementsByTagName("RateAvailable").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) trip.setIncludeHotel(Boolean.valueOf(nc.getNodeValue()));
        }
        nn = root.getElementsByTagName("CanLocateMyDriver").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) trip.setDriverLocatable(Boolean.valueOf(nc.getNodeValue()));
        }
        nn = root.getElementsByTagName("IsBilled").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) trip.setRoundTrip(Boolean.valueOf(nc.getNodeValue()));
        }
        rideQuoteResponse.setPlace(trip);
    }

    // Reads saved locations, airlines, payment methods, airports and locations
    // from XML elements into their model objects.
    private void readSavedLocations(Element elDocument, BaseResponse response) {
        LocationList result = (LocationList) response; //locations
        List<TravelLocation> locations = new ArrayList<TravelLocation>();
        result.setLocations(locations);

        NodeList nodes = elDocument.getElementsByTagName("Location");

        TravelLocation homeLocation = null;
        TravelLocation workLocation = null;

        for (int i = 0; i < nodes.getLength(); i++) {
            TravelLocation l = AppUtils.createEmptyLocation();
            Node firstChild;
            Node tempNode;
            Element locElement = (Element) nodes.item(i);

            // label
            tempNode = locElement.getElementsByTagName("LocationLabel").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setLabel(firstChild.getNodeValue());
                }
            }

            // geo type
            tempNode = locElement.getElementsByTagName("LocationGeoType").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setGeoType(Integer.parseInt(firstChild.getNodeValue()));
                }
            }

            // landmark
            tempNode = locElement.getElementsByTagName("LandmarkName").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setLandmarkName(firstChild.getNodeValue());
                }
            }

            // building
            tempNode = locElement.getElementsByTagName("BuildingNumber").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setBuildingNumber(firstChild.getNodeValue());
                }
            }

            // street
            tempNode = locElement.getElementsByTagName("StreetName").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setStreetName(firstChild.getNodeValue());
                }
            }

            // room
            tempNode = locElement.getElementsByTagName("RoomNumber").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setRoomNumber(firstChild.getNodeValue());
                }
            }

            // line 2
            tempNode = locElement.getElementsByTagName("AddressLine2").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setAddressLine2(firstChild.getNodeValue());
                }
            }

            // line 3
            tempNode = locElement.getElementsByTagName("AddressLine3").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setAddressLine3(firstChild.getNodeValue());
                }
            }

            // line 4
            tempNode = locElement.getElementsByTagName("AddressLine4").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setAddressLine4(firstChild.getNodeValue());
                }
            }

            // city
            tempNode = locElement.getElementsByTagName("City").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setCity(firstChild.getNodeValue());
                }
            }

            // state
            tempNode = locElement.getElementsByTagName("StateProvince").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setStateProvince(firstChild.getNodeValue());
                }
            }

            // postal
            tempNode = locElement.getElementsByTagName("PostalCode").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setPostalCode(firstChild.getNodeValue());
                }
            }

            // country
            tempNode = locElement.getElementsByTagName("CountryCode").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setCountryCode(firstChild.getNodeValue());
                }
            }

            // airport code
            tempNode = locElement.getElementsByTagName("AirportCode").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setAirportCode(firstChild.getNodeValue());
                }
            }

            // airport name
            tempNode = locElement.getElementsByTagName("AirportName").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setAirportName(firstChild.getNodeValue());
                }
            }

            // airline code
            tempNode = locElement.getElementsByTagName("AirlineCode").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setAirlineCode(firstChild.getNodeValue());
                }
            }

            // airline name
            tempNode = locElement.getElementsByTagName("AirlineName").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setAirlineName(firstChild.getNodeValue());
                }
            }

            // train station name
            tempNode = locElement.getElementsByTagName("TrainStationName").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setTrainStationName(firstChild.getNodeValue());
                }
            }

            // train number
            tempNode = locElement.getElementsByTagName("TrainNumber").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setTrainNumber(firstChild.getNodeValue());
                }
            }

            // phone number
            tempNode = locElement.getElementsByTagName("PhoneNumber").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setPhoneNumber(firstChild.getNodeValue());
                }
            }

            // Coordinate
            {
                GeoPoint coord = new GeoPoint();
                Node coordinate = locElement.getElementsByTagName("Coordinate").item(0);
                if (coordinate != null) {
                    NodeList coordinates = coordinate.getChildNodes();

                    Node lat = coordinates.item(0);
                    if (lat != null) {
                        firstChild = lat.getFirstChild();
                        if (firstChild != null) {
                            coord.setLatitude(Double.parseDouble(firstChild.getNodeValue()));
                        } else {
                            coord.setLatitude(0);
                        }
                    }

                    Node lon = coordinates.item(1);
                    if (lon != null) {
                        firstChild = lon.getFirstChild();
                        if (firstChild != null) {
                            coord.setLongitude(Double.parseDouble(firstChild.getNodeValue()));
                        } else {
                            coord.setLongitude(0);
                        }
                    }

                    l.setCoordinate(coord);
                } else {
                    l.setCoordinate(null);
                }
            }

            if (l.getLabel().equals("Home")) {
                homeLocation = l;
            } else if (l.getLabel().equals("Work")) {
                workLocation = l;
            } else {
                locations.add(l);
            }
        }

        // if home empty, add empty, else add home
        // if work empty, add empty, else add work
        if (workLocation == null) {
            workLocation = AppUtils.createEmptyLocation();
            workLocation.setLabel("Work");
        }

        if (homeLocation == null) {
            homeLocation = AppUtils.createEmptyLocation();
            homeLocation.setLabel("Home");
        }

        locations.add(0, workLocation);
        locations.add(0, homeLocation);

        AppUtils.savedLocations = result;
    }

    private void readAirlines(Element elDocument, BaseResponse response) {
        EntryListSection result = (EntryListSection) response; //airlines
        List<Airline> airlineList = new ArrayList<Airline>();
        result.setEntries(airlineList);

        Node tempNode;
        Node firstChild;
        Node locNode = elDocument.getElementsByTagName("AirlinesList").item(0);
        if (locNode != null) {
            NodeList airlines = locNode.getChildNodes();
            for (int i = 0; i < airlines.getLength(); i++) {
                Airline l = new Airline();
                Element locElement = (Element) airlines.item(i);

                tempNode = locElement.getElementsByTagName("AirlineCodeIATA").item(0);
                if (tempNode != null) {
                    firstChild = tempNode.getFirstChild();
                    if (firstChild != null) {
                        l.setCode(firstChild.getNodeValue());
                    }
                }

                tempNode = locElement.getElementsByTagName("AirlineName").item(0);
                if (tempNode != null) {
                    firstChild = tempNode.getFirstChild();
                    if (firstChild != null) {
                        l.setName(firstChild.getNodeValue());
                    }
                }

                airlineList.add(l);
            }
        }
    }

    private void readPaymentMethods(Element elDocument, BaseResponse response) {
        PaymentMethodsResponse result = (PaymentMethodsResponse) response;
        ArrayList<PaymentMethod> paymentMethods = new ArrayList<PaymentMethod>();
        result.setPaymentMethods(paymentMethods);

        Node tempNode;
        Node firstChild;
        NodeList methods = elDocument.getElementsByTagName("UserPaymentMethod");
        for (int i = 0; i < methods.getLength(); i++) {
            PaymentMethod item = new PaymentMethod();
            Element locElement = (Element) methods.item(i);

            //paymentMethodId
            tempNode = locElement.getElementsByTagName("PaymentMethodId").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    item.setId(Integer.parseInt(firstChild.getNodeValue()));
                }
            }

            //IsDefault
            tempNode = locElement.getElementsByTagName("IsDefault").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    item.setDefault(Boolean.parseBoolean(firstChild.getNodeValue()));
                }
            }

            //PaymentMethodType
            tempNode = locElement.getElementsByTagName("PaymentMethodType").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    item.setType(Integer.parseInt(firstChild.getNodeValue()));
                }
            }

            //CreditCardNumber
            tempNode = locElement.getElementsByTagName("CreditCardNumber").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    item.setCardNumber(firstChild.getNodeValue());
                }
            }

            //CreditCardHolderName
            tempNode = locElement.getElementsByTagName("CreditCardHolderName").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    item.setHolderName(firstChild.getNodeValue());
                }
            }

            //CreditCardExpMonth
            tempNode = locElement.getElementsByTagName("CreditCardExpMonth").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    item.setExpMonth(Integer.parseInt(firstChild.getNodeValue()));
                }
            }

            //CreditCardExpYear
            tempNode = locElement.getElementsByTagName("CreditCardExpYear").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    item.setExpYear(Integer.parseInt(firstChild.getNodeValue()));
                }
            }

            //CreditCardType
            tempNode = locElement.getElementsByTagName("CreditCardType").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    item.setCardType(firstChild.getNodeValue());
                }
            }

            //CreditCardPostalCode
            try {
                tempNode = locElement.getElementsByTagName("CreditCardPostalCode").item(0);
                if (tempNode != null) {
                    firstChild = tempNode.getFirstChild();
                    if (firstChild != null) {
                        item.setPostalCode(firstChild.getNodeValue());
                    }
                }
            } catch (Exception ex) {
                //ignore
            }

            paymentMethods.add(item);
        }

        // set holder
        AppUtils.cards = paymentMethods;
    }

    private void readAirports(Element elDocument, BaseResponse response) {
        AirportList result = (AirportList) response;
        List<Airport> airportList = new ArrayList<Airport>();
        result.setAirports(airportList);

        Node tempNode;
        Node firstChild;
        Node locNode = elDocument.getElementsByTagName("AirportsList").item(0);
        if (locNode != null) {
            NodeList airports = locNode.getChildNodes();
            for (int i = 0; i < airports.getLength(); i++) {
                Airport l = new Airport();
                Element locElement = (Element) airports.item(i);

                tempNode = locElement.getElementsByTagName("AirportCodeIATA").item(0);
                if (tempNode != null) {
                    firstChild = tempNode.getFirstChild();
                    if (firstChild != null) {
                        l.setIataCode(firstChild.getNodeValue());
                    }
                }

                tempNode = locElement.getElementsByTagName("AirportName").item(0);
                if (tempNode != null) {
                    firstChild = tempNode.getFirstChild();
                    if (firstChild != null) {
                        l.setAirportName(firstChild.getNodeValue());
                    }
                }

                tempNode = locElement.getElementsByTagName("City").item(0);
                if (tempNode != null && (firstChild = tempNode.getFirstChild()) != null) {
                    l.setCity(firstChild.getNodeValue());
                } else {
                    l.setCity("");
                }
                tempNode = locElement.getElementsByTagName("StateCode").item(0);
                if (tempNode != null) {
                    firstChild = tempNode.getFirstChild();
                    if (firstChild != null) {
                        l.setStateCode(firstChild.getNodeValue());
                    }
                }

                tempNode = locElement.getElementsByTagName("CountryName").item(0);
                if (tempNode != null) {
                    firstChild = tempNode.getFirstChild();
                    if (firstChild != null) {
                        l.setCountryName(firstChild.getNodeValue());
                    }
                }

                tempNode = locElement.getElementsByTagName("CountryCodeISO").item(0);
                if (tempNode != null) {
                    firstChild = tempNode.getFirstChild();
                    if (firstChild != null) {
                        l.setCountryCode(firstChild.getNodeValue());
                    }
                }

                // Coordinate
                GeoPoint coord = new GeoPoint();
                Node coordinate = locElement.getElementsByTagName("Coordinate").item(0);
                if (coordinate != null) {
                    NodeList coordinates = coordinate.getChildNodes();

                    Node lat = coordinates.item(0);
                    if (lat != null) {
                        firstChild = lat.getFirstChild();
                        if (firstChild != null) {
                            coord.setLatitude(Double.parseDouble(firstChild.getNodeValue()));
                        } else {
                            coord.setLatitude(0);
                        }
                    }

                    Node lon = coordinates.item(1);
                    if (lon != null) {
                        firstChild = lon.getFirstChild();
                        if (firstChild != null) {
                            coord.setLongitude(Double.parseDouble(firstChild.getNodeValue()));
                        } else {
                            coord.setLongitude(0);
                        }
                    }
                }
                l.setCoordinate(coord);

                if (l.getCoordinate() != null) {
                    airportList.add(l);
                }
            }
        }
    }

    private void readLocations(Element elDocument, BaseResponse response) {
        LocationList result = (LocationList) response;
        List<TravelLocation> locationsList = new ArrayList<TravelLocation>();
        result.setLocations(locationsList);

        NodeList nodes = elDocument.getElementsByTagName("Location");
        for (int i = 0; i < nodes.getLength(); i++) {
            TravelLocation l = AppUtils.createEmptyLocation();
            Node firstChild;
            Node tempNode;
            Element locElement = (Element) nodes.item(i);

            // label
            tempNode = locElement.getElementsByTagName("LocationLabel").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setLabel(firstChild.getNodeValue());
                }
            }

            // geo type
            tempNode = locElement.getElementsByTagName("LocationGeoType").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setGeoType(Integer.parseInt(firstChild.getNodeValue()));
                }
            }

            // landmark
            tempNode = locElement.getElementsByTagName("LandmarkName").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setLandmarkName(firstChild.getNodeValue());
                }
            }

            // building
            tempNode = locElement.getElementsByTagName("BuildingNumber").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setBuildingNumber(firstChild.getNodeValue());
                }
            }

            // street
            tempNode = locElement.getElementsByTagName("StreetName").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setStreetName(firstChild.getNodeValue());
                }
            }

            // room
            tempNode = locElement.getElementsByTagName("RoomNumber").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setRoomNumber(firstChild.getNodeValue());
                }
            }

            // line 2
            tempNode = locElement.getElementsByTagName("AddressLine2").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setAddressLine2(firstChild.getNodeValue());
                }
            }

            // line 3
            tempNode = locElement.getElementsByTagName("AddressLine3").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setAddressLine3(firstChild.getNodeValue());
                }
            }

            // line 4
            tempNode = locElement.getElementsByTagName("AddressLine4").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setAddressLine4(firstChild.getNodeValue());
                }
            }

            // city
            tempNode = locElement.getElementsByTagName("City").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setCity(firstChild.getNodeValue());
                }
            }

            // state
            tempNode = locElement.getElementsByTagName("StateProvince").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setStateProvince(firstChild.getNodeValue());
                }
            }

            // postal
            tempNode = locElement.getElementsByTagName("PostalCode").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setPostalCode(firstChild.getNodeValue());
                }
            }

            // country
            tempNode = locElement.getElementsByTagName("CountryCode").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setCountryCode(firstChild.getNodeValue());
                }
            }

            // airport code
            tempNode = locElement.getElementsByTagName("AirportCode").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setAirportCode(firstChild.getNodeValue());
                }
            }

            // airport name
            tempNode = locElement.getElementsByTagName("AirportName").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setAirportName(firstChild.getNodeValue());
                }
            }

            // airline code
            tempNode = locElement.getElementsByTagName("AirlineCode").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setAirlineCode(firstChild.getNodeValue());
                }
            }

            // airline name
            tempNode = locElement.getElementsByTagName("AirlineName").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setAirlineName(firstChild.getNodeValue());
                }
            }

            // train station name
            tempNode = locElement.getElementsByTagName("TrainStationName").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setTrainStationName(firstChild.getNodeValue());
                }
            }

            // train number
            tempNode = locElement.getElementsByTagName("TrainNumber").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setTrainNumber(firstChild.getNodeValue());
                }
            }

            // phone number
            tempNode = locElement.getElementsByTagName("PhoneNumber").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    l.setPhoneNumber(firstChild.getNodeValue());
                }
            }

            // Coordinate
            {
                GeoPoint coord = new GeoPoint();
                Node coordinate = locElement.getElementsByTagName("Coordinate").item(0);
                if (coordinate != null) {
                    NodeList coordinates = coordinate.getChildNodes();

                    Node lat = coordinates.item(0);
                    if (lat != null) {
                        firstChild = lat.getFirstChild();
                        if (firstChild != null) {
                            coord.setLatitude(Double.parseDouble(firstChild.getNodeValue()));
                        } else {
                            coord.setLatitude(0);
                        }
                    }

                    Node lon = coordinates.item(1);
                    if (lon != null) {
                        firstChild = lon.getFirstChild();
                        if (firstChild != null) {
                            coord.setLongitude(Double.parseDouble(firstChild.getNodeValue()));
                        } else {
                            coord.setLongitude(0);
                        }
                    }

                    l.setCoordinate(coord);
                } else {
                    l.setCoordinate(null);
                }
            }
            locationsList.add(l);
        }
    }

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
		response.setItems(labelValuePairs);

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
							labelValuePair.setKey(val);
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

							labelValuePair.setValue(val);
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
					response.setSessionToken(val);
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
					response.setLoggedInAsGuest(Boolean.parseBoolean(val));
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
					response.setPasswordChangeRequired(Boolean.parseBoolean(val));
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
					response.setProfileType(Integer.parseInt(val));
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
					response.setBookerId(val);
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
					response.setHourlyDisclaimer(val);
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
					response.setTransferDisclaimer(val);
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
							profile.setName(val);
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
							profile.setStreet(val);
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
							profile.setCity(val);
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
							profile.setZip(val);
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
							profile.setCount(Integer.parseInt(val));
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
							profile.setRating(Integer.parseInt(val));
						}
					}
				}

				linkedProfiles.add(profile);
			}
			response.setChoices(linkedProfiles);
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
							v.setLabel(nodeValue.getNodeValue());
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
						GeoPoint coordinate = new GeoPoint();

						nodeValue = coordinateNodes.item(0);
						if (nodeValue != null) {
							nodeValue = nodeValue.getFirstChild();
							if (nodeValue != null) {
								coordinate.setLatitude(Double.parseDouble(nodeValue.getNodeValue()));
							}
						}

						nodeValue = coordinateNodes.item(1);
						if (nodeValue != null) {
							nodeValue = nodeValue.getFirstChild();
							if (nodeValue != null) {
								coordinate.setLongitude(Double.parseDouble(nodeValue.getNodeValue()));
							}
						}

						v.setOrigin(coordinate);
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
								datetime = sdf.parse(nodeValue.getNodeValue());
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
		GeoPoint coordinate;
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
						prediction.types = googlePlaceTypes;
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
						prediction.distance = distanceMeters;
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
							p.setAirportName(childNode.getNodeValue());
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

					coordinate = new GeoPoint();

					nodeList = ((Element) elementNode).getElementsByTagName("Coordinate");
					elementNode = nodeList.item(0);
					if (elementNode != null) {
						// set value for latitude
						coordinateNodes = elementNode.getChildNodes();

						childNode = coordinateNodes.item(0);
						if (childNode != null) {
							childNode = childNode.getFirstChild();
							if (childNode != null) {
								coordinate.setLatitude(Double.parseDouble(childNode.getNodeValue()));
							} else {
								coordinate.setLatitude(0);

							}
						}

						// set value longitude
						childNode = coordinateNodes.item(1);
						if (childNode != null) {
							childNode = childNode.getFirstChild();
							if (childNode != null) {
								coordinate.setLongitude(Double.parseDouble(childNode.getNodeValue()));
							} else {
								coordinate.setLongitude(0);
							}
						}

					}

					p.setCoordinate(coordinate);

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
			result = new LocationList();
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

    // Fills a reservation from its XML element: the pickup, drop-off, stops and the remaining booking fields.
    private void fillReservation(Element element, BaseResponse baseResponse) {
        FlightListItem flightListItem = (FlightListItem) baseResponse;
        FlightInfo flightInfo = new FlightInfo();
        flightListItem.setFlight(flightInfo);


        Node pickupDateTimeLocal = element.getElementsByTagName("PickupDateTimeLocal").item(0);
        if (pickupDateTimeLocal != null) {
            Node child = pickupDateTimeLocal.getFirstChild();
            if (child != null) {
                try {
                    flightInfo.setDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(child.getNodeValue()));
                } catch (DOMException | ParseException e) {}
            }
        }

        Node vehicleTypeRequested = element.getElementsByTagName("VehicleTypeRequested").item(0);
        if (vehicleTypeRequested != null) {
            Node child = vehicleTypeRequested.getFirstChild();
            if (child != null) {
                flightInfo.setVehicleTypeId(child.getNodeValue());
            }
        }

        TravelLocation travelLocation = AppUtils.createEmptyLocation();
        Node pickup = element.getElementsByTagName("Pickup").item(0);
        if (pickup != null) {
            Element pickupElm = ((Element) pickup);

            Node locationLabel = pickupElm.getElementsByTagName("LocationLabel").item(0);
            if (locationLabel != null) {
                Node child = locationLabel.getFirstChild();
                if (child != null) {
                    travelLocation.setLabel(child.getNodeValue());
                }
            }

            Node locationGeoType = pickupElm.getElementsByTagName("LocationGeoType").item(0);
            if (locationGeoType != null) {
                Node child = locationGeoType.getFirstChild();
                if (child != null) {
                    travelLocation.setGeoType(Integer.valueOf(child.getNodeValue()));
                }
            }

            Node landmarkName = pickupElm.getElementsByTagName("LandmarkName").item(0);
            if (landmarkName != null) {
                Node child = landmarkName.getFirstChild();
                if (child != null) {
                    travelLocation.setLandmarkName(child.getNodeValue());
                }
            }

            Node buildingNumber = pickupElm.getElementsByTagName("BuildingNumber").item(0);
            if (buildingNumber != null) {
                Node child = buildingNumber.getFirstChild();
                if (child != null) {
                    travelLocation.setBuildingNumber(child.getNodeValue());
                }
            }

            Node streetName = pickupElm.getElementsByTagName("StreetName").item(0);
            if (streetName != null) {
                Node child = streetName.getFirstChild();
                if (child != null) {
                    travelLocation.setStreetName(child.getNodeValue());
                }
            }

            Node roomNumber = pickupElm.getElementsByTagName("RoomNumber").item(0);
            if (roomNumber != null) {
                Node child = roomNumber.getFirstChild();
                if (child != null) {
                    travelLocation.setRoomNumber(child.getNodeValue());
                }
            }

            Node addressLine2 = pickupElm.getElementsByTagName("AddressLine2").item(0);
            if (addressLine2 != null) {
                Node child = addressLine2.getFirstChild();
                if (child != null) {
                    travelLocation.setAddressLine2(child.getNodeValue());
                }
            }

            Node addressLine3 = pickupElm.getElementsByTagName("AddressLine3").item(0);
            if (addressLine3 != null) {
                Node child = addressLine3.getFirstChild();
                if (child != null) {
                    travelLocation.setAddressLine3(child.getNodeValue());
                }
            }

            Node addressLine4 = pickupElm.getElementsByTagName("AddressLine4").item(0);
            if (addressLine4 != null) {
                Node child = addressLine4.getFirstChild();
                if (child != null) {
                    travelLocation.setAddressLine4(child.getNodeValue());
                }
            }

            Node city = pickupElm.getElementsByTagName("City").item(0);
            if (city != null) {
                Node child = city.getFirstChild();
                if (child != null) {
                    travelLocation.setCity(child.getNodeValue());
                }
            }

            Node stateProvince = pickupElm.getElementsByTagName("StateProvince").item(0);
            if (stateProvince != null) {
                Node child = stateProvince.getFirstChild();
                if (child != null) {
                    travelLocation.setStateProvince(child.getNodeValue());
                }
            }

            Node postalCode = pickupElm.getElementsByTagName("PostalCode").item(0);
            if (postalCode != null) {
                Node child = postalCode.getFirstChild();
                if (child != null) {
                    travelLocation.setPostalCode(child.getNodeValue());
                }
            }

            Node countryCode = pickupElm.getElementsByTagName("CountryCode").item(0);
            if (countryCode != null) {
                Node child = countryCode.getFirstChild();
                if (child != null) {
                    travelLocation.setCountryCode(child.getNodeValue());
                }
            }

            Node airportCode = pickupElm.getElementsByTagName("AirportCode").item(0);
            if (airportCode != null) {
                Node child = airportCode.getFirstChild();
                if (child != null) {
                    travelLocation.setAirportCode(child.getNodeValue());
                }
            }

            Node airportName= pickupElm.getElementsByTagName("AirportName").item(0);
            if (airportName != null) {
                Node child = airportName.getFirstChild();
                if (child != null) {
                    travelLocation.setAirportName(child.getNodeValue());
                }
            }

            Node airlineCode = pickupElm.getElementsByTagName("AirlineCode").item(0);
            if (airlineCode != null) {
                Node child = airlineCode.getFirstChild();
                if (child != null) {
                    travelLocation.setAirlineCode(child.getNodeValue());
                }
            }

            Node airlineName= pickupElm.getElementsByTagName("AirlineName").item(0);
            if (airlineName != null) {
                Node child = airlineName.getFirstChild();
                if (child != null) {
                    travelLocation.setAirlineName(child.getNodeValue());
                }
            }

            Node flightNumber = pickupElm.getElementsByTagName("FlightNumber").item(0);
            if (flightNumber != null) {
                Node child = flightNumber.getFirstChild();
                if (child != null) {
                    travelLocation.setFlightNumber(child.getNodeValue());
                }
            }

            Node trainStationName= pickupElm.getElementsByTagName("TrainStationName").item(0);
            if (trainStationName != null) {
                Node child = trainStationName.getFirstChild();
                if (child != null) {
                    travelLocation.setTrainStationName(child.getNodeValue());
                }
            }

            Node trainNumber= pickupElm.getElementsByTagName("TrainNumber").item(0);
            if (trainNumber != null) {
                Node child = trainNumber.getFirstChild();
                if (child != null) {
                    travelLocation.setTrainNumber(child.getNodeValue());
                }
            }

            Node phoneNumber= pickupElm.getElementsByTagName("PhoneNumber").item(0);
            if (phoneNumber != null) {
                Node child = phoneNumber.getFirstChild();
                if (child != null) {
                    travelLocation.setPhoneNumber(child.getNodeValue());
                }
            }

            Node meetPointCode= pickupElm.getElementsByTagName("MeetPointCode").item(0);
            if (meetPointCode != null) {
                Node child = meetPointCode.getFirstChild();
                if (child != null) {
                    travelLocation.setMeetPointCode(child.getNodeValue());
                }
            }


            Node flightTimeLocal = pickupElm.getElementsByTagName("FlightTimeLocal").item(0);
            if (flightTimeLocal != null) {
                Node child = flightTimeLocal.getFirstChild();
                if (child!= null) {
                    try {
                        travelLocation.setFlightTimeLocal(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(child.getNodeValue()));
                    } catch (DOMException | ParseException e) {}
                }
            }

            GeoPoint coordinate = new GeoPoint();
            Node coordinates = pickupElm.getElementsByTagName("Coordinate").item(0);
            if (coordinates != null) {
                NodeList coordinateList = coordinates.getChildNodes();
                Node itemNode = coordinateList.item(0);
                if (itemNode != null) {
                    Node child = itemNode.getFirstChild();
                    if (child != null) {
                        coordinate.setLatitude(Double.parseDouble( child.getNodeValue()));
                    }
                }

                itemNode = coordinateList.item(1);
                if (itemNode != null) {
                    Node child = itemNode.getFirstChild();
                    if (child != null) {
                        coordinate.setLongitude(Double.parseDouble(child.getNodeValue()));
                    }
                }
                if(new LatLng(coordinate.getLatitude(), coordinate.getLongitude()).equals(new LatLng(0.0, 0.0))){
                    coordinate = null;
                }
            } else {
                coordinate = null;
            }
            travelLocation.setCoordinate(coordinate);

        }
        flightInfo.setPickup(travelLocation);

        TravelLocation dropoffLocation = AppUtils.createEmptyLocation();
        Node dropoff = element.getElementsByTagName("Dropoff").item(0);
        if (dropoff != null) {
            Element dropoffElm = ((Element) dropoff);

            Node locationLabel = dropoffElm.getElementsByTagName("LocationLabel").item(0);
            if (locationLabel != null) {
                Node child = locationLabel.getFirstChild();
                if (child != null) {
                    dropoffLocation.setLabel(child.getNodeValue());
                }
            }

            Node locationGeoType = dropoffElm.getElementsByTagName("LocationGeoType").item(0);
            if (locationGeoType != null) {
                Node child = locationGeoType.getFirstChild();
                if (child != null) {
                    dropoffLocation.setGeoType(Integer.valueOf(child.getNodeValue()));
                }
            }

            Node landmarkName = dropoffElm.getElementsByTagName("LandmarkName").item(0);
            if (landmarkName != null) {
                Node child = landmarkName.getFirstChild();
                if (child != null) {
                    dropoffLocation.setLandmarkName(child.getNodeValue());
                }
            }

            Node buildingNumber = dropoffElm.getElementsByTagName("BuildingNumber").item(0);
            if (buildingNumber != null) {
                Node child = buildingNumber.getFirstChild();
                if (child != null) {
                    dropoffLocation.setBuildingNumber(child.getNodeValue());
                }
            }

            Node streetName = dropoffElm.getElementsByTagName("StreetName").item(0);
            if (streetName != null) {
                Node child = streetName.getFirstChild();
                if (child != null) {
                    dropoffLocation.setStreetName(child.getNodeValue());
                }
            }

            Node roomNumber = dropoffElm.getElementsByTagName("RoomNumber").item(0);
            if (roomNumber != null) {
                Node child = roomNumber.getFirstChild();
                if (child != null) {
                    dropoffLocation.setRoomNumber(child.getNodeValue());
                }
            }

            Node addressLine2 = dropoffElm.getElementsByTagName("AddressLine2").item(0);
            if (addressLine2 != null) {
                Node child = addressLine2.getFirstChild();
                if (child != null) {
                    dropoffLocation.setAddressLine2(child.getNodeValue());
                }
            }

            Node addressLine3 = dropoffElm.getElementsByTagName("AddressLine3").item(0);
            if (addressLine3 != null) {
                Node child = addressLine3.getFirstChild();
                if (child != null) {
                    dropoffLocation.setAddressLine3(child.getNodeValue());
                }
            }

            Node addressLine4 = dropoffElm.getElementsByTagName("AddressLine4").item(0);
            if (addressLine4 != null) {
                Node child = addressLine4.getFirstChild();
                if (child != null) {
                    dropoffLocation.setAddressLine4(child.getNodeValue());
                }
            }

            Node city = dropoffElm.getElementsByTagName("City").item(0);
            if (city != null) {
                Node child = city.getFirstChild();
                if (child != null) {
                    dropoffLocation.setCity(child.getNodeValue());
                }
            }

            Node stateProvince = dropoffElm.getElementsByTagName("StateProvince").item(0);
            if (stateProvince != null) {
                Node child = stateProvince.getFirstChild();
                if (child != null) {
                    dropoffLocation.setStateProvince(child.getNodeValue());
                }
            }

            Node postalCode = dropoffElm.getElementsByTagName("PostalCode").item(0);
            if (postalCode != null) {
                Node child = postalCode.getFirstChild();
                if (child != null) {
                    dropoffLocation.setPostalCode(child.getNodeValue());
                }
            }

            Node countryCode = dropoffElm.getElementsByTagName("CountryCode").item(0);
            if (countryCode != null) {
                Node child = countryCode.getFirstChild();
                if (child != null) {
                    dropoffLocation.setCountryCode(child.getNodeValue());
                }
            }

            Node airportCode = dropoffElm.getElementsByTagName("AirportCode").item(0);
            if (airportCode != null) {
                Node child = airportCode.getFirstChild();
                if (child != null) {
                    dropoffLocation.setAirportCode(child.getNodeValue());
                }
            }

            Node airportName= dropoffElm.getElementsByTagName("AirportName").item(0);
            if (airportName != null) {
                Node child = airportName.getFirstChild();
                if (child != null) {
                    dropoffLocation.setAirportName(child.getNodeValue());
                }
            }

            Node airlineCode = dropoffElm.getElementsByTagName("AirlineCode").item(0);
            if (airlineCode != null) {
                Node child = airlineCode.getFirstChild();
                if (child != null) {
                    dropoffLocation.setAirlineCode(child.getNodeValue());
                }
            }

            Node airlineName= dropoffElm.getElementsByTagName("AirlineName").item(0);
            if (airlineName != null) {
                Node child = airlineName.getFirstChild();
                if (child != null) {
                    dropoffLocation.setAirlineName(child.getNodeValue());
                }
            }

            Node flightNumber = dropoffElm.getElementsByTagName("FlightNumber").item(0);
            if (flightNumber != null) {
                Node child = flightNumber.getFirstChild();
                if (child != null) {
                    dropoffLocation.setFlightNumber(child.getNodeValue());
                }
            }

            Node trainStationName= dropoffElm.getElementsByTagName("TrainStationName").item(0);
            if (trainStationName != null) {
                Node child = trainStationName.getFirstChild();
                if (child != null) {
                    dropoffLocation.setTrainStationName(child.getNodeValue());
                }
            }

            Node trainNumber= dropoffElm.getElementsByTagName("TrainNumber").item(0);
            if (trainNumber != null) {
                Node child = trainNumber.getFirstChild();
                if (child != null) {
                    dropoffLocation.setTrainNumber(child.getNodeValue());
                }
            }

            Node phoneNumber= dropoffElm.getElementsByTagName("PhoneNumber").item(0);
            if (phoneNumber != null) {
                Node child = phoneNumber.getFirstChild();
                if (child != null) {
                    dropoffLocation.setPhoneNumber(child.getNodeValue());
                }
            }

            Node meetPointCode= dropoffElm.getElementsByTagName("MeetPointCode").item(0);
            if (meetPointCode != null) {
                Node child = meetPointCode.getFirstChild();
                if (child != null) {
                    dropoffLocation.setMeetPointCode(child.getNodeValue());
                }
            }


            Node flightTimeLocal = dropoffElm.getElementsByTagName("FlightTimeLocal").item(0);
            if (flightTimeLocal != null) {
                Node child = flightTimeLocal.getFirstChild();
                if (child!= null) {
                    try {
                        dropoffLocation.setFlightTimeLocal(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(child.getNodeValue()));
                    } catch (DOMException | ParseException e) {}
                }
            }

            GeoPoint dropoffCoordinate = new GeoPoint();
            Node coordinates = dropoffElm.getElementsByTagName("Coordinate").item(0);
            if (coordinates != null) {
                NodeList coordinateList = coordinates.getChildNodes();
                Node itemNode = coordinateList.item(0);
                if (itemNode != null) {
                    Node child = itemNode.getFirstChild();
                    if (child != null) {
                        dropoffCoordinate.setLatitude(Double.parseDouble( child.getNodeValue()));
                    }
                }

                itemNode = coordinateList.item(1);
                if (itemNode != null) {
                    Node child = itemNode.getFirstChild();
                    if (child != null) {
                        dropoffCoordinate.setLongitude(Double.parseDouble(child.getNodeValue()));
                    }
                }
                LatLng dropoffLatLng = new LatLng(dropoffCoordinate.getLatitude(), dropoffCoordinate.getLongitude());

                dropoffCoordinate = dropoffLatLng.equals(new LatLng(0.0, 0.0)) ? null : dropoffCoordinate;
                dropoffLocation.setCoordinate(dropoffCoordinate);
            } else {
                dropoffLocation.setCoordinate(null);
            }

        }
        flightInfo.setDropoff(dropoffLocation);

        ArrayList<TravelLocation> stopList = new ArrayList<TravelLocation>();
        Node stops = element.getElementsByTagName("Stops").item(0);
        if (stops != null) {
            NodeList nodeList = stops.getChildNodes();
            int i = 0;
            Node itemNode;
            while ((itemNode = nodeList.item(i++)) != null) {
                TravelLocation stopLocation = AppUtils.createEmptyLocation();
                Element stopElm = ((Element) itemNode);


                Node locationLabel = stopElm.getElementsByTagName("LocationLabel").item(0);
                if (locationLabel != null) {
                    Node child = locationLabel.getFirstChild();
                    if (child != null) {
                        stopLocation.setLabel(child.getNodeValue());
                    }
                }

                Node locationGeoType = stopElm.getElementsByTagName("LocationGeoType").item(0);
                if (locationGeoType != null) {
                    Node child = locationGeoType.getFirstChild();
                    if (child != null) {
                        stopLocation.setGeoType(Integer.parseInt(child.getNodeValue()));
                    }
                }

                Node landmarkName = stopElm.getElementsByTagName("LandmarkName").item(0);
                if (landmarkName != null) {
                    Node child = landmarkName.getFirstChild();
                    if (child != null) {
                        stopLocation.setLandmarkName(child.getNodeValue());
                    }
                }

                Node buildingNumber = stopElm.getElementsByTagName("BuildingNumber").item(0);
                if (buildingNumber != null) {
                    Node child = buildingNumber.getFirstChild();
                    if (child != null) {
                        stopLocation.setBuildingNumber(child.getNodeValue());
                    }
                }

                Node streetName = stopElm.getElementsByTagName("StreetName").item(0);
                if (streetName != null) {
                    Node child = streetName.getFirstChild();
                    if (child != null) {
                        stopLocation.setStreetName(child.getNodeValue());
                    }
                }

                Node roomNumber = stopElm.getElementsByTagName("RoomNumber").item(0);
                if (roomNumber != null) {
                    Node child = roomNumber.getFirstChild();
                    if (child != null) {
                        stopLocation.setRoomNumber(child.getNodeValue());
                    }
                }

                Node addressLine2 = stopElm.getElementsByTagName("AddressLine2").item(0);
                if (addressLine2 != null) {
                    Node child = addressLine2.getFirstChild();
                    if (child != null) {
                        stopLocation.setAddressLine2(child.getNodeValue());
                    }
                }

                Node addressLine3 = stopElm.getElementsByTagName("AddressLine3").item(0);
                if (addressLine3 != null) {
                    Node child = addressLine3.getFirstChild();
                    if (child != null) {
                        stopLocation.setAddressLine3(child.getNodeValue());
                    }
                }

                Node addressLine4 = stopElm.getElementsByTagName("AddressLine4").item(0);
                if (addressLine4 != null) {
                    Node child = addressLine4.getFirstChild();
                    if (child != null) {
                        stopLocation.setAddressLine4(child.getNodeValue());
                    }
                }

                Node city = stopElm.getElementsByTagName("City").item(0);
                if (city != null) {
                    Node child = city.getFirstChild();
                    if (child != null) {
                        stopLocation.setCity(child.getNodeValue());
                    }
                }

                Node stateProvince = stopElm.getElementsByTagName("StateProvince").item(0);
                if (stateProvince != null) {
                    Node child = stateProvince.getFirstChild();
                    if (child != null) {
                        stopLocation.setStateProvince(child.getNodeValue());
                    }
                }

                Node postalCode = stopElm.getElementsByTagName("PostalCode").item(0);
                if (postalCode != null) {
                    Node child = postalCode.getFirstChild();
                    if (child != null) {
                        stopLocation.setPostalCode(child.getNodeValue());
                    }
                }

                Node countryCode = stopElm.getElementsByTagName("CountryCode").item(0);
                if (countryCode != null) {
                    Node child = countryCode.getFirstChild();
                    if (child != null) {
                        stopLocation.setCountryCode(child.getNodeValue());
                    }
                }

                Node airportCode = stopElm.getElementsByTagName("AirportCode").item(0);
                if (airportCode != null) {
                    Node child = airportCode.getFirstChild();
                    if (child != null) {
                        stopLocation.setAirportCode(child.getNodeValue());
                    }
                }

                Node airportName= stopElm.getElementsByTagName("AirportName").item(0);
                if (airportName != null) {
                    Node child = airportName.getFirstChild();
                    if (child != null) {
                        stopLocation.setAirportName(child.getNodeValue());
                    }
                }

                Node airlineCode = stopElm.getElementsByTagName("AirlineCode").item(0);
                if (airlineCode != null) {
                    Node child = airlineCode.getFirstChild();
                    if (child != null) {
                        stopLocation.setAirlineCode(child.getNodeValue());
                    }
                }

                Node airlineName= stopElm.getElementsByTagName("AirlineName").item(0);
                if (airlineName != null) {
                    Node child = airlineName.getFirstChild();
                    if (child != null) {
                        stopLocation.setAirlineName(child.getNodeValue());
                    }
                }

                Node trainStationName= stopElm.getElementsByTagName("TrainStationName").item(0);
                if (trainStationName != null) {
                    Node child = trainStationName.getFirstChild();
                    if (child != null) {
                        stopLocation.setTrainStationName(child.getNodeValue());
                    }
                }

                Node trainNumber= stopElm.getElementsByTagName("TrainNumber").item(0);
                if (trainNumber != null) {
                    Node child = trainNumber.getFirstChild();
                    if (child != null) {
                        stopLocation.setTrainNumber(child.getNodeValue());
                    }
                }

                Node phoneNumber= stopElm.getElementsByTagName("PhoneNumber").item(0);
                if (phoneNumber != null) {
                    Node child = phoneNumber.getFirstChild();
                    if (child != null) {
                        stopLocation.setPhoneNumber(child.getNodeValue());
                    }
                }

                Node meetPointCode = stopElm.getElementsByTagName("MeetPointCode").item(0);
                if (meetPointCode != null) {
                    Node child = meetPointCode.getFirstChild();
                    if (child != null) {
                        stopLocation.setMeetPointCode(child.getNodeValue());
                    }
                }


                GeoPoint stopCoordinate = new GeoPoint();
                Node coordinates = stopElm.getElementsByTagName("Coordinate").item(0);
                if (coordinates != null) {
                    NodeList coordinateList = coordinates.getChildNodes();
                    Node coordinateNode = coordinateList.item(0);
                    if (coordinateNode != null) {
                        Node child = coordinateNode.getFirstChild();
                        if (child != null) {
                            stopCoordinate.setLatitude(Double.parseDouble( child.getNodeValue()));
                        }
                    }

                    coordinateNode = coordinateList.item(1);
                    if (coordinateNode != null) {
                        Node child = coordinateNode.getFirstChild();
                        if (child != null) {
                            stopCoordinate.setLongitude(Double.parseDouble(child.getNodeValue()));
                        }
                    }

                    stopCoordinate = new LatLng(stopCoordinate.getLatitude(),
                            stopCoordinate.getLongitude()).equals(new LatLng(0.0, 0.0)) ? null : stopCoordinate;

                    stopLocation.setCoordinate(stopCoordinate);
                } else {
                    stopLocation.setCoordinate(null);
                }
                stopList.add(stopLocation);
            }
        }
        flightInfo.setStops(stopList);

        Node shuttleShareRide = element.getElementsByTagName("IsShuttleShareRide").item(0);
        if (shuttleShareRide != null) {
            Node child = shuttleShareRide.getFirstChild();
            if (child != null) {
                flightInfo.setShuttleShareRide(Boolean.parseBoolean(child.getNodeValue()));
            }
        }

        Node numberOfAdults = element.getElementsByTagName("NumberOfAdults").item(0);
        if (numberOfAdults != null) {
            Node child = numberOfAdults.getFirstChild();
            if (child != null) {
                flightInfo.setAdultCount(Integer.valueOf(child.getNodeValue()));
            }
        }

        Node numberOfChildren= element.getElementsByTagName("NumberOfChildren").item(0);
        if (numberOfChildren!= null) {
            Node child = numberOfChildren.getFirstChild();
            if (child != null) {
                flightInfo.setChildCount(Integer.valueOf(child.getNodeValue()));
            }
        }

        Node numberOfBags= element.getElementsByTagName("NumberOfBags").item(0);
        if (numberOfBags != null) {
            Node child = numberOfBags.getFirstChild();
            if (child != null) {
                flightInfo.setBagCount(Integer.valueOf(child.getNodeValue()));
            }
        }

        Node meetGreetRequested = element.getElementsByTagName("MeetGreetRequested").item(0);
        if (meetGreetRequested != null) {
            Node child = meetGreetRequested.getFirstChild();
            if (child != null) {
                flightInfo.setMeetGreet(Integer.valueOf(child.getNodeValue()));
            }
        }

        Node canGetRideFinalActions = element.getElementsByTagName("CanGetRideFinalActions").item(0);
        if (canGetRideFinalActions != null) {
            Node child = canGetRideFinalActions.getFirstChild();
            if (child != null) {
                flightInfo.setFinalActionsAvailable(Boolean.parseBoolean(child.getNodeValue()));
            }
        }

        Node pricingMethod = element.getElementsByTagName("PricingMethod").item(0);
        if (pricingMethod != null) {
            Node child = pricingMethod.getFirstChild();
            if (child != null) {
                flightInfo.setPricingMethod(Integer.valueOf(child.getNodeValue()));
            }
        }

        Node hourlyRideMinutesRequested = element.getElementsByTagName("HourlyRideMinutesRequested").item(0);
        if (hourlyRideMinutesRequested != null) {
            Node child = hourlyRideMinutesRequested.getFirstChild();
            if (child != null) {
                flightInfo.setHourlyMinutes(Integer.valueOf(child.getNodeValue()));
            }
        }

        Node numberOfPassengers= element.getElementsByTagName("NumberOfPassengers").item(0);
        if (numberOfPassengers != null) {
            Node child = numberOfPassengers.getFirstChild();
            if (child != null) {
                flightInfo.setPassengerCount(Integer.valueOf(child.getNodeValue()));
            }
        }

        Node paymentMethod= element.getElementsByTagName("PaymentMethod").item(0);
        if (paymentMethod != null) {
            Node child = paymentMethod.getFirstChild();
            if (child != null) {
                flightInfo.setPaymentMethod(Integer.valueOf(child.getNodeValue()));
            }
        }

        Node accountNo= element.getElementsByTagName("AccountNo").item(0);
        if (accountNo != null) {
            Node child = accountNo.getFirstChild();
            if (child != null) {
                flightInfo.setAccountNo(child.getNodeValue());
            }
        }

        Node deptNo= element.getElementsByTagName("DeptNo").item(0);
        if (deptNo != null) {
            Node child = deptNo.getFirstChild();
            if (child != null) {
                flightInfo.setDeptNo(child.getNodeValue());
            }
        }

        Node passengerFirstName = element.getElementsByTagName("PassengerFirstName").item(0);
        if (passengerFirstName != null) {
            Node child = passengerFirstName.getFirstChild();
            if (child != null) {
                flightInfo.setFirstName(child.getNodeValue());
            }
        }

        Node passengerLastName = element.getElementsByTagName("PassengerLastName").item(0);
        if (passengerLastName != null) {
            Node child = passengerLastName.getFirstChild();
            if (child!= null) {
                flightInfo.setLastName(child.getNodeValue());
            }
        }

        Node passengerPhoneNo= element.getElementsByTagName("PassengerPhoneNo").item(0);
        if (passengerPhoneNo!= null) {
            Node child = passengerPhoneNo.getFirstChild();
            if (child!= null) {
                flightInfo.setPhoneNo(child.getNodeValue());
            }
        }

        Node passengerEmailAddress = element.getElementsByTagName("PassengerEmailAddress").item(0);
        if (passengerEmailAddress != null) {
            Node child = passengerEmailAddress.getFirstChild();
            if (child != null) {
                flightInfo.setEmailAddress(child.getNodeValue());
            }
        }

        Node creditCardNo= element.getElementsByTagName("CreditCardNo").item(0);
        if (creditCardNo != null) {
            Node child = creditCardNo.getFirstChild();
            if (child != null) {
                flightInfo.setCardNumber(child.getNodeValue());
            }
        }

        Node creditCardHolderName = element.getElementsByTagName("CreditCardHolderName").item(0);
        if (creditCardHolderName != null) {
            Node child = creditCardHolderName.getFirstChild();
            if (child != null) {
                flightInfo.setCardHolderName(child.getNodeValue());
            }
        }

        Node creditCardExpMonth = element.getElementsByTagName("CreditCardExpMonth").item(0);
        if (creditCardExpMonth != null) {
            Node child = creditCardExpMonth.getFirstChild();
            if (child != null) {
                flightInfo.setCardExpMonth(Integer.valueOf(child.getNodeValue()));
            }
        }

        Node creditCardExpYear = element.getElementsByTagName("CreditCardExpYear").item(0);
        if (creditCardExpYear != null) {
            Node child = creditCardExpYear.getFirstChild();
            if (child != null) {
                flightInfo.setCardExpYear(Integer.valueOf(child.getNodeValue()));
            }
        }

        Node creditCardSecurityCode = element.getElementsByTagName("CreditCardSecurityCode").item(0);
        if (creditCardSecurityCode != null) {
            Node child = creditCardSecurityCode.getFirstChild();
            if (child != null) {
                flightInfo.setCardSecurityCode(child.getNodeValue());
            }
        }

        Node creditCardType = element.getElementsByTagName("CreditCardType").item(0);
        if (creditCardType != null) {
            Node child = creditCardType.getFirstChild();
            if (child != null) {
                flightInfo.setCardType(CreditCardTypes.fromString(child.getNodeValue()));
            }
        }

        try {
            Node resType = element.getElementsByTagName("ResType").item(0);
            if (resType != null) {
                Node child = resType.getFirstChild();
                if (child != null) {
                    flightInfo.setResType(child.getNodeValue());
                }
            }
        } catch (Exception ignored) {}

        try {
            Node creditCardPostalCode = element.getElementsByTagName("CreditCardPostalCode").item(0);
            if (creditCardPostalCode != null) {
                Node child = creditCardPostalCode.getFirstChild();
                if (child != null) {
                    flightInfo.setCardPostalCode(child.getNodeValue());
                }
            }
        } catch (Exception ignored) {}

        Node userComments= element.getElementsByTagName("UserComments").item(0);
        if (userComments != null) {
            Node child = userComments.getFirstChild();
            if (child != null) {
                flightInfo.setComments(child.getNodeValue());
            }
        }

        Node currencyCode= element.getElementsByTagName("CurrencyCode").item(0);
        if (currencyCode != null) {
            Node child = currencyCode.getFirstChild();
            if (child != null) {
                flightInfo.setCurrencyCode(child.getNodeValue());
            }
        }

        Node estimatedTotalCharge = element.getElementsByTagName("EstimatedTotalCharge").item(0);
        if (estimatedTotalCharge != null) {
            Node child = estimatedTotalCharge.getFirstChild();
            if (child != null) {
                flightInfo.setEstimatedTotalCharge(Double.parseDouble(child.getNodeValue()));
            }
        }

        Node estimatedRatePerHour = element.getElementsByTagName("EstimatedRatePerHour").item(0);
        if (estimatedRatePerHour != null) {
            Node child = estimatedRatePerHour.getFirstChild();
            if (child != null) {
                flightInfo.setEstimatedRatePerHour(Double.parseDouble(child.getNodeValue()));
            }
        }

        Node chargesFlatRate = element.getElementsByTagName("Charges_FlatRate").item(0);
        if (chargesFlatRate != null) {
            Node child = chargesFlatRate.getFirstChild();
            if (child != null) {
                flightInfo.setFlatRate(Double.parseDouble(child.getNodeValue()));
            }
        }

        Node chargesParking= element.getElementsByTagName("Charges_Parking").item(0);
        if (chargesParking != null) {
            Node child = chargesParking.getFirstChild();
            if (child != null) {
                flightInfo.setParking(Double.parseDouble(child.getNodeValue()));
            }
        }

        Node chargesTolls= element.getElementsByTagName("Charges_Tolls").item(0);
        if (chargesTolls != null) {
            Node child = chargesTolls.getFirstChild();
            if (child != null) {
                flightInfo.setTolls(Double.parseDouble(child.getNodeValue()));
            }
        }

        Node chargesAirportFee= element.getElementsByTagName("Charges_AirportFee").item(0);
        if (chargesAirportFee != null) {
            Node child = chargesAirportFee.getFirstChild();
            if (child != null) {
                flightInfo.setAirportFee(Double.parseDouble(child.getNodeValue()));
            }
        }

        Node chargesTaxes= element.getElementsByTagName("Charges_Taxes").item(0);
        if (chargesTaxes != null) {
            Node child = chargesTaxes.getFirstChild();
            if (child != null) {
                flightInfo.setTaxes(Double.parseDouble(child.getNodeValue()));
            }
        }

        Node chargesGratuityPercent = element.getElementsByTagName("Charges_GratuityPercent").item(0);
        if (chargesGratuityPercent != null) {
            Node child = chargesGratuityPercent.getFirstChild();
            if (child != null) {
                flightInfo.setGratuityPercent(Double.parseDouble(child.getNodeValue()));
            }
        }

        Node chargesGratuity= element.getElementsByTagName("Charges_Gratuity").item(0);
        if (chargesGratuity != null) {
            Node child = chargesGratuity.getFirstChild();
            if (child != null) {
                flightInfo.setGratuity(Double.parseDouble(child.getNodeValue()));
            }
        }

        Node pricingMethod2 = element.getElementsByTagName("PricingMethod").item(0);
        if (pricingMethod2 != null) {
            Node child = pricingMethod2.getFirstChild();
            if (child != null) {
                flightInfo.setPricingMethod(Integer.valueOf(child.getNodeValue()));
            }
        }


        Node resStatus = element.getElementsByTagName("ResStatus").item(0);
        if (resStatus != null) {
            Node child = resStatus.getFirstChild();
            if (child != null) {
                flightInfo.setStatus(child.getNodeValue());
            }
        }

        Node canEditRide = element.getElementsByTagName("CanEditRide").item(0);
        if (canEditRide != null) {
            Node child = canEditRide.getFirstChild();
            if (child != null) {
                flightInfo.setEditable(Boolean.valueOf(child.getNodeValue()));
            }
        }

        Node canCancelRide = element.getElementsByTagName("CanCancelRide").item(0);
        if (canCancelRide != null) {
            Node child = canCancelRide.getFirstChild();
            if (child != null) {
                flightInfo.setCancellable(Boolean.valueOf(child.getNodeValue()));
            }
        }

        Node canRequestReceipt = element.getElementsByTagName("CanRequestReceipt").item(0);
        if (canRequestReceipt != null) {
            Node child = canRequestReceipt.getFirstChild();
            if (child != null) {
                flightInfo.setReceiptAvailable(Boolean.valueOf(child.getNodeValue()));
            }
        }

        Node canLocateMyDriver = element.getElementsByTagName("CanLocateMyDriver").item(0);
        if (canLocateMyDriver != null) {
            Node child = canLocateMyDriver.getFirstChild();
            if (child != null) {
                flightInfo.setDriverLocatable(Boolean.valueOf(child.getNodeValue()));
            }
        }

        Node canReviewRide = element.getElementsByTagName("CanReviewRide").item(0);
        if (canReviewRide != null) {
            Node child = canReviewRide.getFirstChild();
            if (child != null) {
                flightInfo.setReviewable(Boolean.valueOf(child.getNodeValue()));
            }
        }

        Node vehicleNo= element.getElementsByTagName("VehicleNo").item(0);
        if (vehicleNo != null) {
            Node child = vehicleNo.getFirstChild();
            if (child != null) {
                flightInfo.setVehicleNo(child.getNodeValue());
            }
        }

        Node etaToPickup= element.getElementsByTagName("EtaToPickup").item(0);
        if (etaToPickup != null) {
            Node child = etaToPickup.getFirstChild();
            if (child != null) {
                flightInfo.setEtaToPickup(child.getNodeValue());
            }
        }

        Node rateAvailable = element.getElementsByTagName("RateAvailable").item(0);
        if (rateAvailable != null) {
            Node child = rateAvailable.getFirstChild();
            if (child != null) {
                flightInfo.setRateAvailable(Boolean.valueOf(child.getNodeValue()));
            }
        }

        Node isBilled = element.getElementsByTagName("IsBilled").item(0);
        if (isBilled != null) {
            Node child = isBilled.getFirstChild();
            if (child != null) {
                flightInfo.setBilled(Boolean.valueOf(child.getNodeValue()));
            }
        }

        Node rateDisclaimers = element.getElementsByTagName("RateDisclaimers").item(0);
        if (rateDisclaimers != null) {
            Node child = rateDisclaimers.getFirstChild();
            if (child != null) {
                flightInfo.setRateDisclaimers(child.getNodeValue());
            }
        }

        Node authorizedWait = element.getElementsByTagName("AuthorizedWait").item(0);
        if (authorizedWait != null) {
            Node child = authorizedWait.getFirstChild();
            if (child != null) {
                flightInfo.setAuthorizedWait(Boolean.parseBoolean(child.getNodeValue()));
            }
        }

        Node authorizedWaitMinutes = element.getElementsByTagName("AuthorizedWaitMinutes").item(0);
        if (authorizedWaitMinutes != null) {
            Node child = authorizedWaitMinutes.getFirstChild();
            if (child != null) {
                flightInfo.setAuthorizedWaitMinutes(Integer.parseInt(child.getNodeValue()));
            }
        }

        ArrayList<FieldEntry> fieldEntryList = new ArrayList<>();
        Node providerRideFields = element.getElementsByTagName("ProviderRideFields").item(0);
        if (providerRideFields != null) {
            NodeList nodeList = providerRideFields.getChildNodes();
            int i = 0;
            Node itemNode;
            while ((itemNode = nodeList.item(i++)) != null) {
                FieldEntry fieldEntry = new FieldEntry();

                Element entryElm = ((Element) itemNode);
                Node tagName = entryElm.getElementsByTagName("TagName").item(0);
                if (tagName != null) {
                    Node child = tagName.getFirstChild();
                    if (child != null) {
                        fieldEntry.setTagName(child.getNodeValue());
                    }
                }
                Node fieldValue = entryElm.getElementsByTagName("FieldValue").item(0);
                if (fieldValue != null) {
                    Node child = fieldValue.getFirstChild();
                    if (child != null) {
                        fieldEntry.setFieldValue(child.getNodeValue());
                    }
                }

                fieldEntryList.add(fieldEntry);
            }
        }
        flightInfo.setRideFields(fieldEntryList);

        Node selectedPassengerMode = element.getElementsByTagName("SelectedPassengerMode").item(0);
        if (selectedPassengerMode != null) {
            Node child = selectedPassengerMode.getFirstChild();
            if (child != null) {
                flightInfo.setPassengerMode(Integer.parseInt(child.getNodeValue()));
            }
        }

        Node selectedPassengerProfileId = element.getElementsByTagName("SelectedPassengerProfileId").item(0);
        if (selectedPassengerProfileId != null) {
            Node child = selectedPassengerProfileId.getFirstChild();
            if (child != null) {
                flightInfo.setPassengerProfileId(child.getNodeValue());
            }
        }

        Node resStatusInt = element.getElementsByTagName("ResStatusInt").item(0);
        if (resStatusInt != null) {
            Node child = resStatusInt.getFirstChild();
            if (child != null) {
                flightInfo.setStatusId(Integer.parseInt(child.getNodeValue()));
            }
        }
    }

    // Reads the XML of a single ride and fills the settings section and its ride details
    // from the pickup, dropoff, stop, passenger, payment and charge elements it finds.
    private void readUpcomingRide(Element itemElement, BaseResponse baseResponse) {
        SettingsSection settingsSection = (SettingsSection) baseResponse;
        FlightInfo rideDetails = new FlightInfo();
        settingsSection.setRide(rideDetails);

        NodeList orderList = itemElement.getElementsByTagName("providerResNo");
        Node orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                settingsSection.setName(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("activeRideCount");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                settingsSection.setVersion(Integer.parseInt(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("PickupDateTimeLocal");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    rideDetails.setDate(sdf.parse(orderNode.getNodeValue()));
                } catch (DOMException dome) {
                } catch (ParseException pse) {
                }
            }
        }
        orderList = itemElement.getElementsByTagName("VehicleTypeRequested");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setVehicleTypeId(orderNode.getNodeValue());
            }
        }

        TravelLocation pickup = AppUtils.createEmptyLocation();
        orderList = itemElement.getElementsByTagName("Pickup");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            Element pickupElement = (Element) orderNode;
            orderList = pickupElement.getElementsByTagName("LocationLabel");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    pickup.setLabel(orderNode.getNodeValue());
                }
            }
            orderList = pickupElement.getElementsByTagName("LocationGeoType");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    pickup.setGeoType(Integer.valueOf(orderNode.getNodeValue()));
                }
            }
            orderList = pickupElement.getElementsByTagName("LandmarkName");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    pickup.setLandmarkName(orderNode.getNodeValue());
                }
            }
            orderList = pickupElement.getElementsByTagName("BuildingNumber");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    pickup.setBuildingNumber(orderNode.getNodeValue());
                }
            }
            orderList = pickupElement.getElementsByTagName("StreetName");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    pickup.setStreetName(orderNode.getNodeValue());
                }
            }
            orderList = pickupElement.getElementsByTagName("RoomNumber");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    pickup.setRoomNumber(orderNode.getNodeValue());
                }
            }
            orderList = pickupElement.getElementsByTagName("AddressLine2");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    pickup.setAddressLine2(orderNode.getNodeValue());
                }
            }
            orderList = pickupElement.getElementsByTagName("AddressLine3");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    pickup.setAddressLine3(orderNode.getNodeValue());
                }
            }
            orderList = pickupElement.getElementsByTagName("AddressLine4");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    pickup.setAddressLine4(orderNode.getNodeValue());
                }
            }
            orderList = pickupElement.getElementsByTagName("City");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    pickup.setCity(orderNode.getNodeValue());
                }
            }
            orderList = pickupElement.getElementsByTagName("StateProvince");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    pickup.setStateProvince(orderNode.getNodeValue());
                }
            }
            orderList = pickupElement.getElementsByTagName("PostalCode");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    pickup.setPostalCode(orderNode.getNodeValue());
                }
            }
            orderList = pickupElement.getElementsByTagName("CountryCode");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    pickup.setCountryCode(orderNode.getNodeValue());
                }
            }
            orderList = pickupElement.getElementsByTagName("AirportCode");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    pickup.setAirportCode(orderNode.getNodeValue());
                }
            }
            orderList = pickupElement.getElementsByTagName("AirportName");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    pickup.setAirportName(orderNode.getNodeValue());
                }
            }
            orderList = pickupElement.getElementsByTagName("AirlineCode");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    pickup.setAirlineCode(orderNode.getNodeValue());
                }
            }
            orderList = pickupElement.getElementsByTagName("AirlineName");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    pickup.setAirlineName(orderNode.getNodeValue());
                }
            }
            orderList = pickupElement.getElementsByTagName("FlightNumber");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    pickup.setFlightNumber(orderNode.getNodeValue());
                }
            }
            orderList = pickupElement.getElementsByTagName("TrainStationName");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    pickup.setTrainStationName(orderNode.getNodeValue());
                }
            }
            orderList = pickupElement.getElementsByTagName("TrainNumber");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    pickup.setTrainNumber(orderNode.getNodeValue());
                }
            }
            orderList = pickupElement.getElementsByTagName("PhoneNumber");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    pickup.setPhoneNumber(orderNode.getNodeValue());
                }
            }
            orderList = pickupElement.getElementsByTagName("MeetPointCode");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    pickup.setMeetPointCode(orderNode.getNodeValue());
                }
            }
            orderList = pickupElement.getElementsByTagName("FlightTimeLocal");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        pickup.setFlightTimeLocal(sdf.parse(orderNode.getNodeValue()));
                    } catch (DOMException dome) {
                    } catch (ParseException pse) {
                    }
                }
            }
            GeoPoint coordinate = new GeoPoint();
            orderList = pickupElement.getElementsByTagName("Coordinate");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderList = orderNode.getChildNodes();
                orderNode = orderList.item(0);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        coordinate.setLatitude(Double.parseDouble(orderNode.getNodeValue()));
                    }
                }
                orderNode = orderList.item(1);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        coordinate.setLongitude(Double.parseDouble(orderNode.getNodeValue()));
                    }
                }
                if (new LatLng(coordinate.getLatitude(), coordinate.getLongitude()).equals(new LatLng(0, 0)))
                    coordinate = null;
            } else {
                coordinate = null;
            }
            pickup.setCoordinate(coordinate);
        }
        rideDetails.setPickup(pickup);

        TravelLocation dropoff = AppUtils.createEmptyLocation();
        orderList = itemElement.getElementsByTagName("Dropoff");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            Element dropoffElement = (Element) orderNode;
            orderList = dropoffElement.getElementsByTagName("LocationLabel");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    dropoff.setLabel(orderNode.getNodeValue());
                }
            }
            orderList = dropoffElement.getElementsByTagName("LocationGeoType");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    dropoff.setGeoType(Integer.valueOf(orderNode.getNodeValue()));
                }
            }
            orderList = dropoffElement.getElementsByTagName("LandmarkName");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    dropoff.setLandmarkName(orderNode.getNodeValue());
                }
            }
            orderList = dropoffElement.getElementsByTagName("BuildingNumber");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    dropoff.setBuildingNumber(orderNode.getNodeValue());
                }
            }
            orderList = dropoffElement.getElementsByTagName("StreetName");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    dropoff.setStreetName(orderNode.getNodeValue());
                }
            }
            orderList = dropoffElement.getElementsByTagName("RoomNumber");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    dropoff.setRoomNumber(orderNode.getNodeValue());
                }
            }
            orderList = dropoffElement.getElementsByTagName("AddressLine2");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    dropoff.setAddressLine2(orderNode.getNodeValue());
                }
            }
            orderList = dropoffElement.getElementsByTagName("AddressLine3");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    dropoff.setAddressLine3(orderNode.getNodeValue());
                }
            }
            orderList = dropoffElement.getElementsByTagName("AddressLine4");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    dropoff.setAddressLine4(orderNode.getNodeValue());
                }
            }
            orderList = dropoffElement.getElementsByTagName("City");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    dropoff.setCity(orderNode.getNodeValue());
                }
            }
            orderList = dropoffElement.getElementsByTagName("StateProvince");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    dropoff.setStateProvince(orderNode.getNodeValue());
                }
            }
            orderList = dropoffElement.getElementsByTagName("PostalCode");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    dropoff.setPostalCode(orderNode.getNodeValue());
                }
            }
            orderList = dropoffElement.getElementsByTagName("CountryCode");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    dropoff.setCountryCode(orderNode.getNodeValue());
                }
            }
            orderList = dropoffElement.getElementsByTagName("AirportCode");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    dropoff.setAirportCode(orderNode.getNodeValue());
                }
            }
            orderList = dropoffElement.getElementsByTagName("AirportName");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    dropoff.setAirportName(orderNode.getNodeValue());
                }
            }
            orderList = dropoffElement.getElementsByTagName("AirlineCode");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    dropoff.setAirlineCode(orderNode.getNodeValue());
                }
            }
            orderList = dropoffElement.getElementsByTagName("AirlineName");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    dropoff.setAirlineName(orderNode.getNodeValue());
                }
            }
            orderList = dropoffElement.getElementsByTagName("FlightNumber");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    dropoff.setFlightNumber(orderNode.getNodeValue());
                }
            }
            orderList = dropoffElement.getElementsByTagName("TrainStationName");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    dropoff.setTrainStationName(orderNode.getNodeValue());
                }
            }
            orderList = dropoffElement.getElementsByTagName("TrainNumber");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    dropoff.setTrainNumber(orderNode.getNodeValue());
                }
            }
            orderList = dropoffElement.getElementsByTagName("PhoneNumber");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    dropoff.setPhoneNumber(orderNode.getNodeValue());
                }
            }
            orderList = dropoffElement.getElementsByTagName("MeetPointCode");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    dropoff.setMeetPointCode(orderNode.getNodeValue());
                }
            }
            orderList = dropoffElement.getElementsByTagName("FlightTimeLocal");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        dropoff.setFlightTimeLocal(sdf.parse(orderNode.getNodeValue()));
                    } catch (DOMException dome) {
                    } catch (ParseException pse) {
                    }
                }
            }
            GeoPoint coordinate = new GeoPoint();
            orderList = dropoffElement.getElementsByTagName("Coordinate");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderList = orderNode.getChildNodes();
                orderNode = orderList.item(0);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        coordinate.setLatitude(Double.parseDouble(orderNode.getNodeValue()));
                    }
                }
                orderNode = orderList.item(1);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        coordinate.setLongitude(Double.parseDouble(orderNode.getNodeValue()));
                    }
                }
                if (new LatLng(coordinate.getLatitude(), coordinate.getLongitude()).equals(new LatLng(0, 0)))
                    coordinate = null;
            } else {
                coordinate = null;
            }
            dropoff.setCoordinate(coordinate);
        }
        rideDetails.setDropoff(dropoff);


        ArrayList<TravelLocation> stops = new ArrayList<TravelLocation>();
        orderList = itemElement.getElementsByTagName("Stops");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            NodeList stopList = orderNode.getChildNodes();
            orderNode = stopList.item(0);
            int i = 0;
            while (orderNode != null) {
                TravelLocation stop = AppUtils.createEmptyLocation();
                Element stopElement = (Element) stopList.item(i);

                orderNode = stopElement.getElementsByTagName("LocationLabel").item(0);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        stop.setLabel(orderNode.getNodeValue());
                    }
                }
                orderNode = stopElement.getElementsByTagName("LocationGeoType").item(0);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        stop.setGeoType(Integer.parseInt(orderNode.getNodeValue()));
                    }
                }
                orderNode = stopElement.getElementsByTagName("LandmarkName").item(0);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        stop.setLandmarkName(orderNode.getNodeValue());
                    }
                }
                orderNode = stopElement.getElementsByTagName("BuildingNumber").item(0);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        stop.setBuildingNumber(orderNode.getNodeValue());
                    }
                }
                orderNode = stopElement.getElementsByTagName("StreetName").item(0);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        stop.setStreetName(orderNode.getNodeValue());
                    }
                }
                orderNode = stopElement.getElementsByTagName("RoomNumber").item(0);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        stop.setRoomNumber(orderNode.getNodeValue());
                    }
                }
                orderNode = stopElement.getElementsByTagName("AddressLine2").item(0);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        stop.setAddressLine2(orderNode.getNodeValue());
                    }
                }
                orderNode = stopElement.getElementsByTagName("AddressLine3").item(0);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        stop.setAddressLine3(orderNode.getNodeValue());
                    }
                }
                orderNode = stopElement.getElementsByTagName("AddressLine4").item(0);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        stop.setAddressLine4(orderNode.getNodeValue());
                    }
                }
                orderNode = stopElement.getElementsByTagName("City").item(0);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        stop.setCity(orderNode.getNodeValue());
                    }
                }
                orderNode = stopElement.getElementsByTagName("StateProvince").item(0);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        stop.setStateProvince(orderNode.getNodeValue());
                    }
                }
                orderNode = stopElement.getElementsByTagName("PostalCode").item(0);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        stop.setPostalCode(orderNode.getNodeValue());
                    }
                }
                orderNode = stopElement.getElementsByTagName("CountryCode").item(0);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        stop.setCountryCode(orderNode.getNodeValue());
                    }
                }
                orderNode = stopElement.getElementsByTagName("AirportCode").item(0);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        stop.setAirportCode(orderNode.getNodeValue());
                    }
                }
                orderNode = stopElement.getElementsByTagName("AirportName").item(0);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        stop.setAirportName(orderNode.getNodeValue());
                    }
                }
                orderNode = stopElement.getElementsByTagName("AirlineCode").item(0);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        stop.setAirlineCode(orderNode.getNodeValue());
                    }
                }
                orderNode = stopElement.getElementsByTagName("AirlineName").item(0);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        stop.setAirlineName(orderNode.getNodeValue());
                    }
                }
                orderNode = stopElement.getElementsByTagName("TrainStationName").item(0);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        stop.setTrainStationName(orderNode.getNodeValue());
                    }
                }
                orderNode = stopElement.getElementsByTagName("TrainNumber").item(0);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        stop.setTrainNumber(orderNode.getNodeValue());
                    }
                }
                orderNode = stopElement.getElementsByTagName("PhoneNumber").item(0);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        stop.setPhoneNumber(orderNode.getNodeValue());
                    }
                }
                orderNode = stopElement.getElementsByTagName("MeetPointCode").item(0);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        stop.setMeetPointCode(orderNode.getNodeValue());
                    }
                }
                GeoPoint coordinate = new GeoPoint();
                orderNode = stopElement.getElementsByTagName("Coordinate").item(0);
                if (orderNode != null) {
                    orderList = orderNode.getChildNodes();
                    orderNode = orderList.item(0);
                    if (orderNode != null) {
                        orderNode = orderNode.getFirstChild();
                        if (orderNode != null) {
                            coordinate.setLatitude(Double.parseDouble(orderNode.getNodeValue()));
                        }
                    }
                    orderNode = orderList.item(1);
                    if (orderNode != null) {
                        orderNode = orderNode.getFirstChild();
                        if (orderNode != null) {
                            coordinate.setLongitude(Double.parseDouble(orderNode.getNodeValue()));
                        }
                    }
                    if (new LatLng(coordinate.getLatitude(), coordinate.getLongitude()).equals(new LatLng(0, 0)))
                        coordinate = null;
                    stop.setCoordinate(coordinate);
                } else {
                    stop.setCoordinate(null);
                }
                stops.add(stop);

                i++;
                orderNode = stopList.item(i);
            }
        }
        rideDetails.setStops(stops);


        orderList = itemElement.getElementsByTagName("IsShuttleShareRide");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setShuttleShareRide(Boolean.parseBoolean(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("NumberOfAdults");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setAdultCount(Integer.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("NumberOfChildren");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setChildCount(Integer.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("NumberOfBags");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setBagCount(Integer.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("MeetGreetRequested");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setMeetGreet(Integer.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("CanGetRideFinalActions");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setFinalActionsAvailable(Boolean.parseBoolean(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("PricingMethod");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setPricingMethod(Integer.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("HourlyRideMinutesRequested");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setHourlyMinutes(Integer.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("NumberOfPassengers");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setPassengerCount(Integer.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("PaymentMethod");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setPaymentMethod(Integer.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("AccountNo");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setAccountNo(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("DeptNo");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setDeptNo(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("PassengerFirstName");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setFirstName(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("PassengerLastName");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setLastName(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("PassengerPhoneNo");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setPhoneNo(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("PassengerEmailAddress");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setEmailAddress(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("CreditCardNo");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setCardNumber(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("CreditCardHolderName");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setCardHolderName(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("CreditCardExpMonth");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setCardExpMonth(Integer.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("CreditCardExpYear");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setCardExpYear(Integer.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("CreditCardSecurityCode");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setCardSecurityCode(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("CreditCardType");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setCardType(CreditCardTypes.fromString(orderNode.getNodeValue()));
            }
        }
        try {
            orderList = itemElement.getElementsByTagName("CreditCardPostalCode");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    rideDetails.setCardPostalCode(orderNode.getNodeValue());
                }
            }
        } catch (Exception ex) {
        }
        try {
            orderList = itemElement.getElementsByTagName("ResType");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    rideDetails.setResType(orderNode.getNodeValue());
                }
            }
        } catch (Exception ex) {
        }
        orderList = itemElement.getElementsByTagName("UserComments");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setComments(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("CurrencyCode");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setCurrencyCode(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("EstimatedTotalCharge");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setEstimatedTotalCharge(Double.parseDouble(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("EstimatedRatePerHour");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setEstimatedRatePerHour(Double.parseDouble(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("Charges_FlatRate");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setFlatRate(Double.parseDouble(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("Charges_Parking");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setParking(Double.parseDouble(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("Charges_Tolls");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setTolls(Double.parseDouble(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("Charges_AirportFee");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setAirportFee(Double.parseDouble(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("Charges_Taxes");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setTaxes(Double.parseDouble(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("Charges_GratuityPercent");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setGratuityPercent(Double.parseDouble(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("Charges_Gratuity");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setGratuity(Double.parseDouble(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("PricingMethod");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setPricingMethod(Integer.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("ResStatus");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setStatus(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("CanEditRide");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setEditable(Boolean.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("CanCancelRide");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setCancellable(Boolean.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("CanRequestReceipt");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setReceiptAvailable(Boolean.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("CanLocateMyDriver");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setDriverLocatable(Boolean.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("VehicleNo");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setVehicleNo(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("EtaToPickup");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setEtaToPickup(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("RateAvailable");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setRateAvailable(Boolean.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("IsBilled");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setBilled(Boolean.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("RateDisclaimers");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setRateDisclaimers(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("AuthorizedWait");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setAuthorizedWait(Boolean.parseBoolean(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("AuthorizedWaitMinutes");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setAuthorizedWaitMinutes(Integer.parseInt(orderNode.getNodeValue()));
            }
        }


        ArrayList<FieldEntry> additionalFields = new ArrayList<FieldEntry>();
        orderList = itemElement.getElementsByTagName("ProviderRideFields");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderList = orderNode.getChildNodes();
            orderNode = orderList.item(0);
            int i = 0;
            while (orderNode != null) {
                FieldEntry field = new FieldEntry();
                Element fieldElement = (Element) orderList.item(i);

                orderNode = fieldElement.getElementsByTagName("TagName").item(0);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        field.setTagName(orderNode.getNodeValue());
                    }
                }
                orderNode = fieldElement.getElementsByTagName("FieldValue").item(0);
                if (orderNode != null) {
                    orderNode = orderNode.getFirstChild();
                    if (orderNode != null) {
                        field.setFieldValue(orderNode.getNodeValue());
                    }
                }
                additionalFields.add(field);
                i++;
                orderNode = orderList.item(i);
            }
        }
        rideDetails.setRideFields(additionalFields);

        orderList = itemElement.getElementsByTagName("SelectedPassengerMode");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setPassengerMode(Integer.parseInt(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("SelectedPassengerProfileId");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setPassengerProfileId(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("ResStatusInt");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setStatusId(Integer.parseInt(orderNode.getNodeValue()));
            }
        }
    }

    // Turns XML elements and service response objects into model objects.
    private void readPickList(Element elem, BaseResponse resp) {
        VehicleList pickLists = (VehicleList) resp;
        List<KeyValuePair> entList = new ArrayList<>();
        pickLists.setVehicles(entList);
        NodeList refList = elem.getElementsByTagName("prfPickListItems");
        Node refNode = refList.item(0);
        if (refNode != null) {
            NodeList nList = refNode.getChildNodes();
            for (int i = 0; i < nList.getLength(); i++) {
                KeyValuePair pair = new KeyValuePair();
                Element node = (Element) nList.item(i);
                NodeList nodeList = node.getElementsByTagName("ItemKey");
                Node element = nodeList.item(0);
                if (element != null) {
                    Node child = element.getFirstChild();
                    if (child != null) {
                        pair.setKey(child.getNodeValue());
                    }
                }
                nodeList = node.getElementsByTagName("ItemValue");
                element = nodeList.item(0);
                if (element != null) {
                    Node child = element.getFirstChild();
                    if (child != null) {
                        pair.setValue(child.getNodeValue());
                    }
                }
                entList.add(pair);
            }
        }
    }

    private void parseEntityXml(Element node) {
        if (node != null) {
            SelectedAccount account = new SelectedAccount();
            Node element = node.getElementsByTagName("EntityId").item(0);
            if (element != null) {
                Node child = element.getFirstChild();
                if (child != null) {
                    account.entityId = child.getNodeValue();
                }
            }
            element = node.getElementsByTagName("EntityName").item(0);
            if (element != null) {
                Node child = element.getFirstChild();
                if (child != null) {
                    account.entityName = child.getNodeValue();
                }
            }
            element = node.getElementsByTagName("EntityHasLogo").item(0);
            if (element != null) {
                Node child = element.getFirstChild();
                if (child != null) {
                    account.hasLogo = Boolean.parseBoolean(child.getNodeValue());
                }
            }
            element = node.getElementsByTagName("EntityLogoDateTime").item(0);
            if (element != null) {
                Node child = element.getFirstChild();
                if (child != null) {
                    Date date = null;
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    try {
                        date = df.parse(child.getNodeValue());
                    } catch (DOMException | ParseException e) {
                    }
                    account.logoDateTime = date;
                }
            }
            element = node.getElementsByTagName("EntityLogoImageBytes").item(0);
            if (element != null) {
                Node child = element.getFirstChild();
                if (child != null) {
                    account.logoImageBytes = Base64.decode(child.getNodeValue(), Base64.DEFAULT);
                }
            }
            element = node.getElementsByTagName("EntityPhoneNumber").item(0);
            if (element != null) {
                Node child = element.getFirstChild();
                if (child != null) {
                    account.phoneNumber = child.getNodeValue();
                }
            }
            element = node.getElementsByTagName("EntityAboutUrl").item(0);
            if (element != null) {
                Node child = element.getFirstChild();
                if (child != null) {
                    account.aboutUrl = child.getNodeValue();
                }
            }
            AppUtils.brandEntity = account;
        }
    }

    private SelectedAccount readEntity(SoapObject soapObject) {
        SelectedAccount account = new SelectedAccount();
        try {
            account.entityId = soapObject.getProperty("EntityId").toString().replace(AppUtils.anyTypeMarker, "");
        } catch (Exception ex) {
        }
        try {
            account.entityName = soapObject.getProperty("EntityName").toString().replace(AppUtils.anyTypeMarker, "");
        } catch (Exception ex) {
        }
        try {
            account.hasLogo = Boolean.parseBoolean(soapObject.getProperty("EntityHasLogo").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            account.logoDateTime = AppUtils.parseDate(soapObject.getProperty("EntityLogoDateTime").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            account.logoImageBytes = Base64.decode(soapObject.getProperty("EntityLogoImageBytes").toString().replace(AppUtils.anyTypeMarker, ""), Base64.DEFAULT);
        } catch (Exception ex) {
        }
        try {
            account.aboutUrl = soapObject.getProperty("EntityAboutUrl").toString().replace(AppUtils.anyTypeMarker, "");
        } catch (Exception ex) {
        }
        try {
            account.phoneNumber = soapObject.getProperty("EntityPhoneNumber").toString().replace(AppUtils.anyTypeMarker, "");
        } catch (Exception ex) {
        }
        AppUtils.brandEntity = account;
        return account;
    }

    private Airport readAirport(SoapObject soapObject) {
        Airport airport = new Airport();
        try {
            airport.setIataCode(soapObject.getProperty("AirportCodeIATA").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            airport.setAirportName(soapObject.getProperty("AirportName").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            airport.setCity(soapObject.getProperty("City").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            airport.setStateCode(soapObject.getProperty("StateCode").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            airport.setStateName(soapObject.getProperty("StateName").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            airport.setCountryName(soapObject.getProperty("CountryName").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            airport.setCountryCode(soapObject.getProperty("CountryCodeISO").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            airport.setDistance(Float.parseFloat(soapObject.getProperty("distance").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
        }

        GeoPoint coords = new GeoPoint();
        try {
            SoapObject temp = (SoapObject) soapObject.getProperty("Coordinate");
            coords.setLatitude(Double.parseDouble(temp.getProperty("Latitude").toString().replace(AppUtils.anyTypeMarker, "")));
            coords.setLongitude(Double.parseDouble(temp.getProperty("Longitude").toString().replace(AppUtils.anyTypeMarker, "")));
            airport.setCoordinate(coords);
        } catch (Exception ex) {}
        return airport;
    }

    private ArrayList<Airport> readAirports(SoapObject soapObject) {
        ArrayList<Airport> airports = new ArrayList<>();
        int ct = soapObject.getPropertyCount();
        for (int i = 0; i < ct; i++) {
            Airport tempItem = new Airport();
            tempItem = readAirport((SoapObject) soapObject.getPropertyAt(i));
            airports.add(tempItem);
        }
        return airports;
    }

    private TravelLocation readLocation(SoapObject soapObject) {
        TravelLocation myLocation = new TravelLocation();
        try {
            myLocation.setLabel(soapObject.getProperty("LocationLabel").toString()
                    .replace(AppUtils.anyTypeMarker, "").replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setGeoType(Integer.parseInt(soapObject.getProperty("LocationGeoType").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
        }
        try {
            myLocation.setLandmarkName(soapObject.getProperty("LandmarkName").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setBuildingNumber(soapObject.getProperty("BuildingNumber").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setStreetName(soapObject.getProperty("StreetName").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setRoomNumber(soapObject.getProperty("RoomNumber").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setAddressLine2(soapObject.getProperty("AddressLine2").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setAddressLine3(soapObject.getProperty("AddressLine3").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setAddressLine4(soapObject.getProperty("AddressLine4").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setCity(soapObject.getProperty("City").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setStateProvince(soapObject.getProperty("StateProvince").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setPostalCode(soapObject.getProperty("PostalCode").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setCountryCode(soapObject.getProperty("CountryCode").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setAirportCode(soapObject.getProperty("AirportCode").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setAirportName(soapObject.getProperty("AirportName").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setAirlineCode(soapObject.getProperty("AirlineCode").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setAirlineName(soapObject.getProperty("AirlineName").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setFlightNumber(soapObject.getProperty("FlightNumber").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setTrainStationName(soapObject.getProperty("TrainStationName").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setTrainNumber(soapObject.getProperty("TrainNumber").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setPhoneNumber(soapObject.getProperty("PhoneNumber").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setMeetPointCode(soapObject.getProperty("MeetPointCode").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            if (soapObject.hasProperty("Coordinate")) {
                myLocation.setCoordinate(new GeoPoint());
                SoapObject temp = (SoapObject) soapObject.getProperty("Coordinate");
                GeoPoint coords = new GeoPoint();
                coords.setLatitude(Double.parseDouble(temp.getProperty("Latitude").toString().replace(AppUtils.anyTypeMarker, "")));
                coords.setLongitude(Double.parseDouble(temp.getProperty("Longitude").toString().replace(AppUtils.anyTypeMarker, "")));
                myLocation.setCoordinate(coords);
            }
        } catch (Exception ex) {
        }

        try {
            myLocation.setFlightTimeLocal(AppUtils.parseDate(soapObject.getProperty("FlightTimeLocal").toString().replace(AppUtils.anyTypeMarker, "").replace("anyType{}", "")));
        } catch (Exception ex) {
        }
        return myLocation;
    }

    public TripSearchCriteria readReservation(SoapObject soapObject) {
        TripSearchCriteria tripDetails = new TripSearchCriteria();
        try {
            tripDetails.setOrigin(soapObject.getProperty("ResNo").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setDestination(soapObject.getProperty("FirstName").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setDepartureDate(soapObject.getProperty("LastName").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setDate(AppUtils.parseDate(soapObject.getProperty("PickupDateTime").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setPickupDescription(soapObject.getProperty("PickupDescription").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setDropoffDescription(soapObject.getProperty("DropoffDescription").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setMaxPrice(Double.parseDouble(soapObject.getProperty("TotalCharges").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setStatus(soapObject.getProperty("ResStatus").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setNonstopOnly(Boolean.parseBoolean(soapObject.getProperty("CanEdit").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setRefundable(Boolean.parseBoolean(soapObject.getProperty("CanCancel").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setFlexible(Boolean.parseBoolean(soapObject.getProperty("CanRequestReceipt").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setLanguage(soapObject.getProperty("VehicleNo").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setCurrency(soapObject.getProperty("EtaToPickup").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setIncludeHotel(Boolean.parseBoolean(soapObject.getProperty("RateAvailable").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setRoundTrip(Boolean.parseBoolean(soapObject.getProperty("IsBilled").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setDriverLocatable(Boolean.parseBoolean(soapObject.getProperty("CanLocateMyDriver").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setStatusId(Integer.parseInt(soapObject.getProperty("ResStatusInt").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setNote(soapObject.getProperty("CurrencyCode").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setComment(soapObject.getProperty("CurrencySymbol").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setMode(soapObject.getProperty("ResType").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        return tripDetails;
    }

    public Trip readRateResult(SoapObject soapObject) {
        Trip trip = new Trip();
        try {
            trip.setCode(Integer.parseInt(soapObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, "")));
            trip.setLabel(soapObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            trip.setCurrencyCode(soapObject.getProperty("currencyCode").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            trip.setEstimatedTotalCharge(Double.parseDouble(soapObject.getProperty("estimatedTotalCharge").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            trip.setEstimatedRatePerHour(Double.parseDouble(soapObject.getProperty("estimatedRatePerHour").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            trip.setHourlyMinimumMinutes(Integer.parseInt(soapObject.getProperty("hourlyRideMinimumMinutes").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            trip.setRateDisclaimers(soapObject.getProperty("rateDisclaimers").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            trip.setFlatRate(Double.parseDouble(soapObject.getProperty("charges_FlatRate").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            trip.setRateNotAvailableMessage(soapObject.getProperty("rateNoAvailableMessage").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            trip.setCurrencySymbol(soapObject.getProperty("currencySymbol").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            trip.setBookingDisabled(Boolean.parseBoolean(soapObject.getProperty("disableBooking").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            trip.setZeroRateMessage(soapObject.getProperty("zeroRateMessage").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            trip.setThresholdMinutes(parseReservationCounts((SoapObject) soapObject.getProperty("thresholdMinutes")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        return trip;
    }

    public TripEnvelope readShuttleResult(SoapObject soapObject) {
        TripEnvelope envelope = new TripEnvelope();
        new ArrayList<>();
        try {
            envelope.active = Boolean.parseBoolean(soapObject.getProperty("isShuttleShareRide").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            envelope.status = soapObject.getProperty("vehicleTypeRequested").toString().replace(AppUtils.anyTypeMarker, "");
        } catch (Exception ex) {
        }
        try {
            envelope.trip = readRateResult((SoapObject) soapObject.getProperty("getRateResult"));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        return envelope;
    }

    public TripDetails parseRideEstimate(SoapObject soapObject) {
        TripDetails result = new TripDetails();
        result.setResultCode(Integer.parseInt(soapObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, "")));
        result.setResultDescription(soapObject.getProperty("ResultDescription").toString().replace(AppUtils.anyTypeMarker, ""));
        try{
            result.setTripId(soapObject.getProperty("providerResNo").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setNotes(soapObject.getProperty("currencyCode").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setLatitude(Double.parseDouble(soapObject.getProperty("estimatedTotalCharge").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setLongitude(Double.parseDouble(soapObject.getProperty("estimatedRatePerHour").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            int tempInt = Integer.parseInt(soapObject.getProperty("hourlyRideMinimumMinutes").toString().replace(AppUtils.anyTypeMarker, ""));
            result.setPassengers(tempInt);
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setPickupAddress(soapObject.getProperty("rateDisclaimers").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setDropoffAddress(soapObject.getProperty("pickupInstructions").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setDestLatitude(Double.parseDouble(soapObject.getProperty("charges_FlatRate").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setDestLongitude(Double.parseDouble(soapObject.getProperty("charges_Parking").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setBaseFare(Double.parseDouble(soapObject.getProperty("charges_Tolls").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setTaxAmount(Double.parseDouble(soapObject.getProperty("charges_AirportFee").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setTipAmount(Double.parseDouble(soapObject.getProperty("charges_Taxes").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setTotalFare(Double.parseDouble(soapObject.getProperty("charges_GratuityPercent").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setDiscount(Double.parseDouble(soapObject.getProperty("charges_Gratuity").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setSeats(Integer.parseInt(soapObject.getProperty("pricingMethod").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setShared(Boolean.parseBoolean(soapObject.getProperty("switchToLocateMyDriver").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setRemarks(soapObject.getProperty("currencySymbol").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setPickupTime(AppUtils.parseDate(soapObject.getProperty("suggestedPickupDateTimeLocal").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        return result;
    }

    public TripSearchRequest parseFareEstimate(SoapObject soapObject) {
        TripSearchRequest result = new TripSearchRequest();
        result.setResultCode(Integer.parseInt(soapObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, "")));
        result.setResultDescription(soapObject.getProperty("ResultDescription").toString().replace(AppUtils.anyTypeMarker, ""));
        try{
            result.setFromName(soapObject.getProperty("currencyCode").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setStartLatitude(Double.parseDouble(soapObject.getProperty("estimatedTotalCharge").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setStartLongitude(Double.parseDouble(soapObject.getProperty("estimatedRatePerHour").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            int tempInt = Integer.parseInt(soapObject.getProperty("hourlyRideMinimumMinutes").toString().replace(AppUtils.anyTypeMarker, ""));
            result.setPageSize(tempInt);
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setCurrency(soapObject.getProperty("rateDisclaimers").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setLanguage(soapObject.getProperty("pickupInstructions").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setEndLatitude(Double.parseDouble(soapObject.getProperty("charges_FlatRate").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setEndLongitude(Double.parseDouble(soapObject.getProperty("charges_Parking").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setPickupLatitude(Double.parseDouble(soapObject.getProperty("charges_Tolls").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setPickupLongitude(Double.parseDouble(soapObject.getProperty("charges_AirportFee").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setMinFare(Double.parseDouble(soapObject.getProperty("charges_Taxes").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setMaxFare(Double.parseDouble(soapObject.getProperty("charges_GratuityPercent").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setRadius(Double.parseDouble(soapObject.getProperty("charges_Gratuity").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setPassengerCount(Integer.parseInt(soapObject.getProperty("pricingMethod").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setToName(soapObject.getProperty("currencySymbol").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.setDepartureDate(AppUtils.parseDate(soapObject.getProperty("suggestedPickupDateTimeLocal").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        return result;
    }

    public PagedResult parsePlacePredictions(SoapObject soapObject){
        PagedResult result = new PagedResult();
        result.setResultCode(Integer.parseInt(soapObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, "")));
        result.setResultDescription(soapObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        ArrayList<ListEntry> items = new ArrayList<ListEntry>();
        result.items = items;
        try{
            result.cursor = soapObject.getProperty("googleErrorMessage").toString().replace(AppUtils.anyTypeMarker, "");
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.hasMore = Boolean.parseBoolean(soapObject.getProperty("googleStatusOK").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            result.nextCursor = soapObject.getProperty("googleStatusRaw").toString().replace(AppUtils.anyTypeMarker, "");
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        try{
            SoapObject predictionsNode = (SoapObject) soapObject.getProperty("predictions");
            int itemCount = predictionsNode.getPropertyCount();
            for(int i = 0; i < itemCount; i++){
                ListEntry item = new ListEntry();
                SoapObject predictionNode = (SoapObject) predictionsNode.getPropertyAt(i);
                item = parsePlace(predictionNode);
                items.add(item);
            }
            result.items = items;
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        return result;
    }

    public ItemGroup parseMeetPointsResult(SoapObject soapObject){
        ItemGroup result = new ItemGroup();
        result.setResultCode(Integer.parseInt(soapObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, "")));
        result.setResultDescription(soapObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        result.setItems(new ArrayList<>());
        SoapObject meetPointsNode = (SoapObject) soapObject.getProperty("MeetPointsList");
        try{
            result.setItems(parseMeetPointsList(meetPointsNode));
        } catch (Exception ex){
            AppUtils.logException(ex);
        }
        return result;
    }

    public void parseRateQuoteXml(Element rateElement, BaseResponse result) {
        Trip rateQuote = (Trip) result;
        if (rateQuote != null) {
            Node currencyCodeNode = rateElement.getElementsByTagName("currencyCode").item(0);
            if (currencyCodeNode != null) {
                try {
                    currencyCodeNode = currencyCodeNode.getFirstChild();
                    if (currencyCodeNode != null) {
                        rateQuote.setCurrencyCode(currencyCodeNode.getNodeValue());
                    }
                } catch (Exception e) {
                    AppUtils.reportException(e);
                }
            }
            Node node = rateElement.getElementsByTagName("estimatedTotalCharge").item(0);
            if (node != null) {
                node = node.getFirstChild();
                if (node != null) {
                    rateQuote.setEstimatedTotalCharge(Double.parseDouble(node.getNodeValue()));
                }
            }
            node = rateElement.getElementsByTagName("estimatedRatePerHour").item(0);
            if (node != null) {
                node = node.getFirstChild();
                if (node != null) {
                    rateQuote.setEstimatedRatePerHour(Double.parseDouble(node.getNodeValue()));
                }
            }
            node = rateElement.getElementsByTagName("hourlyRideMinimumMinutes").item(0);
            if (node != null) {
                node = node.getFirstChild();
                if (node != null) {
                    rateQuote.setHourlyMinimumMinutes(Integer.parseInt(node.getNodeValue()));
                }
            }
            node = rateElement.getElementsByTagName("rateDisclaimers").item(0);
            if (node != null) {
                node = node.getFirstChild();
                if (node != null) {
                    rateQuote.setRateDisclaimers(node.getNodeValue());
                }
            }
            node = rateElement.getElementsByTagName("charges_FlatRate").item(0);
            if (node != null) {
                node = node.getFirstChild();
                if (node != null) {
                    rateQuote.setFlatRate(Double.parseDouble(node.getNodeValue()));
                }
            }
            node = rateElement.getElementsByTagName("disableBooking").item(0);
            if (node != null) {
                node = node.getFirstChild();
                if (node != null) {
                    rateQuote.setBookingDisabled(Boolean.parseBoolean(node.getNodeValue()));
                }
            }
            node = rateElement.getElementsByTagName("rateNotAvailableMessage").item(0);
            if (node != null) {
                node = node.getFirstChild();
                if (node != null) {
                    rateQuote.setRateNotAvailableMessage(node.getNodeValue());
                }
            }
            node = rateElement.getElementsByTagName("zeroRateMessage").item(0);
            if (node != null) {
                node = node.getFirstChild();
                if (node != null) {
                    rateQuote.setZeroRateMessage(node.getNodeValue());
                }
            }
            Element thresholdsElement = (Element)rateElement.getElementsByTagName("thresholdMinutes").item(0);
            if (thresholdsElement != null) {
                SelectedIndices thresholds = new SelectedIndices();
                Node thresholdNode = thresholdsElement.getElementsByTagName("cancelReservation").item(0);
                if (thresholdNode != null) {
                    thresholdNode = thresholdNode.getFirstChild();
                    if (thresholdNode != null) {
                        thresholds.tertiaryIndex = Integer.parseInt(thresholdNode.getNodeValue());
                    }
                }
                thresholdNode = thresholdsElement.getElementsByTagName("changeReservation").item(0);
                if (thresholdNode != null) {
                    thresholdNode = thresholdNode.getFirstChild();
                    if (thresholdNode != null) {
                        thresholds.secondaryIndex = Integer.parseInt(thresholdNode.getNodeValue());
                    }
                }
                thresholdNode = thresholdsElement.getElementsByTagName("newReservation").item(0);
                if (thresholdNode != null) {
                    thresholdNode = thresholdNode.getFirstChild();
                    if (thresholdNode != null) {
                        thresholds.primaryIndex = Integer.parseInt(thresholdNode.getNodeValue());
                    }
                }
            }
        }
    }

    /**
     * Parser for booking service responses
     *
     */
    public void fillVehicleTypes(Element path0Element, BaseResponse result) {

        // Fill the estimate response
        SuggestionList estimateResponse = (SuggestionList) result;
        String XML_PATH_LEVEL_1 = "getRateVehicleTypeResultItems";
        String XML_PATH_LEVEL_2 = "isShuttleShareRide";
        String XML_PATH_LEVEL_3 = "vehicleTypeRequested";
        String XML_PATH_LEVEL_4 = "getRateResult";
        String XML_PATH_LEVEL_5 = "ResultCode";
        String XML_PATH_LEVEL_6 = "ResultDescription";
        String XML_PATH_LEVEL_7 = "currencyCode";
        String XML_PATH_LEVEL_8 = "estimatedTotalCharge";
        String XML_PATH_LEVEL_9 = "estimatedRatePerHour";
        String XML_PATH_LEVEL_10 = "hourlyRideMinimumMinutes";
        String XML_PATH_LEVEL_11 = "rateDisclaimers";
        String XML_PATH_LEVEL_12 = "charges_FlatRate";
        String XML_PATH_LEVEL_13 = "disableBooking";
        String XML_PATH_LEVEL_14 = "rateNotAvailableMessage";
        String XML_PATH_LEVEL_15 = "zeroRateMessage";
        String XML_PATH_LEVEL_16 = "thresholdMinutes";
        String XML_PATH_LEVEL_17 = "cancelReservation";
        String XML_PATH_LEVEL_18 = "changeReservation";
        String XML_PATH_LEVEL_19 = "newReservation";

        Node estimateNode = path0Element.getElementsByTagName(XML_PATH_LEVEL_1).item(0);
        if (null != estimateNode) {
            NodeList estimateNodeList = estimateNode.getChildNodes();
            ArrayList<TripEnvelope> items = new ArrayList<>();
            for (int i = 0; i < estimateNodeList.getLength(); i++) {
                TripEnvelope onDemandVo = new TripEnvelope();
                Element getRateVehicleTypeResultElement = (Element) estimateNodeList.item(i);
                Node isShuttleShareRideNode = getRateVehicleTypeResultElement.getElementsByTagName(
                        XML_PATH_LEVEL_2).item(0);
                if (null != isShuttleShareRideNode) {
                    Node nameNode = isShuttleShareRideNode.getFirstChild();
                    if (null != nameNode) {
                        onDemandVo.active = Boolean.parseBoolean(nameNode.getNodeValue());
                    }
                }

                Node vehicleTypeRequestedNode = getRateVehicleTypeResultElement
                        .getElementsByTagName(XML_PATH_LEVEL_3).item(0);
                if (null != vehicleTypeRequestedNode) {
                    Node nameNode = vehicleTypeRequestedNode.getFirstChild();
                    if (null != nameNode) {
                        onDemandVo.status = nameNode.getNodeValue();
                    }
                }

                Element path4Element = (Element) getRateVehicleTypeResultElement
                        .getElementsByTagName(XML_PATH_LEVEL_4).item(0);
                onDemandVo.trip = new Trip();

                Node path5Node = path4Element.getElementsByTagName(XML_PATH_LEVEL_5).item(0);
                try {
                    if (null != path5Node) {
                        Node nameNode = path5Node.getFirstChild();
                        if (null != nameNode) {
                            onDemandVo.trip.setCode(Integer.parseInt(nameNode.getNodeValue()));
                        }
                    }
                } catch (Exception exception) {
                    AppUtils.reportException(exception);
                }

                Node path6Node = path4Element.getElementsByTagName(XML_PATH_LEVEL_6).item(0);
                try {
                    if (null != path6Node) {
                        Node nameNode = path6Node.getFirstChild();
                        if (null != nameNode) {
                            onDemandVo.trip.setLabel(nameNode.getNodeValue());
                        }
                    }
                } catch (Exception exception) {
                    AppUtils.reportException(exception);
                }

                Node path7Node = path4Element.getElementsByTagName(XML_PATH_LEVEL_7).item(0);
                try {
                    if (null != path7Node) {
                        Node nameNode = path7Node.getFirstChild();
                        if (null != nameNode) {
                            onDemandVo.trip.setCurrencyCode(nameNode.getNodeValue());
                        }
                    } else {
                        // Fall back to the currency symbol when no currency code is given
                        path7Node = path4Element.getElementsByTagName("currencySymbol").item(0);
                        if (null != path7Node) {
                            try {
                                Node nameNode = path7Node.getFirstChild();
                                if (null != nameNode) {
                                    onDemandVo.trip.setCurrencyCode(nameNode.getNodeValue());
                                }
                            } catch (Exception exception) {
                                AppUtils.reportException(exception);
                            }
                        }
                    }
                } catch (Exception exception) {
                    AppUtils.reportException(exception);
                }

                Node path8Node = path4Element.getElementsByTagName(XML_PATH_LEVEL_8).item(0);
                if (null != path8Node) {
                    Node nameNode = path8Node.getFirstChild();
                    if (null != nameNode) {
                        onDemandVo.trip
                                .setEstimatedTotalCharge(Double.parseDouble(nameNode.getNodeValue()));
                    }
                }

                Node path9Node = path4Element.getElementsByTagName(XML_PATH_LEVEL_9).item(0);
                if (null != path9Node) {
                    Node nameNode = path9Node.getFirstChild();
                    if (null != nameNode) {
                        onDemandVo.trip
                                .setEstimatedRatePerHour(Double.parseDouble(nameNode.getNodeValue()));
                    }
                }

                Node path10Node = path4Element.getElementsByTagName(XML_PATH_LEVEL_10).item(0);
                if (null != path10Node) {
                    Node nameNode = path10Node.getFirstChild();
                    if (null != nameNode) {
                        onDemandVo.trip.setHourlyMinimumMinutes(Integer.parseInt(nameNode.getNodeValue()));
                    }
                }

                Node path11Node = path4Element.getElementsByTagName(XML_PATH_LEVEL_11).item(0);
                if (null != path11Node) {
                    Node nameNode = path11Node.getFirstChild();
                    if (null != nameNode) {
                        onDemandVo.trip.setRateDisclaimers(nameNode.getNodeValue());
                    }
                }

                Node path12Node = path4Element.getElementsByTagName(XML_PATH_LEVEL_12).item(0);
                if (null != path12Node) {
                    Node nameNode = path12Node.getFirstChild();
                    if (null != nameNode) {
                        onDemandVo.trip.setFlatRate(Double.parseDouble(nameNode.getNodeValue()));
                    }
                }

                Node path13Node = path4Element.getElementsByTagName(XML_PATH_LEVEL_13).item(0);
                if (null != path13Node) {
                    Node nameNode = path13Node.getFirstChild();
                    if (null != nameNode) {
                        onDemandVo.trip.setBookingDisabled(Boolean.parseBoolean(nameNode.getNodeValue()));
                    }
                }

                Node path14Node = path4Element.getElementsByTagName(XML_PATH_LEVEL_14).item(0);
                if (null != path14Node) {
                    Node nameNode = path14Node.getFirstChild();
                    if (null != nameNode) {
                        onDemandVo.trip.setRateNotAvailableMessage(nameNode.getNodeValue());
                    }
                }

                Node path15Node = path4Element.getElementsByTagName(XML_PATH_LEVEL_15).item(0);
                if (null != path15Node) {
                    Node nameNode = path15Node.getFirstChild();
                    if (null != nameNode) {
                        onDemandVo.trip.setZeroRateMessage(nameNode.getNodeValue());
                    }
                }

                Element path16Element = (Element) path0Element
                        .getElementsByTagName(XML_PATH_LEVEL_16).item(0);
                if (null != path16Element) {
                    SelectedIndices ids = new SelectedIndices();
                    Node ids3Node = path16Element.getElementsByTagName(XML_PATH_LEVEL_17)
                            .item(0);
                    if (null != ids3Node) {
                        Node nameNode = ids3Node.getFirstChild();
                        if (null != nameNode) {
                            ids.tertiaryIndex = Integer.parseInt(nameNode.getNodeValue());
                        }
                    }

                    Node ids2Node = path16Element.getElementsByTagName(XML_PATH_LEVEL_18)
                            .item(0);
                    if (null != ids2Node) {
                        Node nameNode = ids2Node.getFirstChild();
                        if (null != nameNode) {
                            ids.secondaryIndex = Integer.parseInt(nameNode.getNodeValue());
                        }
                    }

                    Node idsNode = (path16Element.getElementsByTagName(XML_PATH_LEVEL_19)
                            .item(0));
                    if (null != idsNode) {
                        Node nameNode = idsNode.getFirstChild();
                        if (null != nameNode) {
                            ids.primaryIndex = Integer.parseInt(nameNode.getNodeValue());
                        }
                    }
                    onDemandVo.trip.setThresholdMinutes(ids);
                }
                items.add(onDemandVo);
            }
            estimateResponse.suggestions = items;
        }
    }

    /**
     * Parses the rate response for the requested vehicle types
     *
     * @param soapObject {@link SoapObject}
     * @return {@link SuggestionList}
     */
    public SuggestionList parseRateResponse(SoapObject soapObject) {
        String PATH_LEVEL_1 = "ResultCode";
        String PATH_LEVEL_2 = "ResultCode";
        String PATH_LEVEL_3 = "getRateVehicleTypeResultItems";

        SuggestionList estimateResponse = new SuggestionList();
        estimateResponse.setCode(Integer.parseInt(soapObject.getProperty(PATH_LEVEL_1)
                .toString().replace(AppUtils.ANY_TYPE_STR, "")));
        estimateResponse.setLabel(soapObject.getProperty(PATH_LEVEL_2).toString()
                .replace(AppUtils.ANY_TYPE_STR, ""));

        try {
            SoapObject resultNode = (SoapObject) soapObject.getProperty(PATH_LEVEL_3);
            int len = resultNode.getPropertyCount();
            TripEnvelope estimateItem;
            ArrayList<TripEnvelope> estimate = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                estimateItem = new TripEnvelope();
                SoapObject resultItemNode = (SoapObject) resultNode.getPropertyAt(i);
                estimateItem = readShuttleResult(resultItemNode);
                estimate.add(estimateItem);
            }
            estimateResponse.suggestions = estimate;
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return estimateResponse;
    }

    /**
     * Parses the login information response
     *
     * @param soapObject {@link SoapObject}
     * @return {@link AccountInfo}
     */
    public AccountInfo parseLoginInfo(SoapObject soapObject) {
        String PATH_LEVEL_1 = "ResultCode";
        String PATH_LEVEL_2 = "ResultDescription";
        String PATH_LEVEL_3 = "mustAcceptTermsAndConditions";
        String PATH_LEVEL_4 = "loginInformationalMessage";
        String PATH_LEVEL_5 = "termsAndConditionsUrl";
        String PATH_LEVEL_6 = "passwordType";
        String PATH_LEVEL_7 = "accountNumberOption";
        String PATH_LEVEL_8 = "accountNumberFieldName";
        String PATH_LEVEL_9 = "accountNumberHelpText";
        String PATH_LEVEL_10 = "providerName";
        String PATH_LEVEL_11 = "websiteAddress";
        String PATH_LEVEL_12 = "phoneNumberReservations";
        String PATH_LEVEL_13 = "lastLoginEmailAddress";
        String PATH_LEVEL_14 = "userVerificationOption";

        AccountInfo loginInfo = new AccountInfo();
        loginInfo.setCode(Integer.parseInt(soapObject.getProperty(PATH_LEVEL_1).toString().replace(AppUtils.ANY_TYPE_STR, "")));
        loginInfo.setLabel(soapObject.getProperty(PATH_LEVEL_2).toString().replace(AppUtils.ANY_TYPE_STR, ""));
        try {
            loginInfo.setVerified(Boolean.parseBoolean(soapObject.getProperty(PATH_LEVEL_3).toString()
                    .replace(AppUtils.ANY_TYPE_STR, "")));
        } catch (Exception ignore) {
        }
        try {
            loginInfo.setLastUpdate(soapObject.getProperty(PATH_LEVEL_4).toString()
                    .replace(AppUtils.ANY_TYPE_STR, ""));
        } catch (Exception ignore) {
        }
        try {
            loginInfo.setContactInfo(soapObject.getProperty(PATH_LEVEL_5).toString()
                    .replace(AppUtils.ANY_TYPE_STR, ""));
        } catch (Exception ignore) {
        }
        try {
            loginInfo.setTotalCount(Integer.parseInt(soapObject.getProperty(PATH_LEVEL_6).toString()
                    .replace(AppUtils.ANY_TYPE_STR, "")));
        } catch (Exception ignore) {
        }
        try {
            loginInfo.setRetryCount(Integer.parseInt(soapObject.getProperty(PATH_LEVEL_7).toString()
                    .replace(AppUtils.ANY_TYPE_STR, "")));
        } catch (Exception ignore) {
        }
        try {
            loginInfo.setAccountPrefix(soapObject.getProperty(PATH_LEVEL_8).toString()
                    .replace(AppUtils.ANY_TYPE_STR, ""));
        } catch (Exception ignore) {
        }
        try {
            loginInfo.setDisplayName(soapObject.getProperty(PATH_LEVEL_9).toString()
                    .replace(AppUtils.ANY_TYPE_STR, ""));
        } catch (Exception ignore) {
        }
        try {
            loginInfo.setProviderName(soapObject.getProperty(PATH_LEVEL_10).toString()
                    .replace(AppUtils.ANY_TYPE_STR, ""));
        } catch (Exception ignore) {
        }
        try {
            loginInfo.setContactPhone(soapObject.getProperty(PATH_LEVEL_11).toString()
                    .replace(AppUtils.ANY_TYPE_STR, ""));
        } catch (Exception ignore) {
        }
        try {
            loginInfo.setFullName(soapObject.getProperty(PATH_LEVEL_12).toString()
                    .replace(AppUtils.ANY_TYPE_STR, ""));
        } catch (Exception ignore) {
        }
        try {
            loginInfo.setStatusMessage(soapObject.getProperty(PATH_LEVEL_13).toString()
                    .replace(AppUtils.ANY_TYPE_STR, ""));
        } catch (Exception ignore) {
        }
        try {
            loginInfo.setAccountCount(Integer.parseInt(soapObject.getProperty(PATH_LEVEL_14).toString()
                    .replace(AppUtils.ANY_TYPE_STR, "")));
        } catch (Exception ignore) {
        }
        return loginInfo;
    }

    public ItemListSection parseRidesResponse(SoapObject soapObject) {
        String PATH_LEVEL_1 = "ResultCode";
        String PATH_LEVEL_2 = "ResultCode";
        String PATH_LEVEL_3 = "ridesList";

        ItemListSection rideListResponse = new ItemListSection();
        rideListResponse.setCode(Integer.parseInt(soapObject.getProperty(PATH_LEVEL_1).toString().replace(AppUtils.ANY_TYPE_STR, "")));
        rideListResponse.setLabel(soapObject.getProperty(PATH_LEVEL_2).toString().replace(AppUtils.ANY_TYPE_STR, ""));
        ArrayList<TripSearchCriteria> currentRides = new ArrayList<>();
        rideListResponse.setItems(currentRides);

        try {
            SoapObject resultNode = (SoapObject) soapObject.getProperty(PATH_LEVEL_3);
            int len = resultNode.getPropertyCount();
            TripSearchCriteria currentRide;
            for (int i = 0; i < len; i++) {
                currentRide = new TripSearchCriteria();
                SoapObject resultItemNode = (SoapObject) resultNode.getPropertyAt(i);
                currentRide = readReservation(resultItemNode);
                currentRides.add(currentRide);
            }
            rideListResponse.setItems(currentRides);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return rideListResponse;
    }

    /**
     * Parses the response to a cancellation request
     *
     * @param soapObject {@link SoapObject}
     * @return {@link AccountDetails}
     */
    public AccountDetails parseCancelResponse(SoapObject soapObject) {
        String PATH_LEVEL_1 = "ResultCode";
        String PATH_LEVEL_2 = "ResultDescription";
        String PATH_LEVEL_3 = "cancellationNo";
        String PATH_LEVEL_4 = "cancellationPolicy";
        String PATH_LEVEL_5 = "updatedRideSummary";

        AccountDetails accountDetails = new AccountDetails();
        accountDetails.setCode(Integer.parseInt(soapObject.getProperty(PATH_LEVEL_1).toString().replace(AppUtils.ANY_TYPE_STR, "")));
        accountDetails.setLabel(soapObject.getProperty(PATH_LEVEL_2).toString().replace(AppUtils.ANY_TYPE_STR, ""));
        try {
            accountDetails.setEmail(soapObject.getProperty(PATH_LEVEL_3).toString().replace(AppUtils.ANY_TYPE_STR, ""));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        try {
            accountDetails.setToken(soapObject.getProperty(PATH_LEVEL_4).toString().replace(AppUtils.ANY_TYPE_STR, ""));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        try {
            accountDetails.setPlace(readReservation((SoapObject) soapObject.getProperty(PATH_LEVEL_5)));
        } catch (Exception e) {
            AppUtils.reportException(e);
        }
        return accountDetails;
    }

    public ProfileSection parseProviderResult(SoapObject item) {

        ProfileSection profileSection = new ProfileSection();

        profileSection.setResultCode(Integer.parseInt(item.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, "")));
        profileSection.setResultDescription(item.getProperty("ResultDescription").toString().replace(AppUtils.anyTypeMarker, ""));

        BookingDetails bookingDetails = new BookingDetails();
        profileSection.setProfile(bookingDetails);

        try {
            SoapObject subNode = (SoapObject) item.getProperty("ProviderDetail");
            try {
                bookingDetails.setBookingId(subNode.getProperty("ProviderId").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setProviderName(subNode.getProperty("ProviderName").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setDefaultVehicleTypeId(subNode.getProperty("DefaultVehicleTypeId").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setStatus(Integer.parseInt(subNode.getProperty("MinimumMinutesAheadToBookRide").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setPriorityRank(Integer.parseInt(subNode.getProperty("MinimumMinutesAheadToChangeRide").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setServiceType(subNode.getProperty("WebsiteAddress").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setSourceSystem(subNode.getProperty("UserProfileIntegrationMethod").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setPhoneNumberReservations(subNode.getProperty("PhoneNumberReservations").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setSequence(Integer.parseInt(subNode.getProperty("ContactUsOption").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setExtraCharge(Integer.parseInt(subNode.getProperty("MaximumLocationsAllowedPerUser").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setDiscountAmount(Integer.parseInt(subNode.getProperty("MaximumPaymentMethodsAllowedPerUser").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setStopCount(Integer.parseInt(subNode.getProperty("LocateMyDriverOption").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setAddressGeocodeOption(Integer.parseInt(subNode.getProperty("AddressGeocodeOption").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setSeatCount(Integer.parseInt(subNode.getProperty("FindACarOption").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setRateDisplayOption(Integer.parseInt(subNode.getProperty("RateDisplayOption").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setPriceTier(Integer.parseInt(subNode.getProperty("FlightInfoInputOption").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setPriceTier(Integer.parseInt(subNode.getProperty("FlightInfoInputOption").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            try {
                bookingDetails.setDriverNote(subNode.getProperty("BookingPickupTimeUnderThresholdMessage").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }

            // Driver Field Name
            try {
                bookingDetails.setDriverFieldName(subNode.getProperty("DriverFieldName").toString().replace(AppUtils.anyTypeMarker, ""));
                AppUtils.locateMyDriverTitle = "Locate My " + bookingDetails.getDriverFieldName();
            } catch (Exception e) {
            }
            // Find A Car Vehicle Display Method
            try {
                bookingDetails.setEtaMinutes(Integer.parseInt(subNode.getProperty("FindACarVehicleDisplayMethod").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            // Find A Car Set Preferred Vehicle
            try {
                bookingDetails.setScheduled(Boolean.parseBoolean(subNode.getProperty("FindACarSetPreferredVehicle").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            // Provider Ride Fields Name
            try {
                bookingDetails.setProviderRideFieldsName(subNode.getProperty("ProviderRideFieldsName").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            // Authorized Wait Field Active Option
            try {
                bookingDetails.setServiceTier(Integer.parseInt(subNode.getProperty("AuthorizedWaitFieldActiveOption").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            // Authorized Wait Field Name
            try {
                bookingDetails.setPickupAddress(subNode.getProperty("AuthorizedWaitFieldName").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            // Authorized Wait Field Help Text
            try {
                bookingDetails.setDropoffAddress(subNode.getProperty("AuthorizedWaitFieldHelpText").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            // Authorized Wait Field Type
            try {
                bookingDetails.setWaypointCount(Integer.parseInt(subNode.getProperty("AuthorizedWaitFieldType").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            // Can Edit PRF Values Option
            try {
                bookingDetails.setCanEditRideFieldValuesOption(Integer.parseInt(subNode.getProperty("CanEditPRFValuesOption").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            // Location Geo Type As Directed Enabled
            try {
                bookingDetails.setAutoAssign(Boolean.parseBoolean(subNode.getProperty("LocationGeoTypeAsDirectedEnabled").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            // Location Geo Type As Directed Text
            try {
                bookingDetails.setRideOption(subNode.getProperty("LocationGeoTypeAsDirectedText").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            // Provider Specified Airports
            try
            {
                bookingDetails.setCancelable(Boolean.parseBoolean(subNode.getProperty("ProviderSpecifiedAirports").toString().replace(AppUtils.anyTypeMarker, "")));
            }
            catch (Exception err)
            {
                AppUtils.logException(err);
            }
            // Provider Specified Airlines
            try
            {
                bookingDetails.setPaid(Boolean.parseBoolean(subNode.getProperty("ProviderSpecifiedAirlines").toString().replace(AppUtils.anyTypeMarker, "")));
            }
            catch (Exception err)
            {
                AppUtils.logException(err);
            }
            // Google Places API Key
            try
            {
                bookingDetails.setMapsApiKey(subNode.getProperty("GooglePlacesApiKey").toString().replace(AppUtils.anyTypeMarker, ""));
                ApiKeys.googlePlacesApiKey = bookingDetails.getMapsApiKey();
            }
            catch (Exception err)
            {
                AppUtils.logException(err);
            }
            // Meet Point Field Active Option
            try{bookingDetails.setDiscountPercent(Integer.parseInt(subNode.getProperty("MeetPointFieldActiveOption").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}
            // Pickup DateTime Input Option
            try{bookingDetails.setPickupDateTimeInputOption(Integer.parseInt(subNode.getProperty("PickupDateTimeInputOption").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}
            // Vehicle Type Input Option
            try{bookingDetails.setSurgeLevel(Integer.parseInt(subNode.getProperty("VehicleTypeInputOption").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}
            // Number Of Passengers Field Active Option
            try{bookingDetails.setWaitingMinutes(Integer.parseInt(subNode.getProperty("NumberOfPassengersFieldActiveOption").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}
            // Number Of Passengers Field Name
            try{bookingDetails.setStartTime(subNode.getProperty("NumberOfPassengersFieldName").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}
            // Number Of Passengers Field Help Text
            try{bookingDetails.setEndTime(subNode.getProperty("NumberOfPassengersFieldHelpText").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}
            // Number Of Passengers Field Type
            try{bookingDetails.setReservedSeats(Integer.parseInt(subNode.getProperty("NumberOfPassengersFieldType").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}
            // General Notes Field Active Option
            try{bookingDetails.setCancelFee(Integer.parseInt(subNode.getProperty("GeneralNotesFieldActiveOption").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}
            // Google Distance Matrix API Key
            try
            {
                bookingDetails.setDistanceMatrixApiKey(subNode.getProperty("GoogleDistanceMatrixApiKey").toString().replace(AppUtils.anyTypeMarker, ""));
                ApiKeys.googleDistanceMatrixApiKey = bookingDetails.getDistanceMatrixApiKey();
            }
            catch (Exception err) {}
            // Google Geocoding API Key
            try
            {
                bookingDetails.setGeocodingApiKey(subNode.getProperty("GoogleGeocodingApiKey").toString().replace(AppUtils.anyTypeMarker, ""));
                ApiKeys.googleGeocodingApiKey = bookingDetails.getGeocodingApiKey();
            }
            catch (Exception err) {}

            // Recent Locations Option
            try{bookingDetails.setRouteId(Integer.parseInt(subNode.getProperty("RecentLocationsOption").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}
            // Get Rate Multiple Vehicle Types Option
            try{bookingDetails.setMode(Integer.parseInt(subNode.getProperty("GetRateMultipleVehicleTypesOption").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}

            // Flight Info WebService URL
            try{bookingDetails.setNearestCity(subNode.getProperty("FlightInfoWebServiceUrl").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}
            // Flight Info WebService Username
            try{bookingDetails.setHubName(subNode.getProperty("FlightInfoWebServiceUsername").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}
            // Flight Info WebService Password
            try{bookingDetails.setBookingNote(subNode.getProperty("FlightInfoWebServicePassword").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

            // Distance Display Unit Option
            try{bookingDetails.setDistanceUnit(Integer.parseInt(subNode.getProperty("DistanceDisplayUnitOption").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}

            // Pricing Method Flat Text Long
            try{bookingDetails.defaultRideType = subNode.getProperty("PricingMethodFlatTextLong").toString().replace(AppUtils.anyTypeMarker, "");} catch (Exception e) {}

            // Pricing Method Flat Text Short
            try{bookingDetails.defaultRideCode = subNode.getProperty("PricingMethodFlatTextShort").toString().replace(AppUtils.anyTypeMarker, "");} catch (Exception e) {}
            // Vehicle Type By Service Area Option
            try{bookingDetails.defaultRideRank = Integer.parseInt(subNode.getProperty("VehicleTypeByServiceAreaOption").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}
            // Service Area Required Message
            try{bookingDetails.defaultRideNote = subNode.getProperty("ServiceAreaRequiredMessage").toString().replace(AppUtils.anyTypeMarker, "");} catch (Exception e) {}
            // Hourly Disclaimer
            try{bookingDetails.hourlyDisclaimer = subNode.getProperty("HourlyDisclaimer").toString().replace(AppUtils.anyTypeMarker, "");} catch (Exception e) {}
            // Transfer Disclaimer
            try{bookingDetails.transferDisclaimer = subNode.getProperty("TransferDisclaimer").toString().replace(AppUtils.anyTypeMarker, "");} catch (Exception e) {}

            // Health Survey Settings
            try
            {
                HealthSurveySettings hssData = new HealthSurveySettings();
                SoapObject hss = (SoapObject) subNode.getProperty("HealthSurveySettings");

                // Alert Option
                try{hssData.alertOption = Integer.parseInt(hss.getProperty("AlertOption").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                // Feature Option
                try{hssData.featureOption = Integer.parseInt(hss.getProperty("FeatureOption").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                // Alert Text
                try{hssData.alertText = hss.getProperty("AlertText").toString().replace(AppUtils.anyTypeMarker, "");} catch (Exception e) {}

                // Survey Title
                try{hssData.surveyTitle = hss.getProperty("SurveyTitle").toString().replace(AppUtils.anyTypeMarker, "");} catch (Exception e) {}

                // Offer Preview
                try{hssData.offerPreview = Boolean.parseBoolean(hss.getProperty("OfferPreview").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                // Individual Questions
                ArrayList<SurveyQuestion> questions = new ArrayList<SurveyQuestion>();
                try
                {
                    SoapObject questionNode = (SoapObject) hss.getProperty("Questions");
                    for (int i=0, ii=questionNode.getPropertyCount(); i < ii; i++)
                    {
                        SurveyQuestion sqData = new SurveyQuestion();

                        SoapObject qn = (SoapObject) questionNode.getPropertyAt(i);

                        // UniqueId
                        try{sqData.uniqueId = qn.getProperty("UniqueId").toString().replace(AppUtils.anyTypeMarker, "");} catch (Exception e) {}

                        // Code
                        try{sqData.code = qn.getProperty("Code").toString().replace(AppUtils.anyTypeMarker, "");} catch (Exception e) {}

                        // Text
                        try{sqData.text = qn.getProperty("Text").toString().replace(AppUtils.anyTypeMarker, "");} catch (Exception e) {}

                        // Answer To Book
                        try{sqData.answerToBook = Integer.parseInt(qn.getProperty("AnswerToBook").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                        questions.add(sqData);
                    }
                    hssData.questions = questions;
                }
                catch (Exception err)
                {
                    AppUtils.logException(err);
                }
                bookingDetails.setSurveySettings(hssData);

            }
            catch (Exception err)
            {
            }

            // Shuttle Share Settings
            ShuttleOffer shareData = new ShuttleOffer();
            try
            {
                SoapObject shuttleShareNode = (SoapObject) subNode.getProperty("ShuttleShareSettings");

                // Shuttle Share Feature Option
                shareData.setSeatCount(Integer.parseInt(shuttleShareNode.getProperty("ShuttleShareFeatureOption").toString().replace(AppUtils.anyTypeMarker, "")));

                // Vehicle Type List Section Title
                shareData.setServiceName(shuttleShareNode.getProperty("VehicleTypeListSectionTitle").toString().replace(AppUtils.anyTypeMarker, ""));

                // Shuttle Share Ports
                ArrayList<Airport> pList = new ArrayList<Airport>();
                try {pList = readAirports((SoapObject) shuttleShareNode.getProperty("ShuttleSharePorts"));} catch (Exception e) {}
                shareData.setTrips(pList);
            }
            catch (Exception err)
            {
                AppUtils.logException(err);
            }
            bookingDetails.setShuttleOffer(shareData);

            // Auto Logout Settings
            AutoLogoutSettings alsData = new AutoLogoutSettings();
            // Note that we need to handle the case where this setting is not available.
            try
            {
                SoapObject autoLogoutNode = (SoapObject) subNode.getProperty("AutoLogoutSettings");

                alsData.sessionIdleMaximumMinutes = Integer.parseInt(autoLogoutNode.getProperty("sessionIdleMaximumMinutes").toString().replace(AppUtils.anyTypeMarker, ""));

                alsData.countdownSeconds = Integer.parseInt(autoLogoutNode.getProperty("autoLogoutCountdownSeconds").toString().replace(AppUtils.anyTypeMarker, ""));

                if (!autoLogoutNode.getProperty("autoLogoutWarningText").toString().replace(AppUtils.anyTypeMarker, "").isEmpty())
                {
                    alsData.message = autoLogoutNode.getProperty("autoLogoutWarningText").toString().replace(AppUtils.anyTypeMarker, "");
                }

                if (!autoLogoutNode.getProperty("stillWorkingButtonText").toString().replace(AppUtils.anyTypeMarker, "").isEmpty())
                {
                    alsData.stillWorkingText = autoLogoutNode.getProperty("stillWorkingButtonText").toString().replace(AppUtils.anyTypeMarker, "");
                }

                if (!autoLogoutNode.getProperty("logoutButtonText").toString().replace(AppUtils.anyTypeMarker, "").isEmpty())
                {
                    alsData.logoutText = autoLogoutNode.getProperty("logoutButtonText").toString().replace(AppUtils.anyTypeMarker, "");
                }

                // If the warning text has not been specified, use the generic default as below.
                if (alsData.message.isEmpty())
                {
                    alsData.message = "There's been no activity for " + alsData.sessionIdleMaximumMinutes + " minutes.\nTo stay signed in, tap " + alsData.stillWorkingText + ".\nTo end the session right now, tap " + alsData.logoutText + ".";
                }
            }
            catch (Exception err)
            {
                AppUtils.logException(err);
            }
            AppUtils.autoLogoutSettings = alsData;
            bookingDetails.autoLogoutSettings = alsData;

            // Ride Review Settings
            ReviewSummary rrsData = new ReviewSummary();
            try
            {
                SoapObject rideReviewNode = (SoapObject) subNode.getProperty("RideReviewSettings");

                rrsData.setCount(Integer.parseInt(rideReviewNode.getProperty("RideReviewOption").toString().replace(AppUtils.anyTypeMarker, "")));
                rrsData.setNotes(rideReviewNode.getProperty("MainTitle").toString().replace(AppUtils.anyTypeMarker, ""));
                rrsData.setTitle(rideReviewNode.getProperty("ButtonTitle").toString().replace(AppUtils.anyTypeMarker, ""));


                // Ride Review Design Sections
                ArrayList<ContactCard> sections = new ArrayList<ContactCard>();
                try
                {
                    SoapObject secNode = (SoapObject) rideReviewNode.getProperty("RideReviewDesignSections");
                    for (int i=0, ii=secNode.getPropertyCount(); i < ii; i++)
                    {
                        ContactCard secData = new ContactCard();

                        SoapObject sn = (SoapObject) secNode.getPropertyAt(i);

                        try{secData.setName(sn.getProperty("Id").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}
                        try{secData.setAddress(sn.getProperty("Title").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                        // Ride Review Design Rows
                        ArrayList<RideReviewRow> rows = new ArrayList<RideReviewRow>();
                        try
                        {
                            SoapObject rowNode = (SoapObject) sn.getProperty("Rows");
                            for (int j=0, jj=rowNode.getPropertyCount(); j < jj; j++)
                            {
                                RideReviewRow rowData = new RideReviewRow();
                                SoapObject rw = (SoapObject) rowNode.getPropertyAt(j);

                                try{ rowData.setId(rw.getProperty("Id").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}
                                try{ rowData.setTitle(rw.getProperty("Title").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}
                                rows.add(rowData);
                            }

                            secData.setAttachments(rows);
                        }
                        catch (Exception err)
                        {
                            AppUtils.logException(err);
                        }
                        sections.add(secData);
                    }
                }
                catch (Exception err)
                {
                    AppUtils.reportException(err);
                }
                rrsData.setItems(sections);
                bookingDetails.setReviewSettings(rrsData);
            }
            catch (Exception err)
            {
                AppUtils.logException(err);
            }


            // Provider Default Location
            try
            {
                double dblLatitude  = 0.0d;
                double dblLongitude = 0.0d;

                SoapObject defaultLocationNode = (SoapObject) subNode.getProperty("ProviderDefaultLocation");

                try{dblLatitude     = Double.parseDouble (defaultLocationNode.getProperty("Latitude").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}
                try{dblLongitude    = Double.parseDouble (defaultLocationNode.getProperty("Longitude").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                bookingDetails.setDefaultLocation(new GeoPoint (dblLatitude, dblLongitude));
            }
            catch (Exception err)
            {
            }

            // Payment Method Configs
            {
                ArrayList<VehicleOption> pCfgs = new ArrayList<VehicleOption>();
                bookingDetails.setVehicleOptions(pCfgs);

                SoapObject pCfgsNode = (SoapObject) subNode.getProperty("PaymentMethodConfigs");
                for (int i=0, ii=pCfgsNode.getPropertyCount(); i < ii; i++)
                {
                    VehicleOption pData = new VehicleOption();

                    SoapObject pCfg = (SoapObject) pCfgsNode.getPropertyAt(i);

                    // PaymentMethodType
                    try{pData.setType(Integer.parseInt(pCfg.getProperty("PaymentMethodType").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}

                    // Description
                    try{pData.setName(pCfg.getProperty("Description").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                    // IsCreditCard
                    try{pData.setCreditCard(Boolean.parseBoolean(pCfg.getProperty("IsCreditCard").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}

                    // ThisUserCanSelect
                    try{pData.setSelectable(Boolean.parseBoolean(pCfg.getProperty("ThisUserCanSelect").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}

                    // DefaultOrder
                    try{pData.setDefaultOrder(Integer.parseInt(pCfg.getProperty("DefaultOrder").toString().replace(AppUtils.anyTypeMarker, "")));} catch (Exception e) {}

                    pCfgs.add(pData);
                }

                // Keep a reference to the list in the root BookingDetails object.
                bookingDetails.setVehicleOptions(pCfgs);
            }

            // Vehicle Type Configs
            {
                ArrayList<SessionData> vCfgs = new ArrayList<SessionData>();
                bookingDetails.setVehicleTypes(vCfgs);

                SoapObject vCfgsNode = (SoapObject) subNode.getProperty("VehicleTypes");
                for (int i=0, ii=vCfgsNode.getPropertyCount(); i < ii; i++)
                {
                    SessionData vData = new SessionData();

                    SoapObject vCfg = (SoapObject) vCfgsNode.getPropertyAt(i);

                    // VehicleTypeId
                    try{vData.setVehicleTypeId(vCfg.getProperty("VehicleTypeId").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                    // VehicleTypeDescription
                    try{vData.setDescription(vCfg.getProperty("VehicleTypeDescription").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                    // VehicleTypeDetails
                    try{vData.setDetails(vCfg.getProperty("VehicleTypeDetails").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                    // DisplayOrder
                    try{vData.displayOrder = Integer.parseInt(vCfg.getProperty("DisplayOrder").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                    // IsDefault
                    try{vData.isDefault = Boolean.parseBoolean(vCfg.getProperty("IsDefault").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                    // FareInfoHtml
                    try{vData.fareInfoHtml = vCfg.getProperty("FareInfoHtml").toString().replace(AppUtils.anyTypeMarker, "");} catch (Exception e) {}

                    // MaximumPassengers
                    try{vData.maxPassengers = Integer.parseInt(vCfg.getProperty("MaximumPassengers").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                    // MaximumLuggage
                    try{vData.maxLuggage = Integer.parseInt(vCfg.getProperty("MaximumLuggage").toString().replace(AppUtils.anyTypeMarker, ""));} catch (Exception e) {}

                    // VehicleImageBytes
                    try{vData.imageBytes = Base64.decode(vCfg.getProperty("VehicleImageBytes").toString().replace(AppUtils.anyTypeMarker, ""), Base64.DEFAULT);} catch (Exception e) {}

                    vCfgs.add(vData);
                }

                // Keep a reference to the list in the root BookingDetails object.
                bookingDetails.setVehicleTypes(vCfgs);
            }

            // Provider Ride Fields
            {
                ArrayList<ProviderInfo2> fields = new ArrayList<ProviderInfo2>();
                SoapObject fieldsNode = (SoapObject) subNode.getProperty("ProviderRideFields");
                bookingDetails.setProviderRideFields(fields);

                try{fields     =    parseCustomFields(fieldsNode);
                    bookingDetails.setProviderRideFields(fields);} catch (Exception e) {
                    AppUtils.logException(e);
                }
                bookingDetails.setProviderRideFields(fields);
            }

        } catch (Exception e) {
        }

        profileSection.setProfile(bookingDetails);

        return profileSection;
    }

    // Turns service reply nodes into app model objects.
    public PayloadSection parseLoginResponse(SoapObject soapObject) {
        PayloadSection responseObj = new PayloadSection();
        int resultCode = Integer.parseInt(soapObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        responseObj.setResultCode(resultCode);
        String resultDescription = soapObject.getProperty("ResultDescription").toString().replace(AppUtils.anyTypeMarker, "");
        responseObj.setResultDescription(resultDescription);
        FlightResponse obj = new FlightResponse();
        responseObj.setPayload(obj);

        try {
            SoapObject p = (SoapObject) soapObject.getProperty("userInfo");

            try {
                obj.setEmail(p.getProperty("emailAddress").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            try {
                obj.setFirstName(p.getProperty("firstName").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            try {
                obj.setLastName(p.getProperty("lastName").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            try {
                obj.setDevicePhoneNumber(p.getProperty("devicePhoneNumber").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            try {
                obj.setUserPhoneNumber(p.getProperty("userPhoneNumber").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            try {
                obj.setLastUpdated(p.getProperty("defaultProviderId").toString().replace(AppUtils.anyTypeMarker, ""));
            } catch (Exception e) {
            }
            try {
                obj.setCanLoginWithoutPin(Boolean.parseBoolean(p.getProperty("canLoginWithoutPin").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }
            try {
                obj.setShowRecentLocations(Boolean.parseBoolean(p.getProperty("showRecentLocations").toString().replace(AppUtils.anyTypeMarker, "")));
            } catch (Exception e) {
            }

            try {
                obj.nearestAirports = readAirports((SoapObject) p.getProperty("nearestAirports"));
            } catch (Exception ex) {
                AppUtils.logException(ex);
            }

            obj.setProviderRideFields(parseCustomFields((SoapObject) p.getProperty("providerRideFields")));

        } catch (Exception e) {
        }
        responseObj.setPayload(obj);
        return responseObj;


    }

    public QuoteResult parseBrandResponse(SoapObject soapObject) {
        QuoteResult obj = new QuoteResult();

        int resultCode = Integer.parseInt(soapObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        obj.setResultCode(resultCode);

        String resultDescription = soapObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, "");
        obj.setResultDescription(resultDescription);
        ArrayList<Object> rates = new ArrayList<>();

        SoapObject brandnode = (SoapObject) soapObject.getProperty("brandEntity");

        SelectedAccount acc = readEntity(brandnode);

        obj.quote = AppUtils.brandEntity;

        return obj;
    }

    public ContentItem parseDriverStatus(SoapObject soapObject) {
        ContentItem result = new ContentItem();

        int resultCode = Integer.parseInt(soapObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        result.setResultCode(resultCode);

        String resultDescription = soapObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, "");
        result.setResultDescription(resultDescription);

        try {
            String ResStatus = soapObject.getProperty("ResStatus").toString().replace(AppUtils.anyTypeMarker, "");
            result.setTitle(ResStatus);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String DriverNo = soapObject.getProperty("DriverNo").toString().replace(AppUtils.anyTypeMarker, "");
            result.setSubtitle(DriverNo);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String VehicleNo = soapObject.getProperty("VehicleNo").toString().replace(AppUtils.anyTypeMarker, "");
            result.setDescription(VehicleNo);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String DriverFirstName = soapObject.getProperty("DriverFirstName").toString().replace(AppUtils.anyTypeMarker, "");
            result.setIconUrl(DriverFirstName);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String DriverLastName = soapObject.getProperty("DriverLastName").toString().replace(AppUtils.anyTypeMarker, "");
            result.setLinkUrl(DriverLastName);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String DriverPhoneNo = soapObject.getProperty("DriverPhoneNo").toString().replace(AppUtils.anyTypeMarker, "");
            result.setImageUrl(DriverPhoneNo);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String EtaToPickup = soapObject.getProperty("EtaToPickup").toString().replace(AppUtils.anyTypeMarker, "");
            result.setBadge(EtaToPickup);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        GeoPoint geoPoint = new GeoPoint();

        try {
            SoapObject vnode = (SoapObject) soapObject.getProperty("VehicleCoordinate");

            String Latitude = vnode.getProperty("Latitude").toString().replace(AppUtils.anyTypeMarker, "");
            double latval = Double.parseDouble(Latitude);
            geoPoint.setLatitude(latval);
            String Longitude = vnode.getProperty("Longitude").toString().replace(AppUtils.anyTypeMarker, "");
            double lngval = Double.parseDouble(Longitude);
            geoPoint.setLongitude(lngval);
            result.setLocation(geoPoint);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String VehicleLocationTimestamp = soapObject.getProperty("VehicleLocationTimestamp").toString().replace(AppUtils.anyTypeMarker, "");
            result.setExpiresAt(AppUtils.parseDate(VehicleLocationTimestamp));
        } catch (Exception e) {
            AppUtils.logException(e);
        }


        try {
            String ResStatusInt = soapObject.getProperty("ResStatusInt").toString().replace(AppUtils.anyTypeMarker, "");
            result.setTitle(ResStatusInt);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String RefreshRateSeconds = soapObject.getProperty("RefreshRateSeconds").toString().replace(AppUtils.anyTypeMarker, "");
            int RefreshRateSecondsInt = Integer.parseInt(RefreshRateSeconds);
            result.setCount(RefreshRateSecondsInt);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String SuppressBlankVehicleMessage = soapObject.getProperty("SuppressBlankVehicleMessage").toString().replace(AppUtils.anyTypeMarker, "");
            boolean SuppressBlankVehicleMessageBool = Boolean.parseBoolean(SuppressBlankVehicleMessage);
            result.setFeatured(SuppressBlankVehicleMessageBool);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String SuppressBlankDriverMessage = soapObject.getProperty("SuppressBlankDriverMessage").toString().replace(AppUtils.anyTypeMarker, "");
            boolean SuppressBlankDriverMessageBool = Boolean.parseBoolean(SuppressBlankDriverMessage);
            result.setHidden(SuppressBlankDriverMessageBool);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String activityIndicatorMessage = soapObject.getProperty("activityIndicatorMessage").toString().replace(AppUtils.anyTypeMarker, "");
            result.setTag(activityIndicatorMessage);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String offerToCancelRide = soapObject.getProperty("offerToCancelRide").toString().replace(AppUtils.anyTypeMarker, "");
            boolean offerToCancelRideBool = Boolean.parseBoolean(offerToCancelRide);
            result.pinned = offerToCancelRideBool;
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String cancelRidePromptText = soapObject.getProperty("cancelRidePromptText").toString().replace(AppUtils.anyTypeMarker, "");
            result.caption = cancelRidePromptText;
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String VehiclePlateNo = soapObject.getProperty("VehiclePlateNo").toString().replace(AppUtils.anyTypeMarker, "");
            result.note = VehiclePlateNo;
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String VehicleSpeedMetersPerSecond = soapObject.getProperty("VehicleSpeedMetersPerSecond").toString().replace(AppUtils.anyTypeMarker, "");
            int VehicleSpeedMetersPerSecondInt = Integer.parseInt(VehicleSpeedMetersPerSecond);
            result.rank = VehicleSpeedMetersPerSecondInt;
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String VehicleCourseDegrees = soapObject.getProperty("VehicleCourseDegrees").toString().replace(AppUtils.anyTypeMarker, "");
            int VehicleCourseDegreesInt = Integer.parseInt(VehicleCourseDegrees);
            result.pageCount = VehicleCourseDegreesInt;
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String DriverPhotoIsAvailable = soapObject.getProperty("DriverPhotoIsAvailable").toString().replace(AppUtils.anyTypeMarker, "");
            boolean DriverPhotoIsAvailableBool = Boolean.parseBoolean(DriverPhotoIsAvailable);
            result.archived = DriverPhotoIsAvailableBool;
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String VehicleLocationTimestampUtc = soapObject.getProperty("VehicleLocationTimestampUtc").toString().replace(AppUtils.anyTypeMarker, "");
            result.createdAt = AppUtils.parseDate(VehicleLocationTimestampUtc);
        } catch (Exception e) {
            AppUtils.logException(e);
        }


        return result;
    }


    // "Home" and "Work" always come first; placeholders are made when the reply has none.
    public LocationList parseSavedLocations(SoapObject soapObject) {
        LocationList route = new LocationList();

        int resultCode = Integer.parseInt(soapObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        route.setResultCode(resultCode);

        String resultDescription = soapObject.getProperty("ResultDescription").toString().replace(AppUtils.anyTypeMarker, "");
        route.setResultDescription(resultDescription);
        ArrayList<TravelLocation> locations = new ArrayList<TravelLocation>();
        route.setLocations(locations);


        SoapObject locationsNode = (SoapObject) soapObject.getProperty("Locations");
        int item_size = locationsNode.getPropertyCount();
        TravelLocation workLoc = null;
        TravelLocation homeLoc = null;
        for (int i = 0; i < item_size; i++) {
            TravelLocation loc = AppUtils.createEmptyLocation();
            loc = readLocation((SoapObject) locationsNode.getPropertyAt(i));
            if (loc.getLabel().equals("Home"))
                homeLoc = loc;
            else if (loc.getLabel().equals("Work")) {
                workLoc = loc;
            } else
                locations.add(loc);
        }
        if (workLoc == null) {
            workLoc = AppUtils.createEmptyLocation();
            workLoc.setLabel("Work");
        }
        if (homeLoc == null) {
            homeLoc = AppUtils.createEmptyLocation();
            homeLoc.setLabel("Home");
        }

        locations.add(0, workLoc);
        locations.add(0, homeLoc);

        AppUtils.savedLocations = route;
        return route;
    }


    public EntryListSection parseAirlines(SoapObject soapObject) {
        EntryListSection obj = new EntryListSection();
        int resultCode = Integer.parseInt(soapObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        obj.setResultCode(resultCode);
        String resultDescription = soapObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, "");
        obj.setResultDescription(resultDescription);
        ArrayList<Airline> airlines = new ArrayList<Airline>();
        try {
            SoapObject airlinesNode = (SoapObject) soapObject.getProperty("AirlinesList");
            int item_size = airlinesNode.getPropertyCount();
            for (int i = 0; i < item_size; i++) {
                Airline airline = new Airline();
                SoapObject p = (SoapObject) airlinesNode.getPropertyAt(i);
                try {
                    airline.setCode(p.getProperty("AirlineCodeIATA").toString().replace(AppUtils.anyTypeMarker, ""));
                } catch (Exception e) {
                }
                try {
                    airline.setName(p.getProperty("AirlineName").toString().replace(AppUtils.anyTypeMarker, ""));
                } catch (Exception e) {
                }
                airlines.add(airline);
            }
            obj.setEntries(airlines);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        obj.setEntries(airlines);

        return obj;

    }

    public PaymentMethodsResponse parsePaymentMethods2(SoapObject soapObject) {
        PaymentMethodsResponse responseObj = new PaymentMethodsResponse();
        int resultCode = Integer.parseInt(soapObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        responseObj.setResultCode(resultCode);
        String resultDescription = soapObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, "");
        responseObj.setResultDescription(resultDescription);
        ArrayList<PaymentMethod> paymentMethods = new ArrayList<PaymentMethod>();
        responseObj.setPaymentMethods(paymentMethods);

        SoapObject methods = (SoapObject) soapObject.getProperty("UserPaymentMethods");
        try {
            paymentMethods = parsePaymentMethods(methods);
            responseObj.setPaymentMethods(paymentMethods);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        AppUtils.cards = paymentMethods;
        return responseObj;

    }


    public LocationList parseLocationList(SoapObject soapObject) {
        LocationList res = new LocationList();
        int resultCode = Integer.parseInt(soapObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        res.setResultCode(resultCode);
        String resultDescription = soapObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, "");
        res.setResultDescription(resultDescription);

        try {
            SoapObject locationsNode = (SoapObject) soapObject.getProperty("Locations");
            int item_size = locationsNode.getPropertyCount();
            ArrayList<TravelLocation> routePoints = new ArrayList<TravelLocation>();

            for (int i = 0; i < item_size; i++) {
                TravelLocation loc = AppUtils.createEmptyLocation();
                SoapObject routePoint = (SoapObject) locationsNode.getPropertyAt(i);
                loc = readLocation(routePoint);
                routePoints.add(loc);
            }
            res.setLocations(routePoints);
        } catch (Exception e) {

        }
        return res;

    }

    public RateList parseVehicles2(SoapObject soapObject) {
        RateList responseObj = new RateList();
        int resultCode = Integer.parseInt(soapObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        responseObj.setResultCode(resultCode);
        String resultDescription = soapObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, "");
        responseObj.setResultDescription(resultDescription);

        ArrayList<TrackedPoint> trackedPoints = new ArrayList<TrackedPoint>();
        responseObj.setRates(trackedPoints);

        try {
            SoapObject methods = (SoapObject) soapObject.getProperty("Vehicles");
            responseObj.setRates(parseVehicles(methods));
        } catch (Exception e) {
            AppUtils.logException(e);
            responseObj.setRates(trackedPoints);
        }


        return responseObj;

    }

    public ItemGroup parseMeetPoints(SoapObject soapObject) {
        ItemGroup res = new ItemGroup();

        try {
            String defaultMeetPointCode = soapObject.getProperty("DefaultMeetPointCode").toString().replace(AppUtils.anyTypeMarker, "");
            res.setTitle(defaultMeetPointCode);
        } catch (Exception e) {
        }


        try {
            SoapObject meetPointsNode = (SoapObject) soapObject.getProperty("MeetPointsList");
            ArrayList<KeyValuePair> items = new ArrayList<KeyValuePair>();
            int item_size = meetPointsNode.getPropertyCount();

            for (int i = 0; i < item_size; i++) {

                KeyValuePair item = new KeyValuePair();
                SoapObject meetPointNode = (SoapObject) meetPointsNode.getPropertyAt(i);

                try {
                    String Key = meetPointNode.getProperty("Code").toString().replace(AppUtils.anyTypeMarker, "");
                    item.setKey(Key);
                } catch (Exception e) {
                }

                try {
                    String Value = meetPointNode.getProperty("Description").toString().replace(AppUtils.anyTypeMarker, "");
                    item.setValue(Value);
                } catch (Exception e) {
                }

                items.add(item);
            }

            res.setItems(items);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return res;
    }


    public ChoiceSection parseSessionResponse(SoapObject soapObject) {
        ChoiceSection obj = new ChoiceSection();
        int resultCode = Integer.parseInt(soapObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        obj.setResultCode(resultCode);
        String resultDescription = soapObject.getProperty("ResultDescription").toString().replace(AppUtils.anyTypeMarker, "");
        obj.setResultDescription(resultDescription);
        ArrayList<ProviderInfo> profiles = new ArrayList<ProviderInfo>();
        obj.setChoices(profiles);

        try {
            String sessionToken = soapObject.getProperty("sessionToken").toString().replace(AppUtils.anyTypeMarker, "");
            obj.setSessionToken(sessionToken);
        } catch (Exception e) {
        }
        try {
            String loggedInAsGuest = soapObject.getProperty("loggedInAsGuest").toString().replace(AppUtils.anyTypeMarker, "");
            boolean loggedInAsGuestBool = Boolean.parseBoolean(loggedInAsGuest);
            obj.setLoggedInAsGuest(loggedInAsGuestBool);
        } catch (Exception e) {
        }
        try {
            String profileType = soapObject.getProperty("profileType").toString().replace(AppUtils.anyTypeMarker, "");
            int profileTypeInt = Integer.parseInt(profileType);
            obj.setProfileType(profileTypeInt);
        } catch (Exception e) {
        }
        try {
            String bookerId = soapObject.getProperty("bookerId").toString().replace(AppUtils.anyTypeMarker, "");
            obj.setBookerId(bookerId);
        } catch (Exception e) {
        }

        try {
            String passwordChangeRequired = soapObject.getProperty("passwordChangeRequired").toString().replace(AppUtils.anyTypeMarker, "");
            boolean passwordChangeRequiredBool = Boolean.parseBoolean(passwordChangeRequired);
            obj.setPasswordChangeRequired(passwordChangeRequiredBool);
        } catch (Exception e) {
        }

        try {
            SoapObject linkedProfilesNode = (SoapObject) soapObject.getProperty("linkedProfiles");
            int item_size = linkedProfilesNode.getPropertyCount();
            for (int i = 0; i < item_size; i++) {
                ProviderInfo profile = new ProviderInfo();

                SoapObject p = (SoapObject) linkedProfilesNode.getPropertyAt(i);
                try {
                    String name = p.getProperty("profileId").toString().replace(AppUtils.anyTypeMarker, "");
                    profile.setName(name);
                } catch (Exception e) {
                }
                try {
                    String replyText = p.getProperty("firstName").toString().replace(AppUtils.anyTypeMarker, "");
                    profile.setStreet(replyText);
                } catch (Exception e) {
                }
                try {
                    String lastName = p.getProperty("lastName").toString().replace(AppUtils.anyTypeMarker, "");
                    profile.setCity(lastName);
                } catch (Exception e) {
                }
                try {
                    String emailAddress = p.getProperty("emailAddress").toString().replace(AppUtils.anyTypeMarker, "");
                    profile.setZip(emailAddress);
                } catch (Exception e) {
                }
                try {
                    String locationsAccessLevel = p.getProperty("locationsAccessLevel").toString().replace(AppUtils.anyTypeMarker, "");
                    int locationsAccessLevelInt = Integer.parseInt(locationsAccessLevel);
                    profile.setCount(locationsAccessLevelInt);
                } catch (Exception e) {
                }
                try {
                    String billingAccessLevel = p.getProperty("billingAccessLevel").toString().replace(AppUtils.anyTypeMarker, "");
                    int billingAccessLevelInt = Integer.parseInt(billingAccessLevel);
                    profile.setRating(billingAccessLevelInt);
                } catch (Exception e) {
                }
                profiles.add(profile);

            }
            obj.setChoices(profiles);
        } catch (Exception e) {
            AppUtils.logException(e);
        }


        try {
            SoapObject brandnode = (SoapObject) soapObject.getProperty("brandEntity");
            obj.detail = readEntity(brandnode);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            String hourlyDisclaimer = soapObject.getProperty("hourlyDisclaimer").toString().replace(AppUtils.anyTypeMarker, "");
            obj.setHourlyDisclaimer(hourlyDisclaimer);
        } catch (Exception e) {
        }

        try {
            String transferDisclaimer = soapObject.getProperty("transferDisclaimer").toString().replace(AppUtils.anyTypeMarker, "");
            obj.setTransferDisclaimer(transferDisclaimer);
        } catch (Exception e) {
        }


        return obj;

    }

    // Turns the reservation service's responses into result models.
    public BaseResponse parseResult(String data, String element) {

        BaseResponse result = createResult(element);

        Document doc;
        NodeList nodes;
        Node node;
        Node firstChild;

        if (data == null) {
            result.setCode(-1000);
            result.setLabel(ErrorMessages.getMessage(-1000));
            return result;
        }
        try {
            InputStream targetStream = new ByteArrayInputStream(data.getBytes(StandardCharsets.UTF_8));
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            try {
                dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
                // Feature not supported by this parser
            }
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.parse(targetStream);
            Element docElement = doc.getDocumentElement();
            nodes = docElement.getElementsByTagName(element);
            int x = 0;
            String label;

            while (x < nodes.getLength()) {
                Element responseElem = (Element) nodes.item(x);

                int code = -999;
                Node codeNode = responseElem.getElementsByTagName("ResultCode").item((0));
                if (codeNode != null && (node = codeNode.getFirstChild()) != null) {
                    code = Integer.parseInt(node.getNodeValue());
                }

                result.setCode(code);
                if (code != 999 && code != 998 && code != -300 && code != -9 && code != 0) {

                    node = responseElem.getElementsByTagName("ResultDescription").item((0));
                    if (code == -100 && element.equals("GetRateResult")) {
                        parseRateQuoteXml(responseElem, result);
                    }
                    if (node != null) {
                        firstChild = node.getFirstChild();
                        if (firstChild != null) {
                            label = firstChild.getNodeValue();
                        } else {
                            label = ErrorMessages.getMessage(code);
                        }
                        result.setLabel(label);
                    }
                    x++;
                    continue;
                }

                try {
                    Node labelNode = responseElem.getElementsByTagName("ResultDescription").item((0));
                    if (labelNode != null) {
                        firstChild = labelNode.getFirstChild();
                        if (firstChild != null) {
                            firstChild = labelNode.getFirstChild();
                            label = firstChild.getNodeValue();
                        } else {
                            label = ErrorMessages.getMessage(code);
                        }
                        result.setLabel(label);
                    }
                } catch (Exception ignored) {

                }
                // Parse Single Objects
                if (element.equals("UserLoginWithDeviceId2Result") ||
                        element.equals("UserLoginWithDeviceIdProfileChoiceResult") ||
                        element.equals("UserLoginWithDeviceIdCheckProfileResult") ||
                        element.equals("UserLoginWithDeviceIdCheckProfile2Result") ||
                        element.equals("UserLoginWithEmailAddress2Result") ||
                        element.equals("UserLoginWithEmailAddressCheckProfileResult") ||
                        element.equals("UserLoginWithEmailAddressCheckProfile2Result") ||
                        element.equals("UserLoginWithEmailAddressProfileChoiceResult") ||
                        element.equals("UserLoginAsNewUser2Result") ||
                        element.equals("UserLoginAsNewUserCheckProfileResult") ||
                        element.equals("UserLoginAsNewUserCheckProfile2Result") ||
                        element.equals("UserLoginAsNewUserProfileChoiceResponse")) {
                    parseLoginResult(responseElem, result);

                }

                if (element.equals("UserLogoutResult") ||
                        element.equals("UpdateUserInfo2Result") ||
                        element.equals("UpdateUserPassword2Result") ||
                        element.equals("ResetUserPasswordResult") ||
                        element.equals("InsertUserLocationResult") ||
                        element.equals("InsertUserPaymentMethodResult") ||
                        element.equals("DeleteUserLocation2Result") ||
                        element.equals("DeleteUserPaymentMethod2Result") ||
                        element.equals("UpdateUserPaymentMethod2Result") ||
                        element.equals("UpdateUserLocation3Result")) {
                    // Already Parsed
                }

                if (element.equals("RequestRideReceipt2Result")) {
                    // Ignore
                }

                if (element.equals("GetUserInfo2Result")) {
                    readProfile(responseElem, result);
                }
                if (element.equals("GetDriverPhotoResult")) {
                    readDriver(responseElem, result);
                }
                if (element.equals("GetUserLocationsAllResult")) {
                    readSavedLocations(responseElem, result);
                }
                if (element.equals("GetRidesListResult")) {
                    fillProviderRideSummaries(responseElem, result);
                }
                if (element.equals("GetSessionProviderInfoForTokenResult")) {
                    parseProvider(responseElem, result);
                }
                if (element.equals("GetRegistrationRequirementsResult")) {
                    parseLoginSettings(responseElem, result);
                }
                if (element.equals("GetUserPaymentMethodsAllResult")) {
                    readPaymentMethods(responseElem, result);
                }
                // Parse Single Objects and Arrays
                if (element.equals("GetRateResult")) {
                    parseRateQuoteXml(responseElem, result);
                }
                if (element.equals("GetRateMultipleVehicleTypesResult")) {
                    fillVehicleTypes(responseElem, result);
                }
                if (element.equals("BookRideResult")) {
                    readRateQuote(responseElem, result);
                }
                if (element.equals("GetActiveRideStatusResult")) {
                    readVehicleStatus(responseElem, result);
                }
                if (element.equals("GetRideFinalActionsResult")) {
                    fillGratuityPrompt(responseElem, result);
                }
                if (element.equals("GetRideDetailsResult")) {
                    fillReservation(responseElem, result);
                }
                if (element.equals("GetUpcomingRideDetailResult")) {
                    readUpcomingRide(responseElem, result);
                }
                if (element.equals("CancelRideResult")) {
                    fillCancellationReservation(responseElem, result);
                }
                if (element.equals("ChangeRideResult")) {
                    readEstimate(responseElem, result);
                }
                if (element.equals("GetAirlinesListResult")) {
                    readAirlines(responseElem, result);
                }
                if (element.equals("GetAirportsListResult")) {
                    readAirports(responseElem, result);
                }
                if (element.equals("GetEntityResult")) {
                    readBrand(responseElem, result);
                }
                if (element.equals("GetMeetPointsListResult")) {
                    parseMeetPoints(responseElem, result);
                }
                if (element.equals("GWPlaceAutocompleteResult")) {
                    parsePredictions(responseElem, result);
                }
                if (element.equals("GetUserRideFieldPickList2Result")) {
                    readPickList(responseElem, result);
                }
                if (element.equals("GetVehiclesNearLocationResult")) {
                    parseVehicles(responseElem, result);
                }
                if (element.equals("GetUserRecentLocationsResult")) {
                    readLocations(responseElem, result);
                }
                if (element.equals("GetLinkedProfileDetailResponse")) {
                    parseLinkedProfile(responseElem, result);
                }
                x++;
            }

        } catch (ParserConfigurationException | SAXException | IOException ignored) {
        }
        return result;
    }

    public FlightListItem parseProviderRide(SoapObject rootObj) {
        FlightListItem result = new FlightListItem();
        result.setCode(Integer.parseInt(rootObj.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, "")));
        result.setLabel(rootObj.getProperty("ResultDescription").toString().replace(AppUtils.anyTypeMarker, ""));

        try {
            SoapObject obj = (SoapObject) rootObj.getProperty("providerRideDetails");
            FlightInfo item = parseRide(obj);
            result.setFlight(item);
        } catch (Exception e) {
            AppUtils.reportException(e);
        }
        return result;
    }

    public SettingsSection parseActiveRide(SoapObject rootObj) {
        SettingsSection result = new SettingsSection();
        result.setCode(Integer.parseInt(rootObj.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, "")));
        result.setLabel(rootObj.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));

        try {
            result.setName(rootObj.getProperty("providerResNo").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ignored) {
        }
        try {
            result.setVersion(Integer.parseInt(rootObj.getProperty("activeRideCount").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ignored) {
        }

        try {
            SoapObject obj = (SoapObject) rootObj.getProperty("ride");
            FlightInfo item = parseRide(obj);
            result.setRide(item);
        } catch (Exception e) {
            AppUtils.reportException(e);
        }
        return result;
    }

    public CountModel parsePaymentMethodResult(SoapObject soapObject) {

        CountModel result = new CountModel();
        result.setCode(Integer.parseInt(soapObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, "")));
        result.setLabel(soapObject.getProperty("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        try {
            result.setCount(Integer.parseInt(soapObject.getProperty("newUserPaymentMethodId").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ignored) {
        }
        return result;
    }

    public ListEntry parsePlace(SoapObject object) {
        ListEntry result = new ListEntry();
        try {
            result.description = object.getProperty("placeDescription").toString().replace(AppUtils.anyTypeMarker, "");
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        try {
            result.placeId = object.getProperty("googlePlaceID").toString().replace(AppUtils.anyTypeMarker, "");
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        try {
            result.distance = Integer.parseInt(object.getProperty("distanceMeters").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        try {
            result.airport = readAirport((SoapObject) object.getProperty("airport"));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return result;
    }
}
