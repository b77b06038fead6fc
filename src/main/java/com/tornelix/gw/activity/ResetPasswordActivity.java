/*
 * Shows ResetPasswordFragment in BaseActivity's container, then colours the action bar with
 * AppUtils.
 */
package com.tornelix.gw.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.booking.ResetPasswordFragment;

import com.tornelix.gw.utils.AppUtils;

/**
 * This activity hosts the reset password screen.
 */
public class ResetPasswordActivity extends base.BaseActivity {

    @Override
    protected Fragment createFragment() {
        return new ResetPasswordFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // This runs after super.onCreate has set up the content view; getSupportActionBar can
        // still return null with a theme that has no action bar.
        AppUtils.setActionBarBackground(this,getSupportActionBar());
    }
}
