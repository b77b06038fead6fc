/*
 * Shows the signed-in user's saved locations in two lists, loaded from the server through
 * ServerApi and kept in the shared `locations` list. The callback fills that list and
 * `refreshLists` splits it: the first two entries go to the top list, the rest to the second.
 * Tapping an entry either returns its label to the calling activity (pick mode) or opens
 * EditLocationActivity. Editor results come back through a listener registered on
 * MyFavoriteLocationsActivity, which triggers a full reload. `onCreateView` must run before
 * `onActivityCreated`, because the latter uses the views it looks up.
 */
package app.booking;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.adapters.LocationAdapter;
import app.model.BaseResponse;
import app.model.LocationList;
import app.model.TravelLocation;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.activity.EditLocationActivity;
import com.tornelix.gw.activity.MyFavoriteLocationsActivity;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;

import java.util.ArrayList;
import java.util.List;

public class FavoriteLocationsFragment extends Fragment {

    private final String tag = "MyFavoriteLocationsFragment";
    private ServerApi serviceClient = null;
    /**
     * Read from shared preferences in onActivityCreated and sent with every location request;
     * stays empty if no token was saved.
     */
    private String sessionToken = "";
    private LocationAdapter defaultAdapter = null;
    private LocationAdapter customAdapter = null;
    /**
     * Single source for both lists and for the label arrays passed to the editor; its order
     * decides which entries land in the top list.
     */
    private List<TravelLocation> locations = null;
    /**
     * Kept on the fragment rather than as a local so the deferred dialog callback still has the
     * tapped row.
     */
    private int selectedPosition = 0;
    private View contentView = null;

    TextView titleView;
    Button addButton;
    ImageButton backButton;

    private ListView defaultListView = null;
    private ListView customListView = null;
    private TextView customLocationsLabel = null;

    /**
     * Set when the launching intent carries a "position" extra; taps then return a label instead
     * of opening the editor.
     */
    boolean isPickMode = false;
    public String toString() {
        return tag;
    }

    /**
     * Relies on onCreateView having already set addButton, titleView and the list views. It wires
     * adapters and listeners, loads the session token, then starts the first fetch.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            // Any exception here, such as a missing activity intent, is only logged, and the
            // fragment stays in edit mode.
            if (this.getActivity().getIntent().hasExtra("position")) {
                isPickMode = true;
                addButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }


        // With this false the fragment's onCreateOptionsMenu is not invoked, so adding is reached
        // through the action bar button.
        setHasOptionsMenu(false);

        titleView.setText(getString(R.string.favorite_locations));
        ((MyFavoriteLocationsActivity)getActivity()).setResultListener(activityResultListener);

        defaultAdapter = new LocationAdapter(this.getActivity(), true);
        defaultAdapter.setTag("AdapterDefaultLocations");
        customAdapter = new LocationAdapter(this.getActivity(), true);
        customAdapter.setTag("AdapterCustomLocations");

        defaultListView.setAdapter(defaultAdapter);
        customListView.setAdapter(customAdapter);

        defaultListView.setOnItemClickListener(itemClickListener);
        customListView.setOnItemClickListener(itemClickListener);

        serviceClient = ServerApi.getInstance();
        // The preferences file name is "PREFS_FILE" followed by the app name string, so it depends
        // on that resource.
        SharedPreferences settings = getActivity().getSharedPreferences("PREFS_FILE" + getString(R.string.app_name), Context.MODE_PRIVATE);
        sessionToken = settings.getString("SESSION_TOKEN","");
        locations = new ArrayList<TravelLocation>();
        // The result arrives in locationsCallback, which fills `locations` and redraws both lists.
        serviceClient.getUserLocationsAll(this.getActivity(), locationsCallback, "YOUR_APP_TOKEN", sessionToken);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.favorite_location_menu, menu);
        super.onCreateOptionsMenu(menu,inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title and buttons live in the action bar's custom view, not in this fragment's
        // layout, so they are looked up there.
        View view =((AppCompatActivity)getActivity()).getSupportActionBar().getCustomView();
        AppUtils.attachHideKeyboardListener(view, this.getActivity());
        titleView = view.findViewById(R.id.tvTopBarTitle);
        addButton = view.findViewById(R.id.btnCancelRide);
        addButton.setText("Add");
        if(!AppUtils.hasCustomTheme) {
            addButton.setBackground(this.getActivity().getResources().getDrawable(R.drawable.actionbar_dark_green_button_press));
            addButton.setTextColor(Color.WHITE);
        }

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When location services are off, the user is offered the system settings;
                // declining still opens the editor.
                if (AppUtils.isLocationServiceDisabled(getActivity())) {
                    AppUtils.showConfirmDialog(getActivity(), getString(R.string.confirm_about_location_settings),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getActivity().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openNewLocationEditor();
                                }
                            });
                } else
                    openNewLocationEditor();
            }
        });

        backButton = view.findViewById(R.id.btnTopBarBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // Inflated without a parent; the fragment framework attaches the returned view.
        contentView = inflater.inflate(R.layout.my_favorite_locations_list, null);
        contentView.requestFocus();
        AppUtils.attachHideKeyboardListener(contentView, this.getActivity());

        defaultListView = contentView.findViewById(R.id.defaultLocations);
        customListView = contentView.findViewById(R.id.customLocations);
        customLocationsLabel = contentView.findViewById(R.id.tvCustomLocations);
        // Hidden until refreshLists finds at least one entry for the second list.
        customLocationsLabel.setVisibility(View.GONE);

        return contentView;
    }

    /**
     * Handles both the initial load and reloads after an edit. Results that come in after the
     * fragment has lost its activity are dropped.
     */
    private ServerApi.ResultCallback locationsCallback = new ServerApi.ResultCallback() {

        @Override
        public void onResult(final BaseResponse result) {
            if (getActivity() == null)
                return;
            // On code 999 with a LocationList, the list is replaced by the server's entries and
            // also cached in AppUtils, with reloadLocations set to false. On code 999 with any
            // other response type, the list is left as it was and only redrawn.
            if (result.getCode() == 999) {
                if (result instanceof LocationList) {
                    locations.clear();
                    LocationList response = (LocationList) result;
                    AppUtils.reloadLocations = false;
                    AppUtils.savedLocations = response;
                    // An empty server list leaves `locations` empty, so both adapters end up
                    // empty.
                    if (response.getLocations().size() > 0) {
                        locations.addAll(response.getLocations());
                    }
                }
            } else {
                // Any other code first redraws the current list; only code -1 goes on to add
                // placeholders.
                refreshLists();
                if (result.getCode() != -1)
                    return;

                TravelLocation workLocation = AppUtils.createEmptyLocation();
                workLocation.setLabel("Work");
                TravelLocation homeLocation = AppUtils.createEmptyLocation();
                homeLocation.setLabel("Home");
                // Both inserts go to index 0, so Home ends up first and Work second, which puts
                // them in the top list. Example: with two entries already loaded, the list becomes
                // Home, Work, then those two, and the second list shows the loaded pair.
                locations.add(0, workLocation);
                locations.add(0, homeLocation);

            }
            refreshLists();
        }
    };

    /**
     * Shared by both list views; the clicked view's id decides which adapter the position refers
     * to.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        // Kept across clicks; an unknown parent id leaves the previous value in place.
        int listType = 0;

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (parent.getId()){
                case R.id.defaultLocations:
                    listType = 0;
                    break;
                case R.id.customLocations:
                    listType = 1;
                    break;
                default:
                    break;
            }
            selectedPosition = position;
            // Same settings prompt as the add button; both dialog outcomes other than opening
            // settings still proceed with the selection.
            if (AppUtils.isLocationServiceDisabled(getActivity())) {
                AppUtils.showConfirmDialog(getActivity(), getString(R.string.confirm_about_location_settings),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getActivity().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onLocationSelected(selectedPosition, listType);
                            }
                        });
            } else
                onLocationSelected(selectedPosition, listType);
        }

    };

    /**
     * listType 0 reads from the top adapter and 1 from the second, so `position` is relative to
     * that adapter, not to `locations`.
     */
    private void onLocationSelected(int position, int listType) {
        TravelLocation location = null;
        switch (listType) {
            case 0:
                location = defaultAdapter.getItem(position);
                break;
            case 1:
                location = customAdapter.getItem(position);
                break;
            default:
                break;
        }
        // Pick mode hands only the label back to the caller and closes the activity.
        if(isPickMode){
            returnSelectedLabel(location.getLabel());
        }else{
            Intent intent = new Intent(getActivity(), EditLocationActivity.class);
            // The editor is told to treat the entry as new when it has no address or airport data,
            // such as a freshly inserted placeholder.
            intent.putExtra("is_new_location", isEmptyLocation(location));
            intent.putExtra("TYPE_ADDRESS_ON_MAP", location.getGeoType());
            intent.putExtra("LABEL_LOCATION_ON_MAP", location.getLabel());
            intent.putExtra("STREET_ON_MAP", location.getStreetName());
            intent.putExtra("BUILDING_NUMBER_ON_MAP", location.getBuildingNumber());
            intent.putExtra("CITY_ON_MAP", location.getCity());
            intent.putExtra("STATE_ON_MAP", location.getStateProvince());
            intent.putExtra("POSTAL_CODE_ON_MAP", location.getPostalCode());
            intent.putExtra("AIRPORT_CODE_ON_MAP", location.getAirportCode());
            intent.putExtra("AIRPORT_NAME_ON_MAP", location.getAirportName());
            intent.putExtra("NOTES", location.getAddressLine3());
            intent.putExtra("COUNTRY_CODE", location.getCountryCode());
            intent.putExtra("COORDINATE", location.getCoordinate());

            // Labels of every loaded location, from both lists and in list order, are passed so
            // the editor receives all existing names.
            String[] names = new String[locations.size()];

            for(int i = 0; i< locations.size(); i++){
                names[i] = locations.get(i).getLabel();
            }
            intent.putExtra("locationNames", names);

            // Started on the activity with request code 0, so the result reaches
            // activityResultListener through MyFavoriteLocationsActivity rather than this
            // fragment.
            getActivity().startActivityForResult(intent, 0);
        }
    }

    /**
     * Returns true only when street, building number, city, state, postal code, airport code and
     * airport name are all empty strings. Label, notes, country code and coordinate are not
     * checked, so an entry with only a label and notes still counts as empty.
     */
    private boolean isEmptyLocation(TravelLocation location){
        if(!location.getStreetName().equals("")){
            return false;
        }else
        if(!location.getBuildingNumber().equals("")){
            return false;
        }else
        if(!location.getCity().equals("")){
            return false;
        }else
        if(!location.getStateProvince().equals("")){
            return false;
        }else
        if(!location.getPostalCode().equals("")){
            return false;
        }else
        if(!location.getAirportCode().equals("")){
            return false;
        }else
        if(!location.getAirportName().equals("")){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Returns the label under the same extra key the editor uses for labels, with RESULT_OK.
     */
    private void returnSelectedLabel(String label) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("LABEL_LOCATION_ON_MAP", label);
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        getActivity().finish();
    }

    /**
     * Mirrors the add button, including the location settings prompt; the event is consumed once
     * the add item is handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case R.id.menu_add_favorite_location:
                if (AppUtils.isLocationServiceDisabled(getActivity())) {
                    AppUtils.showConfirmDialog(getActivity(), getString(R.string.confirm_about_location_settings),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getActivity().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openNewLocationEditor();
                                }
                            });
                } else
                    openNewLocationEditor();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens the editor with an empty label and the labels of all current locations; no address
     * extras are sent.
     */
    public void openNewLocationEditor() {
        Intent intent = new Intent(getActivity(), EditLocationActivity.class);
        intent.putExtra("is_new_location", true);
        intent.putExtra("LABEL_LOCATION_ON_MAP", "");
        String[] names = new String[locations.size()];

        for(int i = 0; i< locations.size(); i++){
            names[i] = locations.get(i).getLabel();
        }
        intent.putExtra("locationNames", names);
        getActivity().startActivityForResult(intent, 0);
    }

    @Override
    public void onDestroy() {
        // Empties the shared list; a new fragment instance starts with a fresh list in
        // onActivityCreated.
        locations.clear();
        super.onDestroy();
    }

    /**
     * Rebuilds both adapters from scratch on every call, so repeated refreshes never duplicate
     * rows. Example: five locations put indices 0 and 1 in the top list and indices 2 to 4 in the
     * second, with its label shown.
     */
    protected void refreshLists() {
        defaultAdapter.clearLocations();
        customAdapter.clearLocations();

        // the first two entries go to the default list, the rest to the custom list
        for (int i = 0; i < locations.size(); i++) {
            if (i <= 1) {
                defaultAdapter.addLocation(locations.get(i));
            } else {
                customAdapter.addLocation(locations.get(i));
            }

        }

        // The second list's heading is shown only when that list has at least one entry.
        if (customAdapter.isEmpty()) {
            customLocationsLabel.setVisibility(View.GONE);
        } else {
            customLocationsLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs for every activity result forwarded by MyFavoriteLocationsActivity; only a successful
     * result with "update_data" set to true causes a reload.
     */
    private MyFavoriteLocationsActivity.ActivityResultListener activityResultListener = new MyFavoriteLocationsActivity.ActivityResultListener() {
        @Override
        public void onResult(int requestCode, int resultCode, Intent data) {
            if (resultCode != Activity.RESULT_OK)
                return;

            if (!data.getBooleanExtra("update_data", false))
                return;

            // A new list is assigned before the request, and the callback then fills it and
            // redraws both lists.
            locations = new ArrayList<>();
            serviceClient.getUserLocationsAll(getActivity(), locationsCallback, "YOUR_APP_TOKEN", sessionToken);
        }
    };

}
