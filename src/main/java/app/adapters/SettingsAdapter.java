/*
 * Fills the settings list from a raw list of RideItem rows. Each row shows a title in its own
 * color, an icon looked up by drawable name, a snippet and an arrow. Clicking a row calls
 * onSettingSelected with the row's position on the hosting activity, which is cast to
 * SettingsActivity. An empty list still yields one 'No Data' row.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.activity.SettingsActivity;
import com.tornelix.gw.utils.AppUtils;

import entities.RideItem;

import java.util.ArrayList;

public class SettingsAdapter extends BaseAdapter implements View.OnClickListener {

	private Activity activity; 
	/**
	 * Raw list; getView casts each element to RideItem.
	 */
	private ArrayList rows;
	private LayoutInflater inflater = null;
	public Resources resources;
 
	RideItem selected = null;
	int selectedIndex = 0;

	/**
	 * Keeps the position the row was bound at, so a click reports the matching setting.
	 */
	private class RowClickListener implements View.OnClickListener {
		private int position;
		
		RowClickListener(int position){
			this.position=position;
		}
		
		@Override
		public void onClick(View v) {
			((SettingsActivity)activity).onSettingSelected(position);
		}		
	}
	
	public SettingsAdapter(Activity activity, ArrayList rows,
			Resources resources) {
		this.activity = activity;
		this.rows = rows;
		this.resources = resources;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	// Shows a single placeholder row when there is no data
	@Override
	public int getCount() {
		if (rows.size() <= 0) {
			return 1;
		}
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the row object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public static class SettingsViewHolder {

		public TextView titleView;
		public ImageView iconView;
		public ImageView arrowView;
		public TextView snippetView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;

		SettingsViewHolder holder;
		if (convertView == null) {

			rowView = inflater.inflate(R.layout.settings_row, null);

			holder = new SettingsViewHolder();
			holder.titleView = rowView.findViewById(R.id.tvAction);
			holder.iconView = rowView.findViewById(R.id.ivIcon);
			
			holder.arrowView = rowView.findViewById(R.id.ivArrow);
			
			holder.snippetView = rowView.findViewById(R.id.tvSnippet);
			
			rowView.setTag(holder);

		} else {
			holder = (SettingsViewHolder) convertView.getTag();
		}

		if (rows.size() <= 0) {
			holder.titleView.setText("No Data");

		} else {

			selected = null;
			// Shared field holding the row being bound; every non-empty bind reassigns it.
			selected = (RideItem) rows.get(position);

			holder.titleView.setText(selected.getTitle());
			// Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
			holder.titleView.setTextColor(Color.parseColor(selected.getTitleColor()));
			
			// The icon is found by the name 'package:drawable/name', and Resources.getIdentifier
			// returns 0 when no drawable has that name.
			holder.iconView.setImageResource(
					resources.getIdentifier(
							AppUtils.packageName + ":drawable/"
									+ selected.getIconName(), null, null));
			holder.snippetView.setText(selected.getSnippet());

			// A new listener on each bind replaces the one a recycled row carried, so clicks
			// follow the current position.
			rowView.setOnClickListener(new RowClickListener(position));
		}
		return rowView;
	}

	@Override
	public void onClick(View v) {
	}
}
