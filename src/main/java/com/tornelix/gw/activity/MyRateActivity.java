/*
 * Supplies a RateLookupFragment and routes the results of screens it starts back to two registered
 * callbacks. For a successful result, request codes 1001, 1002 and 1003 unpack address, airport,
 * flight and location extras. They call the status-changed, updated or created method of the
 * address callback. Code 2105 passes a vehicle id and passenger and bag counts to the rate
 * callback. Callers must register each listener before the matching result can arrive, because
 * results go straight to the stored field.
 */
package com.tornelix.gw.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import app.booking.RateLookupFragment;
import app.booking.VehicleTypeFragment;

import app.model.GeoPoint;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.AppUtils;

import base.BaseActivity;

import java.util.Date;

public class MyRateActivity extends BaseActivity {

	/**
	 * Receives address details for request codes 1001 to 1003, and stays null until
	 * setAddressListener is called.
	 */
	private MyMapActivity.BookingCallback addressListener = null;
	/**
	 * Receives the saved vehicle choice for request code 2105, and stays null until
	 * setRateListener is called.
	 */
	private VehicleTypeFragment.ShareOptionsListener rateListener = null;

	@Override
	protected Fragment createFragment() {
		return new RateLookupFragment();
	}
	
	public void setRateListener(VehicleTypeFragment.ShareOptionsListener listener) {
		rateListener = listener;
	}
	
	public void setAddressListener(MyMapActivity.BookingCallback listener) {
		addressListener = listener;
	}

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are dropped here, as are any request codes outside the four
        // below. For example, RESULT_OK with code 1002 reaches onBookingUpdated, while
        // RESULT_CANCELED with the same code does nothing.
        if (resultCode == Activity.RESULT_OK) {
        	switch(requestCode) {
        	
        		case 1001 : {
    				// data and its extras must be non-null here. Missing string extras come back
    				// as null and a missing TYPE_ADDRESS_ON_MAP as 0, per Bundle defaults.
    				// COORDINATE is read untyped and cast, so it must hold a GeoPoint, and
    				// FLIGHT_TIME_LOCAL must be a serializable Date.
    				addressListener.onBookingStatusChanged(data.getExtras().getInt("TYPE_ADDRESS_ON_MAP"), 
        												   data.getExtras().getString("LANDMARK_NAME_ON_MAP"), 
        												   data.getExtras().getString("STREET_ON_MAP"), 
        												   data.getExtras().getString("BUILDING_NUMBER_ON_MAP"),
        												   data.getExtras().getString("CITY_ON_MAP"),
        												   data.getExtras().getString("STATE_ON_MAP"),
        												   data.getExtras().getString("POSTAL_CODE_ON_MAP"),         
        												   data.getExtras().getString("AIRPORT_NAME_ON_MAP"),         
        												   data.getExtras().getString("AIRPORT_CODE_ON_MAP"),
        												   data.getExtras().getString("AIRLINE_CODE_ON_MAP"),
        												   data.getExtras().getString("AIRLINE_NAME_ON_MAP"),
        												   data.getExtras().getString("FLIGHT_NUMBER_ON_MAP"),        												   
        												   data.getExtras().getString("NOTES"),
        												   data.getExtras().getString("MEET_POINT"),
        												   (GeoPoint)data.getExtras().get("COORDINATE"),
        												   data.getExtras().getString("COUNTRY_CODE"),
        												   (Date)data.getSerializableExtra("FLIGHT_TIME_LOCAL")
        	            ); 
					}
        				
        			break;
        		case 1002 : {
    				// Same extras in the same order as code 1001, sent to the update method
    				// instead.
    				addressListener.onBookingUpdated(data.getExtras().getInt("TYPE_ADDRESS_ON_MAP"), 
        												   data.getExtras().getString("LANDMARK_NAME_ON_MAP"), 
        												   data.getExtras().getString("STREET_ON_MAP"), 
	 												       data.getExtras().getString("BUILDING_NUMBER_ON_MAP"),
	 												       data.getExtras().getString("CITY_ON_MAP"),
	 												       data.getExtras().getString("STATE_ON_MAP"),
        												   data.getExtras().getString("POSTAL_CODE_ON_MAP"),         
        												   data.getExtras().getString("AIRPORT_NAME_ON_MAP"),         
	 												       data.getExtras().getString("AIRPORT_CODE_ON_MAP"),
	 												       data.getExtras().getString("AIRLINE_CODE_ON_MAP"),
	 												       data.getExtras().getString("AIRLINE_NAME_ON_MAP"),
	 												       data.getExtras().getString("FLIGHT_NUMBER_ON_MAP"),        												   
	 												       data.getExtras().getString("NOTES"),
        												   data.getExtras().getString("MEET_POINT"),
        												   (GeoPoint)data.getExtras().get("COORDINATE"),
        												   data.getExtras().getString("COUNTRY_CODE"),
        												   (Date)data.getSerializableExtra("FLIGHT_TIME_LOCAL")
        	            ); 
					}
        				
        			break;
        		case 1003 : {
    				// Unlike 1001 and 1002, this passes STOP_ID between the flight number and the
    				// notes and leaves out FLIGHT_TIME_LOCAL. A missing STOP_ID reads as 0.
    				addressListener.onBookingCreated(data.getExtras().getInt("TYPE_ADDRESS_ON_MAP"), 
        												   data.getExtras().getString("LANDMARK_NAME_ON_MAP"), 
        												   data.getExtras().getString("STREET_ON_MAP"), 
	 												       data.getExtras().getString("BUILDING_NUMBER_ON_MAP"),
	 												       data.getExtras().getString("CITY_ON_MAP"),
	 												       data.getExtras().getString("STATE_ON_MAP"),
        												   data.getExtras().getString("POSTAL_CODE_ON_MAP"),         
        												   data.getExtras().getString("AIRPORT_NAME_ON_MAP"),         
	 												       data.getExtras().getString("AIRPORT_CODE_ON_MAP"),
	 												       data.getExtras().getString("AIRLINE_CODE_ON_MAP"),
	 												       data.getExtras().getString("AIRLINE_NAME_ON_MAP"),
	 												       data.getExtras().getString("FLIGHT_NUMBER_ON_MAP"),        												   
	 												       data.getExtras().getInt("STOP_ID"),        												   
	 												       data.getExtras().getString("NOTES"),
        												   data.getExtras().getString("MEET_POINT"),
        												   (GeoPoint)data.getExtras().get("COORDINATE"),
        												   data.getExtras().getString("COUNTRY_CODE")
        	            ); 
					}
        			break;
        		case 2105 : {
        			// Unset counts fall back to one adult, no children and no bags, so an intent
        			// carrying only VEHICLE_ID yields onSave(id, 1, 0, 0).
        			rateListener.onSave(data.getExtras().getString("VEHICLE_ID"), 
        								   data.getExtras().getInt("ADULTS",1),
        								   data.getExtras().getInt("CHILDREN",0),
        								   data.getExtras().getInt("BAGS",0)      
        			    );
        			}
        			break;
				}
        }
    }
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM alone, so the
		// title and home indicator are hidden and only the getrate_actionbar layout shows.
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(R.layout.getrate_actionbar);
		AppUtils.setActionBarBackground(this, getSupportActionBar());
	}

}
