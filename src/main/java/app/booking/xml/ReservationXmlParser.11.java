package app.booking.xml;

import android.annotation.SuppressLint;
import android.util.Base64;
import app.entity.Airport;
import app.entity.SelectedAccount;
import app.model.BaseResponse;
import app.model.GeoPoint;
import app.model.KeyValuePair2;
import app.model.Trip;
import app.model.TravelLocation;
import app.model.TripEnvelope;
import app.model.TripSearchCriteria;
import app.model.VehicleList;
import com.tornelix.gw.utils.AppUtils;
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

import p7.l_2;

// Turns XML elements and service response objects into model objects.
@SuppressLint("LongLogTag")
public class ReservationXmlParser
{
    private void readPickList(Element elem, BaseResponse resp) {
        VehicleList pickLists = (VehicleList) resp;
        List<KeyValuePair2> entList = new ArrayList<>();
        pickLists.setVehicles(entList);
        NodeList refList = elem.getElementsByTagName("prfPickListItems");
        Node refNode = refList.item(0);
        if (refNode != null) {
            NodeList nList = refNode.getChildNodes();
            for (int i = 0; i < nList.getLength(); i++) {
                KeyValuePair2 pair = new KeyValuePair2();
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
            AppUtils.selectedAccount = account;
        }
    }

    private SelectedAccount readEntity(l_2 jsonNode) {
        SelectedAccount account = new SelectedAccount();
        try {
            account.entityId = jsonNode.x("EntityId").toString().replace(AppUtils.anyTypeMarker, "");
        } catch (Exception ex) {
        }
        try {
            account.entityName = jsonNode.x("EntityName").toString().replace(AppUtils.anyTypeMarker, "");
        } catch (Exception ex) {
        }
        try {
            account.hasLogo = Boolean.parseBoolean(jsonNode.x("EntityHasLogo").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            account.logoDateTime = AppUtils.parseDate(jsonNode.x("EntityLogoDateTime").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            account.logoImageBytes = Base64.decode(jsonNode.x("EntityLogoImageBytes").toString().replace(AppUtils.anyTypeMarker, ""), Base64.DEFAULT);
        } catch (Exception ex) {
        }
        try {
            account.aboutUrl = jsonNode.x("EntityAboutUrl").toString().replace(AppUtils.anyTypeMarker, "");
        } catch (Exception ex) {
        }
        try {
            account.phoneNumber = jsonNode.x("EntityPhoneNumber").toString().replace(AppUtils.anyTypeMarker, "");
        } catch (Exception ex) {
        }
        AppUtils.selectedAccount = account;
        return account;
    }

    private Airport readAirport(l_2 jsonNode) {
        Airport airport = new Airport();
        try {
            airport.setAirportCode(jsonNode.x("AirportCodeIATA").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            airport.setAirportName(jsonNode.x("AirportName").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            airport.setCity(jsonNode.x("City").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            airport.setStateCode(jsonNode.x("StateCode").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            airport.setStateName(jsonNode.x("StateName").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            airport.setCountryName(jsonNode.x("CountryName").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            airport.setCountryCode(jsonNode.x("CountryCodeISO").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            airport.setDistance(Float.parseFloat(jsonNode.x("distance").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
        }

        GeoPoint coords = new GeoPoint();
        try {
            l_2 temp = (l_2) jsonNode.x("Coordinate");
            coords.setLatitude(Double.parseDouble(temp.x("Latitude").toString().replace(AppUtils.anyTypeMarker, "")));
            coords.setLongitude(Double.parseDouble(temp.x("Longitude").toString().replace(AppUtils.anyTypeMarker, "")));
            airport.setCoordinate(coords);
        } catch (Exception ex) {}
        return airport;
    }

    private ArrayList<Airport> readAirports(l_2 jsonNode) {
        ArrayList<Airport> airports = new ArrayList<>();
        int ct = jsonNode.a();
        for (int i = 0; i < ct; i++) {
            Airport tempItem = new Airport();
            tempItem = readAirport((l_2) jsonNode.f(i));
            airports.add(tempItem);
        }
        return airports;
    }

    private TravelLocation readLocation(l_2 jsonNode) {
        TravelLocation myLocation = new TravelLocation();
        try {
            myLocation.setLabel(jsonNode.x("LocationLabel").toString()
                    .replace(AppUtils.anyTypeMarker, "").replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setGeoType(Integer.parseInt(jsonNode.x("LocationGeoType").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
        }
        try {
            myLocation.setLandmarkName(jsonNode.x("LandmarkName").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setBuildingNumber(jsonNode.x("BuildingNumber").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setStreetName(jsonNode.x("StreetName").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setRoomNumber(jsonNode.x("RoomNumber").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setAddressLine2(jsonNode.x("AddressLine2").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setAddressLine3(jsonNode.x("AddressLine3").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setAddressLine4(jsonNode.x("AddressLine4").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setCity(jsonNode.x("City").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setStateProvince(jsonNode.x("StateProvince").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setPostalCode(jsonNode.x("PostalCode").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setCountryCode(jsonNode.x("CountryCode").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setAirportCode(jsonNode.x("AirportCode").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setAirportName(jsonNode.x("AirportName").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setAirlineCode(jsonNode.x("AirlineCode").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setAirlineName(jsonNode.x("AirlineName").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setFlightNumber(jsonNode.x("FlightNumber").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setTrainStationName(jsonNode.x("TrainStationName").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setTrainNumber(jsonNode.x("TrainNumber").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setPhoneNumber(jsonNode.x("PhoneNumber").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            myLocation.setMeetPointCode(jsonNode.x("MeetPointCode").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            if (jsonNode.z("Coordinate")) {
                myLocation.setCoordinate(new GeoPoint());
                l_2 temp = (l_2) jsonNode.x("Coordinate");
                GeoPoint coords = new GeoPoint();
                coords.setLatitude(Double.parseDouble(temp.x("Latitude").toString().replace(AppUtils.anyTypeMarker, "")));
                coords.setLongitude(Double.parseDouble(temp.x("Longitude").toString().replace(AppUtils.anyTypeMarker, "")));
                myLocation.setCoordinate(coords);
            }
        } catch (Exception ex) {
        }

        try {
            myLocation.setFlightTimeLocal(AppUtils.parseDate(jsonNode.x("FlightTimeLocal").toString().replace(AppUtils.anyTypeMarker, "").replace("anyType{}", "")));
        } catch (Exception ex) {
        }
        return myLocation;
    }

    public TripSearchCriteria readReservation(l_2 jsonNode) {
        TripSearchCriteria tripDetails = new TripSearchCriteria();
        try {
            tripDetails.setOrigin(jsonNode.x("ResNo").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setDestination(jsonNode.x("FirstName").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setDepartureDate(jsonNode.x("LastName").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setDate(AppUtils.parseDate(jsonNode.x("PickupDateTime").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setCabin(jsonNode.x("PickupDescription").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setCarrier(jsonNode.x("DropoffDescription").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setMaxPrice(Double.parseDouble(jsonNode.x("TotalCharges").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setSortKey(jsonNode.x("ResStatus").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setNonstopOnly(Boolean.parseBoolean(jsonNode.x("CanEdit").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setRefundable(Boolean.parseBoolean(jsonNode.x("CanCancel").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setFlexible(Boolean.parseBoolean(jsonNode.x("CanRequestReceipt").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setLanguage(jsonNode.x("VehicleNo").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setCurrency(jsonNode.x("EtaToPickup").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setIncludeHotel(Boolean.parseBoolean(jsonNode.x("RateAvailable").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setRoundTrip(Boolean.parseBoolean(jsonNode.x("IsBilled").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setAllowPartial(Boolean.parseBoolean(jsonNode.x("CanLocateMyDriver").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setPassengerCount(Integer.parseInt(jsonNode.x("ResStatusInt").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setNote(jsonNode.x("CurrencyCode").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setComment(jsonNode.x("CurrencySymbol").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            tripDetails.setMode(jsonNode.x("ResType").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        return tripDetails;
    }

    public Trip readRateResult(l_2 jsonNode) {
        Trip trip = new Trip();
        try {
            trip.setCode(Integer.parseInt(jsonNode.x("ResultCode").toString().replace(AppUtils.anyTypeMarker, "")));
            trip.setLabel(jsonNode.x("ResultCode").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            trip.setPickupAddress(jsonNode.x("currencyCode").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            trip.setLatitude(Double.parseDouble(jsonNode.x("estimatedTotalCharge").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            trip.setLongitude(Double.parseDouble(jsonNode.x("estimatedRatePerHour").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            trip.setSeatCount(Integer.parseInt(jsonNode.x("hourlyRideMinimumMinutes").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            trip.setVehicleType(jsonNode.x("rateDisclaimers").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            trip.setFare(Double.parseDouble(jsonNode.x("charges_FlatRate").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            trip.setDriverName(jsonNode.x("rateNoAvailableMessage").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            trip.setDropoffAddress(jsonNode.x("currencySymbol").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            trip.setUrgent(Boolean.parseBoolean(jsonNode.x("disableBooking").toString().replace(AppUtils.anyTypeMarker, "")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            trip.setNote(jsonNode.x("zeroRateMessage").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        try {
            trip.setThresholdMinutes(parseReservationCounts((l_2) jsonNode.x("thresholdMinutes")));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        return trip;
    }

    public TripEnvelope readShuttleResult(l_2 jsonNode) {
        TripEnvelope envelope = new TripEnvelope();
        new ArrayList<>();
        try {
            envelope.active = Boolean.parseBoolean(jsonNode.x("isShuttleShareRide").toString().replace(AppUtils.anyTypeMarker, ""));
        } catch (Exception ex) {
        }
        try {
            envelope.status = jsonNode.x("vehicleTypeRequested").toString().replace(AppUtils.anyTypeMarker, "");
        } catch (Exception ex) {
        }
        try {
            envelope.trip = readRateResult((l_2) jsonNode.x("getRateResult"));
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        return envelope;
    }
}
