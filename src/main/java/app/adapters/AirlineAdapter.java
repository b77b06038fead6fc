package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import models.Airline;

import java.util.ArrayList;
import java.util.List;

/**
 * The airlines to choose from, one "code - name" row each.
 */
public class AirlineAdapter extends BaseAdapter {

    private List<Airline> airlines = null;
    private LayoutInflater inflater = null;

    // The selected code is shown by the screen's search field
    public AirlineAdapter(Context context, String selectedCode) {
        airlines = new ArrayList<Airline>();
        inflater = LayoutInflater.from(context);
    }

    public void addAirline(Airline airline) {
        airlines.add(airline);
    }

    @Override
    public Airline getItem(int position) {
        return airlines.get(position);
    }

    @Override
    public int getCount() {
        return airlines.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // The listed airline with this code, else an airline with only the code
    public Airline getAirlineByCode(String code) {
        for (Airline airline : airlines) {
            if (airline.getCode().equalsIgnoreCase(code))
                return airline;
        }
        Airline airline = new Airline();
        airline.setCode(code);
        return airline;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null)
            view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) view).setText(airlines.get(position).getCode() + " - " + airlines.get(position).getName());
        return view;
    }
}
