/*
 * Binds a list of vehicle types (SessionData) into booking rows that show capacity, image, rate,
 * hourly terms and ETA. Each row depends on shared static state in AppUtils (trips,
 * selectedMenuItem, alternateTheme, fetchingRates, termsSection), on the rate display option from
 * DataCache, and on the ride type in rateRequest. The row whose description equals selectedId is
 * drawn as active and gets a keep-car check box. Toggling that box goes through KeepCarListener to
 * showTermsPopup, which reports to the VehicleActionListener only after the user agrees; otherwise
 * the box is reverted when the popup closes.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.booking.BookRideFragment;
import app.booking.xml.DataCache;
import app.model.ChoiceSection;
import app.model.RateRideRequest;
import app.model.SessionData;
import app.model.TrackedPoint;
import app.model.Trip;

import com.tornelix.gw.utils.AppUtils;
import com.tornelix.groundapp.shuttleexpress.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

public class VehicleTypeWorkflowAdapter extends BaseAdapter {

	/**
	 * Backing list. The positions given to getItem and getView index straight into it.
	 */
	private ArrayList<SessionData> items = new ArrayList<SessionData>();
	private LayoutInflater inflater = null;
	/**
	 * Compared with each item's description, not its vehicle type id, to pick the active row.
	 */
	public String selectedId = null;
	public RateRideRequest rateRequest = null;
	Activity activity = null;
	SharedPreferences prefs = null;
	private int status = 0;
	/**
	 * The value -100 means the size has not been measured yet. The first bitmap that decodes sets
	 * both values to 95% of its size, for example 200x100 becomes 190 and 95.
	 */
	int imageWidth = -100;
	int imageHeight = -100;
	/**
	 * Target time of the ride. getView compares it with the current time to decide whether ETAs
	 * may show. It defaults to when the adapter was created.
	 */
	public GregorianCalendar referenceTime = new GregorianCalendar();
	/**
	 * Keep-car state the user last agreed to. It is restored onto the active row at every bind and
	 * changes only through the Agree button.
	 */
	public boolean keepCarChecked = false;
	/**
	 * One listener instance serves every row; getView points its text and item at the active row
	 * before attaching it.
	 */
	KeepCarListener keepCarListener = new KeepCarListener();
	/**
	 * Dimming view that is shown while the terms popup is open and hidden when it closes.
	 */
	View termsOverlay;
	public ArrayList<TrackedPoint> etas;
	BookRideFragment helper;
	
	/**
	 * Colours the label red when checked and black when unchecked, then asks for terms agreement.
	 * text must be set before the first toggle, or setTextColor has no view to act on.
	 */
	public class KeepCarListener implements CompoundButton.OnCheckedChangeListener
    {
		public TextView text = null;
		public SessionData item = null;

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
		{
			text.setTextColor(isChecked ? Color.RED : Color.BLACK);
			showTermsPopup(buttonView, text, item, isChecked);
		}
    }
	
	/**
	 * The preferences file name is built from the app_name string. listener becomes
	 * selectionListener, which is used by the info button and by Agree. etas may be null; getView
	 * checks for that.
	 */
	public VehicleTypeWorkflowAdapter(Activity activity, View termsOverlay, BookRideFragment.VehicleActionListener listener, String selectedId, RateRideRequest rateRequest, ArrayList<TrackedPoint> etas) {
		super();
		this.activity = activity;
		this.rateRequest = rateRequest;
		this.termsOverlay = termsOverlay;
		this.inflater =
				(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		prefs = activity.getSharedPreferences("PREFS_FILE" + activity.getString(R.string.app_name), Context.MODE_PRIVATE);
		this.selectedId = selectedId;
		this.etas = etas;
		
		this.helper = helper;
		selectionListener = listener;
	}
	
	/**
	 * A failure to refresh is swallowed, so the item stays in the list even when
	 * notifyDataSetChanged throws.
	 */
	public void addItem(SessionData it) 
	{ 
		items.add(it); 
		try
		{
			notifyDataSetChanged();
		}
		catch(final Exception ex)
		{
			
		}
	}

	/**
	 * Does not notify. The list updates only on a later addItem or an explicit
	 * notifyDataSetChanged.
	 */
	public void clear() 
	{
		items.clear();
	}
	
	@Override
	public SessionData getItem(int position) {
		return items.get(position);
	}
	
	public ArrayList<SessionData> getItems() {
		return items;
	}
	
	public void showTermsPopup(CompoundButton vehicleRadioButton, TextView vehicleText, SessionData session, boolean isChecked)
    {
		final CompoundButton button = vehicleRadioButton;
		final TextView text = vehicleText;
		final SessionData vehicleType = session;
		final boolean chosen = isChecked;
		
		LayoutInflater inflater = activity.getLayoutInflater();
		View popupView = inflater.inflate(R.layout.terms_and_agreement_popup, null);
		final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		
		ImageButton ok = popupView.findViewById(R.id.btnPopupDone);
		Button agree = popupView.findViewById(R.id.btnAgree);
		TextView message = popupView.findViewById(R.id.tvTermsAndConditionsMessage);
		
		ChoiceSection terms = AppUtils.termsSection;
		// Checking the box shows the hourly disclaimer; unchecking it shows the transfer
		// disclaimer.
		message.setText(chosen ? terms.getHourlyDisclaimer() : terms.getTransferDisclaimer());
		
		ok.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{
				try 
				{
					popupWindow.dismiss();
				}
				catch (Exception ex)
				{
					AppUtils.logException(ex);
				}
			}
		});
		// A one-element array lets the Agree listener set a flag that the dismiss listener reads.
		// The anonymous classes can only capture effectively final locals.
		final boolean[] agreed = new boolean[1];
		agreed[0] = false;
		agree.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{
				agreed[0] = true;
				// This runs before dismiss, because dismiss fires onDismiss at once and agreed
				// must already be true so the toggle is kept.
				selectionListener.onVehicleToggled(view, vehicleType, chosen);
				// Stored so that later rebinds of the active row show the agreed state.
				keepCarChecked = chosen;
				try 
				{
					popupWindow.dismiss();
				}
				catch (Exception ex)
				{
					AppUtils.logException(ex);
				}
			}
		});
		
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
		{
			@Override
			public void onDismiss()
			{
				// Dismissed without agreeing: revert the check box without re-triggering the listener
				if(!agreed[0])
				{
					button.setOnCheckedChangeListener(null);
					button.setChecked(!chosen);
					// For the reverted state: if the user was checking, the box goes back to
					// unchecked and the label to black.
					text.setTextColor(!chosen ? Color.RED : Color.BLACK);
					// The shared listener is pointed back at this row's label before it is
					// attached again.
					keepCarListener.text = text;
					button.setOnCheckedChangeListener(keepCarListener);
				}

				// The overlay is hidden however the popup closes, whether by Done, by Agree or by
				// any other dismissal.
				termsOverlay.setVisibility(View.GONE);
			}

		});
		
		popupWindow.setFocusable(true);
		// Centred on screen and pushed down by one sixth of the window's layout height attribute.
		popupWindow.showAtLocation(vehicleRadioButton, Gravity.CENTER, 0, activity.getWindow().getAttributes().height/6);
		termsOverlay.setVisibility(View.VISIBLE);
    }
	
	/**
	 * Receives both info-button taps (onVehicleSelected) and agreed keep-car toggles
	 * (onVehicleToggled).
	 */
	BookRideFragment.VehicleActionListener selectionListener = null;
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids are not stable if items are reordered or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		final ViewHolder vh;
		
		// View-holder pattern: child views are found once per inflated row and kept in its tag.
		// Recycled rows keep their old state, so the code below sets each visibility in both
		// directions.
		if (convertView == null) 
		{
			vh = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_vehicle_type_workflow, null);
			
			vh.title = convertView.findViewById(R.id.tvTitle);
			vh.description = convertView.findViewById(R.id.tvDescription);
			vh.maxPassengers = convertView.findViewById(R.id.tvMaxPassengers);
			vh.maxBags = convertView.findViewById(R.id.tvMaxBags);
			vh.minHours = convertView.findViewById(R.id.tvMinHours);
			vh.hourlyRate = convertView.findViewById(R.id.tvHourlyRate);
			vh.vehicleRate = convertView.findViewById(R.id.tvVehicleRate);
			// Same view as title; getView writes the item description through this one.
			vh.titleLabel = convertView.findViewById(R.id.tvTitle);
			vh.eta = convertView.findViewById(R.id.tvVehicleEta);
			vh.keepCarLabel = convertView.findViewById(R.id.tvKeepCarLabel);
			
			vh.vehicleImage = convertView.findViewById(R.id.ivVehicle);
			vh.bagsIcon = convertView.findViewById(R.id.ivBagsLogo);
			vh.passengersIcon = convertView.findViewById(R.id.ivPassengersLogo);
			
			vh.mainLayout = convertView.findViewById(R.id.llMain);
			vh.vehicleRateLayout = convertView.findViewById(R.id.llVehicleRate);
			vh.keepCarLayout = convertView.findViewById(R.id.llKeepCarWithMe);
			vh.keepCarCheckBox = convertView.findViewById(R.id.cbKeepCar);
			vh.hourlyRateLayout = convertView.findViewById(R.id.llHourlyRate);
			
			vh.alternateHourlyLayout = convertView.findViewById(R.id.llEmpireHourlyRate);
			vh.alternateHourlyRate = convertView.findViewById(R.id.tvEmpireHourlyRate);
			vh.alternateMinHours = convertView.findViewById(R.id.tvEmpireMinHours);
			
			vh.maxLayout = convertView.findViewById(R.id.llMaxPassengersAndBags);
			vh.rateProgress = convertView.findViewById(R.id.pbGetRateProgressBar);
			vh.infoButton = convertView.findViewById(R.id.ivInfoButton);
			vh.activeIcon = convertView.findViewById(R.id.vActivated);
			
			convertView.setTag(vh);
		}
		else
		{
			vh = (ViewHolder)convertView.getTag();
		}
		
		SessionData item = null;
		try 
		{
			item = items.get(position);
		}
		catch (Exception e)
		{
			item = items.get(position);
		}
		
		String tripEta = "";
		
		// Copy rate details from the matching recent trip and build its duration text
		if (AppUtils.trips != null)
		{
			// The first trip whose vehicle type id matches wins. Its rate, minimum hours and
			// hourly rate are copied onto the list item itself, and any error during the copy is
			// ignored.
			for (Trip t : AppUtils.trips)
			{
				if (item.getVehicleTypeId().equals(t.vehicleType.getVehicleTypeId()))
				{
					try
					{
						item.rateEstimate = t.vehicleType.rateEstimate;
						item.minimumHours = t.vehicleType.minimumHours;
						item.hourlyRate = t.vehicleType.hourlyRate;
					}
					catch (Exception ee)
					{
						
					}
					
					if (t.getThresholdMinutes() != null)
					{
						// Menu item 0 reads primaryIndex and any other menu reads secondaryIndex.
						// For example 135 gives "2 hours 15 minutes ", 60 gives "1 hour ", and 0
						// leaves tripEta empty so that tracked ETAs are used instead.
						int duration = AppUtils.selectedMenuItem == 0 ? t.getThresholdMinutes().primaryIndex : t.getThresholdMinutes().secondaryIndex;
						int hours = duration / 60;
						int minutes = duration % 60;
						
						tripEta += hours > 0 ? String.valueOf(hours) + (hours > 1 ? " hours " : " hour ") : "";
						tripEta += minutes > 0 ? String.valueOf(minutes) + (minutes > 1 ? " minutes " : " minute ") : "";
					}
					
					break;
				}
			}
		}
		
		// The count and its icon show only when the value is above 1; a value of 1 or less hides
		// both.
		if (item.maxPassengers > 1)
		{
			vh.passengersIcon.setVisibility(View.VISIBLE);
			vh.maxPassengers.setVisibility(View.VISIBLE);
			vh.maxPassengers.setText(String.valueOf(item.maxPassengers));
		}
		else {
			vh.passengersIcon.setVisibility(View.GONE);
			vh.maxPassengers.setVisibility(View.GONE);
			vh.maxPassengers.setText("");
		}
		
		if (item.maxLuggage > 1)
		{	
			vh.bagsIcon.setVisibility(View.VISIBLE);
			vh.maxBags.setVisibility(View.VISIBLE);
			vh.maxBags.setText(String.valueOf(item.maxLuggage));
		}
		else {
			vh.bagsIcon.setVisibility(View.GONE);
			vh.maxBags.setVisibility(View.GONE);
			vh.maxBags.setText("");
		}
		
		// A null or empty byte array hides the image. If decoding returns null, the image view is
		// left as it was.
		byte[] bytes = item.imageBytes;
		if(bytes != null && bytes.length != 0)
		{
			Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			if (bm != null)
			{
				if (imageHeight == -100 || imageWidth == -100)
				{
					imageHeight = (int)(bm.getHeight() * 0.95);
					imageWidth = (int)(bm.getWidth() * 0.95);
				}
				vh.vehicleImage.setVisibility(View.VISIBLE);
				vh.vehicleImage.setImageBitmap(bm);
			}
		}
		else
			vh.vehicleImage.setVisibility(View.GONE);
		
		// Final copy so the click listener can capture this row's item.
		final SessionData it = item;
		vh.infoButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				selectionListener.onVehicleSelected(vh.infoButton, it);	
			}
		});
		try
		{
			// The info button shows only when details are non-empty and differ from the
			// description. Any exception is logged and leaves the visibility unchanged.
			if (items.get(position).getDetails() != null && !items.get(position).getDetails().isEmpty() && !items.get(position).getDetails().equals(items.get(position).getDescription()))
			{
				vh.infoButton.setVisibility(View.VISIBLE);
			}
			else
				vh.infoButton.setVisibility(View.GONE);
		}
		catch (Exception e)
		{
			AppUtils.logException(e);
		}
		
		// The active row shows its icon and, in the alternate theme only, the keep-car box.
		if (items.get(position).getDescription().equals(selectedId))
		{
			vh.activeIcon.setVisibility(View.VISIBLE);
			if (AppUtils.alternateTheme)
				vh.keepCarLayout.setVisibility(View.VISIBLE);
			else
			{
				// In the default theme the active row gets the orange info icon and the other rows
				// get the blue one.
				vh.infoButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.vehicle_info_orange));
				vh.keepCarLayout.setVisibility(View.GONE);
			}
			keepCarListener.text = vh.keepCarLabel;
			keepCarListener.item = item;
			// The listener is detached first so that restoring keepCarChecked does not open the
			// terms popup.
			vh.keepCarCheckBox.setOnCheckedChangeListener(null);
			vh.keepCarCheckBox.setChecked(keepCarChecked);
			if (keepCarChecked)
			{
				vh.keepCarLabel.setTextColor(Color.RED);
			}
				
			else
				vh.keepCarLabel.setTextColor(activity.getColor(R.color.empire_gray));
			vh.keepCarCheckBox.setOnCheckedChangeListener(keepCarListener);
		}
		else
		{
			vh.activeIcon.setVisibility(View.INVISIBLE);
			vh.keepCarLayout.setVisibility(View.GONE);
			if (!AppUtils.alternateTheme)
			{
				vh.infoButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.vehicle_info_blue));
				vh.keepCarLayout.setVisibility(View.GONE);
			}
		}

		// Three states. An empty rate while fetching shows "Getting rate..." with a spinner. An
		// empty rate when not fetching hides the rate layout. Otherwise the rate is shown, with
		// "n/a" displayed as "0.00". rateEstimate must not be null.
		if(AppUtils.fetchingRates && item.rateEstimate.isEmpty())
    	{	
			vh.vehicleRateLayout.setVisibility(View.VISIBLE);
    		vh.vehicleRate.setText("Getting rate...");
    		vh.rateProgress.setVisibility(View.VISIBLE);
    	}
		else if (item.rateEstimate.isEmpty())
		{
			vh.vehicleRateLayout.setVisibility(View.GONE);
		}
		else
		{
			vh.vehicleRate.setText(item.rateEstimate.equals("n/a") ? "0.00" : item.rateEstimate);	
			vh.rateProgress.setVisibility(View.GONE);
			vh.vehicleRateLayout.setVisibility(View.VISIBLE);
		}
		
		vh.titleLabel.setText(item.getDescription());
		
		// Minutes from now until referenceTime, truncated toward zero. A time 90 minutes ahead
		// gives 90, which is under 120, so the ETA may show; a past time is negative and also
		// passes.
		int diffMinutes = (int)((referenceTime.getTime().getTime() - new Date().getTime()) / (60 * 1000));

		// ETAs appear only for menu item 0 and for rides less than two hours away.
		if(diffMinutes < 120 && AppUtils.selectedMenuItem == 0)
		{
			// A trip-derived duration takes precedence; tracked points are searched only when
			// tripEta is empty.
			if (tripEta.isEmpty() && etas != null && !etas.isEmpty())
			{
				for (TrackedPoint p : etas)
				{
					if (!AppUtils.alternateTheme)
					{	
						// The default theme also requires amount to be at most 60.0; the alternate
						// theme accepts any amount with a non-empty code.
						if (item.getVehicleTypeId().equals(p.getDetail()) && !p.code.isEmpty() && p.amount <= 60.0)
						{
							vh.eta.setVisibility(View.VISIBLE);
							vh.eta.setText("ETA " + p.code);
							item.eta = "ETA " + p.code;
							break;
						}
					}
					else
					{
						if (item.getVehicleTypeId().equals(p.getDetail()) && !p.code.isEmpty())
						{
							vh.eta.setVisibility(View.VISIBLE);
							vh.eta.setText("ETA " + p.code);
							item.eta = "ETA " + p.code;
							break;
						}
					}
					
					// Runs after each point that does not match, so the ETA ends up hidden when
					// nothing matches; a match breaks out before reaching this line.
					vh.eta.setVisibility(View.GONE);
				}
			}
			else if (!tripEta.isEmpty())
			{
				// The "ETA " prefix is added unless the text already contains it.
				vh.eta.setVisibility(View.VISIBLE);
				if (tripEta.contains("ETA"))
					vh.eta.setText(tripEta);
				else
					vh.eta.setText("ETA " + tripEta);
			}
			else
				vh.eta.setVisibility(View.GONE);
		}
		else
			vh.eta.setVisibility(View.GONE);
		
		if (!AppUtils.alternateTheme)
		{
			vh.eta.setTextColor(activity.getColor(R.color.dark_red));
			vh.vehicleRate.setTextColor(activity.getResources().getColor(R.color.color_dark_green));
		}
		else
		{
			vh.hourlyRate.setTextColor(activity.getResources().getColor(R.color.empire_dark_gray));
			vh.minHours.setTextColor(activity.getResources().getColor(R.color.empire_dark_gray));
			vh.activeIcon.setBackgroundColor(activity.getColor(R.color.empire_light_gray));
			vh.activeIcon.setImageResource(R.drawable.arrow_black);
		}
		
		// Option 2 hides the rate; option 3 shows hourly rate and minimum hours; any other value
		// hides the hourly fields.
		int fareTotal = DataCache.getInstance(activity).getRateDisplayOption();
		
		if (fareTotal == 2)
			vh.vehicleRateLayout.setVisibility(View.GONE);
		
		if (fareTotal == 3)
		{
			// The hourly rate shows only when it is non-empty and does not contain "0.00/hr". In
			// the alternate theme it replaces the vehicle rate with the alternate hourly layout.
			if (!item.hourlyRate.isEmpty() && !item.hourlyRate.contains("0.00/hr"))
			{
				if (AppUtils.alternateTheme)
				{
					vh.vehicleRate.setVisibility(View.GONE);
					vh.alternateHourlyLayout.setVisibility(View.VISIBLE);
					vh.alternateHourlyRate.setText(item.hourlyRate);
					vh.alternateHourlyRate.setVisibility(View.VISIBLE);

				}
				else
				{
					vh.hourlyRateLayout.setVisibility(View.VISIBLE);
					vh.hourlyRate.setText(item.hourlyRate);	
					vh.hourlyRate.setVisibility(View.VISIBLE);
				}				
			}
			else
			{
				if (AppUtils.alternateTheme)
				{
					vh.vehicleRate.setVisibility(View.VISIBLE);
					vh.alternateHourlyLayout.setVisibility(View.GONE);
					vh.alternateHourlyRate.setText("");
					vh.alternateHourlyRate.setVisibility(View.GONE);

				}
				else
				{
					vh.hourlyRateLayout.setVisibility(View.GONE);
					vh.hourlyRate.setText("");
					vh.hourlyRate.setVisibility(View.GONE);
				}
			}
			// The same rule applies to minimum hours, which are skipped when the text contains "0
			// hour minimum".
			if (!item.minimumHours.isEmpty() && !item.minimumHours.contains("0 hour minimum"))
			{
				if (AppUtils.alternateTheme)
				{
					vh.vehicleRate.setVisibility(View.GONE);
					vh.alternateHourlyLayout.setVisibility(View.VISIBLE);
					vh.alternateMinHours.setText(item.minimumHours);
					vh.alternateMinHours.setVisibility(View.VISIBLE);

				}	
				else
				{
					vh.hourlyRateLayout.setVisibility(View.VISIBLE);
					vh.minHours.setText(item.minimumHours);	
					vh.minHours.setVisibility(View.VISIBLE);
				}
			}
			else 
			{
				if (AppUtils.alternateTheme)
				{
					vh.alternateMinHours.setText("");
					vh.alternateMinHours.setVisibility(View.GONE);
				}
				else
				{
					vh.minHours.setText("");
					vh.minHours.setVisibility(View.GONE);
				}
			}
		}
		else
		{
			if (AppUtils.alternateTheme)
			{
				vh.vehicleRate.setVisibility(View.VISIBLE);
				vh.alternateHourlyLayout.setVisibility(View.GONE);
				vh.maxLayout.setVisibility(View.GONE);
			}
			else
				vh.hourlyRateLayout.setVisibility(View.GONE);
		}
		
		// Ride type 1 applies the same hourly and minimum-hours binding whatever the display
		// option is. This block runs after the one above, so its visibilities are the ones that
		// last.
		if(rateRequest.getRideDetails().getRideType() == 1)
		{
			if (!item.hourlyRate.isEmpty() && !item.hourlyRate.contains("0.00/hr"))
			{
				if (AppUtils.alternateTheme)
				{
					vh.vehicleRate.setVisibility(View.GONE);
					vh.alternateHourlyLayout.setVisibility(View.VISIBLE);
					vh.alternateHourlyRate.setText(item.hourlyRate);
					vh.alternateHourlyRate.setVisibility(View.VISIBLE);

				}
				else
				{
					vh.hourlyRateLayout.setVisibility(View.VISIBLE);
					vh.hourlyRate.setText(item.hourlyRate);	
					vh.hourlyRate.setVisibility(View.VISIBLE);
				}				
			}
			else
			{
				if (AppUtils.alternateTheme)
				{
					vh.vehicleRate.setVisibility(View.VISIBLE);
					vh.alternateHourlyLayout.setVisibility(View.GONE);
					vh.alternateHourlyRate.setText("");
					vh.alternateHourlyRate.setVisibility(View.GONE);

				}
				else
				{
					vh.hourlyRateLayout.setVisibility(View.GONE);
					vh.hourlyRate.setText("");
					vh.hourlyRate.setVisibility(View.GONE);
				}
			}
			if (!item.minimumHours.isEmpty() && !item.minimumHours.contains("0 hour minimum"))
			{
				if (AppUtils.alternateTheme)
				{
					vh.vehicleRate.setVisibility(View.GONE);
					vh.alternateHourlyLayout.setVisibility(View.VISIBLE);
					vh.alternateMinHours.setText(item.minimumHours);
					vh.alternateMinHours.setVisibility(View.VISIBLE);

				}	
				else
				{
					vh.hourlyRateLayout.setVisibility(View.VISIBLE);
					vh.minHours.setText(item.minimumHours);	
					vh.minHours.setVisibility(View.VISIBLE);
				}
			}
			else 
			{
				if (AppUtils.alternateTheme)
				{
					vh.alternateMinHours.setText("");
					vh.alternateMinHours.setVisibility(View.GONE);
				}
				else
				{
					vh.minHours.setText("");
					vh.minHours.setVisibility(View.GONE);
				}
			}
		}
		else
		{
			// Any other ride type starts by hiding every hourly field.
			if (AppUtils.alternateTheme)
			{
				vh.vehicleRate.setVisibility(View.VISIBLE);
				vh.alternateHourlyLayout.setVisibility(View.GONE);
				vh.alternateMinHours.setVisibility(View.GONE);
				vh.alternateHourlyRate.setVisibility(View.GONE);
			}
			else
			{
				vh.hourlyRateLayout.setVisibility(View.GONE);
				vh.minHours.setVisibility(View.GONE);
				vh.hourlyRate.setVisibility(View.GONE);
			}
			// Removing "n/a" and "0.00/hr" tests for a usable rate. For example, "n/a" with
			// "0.00/hr" leaves both strings empty, while "45.00" does not.
			if (	!item.rateEstimate.trim().replace("n/a", "").replace("0.00/hr", "").isEmpty() ||
					!item.hourlyRate.trim().replace("n/a", "").replace("0.00/hr", "").isEmpty()
				)
			{
				// With a usable rate, option 0 or ride type 0 keeps the hourly fields hidden;
				// other cases keep the visibilities set just above.
				if (fareTotal == 0 || rateRequest.getRideDetails().getRideType() == 0)
				{
					if (AppUtils.alternateTheme)
					{
						vh.vehicleRate.setVisibility(View.VISIBLE);
						vh.alternateHourlyLayout.setVisibility(View.GONE);
						vh.alternateHourlyRate.setVisibility(View.GONE);
						vh.alternateMinHours.setVisibility(View.GONE);
					}
					else
					{
						vh.hourlyRateLayout.setVisibility(View.GONE);
						vh.hourlyRate.setVisibility(View.GONE);
						vh.minHours.setVisibility(View.GONE);
					}
				}
			}
			else 
			{
				// With no usable rate, the hourly fields are shown in place of the vehicle rate.
				if (AppUtils.alternateTheme)
				{
					vh.vehicleRate.setVisibility(View.GONE);
					vh.alternateHourlyLayout.setVisibility(View.VISIBLE);
					vh.alternateHourlyRate.setVisibility(View.VISIBLE);
					vh.alternateMinHours.setVisibility(View.VISIBLE);
				}
				else
				{
					vh.hourlyRateLayout.setVisibility(View.VISIBLE);
					vh.hourlyRate.setVisibility(View.VISIBLE);
					vh.minHours.setVisibility(View.VISIBLE);
				}
			}
		}
		
		// Alternate-theme text colours are set on every bind, after all visibility decisions.
		if (AppUtils.alternateTheme)
		{
			vh.activeIcon.setBackgroundColor(activity.getColor(R.color.empire_light_gray));
			vh.minHours.setTextColor(activity.getColor(R.color.empire_dark_gray));
			vh.hourlyRate.setTextColor(activity.getColor(R.color.empire_dark_gray));
			vh.maxBags.setTextColor(activity.getColor(R.color.empire_dark_gray));
			vh.maxPassengers.setTextColor(activity.getColor(R.color.empire_dark_gray));
			
			vh.minHours.setTextColor(activity.getColor(R.color.empire_dark_gray));
			vh.eta.setTextColor(activity.getColor(R.color.black));
			vh.vehicleRate.setTextColor(activity.getColor(R.color.black));
		}
		
		return convertView;
	}
	
	/**
	 * Child views cached per inflated row and filled once at inflation; title and titleLabel refer
	 * to the same view.
	 */
	public class ViewHolder
	{
		public TextView title;
		public TextView description;
		public TextView maxPassengers;
		public TextView maxBags;
		public TextView minHours;
		public TextView hourlyRate;
		public TextView vehicleRate;
		public TextView titleLabel;
		public TextView eta;
		public TextView keepCarLabel;
		public ImageView vehicleImage;
		public ImageView bagsIcon;
		public ImageView passengersIcon;
		public RelativeLayout mainLayout;
		public LinearLayout vehicleRateLayout;
		public LinearLayout keepCarLayout;
		public CheckBox keepCarCheckBox;
		public LinearLayout hourlyRateLayout;
		public LinearLayout maxLayout;
		public ProgressBar rateProgress;
		public ImageView infoButton;
		public ImageView activeIcon;
		public LinearLayout alternateHourlyLayout;
		public TextView alternateHourlyRate;
		public TextView alternateMinHours;
	}
}
