/*
 * Replacement (working) for EasyRecyclerView's DividerDecoration
 * (com.jude.easyrecyclerview.decoration), which the registry does not serve: a line of one colour
 * under each data row, optionally not under the last one, never under the footer. Written from the
 * app's calls; only the members it uses.
 */
package com.jude.easyrecyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;
    private final int paddingLeft;
    private final int paddingRight;
    private boolean drawLastItem = true;

    /**
     * @param height       line height in pixels
     * @param paddingLeft  gap before the line, in pixels
     * @param paddingRight gap after the line, in pixels
     */
    public DividerDecoration(int color, int height, int paddingLeft, int paddingRight) {
        paint.setColor(color);
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    public void setDrawLastItem(boolean drawLastItem) {
        this.drawLastItem = drawLastItem;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasLine(parent, view) ? height : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + paddingLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - paddingRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasLine(parent, child)) {
                c.drawRect(left, child.getBottom(), right, child.getBottom() + height, paint);
            }
        }
    }

    private boolean hasLine(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return false;
        }
        int rows = adapter instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) adapter).getCount() : adapter.getItemCount();
        return position < rows - 1 || (drawLastItem && position == rows - 1);
    }
}
