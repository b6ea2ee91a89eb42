/*
 * Connects the fifteen annotated view fields of OrderDetailsActivity to views in its layout, and
 * attaches click listeners to the agreement link and the back icon. Both listeners call
 * onViewClicked(View) with the clicked view, and that method tells them apart by id. unbind clears
 * every field and both listeners, and it can run only once. The two clickable views are kept in
 * fields because unbind must reach them again to detach their listeners.
 */
package com.ps.godana.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.godana.view.MySuperText;
import com.survive.rupiahkilat.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * cleared.
     */
    private OrderDetailsActivity target;
    private View view2131296597;
    private View view2131296965;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // Searches the window's decor view, so every bound id must be in the activity's current
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when its id is absent or its view has the wrong type. The message
        // names the quoted field, so one missing view stops the whole binding.
        target.tvOrderDetailAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_amount, "field 'tvOrderDetailAmount'", TextView.class);
        target.tvOrderDetailRepaymentAcount = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_repayment_acount, "field 'tvOrderDetailRepaymentAcount'", TextView.class);
        target.tvOrderDetailOverdueDay = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_overdue_day, "field 'tvOrderDetailOverdueDay'", TextView.class);
        target.tvOrderDetailOverdueFee = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_overdue_fee, "field 'tvOrderDetailOverdueFee'", TextView.class);
        target.stvOrderDetailLoanAmount = Utils.findRequiredViewAsType(source, R.id.stv_order_detail_loan_amount, "field 'stvOrderDetailLoanAmount'", MySuperText.class);
        target.stvOrderDetailCycle = Utils.findRequiredViewAsType(source, R.id.stv_order_detail_cycle, "field 'stvOrderDetailCycle'", MySuperText.class);
        target.stvOrderDetailAccountAmount = Utils.findRequiredViewAsType(source, R.id.stv_order_detail_account_amount, "field 'stvOrderDetailAccountAmount'", MySuperText.class);
        target.stvOrderDetailBank = Utils.findRequiredViewAsType(source, R.id.stv_order_detail_bank, "field 'stvOrderDetailBank'", MySuperText.class);
        target.stvOrderDetailCharge = Utils.findRequiredViewAsType(source, R.id.stv_order_detail_charge, "field 'stvOrderDetailCharge'", MySuperText.class);
        target.stvOrderDetailFee = Utils.findRequiredViewAsType(source, R.id.stv_order_detail_fee, "field 'stvOrderDetailFee'", MySuperText.class);

        // Found as a plain View first, so the same instance can be cast into the field and also
        // given a click listener.
        view = Utils.findRequiredView(source, R.id.tv_order_detail_loan_agreement, "field 'tvOrderDetailLoanAgreement' and method 'onViewClicked'");
        target.tvOrderDetailLoanAgreement = Utils.castView(view, R.id.tv_order_detail_loan_agreement, "field 'tvOrderDetailLoanAgreement'", TextView.class);
        this.view2131296965 = view;
        // The debouncing listener collapses rapid repeated taps. It passes the clicked view on, so
        // onViewClicked can tell the agreement link from the back icon by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvOrderDetailRepaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_repayment_time, "field 'tvOrderDetailRepaymentTime'", TextView.class);
        target.stvOrderDetailDate = Utils.findRequiredViewAsType(source, R.id.stv_order_detail_date, "field 'stvOrderDetailDate'", MySuperText.class);
        target.stvOrderDetailRepayMoney = Utils.findRequiredViewAsType(source, R.id.stv_order_detail_repay_money, "field 'stvOrderDetailRepayMoney'", MySuperText.class);

        // The back icon goes through the same handler as the agreement link; the id switch in
        // onViewClicked sends it to finish.
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        this.view2131296597 = view;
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
        OrderDetailsActivity target = this.target;

        // A second unbind fails here instead of clearing fields of an activity that was already
        // released.
        if ( target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later call hits the check above.
        this.target = null;

        // Nulling every bound field drops the activity's references to its views.
        target.tvOrderDetailAmount = null;
        target.tvOrderDetailRepaymentAcount = null;
        target.tvOrderDetailOverdueDay = null;
        target.tvOrderDetailOverdueFee = null;
        target.stvOrderDetailLoanAmount = null;
        target.stvOrderDetailCycle = null;
        target.stvOrderDetailAccountAmount = null;
        target.stvOrderDetailBank = null;
        target.stvOrderDetailCharge = null;
        target.stvOrderDetailFee = null;
        target.tvOrderDetailLoanAgreement = null;
        target.tvOrderDetailRepaymentTime = null;
        target.stvOrderDetailDate = null;
        target.stvOrderDetailRepayMoney = null;
        target.leftIcon = null;

        // Listeners are removed and the stored views dropped, so neither view keeps the activity
        // reachable through this binding.
        this.view2131296965.setOnClickListener(null);
        this.view2131296965 = null;
        this.view2131296597.setOnClickListener(null);
        this.view2131296597 = null;
    }
}
