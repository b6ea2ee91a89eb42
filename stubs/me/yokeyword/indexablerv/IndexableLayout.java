/*
 * Replacement (working) for IndexableRecyclerView's IndexableLayout (me.yokeyword.indexablerv),
 * which the registry does not serve: a list of the adapter's items sorted by name and grouped under
 * the first letter of it ("#" for other first characters), with header adapters' rows on top, an
 * index bar on the right that jumps to a letter (or header) when tapped, and an optional letter
 * shown in the centre while jumping. Written from the app's calls; only the members it uses.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IndexableLayout extends FrameLayout {

    private static final int TYPE_TITLE = Integer.MIN_VALUE;
    private static final int TYPE_CONTENT = Integer.MIN_VALUE + 1;

    private final RecyclerView recycler;
    private final LinearLayout indexBar;
    private TextView overlay;
    private IndexableAdapter adapter;
    private final List<IndexableHeaderAdapter> headerAdapters = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();

    /**
     * One row of the list: a header adapter's entry, a title, or an item.
     */
    private static class Row {
        int type;
        IndexableHeaderAdapter header;
        Object entity;
        String title;
        int originalPosition;
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recycler = new RecyclerView(context);
        recycler.setAdapter(new RowAdapter());
        addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public RecyclerView getRecyclerView() {
        return recycler;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recycler.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.onDataChanged = new Runnable() {
            @Override
            public void run() {
                rebuild();
            }
        };
        rebuild();
    }

    public void addHeaderAdapter(IndexableHeaderAdapter headerAdapter) {
        headerAdapters.add(headerAdapter);
        rebuild();
    }

    /**
     * Shows the index entry tapped in a large letter in the centre for a moment.
     */
    public void setOverlayStyle_Center() {
        if (overlay == null) {
            overlay = new TextView(getContext());
            overlay.setTextSize(36);
            overlay.setTextColor(Color.WHITE);
            overlay.setBackgroundColor(0x99000000);
            overlay.setGravity(Gravity.CENTER);
            int size = (int) (72 * getResources().getDisplayMetrics().density);
            overlay.setVisibility(GONE);
            addView(overlay, new LayoutParams(size, size, Gravity.CENTER));
        }
    }

    /**
     * The index letter of a name: its first letter in upper case, or "#".
     */
    private static String letterOf(String name) {
        // The stub gives a group only to a Latin first letter and files every other first
        // character under "#"; the IndexableRecyclerView library instead converts a Chinese first
        // character to its pinyin and groups the item under that letter.
        char first = name == null || name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    private void rebuild() {
        rows.clear();
        indexBar.removeAllViews();
        for (IndexableHeaderAdapter header : headerAdapters) {
            addIndex(header.index, rows.size());
            if (header.indexTitle != null) {
                addTitle(header.indexTitle);
            }
            for (Object entity : header.datas) {
                Row row = new Row();
                row.type = header.getItemViewType();
                row.header = header;
                row.entity = entity;
                rows.add(row);
            }
        }
        if (adapter != null) {
            final List<? extends IndexableEntity> datas = adapter.getDatas();
            List<Integer> order = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                order.add(i);
            }
            Collections.sort(order, new Comparator<Integer>() {
                @Override
                public int compare(Integer a, Integer b) {
                    String nameA = datas.get(a).getFieldIndexBy();
                    String nameB = datas.get(b).getFieldIndexBy();
                    String letterA = letterOf(nameA);
                    String letterB = letterOf(nameB);
                    if (!letterA.equals(letterB)) {
                        // "#" goes after the letters.
                        return letterA.equals("#") ? 1 : letterB.equals("#") ? -1 : letterA.compareTo(letterB);
                    }
                    return String.valueOf(nameA).compareToIgnoreCase(String.valueOf(nameB));
                }
            });
            String letter = null;
            for (int i : order) {
                String name = datas.get(i).getFieldIndexBy();
                if (!letterOf(name).equals(letter)) {
                    letter = letterOf(name);
                    addIndex(letter, rows.size());
                    addTitle(letter);
                }
                Row row = new Row();
                row.type = TYPE_CONTENT;
                row.entity = datas.get(i);
                row.originalPosition = i;
                rows.add(row);
            }
        }
        recycler.getAdapter().notifyDataSetChanged();
    }

    /**
     * Title rows here simply scroll away with the list; the library by default also keeps the
     * current group's title pinned at the top of the list while scrolling (a sticky header), which
     * this stub never does.
     */
    private void addTitle(String title) {
        Row row = new Row();
        row.type = TYPE_TITLE;
        row.title = title;
        rows.add(row);
    }

    /**
     * Adds an entry to the index bar that jumps to the given row.
     */
    private void addIndex(final String index, final int position) {
        TextView entry = new TextView(getContext());
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        entry.setPadding(padding, 0, padding, 0);
        entry.setText(index);
        // Entries in this stub react only to a tap; the library's index bar also follows a finger
        // dragged along it, jumping to each entry passed and updating the centre overlay as the
        // finger moves.
        entry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerView.LayoutManager manager = recycler.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
                } else {
                    recycler.scrollToPosition(position);
                }
                if (overlay != null) {
                    overlay.setText(index);
                    overlay.setVisibility(VISIBLE);
                    removeCallbacks(hideOverlay);
                    postDelayed(hideOverlay, 500);
                }
            }
        });
        indexBar.addView(entry);
    }

    private final Runnable hideOverlay = new Runnable() {
        @Override
        public void run() {
            overlay.setVisibility(GONE);
        }
    };

    /**
     * Hands each row to the adapter it comes from.
     */
    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                return adapter.onCreateContentViewHolder(parent);
            }
            for (IndexableHeaderAdapter header : headerAdapters) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("No adapter for view type " + viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Row row = rows.get(position);
            if (row.type == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, row.title);
            } else if (row.type == TYPE_CONTENT) {
                adapter.onBindContentViewHolder(holder, (IndexableEntity) row.entity);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexableAdapter.OnItemContentClickListener listener = adapter.getOnItemContentClickListener();
                        if (listener != null) {
                            listener.onItemClick(v, row.originalPosition, holder.getAdapterPosition(), row.entity);
                        }
                    }
                });
            } else {
                row.header.onBindContentViewHolder(holder, row.entity);
            }
        }
    }
}
