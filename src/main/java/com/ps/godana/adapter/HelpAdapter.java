/*
 * Lists help entries as a question above its answer, and shows the answer only while the entry's
 * open flag is set. Tapping a row flips that flag on the bean and redraws the list. The open state
 * therefore lives in the data list and survives row recycling.
 */
package com.ps.godana.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ps.godana.bean.HelpBean;
import com.survive.rupiahkilat.R;

import java.util.List;

/**
 * The help questions; tapping a question opens or closes its answer.
 */
public class HelpAdapter extends BaseAdapter {

    private final List<HelpBean> list;
    private final Context context;

    public HelpAdapter(List<HelpBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public HelpBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_help, parent, false);
        }
        // Final so the click listener below can capture it.
        final HelpBean bean = list.get(position);
        TextView question = convertView.findViewById(R.id.tv_help_question);
        TextView answer = convertView.findViewById(R.id.tv_help_answer);
        question.setText(bean.getQuestion());
        answer.setText(bean.getAnswer());
        // GONE rather than INVISIBLE, so a closed answer takes no space in the row.
        answer.setVisibility(bean.isOpen() ? View.VISIBLE : View.GONE);
        // A new listener replaces the old one on each bind, so a recycled row toggles the entry
        // now at its position, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setOpen(!bean.isOpen());
                // Redrawing rebinds this row, which then applies the new visibility above. Nothing
                // closes the other entries, so several answers can be open at once.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
