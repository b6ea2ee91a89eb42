/*
 * Shows the details of one order, identified by the number passed in the "orderNo" intent extra.
 * initData reads the number. initView loads two localized strings, then asks OrderDetailPresenter
 * for the detail, and the presenter gets the number back through getOrderNo. getOrderDetailSuccess
 * fills the amount, date, overdue, period and bank fields from the result. The other View
 * callbacks do nothing or return null or 0. The back icon closes the screen, and the agreement
 * link opens a web page in H5Activity.
 */
package com.ps.godana.activity.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ps.godana.activity.BaseActivity;
import com.ps.godana.activity.H5Activity;
import com.ps.godana.bean.Apii.Header;
import com.ps.godana.bean.OrderDetailBean;
import com.ps.godana.bean.PaymentBean;
import com.ps.godana.contract.my.OrderDetailContract;
import com.ps.godana.presenter.my.OrderDetailPresenter;
import com.ps.godana.util.ArithUtils;
import com.ps.godana.view.MySuperText;
import com.survive.rupiahkilat.R;

public class OrderDetailsActivity extends BaseActivity implements OrderDetailContract.View {

    @BindView(R.id.tv_order_detail_amount)
    TextView tvOrderDetailAmount;
    @BindView(R.id.tv_order_detail_repayment_acount)
    TextView tvOrderDetailRepaymentAcount;
    @BindView(R.id.tv_order_detail_overdue_day)
    TextView tvOrderDetailOverdueDay;
    @BindView(R.id.tv_order_detail_overdue_fee)
    TextView tvOrderDetailOverdueFee;
    @BindView(R.id.stv_order_detail_loan_amount)
    MySuperText stvOrderDetailLoanAmount;
    @BindView(R.id.stv_order_detail_cycle)
    MySuperText stvOrderDetailCycle;
    @BindView(R.id.stv_order_detail_account_amount)
    MySuperText stvOrderDetailAccountAmount;
    @BindView(R.id.stv_order_detail_bank)
    MySuperText stvOrderDetailBank;
    @BindView(R.id.stv_order_detail_charge)
    MySuperText stvOrderDetailCharge;
    @BindView(R.id.stv_order_detail_fee)
    MySuperText stvOrderDetailFee;
    @BindView(R.id.tv_order_detail_loan_agreement)
    TextView tvOrderDetailLoanAgreement;
    @BindView(R.id.tv_order_detail_repayment_time)
    TextView tvOrderDetailRepaymentTime;
    @BindView(R.id.stv_order_detail_date)
    MySuperText stvOrderDetailDate;
    @BindView(R.id.stv_order_detail_repay_money)
    MySuperText stvOrderDetailRepayMoney;
    @BindView(R.id.left_icon)
    ImageView leftIcon;

    private OrderDetailPresenter mPresenter;

    /**
     * The order number from the starting intent, returned to the presenter by getOrderNo.
     */
    private String orderNo;
    /**
     * Text placed before every formatted amount except the large amount at the top.
     */
    private String rp;
    /**
     * Text appended after day counts: the overdue days and the loan period.
     */
    private String day;

    public static void createActivity(Context context, String orderNo) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        // This key must match the one read back in initData.
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_details;
    }

    @Override
    protected final void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected final void initPresenter() {
        mPresenter = new OrderDetailPresenter(this, this);
    }

    @Override
    protected final void initView() {
        rp = getString(R.string.borrow_money);
        day = getString(R.string.borrow_day);
        // rp and day are set before the request, so they are ready when the success callback
        // builds labels.
        mPresenter.getOrderDetail();
    }

    @Override
    protected final boolean isUseEventBus() {
        return false;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    /**
     * Only the order number is supplied to the presenter from this screen. The pay type, coupon,
     * repayment amount and bank name come back as null or 0.
     */
    @Override
    public String getPayType() {
        return null;
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public int getCouponId() {
        return 0;
    }

    @Override
    public double getRepaymentAmount() {
        return 0;
    }

    @Override
    public String getBankName() {
        return null;
    }

    @Override
    public void submitError(String msg) {

    }

    @Override
    public void getOrderDetail1Success(OrderDetailBean data, Header header) {

    }

    @Override
    public void getOrderDetailSuccess(OrderDetailBean data, Header header) {
        // Each amount is cast to float and formatted by ArithUtils.formatTosepara. The top amount
        // is the refund amount without the rp prefix; the same value shows again with the prefix
        // in the repay-money row.
        tvOrderDetailAmount.setText(ArithUtils.formatTosepara((float) data.getRefundAmount()));
        // The first 10 characters of the last refund time are shown as the date in two places. A
        // string shorter than 10 characters makes substring throw.
        tvOrderDetailRepaymentTime.setText(data.getLastRefundTime().substring(0, 10));
        stvOrderDetailDate.setRightString(data.getLastRefundTime().substring(0, 10));
        tvOrderDetailRepaymentAcount.setText(rp + ArithUtils.formatTosepara((float) data.getLoanAmount()));
        // Day counts are followed by the day text. For example, 3 overdue days shows "3" followed
        // by day.
        tvOrderDetailOverdueDay.setText(data.getOverdueDays() + day);
        tvOrderDetailOverdueFee.setText(rp + ArithUtils.formatTosepara((float) data.getOverdueInterest()));
        stvOrderDetailLoanAmount.setRightString(rp + ArithUtils.formatTosepara((float) data.getLoanAmount()));
        stvOrderDetailCycle.setRightString(data.getProductPeriod() + day);
        stvOrderDetailAccountAmount.setRightString(rp + ArithUtils.formatTosepara((float) data.getLendingAmount()));
        // Shows the bank name with the account number in parentheses after it.
        stvOrderDetailBank.setRightString(data.getBankName() + "(" + data.getBankAccount() + ")");
        stvOrderDetailCharge.setRightString(rp + ArithUtils.formatTosepara((float) data.getFeeAmount()));
        stvOrderDetailFee.setRightString(rp + ArithUtils.formatTosepara((float) data.getCurrentInterest()));
        stvOrderDetailRepayMoney.setRightString(rp + ArithUtils.formatTosepara((float) data.getRefundAmount()));
    }


    @Override
    public void getPaymentCodeSuccess(PaymentBean data, Header header) {

    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void noData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    @OnClick({R.id.left_icon, R.id.tv_order_detail_loan_agreement})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so it switches on the clicked view's id. The
        // agreement link opens H5Activity with a fixed page address and the localized agreement
        // title.
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_order_detail_loan_agreement:
                H5Activity.createActivity(this, "http://lender.example/contract.html", getString(R.string.load_agreement));
                break;
        }
    }
}
