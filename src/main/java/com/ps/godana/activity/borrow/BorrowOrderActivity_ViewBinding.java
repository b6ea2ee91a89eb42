/*
 * Wires BorrowOrderActivity's fields to the views in its layout and routes clicks on five of them
 * to the activity's onViewClicked. The constructor looks up each view by id, casts it to the
 * field's type and stores it on the activity; the five clickable views are also kept here so their
 * listeners can be removed later. unbind reverses this once: it clears every field on the
 * activity, detaches the listeners and drops its own references, and a second call throws. Because
 * the lookups are required, a missing or wrongly typed view stops binding with an exception naming
 * the field.
 */
package com.ps.godana.activity.borrow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.godana.view.MySuperText;
import com.survive.rupiahkilat.R;

public class BorrowOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set in the constructor and cleared in unbind, which uses null here to
   * detect a repeated unbind.
   */
  private BorrowOrderActivity target;

  /**
   * The five clickable views are held here, apart from the activity's fields, so unbind can still
   * reach them to remove their listeners after those fields are nulled.
   */
  private View viewLeftIcon;

  private View viewLlBorrowOrderAcount;

  private View viewLlBorrowOrderCycle;

  private View viewTvBorrowOrderLoanAgreement;

  private View viewBtnBorrowOrder;

  /**
   * Binds against the window's decor view, so every id is searched across the activity's whole
   * view tree.
   */
  @UiThread
  public BorrowOrderActivity_ViewBinding(BorrowOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view must exist under source; a missing id or wrong type fails here with a message that
   * names the field and, for clickable views, onViewClicked.
   */
  @UiThread
  public BorrowOrderActivity_ViewBinding(final BorrowOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are separate steps for clickable views because the raw view is
    // needed both for the field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    // DebouncingOnClickListener passes only one click through in a short window, so a fast double
    // tap does not run onViewClicked twice; the activity tells the five sources apart from the
    // View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks are found and cast in one call and are not kept here, since unbind
    // only needs to null their fields.
    target.tvBorrowOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_borrow_order_amount, "field 'tvBorrowOrderAmount'", TextView.class);
    target.tvBorrowOrderCycle = Utils.findRequiredViewAsType(source, R.id.tv_borrow_order_cycle, "field 'tvBorrowOrderCycle'", TextView.class);
    target.tvBorrowOrderDayRate = Utils.findRequiredViewAsType(source, R.id.tv_borrow_order_day_rate, "field 'tvBorrowOrderDayRate'", TextView.class);
    target.tvBorrowOrderServiceRate = Utils.findRequiredViewAsType(source, R.id.tv_borrow_order_service_rate, "field 'tvBorrowOrderServiceRate'", TextView.class);
    target.tvBorrowOrderAccountAmount = Utils.findRequiredViewAsType(source, R.id.tv_borrow_order_account_amount, "field 'tvBorrowOrderAccountAmount'", TextView.class);
    target.stvBorrowOrderLoanAmount = Utils.findRequiredViewAsType(source, R.id.stv_borrow_order_loan_amount, "field 'stvBorrowOrderLoanAmount'", MySuperText.class);
    target.stvBorrowOrderCycle = Utils.findRequiredViewAsType(source, R.id.stv_borrow_order_cycle, "field 'stvBorrowOrderCycle'", MySuperText.class);
    target.stvBorrowOrderAccountAmount = Utils.findRequiredViewAsType(source, R.id.stv_borrow_order_account_amount, "field 'stvBorrowOrderAccountAmount'", MySuperText.class);
    target.stvBorrowOrderBank = Utils.findRequiredViewAsType(source, R.id.stv_borrow_order_bank, "field 'stvBorrowOrderBank'", MySuperText.class);
    target.stvBorrowOrderServiceRate = Utils.findRequiredViewAsType(source, R.id.stv_borrow_order_service_rate, "field 'stvBorrowOrderServiceRate'", MySuperText.class);
    target.stvBorrowOrderCharge = Utils.findRequiredViewAsType(source, R.id.stv_borrow_order_charge, "field 'stvBorrowOrderCharge'", MySuperText.class);
    target.stvBorrowOrderDayRate = Utils.findRequiredViewAsType(source, R.id.stv_borrow_order_day_rate, "field 'stvBorrowOrderDayRate'", MySuperText.class);
    target.stvBorrowOrderFee = Utils.findRequiredViewAsType(source, R.id.stv_borrow_order_fee, "field 'stvBorrowOrderFee'", MySuperText.class);
    target.cbBorrowAgreement = Utils.findRequiredViewAsType(source, R.id.cb_borrow_agreement, "field 'cbBorrowAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_borrow_order_acount, "field 'llBorrowOrderAcount' and method 'onViewClicked'");
    target.llBorrowOrderAcount = Utils.castView(view, R.id.ll_borrow_order_acount, "field 'llBorrowOrderAcount'", LinearLayout.class);
    viewLlBorrowOrderAcount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_borrow_order_cycle, "field 'llBorrowOrderCycle' and method 'onViewClicked'");
    target.llBorrowOrderCycle = Utils.castView(view, R.id.ll_borrow_order_cycle, "field 'llBorrowOrderCycle'", LinearLayout.class);
    viewLlBorrowOrderCycle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_borrow_order_loan_agreement, "field 'tvBorrowOrderLoanAgreement' and method 'onViewClicked'");
    target.tvBorrowOrderLoanAgreement = Utils.castView(view, R.id.tv_borrow_order_loan_agreement, "field 'tvBorrowOrderLoanAgreement'", TextView.class);
    viewTvBorrowOrderLoanAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_borrow_order, "field 'btnBorrowOrder' and method 'onViewClicked'");
    // The order button is bound as a TextView, so the activity sees only TextView methods on it
    // whatever widget the layout uses.
    target.btnBorrowOrder = Utils.castView(view, R.id.btn_borrow_order, "field 'btnBorrowOrder'", TextView.class);
    viewBtnBorrowOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stvBorrowOrderOverdueServiceFee = Utils.findRequiredViewAsType(source, R.id.stv_borrow_order_overdueServiceFee, "field 'stvBorrowOrderOverdueServiceFee'", MySuperText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this one, as the annotation requires, so the
   * activity fields and listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    BorrowOrderActivity target = this.target;
    // A second unbind throws rather than failing later on the nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binding as spent before the fields are nulled.
    this.target = null;

    target.leftIcon = null;
    target.tvBorrowOrderAmount = null;
    target.tvBorrowOrderCycle = null;
    target.tvBorrowOrderDayRate = null;
    target.tvBorrowOrderServiceRate = null;
    target.tvBorrowOrderAccountAmount = null;
    target.stvBorrowOrderLoanAmount = null;
    target.stvBorrowOrderCycle = null;
    target.stvBorrowOrderAccountAmount = null;
    target.stvBorrowOrderBank = null;
    target.stvBorrowOrderServiceRate = null;
    target.stvBorrowOrderCharge = null;
    target.stvBorrowOrderDayRate = null;
    target.stvBorrowOrderFee = null;
    target.cbBorrowAgreement = null;
    target.llBorrowOrderAcount = null;
    target.llBorrowOrderCycle = null;
    target.tvBorrowOrderLoanAgreement = null;
    target.btnBorrowOrder = null;
    target.stvBorrowOrderOverdueServiceFee = null;
    target.title = null;

    // Listeners are detached so the views no longer hold the anonymous listeners, which keep a
    // reference to the activity.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewLlBorrowOrderAcount.setOnClickListener(null);
    viewLlBorrowOrderAcount = null;
    viewLlBorrowOrderCycle.setOnClickListener(null);
    viewLlBorrowOrderCycle = null;
    viewTvBorrowOrderLoanAgreement.setOnClickListener(null);
    viewTvBorrowOrderLoanAgreement = null;
    viewBtnBorrowOrder.setOnClickListener(null);
    viewBtnBorrowOrder = null;
  }
}
