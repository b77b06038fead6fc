package app.booking.xml;

import android.annotation.SuppressLint;
import app.model.BaseResponse;
import app.model.FieldEntry;
import app.model.GeoPoint;
import app.model.RideDetails;
import app.model.SettingsSection;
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

    // Reads the XML of a single ride and fills the settings section and its ride details
    // from the pickup, dropoff, stop, passenger, payment and charge elements it finds.
    private void parseRide(Element itemElement, BaseResponse baseResponse) {
        SettingsSection settingsSection = (SettingsSection) baseResponse;
        RideDetails rideDetails = new RideDetails();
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
                rideDetails.setDescription(orderNode.getNodeValue());
            }
        }

        TravelLocation pickup = AppUtils.createEmptyBooking();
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
        rideDetails.setOrigin(pickup);

        TravelLocation dropoff = AppUtils.createEmptyBooking();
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
        rideDetails.setDestination(dropoff);


        ArrayList<TravelLocation> stops = new ArrayList<TravelLocation>();
        orderList = itemElement.getElementsByTagName("Stops");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            NodeList stopList = orderNode.getChildNodes();
            orderNode = stopList.item(0);
            int i = 0;
            while (orderNode != null) {
                TravelLocation stop = AppUtils.createEmptyBooking();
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
        rideDetails.setSegments(stops);


        orderList = itemElement.getElementsByTagName("IsShuttleShareRide");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setSelected(Boolean.parseBoolean(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("NumberOfAdults");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setPageIndex(Integer.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("NumberOfChildren");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setRetryCount(Integer.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("NumberOfBags");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setPendingCount(Integer.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("MeetGreetRequested");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setOffset(Integer.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("CanGetRideFinalActions");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setEnabled(Boolean.parseBoolean(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("PricingMethod");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setPriority(Integer.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("HourlyRideMinutesRequested");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setAdultCount(Integer.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("NumberOfPassengers");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setInfantCount(Integer.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("PaymentMethod");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setChildCount(Integer.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("AccountNo");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setFlightCode(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("DeptNo");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setAirlineName(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("PassengerFirstName");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setFlightNumber(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("PassengerLastName");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setAirlineCode(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("PassengerPhoneNo");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setAircraftType(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("PassengerEmailAddress");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setLabel(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("CreditCardNo");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setDepartureTime(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("CreditCardHolderName");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setArrivalTime(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("CreditCardExpMonth");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setPassengerCount(Integer.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("CreditCardExpYear");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setSeatCount(Integer.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("CreditCardSecurityCode");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setGate(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("CreditCardType");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setBookedCount(CreditCardTypes.fromValue(orderNode.getNodeValue()));
            }
        }
        try {
            orderList = itemElement.getElementsByTagName("CreditCardPostalCode");
            orderNode = orderList.item(0);
            if (orderNode != null) {
                orderNode = orderNode.getFirstChild();
                if (orderNode != null) {
                    rideDetails.setArrivalName(orderNode.getNodeValue());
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
                    rideDetails.setStatusCode(orderNode.getNodeValue());
                }
            }
        } catch (Exception ex) {
        }
        orderList = itemElement.getElementsByTagName("UserComments");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setStatusText(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("CurrencyCode");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setBaggage(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("EstimatedTotalCharge");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setBasePrice(Double.parseDouble(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("EstimatedRatePerHour");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setTaxAmount(Double.parseDouble(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("Charges_FlatRate");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setTotalPrice(Double.parseDouble(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("Charges_Parking");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setDiscount(Double.parseDouble(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("Charges_Tolls");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setServiceFee(Double.parseDouble(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("Charges_AirportFee");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setInsuranceFee(Double.parseDouble(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("Charges_Taxes");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setFuelSurcharge(Double.parseDouble(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("Charges_GratuityPercent");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setAirportTax(Double.parseDouble(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("Charges_Gratuity");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setOtherCharges(Double.parseDouble(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("PricingMethod");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setPriority(Integer.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("ResStatus");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setBoardingTime(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("CanEditRide");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setActive(Boolean.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("CanCancelRide");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setDelayed(Boolean.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("CanRequestReceipt");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setDiverted(Boolean.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("CanLocateMyDriver");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setCancelled(Boolean.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("VehicleNo");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setTerminalText(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("EtaToPickup");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setGateSource(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("RateAvailable");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setCharter(Boolean.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("IsBilled");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setRescheduled(Boolean.valueOf(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("RateDisclaimers");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setRemarks(orderNode.getNodeValue());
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
                rideDetails.setChangeCount(Integer.parseInt(orderNode.getNodeValue()));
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
        rideDetails.setStops(additionalFields);

        orderList = itemElement.getElementsByTagName("SelectedPassengerMode");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setLegIndex(Integer.parseInt(orderNode.getNodeValue()));
            }
        }
        orderList = itemElement.getElementsByTagName("SelectedPassengerProfileId");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setDepartureName(orderNode.getNodeValue());
            }
        }
        orderList = itemElement.getElementsByTagName("ResStatusInt");
        orderNode = orderList.item(0);
        if (orderNode != null) {
            orderNode = orderNode.getFirstChild();
            if (orderNode != null) {
                rideDetails.setDelayMinutes(Integer.parseInt(orderNode.getNodeValue()));
            }
        }
    }

}
