/*
 * Binds saved TravelLocation entries to rows of the recent-location layout, each with an optional
 * label title, an icon and a details line. getView branches on the location's geo type. Type 1 is
 * drawn as an airport with 'code - name', and the name is looked up in an airport list when the
 * location has none. Any other type is drawn as a formatted street address. Rows are reused
 * through a LocationViewHolder kept in each view's tag, and the hideTitle flag fixed at
 * construction decides whether labels show.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.booking.xml.DataCache;
import app.model.TravelLocation;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.AppUtils;

import entities.Airport;

import java.util.ArrayList;
import java.util.List;

public class LocationListAdapter extends BaseAdapter{

 
    Context context; 
    private List<TravelLocation> items = null;
    private String searchText;
    private LayoutInflater inflater = null;
    /**
     * Set only by the three-argument constructor. When true, every row's title is hidden.
     */
    private boolean hideTitle=false;
    
	public class LocationViewHolder{		
		public TextView titleView;
		public TextView detailsView;
		public ImageView logoView; 	
	}
    
    public LocationListAdapter(Context context) {
        items = new ArrayList<TravelLocation>();
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public LocationListAdapter(Context context, List<TravelLocation> items, boolean hideTitle){
    	this.context=context;
    	// A null list becomes an empty one, so getCount returns zero.
    	this.items=(items==null ? new ArrayList<TravelLocation>() :items);
    	this.hideTitle=hideTitle;
    	 inflater = (LayoutInflater) context
                 .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
    public TravelLocation getItem(int position) {
        return items.get(position);
    }	
    public void setSearchText(String searchText){
    	this.searchText=searchText;
    }

    @Override
    public int getCount() {
        return items.size();
    }

	
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {   	
 
         LocationViewHolder holder;
    	if(view==null)
        {
    		holder = new LocationViewHolder();
            view = inflater.inflate(R.layout.item_recent_location, null);
            holder.titleView = view.findViewById(R.id.tvLabelLocation);
            holder.detailsView = view.findViewById(R.id.tvLocationDetails);  
            holder.logoView = view.findViewById(R.id.ivLocationLogo);
            view.setTag(holder);
                   }
        else{
            holder = (LocationViewHolder) view.getTag();
             }
        
        // Visibility is set in both branches because a recycled row may carry the other state.
        if(hideTitle){
        	holder.titleView.setVisibility(View.GONE);
        } else {
        	holder.titleView.setVisibility(View.VISIBLE);
        	holder.titleView.setText(items.get(position).getLabel());
        }
        
        if(items.get(position).getGeoType()==1){        	
        	holder.logoView.setImageDrawable(context.getResources().getDrawable(R.drawable.location_airport_icon));
        	String airportDetails="";
        	
        	if (items.get(position).getAirportCode() !=""){
        		
        		airportDetails=items.get(position).getAirportCode();
        		
        	}
        	
        	// Fall back to the bundled airport list when the cache is empty
        	List<Airport> airports = DataCache.getInstance(context).getAirports();
        	// Each later source is consulted only when the earlier one returned an empty list:
        	// first the cache, then AppUtils.getAirports, then AppUtils.getAirportList. This
        	// lookup runs on every bind of an airport row.
        	if (airports.isEmpty()){
        		airports = AppUtils.getAirports();
        	}
        	if(airports.isEmpty()){
        		airports=AppUtils.getAirportList(context);
        		
        	}
        	
        	// A blank stored name triggers a linear scan for the first airport whose code equals
        	// the text built so far. With code X and a match named Y the details become 'X - Y';
        	// with no match they stay just 'X'.
        	if(items.get(position).getAirportName().trim().isEmpty()){
	        	for(Airport item:airports){
	        		if(item.getCode().equals(airportDetails)){
	        			airportDetails=airportDetails+" - "+item.getName();
	        			break;
	        		}	        			        		
	        	}
        	} else {
        		airportDetails=airportDetails+" - "+items.get(position).getAirportName() ;
        	}	
        	// This is empty only when the code part was empty and no airport matched.
        	if(!airportDetails.isEmpty()){
	        	holder.detailsView.setVisibility(View.VISIBLE);
	        	holder.detailsView.setText(airportDetails);
        	} else {
        		holder.detailsView.setVisibility(View.GONE);
        	}
        } else { 
        	// Non-airport locations get the address icon and a details line that
        	// AppUtils.formatAddress builds from the address parts.
        	holder.logoView.setImageDrawable(context.getResources().getDrawable(R.drawable.location_address_icon));
        	holder.detailsView.setText(AppUtils.formatAddress(items.get(position).getBuildingNumber(), items.get(position).getStreetName(), items.get(position).getCity(), items.get(position).getStateProvince(), items.get(position).getPostalCode(), items.get(position).getCountryCode()));
 
        }
 
        // This final check covers both branches: an empty details text is hidden, and any other
        // text is shown.
        if(holder.detailsView.getText().toString().isEmpty()){
        	holder.detailsView.setVisibility(View.GONE);
        	holder.detailsView.setText("");
        } else {
        	holder.detailsView.setVisibility(View.VISIBLE);
        }
        return view;
    }
       
}
