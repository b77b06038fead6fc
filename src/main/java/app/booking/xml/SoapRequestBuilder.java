/*
 * Builds SOAP 1.2 request documents as strings for a ride booking web service, with one static
 * builder per service operation. Each builder reads getters from a request model and concatenates
 * child elements in a fixed order. Free-text values usually go through escapeXml, and the finished
 * operation element goes to wrapEnvelope, which adds the XML declaration and the soap12 Envelope
 * and Body. The class keeps no state, so the builders are independent and can be called in any
 * order from any thread.
 */
package app.booking.xml;

import android.annotation.SuppressLint;

import app.model.BookRideRequest;
import app.model.ChangeRideRequest;
import app.model.DeviceLoginRequest;
import app.model.EmailItineraryRequest;
import app.model.EmailLoginInput;
import app.model.FieldSpec;
import app.model.ListingItem;
import app.model.PlaceSelection;
import app.model.RateRideRequest;
import app.model.RateVehicleTypesRequest;
import app.model.RatingEntry;
import app.model.RatingRequest;
import app.model.RatingSection;
import app.model.RatingSubmission;
import app.model.TravelLocation;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Stateless utility holder, so every member is static and nothing is cached between calls.
 */
public class SoapRequestBuilder {

    /**
     * Replaces the five XML special characters with predefined entities and copies every other
     * character unchanged. For example, Tom & Jo's becomes Tom &amp; Jo&apos;s. A null input
     * returns an empty string, so the caller writes an empty element rather than the text null.
     */
    public static String escapeXml(String text) {
        if (text == "" || text == null) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        // The length is read once because the input is never modified. The output can grow by up
        // to six characters per input character, since &quot; replaces a single quote mark.
        int length = text.length();

        // Characters are handled one at a time with no lookahead, so an existing entity is escaped
        // again: &amp; in the input comes out as &amp;amp;. Callers must pass raw text and escape
        // it only once.
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            // The nested tests check quote, less-than, greater-than, ampersand and apostrophe in
            // that order. Only a character matching none of them reaches the innermost plain
            // append.
            if (c != '\"') {
                if (c != '<') {
                    if (c != '>') {
                        if (c != '&') {
                            if (c != '\'') {
                                stringBuffer.append(c);
                            } else {
                                stringBuffer.append("&apos;");
                            }
                        } else {
                            stringBuffer.append("&amp;");
                        }
                    } else {
                        stringBuffer.append("&gt;");
                    }
                } else {
                    stringBuffer.append("&lt;");
                }
            } else {
                stringBuffer.append("&quot;");
            }
        }
        // An input with none of the five characters returns a string equal to the input.
        return stringBuffer.toString();
    }

    /**
     * Inserts content verbatim between soap12:Body tags and declares the xsi, xsd and soap12
     * prefixes on the Envelope. The content must therefore already be well-formed and escaped,
     * because nothing here checks it.
     */
    public static String wrapEnvelope(String content) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
                "<soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" " +
                "xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">" +
                "<soap12:Body>" + content + "</soap12:Body></soap12:Envelope>";
    }

    /**
     * Builds a price quote request. Passenger, payment and card elements carry fixed placeholders
     * (blank or 0), while the ride details come from the request. getRideDetails and getStops must
     * both be non-null, because size() is called on the list without a check.
     */
    @SuppressLint("SimpleDateFormat")
    public static String buildGetRate(app.model.RateRideRequest request) {
        String stopsXml = "";
        // Each stop becomes one Location element in list order. With zero stops the loop is
        // skipped and the stops element is written empty.
        if (request.getRideDetails().getStops().size() > 0) {
            for (int i = 0; i < request.getRideDetails().getStops().size(); i++) {
                stopsXml += "<Location>" + TravelLocation.toXml(request.getRideDetails().getStops().get(i)) + "</Location>";
            }
        }

        // The pickup time uses the pattern yyyy-MM-dd'T'HH:mm:ss with a 24-hour clock and no zone
        // offset, matching the pickupDateTimeLocal element name. Locale.US keeps the digits ASCII
        // whatever the device locale. Boolean getters such as isShuttleShareRide concatenate as
        // true or false.
        String body = "<GetRate xmlns=\"TorneLix.iRideServer\">" +
                "<getRateInput>" +
                "<apiKey>" + request.getApiKey() + "</apiKey>" +
                "<sessionToken>" + request.getSessionToken() + "</sessionToken>" +
                "<getRateRideDetails>" +
                "<pickupDateTimeLocal>" + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(request.getRideDetails().getPickupDateTime()) + "</pickupDateTimeLocal>" +
                "<vehicleTypeRequested>" + request.getRideDetails().getVehicleTypeRequested() + "</vehicleTypeRequested>" +
                "<pickup>" + TravelLocation.toXml(request.getRideDetails().getPickup()) + "</pickup>" +
                "<dropoff>" + TravelLocation.toXml(request.getRideDetails().getDropoff()) + "</dropoff>" +
                "<meetGreetRequested>0</meetGreetRequested>" +
                "<PricingMethod>" + request.getRideDetails().getPricingMethod() + "</PricingMethod>" +
                "<rideTypeRequested>" + request.getRideDetails().getRideType() + "</rideTypeRequested>" +
                "<hourlyRideMinutesRequested>" + request.getRideDetails().getHourlyRideMinutesRequested() + "</hourlyRideMinutesRequested>" +
                "<numberOfPassengers>" + request.getRideDetails().getNumberOfPassengers() + "</numberOfPassengers>" +
                "<paymentMethod>0</paymentMethod>" +
                "<passengerFirstName>blank</passengerFirstName>" +
                "<passengerLastName>blank</passengerLastName>" +
                "<creditCardNo>blank</creditCardNo>" +
                "<creditCardHolderName>blank</creditCardHolderName>" +
                "<creditCardExpMonth>0</creditCardExpMonth>" +
                "<creditCardExpYear>0</creditCardExpYear>" +
                "<creditCardSecurityCode>0</creditCardSecurityCode>" +
                "<creditCardType>0</creditCardType>" +
                "<creditCardPostalCode></creditCardPostalCode>" +
                "<userComments>0</userComments>" +
                "<providerSpecificFields>0</providerSpecificFields>" +
                "<routeEstimateDistanceMeters>" + request.getRideDetails().getRouteEstimateDistanceMeters() + "</routeEstimateDistanceMeters>" +
                "<isShuttleShareRide>" + request.getRideDetails().isShuttleShareRide() + "</isShuttleShareRide>" +
                "<numberOfAdults>" + request.getRideDetails().getNumberOfAdults() + "</numberOfAdults>" +
                "<numberOfChildren>" + request.getRideDetails().getNumberOfChildren() + "</numberOfChildren>" +
                "<numberOfBags>" + request.getRideDetails().getNumberOfBags() + "</numberOfBags>" +
                "<stops>" + stopsXml + "</stops>" +
                "</getRateRideDetails>" +
                "</getRateInput>" +
                "</GetRate>";
        // Only the operation element is built here; wrapEnvelope supplies the declaration and
        // envelope.
        return wrapEnvelope(body);
    }

    /**
     * Produces the same ride-detail block as buildGetRate under a different operation and input
     * element. It then appends request.toXml() after getRateRideDetails, still inside the input
     * element, so that fragment must be a well-formed sibling element list.
     */
    public static String buildGetRateMultipleVehicleTypes(app.model.RateVehicleTypesRequest request) {
        String stopsXml = "";

        // The list is read through the rideDetails field for the null test and through
        // getRideDetails for the loop. A null or empty stop list leaves the stops element empty.
        List<TravelLocation> list = request.rideDetails.getStops();
        if (list != null && !request.getRideDetails().getStops().isEmpty()) {
            for (int i = 0; i < request.getRideDetails().getStops().size(); i++) {
                stopsXml += "<Location>" + TravelLocation.toXml(request.getRideDetails().getStops().get(i)) + "</Location>";
            }
        }
        // A new SimpleDateFormat is created on each call. That class is not thread-safe, so a
        // fresh instance avoids sharing one formatter across threads.
        String pickupDateTimeLocal = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(request.getRideDetails().getPickupDateTime());
        // Apart from the appended request.toXml() fragment, the element order and the fixed
        // placeholders match buildGetRate. A change to one ride-detail layout should usually be
        // made in both methods.
        String body = "<GetRateMultipleVehicleTypes xmlns=\"TorneLix.iRideServer\">" +
                "<getRateMultipleVehicleTypesInput>" +
                "<apiKey>" + request.getApiKey() + "</apiKey>" +
                "<sessionToken>" + request.getSessionToken() + "</sessionToken>" +
                "<getRateRideDetails>" +
                "<pickupDateTimeLocal>" + pickupDateTimeLocal + "</pickupDateTimeLocal>" +
                "<vehicleTypeRequested>" + request.getRideDetails().getVehicleTypeRequested() + "</vehicleTypeRequested>" +
                "<pickup>" + TravelLocation.toXml(request.getRideDetails().getPickup()) + "</pickup>" +
                "<dropoff>" + TravelLocation.toXml(request.getRideDetails().getDropoff()) + "</dropoff>" +
                "<meetGreetRequested>0</meetGreetRequested>" +
                "<PricingMethod>" + request.getRideDetails().getPricingMethod() + "</PricingMethod>" +
                "<rideTypeRequested>" + request.getRideDetails().getRideType() + "</rideTypeRequested>" +
                "<hourlyRideMinutesRequested>" + request.getRideDetails().getHourlyRideMinutesRequested() + "</hourlyRideMinutesRequested>" +
                "<numberOfPassengers>" + request.getRideDetails().getNumberOfPassengers() + "</numberOfPassengers>" +
                "<paymentMethod>0</paymentMethod>" +
                "<passengerFirstName>blank</passengerFirstName>" +
                "<passengerLastName>blank</passengerLastName>" +
                "<creditCardNo>blank</creditCardNo>" +
                "<creditCardHolderName>blank</creditCardHolderName>" +
                "<creditCardExpMonth>0</creditCardExpMonth>" +
                "<creditCardExpYear>0</creditCardExpYear>" +
                "<creditCardSecurityCode>0</creditCardSecurityCode>" +
                "<creditCardType>0</creditCardType>" +
                "<creditCardPostalCode></creditCardPostalCode>" +
                "<userComments>0</userComments>" +
                "<providerSpecificFields>0</providerSpecificFields>" +
                "<routeEstimateDistanceMeters>" + request.getRideDetails().getRouteEstimateDistanceMeters() + "</routeEstimateDistanceMeters>" +
                "<isShuttleShareRide>" + request.getRideDetails().isShuttleShareRide() + "</isShuttleShareRide>" +
                "<numberOfAdults>" + request.getRideDetails().getNumberOfAdults() + "</numberOfAdults>" +
                "<numberOfChildren>" + request.getRideDetails().getNumberOfChildren() + "</numberOfChildren>" +
                "<numberOfBags>" + request.getRideDetails().getNumberOfBags() + "</numberOfBags>" +
                "<stops>" + stopsXml + "</stops>" +
                "</getRateRideDetails>" +
                request.toXml() +
                "</getRateMultipleVehicleTypesInput>" +
                "</GetRateMultipleVehicleTypes>";

        return wrapEnvelope(body);
    }

    /**
     * Builds a booking request that, unlike the quote builders, sends the real passenger names,
     * payment method, card values, meet-and-greet flag and user comments. The names, card holder
     * name and comments are escaped; the other values are concatenated as their string form.
     */
    @SuppressLint("SimpleDateFormat")
    public static String buildBookRide(app.model.BookRideRequest bookingRequest) {
        String locationsXml = "";
        // The stops and provider ride field lists must be non-null, because size() is called on
        // each before looping.
        if (bookingRequest.getBookRideDetails().getStops().size() > 0) {
            for (int i = 0; i < bookingRequest.getBookRideDetails().getStops().size(); i++) {
                // Each Location closes with a space before the end tag, and this whitespace
                // becomes part of the element content.
                locationsXml += "<Location>" + app.model.TravelLocation.toXml(bookingRequest.getBookRideDetails().getStops().get(i)) + " </Location>";
            }
        }
        String providerFieldsXml = "";
        if (bookingRequest.getBookRideDetails().getProviderRideFields().size() > 0) {
            // Each provider ride field becomes a PRFValue holding TagName, FieldValue and FieldKey
            // in that order, each escaped. For example, two fields produce two PRFValue siblings
            // inside providerRideFields, and an empty list leaves that element empty.
            for (int i = 0; i < bookingRequest.getBookRideDetails().getProviderRideFields().size(); i++) {
                providerFieldsXml += "<PRFValue><TagName>" + escapeXml(bookingRequest.getBookRideDetails().getProviderRideFields().get(i).getTagName()) + "</TagName><FieldValue>" + escapeXml(bookingRequest.getBookRideDetails().getProviderRideFields().get(i).getFieldValue()) + "</FieldValue><FieldKey>" + escapeXml(bookingRequest.getBookRideDetails().getProviderRideFields().get(i).getFieldKey()) + "</FieldKey></PRFValue>";
            }
        }
        String maxWaitMinutesXml = "";
        if (String.valueOf(bookingRequest.getBookRideDetails().getAuthorizedWaitMinutes()) != null) {
            maxWaitMinutesXml = "<authorizedWaitMinutes>" + bookingRequest.getBookRideDetails().getAuthorizedWaitMinutes() + "</authorizedWaitMinutes>";
        }
        String maxWaitXml = "";
        if (String.valueOf(bookingRequest.getBookRideDetails().getAuthorizedWait()) != null) {
            maxWaitXml = "<authorizedWait>" + bookingRequest.getBookRideDetails().getAuthorizedWait() + "</authorizedWait>";
        }
        // The element order is fixed. After providerRideFields come preferredVehicleNo, then
        // authorizedWait, then authorizedWaitMinutes, so the two wait elements appear in the
        // reverse of the order they were built above. providerSpecificFields is always 0.
        String body = "<BookRide xmlns=\"TorneLix.iRideServer\"><bookRideInput><apiKey>" + bookingRequest.getApiKey() + "</apiKey><sessionToken>" + bookingRequest.getSessionToken() + "</sessionToken><bookRideDetails><pickupDateTimeLocal>" + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(bookingRequest.getBookRideDetails().getPickupDateTime()) + "</pickupDateTimeLocal><vehicleTypeRequested>" + bookingRequest.getBookRideDetails().getVehicleTypeRequested() + "</vehicleTypeRequested><pickup>" + app.model.TravelLocation.toXml(bookingRequest.getBookRideDetails().getPickup()) + "</pickup><dropoff>" + app.model.TravelLocation.toXml(bookingRequest.getBookRideDetails().getDropoff()) + "</dropoff><meetGreetRequested>" + bookingRequest.getBookRideDetails().getMeetGreetRequested() + "</meetGreetRequested><PricingMethod>" + bookingRequest.getBookRideDetails().getPricingMethod() + "</PricingMethod><rideTypeRequested>" + bookingRequest.getBookRideDetails().getRideType() + "</rideTypeRequested><hourlyRideMinutesRequested>" + bookingRequest.getBookRideDetails().getHourlyRideMinutesRequested() + "</hourlyRideMinutesRequested><numberOfPassengers>" + bookingRequest.getBookRideDetails().getNumberOfPassengers() + "</numberOfPassengers><paymentMethod>" + bookingRequest.getBookRideDetails().getPaymentMethod() + "</paymentMethod><passengerFirstName>" + escapeXml(bookingRequest.getBookRideDetails().getPassengerFirstName()) + "</passengerFirstName><passengerLastName>" + escapeXml(bookingRequest.getBookRideDetails().getPassengerLastName()) + "</passengerLastName><creditCardNo>" + bookingRequest.getBookRideDetails().getCreditCardNo() + "</creditCardNo><creditCardHolderName>" + escapeXml(bookingRequest.getBookRideDetails().getCreditCardHolderName()) + "</creditCardHolderName><creditCardExpMonth>" + bookingRequest.getBookRideDetails().getCreditCardExpMonth() + "</creditCardExpMonth><creditCardExpYear>" + bookingRequest.getBookRideDetails().getCreditCardExpYear() + "</creditCardExpYear><creditCardSecurityCode>" + bookingRequest.getBookRideDetails().getCreditCardSecurityCode() + "</creditCardSecurityCode><creditCardType>" + bookingRequest.getBookRideDetails().getCreditCardType() + "</creditCardType><creditCardPostalCode>" + bookingRequest.getBookRideDetails().getCreditCardPostalCode() + "</creditCardPostalCode><userComments>" + escapeXml(bookingRequest.getBookRideDetails().getUserComments()) + "</userComments><providerSpecificFields>0</providerSpecificFields><stops>" + locationsXml + "</stops><providerRideFields>" + providerFieldsXml + "</providerRideFields><preferredVehicleNo>" + bookingRequest.getBookRideDetails().getPreferredVehicleNo() + "</preferredVehicleNo>" + maxWaitXml + maxWaitMinutesXml + "<selectedPassengerMode>" + bookingRequest.getBookRideDetails().getSelectedPassengerMode() + "</selectedPassengerMode><selectedPassengerProfileId>" + bookingRequest.getBookRideDetails().getSelectedPassengerProfileId() + "</selectedPassengerProfileId><routeEstimateDistanceMeters>" + bookingRequest.getBookRideDetails().getRouteEstimateDistanceMeters() + "</routeEstimateDistanceMeters><routeEstimateDurationSeconds>" + bookingRequest.getBookRideDetails().getRouteEstimateDurationSeconds() + "</routeEstimateDurationSeconds><isShuttleShareRide>" + bookingRequest.getBookRideDetails().isShuttleShareRide() + "</isShuttleShareRide><numberOfAdults>" + bookingRequest.getBookRideDetails().getNumberOfAdults() + "</numberOfAdults><numberOfChildren>" + bookingRequest.getBookRideDetails().getNumberOfChildren() + "</numberOfChildren><numberOfBags>" + bookingRequest.getBookRideDetails().getNumberOfBags() + "</numberOfBags></bookRideDetails></bookRideInput></BookRide>";
        return wrapEnvelope(body);
    }

    /**
     * Builds a request that changes an existing ride. It differs from buildBookRide in three ways:
     * providerResNo names the reservation before changeRideDetails, no preferredVehicleNo is
     * written, and the card security code is passed through escapeXml.
     */
    @SuppressLint("SimpleDateFormat")
    public static String buildChangeRide(app.model.ChangeRideRequest changeRequest) {
        String locationsXml = "";
        if (changeRequest.getRideDetails().getStops().size() > 0) {
            for (int i = 0; i < changeRequest.getRideDetails().getStops().size(); i++) {
                // As in buildBookRide, each Location carries a trailing space before its end tag.
                locationsXml += "<Location>" + app.model.TravelLocation.toXml(changeRequest.getRideDetails().getStops().get(i)) + " </Location>";
            }
        }
        String providerFieldsXml = "";
        if (changeRequest.getRideDetails().getProviderRideFields().size() > 0) {
            for (int i = 0; i < changeRequest.getRideDetails().getProviderRideFields().size(); i++) {
                // Provider ride fields are serialized exactly as in buildBookRide, with each of
                // the three values escaped.
                providerFieldsXml += "<PRFValue><TagName>" + escapeXml(changeRequest.getRideDetails().getProviderRideFields().get(i).getTagName()) + "</TagName><FieldValue>" + escapeXml(changeRequest.getRideDetails().getProviderRideFields().get(i).getFieldValue()) + "</FieldValue><FieldKey>" + escapeXml(changeRequest.getRideDetails().getProviderRideFields().get(i).getFieldKey()) + "</FieldKey></PRFValue>";
            }
        }
        String maxWaitMinutesXml = "";
        if (String.valueOf(changeRequest.getRideDetails().getAuthorizedWaitMinutes()) != null) {
            maxWaitMinutesXml = "<authorizedWaitMinutes>" + changeRequest.getRideDetails().getAuthorizedWaitMinutes() + "</authorizedWaitMinutes>";
        }
        String maxWaitXml = "";
        if (String.valueOf(changeRequest.getRideDetails().getAuthorizedWait()) != null) {
            maxWaitXml = "<authorizedWait>" + changeRequest.getRideDetails().getAuthorizedWait() + "</authorizedWait>";
        }
        // The details block keeps the same element sequence as the booking body, minus
        // preferredVehicleNo, and closes with changeRideDetails, changeRideInput and ChangeRide.
        String body = "<ChangeRide xmlns=\"TorneLix.iRideServer\"><changeRideInput><apiKey>" + changeRequest.getApiKey() + "</apiKey><sessionToken>" + changeRequest.getSessionToken() + "</sessionToken><providerResNo>" + changeRequest.getProviderResNo() + "</providerResNo><changeRideDetails><pickupDateTimeLocal>" + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(changeRequest.getRideDetails().getPickupDateTime()) + "</pickupDateTimeLocal><vehicleTypeRequested>" + changeRequest.getRideDetails().getVehicleTypeRequested() + "</vehicleTypeRequested><pickup>" + app.model.TravelLocation.toXml(changeRequest.getRideDetails().getPickup()) + "</pickup><dropoff>" + app.model.TravelLocation.toXml(changeRequest.getRideDetails().getDropoff()) + "</dropoff><meetGreetRequested>" + changeRequest.getRideDetails().getMeetGreetRequested() + "</meetGreetRequested><PricingMethod>" + changeRequest.getRideDetails().getPricingMethod() + "</PricingMethod><rideTypeRequested>" + changeRequest.getRideDetails().getRideType() + "</rideTypeRequested><hourlyRideMinutesRequested>" + changeRequest.getRideDetails().getHourlyRideMinutesRequested() + "</hourlyRideMinutesRequested><numberOfPassengers>" + changeRequest.getRideDetails().getNumberOfPassengers() + "</numberOfPassengers><paymentMethod>" + changeRequest.getRideDetails().getPaymentMethod() + "</paymentMethod><passengerFirstName>" + escapeXml(changeRequest.getRideDetails().getPassengerFirstName()) + "</passengerFirstName><passengerLastName>" + escapeXml(changeRequest.getRideDetails().getPassengerLastName()) + "</passengerLastName><creditCardNo>" + changeRequest.getRideDetails().getCreditCardNo() + "</creditCardNo><creditCardHolderName>" + escapeXml(changeRequest.getRideDetails().getCreditCardHolderName()) + "</creditCardHolderName><creditCardExpMonth>" + changeRequest.getRideDetails().getCreditCardExpMonth() + "</creditCardExpMonth><creditCardExpYear>" + changeRequest.getRideDetails().getCreditCardExpYear() + "</creditCardExpYear><creditCardSecurityCode>" + escapeXml(changeRequest.getRideDetails().getCreditCardSecurityCode()) + "</creditCardSecurityCode><creditCardType>" + changeRequest.getRideDetails().getCreditCardType() + "</creditCardType><creditCardPostalCode>" + changeRequest.getRideDetails().getCreditCardPostalCode() + "</creditCardPostalCode><userComments>" + escapeXml(changeRequest.getRideDetails().getUserComments()) + "</userComments><providerSpecificFields>0</providerSpecificFields><stops>" + locationsXml + "</stops><providerRideFields>" + providerFieldsXml + "</providerRideFields>" + maxWaitXml + maxWaitMinutesXml + "<selectedPassengerMode>" + changeRequest.getRideDetails().getSelectedPassengerMode() + "</selectedPassengerMode><selectedPassengerProfileId>" + changeRequest.getRideDetails().getSelectedPassengerProfileId() + "</selectedPassengerProfileId><routeEstimateDistanceMeters>" + changeRequest.getRideDetails().getRouteEstimateDistanceMeters() + "</routeEstimateDistanceMeters><routeEstimateDurationSeconds>" + changeRequest.getRideDetails().getRouteEstimateDurationSeconds() + "</routeEstimateDurationSeconds><isShuttleShareRide>" + changeRequest.getRideDetails().isShuttleShareRide() + "</isShuttleShareRide><numberOfAdults>" + changeRequest.getRideDetails().getNumberOfAdults() + "</numberOfAdults><numberOfChildren>" + changeRequest.getRideDetails().getNumberOfChildren() + "</numberOfChildren><numberOfBags>" + changeRequest.getRideDetails().getNumberOfBags() + "</numberOfBags></changeRideDetails></changeRideInput></ChangeRide>";
        return wrapEnvelope(body);
    }

    /**
     * Sends only the credentials, with both the API key and the session token escaped.
     */
    public static String buildGetAirportsList(app.model.AuthRequest input) {
        String body = "<GetAirportsList xmlns=\"TorneLix.iRideServer\"><getAirportsListInput><apiKey>" + escapeXml(input.getApiKey()) + "</apiKey><sessionToken>" + escapeXml(input.getSessionToken()) + "</sessionToken></getAirportsListInput></GetAirportsList>";
        return wrapEnvelope(body);
    }

    /**
     * Writes the whole envelope inline instead of calling wrapEnvelope, with the same declaration
     * and prefixes. getName fills apiKey and getCode fills sessionToken. The place's getName,
     * getStreet, getCity, getZip, getCount and getRating fill profileId, firstName, lastName,
     * emailAddress, locationsAccessLevel and billingAccessLevel in that order. getPlace must not
     * return null.
     */
    public static String buildGetLinkedProfileDetail(app.model.PlaceSelection spec) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\"><soap12:Body><GetLinkedProfileDetail xmlns=\"TorneLix.iRideServer\"><getLinkedProfileDetailInput><apiKey>" + spec.getName() + "</apiKey><sessionToken>" + spec.getCode() + "</sessionToken><linkedProfileIdentifier><profileId>" + spec.getPlace().getName() + "</profileId><firstName>" + spec.getPlace().getStreet() + "</firstName><lastName>" + spec.getPlace().getCity() + "</lastName><emailAddress>" + spec.getPlace().getZip() + "</emailAddress><locationsAccessLevel>" + spec.getPlace().getCount() + "</locationsAccessLevel><billingAccessLevel>" + spec.getPlace().getRating() + "</billingAccessLevel></linkedProfileIdentifier></getLinkedProfileDetailInput></GetLinkedProfileDetail></soap12:Body></soap12:Envelope>";
    }

    /**
     * Calls the RequestRideReceipt2 operation, and all four values, including the destination
     * email address, are escaped.
     */
    public static String buildEmailItinerary(app.model.EmailItineraryRequest input) {
        String body = "<RequestRideReceipt2 xmlns=\"TorneLix.iRideServer\"><requestRideReceiptInput><apiKey>" + escapeXml(input.getApiKey()) + "</apiKey><sessionToken>" + escapeXml(input.getSessionToken()) + "</sessionToken><providerResNo>" + escapeXml(input.getProviderResNo()) + "</providerResNo><toEmailAddress>" + escapeXml(input.getToEmailAddress()) + "</toEmailAddress></requestRideReceiptInput></RequestRideReceipt2>";
        return wrapEnvelope(body);
    }

    /**
     * Also writes the envelope inline and escapes the API key, session token and reservation
     * number.
     */
    public static String buildGetRideFinalActions(app.model.ProviderRequest input) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\"><soap12:Body><GetRideFinalActions xmlns=\"TorneLix.iRideServer\"><getRideFinalActionsInput><apiKey>" + escapeXml(input.getApiKey()) + "</apiKey><sessionToken>" + escapeXml(input.getSessionToken()) + "</sessionToken><providerResNo>" + escapeXml(input.getProviderResNo()) + "</providerResNo></getRideFinalActionsInput></GetRideFinalActions></soap12:Body></soap12:Envelope>";
    }

    /**
     * Element names here are capitalized differently from the other builders (ApiKey, TargetResNo,
     * Gratuity, Rating, Comment), and providerId comes before sessionToken. Only the comment text
     * is escaped.
     */
    public static String buildSubmitRideFinalActions(app.model.RatingRequest request) {
        String body = "<SubmitRideFinalActions xmlns=\"TorneLix.iRideServer\"><submitRideFinalActionsInput><ApiKey>" + request.getApiKey() + "</ApiKey><providerId>" + request.getProviderId() + "</providerId><sessionToken>" + request.getSessionToken() + "</sessionToken><TargetResNo>" + request.getTargetResNo() + "</TargetResNo><Gratuity>" + request.getGratuity() + "</Gratuity><Rating>" + request.getRating() + "</Rating><Comment>" + escapeXml(request.getComment()) + "</Comment></submitRideFinalActionsInput></SubmitRideFinalActions>";
        return wrapEnvelope(body);
    }

    /**
     * Nests rating rows inside rating sections. For one section with id 3 holding rows (1, 5) and
     * (2, 4), the output is one RideReviewRatingSection with Id 3 whose Rows hold two
     * RideReviewRatingRow elements with Id and Rating pairs 1/5 and 2/4. An empty section list
     * gives an empty RatingSections element.
     */
    public static String buildRideReviewSubmitRatings(app.model.RatingSubmission request) {
        String sectionsXml = "";
        for (app.model.RatingSection section : request.getRatingSections()) {
            sectionsXml += "<RideReviewRatingSection><Id>" + section.getId() + "</Id><Rows>";
            for (app.model.RatingEntry row : section.getRows()) {
                // Each row element starts with a space before its Id child.
                sectionsXml += "<RideReviewRatingRow>" + " <Id>" + row.getId() + "</Id><Rating>" + row.getRating() + "</Rating></RideReviewRatingRow>";
            }
            sectionsXml += "</Rows></RideReviewRatingSection>";
        }
        // getUserIdentifier fills the sessionToken element and getProviderResNumber fills
        // providerResNo.
        String body = "<RideReviewSubmitRatings xmlns=\"TorneLix.iRideServer\"><rideReviewSubmitRatingsInput><apiKey>" + request.getApiKey() + "</apiKey><sessionToken>" + request.getUserIdentifier() + "</sessionToken><providerResNo>" + request.getProviderResNumber() + "</providerResNo><RatingSections>" + sectionsXml + "</RatingSections></rideReviewSubmitRatingsInput></RideReviewSubmitRatings>";
        return wrapEnvelope(body);
    }

    /**
     * Maps FieldSpec getters to the reset request as follows: getKey to apiKey, getValue to
     * emailAddress, getSortOrder to deviceType, getFormat to deviceId, getUnit to
     * clientAppVersion, getHint to providerId, isVisible to supportsPasswordType and getMaxLength
     * to passwordType. The key, sort order, visibility flag and maximum length are concatenated
     * without escaping.
     */
    public static String buildResetUserPassword(app.model.FieldSpec fieldSpec) {
        String body = "<ResetUserPassword xmlns=\"TorneLix.iRideServer\"><resetUserPasswordInput><apiKey>" + fieldSpec.getKey() + "</apiKey><emailAddress>" + escapeXml(fieldSpec.getValue()) + "</emailAddress><deviceType>" + fieldSpec.getSortOrder() + "</deviceType><deviceId>" + escapeXml(fieldSpec.getFormat()) + "</deviceId><clientAppVersion>" + escapeXml(fieldSpec.getUnit()) + "</clientAppVersion><providerId>" + escapeXml(fieldSpec.getHint()) + "</providerId><supportsPasswordType>" + fieldSpec.isVisible() + "</supportsPasswordType><passwordType>" + fieldSpec.getMaxLength() + "</passwordType></resetUserPasswordInput></ResetUserPassword>";
        return wrapEnvelope(body);
    }

    /**
     * The session token and reservation number are escaped, while the API key is concatenated as
     * is.
     */
    public static String buildGetDriverPhoto(app.model.ProviderRequest input) {
        String body = "<GetDriverPhoto xmlns=\"TorneLix.iRideServer\"><getDriverPhotoInput><apiKey>" + input.getApiKey() + "</apiKey><sessionToken>" + escapeXml(input.getSessionToken()) + "</sessionToken><ProviderResNo>" + escapeXml(input.getProviderResNo()) + "</ProviderResNo></getDriverPhotoInput></GetDriverPhoto>";
        return wrapEnvelope(body);
    }

    /**
     * Only the email address and password are escaped. The device, version, provider and profile
     * choice values are concatenated as their string form.
     */
    public static String buildUserLoginWithEmailAddressProfileChoice(app.model.EmailLoginInput input) {
        String body = "<UserLoginWithEmailAddressProfileChoice xmlns=\"TorneLix.iRideServer\"><userLoginWithEmailAddressProfileChoiceInput><apiKey>" + input.getApiKey() + "</apiKey><emailAddress>" + escapeXml(input.getEmailAddress()) + "</emailAddress><userPassword>" + escapeXml(input.getUserPassword()) + "</userPassword><deviceType>" + input.getDeviceType() + "</deviceType><deviceId>" + input.getDeviceId() + "</deviceId><clientAppVersion>" + input.getClientAppVersion() + "</clientAppVersion><sessionProviderId>" + input.getSessionProviderId() + "</sessionProviderId><profileChoice>" + input.getProfileChoice() + "</profileChoice></userLoginWithEmailAddressProfileChoiceInput></UserLoginWithEmailAddressProfileChoice>";
        return wrapEnvelope(body);
    }

    /**
     * The operation element is UserLoginWithDeviceIdCheckProfile2, but its input element is
     * userLoginWithDeviceIdInput. The password and activation code are escaped, and
     * supportsPasswordType is written as true or false.
     */
    public static String buildUserLoginWithDeviceId(app.model.DeviceLoginRequest input) {
        String body = "<UserLoginWithDeviceIdCheckProfile2 xmlns=\"TorneLix.iRideServer\"><userLoginWithDeviceIdInput><apiKey>" + input.getApiKey() + "</apiKey><deviceType>" + input.getDeviceType() + "</deviceType><deviceId>" + input.getDeviceId() + "</deviceId><userPassword>" + escapeXml(input.getUserPassword()) + "</userPassword><clientAppVersion>" + input.getClientAppVersion() + "</clientAppVersion><sessionProviderId>" + input.getSessionProviderId() + "</sessionProviderId><deviceActivationCode>" + escapeXml(input.getDeviceActivationCode()) + "</deviceActivationCode><passwordType>" + input.getPasswordType() + "</passwordType><supportsPasswordType>" + input.isSupportsPasswordType() + "</supportsPasswordType><referenceNumber>" + input.getReferenceNumber() + "</referenceNumber></userLoginWithDeviceIdInput></UserLoginWithDeviceIdCheckProfile2>";
        return wrapEnvelope(body);
    }


    /**
     * Maps ListingItem getters to sign-up fields: getTitle to apiKey, getLabel and getCaption to
     * the first and last names, getSummary to email, getDescription to password, getCategory and
     * getNote to the phone numbers, getPosition to deviceType, getAddress to deviceId, getSubtitle
     * to clientAppVersion, getUrl to defaultProviderId and getRowCount to profileChoice. The
     * escaped values are the names, email, password and phone numbers.
     */
    public static String buildUserLoginAsNewUserProfileChoice(app.model.ListingItem input) {
        String body = "<UserLoginAsNewUserProfileChoice xmlns=\"TorneLix.iRideServer\"><userLoginAsNewUserProfileChoiceInput><apiKey>" + input.getTitle() + "</apiKey><firstName>" + escapeXml(input.getLabel()) + "</firstName><lastName>" + escapeXml(input.getCaption()) + "</lastName><emailAddress>" + escapeXml(input.getSummary()) + "</emailAddress><userPassword>" + escapeXml(input.getDescription()) + "</userPassword><devicePhoneNumber>" + escapeXml(input.getCategory()) + "</devicePhoneNumber><otherPhoneNumber>" + escapeXml(input.getNote()) + "</otherPhoneNumber><deviceType>" + input.getPosition() + "</deviceType><deviceId>" + input.getAddress() + "</deviceId><clientAppVersion>" + input.getSubtitle() + "</clientAppVersion><defaultProviderId>" + input.getUrl() + "</defaultProviderId><profileChoice>" + input.getRowCount() + "</profileChoice></userLoginAsNewUserProfileChoiceInput></UserLoginAsNewUserProfileChoice>";
        return wrapEnvelope(body);
    }

    /**
     * Takes plain strings rather than a model object. Only tagName is escaped; apiKey and
     * sessionToken go in as passed. The operation is GetUserRideFieldPickList2, and the tag goes
     * in providerRideFieldTagName.
     */
    public static String buildGetUserRideFieldPickList(String apiKey, String sessionToken, String tagName) {
        String body = "<GetUserRideFieldPickList2 xmlns=\"TorneLix.iRideServer\"><getUserRideFieldPickListInput><apiKey>" + apiKey + "</apiKey><sessionToken>" + sessionToken + "</sessionToken><providerRideFieldTagName>" + escapeXml(tagName) + "</providerRideFieldTagName></getUserRideFieldPickListInput></GetUserRideFieldPickList2>";
        return wrapEnvelope(body);
    }
}
