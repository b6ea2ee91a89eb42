/*
 * Loads the borrow tab's data through the presenter on every resume and on pull to refresh, and
 * getBorrowSuccess rebuilds the amount and cycle choices from the products. The two radio groups
 * share one listener, so any change recomputes the money that reaches the account from the
 * matching product. The borrow button checks the loaded bean in order: reload, login,
 * authentication tab, repayment, or a new order for the chosen pair.
 */
package com.ps.godana.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ps.godana.activity.H5Activity;
import com.ps.godana.activity.borrow.BorrowOrderActivity;
import com.ps.godana.activity.borrow.MsgActivity;
import com.ps.godana.activity.login.LoginActivity;
import com.ps.godana.activity.order.OrderDetailsActivity;
import com.ps.godana.activity.order.OrderRepaymentActivity;
import com.ps.godana.bean.BorrowBean;
import com.ps.godana.bean.OrderBean;
import com.ps.godana.contract.borrow.BorrowContract;
import com.ps.godana.presenter.borrow.BorrowPresenter;
import com.ps.godana.util.ArithUtils;
import com.ps.godana.util.SPutils;
import com.ps.godana.util.StringUtils;
import com.survive.rupiahkilat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The borrow tab: the two amount and two cycle choices of the loan products, the amount that
 * reaches the account for the chosen pair, the user's loan status, a notice and a floating ad.
 */
public class BorrowFragment extends BaseFragment implements BorrowContract.View {
    @BindView(R.id.tv_borrow_status)
    TextView tvBorrowStatus;
    @BindView(R.id.tv_borrow_time)
    TextView tvBorrowTime;
    @BindView(R.id.rb_borrow_amount1)
    RadioButton rbBorrowAmount1;
    @BindView(R.id.rb_borrow_amount2)
    RadioButton rbBorrowAmount2;
    @BindView(R.id.rg_borrow_amount)
    RadioGroup rgBorrowAmount;
    @BindView(R.id.rb_borrow_cycle1)
    RadioButton rbBorrowCycle1;
    @BindView(R.id.rb_borrow_cycle2)
    RadioButton rbBorrowCycle2;
    @BindView(R.id.rg_borrow_cycle)
    RadioGroup rgBorrowCycle;
    @BindView(R.id.btn_borrow)
    TextView btnBorrow;
    @BindView(R.id.tv_borrow_notify)
    TextView tvBorrowNotify;
    @BindView(R.id.fl_borrow_news)
    FrameLayout flBorrowNews;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_borrow_accout_money)
    TextView tvBorrowAccoutMoney;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.status_bar)
    RelativeLayout statusBar;
    @BindView(R.id.iv_borrow_ads)
    ImageView ivBorrowAds;
    @BindView(R.id.iv_borrew_ads_cancel)
    ImageView ivBorrewAdsCancel;
    @BindView(R.id.fl_ads_float)
    FrameLayout flAdsFloat;

    private BorrowPresenter mPresenter;
    /**
     * The last loaded data, null until the first answer arrives; borrow and the status click check
     * it before use.
     */
    private BorrowBean borrowBean;
    /** The distinct amounts and cycles of the products, in their order: the two choices of each. */
    private final List<Integer> amounts = new ArrayList<>();
    /**
     * Filled together with amounts and read by the same index from the second radio group.
     */
    private final List<Integer> cycles = new ArrayList<>();
    /**
     * Set only when the user closes the floating ad and never reset, so the ad stays hidden across
     * reloads for this fragment instance.
     */
    private boolean adClosed;

    @Override
    public int getLayout() {
        return R.layout.fragment_borrow;
    }

    @Override
    protected final void initPresenter() {
        mPresenter = new BorrowPresenter(getActivity(), this);
    }

    @Override
    protected final void initListener() {
        // Pull to refresh reloads; the spinner stops in getBorrowSuccess or in any of the error
        // callbacks.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getBorrow();
            }
        });
        // One listener serves both groups because the shown money depends on the amount and cycle
        // together.
        RadioGroup.OnCheckedChangeListener choice = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showAccountMoney();
            }
        };
        rgBorrowAmount.setOnCheckedChangeListener(choice);
        rgBorrowCycle.setOnCheckedChangeListener(choice);
    }

    /** Reloads whenever the tab comes back, e.g. after an order was made or repaid. */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getBorrow();
    }

    @Override
    public void getBorrowSuccess(BorrowBean bean) {
        swipeRefresh.setRefreshing(false);
        borrowBean = bean;
        // Cleared first so a reload does not append. Each value is kept once, in first-seen order:
        // products (1000,7), (1000,14), (2000,7), (2000,14) give amounts [1000, 2000] and cycles
        // [7, 14].
        amounts.clear();
        cycles.clear();
        for (BorrowBean.Product product : bean.getProducts()) {
            if (!amounts.contains(product.getAmount())) {
                amounts.add(product.getAmount());
            }
            if (!cycles.contains(product.getPeriod())) {
                cycles.add(product.getPeriod());
            }
        }
        String rp = getString(R.string.borrow_money);
        // Indexes 0 and 1 are read, so the products must carry at least two distinct amounts and
        // two distinct cycles.
        rbBorrowAmount1.setText(rp + ArithUtils.formatTosepara(amounts.get(0)));
        rbBorrowAmount2.setText(rp + ArithUtils.formatTosepara(amounts.get(1)));
        rbBorrowCycle1.setText(cycles.get(0) + " " + getString(R.string.borrow_day));
        rbBorrowCycle2.setText(cycles.get(1) + " " + getString(R.string.borrow_day));
        // Runs after borrowBean and both lists are set, because chosen reads all three.
        showAccountMoney();
        tvBorrowNotify.setText(bean.getNotice());
        // The status indexes the order_status array, so it must lie within that array's range.
        tvBorrowStatus.setText(getResources().getStringArray(R.array.order_status)[bean.getStatus()]);
        tvBorrowTime.setText(bean.getStatusTime());
        // Hidden when the bean has no ad or the user closed it; the image still loads whenever an
        // ad exists.
        flAdsFloat.setVisibility(bean.getAd() == null || adClosed ? View.GONE : View.VISIBLE);
        if (bean.getAd() != null) {
            Glide.with(this).load(bean.getAd().getImage())
                    .apply(new RequestOptions().placeholder(R.drawable.ad_float).error(R.drawable.ad_float))
                    .into(ivBorrowAds);
        }
    }

    /** The product of the chosen amount and cycle, or null before the products are loaded. */
    private BorrowBean.Product chosen() {
        if (borrowBean == null) {
            return null;
        }
        // Index 1 is used only when the second button is checked, so with nothing checked the
        // first choice counts.
        int amount = amounts.get(rbBorrowAmount2.isChecked() ? 1 : 0);
        int cycle = cycles.get(rbBorrowCycle2.isChecked() ? 1 : 0);
        for (BorrowBean.Product product : borrowBean.getProducts()) {
            // The match must be exact; when no product has the pair, for example 2000 offered only
            // at 7 days while 14 days is chosen, the result is null.
            if (product.getAmount() == amount && product.getPeriod() == cycle) {
                return product;
            }
        }
        return null;
    }

    /** The amount less the service fee the product's rate takes. */
    private void showAccountMoney() {
        BorrowBean.Product product = chosen();
        if (product != null) {
            // For amount 1000000 and service rate 0.2 the fee is round(200000) = 200000, so 800000
            // is shown. With no matching product the previous text stays.
            tvBorrowAccoutMoney.setText(getString(R.string.borrow_money) + ArithUtils.formatTosepara(
                    product.getAmount() - Math.round(product.getAmount() * product.getServiceRate())));
        }
    }

    @OnClick({R.id.tv_borrow_status, R.id.btn_borrow, R.id.fl_borrow_news, R.id.iv_borrow_ads, R.id.iv_borrew_ads_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_borrow_status:
                // The order details open only when the loaded data carries an order number.
                if (borrowBean != null && borrowBean.getOrderNo() != null) {
                    OrderDetailsActivity.createActivity(getActivity(), borrowBean.getOrderNo());
                }
                break;
            case R.id.btn_borrow:
                borrow();
                break;
            case R.id.fl_borrow_news:
                MsgActivity.createActivity(getActivity());
                break;
            case R.id.iv_borrow_ads:
                // The ad row is visible only while the bean has an ad and the user has not closed
                // it.
                H5Activity.createActivity(getActivity(), borrowBean.getAd().getUrl(), borrowBean.getAd().getTitle());
                break;
            case R.id.iv_borrew_ads_cancel:
                // The ad stays hidden for the rest of this fragment's life, also across reloads.
                adClosed = true;
                flAdsFloat.setVisibility(View.GONE);
                break;
        }
    }

    private void borrow() {
        if (borrowBean == null) {
            // Before any data has loaded, a tap only reloads.
            mPresenter.getBorrow();
        } else if (StringUtils.isEmpty((CharSequence) SPutils.get(getActivity(), "sessionid", ""))
                || borrowBean.getVerifyStatus() == 0) {
            // A verifyStatus of 0 leads to login, the same as a missing session.
            LoginActivity.createActivity(getActivity());
        } else if (borrowBean.getVerifyStatus() < 5) {
            // The main screen's authentication tab.
            ((RadioButton) getActivity().findViewById(R.id.rb_authentication)).setChecked(true);
        } else if (borrowBean.getStatus() >= OrderBean.LENT && borrowBean.getStatus() <= OrderBean.OVERDUE) {
            // Statuses from LENT to OVERDUE, inclusive, mean an open loan, so the button leads to
            // its repayment instead of a new order.
            OrderRepaymentActivity.createActivity(getActivity(), borrowBean.getOrderNo());
        } else {
            // Otherwise a new order starts for the product matching the checked amount and cycle.
            BorrowOrderActivity.createActivity(getActivity(), chosen().getAmount(), chosen().getPeriod());
        }
    }

    @Override
    public void showMyProgressDialog(String msg) {
    }

    @Override
    public void hiddenProgressDialog() {
    }

    @Override
    public void submitError(String msg) {
        // A failed load stops the spinner and keeps the previously shown data.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void noData() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void getError(Throwable throwable) {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }
}
