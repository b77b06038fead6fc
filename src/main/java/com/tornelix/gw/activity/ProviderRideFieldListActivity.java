package com.tornelix.gw.activity;

import androidx.fragment.app.Fragment;

import app.booking.ProviderRideFieldListFragment;

import base.BaseActivity;

/**
 * Hosts the pick list of a provider ride field (request 1357).
 */
public class ProviderRideFieldListActivity extends BaseActivity {

	@Override
	protected Fragment createFragment() {
		return new ProviderRideFieldListFragment();
	}
}
