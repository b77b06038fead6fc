/*
 * Screen that hosts a LoginFragment, ignores the back button, and on creation clears the shared
 * AppUtils flags loggedIn and autoLogin.
 */
package com.tornelix.gw.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.booking.LoginFragment;

import com.tornelix.gw.utils.AppUtils;

/**
 * This activity hosts the login screen.
 */
public class LoginActivity
        extends base.BaseActivity {

    @Override
    protected Fragment createFragment() {
        return new LoginFragment();
    }

    /**
     * Left empty without calling super, so pressing back does not close this screen.
     */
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

        // Both static flags are reset on every creation of this screen, including recreation after
        // rotation.
        AppUtils.loggedIn = false;
        AppUtils.autoLogin = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
