/*
 * Lists the user's coupons. initView sets the title and back button, links the list to its empty
 * view, then asks the presenter for the coupons. getType answers the contract with 0.
 * getCouponSuccess hands the received list to a CouponAdapter. The presenter is detached in
 * onDestroy.
 */
package com.ps.godana.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ps.godana.activity.BaseActivity;
import com.ps.godana.adapter.CouponAdapter;
import com.ps.godana.bean.CouponBean;
import com.ps.godana.contract.coupon.CouponContract;
import com.ps.godana.presenter.coupon.CouponPresenter;
import com.survive.rupiahkilat.R;

import java.util.List;

/**
 * The user's coupons with their states, or the empty view.
 */
public class CouponActivity extends BaseActivity implements CouponContract.View {

    private ListView lvCoupon;
    private CouponPresenter mPresenter;

    public static void createActivity(Context context) {
        context.startActivity(new Intent(context, CouponActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    public boolean isUseButterKnife() {
        return false;
    }

    @Override
    protected final void initPresenter() {
        mPresenter = new CouponPresenter(this, this);
    }

    @Override
    protected final void initView() {
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.my_coupon));
        findViewById(R.id.left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lvCoupon = findViewById(R.id.lv_coupon);
        // The empty view is linked before any adapter exists. ListView then shows ll_empty while
        // nothing is loaded and whenever the adapter it receives has no items.
        lvCoupon.setEmptyView(findViewById(R.id.ll_empty));
        mPresenter.getCoupon();
    }

    /** All the coupons, whatever their state. */
    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void getCouponSuccess(List<CouponBean> couponBeans) {
        // Each successful load replaces the adapter, passing this activity as the adapter's
        // context.
        lvCoupon.setAdapter(new CouponAdapter(couponBeans, this));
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
        // Guards against a destroy that happens before initPresenter ran.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }
}
