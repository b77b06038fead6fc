/*
 * Local stand-in for the ride provider's "TorneLix.iRideServer" SOAP 1.2 web service (iRideServer.asmx), which the
 * rider app books rides through, and for the Google Maps directions service (/maps/api/directions/json) its driver
 * map asks for a route. It keeps users, sessions, devices, saved locations, payment methods and rides in memory,
 * seeded from stubs/ride-server/seed.xml, and moves booked rides on with its own clock.
 *
 * Start: java stubs/ride-server/RideServer.java [port]   (from the project root; port 8777 by default)
 * Tests: new RideServer(0).start(), getPort(), advanceClock(minutes), sentEmails(), stop().
 */
package rideserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * Answers two services from in-memory state. SOAP posts go to one handler per operation name and
 * get records from the seed file, with fares, drivers and ride statuses worked out by fixed rules
 * in this class. Directions requests get a route built only from the coordinates they give: two
 * straight steps per leg at a constant 25 mph. Google's directions service, by contrast, follows
 * roads, geocodes addresses and needs an API key.
 */
public class RideServer {

    // Result codes the app handles: 999 success; -400 bad session (on UserLogout: already logged out);
    // -9 ride no longer active (GetActiveRideStatus); -100 no rate (GetRate still reads the body).
    static final int OK = 999, NOT_ACTIVE = -9, NO_RATE = -100, BAD_SESSION = -400, WRONG_PASSWORD = -401,
            UNKNOWN_EMAIL = -402, UNKNOWN_DEVICE = -403, EMAIL_TAKEN = -404, DUPLICATE = -405, MISSING_VALUE = -406,
            NOT_ALLOWED = -500, UNKNOWN_RIDE = -501, NOT_FOUND = -502;

    /** Operations answering {@code <OpResponse>} holding the result's children, not {@code <OpResponse><OpResult>}. */
    static final Set<String> RESPONSE_OPS = Set.of("UserLoginAsNewUserProfileChoice", "RideReviewSubmitRatings", "GetLinkedProfileDetail");

    static final String[] LOC = {"LocationLabel", "LocationGeoType", "LandmarkName", "BuildingNumber", "StreetName", "RoomNumber",
            "AddressLine2", "AddressLine3", "AddressLine4", "City", "StateProvince", "PostalCode", "CountryCode", "AirportCode",
            "AirportName", "AirlineCode", "AirlineName", "FlightNumber", "TrainStationName", "TrainNumber", "PhoneNumber",
            "MeetPointCode", "FlightTimeLocal"};
    static final String[] RIDE = {"pickupDateTimeLocal", "vehicleTypeRequested", "meetGreetRequested", "PricingMethod",
            "rideTypeRequested", "hourlyRideMinutesRequested", "numberOfPassengers", "paymentMethod", "passengerFirstName",
            "passengerLastName", "creditCardNo", "creditCardHolderName", "creditCardExpMonth", "creditCardExpYear", "creditCardType",
            "creditCardPostalCode", "userComments", "preferredVehicleNo", "authorizedWait", "authorizedWaitMinutes",
            "selectedPassengerMode", "selectedPassengerProfileId", "ResType", "isShuttleShareRide", "numberOfAdults",
            "numberOfChildren", "numberOfBags"};
    static final String[] PAY = {"PaymentMethodId", "IsDefault", "PaymentMethodType", "CreditCardNumber", "CreditCardHolderName",
            "CreditCardExpMonth", "CreditCardExpYear", "CreditCardType", "CreditCardPostalCode"};
    static final String[] FIELD = {"TagName", "Caption", "FieldType", "DisplayOrder", "DefaultValue", "ForPaymentMethodTypes",
            "IsRequired", "PickListOption", "PickListDisplayType", "PickListRestrictionType", "FormatRegularExpression",
            "FormatErrorMessage", "DefaultKey"};
    static final String[] AIRPORT = {"AirportCodeIATA", "AirportName", "City", "StateCode", "StateName", "CountryName", "CountryCodeISO"};

    static final class User {
        final int id;
        final Map<String, String> info; // emailAddress, userPassword, firstName, lastName, userPhoneNumber, devicePhoneNumber, ...
        final List<Map<String, String>> locations = new ArrayList<>(), payments = new ArrayList<>();
        int lastPaymentId;
        User(int id, Map<String, String> info) { this.id = id; this.info = info; }
        String email() { return info.get("emailAddress"); }
    }

    /** A device seen at a login: its user and the reference number (the first session token it was given). */
    record Device(User user, String reference) { }

    static final class Ride {
        String resNo, gratuity, rating, comment;
        User user;
        final Map<String, String> f = new LinkedHashMap<>(); // request fields by their RIDE names
        Map<String, String> pickup, dropoff, vt, driver;
        final List<Map<String, String>> stops = new ArrayList<>();
        final List<String[]> prf = new ArrayList<>(); // TagName, FieldValue, FieldKey
        final List<String> reviews = new ArrayList<>(); // "section/row=rating"
        double miles, fare;
        long bookedAt, pickupAt;
        boolean cancelled;
    }

    enum Status {
        BOOKED("Booked", 1), ASSIGNED("Driver assigned", 10), EN_ROUTE("En route", 12), ARRIVED("Arrived", 13),
        COMPLETED("Completed", 220), CANCELLED("Cancelled", 200);
        final String text; final int code;
        Status(String text, int code) { this.text = text; this.code = code; }
        boolean active() { return this.ordinal() <= ARRIVED.ordinal(); }
    }

    /** A result code other than 999, with its description and any data the app reads for it. */
    static final class Fail extends RuntimeException {
        final int code; final String data;
        Fail(int code, String text, String data) { super(text, null, false, false); this.code = code; this.data = data; }
    }

    static Fail fail(int code, String text) { return new Fail(code, text, ""); }

    private final int port;
    private HttpServer http;
    private volatile long clockOffset;
    private final Map<String, Function<Element, String>> ops = new HashMap<>();
    private Element provider, registration;
    private Map<String, String> entity, shuttleShare;
    private final List<Map<String, String>> vehicleTypes = new ArrayList<>(), payConfigs = new ArrayList<>(), rideFields = new ArrayList<>(),
            airports = new ArrayList<>(), airlines = new ArrayList<>(), meetPoints = new ArrayList<>(), places = new ArrayList<>(),
            drivers = new ArrayList<>();
    private final Map<String, List<Map<String, String>>> pickLists = new HashMap<>();
    private final Map<String, User> users = new HashMap<>(), sessions = new HashMap<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, Ride> rides = new LinkedHashMap<>();
    private final List<String> sentEmails = new ArrayList<>();
    private int lastUserId, lastResNo = 100000;
    private String lastLoginEmail = "";

    public static void main(String[] args) {
        RideServer server = new RideServer(args.length > 0 ? Integer.parseInt(args[0]) : 8777);
        server.start();
        System.out.println("RideServer on http://127.0.0.1:" + server.getPort() + "/iRideServer.asmx");
    }

    /** Port 0 takes a free port. The seed file is stubs/ride-server/seed.xml, or the system property rideserver.seed. */
    public RideServer(int port) {
        this.port = port;
        load(Path.of(System.getProperty("rideserver.seed", "stubs/ride-server/seed.xml")));
        for (String s : new String[]{"2", "CheckProfile", "CheckProfile2", "ProfileChoice"}) {
            ops.put("UserLoginWithEmailAddress" + s, this::loginWithEmail);
            ops.put("UserLoginWithDeviceId" + s, this::loginWithDevice);
            ops.put("UserLoginAsNewUser" + s, this::loginAsNewUser);
        }
        ops.put("UserLogout", this::logout);
        ops.put("ResetUserPassword", this::resetPassword);
        ops.put("UpdateUserPassword2", this::updatePassword);
        ops.put("GetUserInfo2", this::getUserInfo);
        ops.put("UpdateUserInfo2", this::updateUserInfo);
        ops.put("GetSessionProviderInfoForToken", this::getProviderInfo);
        ops.put("GetEntity", this::getEntity);
        ops.put("GetRegistrationRequirements", this::getRegistrationRequirements);
        ops.put("GetLinkedProfileDetail", this::getLinkedProfile);
        ops.put("GetUserLocationsAll", this::getLocations);
        ops.put("GetUserRecentLocations", this::getRecentLocations);
        ops.put("InsertUserLocation", this::insertLocation);
        ops.put("UpdateUserLocation3", this::updateLocation);
        ops.put("DeleteUserLocation2", this::deleteLocation);
        ops.put("GetUserPaymentMethodsAll", this::getPayments);
        ops.put("InsertUserPaymentMethod", this::insertPayment);
        ops.put("UpdateUserPaymentMethod2", this::updatePayment);
        ops.put("DeleteUserPaymentMethod2", this::deletePayment);
        ops.put("GetAirportsList", this::getAirports);
        ops.put("GetAirlinesList", this::getAirlines);
        ops.put("GetMeetPointsList", this::getMeetPoints);
        ops.put("GWPlaceAutocomplete", this::placeAutocomplete);
        ops.put("GetUserRideFieldPickList2", this::getPickList);
        ops.put("GetRate", this::getRate);
        ops.put("GetRateMultipleVehicleTypes", this::getRates);
        ops.put("BookRide", this::bookRide);
        ops.put("ChangeRide", this::changeRide);
        ops.put("CancelRide", this::cancelRide);
        ops.put("GetRidesList", this::getRidesList);
        ops.put("GetRideDetails", this::getRideDetails);
        ops.put("GetUpcomingRideDetail", this::getUpcomingRide);
        ops.put("GetActiveRideStatus", this::getActiveRideStatus);
        ops.put("GetDriverPhoto", this::getDriverPhoto);
        ops.put("GetVehiclesNearLocation", this::getVehiclesNear);
        ops.put("GetRideFinalActions", this::getFinalActions);
        ops.put("SubmitRideFinalActions", this::submitFinalActions);
        ops.put("RideReviewSubmitRatings", this::submitReview);
        ops.put("RequestRideReceipt2", this::requestReceipt);
    }

    public void start() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() { http.stop(0); }

    public int getPort() { return http.getAddress().getPort(); }

    /** Moves the server's clock on: ride statuses and driver positions follow it. */
    public void advanceClock(long minutes) { clockOffset += minutes * 60_000; }

    /** The e-mails "sent" so far (ride receipts, password resets), each as "address: text". */
    public synchronized List<String> sentEmails() { return new ArrayList<>(sentEmails); }

    /** "Sends" an e-mail ("address: text"): keeps it for sentEmails() and prints it on standard output. */
    void sendEmail(String mail) {
        sentEmails.add(mail);
        System.out.println("E-mail to " + mail);
    }

    long now() { return System.currentTimeMillis() + clockOffset; }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String type = "text/xml; charset=utf-8", out;
            int status = 200;
            if ("GET".equals(ex.getRequestMethod()) && uri.getPath().endsWith("/maps/api/directions/json")) {
                type = "application/json; charset=utf-8";
                out = directions(uri.getRawQuery());
            } else if ("POST".equals(ex.getRequestMethod())) {
                byte[] body = ex.getRequestBody().readAllBytes();
                synchronized (this) { out = soap(body); }
                if (out.contains("<soap:Fault>")) status = 500;
            } else {
                status = 404;
                out = "Not found";
            }
            byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, bytes.length);
            ex.getResponseBody().write(bytes);
        } finally {
            ex.close();
        }
    }

    private String soap(byte[] request) {
        Element op;
        try {
            Element body = find(parse(request).getDocumentElement(), "Body");
            op = body == null ? null : kids(body).stream().findFirst().orElse(null);
        } catch (Exception e) {
            return envelope(fault("Not a SOAP envelope: " + e.getMessage()));
        }
        String name = op == null ? "" : local(op);
        Function<Element, String> handler = ops.get(name);
        if (handler == null) return envelope(fault("Unknown operation: " + name));
        int code = OK;
        String text = "Success", data;
        try {
            data = handler.apply(op);
        } catch (Fail f) {
            code = f.code;
            text = f.getMessage();
            data = f.data;
        } catch (RuntimeException e) {
            return envelope(fault("Server error in " + name + ": " + e));
        }
        String result = new X().e("ResultCode", code).e("ResultDescription", text).raw(data).toString();
        String inner = RESPONSE_OPS.contains(name) ? result : "<" + name + "Result>" + result + "</" + name + "Result>";
        return envelope("<" + name + "Response xmlns=\"TorneLix.iRideServer\">" + inner + "</" + name + "Response>");
    }

    static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>";
    }

    static String fault(String reason) {
        return "<soap:Fault><soap:Code><soap:Value>soap:Sender</soap:Value></soap:Code><soap:Reason><soap:Text xml:lang=\"en\">"
                + esc(reason) + "</soap:Text></soap:Reason></soap:Fault>";
    }

    // ---- XML ----

    /** Compact XML writer: no whitespace between elements, no namespace prefix; null or empty values are left out. */
    static final class X {
        final StringBuilder b = new StringBuilder();
        X e(String name, Object value) {
            String s = value == null ? "" : value.toString();
            if (!s.isEmpty()) b.append('<').append(name).append('>').append(esc(s)).append("</").append(name).append('>');
            return this;
        }
        X o(String name) { b.append('<').append(name).append('>'); return this; }
        X c(String name) { b.append("</").append(name).append('>'); return this; }
        X all(Map<String, String> m, String... names) { for (String n : names) e(n, m.get(n)); return this; }
        X raw(String s) { b.append(s); return this; }
        @Override public String toString() { return b.toString(); }
    }

    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    static Document parse(byte[] xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return f.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
    }

    static String local(Node n) { return n.getLocalName() != null ? n.getLocalName() : n.getNodeName().replaceFirst(".*:", ""); }

    static List<Element> kids(Node n) {
        List<Element> list = new ArrayList<>();
        for (Node c = n == null ? null : n.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element e) list.add(e);
        return list;
    }

    /** The first element below root, in document order, whose local name is name (case ignored); null if none. */
    static Element find(Node root, String name) {
        for (Element e : kids(root)) {
            if (local(e).equalsIgnoreCase(name)) return e;
            Element f = find(e, name);
            if (f != null) return f;
        }
        return null;
    }

    /** The trimmed text of the first element named name below root; "" when absent, empty or the text "null". */
    static String val(Node root, String name) {
        Element e = root == null ? null : find(root, name);
        String s = e == null ? "" : e.getTextContent().trim();
        return s.equals("null") ? "" : s;
    }

    static Map<String, String> attrs(Element e) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < e.getAttributes().getLength(); i++) m.put(e.getAttributes().item(i).getNodeName(), e.getAttributes().item(i).getNodeValue());
        return m;
    }

    /** An element written compactly as it stands in the seed file (whitespace between elements dropped). */
    static String copy(Node n) {
        if (n instanceof Element e) {
            StringBuilder s = new StringBuilder("<" + e.getTagName() + ">");
            for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) s.append(copy(c));
            return s.append("</").append(e.getTagName()).append('>').toString();
        }
        return n instanceof Text t && !t.getData().isBlank() ? esc(t.getData()) : "";
    }

    // ---- seed data ----

    private void load(Path file) {
        Element root;
        try {
            root = parse(Files.readAllBytes(file)).getDocumentElement();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the seed data " + file.toAbsolutePath(), e);
        }
        for (Element e : kids(root)) {
            Map<String, String> a = attrs(e);
            switch (e.getTagName()) {
                case "provider" -> provider = e;
                case "registration" -> registration = e;
                case "entity" -> entity = a;
                case "vehicleType" -> vehicleTypes.add(a);
                case "shuttleShare" -> shuttleShare = a;
                case "paymentMethodConfig" -> payConfigs.add(a);
                case "rideField" -> {
                    rideFields.add(a);
                    pickLists.put(a.get("TagName"), kids(e).stream().map(RideServer::attrs).toList());
                }
                case "airport" -> airports.add(a);
                case "airline" -> airlines.add(a);
                case "meetPoint" -> meetPoints.add(a);
                case "place" -> places.add(a);
                case "driver" -> drivers.add(a);
                case "user" -> {
                    User u = newUser(a);
                    for (Element c : kids(e)) {
                        if (c.getTagName().equals("location")) u.locations.add(attrs(c));
                        else if (c.getTagName().equals("ride")) seedRide(u, c);
                        else addPayment(u, attrs(c));
                    }
                }
                default -> throw new IllegalStateException("Unknown seed element " + e.getTagName());
            }
        }
    }

    /** A seed ride, written as BookRide's bookRideDetails: its pick-up pickupMinutes from the server's start, booked an hour before. */
    void seedRide(User u, Element e) {
        Ride r = readRide(e, u);
        r.pickupAt = now() + intv(e.getAttribute("pickupMinutes")) * 60_000L;
        book(r, r.pickupAt - 60 * 60_000);
    }

    String setting(String name) { return val(provider, name); }

    double[] providerLocation() { return new double[]{dbl(setting("Latitude")), dbl(setting("Longitude"))}; } // ProviderDefaultLocation

    static Map<String, String> byKey(List<Map<String, String>> list, String key, String value) {
        return value == null ? null : list.stream().filter(m -> value.equalsIgnoreCase(m.get(key))).findFirst().orElse(null);
    }

    // ---- helpers ----

    static int intv(String s) { try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return 0; } }

    static double dbl(String s) { try { return Double.parseDouble(s.trim()); } catch (RuntimeException e) { return 0; } }

    static String money(double d) { return String.format(Locale.US, "%.2f", d); }

    static final String DATE = "yyyy-MM-dd'T'HH:mm:ss";

    static String date(long t) { return new SimpleDateFormat(DATE).format(t); }

    static long date(String s, long otherwise) {
        try {
            return new SimpleDateFormat(DATE).parse(s).getTime();
        } catch (ParseException | RuntimeException e) {
            return otherwise;
        }
    }

    /** Latitude/Longitude of a record, null when it has none (0,0 counts as none). */
    static double[] pos(Map<String, String> m) {
        if (m == null || !m.containsKey("Latitude")) return null;
        double lat = dbl(m.get("Latitude")), lng = dbl(m.get("Longitude"));
        return lat == 0 && lng == 0 ? null : new double[]{lat, lng};
    }

    /** Great-circle (haversine) distance in miles, earth radius 3958.8 mi. */
    static double miles(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 3958.8 * Math.asin(Math.sqrt(h));
    }

    static Map<String, String> at(double[] p) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("Latitude", String.valueOf(Math.round(p[0] * 1e6) / 1e6));
        m.put("Longitude", String.valueOf(Math.round(p[1] * 1e6) / 1e6));
        return m;
    }

    static void coordinate(X x, String name, Map<String, String> m) {
        if (pos(m) != null) x.o(name).e("Latitude", m.get("Latitude")).e("Longitude", m.get("Longitude")).c(name);
    }

    /** A location from a request: the LOC fields and Coordinate below e; airport and airline names (and an airport's
     *  position) filled in from the seed data by their codes. */
    Map<String, String> readLocation(Element e) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String n : LOC) if (!val(e, n).isEmpty()) m.put(n, val(e, n));
        Element c = e == null ? null : find(e, "Coordinate");
        if (c != null && !val(c, "Latitude").isEmpty()) {
            m.put("Latitude", val(c, "Latitude"));
            m.put("Longitude", val(c, "Longitude"));
        }
        Map<String, String> airport = byKey(airports, "AirportCodeIATA", m.get("AirportCode")), airline = byKey(airlines, "AirlineCodeIATA", m.get("AirlineCode"));
        if (airport != null) {
            m.putIfAbsent("AirportName", airport.get("AirportName"));
            if (pos(m) == null) m.putAll(at(pos(airport)));
        }
        if (airline != null) m.putIfAbsent("AirlineName", airline.get("AirlineName"));
        // no position: the server's own place (a place search's pick) named by the landmark, or at the building and street
        String street = (m.getOrDefault("BuildingNumber", "") + " " + m.getOrDefault("StreetName", "")).toLowerCase(Locale.ROOT);
        for (Map<String, String> p : places) {
            String d = p.get("placeDescription");
            if (pos(m) == null && (d.equalsIgnoreCase(m.get("LandmarkName"))
                    || m.containsKey("BuildingNumber") && m.containsKey("StreetName") && d.toLowerCase(Locale.ROOT).contains(street)))
                m.putAll(at(pos(p)));
        }
        return m;
    }

    static void location(X x, String name, Map<String, String> m) {
        x.o(name).all(m, LOC);
        coordinate(x, "Coordinate", m);
        x.c(name);
    }

    static String describe(Map<String, String> m) {
        if (m.containsKey("AirportCode")) return m.get("AirportCode") + " " + m.getOrDefault("AirportName", "");
        String street = (m.getOrDefault("BuildingNumber", "") + " " + m.getOrDefault("StreetName", "")).trim();
        String place = m.getOrDefault("LandmarkName", street.isEmpty() ? m.getOrDefault("LocationLabel", "") : street);
        return m.containsKey("City") ? place + ", " + m.get("City") : place;
    }

    void airport(X x, String name, Map<String, String> a, double[] from) {
        x.o(name).all(a, AIRPORT);
        coordinate(x, "Coordinate", a);
        if (from != null) x.e("distance", String.format(Locale.US, "%.1f", miles(from, pos(a))));
        x.c(name);
    }

    void rideFieldList(X x, String name) {
        x.o(name);
        for (Map<String, String> f : rideFields) x.o("ProviderRideField").all(f, FIELD).c("ProviderRideField");
        x.c(name);
    }

    void payConfigList(X x, String name) {
        x.o(name);
        for (Map<String, String> c : payConfigs)
            x.o("PaymentMethodConfig").all(c, "PaymentMethodType", "Description", "IsCreditCard", "ThisUserCanSelect", "DefaultOrder").c("PaymentMethodConfig");
        x.c(name);
    }

    X brandEntity(X x) {
        return x.o("brandEntity").all(entity, "EntityId", "EntityName", "EntityHasLogo", "EntityLogoDateTime", "EntityLogoImageBytes",
                "EntityPhoneNumber", "EntityAboutUrl").c("brandEntity");
    }

    // ---- users and sessions ----

    User newUser(Map<String, String> info) {
        User u = new User(++lastUserId, info);
        users.put(u.email().toLowerCase(Locale.ROOT), u);
        return u;
    }

    /** The user of the request's session token; -400 when the token is missing or not (or no longer) valid. */
    User user(Element in) {
        User u = sessions.get(val(in, "sessionToken"));
        if (u == null) throw fail(BAD_SESSION, "Your session is not valid or has expired. Please log in again.");
        return u;
    }

    String login(User u, String deviceId, Element in) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, u);
        Device d = devices.get(deviceId);
        if (!deviceId.isEmpty() && (d == null || d.user() != u)) devices.put(deviceId, new Device(u, token));
        lastLoginEmail = u.email();
        String profile = val(in, "profileChoice");
        return brandEntity(new X().e("sessionToken", token).e("loggedInAsGuest", false).e("passwordChangeRequired", false)
                .e("profileType", profile.isEmpty() ? "0" : profile).e("bookerId", u.id).e("hourlyDisclaimer", setting("HourlyDisclaimer"))
                .e("transferDisclaimer", setting("TransferDisclaimer"))).o("linkedProfiles").c("linkedProfiles").toString();
    }

    String loginWithEmail(Element in) {
        User u = users.get(val(in, "emailAddress").toLowerCase(Locale.ROOT));
        if (u == null) throw fail(UNKNOWN_EMAIL, "There is no account for the e-mail address " + val(in, "emailAddress") + ".");
        if (!u.info.get("userPassword").equals(val(in, "userPassword"))) throw fail(WRONG_PASSWORD, "The password is not correct.");
        return login(u, val(in, "deviceId"), in);
    }

    /** A device seen at an earlier login logs in with the reference number it was given then (its first session token);
     *  an empty password passes when the user may log in without a PIN. */
    String loginWithDevice(Element in) {
        Device d = devices.get(val(in, "deviceId"));
        if (d == null || !d.reference().equals(val(in, "referenceNumber")))
            throw fail(UNKNOWN_DEVICE, "This device is not registered. Please log in with your e-mail address.");
        String password = val(in, "userPassword");
        if (password.isEmpty() ? !Boolean.parseBoolean(d.user().info.get("canLoginWithoutPin")) : !password.equals(d.user().info.get("userPassword")))
            throw fail(WRONG_PASSWORD, "The password is not correct.");
        return login(d.user(), val(in, "deviceId"), in);
    }

    String loginAsNewUser(Element in) {
        String email = val(in, "emailAddress");
        if (email.isEmpty() || val(in, "userPassword").isEmpty()) throw fail(MISSING_VALUE, "An e-mail address and a password are needed.");
        if (users.containsKey(email.toLowerCase(Locale.ROOT))) throw fail(EMAIL_TAKEN, "There is already an account for " + email + ".");
        Map<String, String> info = new LinkedHashMap<>();
        for (String n : new String[]{"emailAddress", "userPassword", "firstName", "lastName", "devicePhoneNumber"}) info.put(n, val(in, n));
        info.put("userPhoneNumber", val(in, "devicePhoneNumber").isEmpty() ? val(in, "otherPhoneNumber") : val(in, "devicePhoneNumber"));
        info.put("canLoginWithoutPin", "true");
        info.put("showRecentLocations", "true");
        User u = newUser(info);
        Element pay = find(in, "initialUserPaymentMethod");
        if (intv(val(pay, "PaymentMethodType")) > 0) addPayment(u, readPayment(pay));
        return login(u, val(in, "deviceId"), in);
    }

    String logout(Element in) {
        if (sessions.remove(val(in, "sessionToken")) == null) throw fail(BAD_SESSION, "You are already logged out.");
        return "";
    }

    String resetPassword(Element in) {
        User u = users.get(val(in, "emailAddress").toLowerCase(Locale.ROOT));
        if (u == null) throw fail(UNKNOWN_EMAIL, "There is no account for the e-mail address " + val(in, "emailAddress") + ".");
        u.info.put("userPassword", UUID.randomUUID().toString().substring(0, 8));
        sendEmail(u.email() + ": Your password has been reset. Your new password is " + u.info.get("userPassword"));
        return "";
    }

    String updatePassword(Element in) {
        User u = user(in);
        if (val(in, "userPassword").isEmpty()) throw fail(MISSING_VALUE, "The new password is empty.");
        u.info.put("userPassword", val(in, "userPassword"));
        return "";
    }

    String getUserInfo(Element in) {
        User u = user(in);
        X x = new X().o("userInfo").all(u.info, "emailAddress", "firstName", "lastName", "userPhoneNumber", "canLoginWithoutPin",
                "showRecentLocations", "devicePhoneNumber").e("defaultProviderId", setting("ProviderId"));
        double[] from = u.locations.stream().map(RideServer::pos).filter(p -> p != null).findFirst().orElse(providerLocation());
        x.o("nearestAirports");
        airports.stream().sorted(Comparator.comparingDouble(a -> miles(from, pos(a)))).limit(3).forEach(a -> airport(x, "Airport", a, from));
        x.c("nearestAirports");
        rideFieldList(x, "providerRideFields");
        return x.c("userInfo").toString();
    }

    String updateUserInfo(Element in) {
        User u = user(in);
        String email = val(in, "emailAddress");
        if (!email.isEmpty() && !email.equalsIgnoreCase(u.email())) {
            if (users.containsKey(email.toLowerCase(Locale.ROOT))) throw fail(EMAIL_TAKEN, "There is already an account for " + email + ".");
            users.remove(u.email().toLowerCase(Locale.ROOT));
            users.put(email.toLowerCase(Locale.ROOT), u);
        }
        for (String n : new String[]{"emailAddress", "firstName", "lastName", "userPhoneNumber", "devicePhoneNumber", "canLoginWithoutPin", "showRecentLocations"})
            if (find(in, n) != null) u.info.put(n, val(in, n));
        return "";
    }

    // ---- provider ----

    String getProviderInfo(Element in) {
        user(in);
        X x = new X().o("ProviderDetail");
        kids(provider).forEach(e -> x.raw(copy(e)));
        x.o("VehicleTypes");
        for (Map<String, String> v : vehicleTypes)
            x.o("VehicleType").all(v, "VehicleTypeId", "VehicleTypeDescription", "VehicleTypeDetails", "DisplayOrder", "IsDefault",
                    "FareInfoHtml", "MaximumPassengers", "MaximumLuggage").c("VehicleType");
        x.c("VehicleTypes");
        payConfigList(x, "PaymentMethodConfigs");
        x.o("PaymentMethodTypes"); // the app reads an <int> inside each child
        for (Map<String, String> c : payConfigs) x.o("PaymentMethodTypeItem").e("int", c.get("PaymentMethodType")).c("PaymentMethodTypeItem");
        x.c("PaymentMethodTypes");
        rideFieldList(x, "ProviderRideFields");
        return x.c("ProviderDetail").toString();
    }

    String getEntity(Element in) {
        user(in);
        String id = val(in, "EntityId");
        if (!id.isEmpty() && !id.equalsIgnoreCase(entity.get("EntityId"))) throw fail(NOT_FOUND, "There is no entity " + id + ".");
        return brandEntity(new X()).toString();
    }

    String getRegistrationRequirements(Element in) {
        X x = new X();
        kids(registration).forEach(e -> x.raw(copy(e)));
        return x.e("providerName", setting("ProviderName")).e("websiteAddress", setting("WebsiteAddress"))
                .e("phoneNumberReservations", setting("PhoneNumberReservations")).e("lastLoginEmailAddress", lastLoginEmail).toString();
    }

    /** The detail of a linked profile: here a user's own profile (the seed has no linked profiles). */
    String getLinkedProfile(Element in) {
        User u = user(in);
        String id = val(in, "profileId");
        if (!id.isEmpty() && !id.equals(String.valueOf(u.id))) throw fail(NOT_FOUND, "There is no linked profile " + id + ".");
        int locationsLevel = intv(val(in, "locationsAccessLevel")), billingLevel = intv(val(in, "billingAccessLevel"));
        X x = new X().o("linkedProfileIdentifier").e("locationsAccessLevel", locationsLevel).e("billingAccessLevel", billingLevel)
                .e("profileId", u.id).all(u.info, "firstName", "lastName", "emailAddress").c("linkedProfileIdentifier");
        payConfigList(x, "linkedProfilePaymentMethodConfigs");
        rideFieldList(x, "linkedProfileRideFields");
        if (locationsLevel > 0) {
            x.o("linkedProfileLocations");
            u.locations.forEach(l -> location(x, "Location", l));
            x.c("linkedProfileLocations");
        }
        if (billingLevel > 0) paymentList(x, "linkedProfilePaymentMethods", u);
        return x.toString();
    }

    // ---- saved locations (keyed by LocationLabel) ----

    String locationList(List<Map<String, String>> list) {
        X x = new X().o("Locations");
        list.forEach(l -> location(x, "Location", l));
        return x.c("Locations").toString();
    }

    String getLocations(Element in) { return locationList(user(in).locations); }

    /** The pick-ups and drop-offs of the user's latest rides, newest first, each once. */
    String getRecentLocations(Element in) {
        User u = user(in);
        Map<String, Map<String, String>> recent = new LinkedHashMap<>();
        rides.values().stream().filter(r -> r.user == u).sorted(Comparator.comparingLong((Ride r) -> r.bookedAt).reversed())
                .forEach(r -> { recent.putIfAbsent(describe(r.pickup), r.pickup); recent.putIfAbsent(describe(r.dropoff), r.dropoff); });
        return locationList(recent.values().stream().limit(10).toList());
    }

    Map<String, String> savedLocation(User u, String label) {
        Map<String, String> m = byKey(u.locations, "LocationLabel", label);
        if (m == null) throw fail(NOT_FOUND, "There is no saved location named " + label + ".");
        return m;
    }

    String insertLocation(Element in) {
        User u = user(in);
        Map<String, String> m = readLocation(in);
        if (!m.containsKey("LocationLabel")) throw fail(MISSING_VALUE, "A saved location needs a name.");
        if (byKey(u.locations, "LocationLabel", m.get("LocationLabel")) != null)
            throw fail(DUPLICATE, "There is already a saved location named " + m.get("LocationLabel") + ".");
        u.locations.add(m);
        return "";
    }

    String updateLocation(Element in) {
        User u = user(in);
        Map<String, String> m = readLocation(in);
        Map<String, String> old = savedLocation(u, m.get("LocationLabel"));
        old.clear();
        old.putAll(m);
        return "";
    }

    String deleteLocation(Element in) {
        User u = user(in);
        u.locations.remove(savedLocation(u, val(in, "LocationLabel")));
        return "";
    }

    // ---- payment methods (keyed by PaymentMethodId) ----

    static Map<String, String> readPayment(Element e) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String n : PAY) if (find(e, n) != null) m.put(n, val(e, n));
        String no = m.getOrDefault("CreditCardNumber", "");
        if (no.length() > 4) m.put("CreditCardNumber", "*".repeat(no.length() - 4) + no.substring(no.length() - 4));
        return m;
    }

    static void makeDefault(User u, Map<String, String> p) { u.payments.forEach(q -> q.put("IsDefault", String.valueOf(q == p))); }

    int addPayment(User u, Map<String, String> p) {
        p.put("PaymentMethodId", String.valueOf(++u.lastPaymentId));
        u.payments.add(p);
        if (u.payments.size() == 1 || Boolean.parseBoolean(p.get("IsDefault"))) makeDefault(u, p);
        else p.put("IsDefault", "false");
        return u.lastPaymentId;
    }

    void paymentList(X x, String name, User u) {
        x.o(name);
        u.payments.forEach(p -> x.o("UserPaymentMethod").all(p, PAY).c("UserPaymentMethod"));
        x.c(name);
    }

    Map<String, String> payment(User u, Element in) {
        Map<String, String> p = byKey(u.payments, "PaymentMethodId", val(in, "PaymentMethodId"));
        if (p == null) throw fail(NOT_FOUND, "There is no payment method " + val(in, "PaymentMethodId") + ".");
        return p;
    }

    String getPayments(Element in) {
        X x = new X();
        paymentList(x, "UserPaymentMethods", user(in));
        return x.toString();
    }

    String insertPayment(Element in) {
        User u = user(in);
        Element e = find(in, "newUserPaymentMethod");
        return new X().e("newUserPaymentMethodId", addPayment(u, readPayment(e == null ? in : e))).toString();
    }

    String updatePayment(Element in) {
        User u = user(in);
        Map<String, String> p = payment(u, in), changes = readPayment(in);
        changes.remove("PaymentMethodId");
        p.putAll(changes);
        if (Boolean.parseBoolean(p.get("IsDefault"))) makeDefault(u, p);
        return "";
    }

    String deletePayment(Element in) {
        User u = user(in);
        Map<String, String> p = payment(u, in);
        u.payments.remove(p);
        if (Boolean.parseBoolean(p.get("IsDefault")) && !u.payments.isEmpty()) makeDefault(u, u.payments.get(0));
        return "";
    }

    // ---- lists ----

    /** Airports by distance from the request's Latitude/Longitude when it has them, else by city. */
    String getAirports(Element in) {
        user(in);
        double[] from = val(in, "Latitude").isEmpty() ? null : new double[]{dbl(val(in, "Latitude")), dbl(val(in, "Longitude"))};
        X x = new X().o("AirportsList");
        airports.stream().sorted(from == null ? Comparator.comparing((Map<String, String> a) -> a.get("City"))
                : Comparator.comparingDouble(a -> miles(from, pos(a)))).forEach(a -> airport(x, "Airport", a, from));
        return x.c("AirportsList").toString();
    }

    String getAirlines(Element in) {
        user(in);
        X x = new X().o("AirlinesList");
        airlines.stream().sorted(Comparator.comparing(a -> a.get("AirlineName")))
                .forEach(a -> x.o("Airline").all(a, "AirlineCodeIATA", "AirlineName").c("Airline"));
        return x.c("AirlinesList").toString();
    }

    /** The meet points of the request's AirportCode. */
    String getMeetPoints(Element in) {
        user(in);
        List<Map<String, String>> list = meetPoints.stream().filter(m -> m.get("airport").equalsIgnoreCase(val(in, "AirportCode"))).toList();
        X x = new X().o("MeetPointsList");
        list.forEach(m -> x.o("MeetPoint").all(m, "Code", "Description").c("MeetPoint"));
        return x.c("MeetPointsList").e("DefaultMeetPointCode", list.isEmpty() ? "" : list.get(0).get("Code")).toString();
    }

    /** Places whose description holds the request's query (or input), and airports by code, name or city;
     *  nearest first when the request has a Latitude/Longitude. */
    String placeAutocomplete(Element in) {
        String q = (val(in, "query").isEmpty() ? val(in, "input") : val(in, "query")).toLowerCase(Locale.ROOT);
        double[] from = val(in, "Latitude").isEmpty() ? null : new double[]{dbl(val(in, "Latitude")), dbl(val(in, "Longitude"))};
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> a : airports)
            if (!q.isEmpty() && (a.get("AirportCodeIATA").equalsIgnoreCase(q) || (a.get("AirportName") + " " + a.get("City")).toLowerCase(Locale.ROOT).contains(q))) {
                Map<String, String> p = new LinkedHashMap<>(a);
                p.put("placeDescription", a.get("AirportCodeIATA") + " - " + a.get("AirportName") + ", " + a.get("City") + ", " + a.get("StateCode"));
                p.put("googlePlaceID", "airport-" + a.get("AirportCodeIATA"));
                p.put("googlePlaceTypes", "airport");
                found.add(p);
            }
        for (Map<String, String> p : places) if (!q.isEmpty() && p.get("placeDescription").toLowerCase(Locale.ROOT).contains(q)) found.add(p);
        if (from != null) found.sort(Comparator.comparingDouble(p -> miles(from, pos(p))));
        X x = new X().e("googleStatusOK", true).e("googleStatusRaw", found.isEmpty() ? "ZERO_RESULTS" : "OK").o("predictions");
        for (Map<String, String> p : found) {
            x.o("Prediction").all(p, "placeDescription", "googlePlaceID", "googlePlaceTypes");
            if (from != null) x.e("distanceMeters", Math.round(miles(from, pos(p)) * 1609.344));
            if (p.containsKey("AirportCodeIATA")) airport(x, "airport", p, null);
            x.c("Prediction");
        }
        return x.c("predictions").toString();
    }

    String getPickList(Element in) {
        user(in);
        List<Map<String, String>> items = pickLists.get(val(in, "providerRideFieldTagName"));
        if (items == null || items.isEmpty()) throw fail(NOT_FOUND, "The ride field " + val(in, "providerRideFieldTagName") + " has no pick list.");
        X x = new X().o("prfPickListItems");
        items.forEach(i -> x.o("PRFPickListItem").all(i, "ItemKey", "ItemValue").c("PRFPickListItem"));
        return x.c("prfPickListItems").toString();
    }

    // ---- rates and rides ----

    /** A ride as a request describes it (the RIDE fields, pickup, dropoff, stops, providerRideFields below d). */
    Ride readRide(Element d, User u) {
        Ride r = new Ride();
        r.user = u;
        for (String n : RIDE) if (!val(d, n).isEmpty()) r.f.put(n, val(d, n));
        r.pickup = readLocation(find(d, "pickup"));
        r.dropoff = readLocation(find(d, "dropoff"));
        kids(find(d, "stops")).forEach(s -> r.stops.add(readLocation(s)));
        kids(find(d, "providerRideFields")).forEach(p -> r.prf.add(new String[]{val(p, "TagName"), val(p, "FieldValue"), val(p, "FieldKey")}));
        r.pickupAt = date(r.f.getOrDefault("pickupDateTimeLocal", ""), now());
        for (String[] n : new String[][]{{"passengerFirstName", "firstName"}, {"passengerLastName", "lastName"}})
            if (r.f.getOrDefault(n[0], "blank").equals("blank")) r.f.put(n[0], u.info.get(n[1]));
        return r;
    }

    /**
     * Prices the ride: fare = the vehicle type's baseFare + its perMile price x the great-circle (haversine) distance in
     * miles from pickup to dropoff, rounded to cents; stops are not priced. A shared ride (isShuttleShareRide true) is
     * priced by the seed's shuttleShare instead: perAdult x adults + perChild x children + perBag x bags. -100 when the
     * vehicle type is unknown (or shared rides are not seeded) or a position is missing.
     */
    void price(Ride r) {
        boolean shared = Boolean.parseBoolean(r.f.get("isShuttleShareRide"));
        String id = r.f.getOrDefault("vehicleTypeRequested", setting("DefaultVehicleTypeId"));
        r.vt = shared ? shuttleShare : byKey(vehicleTypes, "VehicleTypeId", id);
        double[] a = pos(r.pickup), b = pos(r.dropoff);
        String no = r.vt == null ? "The vehicle type " + id + " is not offered." : a == null || b == null
                ? "No rate is available: the pick-up and the drop-off need a map position." : null;
        if (no != null) throw new Fail(NO_RATE, no, new X().e("disableBooking", true).e("rateNotAvailableMessage", no).toString());
        r.miles = miles(a, b);
        r.fare = Math.round((shared ? dbl(r.vt.get("perAdult")) * dbl(r.f.get("numberOfAdults")) + dbl(r.vt.get("perChild"))
                * dbl(r.f.get("numberOfChildren")) + dbl(r.vt.get("perBag")) * dbl(r.f.get("numberOfBags"))
                : dbl(r.vt.get("baseFare")) + dbl(r.vt.get("perMile")) * r.miles) * 100) / 100.0;
    }

    String disclaimer(Ride r) {
        if (r.vt == shuttleShare)
            return String.format(Locale.US, "Shared ride: $%s per adult + $%s per child + $%s per bag.", r.vt.get("perAdult"), r.vt.get("perChild"), r.vt.get("perBag"));
        return String.format(Locale.US, "Estimate: $%s base fare + $%s per mile x %.1f miles.", r.vt.get("baseFare"), r.vt.get("perMile"), r.miles);
    }

    String rate(Ride r) {
        return new X().e("currencyCode", "USD").e("currencySymbol", "$").e("estimatedTotalCharge", money(r.fare))
                .e("rateDisclaimers", disclaimer(r)).e("charges_FlatRate", money(r.fare)).e("disableBooking", false).o("thresholdMinutes")
                .e("cancelReservation", setting("MinimumMinutesAheadToChangeRide")).e("changeReservation", setting("MinimumMinutesAheadToChangeRide"))
                .e("newReservation", setting("MinimumMinutesAheadToBookRide")).c("thresholdMinutes").toString();
    }

    String getRate(Element in) {
        Ride r = readRide(in, user(in));
        price(r);
        return rate(r);
    }

    /** One rate per requested vehicle type (every type when none is named). */
    String getRates(Element in) {
        Element details = find(in, "getRateRideDetails");
        Ride r = readRide(details == null ? in : details, user(in));
        List<String[]> wanted = new ArrayList<>();
        kids(find(in, "getRateVehicleTypeInputItems")).forEach(i -> wanted.add(new String[]{val(i, "vehicleTypeRequested"), val(i, "isShuttleShareRide")}));
        if (wanted.isEmpty()) vehicleTypes.forEach(v -> wanted.add(new String[]{v.get("VehicleTypeId"), "false"}));
        X x = new X().o("getRateVehicleTypeResultItems");
        for (String[] w : wanted) {
            if (w[0].isEmpty()) r.f.remove("vehicleTypeRequested");
            else r.f.put("vehicleTypeRequested", w[0]);
            r.f.put("isShuttleShareRide", w[1].isEmpty() ? "false" : w[1]);
            x.o("GetRateVehicleTypeResultItem").e("isShuttleShareRide", w[1].isEmpty() ? "false" : w[1]).e("vehicleTypeRequested", w[0]).o("getRateResult");
            try {
                price(r);
                x.e("ResultCode", OK).e("ResultDescription", "Success").raw(rate(r));
            } catch (Fail f) {
                x.e("ResultCode", f.code).e("ResultDescription", f.getMessage()).raw(f.data);
            }
            x.c("getRateResult").c("GetRateVehicleTypeResultItem");
        }
        return x.c("getRateVehicleTypeResultItems").toString();
    }

    /** The preferred vehicle's driver, else the least busy driver of the ride's vehicle type (else of any type). */
    Map<String, String> pickDriver(Ride r) {
        Map<String, String> preferred = byKey(drivers, "VehicleNo", r.f.get("preferredVehicleNo"));
        if (preferred != null) return preferred;
        List<Map<String, String>> own = drivers.stream().filter(d -> d.get("VehicleTypeId").equals(r.vt.get("VehicleTypeId"))).toList();
        return (own.isEmpty() ? drivers : own).stream().min(Comparator.comparingLong(d ->
                rides.values().stream().filter(o -> o.driver == d && status(o).active()).count())).orElseThrow();
    }

    String pickupInstructions(Ride r) {
        Map<String, String> meet = meetPoints.stream().filter(m -> m.get("airport").equalsIgnoreCase(r.pickup.getOrDefault("AirportCode", ""))
                && m.get("Code").equalsIgnoreCase(r.pickup.getOrDefault("MeetPointCode", ""))).findFirst().orElse(null);
        return meet != null ? "Meet your driver at: " + meet.get("Description") + "." : "Your driver will meet you at the pick-up address.";
    }

    /** Prices the ride and keeps it, booked at bookedAt, under the next reservation number with its driver. */
    void book(Ride r, long bookedAt) {
        price(r);
        r.resNo = String.valueOf(++lastResNo);
        r.bookedAt = bookedAt;
        r.driver = pickDriver(r);
        rides.put(r.resNo, r);
    }

    String bookRide(Element in) {
        Element details = find(in, "bookRideDetails");
        Ride r = readRide(details == null ? in : details, user(in));
        book(r, now());
        return new X().e("providerResNo", r.resNo).raw(rate(r)).e("pickupInstructions", pickupInstructions(r))
                .e("pricingMethod", r.f.getOrDefault("PricingMethod", "0")).e("switchToLocateMyDriver", r.pickupAt - now() < 60 * 60_000)
                .e("suggestedPickupDateTimeLocal", date(r.pickupAt)).toString();
    }

    /** The user's ride named by the request's providerResNo (or TargetResNo); -501 when there is none. */
    Ride ride(Element in, User u) {
        String no = val(in, "providerResNo").isEmpty() ? val(in, "TargetResNo") : val(in, "providerResNo");
        Ride r = rides.get(no);
        if (r == null || r.user != u) throw fail(UNKNOWN_RIDE, "There is no reservation " + no + ".");
        return r;
    }

    static boolean editable(Status s) { return s == Status.BOOKED || s == Status.ASSIGNED; }

    String changeRide(Element in) {
        User u = user(in);
        Ride r = ride(in, u);
        Status s = status(r);
        if (!editable(s)) throw fail(NOT_ALLOWED, "Ride " + r.resNo + " can no longer be changed: it is " + s.text.toLowerCase(Locale.ROOT) + ".");
        Element details = find(in, "changeRideDetails");
        Ride n = readRide(details == null ? in : details, u);
        price(n);
        r.f.clear();
        r.f.putAll(n.f);
        r.pickup = n.pickup;
        r.dropoff = n.dropoff;
        r.stops.clear();
        r.stops.addAll(n.stops);
        r.prf.clear();
        r.prf.addAll(n.prf);
        r.pickupAt = n.pickupAt;
        r.miles = n.miles;
        r.fare = n.fare;
        if (n.vt != r.vt) {
            r.vt = n.vt;
            r.driver = pickDriver(r);
        }
        // the change reader reads "currentcyCode" and "etimatedTotalCharge" as spelled there
        X x = new X().e("currentcyCode", "USD").e("etimatedTotalCharge", money(r.fare)).raw(rate(r)).e("suggestedPickupDateTimeLocal", date(r.pickupAt))
                .e("pickupInstructions", pickupInstructions(r)).e("pricingMethod", r.f.getOrDefault("PricingMethod", "0")).o("updatedRideSummary");
        return summary(x, r).c("updatedRideSummary").toString();
    }

    String cancelRide(Element in) {
        Ride r = ride(in, user(in));
        Status s = status(r);
        if (!editable(s)) throw fail(NOT_ALLOWED, "Ride " + r.resNo + " can no longer be cancelled: it is " + s.text.toLowerCase(Locale.ROOT) + ".");
        r.cancelled = true;
        X x = new X().e("cancellationPolicy", "Rides can be cancelled free of charge until the driver is on the way.")
                .e("cancellationNo", "X" + r.resNo).o("updatedRideSummary");
        return summary(x, r).c("updatedRideSummary").toString();
    }

    /**
     * A ride's status on the server clock: booked; driver assigned 30 minutes before pickup (at booking when that is
     * later); en route 5 minutes after that, the driver driving from his start point to the pickup; arrived at the
     * pickup time, but no sooner than 15 minutes of driving; completed 5 minutes after arriving plus the ride at 30 mph
     * (at least 5 minutes). A cancelled ride stays cancelled.
     */
    long[] timeline(Ride r) {
        long assign = Math.max(r.bookedAt, r.pickupAt - 30 * 60_000), enRoute = assign + 5 * 60_000;
        long arrive = Math.max(r.pickupAt, enRoute + 15 * 60_000);
        return new long[]{assign, enRoute, arrive, arrive + 5 * 60_000 + Math.max(5 * 60_000, (long) (r.miles / 30 * 3_600_000))};
    }

    Status status(Ride r) {
        if (r.cancelled) return Status.CANCELLED;
        long[] t = timeline(r);
        long now = now();
        int i = 0;
        while (i < t.length && now >= t[i]) i++;
        return Status.values()[i];
    }

    double[] driverAt(Ride r) {
        double[] start = pos(r.driver), pickup = pos(r.pickup);
        long[] t = timeline(r);
        return switch (status(r)) {
            case EN_ROUTE -> {
                double k = (double) (now() - t[1]) / (t[2] - t[1]);
                yield new double[]{start[0] + (pickup[0] - start[0]) * k, start[1] + (pickup[1] - start[1]) * k};
            }
            case ARRIVED -> pickup;
            case COMPLETED -> pos(r.dropoff);
            default -> start;
        };
    }

    String eta(Ride r) {
        Status s = status(r);
        return s == Status.ASSIGNED || s == Status.EN_ROUTE ? (timeline(r)[2] - now() + 59_999) / 60_000 + " min" : "";
    }

    X summary(X x, Ride r) {
        Status s = status(r);
        boolean driver = s.ordinal() >= Status.ASSIGNED.ordinal() && s != Status.CANCELLED;
        return x.e("ResNo", r.resNo).e("FirstName", r.f.get("passengerFirstName")).e("LastName", r.f.get("passengerLastName"))
                .e("PickupDateTime", date(r.pickupAt)).e("PickupDescription", describe(r.pickup)).e("DropoffDescription", describe(r.dropoff))
                .e("TotalCharges", money(total(r))).e("ResStatus", s.text).e("CanEdit", editable(s)).e("CanCancel", editable(s))
                .e("CanRequestReceipt", s == Status.COMPLETED).e("VehicleNo", driver ? r.driver.get("VehicleNo") : "")
                .e("ResType", r.f.get("ResType")).e("EtaToPickup", eta(r)).e("RateAvailable", true).e("CanLocateMyDriver", s.active())
                .e("IsBilled", s == Status.COMPLETED).e("ResStatusInt", s.code).e("CurrencyCode", "USD").e("CurrencySymbol", "$");
    }

    static double total(Ride r) { return r.fare + dbl(r.gratuity == null ? "0" : r.gratuity); }

    X details(X x, Ride r) {
        Status s = status(r);
        boolean driver = s.ordinal() >= Status.ASSIGNED.ordinal() && s != Status.CANCELLED;
        String card = r.f.getOrDefault("creditCardNo", "");
        x.e("PickupDateTimeLocal", date(r.pickupAt)).e("VehicleTypeRequested", r.vt.get("VehicleTypeId"));
        location(x, "Pickup", r.pickup);
        location(x, "Dropoff", r.dropoff);
        x.o("Stops");
        r.stops.forEach(l -> location(x, "Location", l));
        x.c("Stops").e("IsShuttleShareRide", r.f.getOrDefault("isShuttleShareRide", "false")).e("NumberOfAdults", r.f.get("numberOfAdults"))
                .e("NumberOfChildren", r.f.get("numberOfChildren")).e("NumberOfBags", r.f.get("numberOfBags"))
                .e("MeetGreetRequested", r.f.get("meetGreetRequested")).e("CanGetRideFinalActions", s == Status.COMPLETED && r.gratuity == null)
                .e("PricingMethod", r.f.get("PricingMethod")).e("HourlyRideMinutesRequested", r.f.get("hourlyRideMinutesRequested"))
                .e("NumberOfPassengers", r.f.get("numberOfPassengers")).e("PaymentMethod", r.f.get("paymentMethod"))
                .e("PassengerFirstName", r.f.get("passengerFirstName")).e("PassengerLastName", r.f.get("passengerLastName"))
                .e("PassengerPhoneNo", r.user.info.get("userPhoneNumber")).e("PassengerEmailAddress", r.user.email())
                .e("CreditCardNo", card.length() > 4 && !card.equals("blank") ? "*".repeat(card.length() - 4) + card.substring(card.length() - 4) : "")
                .e("CreditCardHolderName", r.f.get("creditCardHolderName")).e("CreditCardExpMonth", r.f.get("creditCardExpMonth"))
                .e("CreditCardExpYear", r.f.get("creditCardExpYear")).e("CreditCardType", "0".equals(r.f.get("creditCardType")) ? "" : r.f.get("creditCardType"))
                .e("ResType", r.f.get("ResType")).e("CreditCardPostalCode", r.f.get("creditCardPostalCode")).e("UserComments", r.f.get("userComments"))
                .e("CurrencyCode", "USD").e("CurrencySymbol", "$").e("EstimatedTotalCharge", money(total(r))).e("Charges_FlatRate", money(r.fare))
                .e("Charges_Gratuity", r.gratuity).e("ResStatus", s.text).e("CanEditRide", editable(s)).e("CanCancelRide", editable(s))
                .e("CanRequestReceipt", s == Status.COMPLETED).e("CanLocateMyDriver", s.active()).e("CanReviewRide", s == Status.COMPLETED && r.reviews.isEmpty())
                .e("VehicleNo", driver ? r.driver.get("VehicleNo") : "").e("EtaToPickup", eta(r)).e("RateAvailable", true)
                .e("IsBilled", s == Status.COMPLETED).e("RateDisclaimers", disclaimer(r)).e("AuthorizedWait", r.f.get("authorizedWait"))
                .e("AuthorizedWaitMinutes", r.f.get("authorizedWaitMinutes")).o("ProviderRideFields");
        r.prf.forEach(p -> x.o("PRFValue").e("TagName", p[0]).e("FieldValue", p[1]).e("FieldKey", p[2]).c("PRFValue"));
        return x.c("ProviderRideFields").e("SelectedPassengerMode", r.f.get("selectedPassengerMode"))
                .e("SelectedPassengerProfileId", r.f.get("selectedPassengerProfileId")).e("ResStatusInt", s.code);
    }

    /** rideListType 0: active rides, soonest first; otherwise past (completed and cancelled) rides, latest first;
     *  both within the startDate/endDate (yyyy-MM-dd) of ridesListFilter when given. */
    String getRidesList(Element in) {
        User u = user(in);
        boolean active = intv(val(in, "rideListType")) == 0;
        String from = val(in, "startDate"), to = val(in, "endDate");
        X x = new X().o("ridesList");
        rides.values().stream().filter(r -> r.user == u && status(r).active() == active)
                .filter(r -> from.length() < 10 || date(r.pickupAt).compareTo(from.substring(0, 10)) >= 0)
                .filter(r -> to.length() < 10 || date(r.pickupAt).substring(0, 10).compareTo(to.substring(0, 10)) <= 0)
                .sorted(active ? Comparator.comparingLong((Ride r) -> r.pickupAt) : Comparator.comparingLong((Ride r) -> r.pickupAt).reversed())
                .forEach(r -> summary(x.o("ProviderRideSummary"), r).c("ProviderRideSummary"));
        return x.c("ridesList").toString();
    }

    String getRideDetails(Element in) {
        Ride r = ride(in, user(in));
        return details(new X().o("providerRideDetails"), r).c("providerRideDetails").toString();
    }

    String getUpcomingRide(Element in) {
        User u = user(in);
        List<Ride> active = rides.values().stream().filter(r -> r.user == u && status(r).active())
                .sorted(Comparator.comparingLong(r -> r.pickupAt)).toList();
        X x = new X();
        if (!active.isEmpty()) x.e("providerResNo", active.get(0).resNo);
        x.e("activeRideCount", active.size());
        if (!active.isEmpty()) details(x.o("ride"), active.get(0)).c("ride");
        return x.toString();
    }

    /** The ride's status with its driver and his position; -9 once the ride is over. */
    String getActiveRideStatus(Element in) {
        Ride r = ride(in, user(in));
        Status s = status(r);
        X x = new X().e("ResStatus", s.text);
        if (!s.active()) throw new Fail(NOT_ACTIVE, "Ride " + r.resNo + " is " + s.text.toLowerCase(Locale.ROOT) + ".", x.e("ResStatusInt", s.code).toString());
        String message = switch (s) {
            case BOOKED -> "Searching for nearest driver";
            case ASSIGNED -> "Your driver will be on the way soon";
            case EN_ROUTE -> "Your driver is on the way";
            default -> "Your driver has arrived";
        };
        if (s != Status.BOOKED) {
            double[] p = driverAt(r), pickup = pos(r.pickup);
            double course = (Math.toDegrees(Math.atan2(pickup[1] - p[1], pickup[0] - p[0])) + 360) % 360;
            x.all(r.driver, "DriverNo", "VehicleNo", "DriverFirstName", "DriverLastName", "DriverPhoneNo", "VehiclePlateNo");
            x.e("activityIndicatorMessage", message).e("EtaToPickup", eta(r));
            coordinate(x, "VehicleCoordinate", at(p));
            x.e("VehicleLocationTimestamp", date(now())).e("VehicleCourseDegrees", Math.round(course));
        } else {
            x.e("activityIndicatorMessage", message);
        }
        return x.e("ResStatusInt", s.code).e("RefreshRateSeconds", 30).e("SuppressBlankVehicleMessage", false)
                .e("DriverPhotoIsAvailable", s != Status.BOOKED).e("SuppressBlankDriverMessage", false).toString();
    }

    String getDriverPhoto(Element in) {
        Ride r = ride(in, user(in));
        Status s = status(r);
        if (s == Status.BOOKED || s == Status.CANCELLED) throw fail(NOT_FOUND, "No driver is assigned to ride " + r.resNo + " yet.");
        return new X().e("DriverNo", r.driver.get("DriverNo")).e("DriverPhotoImageBytes", r.driver.get("photo")).toString();
    }

    /** Drivers within 25 miles of the request's Latitude/Longitude (of vehicleTypeIds when named), where they are now. */
    String getVehiclesNear(Element in) {
        user(in);
        double[] from = val(in, "Latitude").isEmpty() ? providerLocation() : new double[]{dbl(val(in, "Latitude")), dbl(val(in, "Longitude"))};
        List<String> types = List.of(val(in, "vehicleTypeIds").split("[,; ]+"));
        X x = new X().o("Vehicles");
        for (Map<String, String> d : drivers) {
            if (!val(in, "vehicleTypeIds").isEmpty() && !types.contains(d.get("VehicleTypeId"))) continue;
            double[] p = rides.values().stream().filter(r -> r.driver == d && status(r).ordinal() >= Status.EN_ROUTE.ordinal() && status(r).active())
                    .findFirst().map(this::driverAt).orElse(pos(d));
            if (miles(from, p) > 25) continue;
            x.o("Vehicle").e("VehicleNo", d.get("VehicleNo")).e("VehicleTypeId", d.get("VehicleTypeId"));
            coordinate(x, "VehicleCoordinate", at(p));
            x.e("VehicleLocationTimestamp", date(now())).c("Vehicle");
        }
        return x.c("Vehicles").toString();
    }

    Ride finishedRide(Element in) {
        Ride r = ride(in, user(in));
        if (status(r) != Status.COMPLETED) throw fail(NOT_ALLOWED, "Ride " + r.resNo + " is not completed yet.");
        return r;
    }

    /** The gratuity prompt (15, 18 and 20 percent of the fare) and the rating prompt of a completed ride. */
    String getFinalActions(Element in) {
        Ride r = finishedRide(in);
        if (r.gratuity != null) throw fail(NOT_ALLOWED, "The gratuity and rating of ride " + r.resNo + " were already given.");
        X x = new X().e("TargetResNo", r.resNo).e("CurrencySymbol", "$").e("CurrencyCode", "USD").o("GratuityPromptItems").o("GratuityPromptItem")
                .e("ItemId", "FARE").e("LayoutType", 1).e("CaptionText", "Fare").e("ValueExpression", "$" + money(r.fare)).o("GratuityButtons");
        for (int pct : new int[]{15, 18, 20})
            x.o("GratuityButton").e("TitleLine1", pct + "%").e("TitleLine2", "$" + money(r.fare * pct / 100)).e("ButtonType", 1)
                    .e("ButtonValue", money(r.fare * pct / 100)).e("IsSelected", pct == 18).c("GratuityButton");
        return x.c("GratuityButtons").c("GratuityPromptItem").c("GratuityPromptItems").o("RatingPromptItems").o("RatingPromptItem")
                .e("ItemId", "RATING").e("LayoutType", 1).e("ItemText", "How was your ride?").c("RatingPromptItem").c("RatingPromptItems")
                .e("MainTitle", "Thank you for riding with us").e("CustomGratuityPromptTitle", "Other amount")
                .e("CustomGratuityTotalCaption", "Total").e("SubmitButtonTitle", "Submit").toString();
    }

    String submitFinalActions(Element in) {
        Ride r = finishedRide(in);
        if (r.gratuity != null) throw fail(NOT_ALLOWED, "The gratuity and rating of ride " + r.resNo + " were already given.");
        r.gratuity = money(dbl(val(in, "Gratuity")));
        r.rating = val(in, "Rating");
        r.comment = val(in, "Comment");
        return "";
    }

    String submitReview(Element in) {
        Ride r = finishedRide(in);
        for (Element section : kids(find(in, "RatingSections")))
            for (Element row : kids(find(section, "Rows")))
                r.reviews.add(val(section, "Id") + "/" + val(row, "Id") + "=" + val(row, "Rating"));
        return "";
    }

    String requestReceipt(Element in) {
        Ride r = finishedRide(in);
        String to = val(in, "toEmailAddress").isEmpty() ? r.user.email() : val(in, "toEmailAddress");
        sendEmail(to + ": Receipt for ride " + r.resNo + " on " + date(r.pickupAt) + " from " + describe(r.pickup) + " to "
                + describe(r.dropoff) + ": fare $" + money(r.fare) + (r.gratuity == null ? "" : ", gratuity $" + r.gratuity) + ", total $" + money(total(r)));
        return "";
    }

    // ---- directions (Google's directions JSON) ----

    /** A route from origin through the waypoints to destination (all "lat,lng"): per leg two straight steps, first
     *  north/south then east/west, driven at 25 mph. */
    static String directions(String query) {
        Map<String, String> q = new HashMap<>();
        for (String kv : query == null ? new String[0] : query.split("&"))
            if (kv.indexOf('=') > 0) q.put(kv.substring(0, kv.indexOf('=')), URLDecoder.decode(kv.substring(kv.indexOf('=') + 1), StandardCharsets.UTF_8));
        List<double[]> points = new ArrayList<>();
        points.add(latLng(q.get("origin")));
        // A via: waypoint starts a new leg here, like a stopover, while Google's service keeps via
        // points inside one leg. A waypoint that is not lat,lng, such as an optimize:true entry,
        // is skipped rather than geocoded, so waypoints keep the order given.
        for (String w : q.getOrDefault("waypoints", "").split("\\|")) if (latLng(w.replace("via:", "")) != null) points.add(latLng(w.replace("via:", "")));
        points.add(latLng(q.get("destination")));
        // Google's service also accepts addresses and place IDs as origin or destination; here
        // anything but lat,lng yields INVALID_REQUEST with an empty routes list.
        if (points.contains(null)) return "{\"routes\":[],\"status\":\"INVALID_REQUEST\",\"error_message\":\"origin and destination must be lat,lng\"}";
        StringBuilder legs = new StringBuilder();
        List<double[]> overview = new ArrayList<>(List.of(points.get(0)));
        double[] ne = points.get(0).clone(), sw = points.get(0).clone();
        for (int i = 1; i < points.size(); i++) {
            // The corner keeps the start's longitude and takes the end's latitude, so every leg is
            // an L of two straight lines with no roads involved.
            double[] a = points.get(i - 1), b = points.get(i), corner = {b[0], a[1]};
            StringBuilder steps = new StringBuilder();
            long[] leg = new long[2];
            step(steps, leg, a, corner, "Head " + (b[0] >= a[0] ? "north" : "south"));
            step(steps, leg, corner, b, "Turn " + (b[1] >= a[1] ? "east" : "west"));
            overview.add(corner);
            overview.add(b);
            for (double[] p : new double[][]{corner, b}) for (int k = 0; k < 2; k++) { ne[k] = Math.max(ne[k], p[k]); sw[k] = Math.min(sw[k], p[k]); }
            // start_address and end_address are the coordinates as text, where Google's service
            // gives formatted street addresses.
            legs.append(i > 1 ? "," : "").append("{").append(span(leg)).append(",\"end_address\":\"").append(b[0]).append(',').append(b[1])
                    .append("\",\"end_location\":").append(json(b)).append(",\"start_address\":\"").append(a[0]).append(',').append(a[1])
                    .append("\",\"start_location\":").append(json(a)).append(",\"steps\":[").append(steps).append("]}");
        }
        return "{\"geocoded_waypoints\":[],\"routes\":[{\"bounds\":{\"northeast\":" + json(ne) + ",\"southwest\":" + json(sw)
                + "},\"copyrights\":\"Local ride server\",\"legs\":[" + legs + "],\"overview_polyline\":{\"points\":\"" + polyline(overview)
                + "\"},\"summary\":\"Local streets\",\"warnings\":[],\"waypoint_order\":[]}],\"status\":\"OK\"}";
    }

    static double[] latLng(String s) {
        try {
            String[] p = s.trim().split(",");
            return new double[]{Double.parseDouble(p[0]), Double.parseDouble(p[1])};
        } catch (RuntimeException e) {
            return null;
        }
    }

    static void step(StringBuilder steps, long[] leg, double[] a, double[] b, String instruction) {
        // Speed is a constant 11.176 m/s (25 mph) with no traffic or road types, so duration
        // follows from distance alone: a 1609 m step takes 1609 / 11.176 = 144 s.
        long meters = Math.round(miles(a, b) * 1609.344), seconds = Math.round(meters / 11.176);
        if (meters == 0) return;
        leg[0] += meters;
        leg[1] += seconds;
        // html_instructions here is a plain phrase such as "Head north", where Google's service
        // puts HTML markup and street names in it.
        steps.append(steps.length() > 0 ? "," : "").append("{").append(span(new long[]{meters, seconds})).append(",\"end_location\":").append(json(b))
                .append(",\"html_instructions\":\"").append(instruction).append("\",\"polyline\":{\"points\":\"").append(polyline(List.of(a, b)))
                .append("\"},\"start_location\":").append(json(a)).append(",\"travel_mode\":\"DRIVING\"}");
    }

    static String span(long[] metersSeconds) {
        long minutes = Math.max(1, Math.round(metersSeconds[1] / 60.0));
        return String.format(Locale.US, "\"distance\":{\"text\":\"%.1f mi\",\"value\":%d},\"duration\":{\"text\":\"%d min%s\",\"value\":%d}",
                metersSeconds[0] / 1609.344, metersSeconds[0], minutes, minutes == 1 ? "" : "s", metersSeconds[1]);
    }

    static String json(double[] p) { return "{\"lat\":" + p[0] + ",\"lng\":" + p[1] + "}"; }

    /** Google's encoded polyline (1e-5 degrees, zig-zag, 5-bit chunks + 63), its backslashes escaped for JSON. */
    static String polyline(List<double[]> points) {
        StringBuilder s = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long v : new long[]{lat - lastLat, lng - lastLng}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                for (; v >= 0x20; v >>= 5) s.append((char) ((0x20 | (v & 0x1f)) + 63));
                s.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return s.toString().replace("\\", "\\\\");
    }
}
