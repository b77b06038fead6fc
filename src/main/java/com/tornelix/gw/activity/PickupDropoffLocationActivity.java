/*
 * Shows the pickup/drop-off fragment and turns the results of activities it launched into calls on
 * three callbacks that a holder registers through the setters. onActivityResult ignores any result
 * that is not RESULT_OK and otherwise branches on the request code. The branches either select a
 * saved location by its label, report an airline, read a postal address from a contact row, or
 * report an airport with its coordinate. Each branch calls its listener without checking for null,
 * so that listener has to be set before the matching request returns.
 */
package com.tornelix.gw.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import app.booking.PickupDropoffFragment;

import app.model.GeoPoint;
import app.model.TravelLocation;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.AppUtils;

import base.BaseActivity;

public class PickupDropoffLocationActivity extends BaseActivity {
	
	public interface ItemSelectionCallback {
		void onItemSelected(int position);
	}
	
	/**
	 * Receives the index within AppUtils.savedLocations of the location that was picked on the
	 * map.
	 */
	private ItemSelectionCallback selectionListener = null;	
	/**
	 * Receives a postal address read from a picked contact.
	 */
	private MyMapActivity.RideDetailsCallback locationListener = null;
	/**
	 * Receives both airline picks and airport picks.
	 */
	private MyMapActivity.SearchCallback airportListener = null;

	@Override
	protected Fragment createFragment() {
		return new PickupDropoffFragment();
	}
	
	public void setAirportListener(MyMapActivity.SearchCallback listener) {
		airportListener = listener;
	}	
	
	public void setSelectionListener(ItemSelectionCallback listener) {
		this.selectionListener = listener;
	}	
	
	public void setLocationListener(MyMapActivity.RideDetailsCallback listener) {
		locationListener = listener;
	}	
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results stop here, so none of the branches reads data that may be
        // absent.
        if (resultCode != Activity.RESULT_OK) {
        	return;
        }
    	switch(requestCode) {
    		case 100 : {
    				// select the saved location whose label matches the returned one
    				String travelLocationLabel = data.getStringExtra("LABEL_LOCATION_ON_MAP");
    				boolean selected = false;
    				// Linear search in which the first label that matches wins. With saved labels
    				// [Home, Work] and a returned "Work", onItemSelected(1) is called once and the
    				// loop stops.
    				for(int i=0;i<AppUtils.savedLocations.getLocations().size();i++) {
    					TravelLocation savedLocation = AppUtils.savedLocations.getLocations().get(i);
    					if(savedLocation.getLabel().equals(travelLocationLabel)) {
    						selectionListener.onItemSelected(i);
    						selected = true;
    						break;
    					}
    				}
    				// When no label matches, nothing is selected and the method returns without
    				// notifying anyone.
    				if(selected == false) {
    					return;
    				}
    			}
    			break;
    		case 2103 : {
				// Both values come from the result extras as strings and are passed on unchanged,
				// in the order code then name.
				String airlineCode = data.getExtras().getString("AIRLINE_CODE_ON_MAP");
				String airlineName = data.getExtras().getString("AIRLINE_NAME_ON_MAP");
				airportListener.onAirlinePicked(airlineCode, airlineName);					
    		}
			break;    		
    		case 1000 : {
				// Queries the URI returned by the picker and reads only the first row; an empty
				// cursor produces no callback.
				Cursor cursor = managedQuery(data.getData(), null, null, null, null);
				if (cursor.moveToFirst()) {
					// getColumnIndexOrThrow throws IllegalArgumentException when a column is
					// missing. The five values are passed in the order street, city, number, cp,
					// phone, after an empty first argument.
					String street = cursor.getString(cursor.getColumnIndexOrThrow("data7"));
					String city = cursor.getString(cursor.getColumnIndexOrThrow("data4"));
					String number = cursor.getString(cursor.getColumnIndexOrThrow("data9"));
					String cp = cursor.getString(cursor.getColumnIndexOrThrow("data10"));
					String phone = cursor.getString(cursor.getColumnIndexOrThrow("data8"));
					locationListener.onPostalAddress("", street, city, number, cp, phone);	
				}
			}				
    			break;
    		case 2102 : {
				String AIRPORT_NAME_ON_MAP = data.getExtras().getString("AIRPORT_NAME_ON_MAP");
				String AIRPORT_CODE_ON_MAP = data.getExtras().getString("AIRPORT_CODE_ON_MAP");
				// The extra must have been stored as a GeoPoint; any other type makes this cast
				// throw ClassCastException.
				GeoPoint COORDINATE = (GeoPoint)data.getExtras().get("COORDINATE");
				airportListener.onAirportPicked(AIRPORT_NAME_ON_MAP, AIRPORT_CODE_ON_MAP, COORDINATE);	
			
			}
			break;
		}
	}		
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Uses the same custom action bar setup as the other booking screens.
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(R.layout.ridedetails_actionbar);
		AppUtils.setActionBarBackground(this, getSupportActionBar());
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		default: 
			return super.onOptionsItemSelected(item);
		// The up arrow closes the screen and returns to whatever screen is below it.
		case android.R.id.home:
			finish();
			return true;
		}
	}	

}
