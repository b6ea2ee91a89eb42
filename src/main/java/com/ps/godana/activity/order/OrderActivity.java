/*
 * Shows a paged list of the user's orders and opens the detail screen for a tapped row. On every
 * resume it resets to page 1 and asks OrderPresenter for orders. The presenter answers through
 * getOrderSuccess, noData or getError, which fill or reset the rows and switch between the empty,
 * error, load-more and no-more views. Paging state lives in pageIndex, which the presenter reads
 * through getPageIndex, and in count, the page total from the last response header.
 * Pull-to-refresh sets pageIndex back to 1, and the load-more footer advances it.
 */
package com.ps.godana.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.ps.godana.activity.BaseActivity;
import com.ps.godana.bean.Apii.Header;
import com.ps.godana.bean.OrderBean;
import com.ps.godana.contract.my.OrderContract;
import com.ps.godana.presenter.my.OrderPresenter;
import com.survive.rupiahkilat.R;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity implements OrderContract.View {
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_order)
    EasyRecyclerView rvOrder;
    @BindView(R.id.status_bar)
    RelativeLayout statusBar;
    OrderPresenter mPresenter;

    /**
     * Created lazily on the first non-empty result and null until then, so later code either
     * checks for null or runs inside a try block.
     */
    RecyclerArrayAdapter<OrderBean> adapter;
    /**
     * Kept in step with the adapter's rows: both are cleared on page 1 and both receive the same
     * data. A click position therefore indexes the same order here.
     */
    List<OrderBean> orderBeanList = new ArrayList<>();
    /**
     * The 1-based page to request next; the presenter reads it through getPageIndex.
     */
    int pageIndex = 1;
    /**
     * The total page count from the last response header; the load-more listener compares it with
     * pageIndex.
     */
    int count = 1;

    public static void createActivity(Context context) {
        Intent intent = new Intent(context, OrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order;
    }

    @Override
    protected final void initData() {
    }

    @Override
    protected final void initPresenter() {
        mPresenter = new OrderPresenter(this, this);
    }

    @Override
    protected final void initView() {
        // Only the list layout is set up here; the first load is started by onResume.
        title.setText(getString(R.string.my_order));
        initRecycler();
    }

    @Override
    protected final boolean isUseEventBus() {
        return false;
    }

    @Override
    public boolean isUseButterKnife() {
        return true;
    }

    @Override
    public void showMyProgressDialog(String msg) {

    }

    @Override
    public void hiddenProgressDialog() {

    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public void getOrderSuccess(List<OrderBean> data, Header header) {
        // This is read outside the try block, so an exception here propagates instead of being
        // printed.
        this.count = header.getPage().getCount();
        try {
            rvOrder.setRefreshing(false);
            // Page 1 means a fresh load from resume or refresh, so old rows are dropped from both
            // the list and the adapter before new ones are appended.
            if (pageIndex == 1) {
                orderBeanList.clear();
                if (adapter != null) {
                    adapter.clear();
                }
            }
            orderBeanList.addAll(data);
            // The size is checked after appending. An empty page 1 shows the empty view, while an
            // empty later page keeps the rows already shown.
            if (orderBeanList.size() == 0) {
                rvOrder.setEmptyView(R.layout.view_empty);
            } else {
                setAdapter(data);

                // When the page index equals the page count, this is the last page, so the footer
                // switches to no-more and stops. For example, index 3 of count 3 stops loading,
                // while index 2 of 3 leaves load-more active.
                if (header.getPage().getIndex() == header.getPage().getCount()) {
                    adapter.setNoMore(R.layout.view_nomore);
                    adapter.stopMore();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvOrder.setLayoutManager(linearLayoutManager);
        // Draws a 1-pixel divider with no side padding, and skips the divider under the last row.
        DividerDecoration divider = new DividerDecoration(Color.parseColor("#ECEDF0"), 1, 0, 0);
        divider.setDrawLastItem(false);
        rvOrder.addItemDecoration(divider);
    }

    /**
     * The first call builds the adapter, which shows MyOrderHolder rows, and attaches it with a
     * progress view. Later calls notify and then append. Every call re-registers the listeners
     * through setListener.
     */
    private void setAdapter(List<OrderBean> data) {
        if (adapter == null) {
            adapter = new RecyclerArrayAdapter<OrderBean>(this) {
                @Override
                public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                    return new MyOrderHolder(parent);
                }
            };
            rvOrder.setAdapterWithProgress(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        adapter.setNoMore(R.layout.view_nomore);
        adapter.addAll(data);
        setListener();
    }

    /**
     * Registers three listeners: refresh restarts at page 1, load-more asks for the next page, and
     * an item click opens the details for that row.
     */
    private void setListener() {
        rvOrder.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                mPresenter.getOrder();
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // On page 1 with a one-page total, the footer is stopped and pageIndex stays 1.
                // Otherwise pageIndex advances, for example from 2 to 3. Either way the presenter
                // is asked again.
                if (pageIndex == 1 && count == 1) {
                    adapter.setNoMore(R.layout.view_nomore);
                    adapter.stopMore();
                } else {
                    pageIndex++;
                }
                mPresenter.getOrder();
            }

            @Override
            public void onMoreClick() {
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes orderBeanList, which holds the same rows in the same order
                // as the adapter.
                OrderBean bean = orderBeanList.get(position);
                OrderDetailsActivity.createActivity(OrderActivity.this, bean.getOrderNo());
            }
        });
    }

    /**
     * Stops the refresh spinner. A failure on page 1 shows the error view while there are no rows;
     * load-more failures pause the footer and show the error view.
     */
    @Override
    public void getError(Throwable throwable) {
        rvOrder.setRefreshing(false);
        // The adapter is paused only after page 1. Any exception from it is printed so that the
        // error view below is still set.
        if (pageIndex != 1) {
            try {
                adapter.pauseMore();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        rvOrder.setErrorView(R.layout.view_error);
    }

    @Override
    public void noData() {
        try {
            // With no data on page 1, the empty view replaces the list. On later pages only the
            // footer stops, so the loaded rows stay.
            if (pageIndex == 1) {
                rvOrder.setEmptyView(R.layout.view_empty);
            } else {
                adapter.stopMore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, including the first start, reloads from page 1: rows are
        // cleared, pageIndex is reset, a presenter is created if missing, and then getOrder runs.
        if (adapter != null) {
            adapter.clear();
        }
        if (orderBeanList == null) {
            orderBeanList = new ArrayList<>();
        }
        orderBeanList.clear();
        pageIndex = 1;
        if (mPresenter == null) {
            mPresenter = new OrderPresenter(this, this);
        }
        mPresenter.getOrder();
    }

    @OnClick(R.id.left_icon)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void submitError(String msg) {

    }
}
