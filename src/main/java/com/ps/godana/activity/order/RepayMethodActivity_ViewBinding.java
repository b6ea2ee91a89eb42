/*
 * Binds RepayMethodActivity's views from the screen's layout into its fields and routes taps on
 * eight of them to one onViewClicked(View) handler, then undoes both in unbind. The constructor
 * looks up each view by id under the source view and casts it to the field's type. For each
 * clickable view it keeps the View privately, so unbind can detach the listener after the
 * activity's own field is gone. unbind may be called once; after it every bound field on the
 * activity is null.
 */
package com.ps.godana.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.survive.rupiahkilat.R;

/**
 * Implements Unbinder so the owner can release every reference taken in the constructor with a
 * single unbind() call; an instance serves one target and cannot be rebound after unbind.
 */
public class RepayMethodActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on the null value to detect a second
   * call.
   */
  private RepayMethodActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the target's own field is nulled
   * first; the other private View fields below play the same role for their views.
   */
  private View leftIconView;

  private View cbRepayCouponView;

  private View btnRepayMethodView;

  private View llRepaymentMethod1View;

  private View llRepaymentMethod2View;

  private View llRepaymentMethod3View;

  private View llRepaymentMethod4View;

  private View llRepaymentMethod5View;

  @UiThread
  public RepayMethodActivity_ViewBinding(RepayMethodActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found; the content view must already be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, naming the quoted field or method in its message,
   * when the id is absent or the view has the wrong type, so a layout missing any of these ids
   * fails here rather than later.
   */
  @UiThread
  public RepayMethodActivity_ViewBinding(final RepayMethodActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view, so the one handler that all eight listeners share receives which
        // view was clicked.
        target.onViewClicked(v);
      }
    });
    // Views that need no click handler use findRequiredViewAsType, which looks up and casts in one
    // step and keeps no extra reference here.
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The four radio buttons are only bound; this class attaches no listener to them.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", RadioButton.class);
    // The check box gets a click listener routed to onViewClicked, not a checked-state listener.
    view = Utils.findRequiredView(source, R.id.cb_repay_coupon, "field 'cbRepayCoupon' and method 'onViewClicked'");
    target.cbRepayCoupon = Utils.castView(view, R.id.cb_repay_coupon, "field 'cbRepayCoupon'", CheckBox.class);
    cbRepayCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list view is only bound; this class sets no adapter or listener on it.
    target.lvRepayMethod = Utils.findRequiredViewAsType(source, R.id.lv_repay_method, "field 'lvRepayMethod'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_repay_method, "field 'btnRepayMethod' and method 'onViewClicked'");
    target.btnRepayMethod = Utils.castView(view, R.id.btn_repay_method, "field 'btnRepayMethod'", TextView.class);
    btnRepayMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The five repayment-method rows follow the same steps: bound as LinearLayout, kept for
    // unbind, and routed to onViewClicked(v).
    view = Utils.findRequiredView(source, R.id.ll_repayment_method_1, "field 'llRepaymentMethod1' and method 'onViewClicked'");
    target.llRepaymentMethod1 = Utils.castView(view, R.id.ll_repayment_method_1, "field 'llRepaymentMethod1'", LinearLayout.class);
    llRepaymentMethod1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_repayment_method_2, "field 'llRepaymentMethod2' and method 'onViewClicked'");
    target.llRepaymentMethod2 = Utils.castView(view, R.id.ll_repayment_method_2, "field 'llRepaymentMethod2'", LinearLayout.class);
    llRepaymentMethod2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_repayment_method_3, "field 'llRepaymentMethod3' and method 'onViewClicked'");
    target.llRepaymentMethod3 = Utils.castView(view, R.id.ll_repayment_method_3, "field 'llRepaymentMethod3'", LinearLayout.class);
    llRepaymentMethod3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_repayment_method_4, "field 'llRepaymentMethod4' and method 'onViewClicked'");
    target.llRepaymentMethod4 = Utils.castView(view, R.id.ll_repayment_method_4, "field 'llRepaymentMethod4'", LinearLayout.class);
    llRepaymentMethod4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_repayment_method_5, "field 'llRepaymentMethod5' and method 'onViewClicked'");
    target.llRepaymentMethod5 = Utils.castView(view, R.id.ll_repayment_method_5, "field 'llRepaymentMethod5'", LinearLayout.class);
    llRepaymentMethod5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepayMethodActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as spent even if a later step throws.
    this.target = null;

    // After this, target code that touches any of these views gets a NullPointerException.
    target.leftIcon = null;
    target.statusBar = null;
    target.title = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.cbRepayCoupon = null;
    target.lvRepayMethod = null;
    target.btnRepayMethod = null;
    target.llRepaymentMethod1 = null;
    target.llRepaymentMethod2 = null;
    target.llRepaymentMethod3 = null;
    target.llRepaymentMethod4 = null;
    target.llRepaymentMethod5 = null;

    // Removing each listener drops the anonymous class that holds the activity, so a view kept
    // alive elsewhere no longer keeps the activity alive.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    cbRepayCouponView.setOnClickListener(null);
    cbRepayCouponView = null;
    btnRepayMethodView.setOnClickListener(null);
    btnRepayMethodView = null;
    llRepaymentMethod1View.setOnClickListener(null);
    llRepaymentMethod1View = null;
    llRepaymentMethod2View.setOnClickListener(null);
    llRepaymentMethod2View = null;
    llRepaymentMethod3View.setOnClickListener(null);
    llRepaymentMethod3View = null;
    llRepaymentMethod4View.setOnClickListener(null);
    llRepaymentMethod4View = null;
    llRepaymentMethod5View.setOnClickListener(null);
    llRepaymentMethod5View = null;
  }
}
