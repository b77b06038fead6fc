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
    private RateRideRequest search = null;
    Context context = null;
    SharedPreferences prefs = null;
    ArrayList<TrackedPoint> nearbyVehicles = null;
    private ServerApi.MarkerCallback callback = new ServerApi.MarkerCallback() {

    };

    public VehicleTypeAdapter(Context context, String serviceType, RateRideRequest search,ArrayList<TrackedPoint> nvs) {
        items = new ArrayList<>();
        this.context = context;
        if(search!=null) this.search = search;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        prefs = context.getSharedPreferences("PREFS_FILE" + (context.getString(R.string.app_name)), 0);
        this.serviceType = serviceType;
        nearbyVehicles = nvs;
    }

    public void addItem(SessionData session) {
        items.add(session);
        this.notifyDataSetChanged();
    }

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

            holder.title = (TextView) vi.findViewById(R.id.tvTitle);
            holder.description = (TextView) vi.findViewById(R.id.tvDescription);
            holder.maxPassengers = (TextView) vi.findViewById(R.id.tvMaxPassengers);
            holder.maxBags = (TextView) vi.findViewById(R.id.tvMaxBags);
            holder.hourlyRate = (TextView) vi.findViewById(R.id.tvHourlyRate);
            holder.minHours = (TextView) vi.findViewById(R.id.tvMinHours);
            holder.vehicleRate = (TextView) vi.findViewById(R.id.tvVehicleRate);
            holder.vehicleEta = (TextView) vi.findViewById(R.id.tvVehicleEta);
            holder.vehicleImage = (ImageView) vi.findViewById(R.id.ivVehicle);
            holder.bagsLogo = (ImageView) vi.findViewById(R.id.ivBagsLogo);
            holder.passengersLogo = (ImageView) vi.findViewById(R.id.ivPassengersLogo);
            holder.mainLayout = (LinearLayout) vi.findViewById(R.id.llMain);
            holder.vehicleRateLayout = (LinearLayout) vi.findViewById(R.id.llVehicleRate);
            holder.hourlyRateLayout = (LinearLayout) vi.findViewById(R.id.llHourlyRate);
            holder.passengersAndBagsLayout = (LinearLayout) vi.findViewById(R.id.llMaxPassengersAndBags);
            holder.rateProgress = (ProgressBar) vi.findViewById(R.id.pbGetRateProgressBar);
            holder.activated = vi.findViewById(R.id.vActivated);
            vi.setTag(holder);
        } else {
            holder = (VehicleTypeHolder) vi.getTag();
        }

        final SessionData option = items.get(position);
        holder.vehicleEta.setText("");
        // Set vehicle estimated time of arrival, if available
        String eta = "";
        if(AppUtils.trips!=null) {
            for(Trip trip : AppUtils.trips){
                if(option.getEmail().equals(trip.pickupStop.getEmail())){
                    if(trip.getLocation()!=null) {
                        int minutes = AppUtils.selectedMenuItem==0? trip.getLocation().primaryIndex : trip.getLocation().secondaryIndex;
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
            if(eta.isEmpty() && nearbyVehicles!=null && !nearbyVehicles.isEmpty()){
                for(TrackedPoint np : nearbyVehicles){
                    if(AppUtils.alternateTheme){
                        if (option.getEmail().equals(np.getDetail()) && !np.code.isEmpty()) {
                            holder.vehicleEta.setVisibility(View.VISIBLE);
                            holder.vehicleEta.setText("ETA " + (np.code));
                            option.locale = "ETA " + (np.code);
                            break;
                        }else
                            holder.vehicleEta.setVisibility(View.GONE);
                    } else if (option.getEmail().equals(np.getDetail()) && !np.code.isEmpty() && np.distance<=60) {
                        holder.vehicleEta.setVisibility(View.VISIBLE);
                        holder.vehicleEta.setText("ETA " + (np.code));
                        option.locale = "ETA " + (np.code);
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
        if(AppUtils.fetchingRates && option.userAgent.isEmpty()) {
            holder.vehicleRateLayout.setVisibility(View.VISIBLE);
            holder.vehicleRate.setText("Getting rate...");
            holder.rateProgress.setVisibility(View.VISIBLE);
            holder.vehicleRate.setTextColor(context.getResources().getColor(R.color.gray));
        } else {
            holder.vehicleRate.setText(option.userAgent);
            holder.rateProgress.setVisibility(View.GONE);
            holder.vehicleRate.setText(option.userAgent.equals("n/a")?"0.00":option.userAgent);
            holder.vehicleRateLayout.setVisibility(View.VISIBLE);
        }

        if(!AppUtils.alternateTheme){
            holder.vehicleEta.setTextColor(context.getColor(R.color.dark_red));
            holder.vehicleRate.setTextColor(context.getResources().getColor(R.color.color_dark_green));
        }else{
            holder.activated.setBackgroundColor(context.getColor(R.color.empire_light_gray));
        }

        int fareTot = DataCache.getInstance(context).getRateDisplayOption();

        if(fareTot==3){
            if (!option.hostName.isEmpty() && !option.hostName.equals(" 0.00/hr")) {
                holder.hourlyRate.setText(option.hostName);
                holder.hourlyRate.setVisibility(View.VISIBLE);
            } else {
                holder.hourlyRate.setText("");
                holder.hourlyRate.setVisibility(View.GONE);
            }

            if (!option.pathPrefix.isEmpty() && !option.pathPrefix.equals("0 hour minimum")) {
                holder.minHours.setText(option.pathPrefix);
                holder.minHours.setVisibility(View.VISIBLE);
            } else {
                holder.minHours.setText("");
                holder.minHours.setVisibility(View.GONE);
            }
        } else{
            holder.hourlyRateLayout.setVisibility(View.GONE);
            holder.passengersAndBagsLayout.setVisibility(View.GONE);
        }

        if(search.getRideDetails().getRideType()==1 ||
                (option.userAgent.trim().replace("n/a","").replace("0.00/hr","").isEmpty() &&
                        option.hostName.trim().replace("n/a","").replace("0.00/hr","").isEmpty())) {
            holder.hourlyRateLayout.setVisibility(View.VISIBLE);
            holder.hourlyRate.setVisibility(View.VISIBLE);
            holder.minHours.setVisibility(View.VISIBLE);
        }else if(fareTot==0 || search.getRideDetails().getRideType()==0) {
            holder.hourlyRateLayout.setVisibility(View.GONE);
            holder.hourlyRate.setVisibility(View.GONE);
            holder.minHours.setVisibility(View.GONE);
        }
        if(fareTot==2)
            holder.vehicleRateLayout.setVisibility(View.GONE);

        if (option.getSessionToken() != null && !option.getSessionToken().isEmpty()) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(option.getSessionToken());
        }else{
            holder.title.setVisibility(View.GONE);
        }

        if (option.getRefreshToken() != null && !option.getRefreshToken().isEmpty()) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(option.getRefreshToken());
        }else{
            holder.description.setVisibility(View.GONE);
        }


        if(option.priority>1) {
            holder.passengersLogo.setVisibility(View.VISIBLE);
            holder.maxPassengers.setVisibility(View.VISIBLE);
            holder.maxPassengers.setText(String.valueOf(option.priority));
        }else{
            holder.passengersLogo.setVisibility(View.GONE);
            holder.maxPassengers.setVisibility(View.GONE);
            holder.maxPassengers.setText("");
        }

        if(option.retryCount>1) {
            holder.bagsLogo.setVisibility(View.VISIBLE);
            holder.maxBags.setVisibility(View.VISIBLE);
            holder.maxBags.setText(String.valueOf(option.retryCount));
        }else{
            holder.bagsLogo.setVisibility(View.GONE);
            holder.maxBags.setVisibility(View.GONE);
            holder.maxBags.setText("");
        }

        byte[] recPayload = option.payload;
        if(recPayload!=null && recPayload.length!=0) {
            final Bitmap scaledBitmap = BitmapFactory.decodeByteArray(recPayload, 0, recPayload.length);
            if(scaledBitmap!=null){
                holder.vehicleImage.setVisibility(View.VISIBLE);
                holder.vehicleImage.setImageBitmap(Bitmap.createScaledBitmap(scaledBitmap, scaledBitmap.getWidth(), scaledBitmap.getHeight(), false));
            }}else{
            holder.vehicleImage.setVisibility(View.INVISIBLE);
        }

        if (items.get(position).getEmail().equals(serviceType))
            holder.activated.setVisibility(View.VISIBLE);
        else
            holder.activated.setVisibility(View.INVISIBLE);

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
