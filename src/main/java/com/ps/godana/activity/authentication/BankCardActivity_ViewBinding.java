/*
 * Looks up the bank-card screen's views in a source view, casts each to its expected type and
 * stores it in the activity's fields. Clicks on five of those views go to the activity's single
 * onViewClicked handler through debouncing listeners. The one-argument constructor uses the
 * window's decor view as the source, so it needs the activity's content view to be set first. Each
 * clickable view is also kept here so that unbind can detach its listener. unbind nulls both the
 * activity's fields and these references, and a second call throws.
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

public class BankCardActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards marks the bindings as cleared and makes any further
   * unbind call fail.
   */
  private BankCardActivity target;

  /**
   * Kept only so that unbind can remove the click listener installed on this view; the four fields
   * below serve the same purpose.
   */
  private View leftIconView;

  private View tvBankCardNameView;

  private View btnBankCardView;

  private View ivBankView;

  private View btnBankCardUpdateView;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // The decor view is the root of the whole window, so every id looked up below must exist
    // somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and the description names the field and
    // method in that error; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // The debouncing listener drops a click that arrives in quick succession after another, so a
    // double tap reaches onViewClicked once; the handler tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that get no listener are found and cast in one step, and no reference is kept for them
    // here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_card_name, "field 'tvBankCardName' and method 'onViewClicked'");
    target.tvBankCardName = Utils.castView(view, R.id.tv_bank_card_name, "field 'tvBankCardName'", TextView.class);
    tvBankCardNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etBankCardNum1 = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num1, "field 'etBankCardNum1'", EditText.class);
    target.etBankCardNum2 = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num2, "field 'etBankCardNum2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bank_card, "field 'btnBankCard' and method 'onViewClicked'");
    target.btnBankCard = Utils.castView(view, R.id.btn_bank_card, "field 'btnBankCard'", TextView.class);
    btnBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_bank_pic, "field 'ivBank' and method 'onViewClicked'");
    target.ivBank = Utils.castView(view, R.id.iv_bank_pic, "field 'ivBank'", RoundAngleImageView.class);
    ivBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.llBankCard = Utils.findRequiredViewAsType(source, R.id.ll_bank_card, "field 'llBankCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_bank_card_update, "field 'btnBankCardUpdate' and method 'onViewClicked'");
    target.btnBankCardUpdate = Utils.castView(view, R.id.btn_bank_card_update, "field 'btnBankCardUpdate'", TextView.class);
    btnBankCardUpdateView = view;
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
    BankCardActivity target = this.target;
    // Throwing here instead of returning makes a double unbind visible rather than silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.title = null;
    target.tvBankCardName = null;
    target.etBankCardNum1 = null;
    target.etBankCardNum2 = null;
    target.btnBankCard = null;
    target.statusBar = null;
    target.ivBank = null;
    target.tvBank = null;
    target.llBankCard = null;
    target.btnBankCardUpdate = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity along
    // with the views.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    tvBankCardNameView.setOnClickListener(null);
    tvBankCardNameView = null;
    btnBankCardView.setOnClickListener(null);
    btnBankCardView = null;
    ivBankView.setOnClickListener(null);
    ivBankView = null;
    btnBankCardUpdateView.setOnClickListener(null);
    btnBankCardUpdateView = null;
  }
}
