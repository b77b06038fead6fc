package com.tornelix.gw.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.booking.SignUpFragment;

import com.tornelix.gw.utils.AppUtils;

/**
 * This activity hosts the sign up screen of a new user.
 */
public class SignUpActivity extends base.BaseActivity {

    @Override
    protected Fragment createFragment() {
        return new SignUpFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        AppUtils.setActionBarBackground(this,getSupportActionBar());
    }
}
