/*
 * Supplies place suggestions for an autocomplete field. Its Filter sends the typed text to
 * ServerApi.callPlaceAutocomplete and swaps the adapter's ListEntry list for the returned items.
 * One shared SuggestionOptions object carries the query and, through setLocation, a GeoPoint, so
 * each search uses the latest location set. getView draws each entry with an airport icon or an
 * icon chosen from its place types, its description, and an optional distance in miles or
 * kilometres, depending on the session's distance unit.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import app.booking.xml.DataCache;
import app.model.GeoPoint;
import app.model.PagedResult;
import app.model.SuggestionOptions;

import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServerApi;
import com.tornelix.groundapp.shuttleexpress.R;

import entities.ListEntry;

import java.util.ArrayList;
import java.util.List;

public class PlaceSearchAdapter extends ArrayAdapter<ListEntry>
		implements Filterable {
	Context context;
	SuggestionOptions searchRequest;
	private List<ListEntry> locations = null;
	private LayoutInflater inflater = null;
	private boolean enabled=false;
	public PlaceSearchAdapter(Context context, List<ListEntry> locations,SuggestionOptions searchRequest) {
		super(context, R.layout.item_recent_location);
		this.context=context;
		// A non-null list is kept by reference, so clear empties the caller's list until filtering
		// installs a new one.
		this.locations = locations == null ? new ArrayList<ListEntry>()
				: locations;
		this.searchRequest = searchRequest;
		this.enabled=enabled;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// Maps the first place type of a comma-separated list to an icon
	private int iconForType(String iconLabel) {
		// Only the text before the first comma counts, and matching ignores case: 'Cafe,food'
		// becomes 'cafe' and maps to the cafe icon. A null label throws here, and getView's catch
		// reports it.
		if (iconLabel.contains(",")) {
			iconLabel = iconLabel.split(",")[0];
		}
		iconLabel = iconLabel.toLowerCase();
		if (iconLabel.equals("art_gallery")
				|| iconLabel.equals("museum")) {
			return R.drawable.baseline_museum_black_18pt;
		} else if (iconLabel.equals("airport")) {
			return R.drawable.ic_local_airport_18pt;
		} else if (iconLabel.equals("cafe")) {
			return R.drawable.ic_local_cafe_18pt;
		} else if (iconLabel
						.equals("grocery_or_supermarket")
				|| iconLabel.equals("supermarket")
				|| iconLabel.equals("bakery")) {
			return R.drawable.ic_local_grocery_store_18pt;
		} else if (iconLabel.equals("hospital")
				|| iconLabel.equals("doctor")
				|| iconLabel.equals("veterinary_care")) {
			return R.drawable.ic_local_hospital_18pt;
		} else if (iconLabel.equals("lodging")) {
			return R.drawable.ic_local_hotel_18pt;
		} else if (iconLabel.equals("library")) {
			return R.drawable.ic_local_library_18pt;
		} else if (iconLabel.endsWith("store")
				|| iconLabel.equals("shopping_mall")) {
			// This test matches by suffix, so any type ending in 'store', such as 'book_store',
			// gets the mall icon.
			return R.drawable.ic_local_mall_18pt;
		} else if (iconLabel
				.equals("movie_theater")) {
			return R.drawable.ic_local_movies_18pt;
		} else if (iconLabel.equals("parking")) {
			return R.drawable.ic_local_parking_18pt;
		} else if (iconLabel.equals("amusement_park")
				|| iconLabel.equals("aquarium")
				|| iconLabel.equals("zoo")
				|| iconLabel.equals("tourist_attraction")) {
			return R.drawable.ic_local_see_18pt;
		} else if (iconLabel.equals("restaurant")
				|| iconLabel.equals("food")
				|| iconLabel.startsWith("meal_")
				|| iconLabel.equals("bar")) {
			return R.drawable.ic_restaurant_18pt;
		} else if (iconLabel.equals("light_rail_station")
				|| iconLabel.equals("subway_station")
				|| iconLabel.equals("train_station")
				|| iconLabel
						.equals("transit_station")) {
			return R.drawable.ic_train_18pt;
		} else {
			// Any type not listed, including an empty string, falls back to the generic place
			// icon.
			return R.drawable.ic_place_18pt;
		}
	}

	public class PlaceViewHolder {
		public TextView labelView;
		public TextView detailsView;
		public TextView distanceView;
		public ImageView iconView; 
	}
	/**
	 * Empties the adapter's own list, which getCount and getItem read, rather than ArrayAdapter's
	 * storage.
	 */
	public void clear(){
		locations.clear();
		
		notifyDataSetChanged();
	}
	@Override
	public ListEntry getItem(int position) {
		return locations.get(position);
	}
	public void setLocation(GeoPoint location){
		// Changes the shared request, so the next filtering pass sends this location.
		searchRequest.location=location;
	}
	
	@Override
	public int getCount() {
		return locations.size();
	}

	/**
	 * Holds the descriptions from the last search. Its size becomes the result count.
	 */
	private ArrayList<String> suggestions;

	@Override
	public Filter getFilter() {
		Filter nameFilter = new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults filterResults = new FilterResults();
				try {

					if (constraint != null) {
						if (constraint.length() > 1) {
							suggestions = new ArrayList<String>();
							PagedResult res=new PagedResult();
							// The query is written into the shared request object before the call,
							// so each request carries the latest typed text.
							searchRequest.query=constraint.toString();
							res = ServerApi.getInstance()
								.callPlaceAutocomplete(searchRequest);
							for(ListEntry item:res.items){
								try{
									suggestions.add(item.description);
								}catch(Exception e){
									
								}
							}
							
							filterResults.values = res.items;
							// The values hold the full item list, while the count only decides
							// which notify call publishResults makes.
							filterResults.count = suggestions.size();
						}
					}
				} catch (Exception e) {
					AppUtils.reportException(e);
				}
				return filterResults;
			}

			@Override
			protected void publishResults(CharSequence contraint,
					FilterResults results) {
				// the entries are replaced here, on the main thread, where the list reads them
				if (results != null && results.values != null) {
					// Results with null values, such as those from short constraints or a failed
					// call, keep the previous entries.
					locations = (List<ListEntry>) results.values;
				}
				if (results != null && results.count > 0) {
					notifyDataSetChanged();
				} else {
					// An empty result invalidates the list rather than just signalling a change.
					notifyDataSetInvalidated();
				}
			}
		};
		return nameFilter;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		PlaceViewHolder holder;
		if (view == null) {
			holder = new PlaceViewHolder();
			view = inflater.inflate(R.layout.item_recent_location, null);
			holder.labelView = view.findViewById(R.id.tvLabelLocation);
			holder.detailsView = view
					.findViewById(R.id.tvLocationDetails);
			holder.distanceView = view
					.findViewById(R.id.tvPredictionDistance);
			holder.iconView = view
					.findViewById(R.id.ivLocationLogo);
			view.setTag(holder);
		} else {
			holder = (PlaceViewHolder) view.getTag();
		}
		holder.labelView.setVisibility(View.GONE);
		try {
			ListEntry item=locations.get(position);
			// Airport entries get a blue airport icon and dark blue details text. Other entries
			// get an icon from their types and black text. Both are set on every bind so that
			// recycled rows do not keep old colors.
			if (item.airport != null) { 
				holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_local_airport_blue));
				holder.detailsView.setTextColor(context.getResources().getColor(R.color.dark_blue));
			} else {
				holder.iconView.setImageDrawable(context.getResources().getDrawable(iconForType(item.types)));
				holder.detailsView.setTextColor(Color.BLACK);
			}
			if (!item.description.isEmpty()) {
					holder.detailsView.setVisibility(View.VISIBLE);

					holder.detailsView.setText(item.description);
			} else {
				holder.detailsView.setVisibility(View.GONE);
			}
			// A distance of -999 hides the distance view.
			if (item.distance != -999) {
				holder.distanceView.setVisibility(View.VISIBLE);
				String distance = "";
				if (DataCache.getInstance(context).getSession().getDistanceUnit() == 0) {
					// The distance is in metres. For 5000 the code computes 5000 × 0.000621371 ≈
					// 3.11 and casts it down to '3 mi'; any other unit setting divides by 1000 to
					// show kilometres.
					Integer miles = (int) (item.distance * 0.000621371);
					distance = miles.toString() + " mi";
				} else {
					distance = (item.distance / 1000) + " km";
				}

				holder.distanceView.setText(distance);
			} else {
				holder.distanceView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			// Any failure while binding is reported, and the row is returned as far as it was
			// bound.
			AppUtils.reportException(e);
		}
		return view;
	}

	@Override
	public void notifyDataSetChanged() { 
		super.notifyDataSetChanged();
	}
}
