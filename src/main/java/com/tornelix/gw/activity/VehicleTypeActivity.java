package com.tornelix.gw.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.booking.VehicleTypeFragment;

import com.tornelix.groundapp.shuttleexpress.R;

import base.BaseActivity;

/**
 * Hosts the vehicle type list (request 2105): returns VEHICLE_ID, or the result code -100 to retry the rate lookup.
 */
public class VehicleTypeActivity extends BaseActivity {

	@Override
	protected Fragment createFragment() {
		return new VehicleTypeFragment();
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setTitle(R.string.vehicle_types);
	}
}
