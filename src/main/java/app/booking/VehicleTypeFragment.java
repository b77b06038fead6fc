/*
 * Shows the vehicle types a rider can pick, plus an extra share row when the session's shuttle
 * share offer has seats. Any pick is handed back to the host activity as a result, and the
 * activity finishes. onCreateView must run first, because it finds the two lists and the empty
 * view that onActivityCreated then fills. onActivityCreated reads the ride input from the
 * activity's intent and builds the vehicle adapter into AppUtils.vehicleTypeAdapter, which the row
 * click listener later reads, then adds the share row. Picking the share row opens a dialog for
 * adult, child and bag counts, and its Save button returns those counts with the vehicle id.
 */
package app.booking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.model.RateRideRequest;
import app.model.SessionData;
import app.model.ShuttleOffer;
import app.model.TrackedPoint;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;

import app.booking.xml.DataCache;

import java.util.ArrayList;

import app.adapters.ShareOptionAdapter;
import app.adapters.VehicleTypeAdapter;

public class VehicleTypeFragment extends Fragment {
	
	  /**
	   * Returned by toString.
	   */
	  private final String tag = "VehicleTypeFragment";
	  private String vehicleId = null;
	  /**
	   * Ride details from the GetRateInput extra. The share row summary and the dialog's starting
	   * counts are read from it.
	   */
	  private RateRideRequest rateInput = null;
	  private ArrayList<TrackedPoint> etaItems = null;
	  private DataCache appSession = null;
	  private ServerApi apiClient = null;
	  /**
	   * The fragment's own copy of the cached vehicle types, used when no rated list applies.
	   */
	  private ArrayList<SessionData> vehicleTypes = null;
	  
	  ListView  vehicleList = null;
	  ListView shareOptionsList = null;
	  private View rootView = null;
	  private TextView emptyView = null;
	  private AdapterView.OnItemClickListener listener = null;
	  ShareOptionAdapter shareAdapter = null;
	  IntentFilter intentFilter = null; 

	  /**
	   * Contract for reporting the chosen share counts (adults, children, bags) for a service, or
	   * a cancel.
	   */
	  public interface ShareOptionsListener {
	        void onSave(String serviceId, int adults, int children, int bags);
			void onCancel();
	  }

	 /**
	  * Both click listeners are made here. shareClickListener is declared further down with a null
	  * initializer, but field initializers run before the constructor body, so this assignment
	  * stands.
	  */
	 public VehicleTypeFragment() {
		 listener = new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					// Reads the static adapter, which must be the one attached to vehicleList.
					// onActivityCreated sets both.
					SessionData vehicleType = AppUtils.vehicleTypeAdapter.getItem(position);
					Intent data = new Intent();
					// The chosen type's id goes back under VEHICLE_ID with RESULT_OK, and the
					// activity closes.
					data.putExtra("VEHICLE_ID", vehicleType.getVehicleTypeId());
					getActivity().setResult(Activity.RESULT_OK, data);
					getActivity().finish();
				}
			};

		 shareClickListener = new AdapterView.OnItemClickListener() {

			 @Override
			 public void onItemClick(AdapterView<?> parent, View view, int position,
									 long id) {
				 SessionData shareOption = shareAdapter.getItem(position);

				 // The share row does not return at once, because the dialog collects the counts
				 // first.
				 showShareOptionsDialog(shareOption);

			 }
		 };

	 }
	  
	  /**
	   * Fills the shared adapter. In session mode 1 with a non-null rated list, only the rated
	   * types are shown. Otherwise, including mode 1 with no rated list, the cached types are
	   * used.
	   */
	  private void  populateVehicleList() {
		  if (appSession.getSession().mode == 1) {
			  ArrayList<SessionData> ratedTypes = AppUtils.ratedVehicleTypes;
			  if (ratedTypes != null) {
				  for(SessionData vehicleType: ratedTypes) {
					 AppUtils.vehicleTypeAdapter.addItem(vehicleType);
				  }
				  // Returning here keeps the cached types from being added after the rated ones.
				  return;
			  }
		  }
		  for(SessionData vehicleType: this.vehicleTypes) {
			  AppUtils.vehicleTypeAdapter.addItem(vehicleType);
		  }
	  }

		private void showShareOptionsDialog(SessionData shareOption) {
			final Dialog dialog = new Dialog(getActivity());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_shuttleshare_options);

			// Touching outside does not close the dialog, so by touch only the two buttons do.
			dialog.setCanceledOnTouchOutside(false);
			// Bags run from 0 to 10, children from 0 to 9 and adults from 1 to 10.
			Integer[] bagCounts = new Integer[] {0,1, 2, 3,4, 5, 6, 7, 8,9, 10};
			Integer[] childCounts = new Integer[] {0,1, 2, 3,4, 5, 6, 7, 8,9};
			Integer[] adultCounts = new Integer[] {1, 2, 3,4, 5, 6, 7, 8,9,10};
			ArrayAdapter<Integer> adultsAdapter = new ArrayAdapter<Integer>(getActivity(),
					R.layout.spinner_white_item, adultCounts);
			ArrayAdapter<Integer> bagsAdapter = new ArrayAdapter<Integer>(getActivity(),
					R.layout.spinner_white_item, bagCounts);
			ArrayAdapter<Integer> childrenAdapter = new ArrayAdapter<Integer>(getActivity(),
					R.layout.spinner_white_item, childCounts);

			(dialog.getWindow().getAttributes()).width = ViewGroup.LayoutParams.MATCH_PARENT;

			int adults = rateInput.getRideDetails().getNumberOfAdults();
			int bags = rateInput.getRideDetails().getNumberOfBags();
			int children = rateInput.getRideDetails().getNumberOfChildren();


			final Spinner spinnerAdults = dialog.findViewById(R.id.spinnerAdults);
			spinnerAdults.setAdapter(adultsAdapter);
			// Adults start at 1, so the index is one less than the count: 3 adults selects index
			// 2. Bags and children start at 0, so for them the count is the index.
			spinnerAdults.setSelection(adults-1);

			final Spinner spinnerBags = dialog.findViewById(R.id.spinnerBags);
			spinnerBags.setAdapter(bagsAdapter);
			spinnerBags.setSelection(bags);

			final Spinner spinnerChildren = dialog.findViewById(R.id.spinnerChildren);
			spinnerChildren.setAdapter(childrenAdapter);
			spinnerChildren.setSelection(children);

			Button cancelButton = dialog.findViewById(R.id.btnCancel);
			cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A failure to dismiss is logged rather than thrown.
					try {
						dialog.dismiss();
					} catch(Exception exp) {
						AppUtils.logException(exp);
					}
				}
			});

			Button okButton = dialog.findViewById(R.id.btnSave);
			okButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Save returns the share row's id and the three chosen counts, each an Integer
					// from its spinner, with RESULT_OK.
					Intent data = new Intent();
					data.putExtra("VEHICLE_ID", shareOption.getVehicleTypeId());
					data.putExtra("ADULTS", (Integer) spinnerAdults.getSelectedItem());
					data.putExtra("CHILDREN", (Integer) spinnerChildren.getSelectedItem());
					data.putExtra("BAGS", (Integer) spinnerBags.getSelectedItem());
					getActivity().setResult(Activity.RESULT_OK, data);
					getActivity().finish();
				}
			});

			dialog.show();
		}
   		 
	  @Override
	  public void onActivityCreated(Bundle savedInstanceState) {
		 super.onActivityCreated(savedInstanceState);
		 apiClient = ServerApi.getInstance();
		 appSession = DataCache.getInstance(getActivity());
		 // A new list, so adding to or clearing it leaves the cache's own list object unchanged.
		 vehicleTypes = new  ArrayList<SessionData>();
		 vehicleTypes.addAll(appSession.getVehicleTypes());
		 
		  // Passed to both the vehicle adapter and the share adapter.
		  vehicleId = this.getActivity().getIntent().getExtras().getString("VEHICLE_ID");

		 // Any failure while reading the rate input is ignored, leaving rateInput null.
		 try{
		 rateInput = (RateRideRequest) this.getActivity().getIntent().getExtras().get("GetRateInput");
		 } catch (Exception ex){}

		 try{
			 // Unchecked cast. Failures are reported, and etaItems stays null.
			 etaItems = (ArrayList<TrackedPoint>) this.getActivity().getIntent().getExtras().get("listVehicleEtaItems");
		 }catch (Exception ex){
			 AppUtils.reportException(ex);
		 }


		 // In session mode 1, an empty vehicle list shows a retry message. Tapping it gives the
		 // host result code -100 and closes the activity.
		 if (this.appSession.getSession().mode == 1) {
			 emptyView.setOnClickListener(new View.OnClickListener() {

				 @Override
				 public void onClick(View v) {
					 new Intent();
					 getActivity().setResult(-100);
					 getActivity().finish();
				 }
			 });
			 emptyView.setText("Rate not available for this vehicle type.\n\nThe pickup or dropoff location may not be in our service" +
					 " area.\n\nOr, tap this row to retry the rate lookup.");
		 }

		  // Must be created before populateVehicleList, which adds to this static adapter, and
		  // before any row click reads it.
		  AppUtils.vehicleTypeAdapter = new VehicleTypeAdapter(getActivity(), vehicleId, rateInput, etaItems);
	
		  populateVehicleList();

		  loadShareOptions();

         vehicleList.setAdapter(AppUtils.vehicleTypeAdapter);
         vehicleList.setOnItemClickListener(listener);
		 // The divider colour matches the background, so the 20-pixel dividers show as gaps
		 // between rows.
		 vehicleList.setBackgroundColor(getResources().getColor(R.color.list_lightblue_background));
		 vehicleList.setDivider(new ColorDrawable(getResources().getColor(R.color.list_lightblue_background)));
		 vehicleList.setDividerHeight(20);
	     
	  }
	  
	  @Override
	  public String toString() {
	    // The fragment prints as its fixed tag.
	    return tag;
	  }

	  /**
	   * Assigned in the constructor.
	   */
	  private AdapterView.OnItemClickListener shareClickListener = null;

    /**
     * Adds a single share row only when the shuttle share offer's seat count is nonzero. Otherwise
     * the share list is left untouched.
     */
    public void loadShareOptions() {
		try {
			ShuttleOffer offer =  appSession.getSession().getShuttleShareInfo();

			if (offer.getSeatCount() != 0){

 				shareOptionsList.setVisibility(View.VISIBLE);

                shareAdapter = new ShareOptionAdapter(getActivity(), this.vehicleId);
                // A synthetic entry whose id "Shuttle/Share" is what Save returns as VEHICLE_ID.
                SessionData shareOption = new SessionData();
				shareOption.displayOrder = 0;
				shareOption.setVehicleTypeId("Shuttle/Share");
				shareOption.setDescription(offer.getServiceName());

				int adults = rateInput.getRideDetails().getNumberOfAdults();
				int bags = rateInput.getRideDetails().getNumberOfBags();
				int children = rateInput.getRideDetails().getNumberOfChildren();
				// Builds the row details. With 2 adults, 1 child and no bags it gives "2 Adults ,
				// 1 Child ". Children and bags are left out when their count is zero.
				String summary = adults + (adults > 1 ? " Adults " : " Adult ");

				if (children > 0)
					summary = summary + ", " + children + (children > 1 ? " Children " : " Child ");

				if (bags > 0)
					summary = summary + ", " + bags + (bags > 1 ? " Bags " : " Bag ");

                shareOption.setDetails(summary);

                shareAdapter.addItem(shareOption);
				shareOptionsList.setAdapter(shareAdapter);

				// Clicks go to shareClickListener, which opens the count dialog.
				shareOptionsList.setOnItemClickListener(this.shareClickListener);

				shareOptionsList.setBackgroundColor(getResources().getColor(R.color.very_light_gray));
				shareOptionsList.setDivider(new ColorDrawable(getResources().getColor(R.color.transparent)));
				shareOptionsList.setDividerHeight(3);

			}

		}catch (Exception ex) {
			// Any failure here, such as a missing offer or rate input, is reported and the rest of
			// the share setup is skipped.
			AppUtils.reportException(ex);
		}
    }

	/**
	 * Inflates the two-section layout and finds the views that onActivityCreated needs.
	 */
	@Override
	  public View onCreateView(LayoutInflater inflater, ViewGroup container,
		      Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
		  rootView = inflater.inflate(R.layout.list_view_2_sections, null);
		  rootView.requestFocus();

		  // get the relevant controls
		  vehicleList =  rootView.findViewById(android.R.id.list);
		  shareOptionsList =  rootView.findViewById(R.id.lvShuttleShareOptions);

		  emptyView = rootView.findViewById(R.id.emptyResults);
		  // vehicleList shows emptyView whenever its adapter has no rows.
		  vehicleList.setEmptyView(emptyView);

		  AppUtils.attachHideKeyboardListener(rootView, getActivity());
          AppUtils.updateNavMenuVisibility(rootView, getActivity());

		  return rootView;
	  }
	 


      @Override
      public void onDestroy() {
          super.onDestroy();
      }
      
}
