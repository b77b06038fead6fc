/*
 * Hosts the location entry screen with EditLocationFragment and a custom action bar, and turns
 * results from two started screens into callbacks. For a contact pick (request 1000) the postal
 * fields are read through a contacts provider cursor and sent to the location pick listener. For
 * an airport pick (request 2102) the name, code and coordinate are sent to the airport listener.
 * Results other than RESULT_OK are ignored, and the home item simply finishes the screen.
 */
package com.tornelix.gw.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import app.booking.EditLocationFragment;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.AppUtils;

import app.model.GeoPoint;

/**
 * This activity hosts the edit/enter location screen
 */
public class EditLocationActivity
        extends base.BaseActivity {

    /**
     * Receives the postal address of a contact picked under request code 1000.
     */
    private MyMapActivity.RideDetailsCallback locationPickListener = null;
    /**
     * Receives the airport picked under request code 2102.
     */
    private MyMapActivity.SearchCallback airportListener = null;

    /**
     * Sets the listener that receives the airport picked on the airport search screen.
     */
    public void setAirportListener(MyMapActivity.SearchCallback listener){
        this.airportListener = listener;
    }

    /**
     * Sets the listener that receives the postal address of a picked contact.
     */
    public void setLocationPickListener(MyMapActivity.RideDetailsCallback listener){
        this.locationPickListener = listener;
    }

    @Override
    protected Fragment createFragment() {
        return new EditLocationFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Each field starts empty, and the contact branch overwrites it with the cursor value,
        // which is null when that column holds no value.
        String streetName = "";
        String cityName = "";
        String postalCode= "";
        String state= "";
        String country= "";

        String airportName = "";
        String airportCode = "";

        GeoPoint coordinate;
        if(resultCode == Activity.RESULT_OK)
        {
            switch(requestCode){
                // Picked contact address
                case 1000:
                {
                    // managedQuery ties the cursor to this activity's lifecycle, so it is not
                    // closed here; data.getData() has to be the URI of the picked postal entry.
                    Cursor cursor = managedQuery(data.getData(), null, null, null, null);
                    // If the query returns no rows, no callback is made.
                    if (cursor.moveToFirst()) {
                        // getColumnIndexOrThrow throws IllegalArgumentException if the returned
                        // rows lack the postal column.
                        cityName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.CITY));
                        streetName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.STREET));
                        postalCode = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE));
                        country = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY));
                        state = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredPostal.REGION));

                        // The first argument is always an empty string, followed by city, street,
                        // postal code, country and region.
                        locationPickListener.onPostalAddress("",cityName,streetName,postalCode,country,state);
                    }
                }
                break;
                // Picked airport
                case 2102:
                {
                    airportName = data.getExtras().getString("AIRPORT_NAME_ON_MAP");
                    airportCode = data.getExtras().getString("AIRPORT_CODE_ON_MAP");
                    // The coordinate is read with the untyped get and cast, so the COORDINATE
                    // extra must hold a GeoPoint or be absent, which gives null.
                    coordinate = (GeoPoint) data.getExtras().get("COORDINATE");

                    airportListener.onAirportPicked(airportName,airportCode,coordinate);
                }break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        getSupportActionBar().setCustomView(R.layout.ridedetails_actionbar);

        AppUtils.setActionBarBackground(this,getSupportActionBar());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            case android.R.id.home:
            {
                // Finishing without setting a result makes the caller receive RESULT_CANCELED,
                // unless a result was set earlier.
                finish();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

}
