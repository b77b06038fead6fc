/*
 * Supplies a ProviderRideFieldFragment under an action bar with an up arrow, and forwards each
 * activity result to a single registered callback. Pressing the up arrow closes the screen.
 */
package com.tornelix.gw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.booking.ProviderRideFieldFragment;

import app.model.FieldEntry;

import com.tornelix.gw.utils.AppUtils;

import base.BaseActivity;

import java.util.ArrayList;

public class ProviderRideFieldActivity extends BaseActivity {
	
	public interface FieldsLoadedCallback {
		void onFieldsLoaded(ArrayList<FieldEntry> fields);
	}	
	
	public interface ResultCallback {
		void onResult(int requestCode, int resultCode, Intent data);
	}
	
	private ResultCallback resultListener = null;	

	@Override
	protected Fragment createFragment() {
		return new ProviderRideFieldFragment();
	}
	
	public void setResultListener(ResultCallback listener) {
		resultListener = listener;
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any request or result code, including cancellations, pass through
        // unfiltered. With no listener set, only the superclass sees them.
        if(resultListener != null) {
        	resultListener.onResult(requestCode, resultCode, data);
        }        
    }	
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// The up arrow enabled here is delivered as android.R.id.home, which onOptionsItemSelected
		// handles by finishing the activity.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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
		case android.R.id.home:
			finish();
			return true;
		}
	}	
	
}
