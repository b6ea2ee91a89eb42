/*
 * Feeds a list of city name strings to a grid, one text cell per entry. It reuses a recycled cell
 * when the grid offers one and inflates the item layout only otherwise.
 */
package com.ps.godana.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.survive.rupiahkilat.R;

import java.util.List;

/**
 * The city names of the city picker's header grid.
 */
public class CYBChangeCityGridViewAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list;

    public CYBChangeCityGridViewAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the list order and changes if the list
        // is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast below treats the root of item_city as a TextView, so that layout must keep a
        // TextView as its root.
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the cell the grid's layout params
            // but leaves adding the cell to the grid.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
        }
        ((TextView) convertView).setText(list.get(position));
        return convertView;
    }
}
