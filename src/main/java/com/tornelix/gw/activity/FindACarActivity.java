/*
 * Screen that hosts a DriverLocateFragment and gives its action bar an up button drawn with the
 * menu icon, then styles the bar through AppUtils.
 */
package com.tornelix.gw.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.booking.DriverLocateFragment;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.AppUtils;

/**
 * This activity shows the map view with the driver
 */
public class FindACarActivity extends base.BaseActivity{

    @Override
    protected Fragment createFragment() {
        return new DriverLocateFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The home-as-up slot is turned on and given the menu drawable, so the up button looks
        // like a menu button.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu);

        AppUtils.setActionBarBackground(this,getSupportActionBar());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
