/*
 * Replacement (working) for IndexableRecyclerView's IndexableHeaderAdapter
 * (me.yokeyword.indexablerv), which the registry does not serve: rows an IndexableLayout shows above
 * its items, one per entry of datas, under their own index entry (and a title row when indexTitle is
 * not null). Written from the app's calls; only the members it uses.
 */
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class IndexableHeaderAdapter<T> {

    final String index;
    final String indexTitle;
    final List<T> datas;

    /**
     * @param index      the entry of the index bar that jumps to these rows
     * @param indexTitle the title row above them, or null for none
     */
    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        this.index = index;
        this.indexTitle = indexTitle;
        this.datas = datas;
    }

    /**
     * The view type of these rows, unique among the layout's header adapters.
     */
    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);
}
