/*
 * Screen that hosts a FavoriteLocationsFragment under a custom action bar and relays activity
 * results to one registered listener. A caller registers an ActivityResultListener through
 * setResultListener, and onActivityResult forwards every request code, result code and Intent to
 * it after the superclass handles the result. The home button finishes the activity.
 */
package com.tornelix.gw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import app.booking.FavoriteLocationsFragment;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.AppUtils;

/**
 * This activity shows a list of favorite locations
 */
public class MyFavoriteLocationsActivity
        extends base.BaseActivity {

    /**
     * Only one listener is held, so a later setResultListener call replaces the earlier one and
     * passing null unregisters it.
     */
    private ActivityResultListener resultListener = null;

    /**
     * Sets the listener that is passed every activity result.
     */
    public void setResultListener(ActivityResultListener listener){
        this.resultListener = listener;
    }

    @Override
    protected Fragment createFragment() {
        return new FavoriteLocationsFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // With no listener set, results are dropped after the superclass sees them.
        if(resultListener != null)
            resultListener.onResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Passing only DISPLAY_SHOW_CUSTOM clears the other display flags, such as the title, so
        // the bar shows the ridedetails_actionbar view.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        getSupportActionBar().setCustomView(R.layout.ridedetails_actionbar);
        AppUtils.setActionBarBackground(this,getSupportActionBar());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            // Home taps close this screen, and every other item goes to the superclass.
            case android.R.id.home:
            {
                finish();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    public interface ActivityResultListener{
        public void onResult(int requestCode, int resultCode, Intent args);
    }

}
