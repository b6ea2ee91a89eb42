/*
 * Connects OrderActivity's annotated fields to the views in its layout and routes clicks on the
 * back icon to onViewClicked. The constructor fills the fields. unbind clears them and removes the
 * click listener.
 */
package com.ps.godana.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.survive.rupiahkilat.R;

public class OrderActivity_ViewBinding implements Unbinder {
    private OrderActivity target;
    private View view2131296597;

    @UiThread
    public OrderActivity_ViewBinding(OrderActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist in the
        // activity's current content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderActivity_ViewBinding(final OrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and its message names the quoted field
        // and method.
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        this.view2131296597 = view;
        // The debouncing listener collapses rapid repeated taps, so the click reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", EasyRecyclerView.class);
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderActivity target = this.target;

        // A second unbind fails here. The target is cleared first so that later calls hit this
        // check.
        if ( target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.leftIcon = null;
        target.title = null;
        target.rvOrder = null;
        target.statusBar = null;

        // Removing the listener stops the view from keeping the activity reachable through this
        // binding.
        this.view2131296597.setOnClickListener(null);
        this.view2131296597 = null;
    }
}
