/*
 * Wraps a result element in a SOAP 1.2 envelope, hands it with the result's tag name to the
 * ReservationXmlParser singleton, and checks the typed response it returns. The tag name decides
 * which response class comes back, so each test casts to the class for its result. Each test then
 * checks where every XML field lands, often in getters whose names differ from the tag. Several
 * answers are also stored in static fields of AppUtils and ApiKeys during parsing, so those fields
 * change as the tests run.
 */
package app.booking.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.ApiKeys;
import app.model.AirportList;
import app.model.BaseResponse;
import app.model.BookingDetails;
import app.model.ChoiceSection;
import app.model.ContentItem;
import app.model.FlightInfo;
import app.model.FlightListItem;
import app.model.ItemListSection;
import app.model.LocationList;
import app.model.PaymentMethod;
import app.model.PaymentMethodsResponse;
import app.model.ProfileSection;
import app.model.SettingsSection;
import app.model.SuggestionList;
import app.model.TravelLocation;
import app.model.Trip;
import app.model.TripEnvelope;
import app.model.TripSearchCriteria;
import com.tornelix.gw.utils.AppUtils;
import entities.Airport;

// The web service's answers as the screens read them, one reader kind per test; XML is written compact.
@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {

    /**
     * The result name serves as both the element tag and the key passed to parseResult. The body
     * goes in unescaped, so it must already be well-formed XML.
     */
    private static BaseResponse parse(String result, String body) {
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\">"
                + "<soap:Body><Response xmlns=\"TorneLix.iRideServer\"><" + result + ">" + body + "</" + result + ">"
                + "</Response></soap:Body></soap:Envelope>";
        return ReservationXmlParser.getInstance().parseResult(xml, result);
    }

    /**
     * Holds the result code and description that most bodies start with; the tests expect getCode
     * to return the 999 given here.
     */
    private static final String OK = "<ResultCode>999</ResultCode><ResultDescription>OK</ResultDescription>";
    /**
     * Shared coordinate, reused in locations and airports so that latitude 47.61 and longitude
     * -122.33 can be checked in each.
     */
    private static final String COORD = "<Coordinate><Latitude>47.61</Latitude><Longitude>-122.33</Longitude></Coordinate>";

    @Test
    public void login() {
        // Linked profiles come as p elements, and the first one's fields are read below through
        // the choice getters.
        ChoiceSection login = (ChoiceSection) parse("UserLoginWithDeviceIdProfileChoiceResult", OK
                + "<sessionToken>S1</sessionToken><loggedInAsGuest>false</loggedInAsGuest><passwordChangeRequired>true</passwordChangeRequired>"
                + "<profileType>2</profileType><bookerId>B7</bookerId><brandEntity><EntityId>E1</EntityId><EntityName>Shuttle Express</EntityName>"
                + "<EntityHasLogo>false</EntityHasLogo></brandEntity><linkedProfiles><p><profileId>P1</profileId><firstName>Ann</firstName>"
                + "<lastName>Lee</lastName><emailAddress>a@b.c</emailAddress><locationsAccessLevel>1</locationsAccessLevel>"
                + "<billingAccessLevel>2</billingAccessLevel></p></linkedProfiles>");

        assertEquals(999, login.getCode());
        assertEquals("OK", login.getMessage());
        assertEquals("S1", login.getSessionToken());
        assertEquals(2, login.getProfileType());
        assertEquals("B7", login.getBookerId());
        assertTrue(login.getPasswordChangeRequired());
        // The profile's first name is read through getStreet and its last name through getCity.
        assertEquals("Ann", login.getChoices().get(0).getStreet());
        assertEquals("Lee", login.getChoices().get(0).getCity());
        // getRating returns 2, which matches billingAccessLevel rather than locationsAccessLevel
        // 1.
        assertEquals(2, login.getChoices().get(0).getRating());
        // The brand entity is kept in a static field of AppUtils and is read here after parsing.
        assertEquals("Shuttle Express", AppUtils.brandEntity.entityName);
    }

    /**
     * Filled by String.format with, in order, the number appended to R, the status text, the
     * locatable flag and the numeric status.
     */
    private static final String SUMMARY = "<ResNo>R%s</ResNo><FirstName>Ann</FirstName><PickupDateTime>2024-05-17T14:30:00</PickupDateTime>"
            + "<PickupDescription>Home</PickupDescription><DropoffDescription>SEA</DropoffDescription><ResStatus>%s</ResStatus>"
            + "<CanLocateMyDriver>%s</CanLocateMyDriver><ResStatusInt>%s</ResStatusInt>";

    @Test
    public void ridesList() {
        // Holds two summaries: R1 is booked and not locatable with status 10, and R2 is en route
        // and locatable with status 40. The list keeps document order.
        ItemListSection rides = (ItemListSection) parse("GetRidesListResult", OK + "<ridesList><ProviderRideSummary>"
                + String.format(SUMMARY, 1, "Booked", false, 10) + "</ProviderRideSummary><ProviderRideSummary>"
                + String.format(SUMMARY, 2, "En route", true, 40) + "</ProviderRideSummary></ridesList>");

        List<TripSearchCriteria> items = rides.getItems();
        assertEquals(2, items.size());
        assertEquals("R1", items.get(0).getResNo());
        assertEquals("Booked", items.get(0).getStatus());
        assertFalse(items.get(0).isDriverLocatable());
        assertEquals("R2", items.get(1).getResNo());
        assertTrue(items.get(1).isDriverLocatable());
        assertEquals(40, items.get(1).getStatusId());
        assertEquals("Home", items.get(1).getPickupDescription());
        assertEquals("SEA", items.get(1).getDropoffDescription());
    }

    @Test
    public void rideDetailsAndUpcomingRide() {
        // One ride fragment is placed under two different parents, so both answers are checked for
        // the same ride fields.
        String ride = "<PickupDateTimeLocal>2024-05-17T14:30:00</PickupDateTimeLocal><VehicleTypeRequested>SEDAN</VehicleTypeRequested>"
                + "<Pickup><LocationLabel>Home</LocationLabel><StreetName>1 Main St</StreetName><City>Seattle</City>" + COORD + "</Pickup>"
                + "<Dropoff><LocationLabel>Airport</LocationLabel><City>SeaTac</City><AirportCode>SEA</AirportCode></Dropoff>"
                + "<Stops><Location><LocationLabel>Stop</LocationLabel><City>Tukwila</City></Location></Stops>"
                + "<NumberOfAdults>2</NumberOfAdults><ResStatus>Booked</ResStatus><AuthorizedWait>true</AuthorizedWait>"
                + "<ProviderRideFields><PRFValue><TagName>PO</TagName><FieldValue>42</FieldValue></PRFValue></ProviderRideFields>";

        FlightInfo details = ((FlightListItem) parse("GetRideDetailsResult", OK + "<providerRideDetails>" + ride
                + "</providerRideDetails>")).getRideDetails();
        SettingsSection upcoming = (SettingsSection) parse("GetUpcomingRideDetailResult", OK
                + "<providerResNo>R9</providerResNo><activeRideCount>3</activeRideCount><ride>" + ride + "</ride>");

        // Runs the same checks on the detail answer and on the upcoming ride's settings.
        for (FlightInfo r : new FlightInfo[] {details, upcoming.getSettings()}) {
            assertEquals("SEDAN", r.getVehicleTypeId());
            assertEquals("1 Main St", r.getPickup().getStreetName());
            assertEquals(47.61, r.getPickup().getCoordinate().getLatitude(), 0);
            assertEquals("SEA", r.getDropoff().getAirportCode());
            assertEquals("Tukwila", r.getStops().get(0).getCity());
            assertEquals("Booked", r.getStatus());
            assertEquals(2, r.getAdultCount());
            assertEquals("42", r.getRideFields().get(0).getFieldValue());
        }
        // The upcoming answer's reservation number is read through getName and its active ride
        // count through getVersion.
        assertEquals("R9", upcoming.getName());
        assertEquals(3, upcoming.getVersion());
    }

    @Test
    public void activeRideStatus() {
        ContentItem status = (ContentItem) parse("GetActiveRideStatusResult", OK
                + "<ResStatus>En route</ResStatus><DriverNo>D5</DriverNo><VehicleNo>V12</VehicleNo><DriverFirstName>Bo</DriverFirstName>"
                + "<DriverLastName>Ray</DriverLastName><DriverPhoneNo>555</DriverPhoneNo><VehiclePlateNo>ABC123</VehiclePlateNo>"
                + "<VehicleCoordinate><Latitude>47.5</Latitude><Longitude>-122.3</Longitude></VehicleCoordinate>"
                + "<VehicleLocationTimestamp>2024-05-17T14:31:00</VehicleLocationTimestamp><RefreshRateSeconds>20</RefreshRateSeconds>"
                + "<SuppressBlankDriverMessage>true</SuppressBlankDriverMessage>");

        // The result code is exposed here as getStatusCode.
        assertEquals(999, status.getStatusCode());
        assertEquals("En route", status.getStatus());
        assertEquals("D5", status.getDriverId());
        assertEquals("V12", status.getVehicleNo());
        assertEquals("Bo", status.getFirstName());
        assertEquals("Ray", status.getLastName());
        assertEquals("555", status.getPhone());
        // VehicleCoordinate becomes the driver location, SuppressBlankDriverMessage sets
        // isNameHidden, and the plate number lands in the public note field.
        assertEquals(-122.3, status.getDriverLocation().getLongitude(), 0);
        // RefreshRateSeconds is read as the integer 20.
        assertEquals(20, status.getRefreshSeconds());
        assertTrue(status.isNameHidden());
        assertEquals("ABC123", status.note);
    }

    /**
     * One %s, for disableBooking; the other rate values are fixed.
     */
    private static final String RATE = "<currencyCode>USD</currencyCode><estimatedTotalCharge>55.5</estimatedTotalCharge>"
            + "<disableBooking>%s</disableBooking>";

    @Test
    public void rate() {
        Trip rate = (Trip) parse("GetRateResult", OK + String.format(RATE, false));

        assertEquals(999, rate.getCode());
        assertEquals("USD", rate.getCurrencyCode());
        assertEquals(55.5, rate.getEstimatedTotalCharge(), 0);
        assertFalse(rate.isBookingDisabled());
    }

    @Test
    public void vehicleTypes() {
        // Three %s: the share flag, the vehicle type and, through RATE, disableBooking. Each item
        // carries its own nested rate result with a code, a charge, and cancel, change and
        // new-booking thresholds.
        String item = "<GetRateVehicleTypeResultItem><isShuttleShareRide>%s</isShuttleShareRide><vehicleTypeRequested>%s</vehicleTypeRequested>"
                + "<getRateResult>" + OK + RATE + "<thresholdMinutes><cancelReservation>60</cancelReservation>"
                + "<changeReservation>90</changeReservation><newReservation>120</newReservation></thresholdMinutes></getRateResult>"
                + "</GetRateVehicleTypeResultItem>";
        SuggestionList list = (SuggestionList) parse("GetRateMultipleVehicleTypesResult", OK + "<getRateVehicleTypeResultItems>"
                + String.format(item, false, "SEDAN", false) + String.format(item, true, "SHARE", true) + "</getRateVehicleTypeResultItems>");

        assertEquals(999, list.getCode());
        assertEquals(2, list.suggestions.size());
        TripEnvelope share = list.suggestions.get(1);
        // The vehicle type is read into status and the share flag into active.
        assertEquals("SHARE", share.status);
        assertTrue(share.active);
        assertEquals(999, share.trip.getCode());
        assertEquals(55.5, share.trip.getEstimatedTotalCharge(), 0);
        assertTrue(share.trip.isBookingDisabled());
        // newReservation 120 maps to primaryIndex and cancelReservation 60 to tertiaryIndex;
        // changeReservation is not checked.
        assertEquals(120, share.trip.getThresholdMinutes().primaryIndex);
        assertEquals(60, share.trip.getThresholdMinutes().tertiaryIndex);
    }

    @Test
    public void savedLocationsPutHomeAndWorkFirst() {
        LocationList saved = (LocationList) parse("GetUserLocationsAllResult", OK + "<Locations>"
                + "<Location><LocationLabel>Gym</LocationLabel><StreetName>5th Ave</StreetName>" + COORD + "</Location>"
                + "<Location><LocationLabel>Work</LocationLabel><City>Bellevue</City></Location></Locations>");

        List<TravelLocation> locations = saved.getLocations();
        // Two locations are sent, yet three come back. A Home entry with an empty city is put
        // first, and Work, though second in the XML, comes before Gym.
        assertEquals(3, locations.size());
        assertEquals("Home", locations.get(0).getLabel());
        assertEquals("", locations.get(0).getCity());
        assertEquals("Bellevue", locations.get(1).getCity());
        assertEquals("5th Ave", locations.get(2).getStreetName());
        assertEquals(-122.33, locations.get(2).getCoordinate().getLongitude(), 0);
        // The parsed list is also stored, as the same object, in AppUtils.savedLocations.
        assertSame(saved, AppUtils.savedLocations);
    }

    @Test
    public void paymentMethods() {
        // Numeric tags such as id, type and expiry are read as ints, and flags as booleans.
        PaymentMethodsResponse methods = (PaymentMethodsResponse) parse("GetUserPaymentMethodsAllResult", OK + "<UserPaymentMethods>"
                + "<UserPaymentMethod><PaymentMethodId>7</PaymentMethodId><IsDefault>true</IsDefault><PaymentMethodType>2</PaymentMethodType>"
                + "<CreditCardNumber>4111111111111111</CreditCardNumber><CreditCardHolderName>Ann Lee</CreditCardHolderName>"
                + "<CreditCardExpMonth>12</CreditCardExpMonth><CreditCardExpYear>2030</CreditCardExpYear><CreditCardType>Visa</CreditCardType>"
                + "<CreditCardPostalCode>98101</CreditCardPostalCode></UserPaymentMethod></UserPaymentMethods>");

        PaymentMethod card = methods.getPaymentMethods().get(0);
        assertEquals(7, card.getId());
        assertTrue(card.isDefault());
        assertEquals(2, card.getType());
        assertEquals("4111111111111111", card.getCardNumber());
        assertEquals("Ann Lee", card.getHolderName());
        assertEquals(12, card.getExpMonth());
        assertEquals(2030, card.getExpYear());
        assertEquals("Visa", card.getCardType());
        assertEquals("98101", card.getPostalCode());
        // The payment method list itself is kept in AppUtils.cards.
        assertSame(methods.getPaymentMethods(), AppUtils.cards);
    }

    private static final String AIRPORT = "<Airport><AirportCodeIATA>SEA</AirportCodeIATA><AirportName>Seattle-Tacoma</AirportName>"
            + "<City>SeaTac</City><CountryCodeISO>US</CountryCodeISO>" + COORD + "</Airport>";

    @Test
    public void airports() {
        // Each Airport element becomes an Airport entity with a code, a name and a coordinate.
        AirportList list = (AirportList) parse("GetAirportsListResult", OK + "<AirportsList>" + AIRPORT + "</AirportsList>");

        Airport airport = list.getAirports().get(0);
        assertEquals("SEA", airport.getCode());
        assertEquals("Seattle-Tacoma", airport.getName());
        assertEquals(47.61, airport.getCoordinate().getLatitude(), 0);
    }

    @Test
    public void providerInfo() {
        // The provider detail carries airports of its own under the share settings, read with the
        // same airport element as above.
        ProfileSection profile = (ProfileSection) parse("GetSessionProviderInfoForTokenResult", OK + "<ProviderDetail>"
                + "<ProviderId>SE</ProviderId><ProviderName>Shuttle Express</ProviderName><DriverFieldName>Chauffeur</DriverFieldName>"
                + "<ProviderRideFieldsName>Trip details</ProviderRideFieldsName><CanEditPRFValuesOption>1</CanEditPRFValuesOption>"
                + "<DistanceDisplayUnitOption>1</DistanceDisplayUnitOption><GooglePlacesApiKey>PK</GooglePlacesApiKey>"
                + "<ShuttleShareSettings><ShuttleShareFeatureOption>1</ShuttleShareFeatureOption>"
                + "<VehicleTypeListSectionTitle>Share</VehicleTypeListSectionTitle><ShuttleSharePorts>" + AIRPORT + "</ShuttleSharePorts>"
                + "</ShuttleShareSettings><ProviderSpecifiedAirports>true</ProviderSpecifiedAirports>"
                + "<ProviderSpecifiedAirlines>false</ProviderSpecifiedAirlines></ProviderDetail>");

        BookingDetails provider = profile.getProfile();
        assertEquals(999, profile.getCode());
        assertEquals("Trip details", provider.getProviderRideFieldsName());
        assertEquals(1, provider.getCanEditRideFieldValuesOption());
        assertEquals(1, provider.getDistanceUnit());
        assertEquals("SEA", provider.getShuttleShareInfo().getAvailableAirports().get(0).getCode());
        // Parsing builds this title from DriverFieldName and stores it in AppUtils, and it puts
        // the places key into the static ApiKeys field.
        assertEquals("Locate My Chauffeur", AppUtils.locateMyDriverTitle);
        assertEquals("PK", ApiKeys.googlePlacesApiKey);
    }

    @Test
    public void errorCodesAndMissingAnswer() {
        // An empty description with code -400 is replaced by the ErrorMessages text for that code.
        BaseResponse logout = parse("UserLogoutResult", "<ResultCode>-400</ResultCode><ResultDescription></ResultDescription>");
        assertEquals(-400, logout.getCode());
        assertEquals(ErrorMessages.getMessage(-400), logout.getMessage());

        // A non-empty description is kept as sent, here reachable through getLabel, and the rest
        // of the body is still read despite the error code.
        Trip noRate = (Trip) parse("GetRateResult", "<ResultCode>-100</ResultCode><ResultDescription>Call us</ResultDescription>"
                + String.format(RATE, true));
        assertEquals(-100, noRate.getCode());
        assertEquals("Call us", noRate.getLabel());
        assertTrue(noRate.isBookingDisabled());

        // With no XML at all, the parser still returns the response class for the named result,
        // with code -1000 and its ErrorMessages text.
        BaseResponse none = ReservationXmlParser.getInstance().parseResult(null, "GetRidesListResult");
        assertTrue(none instanceof ItemListSection);
        assertEquals(-1000, none.getStatusCode());
        assertEquals(ErrorMessages.getMessage(-1000), none.getMessage());
    }
}
