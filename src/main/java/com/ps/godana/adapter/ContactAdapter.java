/*
 * Binds CityBean entries to the content rows of an indexable list. The library groups the rows by
 * the string each bean returns from getFieldIndexBy and calls back here for each row.
 */
package com.ps.godana.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ps.godana.bean.CityBean;
import com.survive.rupiahkilat.R;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * The cities of the city picker's indexed list, one name a row.
 */
public class ContactAdapter extends IndexableAdapter<CityBean> {

    /**
     * Built once from the given context and reused for every row inflated.
     */
    private final LayoutInflater inflater;

    public ContactAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The holder
        // keeps no fields of its own, so binding casts its itemView to a TextView.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_city, parent, false)) {
        };
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityBean entity) {
        ((TextView) holder.itemView).setText(entity.getName());
    }
}
