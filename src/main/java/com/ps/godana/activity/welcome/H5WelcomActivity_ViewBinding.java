/*
 * Binds H5WelcomActivity's left icon and WebView from its layout and sends left-icon taps to
 * onViewClicked through a debouncing listener. unbind clears both fields and the listener, and it
 * throws if called a second time.
 */
package com.ps.godana.activity.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.survive.rupiahkilat.R;

public class H5WelcomActivity_ViewBinding implements Unbinder {
  private H5WelcomActivity target;

  private View leftIconView;

  @UiThread
  public H5WelcomActivity_ViewBinding(H5WelcomActivity target) {
    // Lookups run under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5WelcomActivity_ViewBinding(final H5WelcomActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5WelcomActivity target = this.target;
    // A null target marks bindings that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.webView = null;

    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
