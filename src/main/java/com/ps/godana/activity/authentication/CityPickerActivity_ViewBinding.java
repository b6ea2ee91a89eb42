/*
 * Binds the city picker's back icon, title, status bar and located-city text into the activity's
 * fields. Clicks on the back icon and the located-city text go to onViewClicked through debouncing
 * listeners. unbind clears those fields, removes both listeners and throws if called a second
 * time.
 */
package com.ps.godana.activity.authentication;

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

public class CityPickerActivity_ViewBinding implements Unbinder {
  private CityPickerActivity target;

  private View leftIconView;

  /**
   * Kept so that unbind can remove its listener; setting the listener makes the view clickable,
   * and the activity's later setClickable(false) calls then block clicks until a city is located.
   */
  private View tvCityDwView;

  @UiThread
  public CityPickerActivity_ViewBinding(CityPickerActivity target) {
    // The decor view covers the whole window, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityPickerActivity_ViewBinding(final CityPickerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city_dw, "field 'tvCityDw' and method 'onViewClicked'");
    target.tvCityDw = Utils.castView(view, R.id.tv_city_dw, "field 'tvCityDw'", TextView.class);
    tvCityDwView = view;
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
    CityPickerActivity target = this.target;
    // A second unbind finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.title = null;
    target.statusBar = null;
    target.tvCityDw = null;

    // Removing the listeners drops their captured reference to the activity before the view
    // references are cleared.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    tvCityDwView.setOnClickListener(null);
    tvCityDwView = null;
  }
}
