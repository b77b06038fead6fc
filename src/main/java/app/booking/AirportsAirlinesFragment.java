/*
 * Lets the user pick an airport or an airline, either by tapping a list row or by typing a
 * three-letter code and pressing Done, then hands the choice back to the calling activity as a
 * result Intent and finishes that activity. onCreateView inflates the layout, looks up the views
 * and attaches listeners. onActivityCreated then reads the intent extras, fills the list and sets
 * the title, so it relies on the views that onCreateView has already found. Airports come from
 * shared sorted lists in AppUtils, or from the session's shuttle-share info. Airlines come from
 * DataCache or from AppUtils.
 */
package app.booking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.adapters.AirlineAdapter;
import app.adapters.AirportAdapter;
import app.booking.xml.DataCache;
import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;
import models.Airline;
import entities.Airport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AirportsAirlinesFragment extends Fragment {
	private final String fragmentTag = "AirportsAirlinesFragment";

	private View rootView = null;

	private ListView listView = null;
	private EditText searchInput = null;
	private TextView titleView = null;

	private ArrayList<Airline> airlines = null;
	private ArrayList<Airport> airports = null;
	private AirportAdapter airportAdapter = null;
	private AirlineAdapter airlineAdapter = null;

	/**
	 * 2100 selects airport mode. The click handlers and onActivityCreated treat any other value as
	 * airline mode.
	 */
	private int searchType = 2100;

	private String airportCode = null;
	private String airlineCode = null;

	/**
	 * Only picks the title: 1100, 1101 and 1102 each map to a string resource, and any other value
	 * leaves the title empty.
	 */
	private int mapType = 1100;

	// Buttons
	private Button doneButton = null;
	private ImageButton backButton = null;
	private Button byCityButton = null;
	private Button byDistanceButton = null;

	DataCache dataStore = null;

	private LinearLayout chooseLocationLayout = null;

	private RelativeLayout actionBarLayout = null;
	private TextView captionView = null;
	/**
	 * When true, loadAirports shows only the session's available airports, and the by-distance and
	 * by-city choice has no effect.
	 */
	private boolean isShuttleShare = false;

	/*************************************
	 * Helper Functions
	 **********************************************************/

	private void loadAirlines(AirlineAdapter airlineAdapter) {
		// Uses the cached airlines only when the cache has a non-empty list; otherwise it falls
		// back to the AppUtils list.
		airlines = (dataStore.hasAirlines() && !dataStore.getAirlines().isEmpty())
				? dataStore.getAirlines() : AppUtils.getAirlineList(getActivity());

		Collections.sort(airlines, new CaseInsensitiveComparator());

		// Rows are appended without clearing, so the adapter passed in is expected to be newly
		// created.
		for (Airline airline : airlines) {
			airlineAdapter.addAirline(airline);
		}
	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			// The position indexes whichever adapter onActivityCreated set on the list for the
			// current mode.
			if (searchType == 2100) {
				returnAirport(airportAdapter.getItem(position));
			} else {
				returnAirline(airlineAdapter.getItem(position));
			}
		}
	};

	private void returnAirline(Airline airline) {
		Intent returnIntent = new Intent();
		returnIntent.putExtra("AIRLINE_CODE_ON_MAP", airline.getCode());
		returnIntent.putExtra("AIRLINE_NAME_ON_MAP", airline.getName());
		getActivity().setResult(Activity.RESULT_OK, returnIntent);
		getActivity().finish();
	}

	private void returnAirport(Airport airport) {
		Intent returnIntent = new Intent();
		returnIntent.putExtra("AIRPORT_NAME_ON_MAP", airport.getName());
		returnIntent.putExtra("AIRPORT_CODE_ON_MAP", airport.getCode());
		// The coordinate extra is added only when present, so the receiver must cope with it being
		// absent.
		if (airport.getCoordinate() != null) {
			returnIntent.putExtra("COORDINATE", airport.getCoordinate());
		}

		getActivity().setResult(Activity.RESULT_OK, returnIntent);
		getActivity().finish();
	}

	/**
	 * Entries are added to the fragment's airportAdapter field, which the tab listeners clear
	 * before each call.
	 */
	public void loadAirports(AirportAdapter airportAdapter, boolean byDistance) {
		if (isShuttleShare == false) {
			if (byDistance) {
				List<Airport> sortedAirports = AppUtils.airportsByDistance;
				// An empty or missing shared list starts a background sort of the full airport
				// list. After 500 ms the same tab is clicked again, which clears the adapter and
				// re-enters this method. This repeats every 500 ms for as long as the shared list
				// stays empty.
				if ((sortedAirports == null) || (sortedAirports.isEmpty())) {
					ServerApi.getInstance().new AirportsByDistanceTask(getActivity()).executeOnExecutor(
							AsyncTask.THREAD_POOL_EXECUTOR,
							new List[]{AppUtils.getAirportList(getActivity())});
					// Retry once the airports have been loaded in the background
					Handler handler = new Handler();
					Runnable runnable = new Runnable() {
						@Override
						public void run() {
							byDistanceButton.performClick();
						}
					};
					handler.postDelayed(runnable, 500);
				} else {
					for (Airport airport : AppUtils.airportsByDistance) {
						this.airportAdapter.addAirport(airport);
					}
				}
			} else {
				// Same retry scheme as the distance branch, but it uses the city-sorted list and
				// re-clicks the city tab.
				List<Airport> sortedAirports = AppUtils.airportsByCity;
				if ((sortedAirports == null) || (sortedAirports.isEmpty())) {
					ServerApi.getInstance().new AirportsByCityTask(getActivity()).executeOnExecutor(
							AsyncTask.THREAD_POOL_EXECUTOR,
							new List[]{AppUtils.getAirportList(getActivity())});

					Handler handler = new Handler();
					Runnable runnable = new Runnable() {
						@Override
						public void run() {
							byCityButton.performClick();
						}
					};
					handler.postDelayed(runnable, 500);
				} else {
					for (Airport airport : AppUtils.airportsByCity) {
						this.airportAdapter.addAirport(airport);
					}
				}
			}
		} else {
			// Shuttle-share mode skips sorting and the background load entirely.
			for (Airport availableAirport : dataStore.getSession().getShuttleShareInfo().getAvailableAirports()) {
				this.airportAdapter.addAirport(availableAirport);
			}
		}

		// Runs on every path, including the empty retry path, so the list redraws right after each
		// clear.
		this.airportAdapter.notifyDataSetChanged();
	}

	/**
	 * Only rejects an empty field, showing an alert worded for the current mode. Whether the code
	 * exists in the adapter is not checked here.
	 */
	public boolean validateSearch() {
		boolean foundError = false;
		String searchValue = searchInput.getText().toString();
		if (searchValue.equals("")) {
			foundError = true;
		}

		if (foundError) {
			if (searchType == 2100) {
				AppUtils.showAlert(getActivity(), "Choose Airport",
						getString(R.string.enter_airport_code), null);
			} else {
				AppUtils.showAlert(getActivity(), "Choose Airline",
						getString(R.string.enter_airline_code), null);
			}
		}

		return foundError ? false : true;
	}
	private View.OnClickListener doneClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (!validateSearch())
				return;

			String searchValue = searchInput.getText().toString();
			if (searchType == 2100) {
				// The typed value has already been upper-cased and capped at three characters by
				// the input filters, for example "lax" arrives as "LAX".
				returnAirport(airportAdapter.getAirportByCode(searchValue));
			} else {
				returnAirline(airlineAdapter.getAirlineByCode(searchValue));
			}
		}
	};

	/*******************
	 * END Helper Functions
	 ************************************************/
	/*
	 * Public Override Functions
	 */
	@Override
	public String toString() {
		// Returns the fixed tag string, so every instance prints the same name.
		return fragmentTag;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Must be set before loadAirports or loadAirlines run, since both read the cache.
		dataStore = DataCache.getInstance(getActivity());
		/*
		 * Get the value from intent if the caller wants to search airports or
		 * airlines
		 */
		searchType = getActivity().getIntent().getExtras()
				.getInt("TYPE_AIRPORTS_OR_AIRLINES", 2100);
		isShuttleShare = getActivity().getIntent().getExtras()
				.getBoolean("Shuttle/Share", false);
		mapType = getActivity().getIntent().getExtras()
				.getInt("TYPE_MAP", 1100);
		/*
		 * Change the text between airports and airlines according to parameters
		 * passed
		 */
		String title = "";
		if (searchType == 2100) {
			titleView.setText("Airports");
			airportCode = getActivity().getIntent().getExtras()
					.getString("AIRPORT_CODE_ON_MAP");
			airportAdapter = new AirportAdapter(getActivity(), airportCode);

			// The tapped tab turns white with grey text and the other tab gets the tab background
			// with white text. The list is then cleared and reloaded in the matching order.
			byDistanceButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					byDistanceButton.setBackgroundColor(getResources()
							.getColor(R.color.white));
					byDistanceButton.setTextColor(Color.parseColor("#787878"));
					byCityButton.setBackgroundResource(R.drawable.tabs_location_type_background);
					byCityButton.setTextColor(Color.parseColor("#ffffff"));
					airportAdapter.clearAirports();
					loadAirports(airportAdapter, true);
				}
			});

			byCityButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					byCityButton.setBackgroundColor(getResources().getColor(
							R.color.white));
					byCityButton.setTextColor(Color.parseColor("#787878"));
					byDistanceButton
							.setBackgroundResource(R.drawable.tabs_location_type_background);
					byDistanceButton.setTextColor(Color.parseColor("#ffffff"));
					airportAdapter.clearAirports();
					loadAirports(airportAdapter, false);
				}
			});
			// Selects the distance tab at startup, so the first airport list is sorted by
			// distance.
			byDistanceButton.performClick();

			// Setting the adapter after the first load is fine, because it is the same adapter
			// object the load just filled.
			listView.setAdapter(airportAdapter);

			switch (mapType) {
				case 1100 :
					title = getString(R.string.pickup_airport);
					break;
				case 1101 :
					title = getString(R.string.dropoff_airport);
					break;
				case 1102 :
					title = getString(R.string.favorite_location_pickup);
					break;
			}

			// Pre-fills the field with the code passed in, so Done can return the current choice
			// unchanged.
			searchInput.setText(airportCode);
		} else {
			titleView.setText("Airlines");
			// Intent arguments initialization

			airlineCode = getActivity().getIntent().getExtras()
					.getString("AIRLINE_CODE_ON_MAP");

			chooseLocationLayout
					.setVisibility(LinearLayout.GONE);
			captionView.setText(getResources().getString(
					R.string.select_from_airline_list));

			// The passed airline code goes to the adapter as well as to the search field.
			airlineAdapter = new AirlineAdapter(getActivity(), airlineCode);
			loadAirlines(airlineAdapter);
			listView.setAdapter(airlineAdapter);

			switch (mapType) {
				case 1100 :
					title = getString(R.string.pickup_airline);
					break;
				case 1101 :
					title = getString(R.string.dropoff_airline);
					break;
				case 1102 :
					title = getString(R.string.favorite_location_dropoff);
					break;
			}

			searchInput.setText(airlineCode);
		}
		getActivity().setTitle(title);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Inflated without a parent view group.
		rootView = inflater.inflate(R.layout.airports_airlines_list, null);
		rootView.requestFocus();

		AppUtils.attachHideKeyboardListener(rootView, getActivity());

		// Building ListView
		listView = rootView.findViewById(R.id.lvAirportAirlines);
		listView.setOnItemClickListener(itemClickListener);

		// Assign views
		searchInput = rootView.findViewById(R.id.etSearch);
		titleView = rootView.findViewById(R.id.tvTitle);

		// Set maximum length of airports and airlines search to 3 characters
		searchInput.setFilters(new InputFilter[]{new InputFilter.AllCaps(),
				new InputFilter.LengthFilter(3)});
		backButton = rootView.findViewById(R.id.btnBack);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// A failure while finishing is logged rather than allowed to crash the back
					// handler.
					getActivity().finish();
				} catch (Exception ex) {
					AppUtils.logException(ex);
				}
			}
		});

		doneButton = rootView.findViewById(R.id.btnDone);
		doneButton.setOnClickListener(doneClickListener);

		byCityButton = rootView.findViewById(R.id.btnByCity);
		byDistanceButton = rootView.findViewById(R.id.btnByDistance);

		chooseLocationLayout = rootView
				.findViewById(R.id.llControlChooseLocation);
		actionBarLayout = rootView
				.findViewById(R.id.llActionBar);
		captionView = rootView.findViewById(R.id.tvCaption);

		// Legacy devices get a plain gray action bar background instead of the layout's own.
		if (AppUtils.isLegacyDevice) {
			actionBarLayout.setBackgroundColor(Color.GRAY);
		}
		return rootView;
	}
	/*************************
	 * END Public Override Functions
	 ********************************************/
}
