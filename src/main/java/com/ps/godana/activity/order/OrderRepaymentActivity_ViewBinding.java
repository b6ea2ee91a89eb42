/*
 * Looks up the views of an OrderRepaymentActivity by resource id, stores them in the activity's
 * fields, and routes clicks on five of them to the activity's single onViewClicked method through
 * Butter Knife. Binding must happen after the activity's content view is set, because every lookup
 * is required and throws if an id is missing or the view has an unexpected type. unbind reverses
 * the work: it clears the activity's fields, detaches the five click listeners and drops its own
 * references. It may be called only once.
 */
package com.ps.godana.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.godana.view.MySuperText;
import com.survive.rupiahkilat.R;

public class OrderRepaymentActivity_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can reach the activity later; unbind sets it to null, and that null
     * marks the bindings as cleared.
     */
    private OrderRepaymentActivity target;

    /**
     * These raw views are held separately from the activity's fields so that unbind can still
     * detach their listeners after those fields have been nulled.
     */
    private View btnOrderRepaymentView;
    private View leftIconView;
    private View tvOrderRepaymentStepView;
    private View btnConfirRepaymentView;
    private View btnChangeRepaymentView;

    @UiThread
    public OrderRepaymentActivity_ViewBinding(OrderRepaymentActivity target) {
        // Searches the whole window hierarchy through the decor view, so setContentView must
        // already have run or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderRepaymentActivity_ViewBinding(final OrderRepaymentActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once, then cast for the field and given a
        // listener, so both refer to the same instance.
        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // cannot be cast, and the quoted description goes into that message.
        target.tvOrderRepaymentMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_repayment_money, "field 'tvOrderRepaymentMoney'", TextView.class);
        target.tvOrderRepaymentLastDate = Utils.findRequiredViewAsType(source, R.id.tv_order_repayment_last_date, "field 'tvOrderRepaymentLastDate'", TextView.class);
        target.tvOrderRepaymentAcount = Utils.findRequiredViewAsType(source, R.id.tv_order_repayment_acount, "field 'tvOrderRepaymentAcount'", TextView.class);
        target.tvOrderRepaymentOverdueDays = Utils.findRequiredViewAsType(source, R.id.tv_order_repayment_overdue_days, "field 'tvOrderRepaymentOverdueDays'", TextView.class);
        target.tvOrderRepaymentOverdueCost = Utils.findRequiredViewAsType(source, R.id.tv_order_repayment_overdue_cost, "field 'tvOrderRepaymentOverdueCost'", TextView.class);
        target.stvOrderRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.stv_order_repayment_amount, "field 'stvOrderRepaymentAmount'", MySuperText.class);
        target.stvOrderRepaymentCycle = Utils.findRequiredViewAsType(source, R.id.stv_order_repayment_cycle, "field 'stvOrderRepaymentCycle'", MySuperText.class);
        target.stvOrderRepaymentAccountAmount = Utils.findRequiredViewAsType(source, R.id.stv_order_repayment_account_amount, "field 'stvOrderRepaymentAccountAmount'", MySuperText.class);
        target.stvOrderRepaymentBank = Utils.findRequiredViewAsType(source, R.id.stv_order_repayment_bank, "field 'stvOrderRepaymentBank'", MySuperText.class);
        target.stvOrderRepaymentServiceRate = Utils.findRequiredViewAsType(source, R.id.stv_order_repayment_service_rate, "field 'stvOrderRepaymentServiceRate'", MySuperText.class);
        target.stvOrderRepaymentServiceFee = Utils.findRequiredViewAsType(source, R.id.stv_order_repayment_service_fee, "field 'stvOrderRepaymentServiceFee'", MySuperText.class);
        target.stvOrderRepaymentDayRate = Utils.findRequiredViewAsType(source, R.id.stv_order_repayment_day_rate, "field 'stvOrderRepaymentDayRate'", MySuperText.class);
        target.stvOrderRepaymentInterestsFee = Utils.findRequiredViewAsType(source, R.id.stv_order_repayment_interests_fee, "field 'stvOrderRepaymentInterestsFee'", MySuperText.class);
        target.stvOrderRepaymentCanTime = Utils.findRequiredViewAsType(source, R.id.stv_order_repayment_can_time, "field 'stvOrderRepaymentCanTime'", MySuperText.class);
        target.llOrderRepayment = Utils.findRequiredViewAsType(source, R.id.ll_order_repayment, "field 'llOrderRepayment'", LinearLayout.class);
        // The description names both the field and the click method, so a missing id reports both
        // bindings at once.
        view = Utils.findRequiredView(source, R.id.btn_order_repayment, "field 'btnOrderRepayment' and method 'onViewClicked'");
        target.btnOrderRepayment = Utils.castView(view, R.id.btn_order_repayment, "field 'btnOrderRepayment'", TextView.class);
        btnOrderRepaymentView = view;
        // Butter Knife's debouncing listener ignores clicks that arrive before the main thread
        // re-enables it, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same method; the activity tells them apart by the id
                // of the view passed in.
                target.onViewClicked(v);
            }
        });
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
        target.tvOrderRepaymentCode = Utils.findRequiredViewAsType(source, R.id.tv_order_repayment_code, "field 'tvOrderRepaymentCode'", TextView.class);
        target.tvOrderRepaymentOverTime = Utils.findRequiredViewAsType(source, R.id.tv_order_repayment_over_time, "field 'tvOrderRepaymentOverTime'", TextView.class);
        target.tvOrderPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_method, "field 'tvOrderPayMethod'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_order_repayment_step, "field 'tvOrderRepaymentStep' and method 'onViewClicked'");
        target.tvOrderRepaymentStep = Utils.castView(view, R.id.tv_order_repayment_step, "field 'tvOrderRepaymentStep'", TextView.class);
        tvOrderRepaymentStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llRepaymentCode = Utils.findRequiredViewAsType(source, R.id.ll_repayment_code, "field 'llRepaymentCode'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_confir_repayment, "field 'btnConfirRepayment' and method 'onViewClicked'");
        target.btnConfirRepayment = Utils.castView(view, R.id.btn_confir_repayment, "field 'btnConfirRepayment'", TextView.class);
        btnConfirRepaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change_repayment, "field 'btnChangeRepayment' and method 'onViewClicked'");
        target.btnChangeRepayment = Utils.castView(view, R.id.btn_change_repayment, "field 'btnChangeRepayment'", TextView.class);
        btnChangeRepaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
        target.tvOrderDetailCoupon = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_coupon, "field 'tvOrderDetailCoupon'", TextView.class);
    }

    /**
     * Callers overriding this must call super so the fields and listeners below are still
     * released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the activity's fields be cleared after this.target has already been
        // set to null.
        OrderRepaymentActivity target = this.target;
        // A second unbind lands here, because the first one left target null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulling each field stops the activity from touching these views after unbind, and
            // releases them along with their layout.
            target.tvOrderRepaymentMoney = null;
            target.tvOrderRepaymentLastDate = null;
            target.tvOrderRepaymentAcount = null;
            target.tvOrderRepaymentOverdueDays = null;
            target.tvOrderRepaymentOverdueCost = null;
            target.stvOrderRepaymentAmount = null;
            target.stvOrderRepaymentCycle = null;
            target.stvOrderRepaymentAccountAmount = null;
            target.stvOrderRepaymentBank = null;
            target.stvOrderRepaymentServiceRate = null;
            target.stvOrderRepaymentServiceFee = null;
            target.stvOrderRepaymentDayRate = null;
            target.stvOrderRepaymentInterestsFee = null;
            target.stvOrderRepaymentCanTime = null;
            target.llOrderRepayment = null;
            target.btnOrderRepayment = null;
            target.leftIcon = null;
            target.title = null;
            target.statusBar = null;
            target.tvOrderRepaymentCode = null;
            target.tvOrderRepaymentOverTime = null;
            target.tvOrderPayMethod = null;
            target.tvOrderRepaymentStep = null;
            target.llRepaymentCode = null;
            target.btnConfirRepayment = null;
            target.btnChangeRepayment = null;
            target.ll1 = null;
            target.line = null;
            target.tvOrderDetailCoupon = null;
            // Listeners are removed through the stored views, since the matching activity fields
            // were nulled above. Removing them also drops the anonymous listeners, which hold a
            // reference to the activity.
            this.btnOrderRepaymentView.setOnClickListener(null);
            this.btnOrderRepaymentView = null;
            this.leftIconView.setOnClickListener(null);
            this.leftIconView = null;
            this.tvOrderRepaymentStepView.setOnClickListener(null);
            this.tvOrderRepaymentStepView = null;
            this.btnConfirRepaymentView.setOnClickListener(null);
            this.btnConfirRepaymentView = null;
            this.btnChangeRepaymentView.setOnClickListener(null);
            this.btnChangeRepaymentView = null;
        }
    }
}
