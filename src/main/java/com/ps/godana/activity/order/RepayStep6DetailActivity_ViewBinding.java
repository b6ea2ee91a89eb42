/*
 * Fills RepayStep6DetailActivity's three view fields from its layout and makes a tap on the left
 * icon call the no-argument onViewClicked, then undoes both in unbind. The icon view is kept
 * privately so its listener can still be removed after the activity field is nulled.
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

import com.survive.rupiahkilat.R;

public class RepayStep6DetailActivity_ViewBinding implements Unbinder {
  private RepayStep6DetailActivity target;

  private View leftIconView;

  @UiThread
  public RepayStep6DetailActivity_ViewBinding(RepayStep6DetailActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepayStep6DetailActivity_ViewBinding(final RepayStep6DetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if left_icon is missing or is not an ImageView.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepayStep6DetailActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.title = null;
    target.statusBar = null;

    // Detaching the listener drops the anonymous class that holds the activity.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
