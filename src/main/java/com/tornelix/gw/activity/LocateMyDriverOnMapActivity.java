package com.tornelix.gw.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.booking.DriverLocateFragment;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.AppUtils;

/**
 * This activity shows the view with the Driver/Vehicle Location
 */
public class LocateMyDriverOnMapActivity
        extends base.BaseActivity {
    @Override
    protected Fragment createFragment() {
        return new DriverLocateFragment();
    }

    @Override
    public void onBackPressed() {
        //Disabled Back Press
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        boolean fromBookRide = false;
        try {
            fromBookRide = getIntent().getExtras().getBoolean("FromBookRide", false);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        //A reservation opened outside the book ride flow keeps the default home indicator instead of the menu icon
        if(getIntent().hasExtra("RES_NO") && !fromBookRide)
        {

        }
        else
        {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu);
        }

        AppUtils.setActionBarBackground(this,getSupportActionBar());
    }
}
