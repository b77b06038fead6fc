/*
 * Lists past rides. Each row shows a status colored by its status id, the reservation number, the
 * pickup and dropoff descriptions, and the ride's date and time. addItem appends a ride and
 * refreshes the list, and rows reuse a RideViewHolder kept in each view's tag.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.model.TripSearchCriteria;

import com.tornelix.groundapp.shuttleexpress.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RideHistoryAdapter extends BaseAdapter { 
 
    
	private ArrayList<TripSearchCriteria> rides = null;
	private LayoutInflater inflater = null;
	

	public RideHistoryAdapter(Context context) {
		rides = new ArrayList<TripSearchCriteria>();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	public void addItem(TripSearchCriteria ride){
		
		rides.add(ride);
		notifyDataSetChanged();
	}
	
	public void clearItems(){
		// No notify call follows, so a visible list redraws only after a later change such as
		// addItem.
		rides.clear();
	}
	@Override
	public TripSearchCriteria getItem(int position) {
		return rides.get(position);
	}

	@Override
	public int getCount() {
		return rides.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public class RideViewHolder {
		public TextView statusView;
		public TextView idView;
		public TextView cityFromView;
		public TextView cityToView;
		public TextView dateView;
		public TextView timeView;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(int position, View view, ViewGroup parent) {

		// The ride is read first, so an out-of-range position throws before any view work.
		TripSearchCriteria ride=rides.get(position);
		RideViewHolder holder;
		if (view == null) {
			holder = new RideViewHolder();
			view = inflater.inflate(R.layout.item_my_rides, null);
			holder.statusView = view.findViewById(R.id.tvRideStatus);
			holder.idView = view.findViewById(R.id.tvRideId);
			holder.cityFromView = view.findViewById(R.id.tvCityFrom);
			holder.cityToView = view.findViewById(R.id.tvCityTo);
			holder.dateView = view.findViewById(R.id.tvRideDate); 
			holder.timeView = view.findViewById(R.id.tvRideTime);

			view.setTag(holder);
		} else {
			holder = (RideViewHolder) view.getTag();
		}
		
		// Status text color depends on the ride status code
		if(ride.getStatusId()==11 || ride.getStatusId()==200){
			holder.statusView.setTextColor(Color.parseColor("#FF0000"));
		} else if (ride.getStatusId()==10 || ride.getStatusId()==12 || ride.getStatusId()==13 || ride.getStatusId()==15 || ride.getStatusId()==16 || ride.getStatusId()==40 ||ride.getStatusId()==60 || ride.getStatusId()==210){
			holder.statusView.setTextColor(Color.parseColor("#FFA500"));
		} else if (ride.getStatusId()==220){
			holder.statusView.setTextColor(view.getResources().getColor(R.color.dark_blue));
		} else {
			holder.statusView.setTextColor(Color.parseColor("#228B22"));
		}
		
		holder.cityFromView.setText(ride.getPickupDescription());
		// The dropoff line is prefixed with a right-arrow character.
		holder.cityToView.setText("\u2192 "+ride.getDropoffDescription());
		holder.statusView.setText(ride.getStatus());
		
		holder.idView.setText(ride.getResNo());
		
		Date rideDate=ride.getDate();
		
		// A null date leaves both fields empty. Otherwise the date shows an abbreviated month, a
		// two-digit day and a four-digit year, and the time uses a 12-hour clock with an AM/PM
		// marker, both in the default locale.
		String dateStr = (rideDate==null ? "":new SimpleDateFormat("MMM dd, yyyy").format(rideDate));
		String timeStr = (rideDate==null ? "":new SimpleDateFormat("hh:mm a").format(rideDate));
				
		holder.dateView.setText(dateStr);
		holder.timeView.setText(timeStr);

		return view;
	}
}
