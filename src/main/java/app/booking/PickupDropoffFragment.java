/*
 * Builds one pick-up, drop-off or stop location and, when Done is pressed, returns it to the
 * caller as extras with RESULT_OK. The fragment implements three callback interfaces and registers
 * itself with PickupDropoffLocationActivity for favourite, airport, airline and contact results.
 * Each source replaces or amends the shared location field, which holds the parts with no text
 * field, and showLocation writes the address fields and button labels. returnLocation merges the
 * typed fields with location into the result; Back finishes with no result, so the caller gets
 * RESULT_CANCELED.
 */
package app.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.adapters.PlaceSearchAdapter;
import app.booking.xml.DataCache;
import app.model.GeoPoint;
import app.model.SuggestionOptions;
import app.model.TravelLocation;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.activity.AirportsAirlinesActivity;
import com.tornelix.gw.activity.MyFavoriteLocationsActivity;
import com.tornelix.gw.activity.MyMapActivity;
import com.tornelix.gw.activity.PickupDropoffLocationActivity;
import com.tornelix.gw.utils.AppUtils;

import entities.ListEntry;

/**
 * Chooses a pick-up, drop-off or stop location: a favourite, an airport (and airline), a contact's address, a place
 * found by the place search, or typed address fields. Returns the location in the *_ON_MAP extras.
 */
public class PickupDropoffFragment extends Fragment implements PickupDropoffLocationActivity.ItemSelectionCallback,
        MyMapActivity.SearchCallback, MyMapActivity.RideDetailsCallback {

    private final String tag = "PickupDropoffFragment";

    private View rootView = null;
    /**
     * Its suggestions come from placeAdapter, which onActivityCreated creates.
     */
    private AutoCompleteTextView placeSearch = null;
    private Button airportButton = null;
    private Button airlineButton = null;
    private EditText landmarkInput, buildingNumberInput, streetInput, cityInput, stateInput, postalCodeInput,
            flightNumberInput, notesInput;
    private PlaceSearchAdapter placeAdapter = null;
    // what the typed fields do not hold: geo type, airport, airline, country, coordinate
    private TravelLocation location = new TravelLocation();

    @Override
    public String toString() {
        return tag;
    }

    private View.OnClickListener favoritesClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), MyFavoriteLocationsActivity.class);
            intent.putExtra("position", 0);
            getActivity().startActivityForResult(intent, 100);
        }
    };

    private View.OnClickListener airportClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), AirportsAirlinesActivity.class);
            // One listener serves both buttons: the clicked view selects airport or airline mode
            // (2100 or 2101) and the request code (2102 or 2103). The map type is forwarded from
            // this screen's own intent, defaulting to 1100, and both current codes go along.
            intent.putExtra("TYPE_AIRPORTS_OR_AIRLINES", v == airportButton ? 2100 : 2101);
            intent.putExtra("TYPE_MAP", getActivity().getIntent().getIntExtra("TYPE_MAP", 1100));
            intent.putExtra("AIRPORT_CODE_ON_MAP", location.getAirportCode());
            intent.putExtra("AIRLINE_CODE_ON_MAP", location.getAirlineCode());
            getActivity().startActivityForResult(intent, v == airportButton ? 2102 : 2103);
        }
    };

    private View.OnClickListener contactsClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI);
            getActivity().startActivityForResult(intent, 1000);
        }
    };

    private AdapterView.OnItemClickListener placeClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A suggestion that carries an airport is handled exactly like an airport pick. Any
            // other suggestion clears all fields and puts its description in the landmark field.
            ListEntry place = placeAdapter.getItem(position);
            if (place.airport != null) {
                onAirportPicked(place.airport.getName(), place.airport.getCode(), place.airport.getCoordinate());
            } else {
                // location is reset before showLocation, because showLocation labels the buttons
                // from it; they then fall back to the generic Airport and Airline text.
                location = new TravelLocation();
                showLocation("", "", "", "", "", "");
                landmarkInput.setText(place.description);
            }
        }
    };

    // a favourite picked in MyFavoriteLocationsActivity: its index in AppUtils.savedLocations
    @Override
    public void onItemSelected(int position) {
        // The position indexes the shared AppUtils.savedLocations list and must be in range.
        location = AppUtils.savedLocations.getLocations().get(position);
        // a copy: an airline picked next goes into this location, not into the saved favourite
        location = BookRideFragment.createLocation(location.getGeoType(), location.getLandmarkName(), location.getStreetName(),
                location.getBuildingNumber(), location.getCity(), location.getStateProvince(), location.getPostalCode(),
                location.getAirportName(), location.getAirportCode(), location.getAirlineCode(), location.getAirlineName(),
                location.getFlightNumber(), location.getAddressLine3(), location.getMeetPointCode(), location.getCoordinate(),
                location.getCountryCode(), location.getFlightTimeLocal());
        showLocation(location.getLandmarkName(), location.getBuildingNumber(), location.getStreetName(),
                location.getCity(), location.getStateProvince(), location.getPostalCode());
        // showLocation does not touch these two fields, so they are set here.
        notesInput.setText(location.getAddressLine3());
        flightNumberInput.setText(location.getFlightNumber());
    }

    @Override
    public void onAirportPicked(String airportName, String airportCode, GeoPoint coordinate) {
        // A fresh location drops the previous airline, country code and meet point. The airport
        // name goes in the landmark field, and the other address fields are cleared.
        location = new TravelLocation();
        location.setGeoType(1);
        location.setAirportName(airportName);
        location.setAirportCode(airportCode);
        location.setCoordinate(coordinate);
        showLocation(airportName, "", "", "", "", "");
    }

    @Override
    public void onAirlinePicked(String airlineCode, String airlineName) {
        // An airline amends the current location instead of replacing it, so it can follow an
        // airport or favourite pick.
        location.setAirlineCode(airlineCode);
        location.setAirlineName(airlineName);
        airlineButton.setText(airlineCode);
    }

    // a contact's postal address, as PickupDropoffLocationActivity reads it
    @Override
    public void onPostalAddress(String name, String city, String street, String postalCode, String country, String region) {
        // A fresh location resets the airport, airline and geo type. The contact's name becomes
        // the landmark, and the country passed in is not kept.
        location = new TravelLocation();
        showLocation(name, "", street, city, region, postalCode);
    }

    /**
     * Writes the six address fields, then labels the buttons from location, so callers set
     * location first. An empty code shows the generic label; for example, code "" shows the
     * Airport string, while "SEA" shows SEA.
     */
    private void showLocation(String landmark, String number, String street, String city, String state, String postalCode) {
        landmarkInput.setText(landmark);
        buildingNumberInput.setText(number);
        streetInput.setText(street);
        cityInput.setText(city);
        stateInput.setText(state);
        postalCodeInput.setText(postalCode);
        airportButton.setText(location.getAirportCode().isEmpty() ? getString(R.string.airport) : location.getAirportCode());
        airlineButton.setText(location.getAirlineCode().isEmpty() ? getString(R.string.airline) : location.getAirlineCode());
    }

    /**
     * Address text, flight number and notes are read from the fields, so edits made after a pick
     * are kept. Geo type, airport, airline, meet point, coordinate, country and flight time come
     * from location. STOP_ID is echoed from the launching intent, defaulting to 0.
     */
    private void returnLocation() {
        Intent result = new Intent();
        result.putExtra("TYPE_ADDRESS_ON_MAP", location.getGeoType());
        result.putExtra("LANDMARK_NAME_ON_MAP", landmarkInput.getText().toString());
        result.putExtra("STREET_ON_MAP", streetInput.getText().toString());
        result.putExtra("BUILDING_NUMBER_ON_MAP", buildingNumberInput.getText().toString());
        result.putExtra("CITY_ON_MAP", cityInput.getText().toString());
        result.putExtra("STATE_ON_MAP", stateInput.getText().toString());
        result.putExtra("POSTAL_CODE_ON_MAP", postalCodeInput.getText().toString());
        result.putExtra("AIRPORT_NAME_ON_MAP", location.getAirportName());
        result.putExtra("AIRPORT_CODE_ON_MAP", location.getAirportCode());
        result.putExtra("AIRLINE_CODE_ON_MAP", location.getAirlineCode());
        result.putExtra("AIRLINE_NAME_ON_MAP", location.getAirlineName());
        result.putExtra("FLIGHT_NUMBER_ON_MAP", flightNumberInput.getText().toString());
        result.putExtra("STOP_ID", getActivity().getIntent().getIntExtra("STOP_ID", 0));
        result.putExtra("NOTES", notesInput.getText().toString());
        result.putExtra("MEET_POINT", location.getMeetPointCode());
        result.putExtra("COORDINATE", location.getCoordinate());
        result.putExtra("COUNTRY_CODE", location.getCountryCode());
        result.putExtra("FLIGHT_TIME_LOCAL", location.getFlightTimeLocal());
        getActivity().setResult(Activity.RESULT_OK, result);
        getActivity().finish();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        PickupDropoffLocationActivity activity = (PickupDropoffLocationActivity) getActivity();
        // Registered here so that results the host activity receives from the pickers can reach
        // this fragment through the three interfaces.
        activity.setSelectionListener(this);
        activity.setAirportListener(this);
        activity.setLocationListener(this);

        SuggestionOptions searchRequest = new SuggestionOptions();
        // The place search is given DataCache's default location in its options.
        searchRequest.location = DataCache.getInstance(getActivity()).getDefaultLocation();
        placeAdapter = new PlaceSearchAdapter(getActivity(), null, searchRequest);
        placeSearch.setAdapter(placeAdapter);
        placeSearch.setOnItemClickListener(placeClickListener);
        // location is still empty here, so the buttons start with their generic labels.
        showLocation("", "", "", "", "", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the container.
        rootView = inflater.inflate(R.layout.pickup_dropoff, null);
        AppUtils.attachHideKeyboardListener(rootView, getActivity());

        // Done and Back are in the host activity's action-bar custom view; the button with id
        // btnCancelRide is relabelled Done.
        View actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar().getCustomView();
        Button doneButton = actionBar.findViewById(R.id.btnCancelRide);
        doneButton.setText(R.string.done);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnLocation();
            }
        });
        actionBar.findViewById(R.id.btnTopBarBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        placeSearch = rootView.findViewById(R.id.actvPlaceSearch);
        airportButton = rootView.findViewById(R.id.btnAirport);
        airportButton.setOnClickListener(airportClickListener);
        airlineButton = rootView.findViewById(R.id.btnAirline);
        airlineButton.setOnClickListener(airportClickListener);
        rootView.findViewById(R.id.btnFavorites).setOnClickListener(favoritesClickListener);
        rootView.findViewById(R.id.btnContacts).setOnClickListener(contactsClickListener);
        landmarkInput = rootView.findViewById(R.id.etLandmark);
        buildingNumberInput = rootView.findViewById(R.id.etBuildingNumber);
        streetInput = rootView.findViewById(R.id.etStreet);
        cityInput = rootView.findViewById(R.id.etCity);
        stateInput = rootView.findViewById(R.id.etState);
        postalCodeInput = rootView.findViewById(R.id.etPostalCode);
        flightNumberInput = rootView.findViewById(R.id.etFlightNumber);
        notesInput = rootView.findViewById(R.id.etNotes);
        return rootView;
    }
}
