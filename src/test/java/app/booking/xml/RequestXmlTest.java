/*
 * Builds request models and writes them as XML through SoapRequestBuilder.buildBookRide,
 * TravelLocation.toXml and the ksoap KvmSerializable property interface, then checks what a reader
 * of that output gets. The XML is parsed with the platform DOM parser and read by tag name through
 * the parse and text helpers. The tests cover element names, nesting, escaping, number and date
 * formats and property order.
 */
package app.booking.xml;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.w3c.dom.Element;

import app.model.BookRideRequest;
import app.model.FieldEntry;
import app.model.GeoPoint;
import app.model.LocationLoginRequest;
import app.model.LoginRequest;
import app.model.PassengerDetails;
import app.model.RideDetails;
import app.model.TravelLocation;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

// What the server reads from the requests the app builds.
@RunWith(RobolectricTestRunner.class)
public class RequestXmlTest {

    /**
     * Sets only the label, street and city; the rest of the location is left as the model creates
     * it.
     */
    private static TravelLocation location(String label, String street, String city) {
        TravelLocation loc = new TravelLocation();
        loc.setLabel(label);
        loc.setStreetName(street);
        loc.setCity(city);
        return loc;
    }

    /**
     * Encodes as UTF-8 before parsing. Markup left unescaped by the code under test makes this
     * throw, which fails the test.
     */
    private static Element parse(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    }

    /**
     * getElementsByTagName searches all descendants in document order, so index 0 is the first
     * match anywhere below root. A missing tag makes item return null, which throws a
     * NullPointerException here.
     */
    private static String text(Element root, String tag, int index) {
        return root.getElementsByTagName(tag).item(index).getTextContent().trim();
    }

    @Test
    @Config(qualifiers = "ar") // a phone in Arabic: the dates still go out in Latin digits
    public void bookRideEnvelopeCarriesTheRideStopsAndProviderFields() throws Exception {
        RideDetails ride = new RideDetails();
        // Calendar months count from zero, so month 4 is written as 05. The expected text carries
        // no zone offset.
        ride.setPickupDateTime(new GregorianCalendar(2024, 4, 17, 14, 30, 0).getTime());
        ride.setVehicleType("SEDAN");
        ride.setPickup(location("Home", "1 Main St", "Seattle"));
        ride.setDropoff(location("Airport", "Sea-Tac", "SeaTac"));
        ride.setStops(new ArrayList<>(Arrays.asList(location("Stop", "Pike & Pine", "Seattle"))));
        FieldEntry field = new FieldEntry();
        field.setTagName("PO");
        field.setFieldKey("k1");
        // The builder must escape markup characters in a field value, or the parse below fails or
        // reads different text.
        field.setFieldValue("<A&B>");
        ride.setOptions(new ArrayList<>(Arrays.asList(field)));
        ride.setFirstName("Ann \"Jo\"");
        ride.setAdultCount(2);
        ride.setAuthorizedWait(true);
        ride.setAuthorizedWaitMinutes(15);
        BookRideRequest request = new BookRideRequest();
        request.setApiKey("KEY");
        request.setSessionToken("TOKEN");
        request.setBookRideDetails(ride);

        Element envelope = parse(SoapRequestBuilder.buildBookRide(request));

        // The operation element is found by its tag name and checked to declare the service
        // namespace as its default.
        Element op = (Element) envelope.getElementsByTagName("BookRide").item(0);
        assertEquals("TorneLix.iRideServer", op.getAttribute("xmlns"));
        assertEquals("KEY", text(op, "apiKey", 0));
        assertEquals("TOKEN", text(op, "sessionToken", 0));
        assertEquals("2024-05-17T14:30:00", text(op, "pickupDateTimeLocal", 0));
        assertEquals("SEDAN", text(op, "vehicleTypeRequested", 0));
        Element pickup = (Element) op.getElementsByTagName("pickup").item(0);
        assertEquals("1 Main St", text(pickup, "StreetName", 0));
        // Searching inside stops keeps the pick-up's StreetName, which comes first in the
        // document, out of the search.
        Element stops = (Element) op.getElementsByTagName("stops").item(0);
        assertEquals(1, stops.getElementsByTagName("Location").getLength());
        assertEquals("Pike & Pine", text(stops, "StreetName", 0));
        Element prf = (Element) op.getElementsByTagName("PRFValue").item(0);
        assertEquals("PO", text(prf, "TagName", 0));
        assertEquals("<A&B>", text(prf, "FieldValue", 0));
        assertEquals("k1", text(prf, "FieldKey", 0));
        assertEquals("Ann \"Jo\"", text(op, "passengerFirstName", 0));
        // Counts and flags are written as plain decimals and a lowercase true.
        assertEquals("2", text(op, "numberOfAdults", 0));
        assertEquals("true", text(op, "authorizedWait", 0));
        assertEquals("15", text(op, "authorizedWaitMinutes", 0));
    }

    @Test
    @Config(qualifiers = "ar") // a phone in Arabic: the dates still go out in Latin digits
    public void locationXmlEscapesTextAndAddsFlightTimeAndCoordinate() throws Exception {
        TravelLocation loc = location("Tom's <Office>", "5th Ave", "New York");
        loc.setAirlineCode("AS");
        loc.setAirlineName("Alaska Airlines");
        // Month 0 in the calendar becomes 01 in the written time.
        loc.setFlightTimeLocal(new GregorianCalendar(2024, 0, 2, 3, 4, 5).getTime());
        loc.setCoordinate(new GeoPoint(47.5, -122.25));

        // toXml gives sibling elements with no root of their own, so they are wrapped in one
        // before parsing.
        Element root = parse("<l>" + TravelLocation.toXml(loc) + "</l>");

        assertEquals("Tom's <Office>", text(root, "LocationLabel", 0));
        assertEquals("5th Ave", text(root, "StreetName", 0));
        assertEquals("AS", text(root, "AirlineCode", 0));
        assertEquals("Alaska Airlines", text(root, "AirlineName", 0));
        assertEquals("2024-01-02T03:04:05", text(root, "FlightTimeLocal", 0));
        // Doubles are written in their shortest form, 47.5 rather than a padded decimal.
        assertEquals("47.5", text(root, "Latitude", 0));
        assertEquals("-122.25", text(root, "Longitude", 0));
        // getFirstChild and getLastChild also see text nodes. These checks therefore need no
        // whitespace before the first element or after the last, with the label first and the
        // coordinate last.
        assertEquals("LocationLabel", root.getFirstChild().getNodeName());
        assertEquals("Coordinate", root.getLastChild().getNodeName());
    }

    /**
     * Walks the properties by index from 0 to getPropertyCount() - 1, taking each name from a
     * fresh PropertyInfo and each value from getProperty. The list therefore shows both the order
     * and the values ksoap would serialize.
     */
    private static List<String> properties(KvmSerializable holder) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < holder.getPropertyCount(); i++) {
            PropertyInfo info = new PropertyInfo();
            holder.getPropertyInfo(i, new Hashtable(), info);
            out.add(info.name + "=" + holder.getProperty(i));
        }
        return out;
    }

    @Test
    public void requestPropertiesComeInIndexOrder() {
        PassengerDetails user = new PassengerDetails();
        user.setEmailAddress("a@b.c");
        user.setFirstName(" Ann ");
        user.setLastName("Lee");
        user.setUserPhoneNumber("555");
        user.setDefaultProviderId("P1");
        user.setDevicePhoneNumber("556");
        LoginRequest update = new LoginRequest();
        update.setApiKey("KEY");
        update.setSessionToken("TOKEN");
        update.setUserInfo(user);
        update.setClientAppVersion("1.0");
        update.setCanLoginWithoutPin(true);
        update.setShowRecentLocations(false);

        // The userCoreInfo entry is the nested object itself, compared through its string form.
        assertEquals(Arrays.asList("apiKey=KEY", "sessionToken=TOKEN", "userCoreInfo=" + user, "clientAppVersion=1.0",
                "canLoginWithoutPin=true", "showRecentLocations=false"), properties(update));
        // The padded first name comes back trimmed.
        assertEquals(Arrays.asList("emailAddress=a@b.c", "firstName=Ann", "lastName=Lee", "userPhoneNumber=555",
                "defaultProviderId=P1", "devicePhoneNumber=556"), properties(user));

        LocationLoginRequest recent = new LocationLoginRequest();
        recent.setApiKey("KEY");
        recent.setEmailAddress("a@b.c");
        // Only index 1 is checked: the email address follows the entry at index 0.
        assertEquals("emailAddress=a@b.c", properties(recent).get(1));
    }
}
