package app.booking.xml;

import android.annotation.SuppressLint;
import airport.Airport;
import app.model.BaseResponse;
import app.model.FlightResponse;
import app.model.GeoPoint;
import app.model.PayloadSection;
import app.model.ProviderInfo2;
import app.model.QuoteResult;
import app.model.TripSearchCriteria;
import app.model.TripSearchRequest;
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

// Turns ride estimate, profile and brand elements of the reservation XML into response objects.
@SuppressLint("LongLogTag")
public class ReservationXmlParser {

    private void readBrand(Element root, BaseResponse baseResponse) {
        QuoteResult quoteResult = (QuoteResult) baseResponse;
        Element entityEl = (Element) root.getElementsByTagName("brandEntity").item(0);
        parseEntityXml(entityEl);
        quoteResult.quote = AppUtils.appConfig;
    }

    private void readProfile(Element root, BaseResponse baseResponse) {
        PayloadSection profileResponse = (PayloadSection) baseResponse;
        FlightResponse p = new FlightResponse();
        profileResponse.setResponse(p);

        Node nn = root.getElementsByTagName("emailAddress").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) p.setResultCode(nc.getNodeValue());
        }
        nn = root.getElementsByTagName("firstName").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) p.setResultMessage(nc.getNodeValue());
        }
        nn = root.getElementsByTagName("lastName").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) p.setStatusMessage(nc.getNodeValue());
        }
        nn = root.getElementsByTagName("userPhoneNumber").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) p.setStatusCode(nc.getNodeValue());
        }
        nn = root.getElementsByTagName("canLoginWithoutPin").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) p.setSuccess(Boolean.parseBoolean(nc.getNodeValue()));
        }
        nn = root.getElementsByTagName("showRecentLocations").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) p.setComplete(Boolean.parseBoolean(nc.getNodeValue()));
        }
        nn = root.getElementsByTagName("devicePhoneNumber").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) p.setServerTime(nc.getNodeValue());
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
            p.alerts = airports;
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
            p.setFlights(pRides);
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
            if (nc != null) trip.setCabin(nc.getNodeValue());
        }
        nn = root.getElementsByTagName("DropoffDescription").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) trip.setCarrier(nc.getNodeValue());
        }
        nn = root.getElementsByTagName("TotalCharges").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) trip.setMaxPrice(Double.valueOf(nc.getNodeValue()));
        }
        nn = root.getElementsByTagName("ResStatus").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) trip.setSortKey(nc.getNodeValue());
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
            if (nc != null) trip.setAllowPartial(Boolean.valueOf(nc.getNodeValue()));
        }
        nn = root.getElementsByTagName("IsBilled").item(0);
        if (nn != null) {
            Node nc = nn.getFirstChild();
            if (nc != null) trip.setRoundTrip(Boolean.valueOf(nc.getNodeValue()));
        }
        rideQuoteResponse.setPlace(trip);
    }

}
