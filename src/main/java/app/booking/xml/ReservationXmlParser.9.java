package app.booking.xml;

import android.annotation.SuppressLint;
import app.model.BaseResponse;
import app.model.FieldEntry;
import app.model.FlightListItem;
import app.model.FlightInfo;
import app.model.GeoPoint;
import app.model.TravelLocation;
import app.payment.CreditCardTypes;
import com.tornelix.gw.utils.AppUtils;

import com.google.android.gms.maps.model.LatLng;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@SuppressLint("LongLogTag")
public class ReservationXmlParser {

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
                flightInfo.setDescription(child.getNodeValue());
            }
        }

        TravelLocation travelLocation = AppUtils.createEmptyBooking();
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
        flightInfo.setOrigin(travelLocation);

        TravelLocation dropoffLocation = AppUtils.createEmptyBooking();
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
        flightInfo.setDestination(dropoffLocation);

        ArrayList<TravelLocation> stopList = new ArrayList<TravelLocation>();
        Node stops = element.getElementsByTagName("Stops").item(0);
        if (stops != null) {
            NodeList nodeList = stops.getChildNodes();
            int i = 0;
            Node itemNode;
            while ((itemNode = nodeList.item(i++)) != null) {
                TravelLocation stopLocation = AppUtils.createEmptyBooking();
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
        flightInfo.setSegments(stopList);

        Node shuttleShareRide = element.getElementsByTagName("IsShuttleShareRide").item(0);
        if (shuttleShareRide != null) {
            Node child = shuttleShareRide.getFirstChild();
            if (child != null) {
                flightInfo.setSelected(Boolean.parseBoolean(child.getNodeValue()));
            }
        }

        Node numberOfAdults = element.getElementsByTagName("NumberOfAdults").item(0);
        if (numberOfAdults != null) {
            Node child = numberOfAdults.getFirstChild();
            if (child != null) {
                flightInfo.setPageIndex(Integer.valueOf(child.getNodeValue()));
            }
        }

        Node numberOfChildren= element.getElementsByTagName("NumberOfChildren").item(0);
        if (numberOfChildren!= null) {
            Node child = numberOfChildren.getFirstChild();
            if (child != null) {
                flightInfo.setRetryCount(Integer.valueOf(child.getNodeValue()));
            }
        }

        Node numberOfBags= element.getElementsByTagName("NumberOfBags").item(0);
        if (numberOfBags != null) {
            Node child = numberOfBags.getFirstChild();
            if (child != null) {
                flightInfo.setPendingCount(Integer.valueOf(child.getNodeValue()));
            }
        }

        Node meetGreetRequested = element.getElementsByTagName("MeetGreetRequested").item(0);
        if (meetGreetRequested != null) {
            Node child = meetGreetRequested.getFirstChild();
            if (child != null) {
                flightInfo.setOffset(Integer.valueOf(child.getNodeValue()));
            }
        }

        Node canGetRideFinalActions = element.getElementsByTagName("CanGetRideFinalActions").item(0);
        if (canGetRideFinalActions != null) {
            Node child = canGetRideFinalActions.getFirstChild();
            if (child != null) {
                flightInfo.setEnabled(Boolean.parseBoolean(child.getNodeValue()));
            }
        }

        Node pricingMethod = element.getElementsByTagName("PricingMethod").item(0);
        if (pricingMethod != null) {
            Node child = pricingMethod.getFirstChild();
            if (child != null) {
                flightInfo.setPriority(Integer.valueOf(child.getNodeValue()));
            }
        }

        Node hourlyRideMinutesRequested = element.getElementsByTagName("HourlyRideMinutesRequested").item(0);
        if (hourlyRideMinutesRequested != null) {
            Node child = hourlyRideMinutesRequested.getFirstChild();
            if (child != null) {
                flightInfo.setAdultCount(Integer.valueOf(child.getNodeValue()));
            }
        }

        Node numberOfPassengers= element.getElementsByTagName("NumberOfPassengers").item(0);
        if (numberOfPassengers != null) {
            Node child = numberOfPassengers.getFirstChild();
            if (child != null) {
                flightInfo.setInfantCount(Integer.valueOf(child.getNodeValue()));
            }
        }

        Node paymentMethod= element.getElementsByTagName("PaymentMethod").item(0);
        if (paymentMethod != null) {
            Node child = paymentMethod.getFirstChild();
            if (child != null) {
                flightInfo.setChildCount(Integer.valueOf(child.getNodeValue()));
            }
        }

        Node accountNo= element.getElementsByTagName("AccountNo").item(0);
        if (accountNo != null) {
            Node child = accountNo.getFirstChild();
            if (child != null) {
                flightInfo.setFlightCode(child.getNodeValue());
            }
        }

        Node deptNo= element.getElementsByTagName("DeptNo").item(0);
        if (deptNo != null) {
            Node child = deptNo.getFirstChild();
            if (child != null) {
                flightInfo.setAirlineName(child.getNodeValue());
            }
        }

        Node passengerFirstName = element.getElementsByTagName("PassengerFirstName").item(0);
        if (passengerFirstName != null) {
            Node child = passengerFirstName.getFirstChild();
            if (child != null) {
                flightInfo.setFlightNumber(child.getNodeValue());
            }
        }

        Node passengerLastName = element.getElementsByTagName("PassengerLastName").item(0);
        if (passengerLastName != null) {
            Node child = passengerLastName.getFirstChild();
            if (child!= null) {
                flightInfo.setAirlineCode(child.getNodeValue());
            }
        }

        Node passengerPhoneNo= element.getElementsByTagName("PassengerPhoneNo").item(0);
        if (passengerPhoneNo!= null) {
            Node child = passengerPhoneNo.getFirstChild();
            if (child!= null) {
                flightInfo.setAircraftType(child.getNodeValue());
            }
        }

        Node passengerEmailAddress = element.getElementsByTagName("PassengerEmailAddress").item(0);
        if (passengerEmailAddress != null) {
            Node child = passengerEmailAddress.getFirstChild();
            if (child != null) {
                flightInfo.setLabel(child.getNodeValue());
            }
        }

        Node creditCardNo= element.getElementsByTagName("CreditCardNo").item(0);
        if (creditCardNo != null) {
            Node child = creditCardNo.getFirstChild();
            if (child != null) {
                flightInfo.setDepartureTime(child.getNodeValue());
            }
        }

        Node creditCardHolderName = element.getElementsByTagName("CreditCardHolderName").item(0);
        if (creditCardHolderName != null) {
            Node child = creditCardHolderName.getFirstChild();
            if (child != null) {
                flightInfo.setArrivalTime(child.getNodeValue());
            }
        }

        Node creditCardExpMonth = element.getElementsByTagName("CreditCardExpMonth").item(0);
        if (creditCardExpMonth != null) {
            Node child = creditCardExpMonth.getFirstChild();
            if (child != null) {
                flightInfo.setPassengerCount(Integer.valueOf(child.getNodeValue()));
            }
        }

        Node creditCardExpYear = element.getElementsByTagName("CreditCardExpYear").item(0);
        if (creditCardExpYear != null) {
            Node child = creditCardExpYear.getFirstChild();
            if (child != null) {
                flightInfo.setSeatCount(Integer.valueOf(child.getNodeValue()));
            }
        }

        Node creditCardSecurityCode = element.getElementsByTagName("CreditCardSecurityCode").item(0);
        if (creditCardSecurityCode != null) {
            Node child = creditCardSecurityCode.getFirstChild();
            if (child != null) {
                flightInfo.setGate(child.getNodeValue());
            }
        }

        Node creditCardType = element.getElementsByTagName("CreditCardType").item(0);
        if (creditCardType != null) {
            Node child = creditCardType.getFirstChild();
            if (child != null) {
                flightInfo.setBookedCount(CreditCardTypes.fromString(child.getNodeValue()));
            }
        }

        try {
            Node resType = element.getElementsByTagName("ResType").item(0);
            if (resType != null) {
                Node child = resType.getFirstChild();
                if (child != null) {
                    flightInfo.setStatusCode(child.getNodeValue());
                }
            }
        } catch (Exception ignored) {}

        try {
            Node creditCardPostalCode = element.getElementsByTagName("CreditCardPostalCode").item(0);
            if (creditCardPostalCode != null) {
                Node child = creditCardPostalCode.getFirstChild();
                if (child != null) {
                    flightInfo.setArrivalName(child.getNodeValue());
                }
            }
        } catch (Exception ignored) {}

        Node userComments= element.getElementsByTagName("UserComments").item(0);
        if (userComments != null) {
            Node child = userComments.getFirstChild();
            if (child != null) {
                flightInfo.setStatusText(child.getNodeValue());
            }
        }

        Node currencyCode= element.getElementsByTagName("CurrencyCode").item(0);
        if (currencyCode != null) {
            Node child = currencyCode.getFirstChild();
            if (child != null) {
                flightInfo.setBaggage(child.getNodeValue());
            }
        }

        Node estimatedTotalCharge = element.getElementsByTagName("EstimatedTotalCharge").item(0);
        if (estimatedTotalCharge != null) {
            Node child = estimatedTotalCharge.getFirstChild();
            if (child != null) {
                flightInfo.setBasePrice(Double.parseDouble(child.getNodeValue()));
            }
        }

        Node estimatedRatePerHour = element.getElementsByTagName("EstimatedRatePerHour").item(0);
        if (estimatedRatePerHour != null) {
            Node child = estimatedRatePerHour.getFirstChild();
            if (child != null) {
                flightInfo.setTaxAmount(Double.parseDouble(child.getNodeValue()));
            }
        }

        Node chargesFlatRate = element.getElementsByTagName("Charges_FlatRate").item(0);
        if (chargesFlatRate != null) {
            Node child = chargesFlatRate.getFirstChild();
            if (child != null) {
                flightInfo.setTotalPrice(Double.parseDouble(child.getNodeValue()));
            }
        }

        Node chargesParking= element.getElementsByTagName("Charges_Parking").item(0);
        if (chargesParking != null) {
            Node child = chargesParking.getFirstChild();
            if (child != null) {
                flightInfo.setDiscount(Double.parseDouble(child.getNodeValue()));
            }
        }

        Node chargesTolls= element.getElementsByTagName("Charges_Tolls").item(0);
        if (chargesTolls != null) {
            Node child = chargesTolls.getFirstChild();
            if (child != null) {
                flightInfo.setServiceFee(Double.parseDouble(child.getNodeValue()));
            }
        }

        Node chargesAirportFee= element.getElementsByTagName("Charges_AirportFee").item(0);
        if (chargesAirportFee != null) {
            Node child = chargesAirportFee.getFirstChild();
            if (child != null) {
                flightInfo.setInsuranceFee(Double.parseDouble(child.getNodeValue()));
            }
        }

        Node chargesTaxes= element.getElementsByTagName("Charges_Taxes").item(0);
        if (chargesTaxes != null) {
            Node child = chargesTaxes.getFirstChild();
            if (child != null) {
                flightInfo.setFuelSurcharge(Double.parseDouble(child.getNodeValue()));
            }
        }

        Node chargesGratuityPercent = element.getElementsByTagName("Charges_GratuityPercent").item(0);
        if (chargesGratuityPercent != null) {
            Node child = chargesGratuityPercent.getFirstChild();
            if (child != null) {
                flightInfo.setAirportTax(Double.parseDouble(child.getNodeValue()));
            }
        }

        Node chargesGratuity= element.getElementsByTagName("Charges_Gratuity").item(0);
        if (chargesGratuity != null) {
            Node child = chargesGratuity.getFirstChild();
            if (child != null) {
                flightInfo.setOtherCharges(Double.parseDouble(child.getNodeValue()));
            }
        }

        Node pricingMethod2 = element.getElementsByTagName("PricingMethod").item(0);
        if (pricingMethod2 != null) {
            Node child = pricingMethod2.getFirstChild();
            if (child != null) {
                flightInfo.setPriority(Integer.valueOf(child.getNodeValue()));
            }
        }


        Node resStatus = element.getElementsByTagName("ResStatus").item(0);
        if (resStatus != null) {
            Node child = resStatus.getFirstChild();
            if (child != null) {
                flightInfo.setBoardingTime(child.getNodeValue());
            }
        }

        Node canEditRide = element.getElementsByTagName("CanEditRide").item(0);
        if (canEditRide != null) {
            Node child = canEditRide.getFirstChild();
            if (child != null) {
                flightInfo.setActive(Boolean.valueOf(child.getNodeValue()));
            }
        }

        Node canCancelRide = element.getElementsByTagName("CanCancelRide").item(0);
        if (canCancelRide != null) {
            Node child = canCancelRide.getFirstChild();
            if (child != null) {
                flightInfo.setDelayed(Boolean.valueOf(child.getNodeValue()));
            }
        }

        Node canRequestReceipt = element.getElementsByTagName("CanRequestReceipt").item(0);
        if (canRequestReceipt != null) {
            Node child = canRequestReceipt.getFirstChild();
            if (child != null) {
                flightInfo.setDiverted(Boolean.valueOf(child.getNodeValue()));
            }
        }

        Node canLocateMyDriver = element.getElementsByTagName("CanLocateMyDriver").item(0);
        if (canLocateMyDriver != null) {
            Node child = canLocateMyDriver.getFirstChild();
            if (child != null) {
                flightInfo.setCancelled(Boolean.valueOf(child.getNodeValue()));
            }
        }

        Node vehicleNo= element.getElementsByTagName("VehicleNo").item(0);
        if (vehicleNo != null) {
            Node child = vehicleNo.getFirstChild();
            if (child != null) {
                flightInfo.setTerminalText(child.getNodeValue());
            }
        }

        Node etaToPickup= element.getElementsByTagName("EtaToPickup").item(0);
        if (etaToPickup != null) {
            Node child = etaToPickup.getFirstChild();
            if (child != null) {
                flightInfo.setGateSource(child.getNodeValue());
            }
        }

        Node rateAvailable = element.getElementsByTagName("RateAvailable").item(0);
        if (rateAvailable != null) {
            Node child = rateAvailable.getFirstChild();
            if (child != null) {
                flightInfo.setCharter(Boolean.valueOf(child.getNodeValue()));
            }
        }

        Node isBilled = element.getElementsByTagName("IsBilled").item(0);
        if (isBilled != null) {
            Node child = isBilled.getFirstChild();
            if (child != null) {
                flightInfo.setRescheduled(Boolean.valueOf(child.getNodeValue()));
            }
        }

        Node rateDisclaimers = element.getElementsByTagName("RateDisclaimers").item(0);
        if (rateDisclaimers != null) {
            Node child = rateDisclaimers.getFirstChild();
            if (child != null) {
                flightInfo.setRemarks(child.getNodeValue());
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
                flightInfo.setChangeCount(Integer.parseInt(child.getNodeValue()));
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
        flightInfo.setStops(fieldEntryList);

        Node selectedPassengerMode = element.getElementsByTagName("SelectedPassengerMode").item(0);
        if (selectedPassengerMode != null) {
            Node child = selectedPassengerMode.getFirstChild();
            if (child != null) {
                flightInfo.setLegIndex(Integer.parseInt(child.getNodeValue()));
            }
        }

        Node selectedPassengerProfileId = element.getElementsByTagName("SelectedPassengerProfileId").item(0);
        if (selectedPassengerProfileId != null) {
            Node child = selectedPassengerProfileId.getFirstChild();
            if (child != null) {
                flightInfo.setDepartureName(child.getNodeValue());
            }
        }

        Node resStatusInt = element.getElementsByTagName("ResStatusInt").item(0);
        if (resStatusInt != null) {
            Node child = resStatusInt.getFirstChild();
            if (child != null) {
                flightInfo.setDelayMinutes(Integer.parseInt(child.getNodeValue()));
            }
        }
    }
}
