/*
 * Shows the list of WithdrawProgressBean records under a status title. initPresenter creates the
 * presenter, and initView sets up the recycler and then asks the presenter for data. The presenter
 * replies through the contract callbacks: getWithdrawProgressSuccess either shows an empty layout
 * or fills a lazily created adapter, and noData shows the same empty layout. The back icon closes
 * the screen, and onDestroy detaches the presenter so late replies are not delivered to it.
 */
package com.ps.godana.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.ps.godana.activity.BaseActivity;
import com.ps.godana.bean.WithdrawProgressBean;
import com.ps.godana.contract.coupon.WithdrawProgressContract;
import com.ps.godana.presenter.coupon.WithdrawProgressPresenter;
import com.survive.rupiahkilat.R;

import java.util.List;

public class WithdrawProgressActivity extends BaseActivity implements WithdrawProgressContract.View {

    private WithdrawProgressPresenter mPresenter;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.status_bar)
    RelativeLayout statusBar;
    @BindView(R.id.rv_withdraw_progress)
    EasyRecyclerView rvWithProgress;
    private RecyclerArrayAdapter<WithdrawProgressBean> adapter;

    /**
     * Starts this screen from any Context with no extras, so the screen fetches all its data
     * itself once created.
     */
    public static void createActivity(Context activity) {
        Intent intent = new Intent(activity, WithdrawProgressActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected final void initPresenter() {
        mPresenter = new WithdrawProgressPresenter(this, this);
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    /**
     * Runs once the views are bound. initRecycler comes before the request so the layout manager
     * and divider are already set when results arrive and the list can lay out its rows.
     */
    @Override
    protected final void initView() {
        title.setText(getString(R.string.cash_coupon_status_0));
        initRecycler();
        mPresenter.getWithdrawProgress();
    }

    @Override
    protected final void initListener() {
    }

    @Override
    protected final boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_withdraw_progress;
    }

    @Override
    public void submitError(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    @Override
    public void getWithdrawProgressSuccess(List<WithdrawProgressBean> list) {
        // The list must be non-null. Zero records shows the empty-coupon layout, and no adapter is
        // created in that case.
        if (list.size() == 0) {
            rvWithProgress.setEmptyView(R.layout.view_empty_coupon);
        } else {
            setAdapter(list);
        }

    }

    /**
     * The first call creates the adapter and attaches it with setAdapterWithProgress. Later calls
     * keep the same adapter, and addAll appends to it, so rows from earlier calls stay in the
     * list.
     */
    private void setAdapter(List<WithdrawProgressBean> list) {
        if (adapter == null) {
            adapter = new WithdrawProgressAdapter(this, this);
            rvWithProgress.setAdapterWithProgress(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        adapter.addAll(list);
    }

    public void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvWithProgress.setLayoutManager(linearLayoutManager);
        // Divider of height 1 with no left or right padding. setDrawLastItem(false) leaves the
        // last row without a line under it.
        DividerDecoration itemDecoration = new DividerDecoration(Color.parseColor("#ECEDF0"), 1, 0, 0);
        itemDecoration.setDrawLastItem(false);
        rvWithProgress.addItemDecoration(itemDecoration);
    }

    /**
     * The presenter calls this when there is nothing to show; it gives the same empty layout as an
     * empty success list.
     */
    @Override
    public void noData() {
        rvWithProgress.setEmptyView(R.layout.view_empty_coupon);
    }

    /**
     * The binding class routes back-icon clicks here through a debouncing listener.
     */
    @OnClick(R.id.left_icon)
    public void onViewClicked() {
        finish();
    }
}
