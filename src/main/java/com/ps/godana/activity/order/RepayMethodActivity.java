/*
 * Lets the user pick one of four repayment channels and, optionally, a single coupon, then returns
 * the choices to the caller as an activity result. createActivity starts it for a result, and
 * initViews asks a CouponPresenter for coupons, which come back through getCouponSuccess. The
 * method rows set payType, payTypeName and bankName and check one radio button. The coupon
 * checkbox, the fifth row and list taps all share couponBeanList and couponId. The confirm button
 * returns all four values with RESULT_OK, and couponId stays -1 when no coupon is chosen.
 */
package com.ps.godana.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.ps.godana.activity.BaseActivity;
import com.ps.godana.adapter.CouponAdapter;
import com.ps.godana.bean.CouponBean;
import com.ps.godana.contract.coupon.CouponContract;
import com.ps.godana.presenter.coupon.CouponPresenter;
import com.ps.godana.util.StringUtils;
import com.ps.godana.util.T;
import com.survive.rupiahkilat.R;

import java.util.ArrayList;
import java.util.List;

public class RepayMethodActivity extends BaseActivity implements CouponContract.View {


    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.status_bar)
    RelativeLayout statusBar;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rb_4)
    RadioButton rb4;
    @BindView(R.id.cb_repay_coupon)
    CheckBox cbRepayCoupon;
    @BindView(R.id.lv_repay_method)
    ListView lvRepayMethod;
    @BindView(R.id.ll_repayment_method_1)
    LinearLayout llRepaymentMethod1;
    @BindView(R.id.ll_repayment_method_2)
    LinearLayout llRepaymentMethod2;
    @BindView(R.id.ll_repayment_method_3)
    LinearLayout llRepaymentMethod3;
    @BindView(R.id.ll_repayment_method_4)
    LinearLayout llRepaymentMethod4;
    @BindView(R.id.ll_repayment_method_5)
    LinearLayout llRepaymentMethod5;
    @BindView(R.id.btn_repay_method)
    TextView btnRepayMethod;
    /**
     * Read from the launching intent; -1 when the extra is absent.
     */
    private int orderState;
    private String payType;//还款方式，atm或otc
    private String payTypeName;//还款方式名
    private String bankName;//还款的支付渠道
    CouponAdapter adapter;
    List<CouponBean> couponBeanList = new ArrayList<>();
    private CouponPresenter mPresenter;//折扣卷data
    private String orderNo;
    int couponId = -1;//未选择折扣卷时为-1

    /**
     * The caller gets payType, payTypeName, bankName and couponId back in onActivityResult under
     * the given requestCode.
     */
    public static void createActivity(Activity activity, int requestCode, int orderState) {
        Intent intent = new Intent(activity, RepayMethodActivity.class);
        intent.putExtra("orderState", orderState);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    protected final boolean isShowStatusBar() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_repay_method;
    }

    @Override
    public int getType() {
        return 99;
    }

    @Override
    protected final void readIntentExtras() {
        orderState = getIntent().getIntExtra("orderState", -1);
    }

    @Override
    protected final void initPresenter() {
        mPresenter = new CouponPresenter(this, this);
    }

    @Override
    protected final void initViews() {
        title.setText(getString(R.string.order_repayment_method));
        // The coupon request completes later through getCouponSuccess or the error callbacks, so
        // the list starts out without an adapter.
        mPresenter.getCoupon();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    @Override
    public void getCouponSuccess(List<CouponBean> couponBeans) {
        if (couponBeans.size() > 0) {
            couponBeanList = couponBeans;
            // A coupon is preselected only when exactly one exists and its status is -1. The
            // checkbox and the fifth row are then made unclickable, so neither can turn that
            // coupon off.
            if (couponBeanList.size() == 1) {
                if (couponBeanList.get(0).getStatus() == -1) {
                    // setChecked fires the checkbox listener below, which also shows the list.
                    cbRepayCoupon.setChecked(true);
                    cbRepayCoupon.setClickable(false);
                    llRepaymentMethod5.setClickable(false);
                    lvRepayMethod.setVisibility(View.VISIBLE);//折扣卷列表显示
                    couponBeanList.get(0).setChecked(true);
                    couponId = couponBeanList.get(0).getCouponId();
                }
            }
            setAdapter();
        }
    }

    /**
     * Errors and empty results are ignored here, so the coupon area simply stays empty.
     */
    @Override
    public void submitError(String error) {

    }

    @Override
    public void noData() {

    }

    @Override
    public void getError(Throwable throwable) {

    }

    /**
     * The adapter is built once over the current couponBeanList; later calls only notify it. The
     * item click listener is replaced on every call.
     */
    final void setAdapter() {
        if (adapter == null) {
            adapter = new CouponAdapter(couponBeanList, this);
            lvRepayMethod.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        lvRepayMethod.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping keeps at most one coupon checked. Example: with coupons A, B and C and B
                // checked, tapping C unchecks A and B, checks C and sets couponId to C's id.
                // Tapping C again unchecks it, hides the list and resets couponId to -1.
                for (int i = 0; i < couponBeanList.size(); i++) {
                    if (position != i) {
                        couponBeanList.get(i).setChecked(false);
                    } else if (couponBeanList.get(i).isChecked()) {
                        couponBeanList.get(i).setChecked(false);
                        lvRepayMethod.setVisibility(View.INVISIBLE);
                        couponId = -1;

                    } else {
                        couponBeanList.get(i).setChecked(true);
                        couponId = couponBeanList.get(i).getCouponId();

                    }
                }
                setAdapter();
            }
        });
    }

    private void setListener() {
        //折扣卷监听事件
        cbRepayCoupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no coupons the check is reverted and a toast explains why.
                if (couponBeanList.size() == 0) {
                    cbRepayCoupon.setChecked(false);
                    T.showShort(getString(R.string.coupon_status_5));
                    return;
                }
                if (isChecked) {
                    lvRepayMethod.setVisibility(View.VISIBLE);//折扣卷列表显示

                } else {
                    // Turning the box off hides the list and forgets the coupon. Only the first
                    // checked coupon is cleared, which relies on list taps leaving at most one
                    // checked.
                    lvRepayMethod.setVisibility(View.INVISIBLE);
                    couponId = -1;
                    for (int i = 0; i < couponBeanList.size(); i++) {
                        if (couponBeanList.get(i).isChecked()) {
                            couponBeanList.get(i).setChecked(false);
                            break;
                        }
                    }
                    setAdapter();
                }
            }
        });
    }

    /**
     * Clears all four buttons, then checks the given one, so exactly one channel appears selected.
     */
    private void rbCheck(RadioButton that) {
        rb1.setChecked(false);
        rb2.setChecked(false);
        rb3.setChecked(false);
        rb4.setChecked(false);
        that.setChecked(true);
    }

    @OnClick({R.id.left_icon, R.id.cb_repay_coupon, R.id.ll_repayment_method_1, R.id.ll_repayment_method_2, R.id.ll_repayment_method_3, R.id.ll_repayment_method_4, R.id.ll_repayment_method_5, R.id.btn_repay_method})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            // Rows 1 to 3 are ATM transfers that differ only in bankName; row 4 is an OTC payment
            // and sends bankName as null.
            case R.id.ll_repayment_method_1:
                payType = "atm";
                payTypeName = getString(R.string.order_repayment_method_2);
                bankName = "bni";
                rbCheck(rb1);
                break;

            case R.id.ll_repayment_method_2:
                payType = "atm";
                payTypeName = getString(R.string.order_repayment_method_3);
                bankName = "mandiri";
                rbCheck(rb2);
                break;
            case R.id.ll_repayment_method_3:
                payType = "atm";
                payTypeName = getString(R.string.order_repayment_method_1);
                bankName = "permata";
                rbCheck(rb3);
                break;
            case R.id.ll_repayment_method_4:
                payType = "otc";
                payTypeName = getString(R.string.order_repayment_method_4);
                bankName = null;
                rbCheck(rb4);
                break;
            case R.id.ll_repayment_method_5:
                try{
                    // A failure of the tracking call is only printed, so it never blocks the
                    // coupon toggle.
                    GsManager.getInstance().onEvent("502");
                } catch (Exception e){
                    e.printStackTrace();
                }
                // Without coupons the fifth row behaves like the checkbox: it stays unchecked and
                // shows the toast.
                if (couponBeanList.size() == 0) {
                    cbRepayCoupon.setChecked(false);
                    T.showShort(getString(R.string.coupon_status_5));
                    return;
                }
                if (cbRepayCoupon.isChecked()) {
                    // setChecked(false) fires the checkbox listener, which resets couponId and
                    // unchecks the chosen coupon; this branch only hides the list itself.
                    cbRepayCoupon.setChecked(false);
                    lvRepayMethod.setVisibility(View.INVISIBLE);
                } else {
                    // Checking the box fires the listener, which shows the list. The loop below
                    // then clears any earlier choice, so the user starts again with no coupon
                    // selected.
                    cbRepayCoupon.setChecked(true);
                    lvRepayMethod.setVisibility(View.VISIBLE);//折扣卷列表显示
                    couponId = -1;
                    for (int i = 0; i < couponBeanList.size(); i++) {
                        if (couponBeanList.get(i).isChecked()) {
                            couponBeanList.get(i).setChecked(false);
                            break;
                        }
                    }
                    setAdapter();
                }
                break;
            case R.id.btn_repay_method:
                // payType stays null until a method row is tapped. The toast reuses the screen
                // title string as a prompt.
                if (StringUtils.isEmpty(payType)) {
                    T.showShort(getString(R.string.order_repayment_method));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("payType", payType);
                intent.putExtra("payTypeName", payTypeName);
                intent.putExtra("bankName", bankName);
                // -1 tells the caller that no coupon was chosen.
                intent.putExtra("couponId", couponId);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }


}
