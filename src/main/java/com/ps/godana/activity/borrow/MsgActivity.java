/*
 * Shows the user's news messages as a paged list with pull-to-refresh and load-more. initData sets
 * the title and asks NewsPresenter for a page, which reads the page number back through
 * getPageIndex; getNewsSuccess or getError then updates pageIndex, the total page count and the
 * list. Tapping a row stores that row's id and asks NewsMsgPresenter to act on it, which reads the
 * id through getMessageId. newsBeanList mirrors the adapter's rows so a tapped position can be
 * mapped to its item.
 */
package com.ps.godana.activity.borrow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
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
import com.ps.godana.bean.NewsBean;
import com.ps.godana.contract.borrow.NewsContract;
import com.ps.godana.contract.borrow.NewsMsgContract;
import com.ps.godana.presenter.borrow.NewsMsgPresenter;
import com.ps.godana.presenter.borrow.NewsPresenter;
import com.survive.rupiahkilat.R;

import java.util.ArrayList;
import java.util.List;

public class MsgActivity extends BaseActivity implements NewsContract.View, NewsMsgContract.View{

  NewsPresenter mPresenter;
  NewsMsgPresenter mNewsMsgPresenter;
  @BindView(R.id.left_icon)
  ImageView leftIcon;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.rv_news)
  EasyRecyclerView rvNews;
  @BindView(R.id.status_bar)
  RelativeLayout statusBar;
  RecyclerArrayAdapter<NewsBean> adapter;
  List<NewsBean> newsBeanList = new ArrayList<>();
  /**
   * Id of the last tapped message; zero until a row is tapped.
   */
  int newsId;
  /**
   * One-based page to load next; getError steps it back after a failed later page.
   */
  int pageIndex = 1;
  /**
   * Total pages from the last response header; while both this and pageIndex are 1, load-more
   * stops.
   */
  int count = 1;

  /**
   * 用于外部跳转到本类的静态方法
   *
   * @param context 上下文
   */
  public static void createActivity(Context context) {
    context.startActivity(new Intent(context, MsgActivity.class));
  }

  /**
   * Creates the adapter on the first page that has rows and appends each later page's items to it;
   * list holds only the newly loaded page, not the whole history.
   */
  private void setAdapter(List<NewsBean> list) {
    if (adapter == null) {
      adapter = new RecyclerArrayAdapter<NewsBean>(this) {

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
          return new NewsVH(parent);
        }

      };
      // The adapter is attached with a progress view shown until its first data arrives.
      rvNews.setAdapterWithProgress(adapter);
    } else {
      adapter.notifyDataSetChanged();
    }
    adapter.setNoMore(R.layout.view_nomore);
    // Appending only the new page keeps adapter rows in the same order as newsBeanList, which is
    // appended the same way in getNewsSuccess.
    adapter.addAll(list);
    // Listeners are attached here, after the adapter exists, because setMore and setError are
    // called on it.
    setListener();
  }

  private void setListener() {
    rvNews.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

      @Override
      public void onRefresh() {
        // A refresh restarts at page 1, which makes getNewsSuccess clear both the list and the
        // adapter before adding rows.
        pageIndex = 1;
        mPresenter.getNews();
      }
    });

    adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
      @Override
      public void onMoreShow() {
        // For example, with count 3 and pageIndex 1 the next page, 2, is fetched; with one page in
        // total nothing more is asked for and the no-more footer is shown.
        if (pageIndex != 1 || count != 1) {
          pageIndex += 1;
          mPresenter.getNews();
        } else {
          adapter.setNoMore(R.layout.view_nomore);
          adapter.stopMore();
        }
      }

      @Override
      public void onMoreClick() {
      }
    });
    adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        // The position indexes newsBeanList, which must stay in the same order as the adapter
        // rows.
        // newsMsg reads the chosen id back through getMessageId, so this must be set before the
        // call.
        newsId = newsBeanList.get(position).getId();
        mNewsMsgPresenter.newsMsg();
      }
    });
    adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
      @Override
      public void onErrorShow() {
        // Both showing and tapping the error footer resume loading more, so the failed page is
        // requested again.
        adapter.resumeMore();
      }

      @Override
      public void onErrorClick() {
        adapter.resumeMore();
      }
    });
  }

  @Override
  protected final void initListener() {

  }

  @Override
  protected final void initPresenter() {

    mPresenter = new NewsPresenter(MsgActivity.this, this);
    mNewsMsgPresenter = new NewsMsgPresenter(MsgActivity.this, this);

  }

  @Override
  protected final void initData() {
    title.setText(getString(R.string.my_news));
    mPresenter.getNews();
    initRecycler();
  }

  @Override
  protected final boolean isStatusBarShown() {
    return false;
  }

  @Override
  public void onDestroy() {
    Log.e("MsgActivity", "onDestroy(MsgActivity.java:229)");
    super.onDestroy();
    // Only the news presenter is detached; mNewsMsgPresenter is not.
    if (mPresenter != null) {
      mPresenter.onDetach();
    }
  }

  @Override
  public void noData() {

  }

  @Override
  public void getError(Throwable e) {
    // The refresh spinner stops. A failed first page shows the error layout while there are no
    // rows; later pages step back to the failed page, so a retry asks for it again, and pause
    // loading more with the error layout.
    rvNews.setRefreshing(false);
    if (pageIndex != 1) {
      pageIndex -= 1;
      adapter.pauseMore();
    }
    rvNews.setErrorView(R.layout.view_error);
  }

  @Override
  public int getLayout() {
    return R.layout.activity_news;
  }

  @Override
  public int getMessageId() {
    return newsId;
  }

  @Override
  public void getNewsSuccess(List<NewsBean> newsBeans, Header header) {
    rvNews.setRefreshing(false);
    // count is read from the header before the first-page check so onMoreShow sees the new total.
    count = header.getPage().getCount();
    if (pageIndex == 1) {
      newsBeanList.clear();
      if (adapter != null) {
        adapter.clear();
      }
    }
    newsBeanList.addAll(newsBeans);
    // Only when no rows exist at all is the empty view shown; an empty later page still goes
    // through setAdapter.
    if (newsBeanList.size() == 0) {
      rvNews.setEmptyView(R.layout.view_empty_news);
    } else {
      setAdapter(newsBeans);
      // When the page just loaded is the last one, e.g. index 3 of count 3, the footer switches to
      // no-more and loading stops.
      if (header.getPage().getIndex() == header.getPage().getCount()) {
        adapter.setNoMore(R.layout.view_nomore);
        adapter.stopMore();
      }
    }
  }

  @Override
  public int getPageIndex() {
    return pageIndex;
  }

  public void initRecycler() {
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
    rvNews.setLayoutManager(mLayoutManager);
    DividerDecoration lineDecoration = new DividerDecoration(Color.parseColor("#ECEDF0"), 1,
        0, 0);
    lineDecoration.setDrawLastItem(false);
    rvNews.addItemDecoration(lineDecoration);
  }

  @Override
  public boolean isUseButterKnife() {
    return true;
  }

  /**
   * Back arrow closes the screen.
   */
  @OnClick({R.id.left_icon})
  public void onViewClicked() {
    finish();
  }

  @Override
  public void submitError(String s) {

  }
}
