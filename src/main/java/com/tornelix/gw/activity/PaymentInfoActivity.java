/*
 * Shows the payment-info fragment under a custom action bar and passes every result of an activity
 * launched from this screen on to one callback that a holder registers with setResultListener.
 * Results that arrive while no callback is set get only the base class handling.
 */
package com.tornelix.gw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import app.booking.PaymentInfoFragment;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.AppUtils;

import base.BaseActivity;

public class PaymentInfoActivity extends BaseActivity {
	
	/**
	 * Lets the fragment or another holder receive activity results, since they are delivered to
	 * this activity first.
	 */
	public interface ResultCallback {
		void onResult(int requestCode, int resultCode, Intent data);
	}
	
	/**
	 * Holds at most one receiver, and a later setResultListener call replaces the earlier one.
	 */
	private ResultCallback resultListener = null;
	

	@Override
	protected Fragment createFragment() {
		return new PaymentInfoFragment();
	}
	
	public void setResultListener(ResultCallback listener) {
		resultListener = listener;
	}	
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no registered receiver the result is dropped once the base class has handled it.
        if(resultListener != null) {
        	resultListener.onResult(requestCode, resultCode, data);
        }        
    }		
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Replaces the standard title with the shared ride-details layout and then applies the
		// app's background colour to the bar.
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
		// The up arrow finishes the screen and does not navigate to a parent.
		case android.R.id.home:
			finish();
			return true;
		}
	}	

}
