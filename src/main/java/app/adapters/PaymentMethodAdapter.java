/*
 * Shows PaymentMethod entries as rows with a type label, masked card details, an expiry and a
 * radio image that marks the selected method. addItem appends to the adapter's own list and moves
 * the selection to an item flagged as default. getCount and getItem read that list rather than
 * ArrayAdapter's storage. getView delegates to getRowView, which binds one row through a holder
 * kept in the view's tag.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.PaymentMethod;

import com.tornelix.groundapp.shuttleexpress.R;

import payment.PaymentLabels;

import java.util.ArrayList;

public class PaymentMethodAdapter extends ArrayAdapter<PaymentMethod> { 

	 /**
	  * Index of the row with the active radio. It starts at 0 and only addItem moves it.
	  */
	 private int selectedIndex;
	 private LayoutInflater inflater = null;
	 private ArrayList<PaymentMethod> items = null;
	 /**
	  * The holder and currentView fields are overwritten by each getRowView call, so their values
	  * belong to the last row bound.
	  */
	 private PaymentViewHolder holder = null;
	 private View currentView = null;
	 private int layoutId = 0;
	
	public PaymentMethodAdapter(Context context, int layoutId) {
		super(context, layoutId);
		items = new ArrayList<PaymentMethod>();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.layoutId = layoutId;
	}
	
	public void addItem(PaymentMethod pm){
		items.add(pm);
		if(pm.isDefault()==true){
			// If several added items are default, the last one added keeps the selection.
			selectedIndex=items.size()-1;
		}
		notifyDataSetChanged();
	}
	
	@Override
	public PaymentMethod getItem(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}
 
	public class PaymentViewHolder {
		 
		public TextView typeView;
		public TextView detailsView;
		public TextView expiryView;
		public ImageView radioView;
	}
	
	 

	public View getRowView(int position, View convertView, ViewGroup parent, boolean isSelected) {
 
		currentView = convertView;
	
		try {
				if (convertView == null) {
					holder = new PaymentViewHolder();
					currentView = inflater.inflate(layoutId, null);
			
					holder.typeView = currentView.findViewById(R.id.tvPaymentType);	
					holder.detailsView = currentView.findViewById(R.id.tvPaymentTypeDetails);
					holder.expiryView = currentView.findViewById(R.id.tvExpDate);	
					holder.radioView = currentView.findViewById(R.id.ivRadio);
					currentView.setTag(holder);
				} else {
					holder = (PaymentViewHolder) convertView.getTag();
				}
				// a recycled row may come from the selected one
				if(selectedIndex==position){
					holder.radioView.setImageResource(R.drawable.radio_active);
				} else {
					holder.radioView.setImageDrawable(null);
				}
				
				LinearLayout.LayoutParams lparams = null;
				// getView always passes true, so the type label fills its parent. The false branch
				// gives it wrap-content width and a fixed height of 48 pixels.
				if (isSelected) {
					lparams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				} else {
					lparams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, 48);
				}

				holder.typeView.setLayoutParams(lparams);
				
				holder.typeView.setText(""+ PaymentLabels.getLabelForType(this.getContext(), this.getItem(position).getType()));

				// The expiry reads '(month/year)', using the two parts exactly as the model
				// returns them.
				holder.expiryView.setText("("+this.getItem(position).getExpMonth() +"/"+ this.getItem(position).getExpYear()+")");				
 
				// Show only the last four digits of the card number
				try {
					
					
					// Builds the brand, then '***', then the card number's last four characters;
					// for a 16-character number these are characters 13 to 16. A number shorter
					// than four characters, or a null number, throws, and the catch falls back to
					// the brand plus '***'.
					holder.detailsView.setText(getItem(position).getCardBrand() + " " +
							"***"+getItem(position).getCardNumber().charAt(getItem(position).getCardNumber().length()-4)+
							getItem(position).getCardNumber().charAt(getItem(position).getCardNumber().length()-3)+
							getItem(position).getCardNumber().charAt(getItem(position).getCardNumber().length()-2)+
							getItem(position).getCardNumber().charAt(getItem(position).getCardNumber().length()-1)
							);
				} catch (Exception e) {
					holder.detailsView
							.setText(getItem(position).getCardBrand() + " ***");
				}

		} catch (NullPointerException e) {
		}

		// When a NullPointerException was swallowed above, the row is returned only partly bound.
		return currentView;
	}
 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getRowView(position, convertView, parent, true);		
	}

}
