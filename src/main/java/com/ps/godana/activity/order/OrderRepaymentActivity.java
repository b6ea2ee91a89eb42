/*
 * Shows one order's repayment details and gets a payment code for it. The order number comes from
 * the intent. onResume asks the presenter for the details each time, and getOrderDetail1Success
 * fills the views and keeps the bean. The change button opens RepayMethodActivity for a result,
 * and its extras set payType, bankName and couponId. The confirm button then asks the presenter
 * for a code, and getPaymentCodeSuccess shows that code with its expiry. The presenter is detached
 * in onDestroy.
 */
package com.ps.godana.activity.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ps.godana.activity.BaseActivity;
import com.ps.godana.bean.Apii.Header;
import com.ps.godana.bean.OrderBean;
import com.ps.godana.bean.OrderDetailBean;
import com.ps.godana.bean.PaymentBean;
import com.ps.godana.contract.my.OrderDetailContract;
import com.ps.godana.presenter.my.OrderDetailPresenter;
import com.ps.godana.util.ArithUtils;
import com.ps.godana.util.StringUtils;
import com.ps.godana.util.T;
import com.ps.godana.view.MySuperText;
import com.survive.rupiahkilat.R;

import java.text.DecimalFormat;

/**
 * Repaying a lent order: what is due and by when, the loan's amounts, then a repayment method
 * (and coupon) from RepayMethodActivity, for which the server gives a payment code.
 */
public class OrderRepaymentActivity extends BaseActivity implements OrderDetailContract.View {

    /**
     * Request code for RepayMethodActivity. onActivityResult accepts only results that carry this
     * code together with RESULT_OK.
     */
    private static final int REQUEST_METHOD = 1;

    @BindView(R.id.tv_order_repayment_money)
    TextView tvOrderRepaymentMoney;
    @BindView(R.id.tv_order_repayment_last_date)
    TextView tvOrderRepaymentLastDate;
    @BindView(R.id.tv_order_repayment_acount)
    TextView tvOrderRepaymentAcount;
    @BindView(R.id.tv_order_repayment_overdue_days)
    TextView tvOrderRepaymentOverdueDays;
    @BindView(R.id.tv_order_repayment_overdue_cost)
    TextView tvOrderRepaymentOverdueCost;
    @BindView(R.id.stv_order_repayment_amount)
    MySuperText stvOrderRepaymentAmount;
    @BindView(R.id.stv_order_repayment_cycle)
    MySuperText stvOrderRepaymentCycle;
    @BindView(R.id.stv_order_repayment_account_amount)
    MySuperText stvOrderRepaymentAccountAmount;
    @BindView(R.id.stv_order_repayment_bank)
    MySuperText stvOrderRepaymentBank;
    @BindView(R.id.stv_order_repayment_service_rate)
    MySuperText stvOrderRepaymentServiceRate;
    @BindView(R.id.stv_order_repayment_service_fee)
    MySuperText stvOrderRepaymentServiceFee;
    @BindView(R.id.stv_order_repayment_day_rate)
    MySuperText stvOrderRepaymentDayRate;
    @BindView(R.id.stv_order_repayment_interests_fee)
    MySuperText stvOrderRepaymentInterestsFee;
    @BindView(R.id.stv_order_repayment_can_time)
    MySuperText stvOrderRepaymentCanTime;
    @BindView(R.id.ll_order_repayment)
    LinearLayout llOrderRepayment;
    @BindView(R.id.btn_order_repayment)
    TextView btnOrderRepayment;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.status_bar)
    RelativeLayout statusBar;
    @BindView(R.id.tv_order_repayment_code)
    TextView tvOrderRepaymentCode;
    @BindView(R.id.tv_order_repayment_over_time)
    TextView tvOrderRepaymentOverTime;
    @BindView(R.id.tv_order_pay_method)
    TextView tvOrderPayMethod;
    @BindView(R.id.tv_order_repayment_step)
    TextView tvOrderRepaymentStep;
    @BindView(R.id.ll_repayment_code)
    LinearLayout llRepaymentCode;
    @BindView(R.id.btn_confir_repayment)
    TextView btnConfirRepayment;
    @BindView(R.id.btn_change_repayment)
    TextView btnChangeRepayment;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.tv_order_detail_coupon)
    TextView tvOrderDetailCoupon;

    private OrderDetailPresenter mPresenter;
    private String orderNo;
    /**
     * The last loaded details. It is null until the first load, and getRepaymentAmount and the
     * change button fall back to 0 until then.
     */
    private OrderDetailBean detail;
    /**
     * Unset until a method comes back from RepayMethodActivity. The confirm button refuses to
     * request a code before that.
     */
    private String payType;
    private String bankName;
    /**
     * -1 means no coupon. The returned extra also defaults to -1, and only values above 0 show the
     * chosen label.
     */
    private int couponId = -1;

    public static void createActivity(Context context, String orderNo) {
        Intent intent = new Intent(context, OrderRepaymentActivity.class);
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_repayment;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    protected final void initPresenter() {
        mPresenter = new OrderDetailPresenter(this, this);
    }

    @Override
    protected final void readIntentExtras() {
        // getOrderNo hands this number to the presenter for both the details and the code
        // requests.
        orderNo = getIntent().getStringExtra("orderNo");
    }

    /** Reloads on every return, so a paid code shows the order repaid. */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the screen first opens, so this is the first load as well.
        mPresenter.getOrderDetail1();
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public String getPayType() {
        return payType;
    }

    @Override
    public String getBankName() {
        return bankName;
    }

    @Override
    public int getCouponId() {
        return couponId;
    }

    @Override
    public double getRepaymentAmount() {
        // Returns 0 before the details have loaded.
        return detail == null ? 0 : detail.getRefundAmount();
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailBean data, Header header) {
    }

    @Override
    public void getOrderDetail1Success(OrderDetailBean data, Header header) {
        // Kept for getRepaymentAmount and for the status passed to RepayMethodActivity.
        detail = data;
        String rp = getString(R.string.borrow_money);
        String day = " " + getString(R.string.borrow_day);
        // The "%" pattern multiplies by 100 and keeps up to two decimals, so 0.0125 shows "1.25%"
        // and 0.1 shows "10%".
        DecimalFormat percent = new DecimalFormat("0.##%");
        // The status indexes the order_status array, so it must lie within the array's bounds.
        title.setText(getResources().getStringArray(R.array.order_status)[data.getStatus()]);
        tvOrderRepaymentMoney.setText(rp + ArithUtils.formatTosepara(data.getRefundAmount()));
        // Keeps the first ten characters. A string shorter than ten throws
        // StringIndexOutOfBoundsException.
        tvOrderRepaymentLastDate.setText(data.getLastRefundTime().substring(0, 10));
        tvOrderRepaymentAcount.setText(rp + ArithUtils.formatTosepara(data.getLoanAmount()));
        tvOrderRepaymentOverdueDays.setText(data.getOverdueDays() + day);
        tvOrderRepaymentOverdueCost.setText(rp + ArithUtils.formatTosepara(data.getOverdueInterest()));
        stvOrderRepaymentAmount.setRightString(rp + ArithUtils.formatTosepara(data.getLoanAmount()));
        stvOrderRepaymentCycle.setRightString(data.getProductPeriod() + day);
        stvOrderRepaymentAccountAmount.setRightString(rp + ArithUtils.formatTosepara(data.getLendingAmount()));
        stvOrderRepaymentBank.setRightString(data.getBankName() + "(" + data.getBankAccount() + ")");
        stvOrderRepaymentServiceRate.setRightString(percent.format(data.getServiceRate()));
        stvOrderRepaymentServiceFee.setRightString(rp + ArithUtils.formatTosepara(data.getFeeAmount()));
        stvOrderRepaymentDayRate.setRightString(percent.format(data.getDayRate()));
        stvOrderRepaymentInterestsFee.setRightString(rp + ArithUtils.formatTosepara(data.getCurrentInterest()));
        stvOrderRepaymentCanTime.setRightString(data.getLendingTime());
        // For a repaid order, this hides the method row, the divider, the confirm button and the
        // code block. For any other status they keep their current visibility.
        if (data.getStatus() == OrderBean.REPAID) {
            ll1.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            btnConfirRepayment.setVisibility(View.GONE);
            llRepaymentCode.setVisibility(View.GONE);
        }
    }

    @Override
    public void getPaymentCodeSuccess(PaymentBean data, Header header) {
        // The due amount shown above is replaced by the amount from the payment response.
        tvOrderRepaymentMoney.setText(getString(R.string.borrow_money) + ArithUtils.formatTosepara(data.getAmount()));
        tvOrderRepaymentCode.setText(data.getPaymentCode());
        tvOrderRepaymentOverTime.setText(data.getExpireTime());
        llRepaymentCode.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_METHOD && resultCode == Activity.RESULT_OK) {
            payType = data.getStringExtra("payType");
            bankName = data.getStringExtra("bankName");
            couponId = data.getIntExtra("couponId", -1);
            tvOrderPayMethod.setText(data.getStringExtra("payTypeName"));
            // Both 0 and -1 show the no-coupon label.
            tvOrderDetailCoupon.setText(couponId > 0 ? R.string.repay_coupon_chosen : R.string.repay_coupon_none);
            // A code belongs to one channel: a new choice needs a new code.
            llRepaymentCode.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_order_repayment, R.id.left_icon, R.id.tv_order_repayment_step, R.id.btn_confir_repayment, R.id.btn_change_repayment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.btn_order_repayment:
                // Shows or hides the loan's details.
                llOrderRepayment.setVisibility(llOrderRepayment.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_change_repayment:
                // Passes the order's status, or 0 if the details have not loaded yet.
                RepayMethodActivity.createActivity(this, REQUEST_METHOD, detail == null ? 0 : detail.getStatus());
                break;
            case R.id.btn_confir_repayment:
                // No code is requested until a repayment method has been picked.
                if (StringUtils.isEmpty(payType)) {
                    T.showShort(getString(R.string.order_repayment_method));
                } else {
                    // The presenter gets the request's values through this activity's contract
                    // getters.
                    mPresenter.getPaymentCode();
                }
                break;
            case R.id.tv_order_repayment_step:
                startActivity(new Intent(this, RepayStepActivity.class));
                break;
        }
    }

    @Override
    public void submitError(String msg) {
    }

    @Override
    public void noData() {
    }

    @Override
    public void getError(Throwable throwable) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against a destroy that happens before initPresenter ran.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }
}
