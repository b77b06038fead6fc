/*
 * Hosts the book ride screen: it supplies BookRideFragment, ignores the back button, and installs
 * a custom action bar layout chosen by a resource flag. Fragments register callbacks through the
 * setters, and onActivityResult routes the results of started screens to them. Every result first
 * goes to the generic result listener. RESULT_OK results are unpacked by request code into the
 * payment, vehicle, provider field or map callback, and a result code of -100 goes to the vehicle
 * listener's cancel method. Each of these dispatches calls its listener without a null check, so a
 * callback must be registered before the screen returning that request code finishes.
 */
package com.tornelix.gw.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import app.booking.BookRideFragment;
import app.booking.PaymentInfoFragment;
import app.booking.VehicleTypeFragment;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.AppUtils;

import app.model.GeoPoint;

import payment.PaymentLabels;

import java.util.ArrayList;
import java.util.Date;

/**
 * This activity hosts the Book Ride screen and passes activity results to its listeners.
 */
public class BookRideActivity extends base.BaseActivity {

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
     * Receives the vehicle choice for request code 2105 and the cancel signal for result code
     * -100.
     */
    private VehicleTypeFragment.ShareOptionsListener vehicleListener = null;
    /**
     * Receives the provider ride field list for request code 2106.
     */
    private ProviderRideFieldActivity.FieldsLoadedCallback providerFieldListener = null;
    /**
     * Optional: when it is null the generic forwarding is skipped, and the request-code dispatch
     * still runs.
     */
    private MyPaymentMethodsActivity.ResultCallback activityResultListener = null;

    /**
     * Sets the listener that is passed every activity result.
     */
    public void setActivityResultListener(MyPaymentMethodsActivity.ResultCallback listener){
        // Only one listener of each kind is held, so each setter replaces the previous one.
        this.activityResultListener = listener;
    }
    /**
     * Sets the listener that receives the saved vehicle options or the cancel result.
     */
    public void setVehicleListener(VehicleTypeFragment.ShareOptionsListener listener){
        this.vehicleListener = listener;
    }

    /**
     * Sets the listener that receives the location details returned from the location screens.
     */
    public void setMapListener(MyMapActivity.BookingCallback listener){
        this.mapListener = listener;
    }
    /**
     * Sets the listener that receives the saved payment method.
     */
    public void setPaymentListener(PaymentInfoFragment.PaymentInfoCallback listener){
        this.paymentListener = listener;
    }
    /**
     * Sets the listener that receives the loaded provider ride fields.
     */
    public void setProviderFieldListener(ProviderRideFieldActivity.FieldsLoadedCallback listener){
        this.providerFieldListener = listener;
    }

    @Override
    protected Fragment createFragment() {
        return new BookRideFragment();
    }

    /**
     * Left empty so the back button does nothing; super is not called, so the activity is not
     * finished.
     */
    @Override
    public void onBackPressed() {
        //Disabled Back Press
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Calling super first lets the base class handle the result, including any delivery to
        // fragments, before the dispatch below.
        super.onActivityResult(requestCode, resultCode, data);
        int paymentMethodId;

        // This runs before the RESULT_OK check, so the generic listener also sees cancelled and
        // -100 results.
        if(activityResultListener != null)
            activityResultListener.onResult(requestCode, resultCode, data);

        // For RESULT_OK the returning screen must supply a non-null Intent with extras, because
        // every branch reads data.getExtras() directly.
        if (resultCode == Activity.RESULT_OK)
        {
            // 1001-1003: location details, 2104: payment method, 2105: vehicle type, 2106: provider ride fields
            switch (requestCode)
            {
                case 2104:
                {
                    paymentMethodId = data.getExtras().getInt("PAYMENT_METHOD_ID");
                    // The returned id is compared with the credit card type from PaymentLabels to
                    // decide whether card details are read.
                    if (paymentMethodId == PaymentLabels.getCreditCardType(getApplicationContext()))
                    {
                        // Card branch: the expiry month extra goes in the seventh argument and the
                        // year in the eighth.
                        paymentListener.onPaymentSaved(data.getExtras().getInt("PAYMENT_METHOD_TYPE")
                                , data.getExtras().getInt("PAYMENT_METHOD_ID")
                                , data.getExtras().getString("CREDIT_CARD_TYPE")
                                , data.getExtras().getBoolean("CREDIT_CARD_IS_DEFAULT")
                                , data.getExtras().getString("CREDIT_CARD_NUMBER")
                                , data.getExtras().getString("CREDIT_CARD_HOLDER_NAME")
                                , data.getExtras().getInt("CREDIT_CARD_EXP_MONTH")
                                , data.getExtras().getInt("CREDIT_CARD_EXP_YEAR")
                                , data.getExtras().getString("CREDIT_CARD_POSTAL_CODE"));
                    }
                    else
                    {
                        // Non-card branch: only type and id come from the extras, and the card
                        // arguments are filled with the placeholders "Unknown", false, empty
                        // strings and zeros.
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
                    // Absent counts default to one adult, zero children and zero bags, and an
                    // absent vehicle id arrives as null.
                    vehicleListener.onSave(data.getExtras().getString("VEHICLE_ID"),
                            data.getExtras().getInt("ADULTS",1),
                            data.getExtras().getInt("CHILDREN",0),
                            data.getExtras().getInt("BAGS",0));
                }break;

                case 2106:
                {
                    // The list is cast to a raw ArrayList, so its element type is not checked
                    // here.
                    providerFieldListener.onFieldsLoaded((ArrayList) data.getExtras().getSerializable("prfList"));
                }break;

                case 1003:
                {
                    GeoPoint coordinate = new GeoPoint();
                    // The fresh GeoPoint is replaced at once by the COORDINATE extra, or by null
                    // if that extra is absent.
                    coordinate = (GeoPoint) data.getExtras().getSerializable("COORDINATE");
                    // Request 1003 calls onBookingCreated, the only location callback here that
                    // receives STOP_ID.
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
                    // Request 1001 calls onBookingUpdated without STOP_ID; the flight time is read
                    // from the returned Intent itself and is null when that extra is absent.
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
                            , (Date) data.getSerializableExtra("FLIGHT_TIME_LOCAL"));
                }break;

                case 1002:
                {
                    GeoPoint coordinate = new GeoPoint();
                    coordinate = (GeoPoint) data.getExtras().getSerializable("COORDINATE");
                    // Request 1002 calls onBookingStatusChanged with the same argument list as
                    // 1001, including the flight time from the returned Intent.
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
                            , (Date) data.getSerializableExtra("FLIGHT_TIME_LOCAL"));
                }break;
            }
        }
        else if(resultCode == -100)
        {
            // -100 is not one of the standard RESULT_OK or RESULT_CANCELED values and is checked
            // only when the result is not RESULT_OK; the request code is ignored, so any screen
            // returning -100 triggers the vehicle listener's cancel.
            vehicleListener.onCancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // setDisplayOptions replaces all display options with DISPLAY_SHOW_CUSTOM alone, so only
        // the custom view is enabled in the bar.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        // The bookRideHeaderOption integer resource picks the header: the value 1 selects
        // bookride_actionbar_empire, and any other value selects bookride_actionbar.
        if(getResources().getInteger(R.integer.bookRideHeaderOption) == 1) {
            getSupportActionBar().setCustomView(R.layout.bookride_actionbar_empire);
        }else{
            getSupportActionBar().setCustomView(R.layout.bookride_actionbar);
        }

        // The background is applied through AppUtils after the custom view is in place, as in the
        // other activities.
        AppUtils.setActionBarBackground(this,getSupportActionBar());
    }
}
