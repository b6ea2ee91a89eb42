/*
 * Connects BankCardUpdateActivity's Butter Knife fields and its single onViewClicked handler to
 * the card-update layout. Four views (back icon, bank name, submit button, card photo) are both
 * assigned to fields and given debounced click listeners. The remaining views are simply looked up
 * and cast. unbind clears the target first so repeat calls throw, then nulls each field and
 * removes the four listeners through the saved view references.
 */
package com.ps.godana.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.godana.view.RoundAngleImageView;
import com.survive.rupiahkilat.R;

public class BankCardUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means bindings are gone.
   */
  private BankCardUpdateActivity target;

  /**
   * The four saved views are exactly those given listeners, so unbind can detach each one.
   */
  private View viewLeftIcon;

  private View viewBankCardName;

  private View viewBankCardButton;

  private View viewBankPic;

  @UiThread
  public BankCardUpdateActivity_ViewBinding(BankCardUpdateActivity target) {
    // Uses the decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardUpdateActivity_ViewBinding(final BankCardUpdateActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first so the same reference can carry both the cast
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    // The debounced listener stops a rapid second tap from reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are found and cast in one call, which throws if the id is
    // missing or the type differs.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_card_name, "field 'tvBankCardName' and method 'onViewClicked'");
    target.tvBankCardName = Utils.castView(view, R.id.tv_bank_card_name, "field 'tvBankCardName'", TextView.class);
    viewBankCardName = view;
    // Tapping the bank name opens the bank picker in the activity.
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
    viewBankCardButton = view;
    // The submit button's listener leads to commitBankCard, which applies its own double-click
    // guard as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bank_pic, "field 'ivBank' and method 'onViewClicked'");
    // The cast targets the app's RoundAngleImageView, so the layout view must be of that type.
    target.ivBank = Utils.castView(view, R.id.iv_bank_pic, "field 'ivBank'", RoundAngleImageView.class);
    viewBankPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.llBankCard = Utils.findRequiredViewAsType(source, R.id.ll_bank_card, "field 'llBankCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardUpdateActivity target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.title = null;
    target.tvBankCardName = null;
    target.etBankCardNum1 = null;
    target.etBankCardNum2 = null;
    target.btnBankCard = null;
    target.ivBank = null;
    target.tvBank = null;
    target.llBankCard = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewBankCardName.setOnClickListener(null);
    viewBankCardName = null;
    viewBankCardButton.setOnClickListener(null);
    viewBankCardButton = null;
    // The photo view's listener is the last of the four to be detached.
    viewBankPic.setOnClickListener(null);
    viewBankPic = null;
  }
}
