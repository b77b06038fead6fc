/*
 * Hosts the main menu with MainMenuFragment and disables the action bar home button. On creation
 * it loads the provider name from the DataCache singleton into a static field.
 */
package com.tornelix.gw.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.booking.MainMenuFragment;

import com.tornelix.gw.utils.AppUtils;

import app.booking.xml.DataCache;

/**
 * The activity that shows the main menu
 */
public class MainMenuActivity extends base.BaseActivity {


    /**
     * Package-private and static, so classes in this package see the value loaded by the latest
     * onCreate, and an empty string before that.
     */
    static String providerName = "";
    private DataCache sessionStore = null;
    @Override
    protected Fragment createFragment() {
        return new MainMenuFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setHomeButtonEnabled(false);

        AppUtils.setActionBarBackground(this,getSupportActionBar());

        sessionStore = DataCache.getInstance(this);
        providerName = sessionStore.getProviderName();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
