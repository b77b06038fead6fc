/*
 * Lists the vehicle types a rider can pick for a ride search, one item_vehicle_type row per
 * SessionData. addItem appends and triggers a redraw. getView then binds each row from the option
 * and from shared state: trip data and theme flags in AppUtils, the rate display setting in
 * DataCache, the request's pickup time and ride type, and the nearby vehicles given at
 * construction. Each row shows an arrival estimate, a fare or loading state, hourly terms,
 * capacity, an image and a marker for the option matching serviceType. Binding can also write an
 * ETA text back into the option.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.booking.xml.DataCache;
import app.model.RateRideRequest;
import app.model.SessionData;
import app.model.TrackedPoint;
import app.model.Trip;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;

import java.util.ArrayList;
import java.util.Date;

public class VehicleTypeAdapter extends BaseAdapter {

    private ArrayList<SessionData> items = null;
    private LayoutInflater inflater = null;
    private String serviceType = null;
    /**
     * Assigned only when the constructor gets a non-null request; getView reads pickup time and
     * ride type from it, so a request must be present before any row is drawn.
     */
    private RateRideRequest search = null;
    Context context = null;
    SharedPreferences prefs = null;
    /**
     * Vehicles matched to options by their detail value; consulted only when no trip supplies an
     * ETA.
     */
    ArrayList<TrackedPoint> nearbyVehicles = null;
    private ServerApi.MarkerCallback callback = new ServerApi.MarkerCallback() {

    };

    public VehicleTypeAdapter(Context context, String serviceType, RateRideRequest search,ArrayList<TrackedPoint> nearbyVehicles) {
        items = new ArrayList<>();
        this.context = context;
        if(search!=null) this.search = search;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        prefs = context.getSharedPreferences("PREFS_FILE" + (context.getString(R.string.app_name)), Context.MODE_PRIVATE);
        this.serviceType = serviceType;
        this.nearbyVehicles = nearbyVehicles;
    }

    public void addItem(SessionData session) {
        items.add(session);
        this.notifyDataSetChanged();
    }

    /**
     * Does not notify the list, so the removal shows only after a later addItem or an explicit
     * notifyDataSetChanged.
     */
    public void clear() {
        items.clear();
    }

    public SessionData getItem(int location) {
        return items.get(location);
    }

    public int getCount() {
        return items.size();
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View vi, ViewGroup parent) {
        VehicleTypeHolder holder;

        if (vi == null) {

            holder = new VehicleTypeHolder();
            vi = inflater.inflate(R.layout.item_vehicle_type, null);

            holder.title = vi.findViewById(R.id.tvTitle);
            holder.description = vi.findViewById(R.id.tvDescription);
            holder.maxPassengers = vi.findViewById(R.id.tvMaxPassengers);
            holder.maxBags = vi.findViewById(R.id.tvMaxBags);
            holder.hourlyRate = vi.findViewById(R.id.tvHourlyRate);
            holder.minHours = vi.findViewById(R.id.tvMinHours);
            holder.vehicleRate = vi.findViewById(R.id.tvVehicleRate);
            holder.vehicleEta = vi.findViewById(R.id.tvVehicleEta);
            holder.vehicleImage = vi.findViewById(R.id.ivVehicle);
            holder.bagsLogo = vi.findViewById(R.id.ivBagsLogo);
            holder.passengersLogo = vi.findViewById(R.id.ivPassengersLogo);
            holder.mainLayout = vi.findViewById(R.id.llMain);
            holder.vehicleRateLayout = vi.findViewById(R.id.llVehicleRate);
            holder.hourlyRateLayout = vi.findViewById(R.id.llHourlyRate);
            holder.passengersAndBagsLayout = vi.findViewById(R.id.llMaxPassengersAndBags);
            holder.rateProgress = vi.findViewById(R.id.pbGetRateProgressBar);
            holder.activated = vi.findViewById(R.id.vActivated);
            vi.setTag(holder);
        } else {
            holder = (VehicleTypeHolder) vi.getTag();
        }

        final SessionData option = items.get(position);
        // Cleared first because rows are recycled; paths below that set no text would otherwise
        // keep the previous option's ETA.
        holder.vehicleEta.setText("");
        // Set vehicle estimated time of arrival, if available
        String eta = "";
        // The first trip with a matching vehicle type ends the search, even if its threshold is
        // null. Minutes come from primaryIndex when menu item 0 is selected, else secondaryIndex.
        // For 125 minutes, hours is 2 and mins is 5, giving "2 hours 5 minutes ". 60 gives "1 hour
        // ", and 0 gives an empty string, which leaves the nearby-vehicle path open.
        if(AppUtils.trips!=null) {
            for(Trip trip : AppUtils.trips){
                if(option.getVehicleTypeId().equals(trip.vehicleType.getVehicleTypeId())){
                    if(trip.getThresholdMinutes()!=null) {
                        int minutes = AppUtils.selectedMenuItem==0? trip.getThresholdMinutes().primaryIndex : trip.getThresholdMinutes().secondaryIndex;
                        int hours = minutes / 60;
                        int mins = minutes % 60;
                        eta = (hours>0? hours + (hours>1? " hours " : " hour ") : "")
                                + (mins>0? mins + (mins>1? " minutes " : " minute ") : "");
                    }
                    break;
                }
            }
        }

        // ETAs are only shown for pickups less than two hours away
        int diff = (int) ((search.getRideDetails().getPickupDateTime().getTime() - (new Date()).getTime()) / (60 * 1000));
        if (diff < 120) {
            // The first nearby vehicle of this type with a non-empty code wins, and its text is
            // also stored in option.eta. The alternate theme accepts any distance; otherwise
            // distance must be 60 or less. Each non-matching vehicle hides the label until a match
            // shows it.
            if(eta.isEmpty() && nearbyVehicles!=null && !nearbyVehicles.isEmpty()){
                for(TrackedPoint np : nearbyVehicles){
                    if(AppUtils.alternateTheme){
                        if (option.getVehicleTypeId().equals(np.getDetail()) && !np.code.isEmpty()) {
                            holder.vehicleEta.setVisibility(View.VISIBLE);
                            holder.vehicleEta.setText("ETA " + (np.code));
                            option.eta = "ETA " + (np.code);
                            break;
                        }else
                            holder.vehicleEta.setVisibility(View.GONE);
                    } else if (option.getVehicleTypeId().equals(np.getDetail()) && !np.code.isEmpty() && np.distance<=60) {
                        holder.vehicleEta.setVisibility(View.VISIBLE);
                        holder.vehicleEta.setText("ETA " + (np.code));
                        option.eta = "ETA " + (np.code);
                        break;
                    }else
                        holder.vehicleEta.setVisibility(View.GONE);
                }
            }else if(!eta.isEmpty()) {
                holder.vehicleEta.setVisibility(View.VISIBLE);
                holder.vehicleEta.setText(eta.contains("ETA")?(eta):("ETA "+eta));
            }
        } else {
            holder.vehicleEta.setVisibility(View.GONE);
        }

        // Set the estimated/actual fares, if available
        if(AppUtils.fetchingRates && option.rateEstimate.isEmpty()) {
            holder.vehicleRateLayout.setVisibility(View.VISIBLE);
            holder.vehicleRate.setText("Getting rate...");
            holder.rateProgress.setVisibility(View.VISIBLE);
            holder.vehicleRate.setTextColor(context.getResources().getColor(R.color.gray));
        } else {
            holder.vehicleRate.setText(option.rateEstimate);
            holder.rateProgress.setVisibility(View.GONE);
            holder.vehicleRate.setText(option.rateEstimate.equals("n/a")?"0.00":option.rateEstimate);
            holder.vehicleRateLayout.setVisibility(View.VISIBLE);
        }

        // These colours come after the rate branch and replace its text colours.
        if(!AppUtils.alternateTheme){
            holder.vehicleEta.setTextColor(context.getColor(R.color.dark_red));
            holder.vehicleRate.setTextColor(context.getResources().getColor(R.color.color_dark_green));
        }else{
            holder.activated.setBackgroundColor(context.getColor(R.color.empire_light_gray));
        }

        int fareTot = DataCache.getInstance(context).getRateDisplayOption();

        // A setting of 3 fills in hourly rate and minimum hours, treating " 0.00/hr" and "0 hour
        // minimum" as absent; other settings hide the hourly and capacity rows. The block below
        // can override these choices.
        if(fareTot==3){
            if (!option.hourlyRate.isEmpty() && !option.hourlyRate.equals(" 0.00/hr")) {
                holder.hourlyRate.setText(option.hourlyRate);
                holder.hourlyRate.setVisibility(View.VISIBLE);
            } else {
                holder.hourlyRate.setText("");
                holder.hourlyRate.setVisibility(View.GONE);
            }

            if (!option.minimumHours.isEmpty() && !option.minimumHours.equals("0 hour minimum")) {
                holder.minHours.setText(option.minimumHours);
                holder.minHours.setVisibility(View.VISIBLE);
            } else {
                holder.minHours.setText("");
                holder.minHours.setVisibility(View.GONE);
            }
        } else{
            holder.hourlyRateLayout.setVisibility(View.GONE);
            holder.passengersAndBagsLayout.setVisibility(View.GONE);
        }

        // Hourly terms are forced visible for ride type 1. They also show when neither
        // rateEstimate nor hourlyRate holds anything beyond "n/a" or "0.00/hr": rateEstimate "n/a"
        // with hourlyRate " 0.00/hr" trims and strips to two empty strings, so the row shows.
        // Otherwise a setting of 0 or ride type 0 hides them.
        if(search.getRideDetails().getRideType()==1 ||
                (option.rateEstimate.trim().replace("n/a","").replace("0.00/hr","").isEmpty() &&
                        option.hourlyRate.trim().replace("n/a","").replace("0.00/hr","").isEmpty())) {
            holder.hourlyRateLayout.setVisibility(View.VISIBLE);
            holder.hourlyRate.setVisibility(View.VISIBLE);
            holder.minHours.setVisibility(View.VISIBLE);
        }else if(fareTot==0 || search.getRideDetails().getRideType()==0) {
            holder.hourlyRateLayout.setVisibility(View.GONE);
            holder.hourlyRate.setVisibility(View.GONE);
            holder.minHours.setVisibility(View.GONE);
        }
        // Setting 2 hides the fare row whatever loading state was chosen above.
        if(fareTot==2)
            holder.vehicleRateLayout.setVisibility(View.GONE);

        if (option.getDescription() != null && !option.getDescription().isEmpty()) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(option.getDescription());
        }else{
            holder.title.setVisibility(View.GONE);
        }

        if (option.getDetails() != null && !option.getDetails().isEmpty()) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(option.getDetails());
        }else{
            holder.description.setVisibility(View.GONE);
        }


        if(option.maxPassengers>1) {
            holder.passengersLogo.setVisibility(View.VISIBLE);
            holder.maxPassengers.setVisibility(View.VISIBLE);
            holder.maxPassengers.setText(String.valueOf(option.maxPassengers));
        }else{
            holder.passengersLogo.setVisibility(View.GONE);
            holder.maxPassengers.setVisibility(View.GONE);
            holder.maxPassengers.setText("");
        }

        if(option.maxLuggage>1) {
            holder.bagsLogo.setVisibility(View.VISIBLE);
            holder.maxBags.setVisibility(View.VISIBLE);
            holder.maxBags.setText(String.valueOf(option.maxLuggage));
        }else{
            holder.bagsLogo.setVisibility(View.GONE);
            holder.maxBags.setVisibility(View.GONE);
            holder.maxBags.setText("");
        }

        // A non-empty payload is decoded and drawn at its own width and height; a missing or empty
        // one makes the image INVISIBLE, so it keeps its layout space.
        byte[] recPayload = option.imageBytes;
        if(recPayload!=null && recPayload.length!=0) {
            final Bitmap bitmap = BitmapFactory.decodeByteArray(recPayload, 0, recPayload.length);
            if(bitmap!=null){
                holder.vehicleImage.setVisibility(View.VISIBLE);
                holder.vehicleImage.setImageBitmap(Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false));
            }}else{
            holder.vehicleImage.setVisibility(View.INVISIBLE);
        }

        // The selected type is the one whose id equals serviceType; other rows get INVISIBLE
        // rather than GONE, so the marker keeps its space.
        if (items.get(position).getVehicleTypeId().equals(serviceType))
            holder.activated.setVisibility(View.VISIBLE);
        else
            holder.activated.setVisibility(View.INVISIBLE);

        // Applied last, so the alternate theme's grey and black text colours override any colour
        // set earlier in this pass.
        if(AppUtils.alternateTheme){
            holder.activated.setBackgroundColor(context.getColor(R.color.empire_light_gray));
            holder.minHours.setTextColor(context.getColor(R.color.empire_gray));
            holder.hourlyRate.setTextColor(context.getColor(R.color.empire_gray));
            holder.maxBags.setTextColor(context.getColor(R.color.empire_gray));
            holder.maxPassengers.setTextColor(context.getColor(R.color.empire_gray));
            holder.minHours.setTextColor(context.getColor(R.color.empire_gray));
            holder.vehicleEta.setTextColor(context.getColor(R.color.black));
            holder.vehicleRate.setTextColor(context.getColor(R.color.black));
        }


        return vi;
    }

    /**
     * Child views of one row, looked up once at inflation and reused through the row tag.
     */
    public class VehicleTypeHolder {
        public TextView title;
        public TextView description;
        public TextView maxPassengers;
        public TextView maxBags;
        public TextView vehicleRate;
        public TextView vehicleEta;
        public TextView hourlyRate;
        public TextView minHours;
        public ImageView passengersLogo;
        public ImageView bagsLogo;
        public View activated;
        public ImageView vehicleImage;
        public LinearLayout mainLayout;
        public LinearLayout vehicleRateLayout;
        public LinearLayout hourlyRateLayout;
        public LinearLayout passengersAndBagsLayout;
        public ProgressBar rateProgress;
    }
}
