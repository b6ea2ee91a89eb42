/*
 * Replacement (working) for EasyRecyclerView's BaseViewHolder (com.jude.easyrecyclerview.adapter),
 * which the registry does not serve: a ViewHolder made from a layout, that subclasses fill in
 * setData. Written from the app's calls; only the members it uses.
 */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Inflates the row layout into the list (not attached; the list adds it).
     */
    public BaseViewHolder(ViewGroup parent, int layout) {
        this(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    /**
     * Shows one item; called by RecyclerArrayAdapter on each bind.
     */
    public void setData(M data) {
    }

    protected Context getContext() {
        return itemView.getContext();
    }
}
