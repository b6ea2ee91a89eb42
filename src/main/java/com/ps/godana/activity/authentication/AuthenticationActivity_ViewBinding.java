/*
 * Binds AuthenticationActivity's fields to views in the activity_authentication layout and routes
 * clicks on five of them to onViewClicked. The constructor looks up each required view, casts it
 * into the target's field and attaches a debouncing click listener. It keeps each clickable view
 * so that unbind can detach its listener and then null every field.
 */
package com.ps.godana.activity.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.godana.view.RoundAngleImageView;
import com.survive.rupiahkilat.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  /**
   * These views are kept only so that unbind can remove the listeners attached in the constructor.
   */
  private View viewLeftIcon;
  private View viewIvAuthentication;
  private View viewBtnAuthentication;
  private View viewIvFace;
  private View viewBtnAuthenticationUpdate;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and method given in the
    // description string.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked, which then
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // title, both EditTexts, statusBar and llAuth are bound without listeners because
    // onViewClicked doesn't handle them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_authentication, "field 'ivAuthentication' and method 'onViewClicked'");
    target.ivAuthentication = Utils.castView(view, R.id.iv_authentication, "field 'ivAuthentication'", RoundAngleImageView.class);
    viewIvAuthentication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAuthenticationName = Utils.findRequiredViewAsType(source, R.id.et_authentication_name, "field 'etAuthenticationName'", EditText.class);
    target.etAuthenticationNum = Utils.findRequiredViewAsType(source, R.id.et_authentication_num, "field 'etAuthenticationNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_authentication, "field 'btnAuthentication' and method 'onViewClicked'");
    target.btnAuthentication = Utils.castView(view, R.id.btn_authentication, "field 'btnAuthentication'", TextView.class);
    viewBtnAuthentication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face, "field 'ivFace' and method 'onViewClicked'");
    target.ivFace = Utils.castView(view, R.id.iv_face, "field 'ivFace'", RoundAngleImageView.class);
    viewIvFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", RelativeLayout.class);
    target.llAuth = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'llAuth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_authentication_update, "field 'btnAuthenticationUpdate' and method 'onViewClicked'");
    target.btnAuthenticationUpdate = Utils.castView(view, R.id.btn_authentication_update, "field 'btnAuthenticationUpdate'", TextView.class);
    viewBtnAuthenticationUpdate = view;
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
    AuthenticationActivity target = this.target;
    // A second unbind throws, because target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the activity's null checks in setBtnClick skip the cleared
    // buttons.
    target.leftIcon = null;
    target.title = null;
    target.ivAuthentication = null;
    target.etAuthenticationName = null;
    target.etAuthenticationNum = null;
    target.btnAuthentication = null;
    target.ivFace = null;
    target.statusBar = null;
    target.llAuth = null;
    target.btnAuthenticationUpdate = null;

    // Detaching the listeners stops them from holding on to the target after unbind.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewIvAuthentication.setOnClickListener(null);
    viewIvAuthentication = null;
    viewBtnAuthentication.setOnClickListener(null);
    viewBtnAuthentication = null;
    viewIvFace.setOnClickListener(null);
    viewIvFace = null;
    viewBtnAuthenticationUpdate.setOnClickListener(null);
    viewBtnAuthenticationUpdate = null;
  }
}
