/*
 * Shows ride options (SessionData) in a list, one item_shuttleshare_option row each. Callers fill
 * it through addItem, which appends and asks the list to redraw. The list then calls getCount and
 * getView. getView reuses recycled rows through a ShareOptionHolder kept in the view tag, then
 * sets text and visibility from three sources: the option, the rate display setting read from
 * DataCache, and the serviceType given to the constructor.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.booking.xml.DataCache;
import app.model.SessionData;

import com.tornelix.groundapp.shuttleexpress.R;

import java.util.ArrayList;

public class ShareOptionAdapter extends BaseAdapter {

    /**
     * Backing list in insertion order; getItem and getView index straight into it, so an
     * out-of-range position throws IndexOutOfBoundsException.
     */
    private ArrayList<SessionData> items = null;
    private LayoutInflater inflater = null;
    /**
     * Compared in getView both with the literal "Shuttle/Share", to decide whether details show,
     * and with each option's vehicle type id, to pick the highlighted background.
     */
    private String serviceType = null;
    Context context = null;
    SharedPreferences prefs = null;

    public ShareOptionAdapter(Context context, String serviceType) {
        items = new ArrayList<>();
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        prefs = context.getSharedPreferences("PREFS_FILE" + (context.getString(R.string.app_name)), Context.MODE_PRIVATE);
        this.serviceType = serviceType;
    }

    public void addItem(SessionData session) {
        items.add(session);
        this.notifyDataSetChanged();
    }

    public SessionData getItem(int location) {
        return items.get(location);
    }

    public int getCount() {
        return items.size();
    }

    public long getItemId(int position) {
        // Ids follow the position rather than the option itself.
        return position;
    }

    public View getView(final int position, View vi, ViewGroup parent) {
        ShareOptionHolder holder;

        // Rows are inflated and their children looked up only when no recycled row is offered; a
        // recycled row brings its holder back through the tag, so every branch below sets text and
        // visibility again or the previous option's values remain.
        if (vi == null) {

            holder = new ShareOptionHolder();
            vi = inflater.inflate(R.layout.item_shuttleshare_option, null);

            holder.title = vi.findViewById(R.id.tvTitle);
            holder.description = vi.findViewById(R.id.tvDescription);

            holder.maxPassengers = vi.findViewById(R.id.tvMaxPassengers);
            holder.maxBags = vi.findViewById(R.id.tvMaxBags);
            holder.minHours = vi.findViewById(R.id.tvMinHours);
            holder.hourlyRate = vi.findViewById(R.id.tvHourlyRate);
            holder.bagsLogo = vi.findViewById(R.id.ivBagsLogo);
            holder.passengersLogo = vi.findViewById(R.id.ivPassengersLogo);
            holder.mainLayout = vi.findViewById(R.id.llMain);
            holder.hourlyRateLayout = vi.findViewById(R.id.llHourlyRate);
            holder.passengersAndBagsLayout = vi.findViewById(R.id.llMaxPassengersAndBags);

            vi.setTag(holder);
        } else {
            holder = (ShareOptionHolder) vi.getTag();
        }

        final SessionData option = items.get(position);
        // Read on every bind. Only the value 3 fills in hourly rate and minimum hours; any other
        // value hides the whole hourly-rate row and the passengers-and-bags row.
        int fareTot = DataCache.getInstance(context).getRateDisplayOption();

        if(fareTot==3){
            // hourlyRate and minimumHours must be non-null, since isEmpty is called on them
            // directly; the exact strings " 0.00/hr" (leading space included) and "0 hour minimum"
            // count as no value and hide the field.
            if (!option.hourlyRate.isEmpty() && !option.hourlyRate.equals(" 0.00/hr")) {
                holder.hourlyRate.setText(option.hourlyRate);
                holder.hourlyRate.setVisibility(View.VISIBLE);
            } else {
                holder.hourlyRate.setText("n/a");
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

        if (option.getDescription() != null && !option.getDescription().isEmpty()) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(option.getDescription());
        }else{
            holder.title.setVisibility(View.GONE);
        }

        // Details show only when serviceType is "Shuttle/Share"; for any other service type the
        // description stays hidden even when details exist.
        if (option.getDetails() != null && !option.getDetails().isEmpty() &&
                this.serviceType.equals("Shuttle/Share")) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(option.getDetails());
        }else{
            holder.description.setVisibility(View.GONE);
        }

        // Counts of 0 or 1 hide the number and its icon, so 2 is the lowest count displayed.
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

        // The background is set on every bind, so a recycled row drops its old highlight; orange
        // marks the option whose vehicle type id equals serviceType.
        if (items.get(position).getVehicleTypeId().equals(serviceType))
            holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_orange_button_press));
        else
            holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_white_button_press));

        return vi;
    }

    /**
     * Child views of one row, found once at inflation and reused through the row tag.
     */
    public class ShareOptionHolder {
        public TextView title;
        public TextView description;
        public TextView maxPassengers;
        public TextView maxBags;
        public TextView hourlyRate;
        public TextView minHours;
        public ImageView passengersLogo;
        public ImageView bagsLogo;
        public LinearLayout mainLayout;
        public LinearLayout hourlyRateLayout;
        public LinearLayout passengersAndBagsLayout;
    }
}
