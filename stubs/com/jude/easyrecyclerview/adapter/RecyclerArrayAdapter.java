/*
 * Replacement (working) for EasyRecyclerView's RecyclerArrayAdapter
 * (com.jude.easyrecyclerview.adapter), which the registry does not serve: a list of items shown
 * through BaseViewHolder rows, with item clicks and a footer that is the load-more, no-more or error
 * view. When the load-more footer comes into view, OnMoreListener.onMoreShow runs (once per time the
 * footer enters that state; the call is posted, so the listener may change the adapter). Written
 * from the app's calls; only the members it uses.
 */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_FOOTER = -1;
    private static final int FOOTER_NONE = 0;
    private static final int FOOTER_MORE = 1;
    private static final int FOOTER_NO_MORE = 2;
    private static final int FOOTER_ERROR = 3;

    private final Context context;
    private final List<T> items = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int footer = FOOTER_NONE;
    /**
     * Counts footer changes; a posted show callback runs only if the footer has not changed since.
     */
    private int footerVersion;
    /**
     * Whether the show callback of the current footer state has been posted.
     */
    private boolean footerShown;
    private int moreLayout;
    private int noMoreLayout;
    private int errorLayout;
    private OnMoreListener moreListener;
    private OnErrorListener errorListener;
    private OnItemClickListener itemClickListener;

    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public Context getContext() {
        return context;
    }

    /**
     * Appends the items. With a load-more listener set, the footer becomes load-more again, or
     * no-more when nothing was added.
     */
    public void addAll(Collection<? extends T> collection) {
        items.addAll(collection);
        if (moreListener != null) {
            setFooter(collection.isEmpty() ? FOOTER_NO_MORE : FOOTER_MORE);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Removes every item and the footer.
     */
    public void clear() {
        items.clear();
        setFooter(FOOTER_NONE);
    }

    /**
     * The number of items, without the footer.
     */
    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Sets the load-more footer; it shows at once when there are items and no footer yet.
     */
    public void setMore(int layout, OnMoreListener listener) {
        moreLayout = layout;
        moreListener = listener;
        if (footer == FOOTER_NONE && !items.isEmpty()) {
            setFooter(FOOTER_MORE);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * The layout stopMore shows (the footer is redrawn, as it may be showing).
     */
    public void setNoMore(int layout) {
        noMoreLayout = layout;
        notifyDataSetChanged();
    }

    /**
     * The layout pauseMore shows, and its listener.
     */
    public void setError(int layout, OnErrorListener listener) {
        errorLayout = layout;
        errorListener = listener;
        notifyDataSetChanged();
    }

    public void stopMore() {
        setFooter(FOOTER_NO_MORE);
    }

    public void pauseMore() {
        setFooter(FOOTER_ERROR);
    }

    public void resumeMore() {
        setFooter(FOOTER_MORE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private void setFooter(int state) {
        footer = state;
        footerVersion++;
        footerShown = false;
        notifyDataSetChanged();
    }

    private int footerLayout() {
        switch (footer) {
            case FOOTER_MORE:
                return moreLayout;
            case FOOTER_NO_MORE:
                return noMoreLayout;
            case FOOTER_ERROR:
                return errorLayout;
            default:
                return 0;
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + (footerLayout() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? 0 : TYPE_FOOTER;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return OnCreateViewHolder(parent, viewType);
        }
        FrameLayout box = new FrameLayout(context);
        box.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (footer == FOOTER_MORE && moreListener != null) {
                    moreListener.onMoreClick();
                } else if (footer == FOOTER_ERROR && errorListener != null) {
                    errorListener.onErrorClick();
                }
            }
        });
        return new BaseViewHolder(box);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        if (position < items.size()) {
            holder.setData(items.get(position));
            holder.itemView.setOnClickListener(itemClickListener == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
            return;
        }
        FrameLayout box = (FrameLayout) holder.itemView;
        box.removeAllViews();
        LayoutInflater.from(context).inflate(footerLayout(), box, true);
        if (!footerShown && (footer == FOOTER_MORE || footer == FOOTER_ERROR)) {
            footerShown = true;
            final int version = footerVersion;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (version != footerVersion) {
                        return;
                    }
                    if (footer == FOOTER_MORE) {
                        moreListener.onMoreShow();
                    } else if (errorListener != null) {
                        errorListener.onErrorShow();
                    }
                }
            });
        }
    }
}
