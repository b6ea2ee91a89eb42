/*
 * Requests the page the view names, PAGE_SIZE messages at a time. The list goes to the view
 * together with the envelope header. No dialog is opened, and an answer without data goes to
 * noData.
 */
package com.ps.godana.presenter.borrow;

import android.content.Context;

import com.ps.godana.bean.Apii;
import com.ps.godana.bean.NewsBean;
import com.ps.godana.contract.borrow.NewsContract;
import com.ps.godana.presenter.BasePresenter;

import java.util.List;

/**
 * Fetches the user's messages a page at a time.
 */
public class NewsPresenter extends BasePresenter<NewsContract.View> {

    /** Messages per page. */
    public static final int PAGE_SIZE = 10;

    public NewsPresenter(Context context, NewsContract.View view) {
        super(context, view);
    }

    public void getNews() {
        request(api().news(mView.getPageIndex(), PAGE_SIZE), new Success<List<NewsBean>>() {
            @Override
            public void accept(List<NewsBean> data, Apii.Header header) {
                // The header travels with the list, so the view also gets the server's message
                // alongside the page.
                mView.getNewsSuccess(data, header);
            }
        });
    }
}
