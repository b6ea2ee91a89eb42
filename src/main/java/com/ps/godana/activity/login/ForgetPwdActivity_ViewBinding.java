/*
 * Fills ForgetPwdActivity's bound fields with views found by id under a root view. It hooks the
 * send-code text and the submit button to onViewClicked, passing the clicked view so the activity
 * can switch on its id. The one-argument constructor takes the window's decor view as the root.
 * unbind nulls every field, removes both listeners and throws if called a second time.
 */
package com.ps.godana.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.survive.rupiahkilat.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Holds the send-code view so unbind can detach its listener.
   */
  private View view2131296932;

  /**
   * Holds the submit button for the same reason.
   */
  private View view2131296334;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. Each clickable view is saved to its own field
    // before the next lookup overwrites view.
    View view;
    target.etForgetPwdPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_phone, "field 'etForgetPwdPhone'", EditText.class);
    target.etForgetPwdCode = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_code, "field 'etForgetPwdCode'", EditText.class);
    // Throws with this description if the id is missing; castView then checks that the view is a
    // TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd_send_code, "field 'tvForgetPwdSendCode' and method 'onViewClicked'");
    target.tvForgetPwdSendCode = Utils.castView(view, R.id.tv_forget_pwd_send_code, "field 'tvForgetPwdSendCode'", TextView.class);
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etForgetPwdPwd = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_pwd, "field 'etForgetPwdPwd'", EditText.class);
    target.etForgetPwdPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_pwd_again, "field 'etForgetPwdPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_pwd, "field 'btnForgetPwd' and method 'onViewClicked'");
    target.btnForgetPwd = Utils.castView(view, R.id.btn_forget_pwd, "field 'btnForgetPwd'", TextView.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // target is nulled on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etForgetPwdPhone = null;
    target.etForgetPwdCode = null;
    target.tvForgetPwdSendCode = null;
    target.etForgetPwdPwd = null;
    target.etForgetPwdPwdAgain = null;
    target.btnForgetPwd = null;
    target.leftIcon = null;
    target.title = null;

    // Uses the views saved during binding to clear the listeners, then drops those references as
    // well.
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}
