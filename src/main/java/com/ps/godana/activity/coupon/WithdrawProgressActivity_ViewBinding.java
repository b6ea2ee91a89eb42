/*
 * Connects WithdrawProgressActivity's annotated fields to views looked up by id under a root view,
 * and sends back-icon clicks to onViewClicked. The one-argument constructor uses the window's
 * decor view as the root. unbind nulls the fields, removes the listener and may run only once.
 */
package com.ps.godana.activity.coupon;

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

public class WithdrawProgressActivity_ViewBinding implements Unbinder {
  private WithdrawProgressActivity target;

  /**
   * Holds the back icon so unbind can remove its click listener later.
   */
  private View view2131296597;

  @UiThread
  public WithdrawProgressActivity_ViewBinding(WithdrawProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawProgressActivity_ViewBinding(final WithdrawProgressActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this field-and-method description if the layout has no view with this id;
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", RelativeLayout.class);
    target.rvWithProgress = Utils.findRequiredViewAsType(source, R.id.rv_withdraw_progress, "field 'rvWithProgress'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawProgressActivity target = this.target;
    // target is nulled on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.title = null;
    target.statusBar = null;
    target.rvWithProgress = null;

    view2131296597.setOnClickListener(null);
    view2131296597 = null;
  }
}
