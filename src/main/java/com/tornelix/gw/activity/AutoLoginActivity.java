/*
 * Hosts the auto login screen: it supplies AutoLoginFragment as the content, ignores the back
 * button, clears the shared AppUtils.loggedIn flag and hides the action bar when created. Results
 * from started screens arrive in onActivityResult. Every result first goes to the generic result
 * listener when one is held. Then, for RESULT_OK only, the extras are unpacked by request code and
 * passed to the payment, vehicle, provider field or map callback. Each branch reads a fixed set of
 * extra keys, so the screen that returns the result has to fill those keys.
 */
package com.tornelix.gw.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.booking.AutoLoginFragment;
import app.booking.PaymentInfoFragment;
import app.booking.VehicleTypeFragment;

import com.tornelix.gw.utils.AppUtils;

import app.model.GeoPoint;

import payment.PaymentLabels;

import java.util.ArrayList;
import java.util.Date;

/**
 * Activity started for auto login. It hides the action bar and shows {@link AutoLoginFragment}.
 */
public class AutoLoginActivity extends base.BaseActivity {

    /**
     * Receives location details for request codes 1001, 1002 and 1003, and each code calls a
     * different method on it.
     */
    private MyMapActivity.BookingCallback mapListener = null;
    /**
     * Receives the saved payment method for request code 2104.
     */
    private PaymentInfoFragment.PaymentInfoCallback paymentListener = null;
    /**
     * Receives the chosen vehicle and passenger counts for request code 2105.
     */
    private VehicleTypeFragment.ShareOptionsListener vehicleListener = null;
    /**
     * Receives the provider ride field list for request code 2106.
     */
    private ProviderRideFieldActivity.FieldsLoadedCallback providerFieldListener = null;
    /**
     * Is given every result, whatever its request or result code, before the request-code dispatch
     * runs.
     */
    private MyPaymentMethodsActivity.ResultCallback activityResultListener = null;

    @Override
    protected Fragment createFragment() {
        return new AutoLoginFragment();
    }

    /**
     * Left empty so the back button does nothing and the user stays on this screen; super is not
     * called, so the default finish never happens.
     */
    @Override
    public void onBackPressed() {
        //Disabled Back Press
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Calling super first lets the base class handle the result, including any delivery to
        // fragments, before the dispatch below.
        super.onActivityResult(requestCode, resultCode, data);
        int paymentMethodId;

        // This call comes before the RESULT_OK check, so the generic listener also sees cancelled
        // and other non-OK results.
        if(activityResultListener != null)
            activityResultListener.onResult(requestCode, resultCode, data);

        // Only RESULT_OK results are unpacked, and each branch calls data.getExtras() directly, so
        // a returning screen must supply a non-null Intent with extras.
        if (resultCode == Activity.RESULT_OK)
        {
            // 1001-1003: location details, 2104: payment method, 2105: vehicle type, 2106: provider ride fields
            switch (requestCode)
            {
                case 2104:
                {
                    // The returned id is compared with the credit card type from PaymentLabels to
                    // decide whether card details travel with the result.
                    paymentMethodId = data.getExtras().getInt("PAYMENT_METHOD_ID");
                    if (paymentMethodId == PaymentLabels.getCreditCardType(getApplicationContext()))
                    {
                        // Card branch: each card field is read from the extras; the expiry year
                        // extra goes in the seventh argument and the month in the eighth.
                        paymentListener.onPaymentSaved(data.getExtras().getInt("PAYMENT_METHOD_TYPE")
                                , data.getExtras().getInt("PAYMENT_METHOD_ID")
                                , data.getExtras().getString("CREDIT_CARD_TYPE")
                                , data.getExtras().getBoolean("CREDIT_CARD_IS_DEFAULT")
                                , data.getExtras().getString("CREDIT_CARD_NUMBER")
                                , data.getExtras().getString("CREDIT_CARD_HOLDER_NAME")
                                , data.getExtras().getInt("CREDIT_CARD_EXP_YEAR")
                                , data.getExtras().getInt("CREDIT_CARD_EXP_MONTH")
                                , data.getExtras().getString("CREDIT_CARD_POSTAL_CODE"));
                    }
                    else
                    {
                        // Non-card branch: only type and id come from the extras, and the card
                        // arguments get fixed placeholders ("Unknown", false, empty strings and
                        // zeros) so the callback still gets a full argument list.
                        paymentListener.onPaymentSaved(data.getExtras().getInt("PAYMENT_METHOD_TYPE")
                                , data.getExtras().getInt("PAYMENT_METHOD_ID")
                                , "Unknown"
                                , false
                                , ""
                                , ""
                                , 0
                                , 0
                                , "");
                    }
                }
                break;
                case 2105:
                {
                    // Absent counts fall back to the given defaults of one adult, zero children
                    // and zero bags, and an absent vehicle id arrives as null.
                    vehicleListener.onSave(data.getExtras().getString("VEHICLE_ID"),
                            data.getExtras().getInt("ADULTS",1),
                            data.getExtras().getInt("CHILDREN",0),
                            data.getExtras().getInt("BAGS",0));
                }break;

                case 2106:
                {
                    // The list is read as a Serializable and cast to a raw ArrayList, so its
                    // element type is not checked here.
                    providerFieldListener.onFieldsLoaded((ArrayList) data.getExtras().getSerializable("prfList"));
                }break;

                case 1003:
                {
                    GeoPoint coordinate = new GeoPoint();
                    // The fresh GeoPoint is replaced at once, so coordinate ends up as whatever
                    // COORDINATE holds, or null when that extra is absent.
                    coordinate = (GeoPoint) data.getExtras().getSerializable("COORDINATE");
                    // Request 1003 calls onBookingCreated, the only location callback here that
                    // also receives STOP_ID.
                    mapListener.onBookingCreated(data.getExtras().getInt("TYPE_ADDRESS_ON_MAP")
                            , data.getExtras().getString("LANDMARK_NAME_ON_MAP")
                            , data.getExtras().getString("STREET_ON_MAP")
                            , data.getExtras().getString("BUILDING_NUMBER_ON_MAP")
                            , data.getExtras().getString("CITY_ON_MAP")
                            , data.getExtras().getString("STATE_ON_MAP")
                            , data.getExtras().getString("POSTAL_CODE_ON_MAP")
                            , data.getExtras().getString("AIRPORT_NAME_ON_MAP")
                            , data.getExtras().getString("AIRPORT_CODE_ON_MAP")
                            , data.getExtras().getString("AIRLINE_CODE_ON_MAP")
                            , data.getExtras().getString("AIRLINE_NAME_ON_MAP")
                            , data.getExtras().getString("FLIGHT_NUMBER_ON_MAP")
                            , data.getExtras().getInt("STOP_ID")
                            , data.getExtras().getString("NOTES")
                            , data.getExtras().getString("MEET_POINT")
                            , coordinate
                            , data.getExtras().getString("COUNTRY_CODE"));
                }break;

                case 1001:
                {
                    GeoPoint coordinate = new GeoPoint();
                    coordinate = (GeoPoint) data.getExtras().getSerializable("COORDINATE");
                    // The flight time is taken from the Intent that started this activity, not
                    // from the returned data.
                    Date flightTimeLocal = (Date) getIntent().getSerializableExtra("FLIGHT_TIME_LOCAL");
                    // Request 1001 calls onBookingUpdated with the same address fields as 1003,
                    // without STOP_ID, and adds the flight time as the last argument.
                    mapListener.onBookingUpdated(data.getExtras().getInt("TYPE_ADDRESS_ON_MAP")
                            , data.getExtras().getString("LANDMARK_NAME_ON_MAP")
                            , data.getExtras().getString("STREET_ON_MAP")
                            , data.getExtras().getString("BUILDING_NUMBER_ON_MAP")
                            , data.getExtras().getString("CITY_ON_MAP")
                            , data.getExtras().getString("STATE_ON_MAP")
                            , data.getExtras().getString("POSTAL_CODE_ON_MAP")
                            , data.getExtras().getString("AIRPORT_NAME_ON_MAP")
                            , data.getExtras().getString("AIRPORT_CODE_ON_MAP")
                            , data.getExtras().getString("AIRLINE_CODE_ON_MAP")
                            , data.getExtras().getString("AIRLINE_NAME_ON_MAP")
                            , data.getExtras().getString("FLIGHT_NUMBER_ON_MAP")
                            , data.getExtras().getString("NOTES")
                            , data.getExtras().getString("MEET_POINT")
                            , coordinate
                            , data.getExtras().getString("COUNTRY_CODE")
                            , flightTimeLocal);
                }break;

                case 1002:
                {
                    GeoPoint coordinate = new GeoPoint();
                    coordinate = (GeoPoint) data.getExtras().getSerializable("COORDINATE");
                    Date flightTimeLocal = (Date) getIntent().getSerializableExtra("FLIGHT_TIME_LOCAL");
                    // Request 1002 calls onBookingStatusChanged with the same argument list as
                    // 1001.
                    mapListener.onBookingStatusChanged(data.getExtras().getInt("TYPE_ADDRESS_ON_MAP")
                            , data.getExtras().getString("LANDMARK_NAME_ON_MAP")
                            , data.getExtras().getString("STREET_ON_MAP")
                            , data.getExtras().getString("BUILDING_NUMBER_ON_MAP")
                            , data.getExtras().getString("CITY_ON_MAP")
                            , data.getExtras().getString("STATE_ON_MAP")
                            , data.getExtras().getString("POSTAL_CODE_ON_MAP")
                            , data.getExtras().getString("AIRPORT_NAME_ON_MAP")
                            , data.getExtras().getString("AIRPORT_CODE_ON_MAP")
                            , data.getExtras().getString("AIRLINE_CODE_ON_MAP")
                            , data.getExtras().getString("AIRLINE_NAME_ON_MAP")
                            , data.getExtras().getString("FLIGHT_NUMBER_ON_MAP")
                            , data.getExtras().getString("NOTES")
                            , data.getExtras().getString("MEET_POINT")
                            , coordinate
                            , data.getExtras().getString("COUNTRY_CODE")
                            , flightTimeLocal);
                }break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Resets the shared logged-in flag each time this screen is created.
        AppUtils.loggedIn = false;
        // getSupportActionBar() must return an action bar here, which requires a theme that
        // provides one.
        getSupportActionBar().hide();
    }
}
