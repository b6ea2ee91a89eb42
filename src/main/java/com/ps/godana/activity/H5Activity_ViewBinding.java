/*
 * Connects an H5Activity's back icon, title and web view to its fields by looking each one up
 * under the given root view, which defaults to the window's decor view. Clicks on the icon are
 * forwarded to the activity's onViewClicked. unbind nulls those fields and removes the click
 * listener, and calling it a second time throws IllegalStateException.
 */
package com.ps.godana.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.survive.rupiahkilat.R;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  private View viewLeftIcon;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5Activity_ViewBinding(final H5Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    // Kept so unbind can still reach the icon and detach its listener after the target's leftIcon
    // field has been nulled.
    viewLeftIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.title = null;
    target.webview = null;

    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
  }
}
