/*
 * Sends requests to the provider's SOAP service and routes each parsed answer back to the screens.
 * Every public call reaches post in one of three ways: apiKey and sessionToken fields, a
 * KvmSerializable request's properties wrapped by envelope, or a whole envelope from
 * SoapRequestBuilder. post starts a SoapCallTask on the thread pool. The task reads the service
 * URL from DataCache and copies it into the static serviceUrl. It then sends and parses off the
 * main thread, stores some successful results in DataCache through keep, and finally calls back.
 * callPlaceAutocomplete and the two airport-sorting tasks skip this path and write their results
 * directly.
 */
package com.tornelix.gw.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;

import com.tornelix.groundapp.shuttleexpress.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import app.booking.xml.DataCache;
import app.booking.xml.ReservationXmlParser;
import app.booking.xml.SoapRequestBuilder;
import app.model.AirportList;
import app.model.AirportLookupRequest;
import app.model.AuthRequest;
import app.model.BaseResponse;
import app.model.BookRideRequest;
import app.model.ChangeRideRequest;
import app.model.DeviceLoginRequest;
import app.model.EmailItineraryRequest;
import app.model.EmailLoginInput;
import app.model.EntityRequest;
import app.model.EntryListSection;
import app.model.FieldSpec;
import app.model.GeoPoint;
import app.model.ListingItem;
import app.model.LoginRequest;
import app.model.NewPaymentRequest;
import app.model.PagedResult;
import app.model.PasswordRequest;
import app.model.PayloadSection;
import app.model.PaymentMethod;
import app.model.PlaceSelection;
import app.model.ProfileSection;
import app.model.ProviderRequest;
import app.model.ProviderSessionRequest;
import app.model.RateRideRequest;
import app.model.RateVehicleTypesRequest;
import app.model.RatingRequest;
import app.model.RatingSubmission;
import app.model.RidesListRequest;
import app.model.SuggestionOptions;
import app.model.TravelLocation;
import entities.Airport;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * The app's client of the provider's TorneLix.iRideServer SOAP web service. Each call posts its envelope to the
 * service URL setting off the main thread, parses the answer with ReservationXmlParser and hands the result to the
 * callback on the main thread; no answer gives the parser's -1000 result.
 */
public class ServerApi {
    private static final String NAMESPACE = "TorneLix.iRideServer";
    /**
     * Created eagerly when the class loads, so getInstance always returns this one object.
     */
    private static ServerApi instance = new ServerApi();

    // The service URL last read from the settings, for the calls that come without a Context.
    private static String serviceUrl;

    public static ServerApi getInstance() {
        return instance;
    }

    /**
     * Called from onPostExecute. A null callback is allowed: fetchSessionProviderInfoAsync and
     * getMeetPointsList pass null, and their results only reach DataCache through keep.
     */
    public interface ResultCallback {
        void onResult(BaseResponse result);
    }

    public interface MarkerCallback {
    }

    public void logout(Context context, ResultCallback callback, String apiKey, String sessionToken) {
        // call derives both the input element name (userLogoutInput) and the result element
        // (UserLogoutResult) from the operation name.
        call(context, callback, "UserLogout", fields(apiKey, sessionToken), true);
    }

    public void userLoginWithEmailAddressProfileChoice(Context context, ResultCallback callback, EmailLoginInput input) {
        // post is used directly because SoapRequestBuilder builds the whole envelope, so the
        // result element has to be named here. It doesn't always follow the operation name, as in
        // UserLoginWithDeviceIdCheckProfile2Result below.
        post(context, callback, SoapRequestBuilder.buildUserLoginWithEmailAddressProfileChoice(input), "UserLoginWithEmailAddressProfileChoiceResult", true);
    }

    public void userLoginWithDeviceIdProfileChoice(Context context, ResultCallback callback, DeviceLoginRequest request) {
        post(context, callback, SoapRequestBuilder.buildUserLoginWithDeviceId(request), "UserLoginWithDeviceIdCheckProfile2Result", true);
    }

    public void userLoginAsNewUserProfileChoice(Context context, ResultCallback callback, ListingItem input) {
        post(context, callback, SoapRequestBuilder.buildUserLoginAsNewUserProfileChoice(input), "UserLoginAsNewUserProfileChoiceResponse", true);
    }

    public void resetUserPassword(Context context, ResultCallback callback, FieldSpec fieldSpec) {
        post(context, callback, SoapRequestBuilder.buildResetUserPassword(fieldSpec), "ResetUserPasswordResult", true);
    }

    public void updateUserPassword(Context context, ResultCallback callback, PasswordRequest request) {
        // The versioned name gives an input element without the digits (updateUserPasswordInput)
        // but a result element with them (UpdateUserPassword2Result).
        call(context, callback, "UpdateUserPassword2", request, true);
    }

    public void getUserInfo(Context context, ResultCallback callback, String apiKey, String sessionToken) {
        call(context, callback, "GetUserInfo2", fields(apiKey, sessionToken), true);
    }

    public void updateUserInfo(Context context, ResultCallback callback, LoginRequest request) {
        call(context, callback, "UpdateUserInfo2", request, true);
    }

    /** Loads the provider's settings and the user's profile into the DataCache. */
    public void fetchSessionProviderInfoAsync(Context context, String apiKey, String sessionToken) {
        // These are two separate tasks with no progress dialog, run in parallel, so either may
        // finish first. Each stores its result in DataCache only when its code is 999.
        call(context, null, "GetSessionProviderInfoForToken", fields(apiKey, sessionToken), false);
        call(context, null, "GetUserInfo2", fields(apiKey, sessionToken), false);
    }

    public void getEntity(Context context, ResultCallback callback, EntityRequest request) {
        call(context, callback, "GetEntity", request, true);
    }

    public void getMeetPointsList(Context context, String apiKey, String sessionToken, AirportLookupRequest request) {
        // The request is changed in place before sending, because properties reads its fields only
        // when the envelope is built.
        request.setApiKey(apiKey);
        request.setSessionToken(sessionToken);
        call(context, null, "GetMeetPointsList", request, false);
    }

    public void getAirportsList(Context context, ResultCallback callback, AuthRequest input) {
        post(context, callback, SoapRequestBuilder.buildGetAirportsList(input), "GetAirportsListResult", true);
    }

    public void getAirlinesList(Context context, ResultCallback callback, String apiKey, String sessionToken) {
        call(context, callback, "GetAirlinesList", fields(apiKey, sessionToken), true);
    }

    public void getUserLocationsAll(Context context, ResultCallback callback, String apiKey, String sessionToken) {
        call(context, callback, "GetUserLocationsAll", fields(apiKey, sessionToken), true);
    }

    public void insertUserLocation(Context context, ResultCallback callback, String apiKey, String sessionToken, TravelLocation location) {
        // The location becomes a userLocation element after apiKey and sessionToken. element
        // writes its properties if it is KvmSerializable, and otherwise its escaped toString text.
        call(context, callback, "InsertUserLocation", fields(apiKey, sessionToken) + element("userLocation", location), true);
    }

    public void updateUserLocation(Context context, ResultCallback callback, String apiKey, String sessionToken, TravelLocation location) {
        call(context, callback, "UpdateUserLocation3", fields(apiKey, sessionToken) + element("userLocation", location), true);
    }

    public void deleteUserLocation(Context context, ResultCallback callback, String apiKey, String sessionToken, TravelLocation location) {
        call(context, callback, "DeleteUserLocation2", fields(apiKey, sessionToken) + element("userLocation", location), true);
    }

    public void fetchPaymentMethods(Context context, ResultCallback callback, String apiKey, String sessionToken, boolean showProgress) {
        // The flag is passed through so a refresh in the background can skip the please-wait
        // dialog.
        call(context, callback, "GetUserPaymentMethodsAll", fields(apiKey, sessionToken), showProgress);
    }

    public void insertUserPaymentMethod(Context context, ResultCallback callback, NewPaymentRequest request) {
        call(context, callback, "InsertUserPaymentMethod", request, true);
    }

    public void updateUserPaymentMethod(Context context, ResultCallback callback, String apiKey, String sessionToken, PaymentMethod method) {
        call(context, callback, "UpdateUserPaymentMethod2", fields(apiKey, sessionToken) + element("userPaymentMethod", method), true);
    }

    public void deleteUserPaymentMethod(Context context, ResultCallback callback, String apiKey, String sessionToken, int paymentMethodId) {
        // The id goes through element's plain-value branch: 42 becomes
        // <PaymentMethodId>42</PaymentMethodId>.
        call(context, callback, "DeleteUserPaymentMethod2", fields(apiKey, sessionToken) + element("PaymentMethodId", paymentMethodId), true);
    }

    public void getUserRideFieldPickList(Context context, ResultCallback callback, String apiKey, String sessionToken, String tagName) {
        post(context, callback, SoapRequestBuilder.buildGetUserRideFieldPickList(apiKey, sessionToken, tagName), "GetUserRideFieldPickList2Result", true);
    }

    public void getLinkedProfileDetail(Context context, ResultCallback callback, PlaceSelection selection) {
        post(context, callback, SoapRequestBuilder.buildGetLinkedProfileDetail(selection), "GetLinkedProfileDetailResponse", true);
    }

    public void getRate(Context context, ResultCallback callback, RateRideRequest request) {
        post(context, callback, SoapRequestBuilder.buildGetRate(request), "GetRateResult", true);
    }

    public void getRateMultipleVehicleTypes(Context context, ResultCallback callback, RateVehicleTypesRequest request) {
        // Rates are fetched with no progress dialog.
        post(context, callback, SoapRequestBuilder.buildGetRateMultipleVehicleTypes(request), "GetRateMultipleVehicleTypesResult", false);
    }

    public void bookRide(Context context, ResultCallback callback, BookRideRequest request) {
        post(context, callback, SoapRequestBuilder.buildBookRide(request), "BookRideResult", true);
    }

    public void changeRide(Context context, ResultCallback callback, ChangeRideRequest request) {
        post(context, callback, SoapRequestBuilder.buildChangeRide(request), "ChangeRideResult", true);
    }

    public void cancelRide(Context context, ResultCallback callback, ProviderRequest request) {
        call(context, callback, "CancelRide", request, true);
    }

    public void getRidesList(Context context, ResultCallback callback, RidesListRequest request, boolean showProgress) {
        call(context, callback, "GetRidesList", request, showProgress);
    }

    public void getRideDetails(Context context, ResultCallback callback, ProviderRequest request) {
        call(context, callback, "GetRideDetails", request, true);
    }

    public void getActiveRideStatus(Context context, ResultCallback callback, ProviderSessionRequest request, boolean showProgress) {
        call(context, callback, "GetActiveRideStatus", request, showProgress);
    }

    public void getDriverPhoto(Context context, ResultCallback callback, ProviderRequest input, boolean showProgress) {
        post(context, callback, SoapRequestBuilder.buildGetDriverPhoto(input), "GetDriverPhotoResult", showProgress);
    }

    public void requestRideReceipt(Context context, ResultCallback callback, EmailItineraryRequest request) {
        post(context, callback, SoapRequestBuilder.buildEmailItinerary(request), "RequestRideReceipt2Result", true);
    }

    public void getRideFinalActions(Context context, ResultCallback callback, ProviderRequest request) {
        post(context, callback, SoapRequestBuilder.buildGetRideFinalActions(request), "GetRideFinalActionsResult", true);
    }

    public void submitRideFinalActions(Context context, ResultCallback callback, RatingRequest request) {
        post(context, callback, SoapRequestBuilder.buildSubmitRideFinalActions(request), "SubmitRideFinalActionsResult", true);
    }

    public void rideReviewSubmitRatings(Context context, ResultCallback callback, RatingSubmission request) {
        post(context, callback, SoapRequestBuilder.buildRideReviewSubmitRatings(request), "RideReviewSubmitRatingsResponse", true);
    }

    /** Place predictions for the search text near a location; runs on the caller's (background) thread. */
    public PagedResult callPlaceAutocomplete(SuggestionOptions options) {
        // This runs synchronously on the calling thread and uses the static serviceUrl, which is
        // set only when a SoapCallTask is constructed. Before that, send fails, returns null, and
        // the parser receives null.
        String input = element("input", options.query);
        if (options.location != null) {
            // The coordinates are added only when a location is given. They are written as the
            // doubles' decimal text.
            input += element("Latitude", options.location.getLatitude()) + element("Longitude", options.location.getLongitude());
        }
        // The input element comes from envelope: "GWPlaceAutocomplete" lowercases only its first
        // letter, giving gWPlaceAutocompleteInput.
        return (PagedResult) ReservationXmlParser.getInstance().parseResult(send(serviceUrl, envelope("GWPlaceAutocomplete", input)), "GWPlaceAutocompleteResult");
    }

    /** Sorts the airports by their distance from the provider's default location. */
    public class AirportsByDistanceTask extends AsyncTask<List, Void, Void> {
        private final Context context;

        public AirportsByDistanceTask(Context context) {
            this.context = context;
        }

        @Override
        protected Void doInBackground(List... lists) {
            // The default location is read on the background thread. If it is null, distance gives
            // every airport Float.MAX_VALUE and the stable sort keeps the input order.
            final GeoPoint here = DataCache.getInstance(context).getDefaultLocation();
            // The sort works on a copy, so the list passed to execute keeps its order.
            List<Airport> airports = new ArrayList<Airport>(lists[0]);
            Collections.sort(airports, new Comparator<Airport>() {
                @Override
                public int compare(Airport a, Airport b) {
                    // Airports without coordinates get Float.MAX_VALUE, so they sort after all the
                    // others and keep their relative order.
                    return Float.compare(distance(here, a), distance(here, b));
                }
            });
            // The new list is assigned from the background thread. AppUtils.getAirports returns
            // this list only when airportsByCity is null or empty.
            AppUtils.airportsByDistance = airports;
            return null;
        }
    }

    /** Sorts the airports by their city. */
    public class AirportsByCityTask extends AsyncTask<List, Void, Void> {
        public AirportsByCityTask(Context context) {
        }

        @Override
        protected Void doInBackground(List... lists) {
            List<Airport> airports = new ArrayList<Airport>(lists[0]);
            Collections.sort(airports, new Comparator<Airport>() {
                @Override
                public int compare(Airport a, Airport b) {
                    // String.valueOf turns a null city into the text "null", so such airports sort
                    // as if that were their city, ignoring case.
                    return String.valueOf(a.getCity()).compareToIgnoreCase(String.valueOf(b.getCity()));
                }
            });
            // AppUtils.getAirports returns this list whenever it is non-empty, ahead of the
            // distance order.
            AppUtils.airportsByCity = airports;
            return null;
        }
    }

    /**
     * Gives the straight-line distance in meters. Location.distanceBetween writes it into
     * meters[0].
     */
    private static float distance(GeoPoint from, Airport airport) {
        if (from == null || airport.getCoordinate() == null) {
            return Float.MAX_VALUE;
        }
        float[] meters = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), airport.getCoordinate().getLatitude(), airport.getCoordinate().getLongitude(), meters);
        return meters[0];
    }

    // A KvmSerializable request: its properties, in index order, are the input's elements.
    private void call(Context context, ResultCallback callback, String operation, KvmSerializable request, boolean showProgress) {
        // Each property, taken in index order from 0 to getPropertyCount() - 1, becomes one child
        // element of the operation's input element.
        call(context, callback, operation, properties(request), showProgress);
    }

    private void call(Context context, ResultCallback callback, String operation, String input, boolean showProgress) {
        // The result element is the operation name plus "Result", for example GetRidesList gives
        // GetRidesListResult.
        post(context, callback, envelope(operation, input), operation + "Result", showProgress);
    }

    private void post(Context context, ResultCallback callback, String envelope, String resultElement, boolean showProgress) {
        // The thread-pool executor lets several calls run at once, rather than queueing them on
        // AsyncTask's default serial executor.
        new SoapCallTask(context, callback, envelope, resultElement, showProgress).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class SoapCallTask extends AsyncTask<Void, Void, BaseResponse> {
        private final Context context;
        private final ResultCallback callback;
        private final String envelope;
        private final String resultElement;
        private final String url;
        private final boolean showProgress;
        private ProgressDialog progress;

        SoapCallTask(Context context, ResultCallback callback, String envelope, String resultElement, boolean showProgress) {
            this.context = context;
            this.callback = callback;
            this.envelope = envelope;
            this.resultElement = resultElement;
            this.showProgress = showProgress;
            // The URL is read once, on the calling thread, when the task is built. This also
            // refreshes the static serviceUrl used by callPlaceAutocomplete.
            this.url = DataCache.getInstance(context).getServiceUrl();
            serviceUrl = url;
        }

        @Override
        protected void onPreExecute() {
            if (showProgress) {
                try {
                    // If the dialog can't be shown, the failure is only logged and the call goes
                    // ahead without it.
                    progress = ProgressDialog.show(context, "", context.getString(R.string.please_wait), true);
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }
        }

        @Override
        protected BaseResponse doInBackground(Void... voids) {
            ReservationXmlParser parser = ReservationXmlParser.getInstance();
            BaseResponse result;
            try {
                // send returns null when the request fails. An exception from parsing is reported
                // with its stack trace, and the answer is then parsed again as null, so the
                // callback always gets a result object.
                result = parser.parseResult(send(url, envelope), resultElement);
            } catch (Exception e) {
                AppUtils.reportException(e);
                result = parser.parseResult(null, resultElement);
            }
            // keep runs before onPostExecute, so DataCache already holds the new profile, user,
            // airports or airlines when the callback runs.
            keep(context, result);
            return result;
        }

        @Override
        protected void onPostExecute(BaseResponse result) {
            try {
                // progress is null when showProgress was false or showing it failed. Dismissing is
                // wrapped in try because the dialog's window may already be gone.
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            if (callback != null) {
                callback.onResult(result);
            }
        }
    }

    // Keeps the results that the screens read later where they read them.
    private static void keep(Context context, BaseResponse result) {
        // Only results with code 999 are stored. Any other code leaves the cache as it was.
        if (result.getCode() != 999) {
            return;
        }
        DataCache cache = DataCache.getInstance(context);
        // Only these four result types are stored, one cache setter each. Every other result
        // reaches only its callback.
        if (result instanceof ProfileSection) {
            cache.setSession(((ProfileSection) result).getProfile());
        } else if (result instanceof PayloadSection) {
            cache.setUser(((PayloadSection) result).getUser());
        } else if (result instanceof AirportList) {
            cache.setAirports(((AirportList) result).getAirports());
        } else if (result instanceof EntryListSection) {
            cache.setAirlines(((EntryListSection) result).getEntries());
        }
    }

    // The answer's text, or null when the service gives none.
    private static String send(String url, String envelope) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // The connection waits at most 15 seconds to connect and 30 seconds for each read.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/soap+xml; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(envelope.getBytes(StandardCharsets.UTF_8));
            out.close();
            // For status 400 and above the error stream is read, so a fault body still reaches the
            // parser. If there is no error body, the read throws and send returns null.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The loop stops as soon as read returns 0 or -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            // The body is always decoded as UTF-8, whatever charset the response declares.
            return body.toString("UTF-8");
        } catch (Exception e) {
            // Any failure, such as a bad or null URL, a timeout or an I/O error, is logged and
            // turned into a null answer.
            AppUtils.logException(e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String envelope(String operation, String input) {
        // The first letter is lowercased, trailing digits are dropped and "Input" is appended:
        // "UpdateUserLocation3" gives updateUserLocationInput. Digits elsewhere in the name stay.
        String inputName = operation.substring(0, 1).toLowerCase(Locale.US) + operation.substring(1).replaceAll("\\d+$", "") + "Input";
        // The operation element is put in the iRideServer namespace. wrapEnvelope adds the SOAP
        // envelope around it.
        return SoapRequestBuilder.wrapEnvelope("<" + operation + " xmlns=\"" + NAMESPACE + "\"><" + inputName + ">" + input + "</" + inputName + "></" + operation + ">");
    }

    private static String fields(String apiKey, String sessionToken) {
        // The service receives apiKey first, then sessionToken.
        return element("apiKey", apiKey) + element("sessionToken", sessionToken);
    }

    private static String properties(KvmSerializable holder) {
        StringBuilder xml = new StringBuilder();
        for (int i = 0; i < holder.getPropertyCount(); i++) {
            PropertyInfo info = new PropertyInfo();
            // getPropertyInfo fills in info.name for index i. A new empty Hashtable is passed on
            // every call.
            holder.getPropertyInfo(i, new Hashtable(), info);
            // A property that is itself KvmSerializable goes back through element and properties,
            // so nested objects become nested elements.
            xml.append(element(info.name, holder.getProperty(i)));
        }
        return xml.toString();
    }

    private static String element(String name, Object value) {
        String text;
        if (value instanceof KvmSerializable) {
            text = properties((KvmSerializable) value);
        } else if (value instanceof Date) {
            // Dates use the same pattern as AppUtils.parseDate. They are written in the device's
            // default time zone, with no offset.
            text = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format((Date) value);
        } else {
            // A null value becomes an empty element. Any other value is XML-escaped, so characters
            // like < and & don't break the envelope.
            text = value == null ? "" : SoapRequestBuilder.escapeXml(value.toString());
        }
        return "<" + name + ">" + text + "</" + name + ">";
    }
}
