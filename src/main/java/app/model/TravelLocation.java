/*
 * Models one trip stop, which may be an address, airport, flight, train or meeting point, and
 * supports two output paths. ksoap2 reads and writes its 24 properties by index through the
 * KvmSerializable methods. toXml hand-builds the same elements as a string, with text escaped by
 * SoapRequestBuilder. formatAddressLine joins the postal parts into one readable line. String
 * fields start as empty strings, so all three work on a fresh instance; coordinate and
 * flightTimeLocal start null, and toXml leaves out their elements while they are null.
 */
package app.model;

import app.booking.xml.SoapRequestBuilder;
import com.tornelix.gw.utils.AppUtils;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

/**
 * Every instance field except tag takes part in both serialization paths. A new field needs a
 * property index and, for toXml, an element in the matching position, because the element names
 * and order in getPropertyInfo match those written by toXml.
 */
public class TravelLocation implements KvmSerializable, Serializable {
    /**
     * The empty-string defaults mean the getters, toXml and formatAddressLine see no nulls unless
     * a setter stores one.
     */
    private String label = "";
    /**
     * Integer code sent as LocationGeoType, and it is 0 until set.
     */
    private int geoType;
    private String landmarkName = "";
    private String buildingNumber = "";
    private String streetName = "";
    private String roomNumber = "";

    /**
     * The extra address lines go through serialization and toXml, but formatAddressLine does not
     * use them.
     */
    private String addressLine2 = "";
    private String addressLine3 = "";
    private String addressLine4 = "";
    private String city = "";
    private String stateProvince = "";

    private String postalCode = "";
    private String countryCode = "";
    /**
     * The airport, airline, flight and train fields are plain text, and nothing here validates or
     * parses them.
     */
    private String airportCode = "";
    private String airportName = "";
    private String airlineCode = "";

    private String airlineName = "";
    private String flightNumber = "";
    private String trainStationName = "";
    private String trainNumber = "";
    private String phoneNumber = "";

    private String meetPointCode = "";
    /**
     * Null means no position, and toXml then leaves out the Coordinate element.
     */
    private GeoPoint coordinate = null;

    /**
     * Null means no flight time, and toXml then leaves out FlightTimeLocal.
     */
    private Date flightTimeLocal = null;
    String tag = "";

    // Joins building, street, city, state and postal code into a single display line.
    public static String formatAddressLine(TravelLocation stop) {
        // The line is built left to right. Each part after the first picks its separator from the
        // part before it: a space after an empty predecessor, otherwise a comma and a space. For
        // building "12", street "Main St", city "Harbor", empty state and postal code "12345", the
        // result is "12 Main St, Harbor 12345".
        String add = "";

        // Each part has its own try block, so a failure such as a null field stored through a
        // setter is logged through AppUtils and the later parts are still tried. Each block also
        // reads the previous field to pick its separator, so a null there makes that block log and
        // add nothing. A null stop fails in every block and yields an empty string.
        try {
            if (!stop.getBuildingNumber().isEmpty())
                add += stop.getBuildingNumber();
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        // The space before the street is added only when a building number exists, so a street on
        // its own gets no leading space.
        try {
            if (!stop.getStreetName().equals("")) {
                if (!stop.getBuildingNumber().equals(""))
                    add += " ";
                add += stop.getStreetName();
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        try {
            // Only the street is checked for the separator. With building "5", no street and city
            // "Harbor", the result is "5 Harbor", not "5, Harbor".
            if (!stop.getCity().equals(""))
                add += (stop.getStreetName().equals("") ? " " : ", ") + stop.getCity();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        try {
            // The state follows the same rule against the city. With street "Oak Rd", empty city
            // and state "ON", the result is "Oak Rd ON".
            if (!stop.getStateProvince().equals(""))
                add += (stop.getCity().equals("") ? " " : ", ") + stop.getStateProvince();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        try {
            // The postal code is joined against the state only, so a missing state gives a plain
            // space, as in the "12345" example above.
            if (!stop.getPostalCode().equals(""))
                add += (stop.getStateProvince().equals("") ? " " : ", ") + stop.getPostalCode();
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        // Removes the leading space left when the first non-empty part is the city, state or
        // postal code, so " Harbor" becomes "Harbor".
        return add.trim();
    }

    public String getStateProvince() {
        return stateProvince;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public String getTrainStationName() {
        return trainStationName;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setAddressLine3(String addressLine3) {
        this.addressLine3 = addressLine3;
    }

    public void setAddressLine4(String addressLine4) {
        this.addressLine4 = addressLine4;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }
    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }
    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }
    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }
    /**
     * formatAddressLine also uses this value to decide whether a space goes before the street
     * name.
     */
    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public void setCity(String city) {
        this.city = city;
    }
    /**
     * Setting null removes the Coordinate element from toXml output.
     */
    public void setCoordinate(GeoPoint coordinate) {
        this.coordinate = coordinate;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
    public void setFlightNumber(String flightNumber) { this.flightNumber = flightNumber; }

    /**
     * Setting null removes the FlightTimeLocal element from toXml output.
     */
    public void setFlightTimeLocal(Date flightTimeLocal) { this.flightTimeLocal = flightTimeLocal; }

    /**
     * Written as LocationLabel, both by toXml and at property index 0.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public void setLandmarkName(String landmarkName) {
        this.landmarkName = landmarkName;
    }
    public void setGeoType(int geoType){this.geoType = geoType;}

    public void setMeetPointCode(String meetPointCode){this.meetPointCode = meetPointCode;}

    public void setPhoneNumber(String phoneNumber){this.phoneNumber = phoneNumber;}

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setStateProvince(String stateProvince) { this.stateProvince = stateProvince; }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }
    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public void setTrainStationName(String trainStationName) {
        this.trainStationName = trainStationName;
    }

    // Builds the location's XML fragment for a SOAP request; text values are escaped.
    public static String toXml(TravelLocation loc) {

        // Built only when a coordinate exists. Latitude and longitude are concatenated as GeoPoint
        // returns them, without escaping.
        String coord = "";
        if (loc.getCoordinate() != null)
            coord = "<Coordinate><Latitude>" + loc.getCoordinate().getLatitude()  +
                "</Latitude><Longitude>" + loc.getCoordinate().getLongitude() + "</Longitude></Coordinate>";
        // Stays empty when no flight time is set, so the concatenation below adds nothing.
        String ftl = "";
        if (loc.flightTimeLocal != null) {
            // A new SimpleDateFormat is made on each call because that class keeps mutable state.
            // Locale.US fixes the digit and calendar output. The pattern has no zone or offset, so
            // the time is formatted in the JVM default time zone.
            SimpleDateFormat soapDateFormat =
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            ftl = "<FlightTimeLocal>" + soapDateFormat.format(loc.flightTimeLocal) + "</FlightTimeLocal>";
        }
        // Elements come out in property-index order from LocationLabel to MeetPointCode, then
        // FlightTimeLocal, then Coordinate. There is no enclosing element, so the caller must wrap
        // the fragment. Only the string values pass through escapeXml, and the geo type is written
        // as its integer text. A null loc throws NullPointerException.
        return  "<LocationLabel>" + SoapRequestBuilder.escapeXml(loc.getLabel()) +
                "</LocationLabel><LocationGeoType>" + loc.getGeoType() + "</LocationGeoType><LandmarkName>" +
                SoapRequestBuilder.escapeXml(loc.getLandmarkName()) +
                "</LandmarkName><BuildingNumber>" + SoapRequestBuilder.escapeXml(loc.getBuildingNumber()) +
                "</BuildingNumber><StreetName>" + SoapRequestBuilder.escapeXml(loc.getStreetName()) +
                "</StreetName><RoomNumber>" + SoapRequestBuilder.escapeXml(loc.getRoomNumber()) +
                "</RoomNumber><AddressLine2>" + SoapRequestBuilder.escapeXml(loc.getAddressLine2()) +
                "</AddressLine2><AddressLine3>" + SoapRequestBuilder.escapeXml(loc.getAddressLine3()) +
                "</AddressLine3><AddressLine4>" + SoapRequestBuilder.escapeXml(loc.getAddressLine4()) +
                "</AddressLine4><City>" + SoapRequestBuilder.escapeXml(loc.getCity()) +
                "</City><StateProvince>" + SoapRequestBuilder.escapeXml(loc.getStateProvince()) +
                "</StateProvince><PostalCode>" + SoapRequestBuilder.escapeXml(loc.getPostalCode()) +
                "</PostalCode><CountryCode>" + SoapRequestBuilder.escapeXml(loc.getCountryCode()) +
                "</CountryCode><AirportCode>" + SoapRequestBuilder.escapeXml(loc.getAirportCode()) +
                "</AirportCode><AirportName>" + SoapRequestBuilder.escapeXml(loc.getAirportName()) +
                "</AirportName><AirlineCode>" + SoapRequestBuilder.escapeXml(loc.getAirlineCode()) +
                "</AirlineCode><AirlineName>" + SoapRequestBuilder.escapeXml(loc.getAirlineName()) +
                "</AirlineName><FlightNumber>" + SoapRequestBuilder.escapeXml(loc.getFlightNumber()) +
                "</FlightNumber><TrainStationName>"+ SoapRequestBuilder.escapeXml(loc.getTrainStationName()) +
                "</TrainStationName><TrainNumber>" + SoapRequestBuilder.escapeXml(loc.getTrainNumber()) +
                "</TrainNumber><PhoneNumber>" + SoapRequestBuilder.escapeXml(loc.getPhoneNumber()) +
                "</PhoneNumber><MeetPointCode>"  + SoapRequestBuilder.escapeXml(loc.getMeetPointCode()) +
                "</MeetPointCode>" + ftl + coord;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public String getAddressLine4() {
        return addressLine4;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public String getAirportCode() {
        return airportCode;
    }

    public String getAirportName() {
        return airportName;
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public String getCity() {
        return city;
    }

    public GeoPoint getCoordinate() {
        return coordinate;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public Date getFlightTimeLocal() {
        return flightTimeLocal;
    }

    public String getLandmarkName() {
        return landmarkName;
    }

    public int getGeoType() {
        return geoType;
    }

    public String getLabel() {
        return label;
    }

    public String getMeetPointCode() {
        return meetPointCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    @Override
    public int getPropertyCount() {
        // Covers indices 0 to 23. Adding a property means raising this count and adding the same
        // index to setProperty, getProperty and getPropertyInfo, plus the matching element to
        // toXml.
        return 24;
    }

    @Override
    public void setProperty(int i, Object o) {
        // Unknown indices are ignored. A null value throws NullPointerException on toString, and
        // index 1 throws NumberFormatException for non-numeric text.
        switch (i) {
            case 0:
                label = o.toString();
                break;
            case 1:
                geoType = Integer.parseInt(o.toString());
                break;
            case 2:
                landmarkName = o.toString();
                break;
            case 3:
                buildingNumber = o.toString();
                break;
            case 4:
                streetName = o.toString();
                break;
            case 5:
                roomNumber = o.toString();
                break;
            case 6:
                addressLine2 = o.toString();
                break;
            case 7:
                addressLine3 = o.toString();
                break;
            case 8:
                addressLine4 = o.toString();
                break;
            case 9:
                city = o.toString();
                break;
            case 10:
                stateProvince = o.toString();
                break;
            case 11:
                postalCode = o.toString();
                break;
            case 12:
                countryCode = o.toString();
                break;
            case 13:
                airportCode = o.toString();
                break;
            case 14:
                airportName = o.toString();
                break;
            case 15:
                airlineCode = o.toString();
                break;
            case 16:
                airlineName = o.toString();
                break;
            case 17:
                flightNumber = o.toString();
                break;
            case 18:
                trainStationName = o.toString();
                break;
            case 19:
                trainNumber = o.toString();
                break;
            case 20:
                phoneNumber = o.toString();
                break;
            case 21:
                meetPointCode = o.toString();
                break;
            case 22:
                // Must already be a GeoPoint, or the cast throws ClassCastException.
                coordinate = (GeoPoint) o;
                break;
            case 23:
                // The incoming text form is converted through AppUtils.parseDate, while
                // getProperty returns the stored Date itself.
                flightTimeLocal = AppUtils.parseDate(o.toString());
                break;
        }
    }

    @Override
    public Object getProperty(int i) {
        switch (i) {
            case 0:
                return label;
            case 1:
                // Returned autoboxed as an Integer.
                return geoType;
            case 2:
                return landmarkName;
            case 3:
                return buildingNumber;
            case 4:
                return streetName;
            case 5:
                return roomNumber;
            case 6:
                return addressLine2;
            case 7:
                return addressLine3;
            case 8:
                return addressLine4;
            case 9:
                return city;
            case 10:
                return stateProvince;
            case 11:
                return postalCode;
            case 12:
                return countryCode;
            case 13:
                return airportCode;
            case 14:
                return airportName;
            case 15:
                return airlineCode;
            case 16:
                return airlineName;
            case 17:
                return flightNumber;
            case 18:
                return trainStationName;
            case 19:
                return trainNumber;
            case 20:
                return phoneNumber;
            case 21:
                return meetPointCode;
            case 22:
                return coordinate;
            case 23:
                return flightTimeLocal;
        }
        // Reached only for an index outside 0 to 23.
        return null;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // These are the capitalized names that toXml also writes, so both paths produce the same
        // tags. The hashtable is never read, and an unknown index leaves propertyInfo unchanged.
        switch (i) {
            case 0:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "LocationLabel";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "LocationGeoType";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "LandmarkName";
                break;
            case 3:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "BuildingNumber";
                break;
            case 4:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "StreetName";
                break;
            case 5:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "RoomNumber";
                break;
            case 6:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "AddressLine2";
                break;
            case 7:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "AddressLine3";
                break;
            case 8:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "AddressLine4";
                break;
            case 9:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "City";
                break;
            case 10:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "StateProvince";
                break;
            case 11:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "PostalCode";
                break;
            case 12:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "CountryCode";
                break;
            case 13:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "AirportCode";
                break;
            case 14:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "AirportName";
                break;
            case 15:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "AirlineCode";
                break;
            case 16:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "AirlineName";
                break;
            case 17:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "FlightNumber";
                break;
            case 18:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "TrainStationName";
                break;
            case 19:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "TrainNumber";
                break;
            case 20:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "PhoneNumber";
                break;
            case 21:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "MeetPointCode";
                break;
            case 22:
                // Typed by class so the coordinate is serialized as a nested complex element.
                propertyInfo.type = GeoPoint.class;
                propertyInfo.name = "Coordinate";
                break;
            case 23:
                // Declared as STRING_CLASS, and setProperty turns the incoming text into a Date.
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "FlightTimeLocal";
                break;
        }
    }
}
