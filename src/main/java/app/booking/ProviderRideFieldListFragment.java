/*
 * Lets the user pick one value for a ride field, named by the tag_name extra, from a list fetched
 * from the server, and hands the choice back to the calling activity. onCreateView inflates the
 * list and creates selectedFields. onActivityCreated reads the extras, requests the pick list and
 * creates the adapter. responseCallback collects the returned pairs and calls bindList, which
 * turns each pair into a label and a FieldEntry. A tap returns the tapped label, the tag name, the
 * pick list and the field entries, then finishes the activity.
 */
package app.booking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.model.BaseResponse;
import app.model.FieldEntry;
import app.model.KeyValuePair;
import app.model.VehicleList;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.ServerApi;

import java.util.ArrayList;
import java.util.Collections;

public class ProviderRideFieldListFragment extends Fragment
{
	private final String tag = "ProviderRideFieldListFragment";
	public String toString()
	{
		return "ProviderRideFieldListFragment";
	}
	
	private View rootView = null;
	private ServerApi apiService = null;
	private String sessionToken = null;	
	private ArrayAdapter<String> optionsAdapter =null;
	private ArrayList<KeyValuePair> pickList = null;	
	private ArrayList<FieldEntry> selectedFields = null;
	/**
	 * Taken from the display_type extra; 0 and every other value both end in bindList.
	 */
	private int displayType = 0;
	private String tagName = "";
	private String caption = "";
	private ArrayList<String> labels = null;
		
	private ListView listView = null;	
	private TextView emptyView = null;

	/**
	 * Creates pickList only if it is null, then appends to it rather than replacing it.
	 */
	private ServerApi.ResultCallback responseCallback = new ServerApi.ResultCallback () {
        public void onResult (BaseResponse response)
        {
        	if (getActivity() == null)
        		return;

        	if (pickList == null)
        		pickList = new ArrayList<KeyValuePair>();
        	// The else pairs with the inner instanceof test. A 999 response of another type adds
        	// one empty pair, while any other status adds nothing and binds whatever pickList
        	// already holds.
        	if (response.getStatusCode() == 999)
        		if (response instanceof VehicleList) {
	            	VehicleList listSection = (VehicleList)response;
	        		
	        		if (listSection.getVehicles().size() > 0)
	        			pickList.addAll(listSection.getVehicles());
	        	} else {
	        		KeyValuePair pair = new KeyValuePair();
	        		pickList.add(pair);
	        	}
        	
        	if (displayType == 0)
            	bindList();
            else
            	refreshList();
                		
        }
    };


	/**
	 * Needs selectedFields from onCreateView and optionsAdapter from onActivityCreated. Neither
	 * selectedFields nor the adapter is cleared here, so entries from every call accumulate.
	 */
	private void bindList() {
		labels = new ArrayList<String>();
    	for (KeyValuePair option : pickList) {
    		FieldEntry field = new FieldEntry();
    		labels.add(option.getValue());
    		field.setFieldKey(option.getKey());
    		field.setFieldValue(option.getValue());
    		field.setTagName(tagName);
    		selectedFields.add(field);
    	}
		
		// Only the labels are sorted; selectedFields stays in pick-list order, and the click
		// handler returns the row text rather than a position.
		Collections.sort(labels);         
		optionsAdapter.addAll(labels); 
		listView.setAdapter(optionsAdapter);
		listView.setOnItemClickListener(itemClickListener);
		// With no options, the emptyResults view is shown in place of the list.
		listView.setEmptyView(emptyView);    
    
	}

	/**
	 * Rebinds exactly as bindList does, appending to the existing rows.
	 */
	protected void refreshList() {
		bindList();       
	}
	 
	
	private AdapterView.OnItemClickListener itemClickListener =
			new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parentView,
						View clickedView, int position, long id)
				{
					// Rows come from simple_list_item_1, whose row view is a TextView, so the cast
					// holds.
					TextView textView = (TextView) clickedView;
	                Bundle pickListbundle = new Bundle();
	                // Both lists are serializable ArrayLists, so they travel in the result intent
	                // under prfPickList and prfList.
	                pickListbundle.putSerializable("prfPickList", pickList);
	                Bundle prfBundle = new Bundle();
	                prfBundle.putSerializable("prfList", selectedFields);

					Intent intent = new Intent();
					intent.putExtra("value", textView.getText());
					intent.putExtra("tag_name", tagName);
	                intent.putExtras(pickListbundle);
	                intent.putExtras(prfBundle);
					getActivity().setResult(Activity.RESULT_OK, intent);
					getActivity().finish();
				}
			};
			
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		apiService = ServerApi.getInstance();

		// Missing extras, or a missing display_type that fails unboxing, throw
		// NullPointerException. The catch then sets displayType to 0 and tagName to empty even if
		// tag_name was read, while caption keeps whatever was read.
		try {
			tagName = (String)getActivity().getIntent().getExtras().get("tag_name");
			caption = (String)getActivity().getIntent().getExtras().get("caption");
			displayType = (Integer)getActivity().getIntent().getExtras().get("display_type");
		} catch (NullPointerException nullEx) {
			displayType = 0;
			tagName = "";
		}
		
		getActivity().setTitle("Select " + caption);
		
		SharedPreferences settings = getActivity().getSharedPreferences(
				"PREFS_FILE" + getString(R.string.app_name), Context.MODE_PRIVATE);
		sessionToken = settings.getString("SESSION_TOKEN", "");
		
		pickList = new ArrayList<KeyValuePair>();

		// The pick list is requested by tag name, and the results arrive in responseCallback.
		apiService.getUserRideFieldPickList(getActivity(), responseCallback,
				"YOUR_API_KEY", sessionToken, tagName);
		
		// Created after the request is issued; bindList fills it from the callback.
		optionsAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1);
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
        rootView = inflater.inflate(R.layout.list_view, null);        
         
        listView = rootView.findViewById(android.R.id.list);
        emptyView = rootView.findViewById(R.id.emptyResults);
        

        // Created here because bindList appends to it when the pick list arrives.
        selectedFields = new ArrayList<FieldEntry>();

     
        return rootView;
    }

}
