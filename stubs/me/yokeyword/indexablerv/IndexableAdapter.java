/*
 * Replacement (working) for IndexableRecyclerView's IndexableAdapter (me.yokeyword.indexablerv),
 * which the registry does not serve: the items of an IndexableLayout and their rows; the layout
 * sorts them, groups them under letter titles and reports clicks on them. Written from the app's
 * calls; only the members it uses.
 */
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {

    private List<T> datas = new ArrayList<>();
    private OnItemContentClickListener<T> itemContentClickListener;
    /**
     * Set by the IndexableLayout showing this adapter; rebuilds its rows.
     */
    Runnable onDataChanged;

    public interface OnItemContentClickListener<T> {
        /**
         * @param originalPosition the item's position in the list given to setDatas
         * @param currentPosition  the row's position in the layout's list
         */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /**
     * A letter title row; a plain text row unless overridden.
     */
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // The library declares this method and onBindTitleViewHolder abstract; here they have
        // plain defaults.
        TextView title = new TextView(parent.getContext());
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        title.setPadding(2 * padding, padding / 2, padding, padding / 2);
        title.setBackgroundColor(0xFFECEDF0);
        return new RecyclerView.ViewHolder(title) {
        };
    }

    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TextView) holder.itemView).setText(indexTitle);
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    List<T> getDatas() {
        return datas;
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        itemContentClickListener = listener;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return itemContentClickListener;
    }
}
