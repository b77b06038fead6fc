/*
 * Binds a list of Airport objects to rows of the recent-location layout. Each row shows the
 * airport icon, a hidden title and a details line built from the airport's code and name. The host
 * list calls getCount, getItem and getView. Rows are reused through a LabelViewHolder stored in
 * each view's tag, so the child views are looked up only when a row is first inflated.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornelix.groundapp.shuttleexpress.R;

import entities.Airport;

import java.util.ArrayList;
import java.util.List;

public class LabelLocationAdapter extends BaseAdapter{

    Context context; 
    private List<Airport> items = null;
    private String searchText;
    private LayoutInflater inflater = null;
    
	/**
	 * Caches a row's child views so that a recycled row skips the findViewById lookups.
	 */
	public class LabelViewHolder{		
		public TextView titleView;
		public TextView detailsView;
		public ImageView logoView; 	
	}
    
    public LabelLocationAdapter(Context context) {
        items = new ArrayList<Airport>();
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context=context;
    }
    public LabelLocationAdapter(Context context, List<Airport> items){
    	// A null list becomes an empty one, so getCount returns zero instead of throwing.
    	this.items=(items==null ? new ArrayList<Airport>() :items);
    	this.context=context;
    	 inflater = (LayoutInflater) context
                 .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
    public Airport getItem(int position) {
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
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {   	
 
         LabelViewHolder holder;
    	if(view==null)
        {
    		holder = new LabelViewHolder();
            view = inflater.inflate(R.layout.item_recent_location, null);
            holder.titleView = view.findViewById(R.id.tvLabelLocation);
            holder.detailsView = view.findViewById(R.id.tvLocationDetails);  
            holder.logoView = view.findViewById(R.id.ivLocationLogo);
            view.setTag(holder);
                   }
        else{
            // A recycled view already carries the holder that was put in its tag when it was
            // inflated.
            holder = (LabelViewHolder) view.getTag();
             }
        
    	holder.logoView.setImageDrawable(context.getResources().getDrawable(R.drawable.location_airport_icon));
    	
    	// The title view is hidden on every airport row.
    	holder.titleView.setVisibility(View.GONE);
    	
    	String airportDetails="";
    	if (items.get(position).getCode() !=""){
    		airportDetails=items.get(position).getCode();    		
    	}
    	// For code X and name Y the details read 'X - Y'. The separator is appended even when the
    	// code part stays empty.
    	airportDetails=airportDetails +" - "+items.get(position).getName() ;    	
    	holder.detailsView.setText(airportDetails);    	
 
        if(holder.detailsView.getText().toString().isEmpty()){
        	holder.detailsView.setVisibility(View.GONE);
        	holder.detailsView.setText("");
        } else {
        	holder.detailsView.setVisibility(View.VISIBLE);
        }
        return view;
    }
       
}
