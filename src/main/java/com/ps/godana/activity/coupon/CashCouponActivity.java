/*
 * Shows the user's cash balance and its entries, and lets them start a withdraw. initView wires
 * the clicks and asks the presenter for the data. The presenter answers through
 * getCashCouponSuccess, which fills the total, shows or hides the withdraw button and rebuilds the
 * list. A successful withdraw asks for the data again, so the balance and entries show the new
 * state. The presenter is detached in onDestroy.
 */
package com.ps.godana.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ps.godana.activity.BaseActivity;
import com.ps.godana.bean.CashCouponBean;
import com.ps.godana.contract.coupon.CashCouponContract;
import com.ps.godana.presenter.coupon.CashCouponPresenter;
import com.ps.godana.util.ArithUtils;
import com.ps.godana.util.T;
import com.survive.rupiahkilat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The cash the user holds and its entries; withdraw shows only when the server allows it, and
 * the progress row opens the withdraw list.
 */
public class CashCouponActivity extends BaseActivity implements CashCouponContract.View, View.OnClickListener {

    private TextView tvCashAmount;
    private TextView btnWithdraw;
    private ListView lvCash;
    /**
     * Set in initPresenter and used by initView and the click handler, so it must exist before the
     * views are wired.
     */
    private CashCouponPresenter mPresenter;

    public static void createActivity(Context context) {
        context.startActivity(new Intent(context, CashCouponActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_cash_coupon;
    }

    @Override
    public boolean isUseButterKnife() {
        return false;
    }

    @Override
    protected final void initPresenter() {
        mPresenter = new CashCouponPresenter(this, this);
    }

    @Override
    protected final void initView() {
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.my_cash));
        tvCashAmount = findViewById(R.id.tv_cash_amount);
        btnWithdraw = findViewById(R.id.btn_cash_withdraw);
        lvCash = findViewById(R.id.lv_cash);
        findViewById(R.id.left_icon).setOnClickListener(this);
        findViewById(R.id.tv_withdraw_progress).setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);
        // The load starts last, after every view that getCashCouponSuccess writes to has been
        // looked up.
        mPresenter.getCashCoupon();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.btn_cash_withdraw:
                mPresenter.withdraw();
                break;
            case R.id.tv_withdraw_progress:
                WithdrawProgressActivity.createActivity(this);
                break;
        }
    }

    @Override
    public void getCashCouponSuccess(CashCouponBean bean) {
        // The total is the currency prefix followed by the amount that formatTosepara returns.
        tvCashAmount.setText(getString(R.string.borrow_money) + ArithUtils.formatTosepara(bean.getTotalAmount()));
        btnWithdraw.setVisibility(bean.isCanWithdraw() ? View.VISIBLE : View.GONE);
        // Each entry reads "title  +Rp 50.000  date"; a withdraw is a minus.
        List<String> entries = new ArrayList<>();
        for (CashCouponBean.Entry entry : bean.getList()) {
            // Math.abs keeps the sign out of the formatted number, so -50000 becomes "-" plus the
            // prefix plus the formatted 50000, not a doubled minus. An amount of 0 counts as "+".
            entries.add(entry.getTitle() + "  " + (entry.getAmount() < 0 ? "-" : "+") + getString(R.string.borrow_money)
                    + ArithUtils.formatTosepara(Math.abs(entry.getAmount())) + "  " + entry.getTime());
        }
        // Each load builds a new adapter, so the old entries are replaced rather than appended to.
        lvCash.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, entries));
    }

    @Override
    public void withdrawSuccess(int isSuccess) {
        T.showShort(getString(R.string.submit_success));
        // Reloads so the balance, the button's visibility and the entries match the server after
        // the withdraw.
        mPresenter.getCashCoupon();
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
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where the activity is destroyed before initPresenter set the field.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }
}
