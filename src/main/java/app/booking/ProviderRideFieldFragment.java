/*
 * Builds a ride-field form at runtime from the provider field list in DataCache, one row per
 * field, and hands the entered values back to the calling activity. Fields with a nonzero
 * getMinSize become tappable rows whose value sits in a TextView, while the rest become EditText
 * rows with an optional regex check and a clear icon. Tapping a row either opens a list activity,
 * whose result comes back through resultListener, or requests a pick list from ServerApi, which
 * lookupCallback loads into a spinner. Views are matched to fields by tag, which is always the
 * field's getName. The save menu item collects and validates the values, then returns them as the
 * "prfList" extra.
 */
package app.booking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.booking.xml.DataCache;

import app.model.BaseResponse;
import app.model.BookingDetails;
import app.model.FieldEntry;
import app.model.KeyValuePair;
import app.model.ProviderInfo2;
import app.model.VehicleList;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.activity.ProviderRideFieldActivity;
import com.tornelix.gw.activity.ProviderRideFieldListActivity;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ProviderRideFieldFragment extends Fragment {

	/**
	 * Returned by toString as this screen's label.
	 */
	private final String screenName = "ProviderRideField";

	private ServerApi api = null;
	private String sessionToken = null;
	private View rootView = null;
	/**
	 * Source of both the field definitions and the session options read in onActivityCreated.
	 */
	private DataCache fieldRepository = null;

	/**
	 * Sorted by getCount before rows are built. Each row's id is its getCount and rowClickListener
	 * uses that id as an index here, so counts must equal list positions; counts 0,1,2 map ids
	 * straight to indices.
	 */
	private ArrayList<ProviderInfo2> fields = null;
	private LinearLayout fieldContainer = null;
	private Spinner spinner = null;
	private ArrayAdapter<String> spinnerAdapter = null;
	/**
	 * Value views of tappable rows. Each is tagged with the field name and read by collectValues.
	 */
	private ArrayList<TextView> textViews = null;
	/**
	 * Editable views of free-text rows, tagged with the field name like textViews.
	 */
	private ArrayList<EditText> editTexts = null;
	/**
	 * Starts as the "prfList" extra, which prefills rows. collectValues rebuilds it from the views
	 * on save.
	 */
	private ArrayList<FieldEntry> savedValues = null;
	private ArrayList<View> inputViews = null;
	private ArrayList<KeyValuePair> pickList = null;
	/**
	 * Row last tapped for a server pick list. The spinner selection is copied into views sharing
	 * its tag. Until then it is a placeholder View with no tag.
	 */
	private View pendingView = null;
	/**
	 * Read from "isOnlyViewRide"; when true, rows get no click listener and text fields are
	 * locked.
	 */
	private boolean viewOnly = false;
	/**
	 * Read from "isFromBookRide"; when true, free-text rows skip both the view-only and the
	 * edit-option locks.
	 */
	private boolean fromBookRide = false;
	/**
	 * Session booking options. getCanEditRideFieldValuesOption of 0 allows editing, 1 locks text
	 * fields, and any nonzero value hides the row icons.
	 */
	private BookingDetails fieldOptions = null;

	// listens for click events on the Fields and launches appropriate
	// activities based on the display type
	private View.OnClickListener rowClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			ProviderInfo2 field = new ProviderInfo2();
			Intent i;
			// The clicked row's id is the field's getCount, used as an index into the sorted list.
			field = fields.get(v.getId());
			String tag = field.getName();

			// getMaxSize picks the editor: 0 and 1 open the list activity with request code 1357
			// (0 also passes the caption), 2 fetches a pick list from the server, and other values
			// do nothing.
			switch (field.getMaxSize()) {
			case 0:
				// dynamic drop down menu
				i = new Intent(getActivity(), ProviderRideFieldListActivity.class);
				i.putExtra("display_type", field.getMaxSize());
				i.putExtra("tag_name", field.getName());
				i.putExtra("caption", field.getCode());

				// Activity.startActivityForResult delivers the result to the host activity, not to
				// this fragment's onActivityResult. resultListener, registered with that activity,
				// applies it.
				getActivity().startActivityForResult(i, 1357);
				break;
			case 1:
				// static drop down menu
				i = new Intent(getActivity(), ProviderRideFieldListActivity.class);
				i.putExtra("display_type", field.getMaxSize());
				i.putExtra("tag_name", field.getName());

				getActivity().startActivityForResult(i, 1357);
				break;
			case 2:
				// List Picker Dialog
				api.getUserRideFieldPickList(getActivity(), lookupCallback, "YOUR_VENDOR_ID", sessionToken, tag);
				// Stored so the later spinner selection knows which row to fill.
				pendingView = v;
				break;
			default:
				break;
			}
		}
	};

	private ServerApi.ResultCallback lookupCallback = new ServerApi.ResultCallback() {
		@Override
		public void onResult(BaseResponse result) {

			ArrayList<String> pickListStr = new ArrayList<String>();

			// Cleared before the detach check so a stale list never survives a new response.
			if (pickList != null) {
				pickList.clear();
			}

			// A detached fragment has no context for the adapter, so the response is dropped.
			if (getActivity() == null) {
				return;
			}

			if (pickList == null) {
				pickList = new ArrayList<KeyValuePair>();
			}

			// Only code 999 fills the list. A VehicleList adds its items, any other response type
			// adds one blank entry, and other codes leave the spinner empty.
			switch (result.getCode()) {
			case 999:
				if (result instanceof VehicleList) {
					VehicleList pickListResponse = (VehicleList) result;
					if (pickListResponse.getVehicles().size() > 0) {
						pickList.addAll(pickListResponse.getVehicles());
					}
				} else {
					KeyValuePair p = new KeyValuePair();
					pickList.add(p);
				}
				break;
			default:
				break;
			}

			// Only the display values are kept; keys are not used.
			for (KeyValuePair item : pickList) {
				pickListStr.add(item.getValue());
			}

			// Sorted alphabetically, so spinner positions do not follow pickList order. The
			// selection handler therefore copies the selected string itself.
			Collections.sort(pickListStr);

			spinnerAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, pickListStr);
			spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(spinnerAdapter);

			// Replaced on every response, so only the latest pendingView is used.
			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					if (pendingView != null) {
						// Every view whose tag equals the tapped row's tag receives the choice.
						// Row and value view share the field name, so the field's own value view
						// matches.
						for (EditText et : editTexts) {
							if (et.getTag().equals(pendingView.getTag())) {
								et.setText((String) spinner.getSelectedItem());
							}
						}
						for (TextView tv : textViews) {
							if (tv.getTag().equals(pendingView.getTag())) {
								tv.setText((String) spinner.getSelectedItem());
							}
						}
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});

			// Opens the spinner's dropdown right away, so it works as a pop-up picker for the
			// tapped row.
			spinner.performClick();
		}
	};

	private ProviderRideFieldActivity.ResultCallback resultListener = new ProviderRideFieldActivity.ResultCallback() {
		@Override
		public void onResult(int requestCode, int resultCode, Intent data) {
			// Only RESULT_OK changes anything; a cancelled list leaves the value as it was.
			switch (resultCode) {
			case Activity.RESULT_OK:
				String tagName = data.getStringExtra("tag_name");
				// Without a "tag_name" extra no view is updated.
				if (tagName != null)
					for (TextView tv : textViews) {
						try {
							// The value view for the returned tag gets the new text and the
							// standard value color.
							if (tv.getTag().equals(tagName)) {
								tv.setText(data.getStringExtra("value"));
								tv.setTextColor(Color.parseColor("#003366"));
							}
						} catch (NullPointerException npe) {
							AppUtils.showAlert(getActivity(), getActivity().getTitle().toString(), "Value was not saved", null);
						}
					}
				break;
			default:
				break;
			}
		}
	};

	@Override
	public String toString() {
		return screenName;
	}

	// Menu
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		// Provides menu_save, which onOptionsItemSelected handles.
		menuInflater.inflate(R.menu.save_menu, menu);
		super.onCreateOptionsMenu(menu, menuInflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceSate) {

		super.onCreate(savedInstanceSate);

		((ProviderRideFieldActivity) getActivity()).setResultListener(resultListener);
		((ProviderRideFieldActivity) getActivity()).setResultListener(resultListener);

		rootView = inflater.inflate(R.layout.provider_fields_layout, null);
		fieldContainer = rootView.findViewById(R.id.llPFMain);
		spinner = rootView.findViewById(R.id.spinner1);
		// All lists are created here so buildFields and the callbacks never meet null.
		// onActivityCreated may replace savedValues and pickList with intent extras.
		savedValues = new ArrayList<FieldEntry>();
		inputViews = new ArrayList<View>();
		pickList = new ArrayList<KeyValuePair>();
		textViews = new ArrayList<TextView>();
		editTexts = new ArrayList<EditText>();
		pendingView = new View(getActivity());
		fieldOptions = new BookingDetails();
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Preferences file name is "PREFS_FILE" followed by the app name.
		SharedPreferences pref = getActivity().getSharedPreferences("PREFS_FILE" + getString(R.string.app_name), Context.MODE_PRIVATE);

		api = ServerApi.getInstance();
		fieldRepository = DataCache.getInstance(getActivity());
		fieldOptions = fieldRepository.getSession();
		// An empty token is used when none is stored.
		sessionToken = pref.getString("SESSION_TOKEN", "");
		// buildFields turns this off again for view-only screens.
		setHasOptionsMenu(true);
		// get fields from repository
		fields = fieldRepository.getProviderFields();

		// Any exception here, such as a null session, is ignored and the title keeps its previous
		// value.
		try {
			if (fieldOptions.getProviderRideFieldsName() != null && fieldOptions.getProviderRideFieldsName() != "") {
				getActivity().setTitle(fieldOptions.getProviderRideFieldsName());
			} else {
				getActivity().setTitle(getString(R.string.provider_field));
			}
		} catch (Exception e) {

		}
		try {
			// A "title" extra overrides the session title. Missing extras throw
			// NullPointerException, which keeps the earlier title.
			String value = getActivity().getIntent().getExtras().get("title").toString();
			getActivity().setTitle(value);
		} catch (NullPointerException npe) {
		}

		Bundle bundle = getActivity().getIntent().getExtras();

		// Extras replace the empty lists from onCreateView. hasExtra being true means the bundle
		// is non-null.
		if (getActivity().getIntent().hasExtra("prfList")) {
			savedValues = ((ArrayList<FieldEntry>) bundle.getSerializable("prfList"));
		}

		if (getActivity().getIntent().hasExtra("prfPickList")) {
			pickList = ((ArrayList<KeyValuePair>) bundle.getSerializable("prfPickList"));
		}

		if (getActivity().getIntent().hasExtra("isOnlyViewRide")) {
			// Booleans are read back as Serializable and unboxed.
			viewOnly = (Boolean) bundle.getSerializable("isOnlyViewRide");
		}

		if (getActivity().getIntent().hasExtra("isFromBookRide")) {
			fromBookRide = (Boolean) bundle.getSerializable("isFromBookRide");
		}

		// sort list
		Collections.sort(fields, new Comparator<ProviderInfo2>() {
			@Override
			public int compare(ProviderInfo2 field1, ProviderInfo2 field2) {
				return Double.compare(field1.getCount(), field2.getCount());
			}
		});
		// Runs after the extras are read because every row consults viewOnly, fromBookRide and
		// savedValues.
		buildFields();

	}

	// dynamically adds fields based on repository
	private void buildFields() {
		// loop through information and add data
		for (ProviderInfo2 p : fields) {

			LinearLayout.LayoutParams fielLayoutParam = null;
			final String pattern = p.getUrl();
			// A nonzero getMinSize makes a tappable value row; zero makes a free-text row.
			if (p.getMinSize() != 0) {
				// Drop Down List
				fielLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				fielLayoutParam.setMargins(0, 1, 0, 0);

				final LinearLayout dynamicField = new LinearLayout(getActivity());
				dynamicField.setLayoutParams(fielLayoutParam);
				dynamicField.setBackgroundResource(R.drawable.white_background);
				dynamicField.setOrientation(LinearLayout.HORIZONTAL);
				dynamicField.setBaselineAligned(true);
				dynamicField.setTag(p.getName());
				dynamicField.setId(p.getCount());
				// In view-only mode the row has no listener, so tapping does nothing.
				if (!viewOnly) {
					dynamicField.setOnClickListener(rowClickListener);
				}

				// create the linear layout that will hold the field values
				LinearLayout.LayoutParams textHolderLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				textHolderLayoutParam.weight = 1;
				textHolderLayoutParam.topMargin = 1;

				LinearLayout textHolder = new LinearLayout(getActivity());
				textHolder.setLayoutParams(textHolderLayoutParam);
				textHolder.setBackgroundResource(R.drawable.white_background);
				textHolder.setOrientation(LinearLayout.VERTICAL);

				// create TextView for the header field
				LinearLayout.LayoutParams titleLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				titleLayoutParam.setMargins(16, 4, 16, 2);

				TextView title = new TextView(getActivity());
				// set up red text if required
				if (p.isEnabled() == true) {
					title.setTextColor(getResources().getColor(R.color.red));
				}

				title.setLayoutParams(titleLayoutParam);
				title.setGravity(Gravity.CENTER_VERTICAL);
				title.setText(p.getCode());

				title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_larger));
				title.setPadding(0, 0, 0, 15);
				title.setTypeface(null, Typeface.BOLD);

				// add textView to LinearLayout
				textHolder.addView(title);

				LinearLayout.LayoutParams textLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				textLayoutParam.setMargins(16, 4, 16, 2);

				final TextView textView = new TextView(getActivity());
				textView.setLayoutParams(textLayoutParam);
				textView.setGravity(Gravity.CENTER_VERTICAL);
				textView.setTextColor(Color.parseColor("#003366"));
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_location_data));
				textView.setPadding(20, 0, 0, 12);
				textView.setTypeface(null, Typeface.BOLD);
				textView.setHint("optional");
				textView.setTag(p.getName());

				// If required change hint
				if (p.isEnabled() == true) {
					textView.setHint("required");
				}

				// set for display
				if (p.getTitle() != "" && p.getTitle() != null) {
					textView.setText(p.getTitle());
				}

				// set saved value
				for (FieldEntry f : savedValues) {
					try {
						if (f.getTagName().equals(p.getName()) && f.getFieldValue() != null) {
							textView.setText(f.getFieldValue());
						}
					} catch (NullPointerException npe) {}
				}

				// Registered for collectValues and the result callbacks to find by tag.
				inputViews.add(textView);
				textViews.add(textView);
				// add textView to LinearLayout
				textHolder.addView(textView);

				// add the holder to the row
				dynamicField.addView(textHolder);

				LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				imageParams.gravity = Gravity.CENTER_VERTICAL;
				imageParams.weight = 0;
				imageParams.rightMargin = 23;

				ImageView image = new ImageView(getActivity());
				image.setLayoutParams(imageParams);
				image.setImageResource(R.drawable.arrow_black);
				image.setBaselineAlignBottom(true);

				// The arrow is shown only for editable rows with option 0. If the options cannot
				// be read, the arrow is added anyway.
				try {
					if (!viewOnly && fieldOptions.getCanEditRideFieldValuesOption() == 0) {
						dynamicField.addView(image);
					}
				} catch (Exception e) {
					dynamicField.addView(image);
				}

				// add LinearLayout to global LinearLayout
				fieldContainer.addView(dynamicField);

			} else {
				// free text field
				fielLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				fielLayoutParam.setMargins(0, 1, 0, 0);

				final LinearLayout freeTextField = new LinearLayout(getActivity());
				freeTextField.setLayoutParams(fielLayoutParam);
				freeTextField.setBackgroundResource(R.drawable.white_background);
				freeTextField.setOrientation(LinearLayout.HORIZONTAL);
				freeTextField.setBaselineAligned(true);
				freeTextField.setTag(p.getName());
				freeTextField.setId(p.getCount());

				// create the linear layout that will hold the field values
				LinearLayout.LayoutParams secondHolderLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				secondHolderLayoutParam.weight = 1;
				secondHolderLayoutParam.topMargin = 1;

				LinearLayout secondHolder = new LinearLayout(getActivity());
				secondHolder.setLayoutParams(secondHolderLayoutParam);
				secondHolder.setBackgroundResource(R.drawable.white_background);
				secondHolder.setOrientation(LinearLayout.VERTICAL);

				// create TextView for the header field
				LinearLayout.LayoutParams secondTitleLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				secondTitleLayoutParam.setMargins(16, 4, 16, 2);

				TextView secondTitle = new TextView(getActivity());

				// set up red text if required
				if (p.isEnabled() == true) {
					secondTitle.setTextColor(getResources().getColor(R.color.red));
				}

				secondTitle.setLayoutParams(secondTitleLayoutParam);
				secondTitle.setGravity(Gravity.CENTER_VERTICAL);
				secondTitle.setText(p.getCode());

				secondTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_larger));
				secondTitle.setTypeface(null, Typeface.BOLD);

				// add textView to LinearLayout
				secondHolder.addView(secondTitle);

				// create EditText for the text field
				LinearLayout.LayoutParams secondTextLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				secondTextLayoutParam.setMargins(16, 4, 16, 2);

				final EditText secondEditText = new EditText(getActivity());
				secondEditText.setLayoutParams(secondTextLayoutParam);
				secondEditText.setGravity(Gravity.CENTER_VERTICAL);
				secondEditText.setTextColor(Color.parseColor("#003366"));
				secondEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_location_data));
				secondEditText.setTypeface(null, Typeface.BOLD);
				secondEditText.setHint("optional");
				secondEditText.setTag(p.getName());
				secondEditText.setBackgroundColor(Color.TRANSPARENT);
				// These locks run for each free-text row. View-only also disables the spinner,
				// clears the placeholder's listener and removes the save menu.
				if (!fromBookRide) {
					if (viewOnly) {
						secondEditText.setEnabled(false);
						secondEditText.setFocusable(false);
						spinner.setClickable(false);
						spinner.setEnabled(false);
						pendingView.setOnClickListener(null);
						setHasOptionsMenu(false);
					}
					// Option 1 locks the text but keeps the row visible.
					if (fieldOptions.getCanEditRideFieldValuesOption() == 1) {
						secondEditText.setEnabled(false);
						secondEditText.setFocusable(false);
					}
				}
				// Validation for regular text
				if (pattern != null && !pattern.isEmpty()) {
					secondEditText.addTextChangedListener(new TextWatcher() {
						public void afterTextChanged(Editable s) {
							if (!secondEditText.getText().toString().isEmpty() && !secondEditText.getText().toString().matches(pattern)) {
								secondEditText.setTextColor(getResources().getColor(R.color.red));
							} else {
								secondEditText.setTextColor(Color.parseColor("#003366"));
							}
						}

						public void beforeTextChanged(CharSequence s, int start, int count, int after) {

						}

						public void onTextChanged(CharSequence s, int start, int before, int count) {
						}

					});
				}

				// If required change hint
				if (p.isEnabled() == true) {
					secondEditText.setHint("required");
				}

				// set for display
				if (p.getTitle() != "" && p.getTitle() != null) {
					secondEditText.setText(p.getTitle());
				}

				// set saved value
				for (FieldEntry f : savedValues) {
					try {
						if (f.getTagName().equals(p.getName()) && f.getFieldValue() != null) {
							secondEditText.setText(f.getFieldValue());
						}
					} catch (NullPointerException npe) {
						// Unlike the tappable rows, failures here are logged.
						AppUtils.logException(npe);
					}
				}

				inputViews.add(secondEditText);
				editTexts.add(secondEditText);
				// add textView to LinearLayout
				secondHolder.addView(secondEditText);

				// add the holder to the row
				freeTextField.addView(secondHolder);

				LinearLayout.LayoutParams secondImageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				secondImageParams.gravity = Gravity.CENTER_VERTICAL;
				secondImageParams.weight = 0;
				secondImageParams.rightMargin = 23;

				final ImageView secondImage = new ImageView(getActivity());
				secondImage.setLayoutParams(secondImageParams);
				secondImage.setImageResource(R.drawable.x_icon);
				secondImage.setContentDescription("Clear");
				// Hidden at first and shown only when the field is prefilled.
				secondImage.setVisibility(View.GONE);

				if (secondEditText.getText().length() != 0) {
					secondImage.setVisibility(View.VISIBLE);
				}
				secondImage.setBaselineAlignBottom(true);

				secondImage.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View paramView) {
						// Setting empty text fires onTextChanged below, which hides the icon
						// again.
						secondEditText.setText("");

					}
				});

				// add image
				if (viewOnly || fieldOptions.getCanEditRideFieldValuesOption() != 0) {

				} else {
					freeTextField.addView(secondImage);
				}

				secondEditText.addTextChangedListener(new TextWatcher() {
					public void afterTextChanged(Editable s) {
					}

					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					// Visibility follows the text length on every change.
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						// show the clear icon
						secondImage.setVisibility(View.VISIBLE);

						// hide it again while the field is empty
						if (secondEditText.getText().length() == 0) {
							secondImage.setVisibility(View.GONE);
						}
					}

				});

				// add LinearLayout to global LinearLayout
				fieldContainer.addView(freeTextField);
			}
		}
	}

	// collect values from text views and edit texts
	private void collectValues() {

		// Rebuilt from scratch on each save. pickList is also emptied.
		savedValues.clear();
		pickList.clear();

		// Free-text entries come first. Each gets the caption (getCode) of the first field with
		// the same name as its key.
		for (EditText et : editTexts) {
			FieldEntry fe = new FieldEntry();
			fe.setTagName(et.getTag().toString());
			fe.setFieldValue(et.getText().toString());
			for (ProviderInfo2 provider : fields) {
				if (provider.getName().equals(fe.getTagName())) {
					fe.setFieldKey(provider.getCode());
					break;
				}
			}

			savedValues.add(fe);
		}

		// Value rows follow. With no break, the key comes from the last field with that name.
		for (TextView tv : textViews) {
			FieldEntry fe = new FieldEntry();
			fe.setTagName(tv.getTag().toString());
			fe.setFieldValue(tv.getText().toString());
			for (ProviderInfo2 provider : fields) {
				if (provider.getName().equals(fe.getTagName())) {
					fe.setFieldKey(provider.getCode());
				}
			}

			savedValues.add(fe);
		}
	}

	/**
	 * Runs after collectValues and returns false at the first failure, after showing an alert.
	 * Values are never null, because getText().toString() always returns a string.
	 */
	private boolean validate() {

		// check that required fields have a value
		for (ProviderInfo2 p : fields) {
			// check if the field required and has a value
			if (p.isEnabled() == true) {
				// access current value
				String tag = p.getName();
				// Pass one: a required field whose collected value is empty fails with a message
				// naming its caption.
				for (FieldEntry fe : savedValues) {
					if (fe.getTagName() == tag && fe.getFieldValue().equals("")) {
						AppUtils.showAlert(getActivity(), getActivity().getTitle().toString(), "Please fill in a value for " + p.getCode(), null);
						return false;

					}
				}
			}
		}

		// validate input views based on pattern
		for (ProviderInfo2 p : fields) {
			// if pattern not null
			if (p.getUrl() != null && !p.getUrl().isEmpty()) {

				// access the correct saved value
				String tag = p.getName();
				// Pass two: a value that does not fully match the field's regex fails. The message
				// comes from getImageUrl, with a generic format message if that throws.
				for (FieldEntry fe : savedValues) {
					if (fe.getTagName() == tag) {
						// check if it matches pattern
						if (!fe.getFieldValue().matches(p.getUrl())) {
							try {
								AppUtils.showAlert(getActivity(), getActivity().getTitle().toString(), p.getImageUrl(), null);
								return false;
							} catch (NullPointerException npe) {
								AppUtils.showAlert(getActivity(), getActivity().getTitle().toString(), "Format of " + p.getCode() + " is not valid", null);
								return false;
							}
						}
					}
				}
			}
		}

		// no error found
		return true;
	}

	// handle menu click
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Save collects and validates. On success it returns savedValues as "prfList" with
		// RESULT_OK and closes; on failure the screen stays open with the alert.
		switch (item.getItemId()) {
		case R.id.menu_save:

			// collect values from views into savedValues
			collectValues();

			// validate the collected values against the field constraints
			if (validate()) {
				// store bundle
				Bundle bundle = new Bundle();
				bundle.putSerializable("prfList", savedValues);

				// send back bundle parcel as part of result
				final Intent i = new Intent();
				i.putExtras(bundle);
				getActivity().setResult(Activity.RESULT_OK, i);
				getActivity().finish();
			}
			break;
		default:
			break;
		}

		// Reached for every item, including save after it is handled.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only delegates. List results started through the host activity do not arrive here.
		super.onActivityResult(requestCode, resultCode, data);

	}

}
