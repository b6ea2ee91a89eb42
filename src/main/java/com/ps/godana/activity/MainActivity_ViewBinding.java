/*
 * Connects MainActivity's three tab buttons, radio group and fragment container to its fields by
 * looking each one up under the given root view, which defaults to the window's decor view. A view
 * that is missing or has the wrong type makes the lookup fail. unbind nulls those fields and
 * clears the target reference.
 */
package com.ps.godana.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.survive.rupiahkilat.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rbBorrow = Utils.findRequiredViewAsType(source, R.id.rb_borrow, "field 'rbBorrow'", RadioButton.class);
    target.rbAuthentication = Utils.findRequiredViewAsType(source, R.id.rb_authentication, "field 'rbAuthentication'", RadioButton.class);
    target.rbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
    target.mainFragmentLayout = Utils.findRequiredViewAsType(source, R.id.mainFragmentLayout, "field 'mainFragmentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any later unbind call fail the check
    // above.
    this.target = null;

    target.rbBorrow = null;
    target.rbAuthentication = null;
    target.rbMy = null;
    target.rgMain = null;
    target.mainFragmentLayout = null;
  }
}
