/*
 * Replacement (working) for EasyRecyclerView (com.jude.easyrecyclerview), which the registry does
 * not serve: a RecyclerView inside a SwipeRefreshLayout, with a progress view shown until the
 * adapter's first data, and swappable empty and error views. Written from the app's calls; only
 * the members it uses.
 */
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class EasyRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout swipeRefresh;
    private final RecyclerView recycler;
    private final ProgressBar progressView;
    private final FrameLayout emptyView;
    private final FrameLayout errorView;

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recycler = new RecyclerView(context);
        swipeRefresh = new SwipeRefreshLayout(context);
        swipeRefresh.addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressView = new ProgressBar(context);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyView = new FrameLayout(context);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        errorView = new FrameLayout(context);
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        show(swipeRefresh);
    }

    public RecyclerView getRecyclerView() {
        return recycler;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recycler.setLayoutManager(manager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recycler.addItemDecoration(decoration);
    }

    /**
     * Shows the progress view until the adapter's data first changes; from then on the list while it
     * has rows, else the empty view if one is set.
     */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        recycler.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                show(rowCount() == 0 && emptyView.getChildCount() > 0 ? emptyView : swipeRefresh);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }
        });
        show(progressView);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefresh.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefresh.setRefreshing(refreshing);
    }

    /**
     * Inflates the empty layout; it shows at once while the list has no rows.
     */
    public void setEmptyView(int layout) {
        inflateInto(emptyView, layout);
    }

    /**
     * Inflates the error layout; it shows at once while the list has no rows (with rows, errors show
     * in the adapter's footer).
     */
    public void setErrorView(int layout) {
        inflateInto(errorView, layout);
    }

    private void inflateInto(FrameLayout box, int layout) {
        box.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layout, box, true);
        if (rowCount() == 0) {
            show(box);
        }
    }

    /**
     * The data rows of the adapter, without its footer.
     */
    private int rowCount() {
        RecyclerView.Adapter adapter = recycler.getAdapter();
        if (adapter == null) {
            return 0;
        }
        return adapter instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) adapter).getCount() : adapter.getItemCount();
    }

    private void show(View view) {
        swipeRefresh.setVisibility(view == swipeRefresh ? VISIBLE : GONE);
        progressView.setVisibility(view == progressView ? VISIBLE : GONE);
        emptyView.setVisibility(view == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(view == errorView ? VISIBLE : GONE);
    }
}
