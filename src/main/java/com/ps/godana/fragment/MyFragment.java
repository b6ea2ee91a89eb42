/*
 * Shows the account tab. The header shows either the saved phone number or a login prompt. Below
 * it are the cash amount and coupon count loaded through MyPresenter, and rows that open the
 * order, bank account, help, feedback, settings and invite screens. initPresenter creates the
 * presenter, and initView fills the header from values read through SPutils and registers this
 * fragment as the listener for the SuperTextView rows. Each onResume requests fresh data when a
 * session id is stored, and results arrive through the MyContract.View methods, of which only
 * getMySuccess changes the screen.
 */
package com.ps.godana.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.getui.gs.sdk.GsManager;
import com.ps.godana.App;
import com.ps.godana.activity.coupon.CashCouponActivity;
import com.ps.godana.activity.coupon.CouponActivity;
import com.ps.godana.activity.coupon.InviteFriendsActivity;
import com.ps.godana.activity.login.LoginActivity;
import com.ps.godana.activity.my.BankAccountActivity;
import com.ps.godana.activity.my.FeedbackActivity;
import com.ps.godana.activity.my.HelpActivity;
import com.ps.godana.activity.my.SetUpActivity;
import com.ps.godana.activity.order.OrderActivity;
import com.ps.godana.bean.MyBean;
import com.ps.godana.contract.my.MyContract;
import com.ps.godana.presenter.my.MyPresenter;
import com.ps.godana.util.ArithUtils;
import com.ps.godana.util.ButtonUtils;
import com.ps.godana.util.CircleImageView;
import com.ps.godana.util.MyUtils;
import com.ps.godana.util.SPutils;
import com.ps.godana.util.StringUtils;
import com.survive.rupiahkilat.R;

public class MyFragment extends BaseFragment implements SuperTextView.OnSuperTextViewClickListener, MyContract.View {
    @BindView(R.id.stv_my_order)
    SuperTextView stvMyOrder;
    @BindView(R.id.stv_my_bank_account)
    SuperTextView stvMyBankAccount;
    @BindView(R.id.stv_my_help_center)
    SuperTextView stvMyHelpCenter;
    @BindView(R.id.stv_my_feedback)
    SuperTextView stvMyFeedback;
    @BindView(R.id.stv_my_set_up)
    SuperTextView stvMySetUp;
    @BindView(R.id.tv_my_user_name)
    TextView tvMyUserName;
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.status_bar)
    RelativeLayout statusBar;
    @BindView(R.id.stv_my_invite_friends)
    SuperTextView stvMyInviteFriends;
    @BindView(R.id.ll_my_coupon)
    LinearLayout llMyCoupon;
    @BindView(R.id.ll_my_cash_coupon)
    LinearLayout llMyCashCoupon;
    @BindView(R.id.tv_my_cash_money)
    TextView tvMyCashMoney;
    @BindView(R.id.tv_my_coupon_num)
    TextView tvMyCouponNum;
    /**
     * Created in initPresenter and detached in onDestroy.
     */
    private MyPresenter mPresenter;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected final void initData() {

    }

    @Override
    protected final void initView() {
        // The default is null when no phone is stored. TextUtils.isEmpty treats null and a
        // zero-length value alike, so both show the login prompt.
        String phone = (String) SPutils.get(getActivity(), "phone", null);
        if (!TextUtils.isEmpty(phone)) {
            tvMyUserName.setText(phone);
            ivPhoto.setImageResource(R.drawable.touxiang02);
            // When a phone is present the name is made non-clickable, so the tap that opens
            // LoginActivity through onViewClicked does not fire. In the logged-out branch it stays
            // clickable.
            tvMyUserName.setClickable(false);
        } else {
            tvMyUserName.setText(getResources().getString(R.string.my_login));
            ivPhoto.setImageResource(R.drawable.touxiang01);
            tvMyUserName.setClickable(true);
        }
        // The version is shown with a "v" prefix, so a client version of 1.2 would read v1.2.
        stvMySetUp.setRightString("v" + MyUtils.getClientVersion());
        // The SuperTextView rows are not in the @OnClick list and rely on their own listener,
        // which is registered here.
        setListener();
    }

    @Override
    protected final void initListener() {

    }

    @Override
    public void onClickListener(SuperTextView superTextView) {
        // Dispatches by row id. The order and invite rows first send an event code to GsManager
        // inside a try/catch, so a failure there is only printed and navigation still happens.
        // Every row except help then passes through ButtonUtils.isFastDoubleClick2, keyed by its
        // own id, before starting its activity. The help row opens with no such guard.
        switch (superTextView.getId()) {
            case R.id.stv_my_order:
                try {
                    GsManager.getInstance().onEvent("403");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!ButtonUtils.isFastDoubleClick2(R.id.stv_my_order, getActivity())) {
                    OrderActivity.createActivity(getActivity());
                }
                break;
            case R.id.stv_my_bank_account:
                if (!ButtonUtils.isFastDoubleClick2(R.id.stv_my_bank_account, getActivity())) {
                    BankAccountActivity.createActivity(getActivity());
                }
                break;
            case R.id.stv_my_help_center:
                HelpActivity.createActivity(getActivity());
                break;
            case R.id.stv_my_feedback:
                if (!ButtonUtils.isFastDoubleClick2(R.id.stv_my_feedback, getActivity())) {
                    FeedbackActivity.createActivity(getActivity());
                }
                break;
            case R.id.stv_my_set_up:
                if (!ButtonUtils.isFastDoubleClick2(R.id.stv_my_set_up, getActivity())) {
                    SetUpActivity.createActivity(getActivity());
                }
                break;
            case R.id.stv_my_invite_friends:
                try {
                    GsManager.getInstance().onEvent("404");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!ButtonUtils.isFastDoubleClick2(R.id.stv_my_invite_friends, getActivity())) {
                    InviteFriendsActivity.createActivity(getActivity());
                }
                break;
        }
    }

    /**
     * Registers this fragment for all six rows. The switch in onClickListener has no default, so a
     * row without a matching case would do nothing when tapped.
     */
    private void setListener() {
        stvMyOrder.setOnSuperTextViewClickListener(this);
        stvMyBankAccount.setOnSuperTextViewClickListener(this);
        stvMyInviteFriends.setOnSuperTextViewClickListener(this);
        stvMyFeedback.setOnSuperTextViewClickListener(this);
        stvMyHelpCenter.setOnSuperTextViewClickListener(this);
        stvMySetUp.setOnSuperTextViewClickListener(this);
    }

    @Override
    protected final void initPresenter() {
        mPresenter = new MyPresenter(getActivity(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initPresenter has run.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    @Override
    public void showMyProgressDialog(String msg) {

    }

    @Override
    public void getMySuccess(MyBean myBean) {
        // A null result leaves the amount and count that are already shown unchanged.
        if (myBean != null) {
            // The amount is shown after the borrow_money string, using the form that
            // ArithUtils.formatTosepara returns. Appending "" makes the coupon count a String, so
            // setText treats it as text and never as a resource id.
            tvMyCashMoney.setText(App.getAppContext().getString(R.string.borrow_money) + ArithUtils.formatTosepara(myBean.getTotalAmount()));
            tvMyCouponNum.setText(myBean.getCouponNumber() + "");
        }
    }

    @Override
    public void noData() {

    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void hiddenProgressDialog() {

    }

    @Override
    public boolean isUseBuffer() {
        return true;
    }

    @Override
    public void submitError(String msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The default is "" rather than null, so both the cast and StringUtils.isEmpty receive a
        // value. Data is requested only when a session id is stored. Because this runs on every
        // resume, the figures refresh each time the user comes back to the tab.
        CharSequence sessionid = (CharSequence) SPutils.get(getActivity(), "sessionid", "");
        if (!StringUtils.isEmpty(sessionid)) {
            mPresenter.getMy();
        }
    }

    /**
     * These clicks arrive through the debounced listeners set in MyFragment_ViewBinding. Both
     * coupon entries send an event code and pass the fast-double-click guard. The name opens login
     * directly whenever it is clickable.
     */
    @OnClick({R.id.tv_my_user_name, R.id.ll_my_coupon, R.id.ll_my_cash_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_user_name:
                LoginActivity.createActivity(getActivity());
                break;
            case R.id.ll_my_coupon:
                try {
                    GsManager.getInstance().onEvent("402");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!ButtonUtils.isFastDoubleClick2(R.id.ll_my_coupon, getActivity())) {
                    CouponActivity.createActivity(getActivity());
                }
                break;
            case R.id.ll_my_cash_coupon:
                try {
                    GsManager.getInstance().onEvent("401");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!ButtonUtils.isFastDoubleClick2(R.id.ll_my_cash_coupon, getActivity())) {
                    CashCouponActivity.createActivity(getActivity());
                }
                break;
        }
    }
}
