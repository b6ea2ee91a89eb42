/*
 * Connects RepayStepActivity's fields to the views of its layout and sends the left icon's taps to
 * onViewClicked, then undoes all of it in unbind. Construction looks up each view by id under a
 * root view and casts it to the field's type. unbind clears the fields and the click listener, and
 * it may be called only once per binding.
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

import com.allen.library.SuperTextView;
import com.survive.rupiahkilat.R;

public class RepayStepActivity_ViewBinding implements Unbinder {
  private RepayStepActivity target;

  private View leftIconView;

  @UiThread
  public RepayStepActivity_ViewBinding(RepayStepActivity target) {
    // When only the activity is given, the root is the window's decor view, so each lookup
    // searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepayStepActivity_ViewBinding(final RepayStepActivity target, View source) {
    this.target = target;

    View view;
    // If the layout has no left_icon, findRequiredView throws an exception naming the field and
    // method instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // The debouncing listener ignores a tap that follows another too quickly, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", RelativeLayout.class);
    target.stvRepayStep1 = Utils.findRequiredViewAsType(source, R.id.stv_repay_step_1, "field 'stvRepayStep1'", SuperTextView.class);
    target.stvRepayStep2 = Utils.findRequiredViewAsType(source, R.id.stv_repay_step_2, "field 'stvRepayStep2'", SuperTextView.class);
    target.stvRepayStep3 = Utils.findRequiredViewAsType(source, R.id.stv_repay_step_3, "field 'stvRepayStep3'", SuperTextView.class);
    target.stvRepayStep4 = Utils.findRequiredViewAsType(source, R.id.stv_repay_step_4, "field 'stvRepayStep4'", SuperTextView.class);
    target.stvRepayStep5 = Utils.findRequiredViewAsType(source, R.id.stv_repay_step_5, "field 'stvRepayStep5'", SuperTextView.class);
    target.stvRepayStep6 = Utils.findRequiredViewAsType(source, R.id.stv_repay_step_6, "field 'stvRepayStep6'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepayStepActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws
    // instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.title = null;
    target.statusBar = null;
    target.stvRepayStep1 = null;
    target.stvRepayStep2 = null;
    target.stvRepayStep3 = null;
    target.stvRepayStep4 = null;
    target.stvRepayStep5 = null;
    target.stvRepayStep6 = null;

    // Removing the listener, which captures the activity, and dropping the view reference stop the
    // view from keeping the activity alive.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
