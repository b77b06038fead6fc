package app.booking.xml;

import android.annotation.SuppressLint;
import app.model.LocationList;
import app.model.BaseResponse;
import app.model.TravelLocation;
import app.model.GeoPoint;
import app.model.EntryListSection;
import app.model.AirportList;
import app.model.SavedLocationsResult;
import app.model.PaymentMethodsResponse;
import model.PaymentMethod;
import aviation.Airline;
import aviation.Airport;
import com.tornelix.gw.utils.AppUtils;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

// Reads saved locations, airlines, payment methods, airports and locations
// from XML elements into their model objects.
@SuppressLint("LongLogTag")
public class ReservationXmlParser {

    private void readSavedLocations(Element elDocument, BaseResponse response) {
        SavedLocationsResult trModel = (SavedLocationsResult) response; //locations
        List<TravelLocation> LocationList = new ArrayList<TravelLocation>();
        trModel.setLocations(LocationList);

        NodeList nodes = elDocument.getElementsByTagName("Location");

        TravelLocation homeLocation = null;
        TravelLocation workLocation = null;

        for (int i = 0; i < nodes.getLength(); i++) {
            TravelLocation l = AppUtils.createEmptyBooking();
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
                LocationList.add(l);
            }
        }

        // if home empty, add empty, else add home
        // if work empty, add empty, else add work
        if (workLocation == null) {
            workLocation = AppUtils.createEmptyBooking();
            workLocation.setLabel("Work");
        }

        if (homeLocation == null) {
            homeLocation = AppUtils.createEmptyBooking();
            homeLocation.setLabel("Home");
        }

        LocationList.add(0, workLocation);
        LocationList.add(0, homeLocation);

        AppUtils.savedLocations = trModel;
    }

    private void readAirlines(Element elDocument, BaseResponse response) {
        EntryListSection trModel = (EntryListSection) response; //airlines
        List<Airline> AirlineList = new ArrayList<Airline>();
        trModel.setEntries(AirlineList);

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
                        l.setAirlineCode(firstChild.getNodeValue());
                    }
                }

                tempNode = locElement.getElementsByTagName("AirlineName").item(0);
                if (tempNode != null) {
                    firstChild = tempNode.getFirstChild();
                    if (firstChild != null) {
                        l.setAirlineName(firstChild.getNodeValue());
                    }
                }

                AirlineList.add(l);
            }
        }
    }

    private void readPaymentMethods(Element elDocument, BaseResponse response) {
        PaymentMethodsResponse trModel = (PaymentMethodsResponse) response;
        ArrayList<PaymentMethod> paymentMethods = new ArrayList<PaymentMethod>();
        trModel.setPaymentMethods(paymentMethods);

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
                    item.setPaymentMethodId(Integer.parseInt(firstChild.getNodeValue()));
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
                    item.setPaymentMethodType(Integer.parseInt(firstChild.getNodeValue()));
                }
            }

            //CreditCardNumber
            tempNode = locElement.getElementsByTagName("CreditCardNumber").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    item.setCreditCardNumber(firstChild.getNodeValue());
                }
            }

            //CreditCardHolderName
            tempNode = locElement.getElementsByTagName("CreditCardHolderName").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    item.setCreditCardHolderName(firstChild.getNodeValue());
                }
            }

            //CreditCardExpMonth
            tempNode = locElement.getElementsByTagName("CreditCardExpMonth").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    item.setCreditCardExpMonth(Integer.parseInt(firstChild.getNodeValue()));
                }
            }

            //CreditCardExpYear
            tempNode = locElement.getElementsByTagName("CreditCardExpYear").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    item.setCreditCardExpYear(Integer.parseInt(firstChild.getNodeValue()));
                }
            }

            //CreditCardType
            tempNode = locElement.getElementsByTagName("CreditCardType").item(0);
            if (tempNode != null) {
                firstChild = tempNode.getFirstChild();
                if (firstChild != null) {
                    item.setCreditCardType(firstChild.getNodeValue());
                }
            }

            //CreditCardPostalCode
            try {
                tempNode = locElement.getElementsByTagName("CreditCardPostalCode").item(0);
                if (tempNode != null) {
                    firstChild = tempNode.getFirstChild();
                    if (firstChild != null) {
                        item.setCreditCardPostalCode(firstChild.getNodeValue());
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
        AirportList trModel = (AirportList) response;
        List<Airport> airportList = new ArrayList<Airport>();
        trModel.setAirports(airportList);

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
                        l.setAirportCode(firstChild.getNodeValue());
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
                        l.setCountryCodeIso(firstChild.getNodeValue());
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
        LocationList trModel = (LocationList) response;
        List<TravelLocation> locationsList = new ArrayList<TravelLocation>();
        trModel.setLocations(locationsList);

        NodeList nodes = elDocument.getElementsByTagName("Location");
        for (int i = 0; i < nodes.getLength(); i++) {
            TravelLocation l = AppUtils.createEmptyBooking();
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
}
