/*
 * Edits one favourite location of the signed-in user and sends it to the server as an insert,
 * update or delete. onCreateView wires the Save and Back buttons in the host's action bar and the
 * form. onActivityCreated then fills the form and the shared location object from the launching
 * intent's extras, registers the contact and airport listeners with EditLocationActivity, and
 * reads the session token. Those listeners change the same location object that saveLocation later
 * sends. Every server call reports to savedCallback, which either shows the server's message or
 * finishes with RESULT_OK.
 */
package app.booking;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.model.BaseResponse;
import app.model.GeoPoint;
import app.model.TravelLocation;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.activity.AirportsAirlinesActivity;
import com.tornelix.gw.activity.EditLocationActivity;
import com.tornelix.gw.activity.MyMapActivity;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;

/**
 * Adds, edits or deletes a favourite location with the extras FavoriteLocationsFragment sends; returns RESULT_OK
 * with update_data when the server has the change.
 */
public class EditLocationFragment extends Fragment {

    private final String tag = "EditLocationFragment";
    private ServerApi serviceClient = null;
    /**
     * Read from shared preferences in onActivityCreated; it stays empty if no token was ever
     * stored.
     */
    private String sessionToken = "";
    /**
     * Set from the intent in onActivityCreated. It chooses insert or update in saveLocation, and
     * it hides Delete and unlocks the label field only for new entries.
     */
    private boolean isNewLocation = true;
    /**
     * Holds what the text fields do not: geo type, airport, country code and coordinate. The typed
     * fields are copied into it only when Save passes validation.
     */
    private TravelLocation location = new TravelLocation();

    TextView titleView;
    Button saveButton;
    ImageButton backButton;

    private EditText labelInput;
    private EditText buildingNumberInput;
    private EditText streetInput;
    private EditText cityInput;
    private EditText stateInput;
    private EditText postalCodeInput;
    private EditText notesInput;
    private TextView airportText;
    private Button deleteButton;

    public String toString() {
        return tag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Title, Save and Back belong to the activity's action-bar custom view, not to this
        // layout. The button with id btnCancelRide is relabelled Save here.
        View view = ((AppCompatActivity) getActivity()).getSupportActionBar().getCustomView();
        titleView = view.findViewById(R.id.tvTopBarTitle);
        saveButton = view.findViewById(R.id.btnCancelRide);
        saveButton.setText(R.string.save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveLocation();
            }
        });
        backButton = view.findViewById(R.id.btnTopBarBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the container.
        View contentView = inflater.inflate(R.layout.edit_location, null);
        AppUtils.attachHideKeyboardListener(contentView, getActivity());
        labelInput = contentView.findViewById(R.id.etLocationLabel);
        buildingNumberInput = contentView.findViewById(R.id.etBuildingNumber);
        streetInput = contentView.findViewById(R.id.etStreet);
        cityInput = contentView.findViewById(R.id.etCity);
        stateInput = contentView.findViewById(R.id.etState);
        postalCodeInput = contentView.findViewById(R.id.etPostalCode);
        notesInput = contentView.findViewById(R.id.etNotes);
        airportText = contentView.findViewById(R.id.tvAirport);
        deleteButton = contentView.findViewById(R.id.btnDeleteLocation);

        contentView.findViewById(R.id.btnPickAirport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AirportsAirlinesActivity.class);
                // The current airport code goes along so the picker can start from it. Because the
                // host activity starts the picker, the result under request code 2102 goes to the
                // activity, not to this fragment.
                intent.putExtra("TYPE_AIRPORTS_OR_AIRLINES", 2100);
                intent.putExtra("TYPE_MAP", 1102);
                intent.putExtra("AIRPORT_CODE_ON_MAP", location.getAirportCode());
                getActivity().startActivityForResult(intent, 2102);
            }
        });
        contentView.findViewById(R.id.btnPickContact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the contacts provider's postal-address picker. Its result (request code
                // 1000) is delivered to the host activity's onActivityResult.
                getActivity().startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI), 1000);
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showConfirmDialog(getActivity(), getString(R.string.confirm_delete_location), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs only after the user confirms. The reply goes to savedCallback, so a
                        // successful delete also returns RESULT_OK with update_data, just as a
                        // save does.
                        serviceClient.deleteUserLocation(getActivity(), savedCallback, "YOUR_API_KEY", sessionToken, location);
                    }
                }, null);
            }
        });
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleView.setText(R.string.edit_location);

        Intent intent = getActivity().getIntent();
        // Defaults to true, so an intent without this extra opens an empty add form with Delete
        // hidden.
        isNewLocation = intent.getBooleanExtra("is_new_location", true);
        labelInput.setText(intent.getStringExtra("LABEL_LOCATION_ON_MAP"));
        // The server knows a saved location by its label
        labelInput.setEnabled(isNewLocation);
        deleteButton.setVisibility(isNewLocation ? View.GONE : View.VISIBLE);
        if (!isNewLocation) {
            // Only an existing location is filled from the extras. A new one keeps
            // TravelLocation's defaults until a contact or airport is picked.
            location.setLabel(intent.getStringExtra("LABEL_LOCATION_ON_MAP"));
            location.setGeoType(intent.getIntExtra("TYPE_ADDRESS_ON_MAP", 0));
            location.setAirportCode(intent.getStringExtra("AIRPORT_CODE_ON_MAP"));
            location.setAirportName(intent.getStringExtra("AIRPORT_NAME_ON_MAP"));
            location.setCountryCode(intent.getStringExtra("COUNTRY_CODE"));
            location.setCoordinate((GeoPoint) intent.getSerializableExtra("COORDINATE"));
            buildingNumberInput.setText(intent.getStringExtra("BUILDING_NUMBER_ON_MAP"));
            streetInput.setText(intent.getStringExtra("STREET_ON_MAP"));
            cityInput.setText(intent.getStringExtra("CITY_ON_MAP"));
            stateInput.setText(intent.getStringExtra("STATE_ON_MAP"));
            postalCodeInput.setText(intent.getStringExtra("POSTAL_CODE_ON_MAP"));
            notesInput.setText(intent.getStringExtra("NOTES"));
            // The trim removes the joining space when one part is empty; for example, code "SEA"
            // with an empty name shows "SEA".
            airportText.setText((location.getAirportCode() + " " + location.getAirportName()).trim());
        }

        ((EditLocationActivity) getActivity()).setLocationPickListener(contactListener);
        ((EditLocationActivity) getActivity()).setAirportListener(airportListener);

        serviceClient = ServerApi.getInstance();
        // Uses the same prefs file and key that LoginFragment.saveSession writes, so this reads
        // the token stored at login, or an empty string if there is none.
        sessionToken = getActivity().getSharedPreferences("PREFS_FILE" + getString(R.string.app_name), Context.MODE_PRIVATE).getString("SESSION_TOKEN", "");
    }

    /**
     * Validates the label first, then requires a street or an airport. If both checks pass, it
     * copies the text fields into location and sends an insert or an update, depending on
     * isNewLocation.
     */
    private void saveLocation() {
        String label = labelInput.getText().toString().trim();
        if (label.isEmpty()) {
            AppUtils.showAlert(getActivity(), getString(R.string.edit_location), getString(R.string.enter_location_label), null);
            return;
        }
        // A street is needed only when no airport has been chosen, so an airport location may be
        // saved with empty address fields.
        if (streetInput.getText().toString().trim().isEmpty() && location.getAirportCode().isEmpty()) {
            AppUtils.showAlert(getActivity(), getString(R.string.edit_location), getString(R.string.enter_street), null);
            return;
        }
        location.setLabel(label);
        location.setBuildingNumber(buildingNumberInput.getText().toString());
        location.setStreetName(streetInput.getText().toString());
        location.setCity(cityInput.getText().toString());
        location.setStateProvince(stateInput.getText().toString());
        location.setPostalCode(postalCodeInput.getText().toString());
        location.setAddressLine3(notesInput.getText().toString());
        if (isNewLocation)
            serviceClient.insertUserLocation(getActivity(), savedCallback, "YOUR_API_KEY", sessionToken, location);
        else
            serviceClient.updateUserLocation(getActivity(), savedCallback, "YOUR_API_KEY", sessionToken, location);
    }

    private ServerApi.ResultCallback savedCallback = new ServerApi.ResultCallback() {
        @Override
        public void onResult(BaseResponse result) {
            // The reply can arrive after the fragment is detached; getActivity() is then null and
            // there is nothing to show or finish.
            if (getActivity() == null)
                return;
            // On any code other than 999 the form stays open with the server's message. On 999,
            // the shared reload flag and the update_data extra both tell the caller that the
            // stored list changed.
            if (result.getCode() != 999) {
                AppUtils.showAlert(getActivity(), getString(R.string.edit_location), result.getMessage(), null);
                return;
            }
            AppUtils.reloadLocations = true;
            Intent data = new Intent();
            data.putExtra("update_data", true);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    };

    // The postal address of a contact picked in the address book
    private MyMapActivity.RideDetailsCallback contactListener = new MyMapActivity.RideDetailsCallback() {
        @Override
        public void onPostalAddress(String name, String city, String street, String postalCode, String country, String region) {
            // Contact addresses use geo type 0, while airport picks use 1. The airport code and
            // coordinate already in location are left as they were.
            location.setGeoType(0);
            streetInput.setText(street);
            cityInput.setText(city);
            stateInput.setText(region);
            postalCodeInput.setText(postalCode);
            location.setCountryCode(country);
        }
    };

    private MyMapActivity.SearchCallback airportListener = new MyMapActivity.SearchCallback() {
        @Override
        public void onAirportPicked(String airportName, String airportCode, GeoPoint coordinate) {
            // The typed address fields are not cleared, so they are saved along with the airport.
            location.setGeoType(1);
            location.setAirportCode(airportCode);
            location.setAirportName(airportName);
            location.setCoordinate(coordinate);
            airportText.setText(airportCode + " " + airportName);
        }

        @Override
        public void onAirlinePicked(String airlineCode, String airlineName) {
        }
    };
}
