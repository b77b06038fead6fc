package com.tornelix.gw.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.booking.PastRidesFragment;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.AppUtils;

/**
 * This activity shows a list of rides that are in inactive state
 */
public class MyPastRidesActivity
        extends base.BaseActivity {

    private PastRidesChangeListener ridesChangeListener = null;

    /**
     * Sets the listener that is notified when a started activity returns RESULT_OK.
     */
    public void setRidesChangeListener(PastRidesChangeListener listener){
        this.ridesChangeListener = listener;
    }

    @Override
    protected Fragment createFragment() {
        return new PastRidesFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu);

        AppUtils.setActionBarBackground(this,getSupportActionBar());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == Activity.RESULT_OK){
            //Notify the listener that the rides changed
            ridesChangeListener.onRidesChanged();

        }
    }

    public interface PastRidesChangeListener{
        public void onRidesChanged();
    }
}
