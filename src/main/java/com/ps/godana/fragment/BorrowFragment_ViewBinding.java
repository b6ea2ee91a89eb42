/*
 * Connects the borrow fragment's views to its fields and sends taps from five of them to the
 * fragment's single onViewClicked, which tells them apart by the view it receives. The five are
 * the status text, the borrow button, the news frame, the ad image and the ad close icon. The
 * other thirteen fields, including the amount and cycle radio groups and the swipe refresh layout,
 * are bound without listeners. Binding happens once in the constructor on the UI thread. unbind
 * undoes it, clearing the fragment's fields first and then detaching each click listener.
 */
package com.ps.godana.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.survive.rupiahkilat.R;

public class BorrowFragment_ViewBinding implements Unbinder {
    private BorrowFragment target;

    /**
     * Each clickable view is also kept here, separate from the fragment's field. This lets unbind
     * still reach it to remove the listener after the fragment's own reference has been nulled.
     */
    private View tvBorrowStatusView;
    private View btnBorrowView;
    private View flBorrowNewsView;
    private View ivBorrowAdsView;
    private View ivBorrewAdsCancelView;

    @UiThread
    public BorrowFragment_ViewBinding(final BorrowFragment target, View source) {
        this.target = target;

        View view;
        // The view is looked up once and then cast, because the same object fills the field and
        // receives the listener. The description names both uses, so a missing id reports each of
        // them.
        view = Utils.findRequiredView(source, R.id.tv_borrow_status, "field 'tvBorrowStatus' and method 'onViewClicked'");
        target.tvBorrowStatus = Utils.castView(view, R.id.tv_borrow_status, "field 'tvBorrowStatus'", TextView.class);
        tvBorrowStatusView = view;
        // DebouncingOnClickListener ignores a tap that arrives before its re-enable message has
        // run on the main thread, and this holds across all such listeners. A fast double tap on
        // any of these views therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBorrowTime = Utils.findRequiredViewAsType(source, R.id.tv_borrow_time, "field 'tvBorrowTime'", TextView.class);
        target.rbBorrowAmount1 = Utils.findRequiredViewAsType(source, R.id.rb_borrow_amount1, "field 'rbBorrowAmount1'", RadioButton.class);
        target.rbBorrowAmount2 = Utils.findRequiredViewAsType(source, R.id.rb_borrow_amount2, "field 'rbBorrowAmount2'", RadioButton.class);
        target.rgBorrowAmount = Utils.findRequiredViewAsType(source, R.id.rg_borrow_amount, "field 'rgBorrowAmount'", RadioGroup.class);
        target.rbBorrowCycle1 = Utils.findRequiredViewAsType(source, R.id.rb_borrow_cycle1, "field 'rbBorrowCycle1'", RadioButton.class);
        target.rbBorrowCycle2 = Utils.findRequiredViewAsType(source, R.id.rb_borrow_cycle2, "field 'rbBorrowCycle2'", RadioButton.class);
        target.rgBorrowCycle = Utils.findRequiredViewAsType(source, R.id.rg_borrow_cycle, "field 'rgBorrowCycle'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.btn_borrow, "field 'btnBorrow' and method 'onViewClicked'");
        target.btnBorrow = Utils.castView(view, R.id.btn_borrow, "field 'btnBorrow'", TextView.class);
        btnBorrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBorrowNotify = Utils.findRequiredViewAsType(source, R.id.tv_borrow_notify, "field 'tvBorrowNotify'", TextView.class);
        // The news frame follows the same pattern: the field, the holder and the listener all use
        // one lookup.
        view = Utils.findRequiredView(source, R.id.fl_borrow_news, "field 'flBorrowNews' and method 'onViewClicked'");
        target.flBorrowNews = Utils.castView(view, R.id.fl_borrow_news, "field 'flBorrowNews'", FrameLayout.class);
        flBorrowNewsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.tvBorrowAccoutMoney = Utils.findRequiredViewAsType(source, R.id.tv_borrow_accout_money, "field 'tvBorrowAccoutMoney'", TextView.class);
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_borrow_ads, "field 'ivBorrowAds' and method 'onViewClicked'");
        target.ivBorrowAds = Utils.castView(view, R.id.iv_borrow_ads, "field 'ivBorrowAds'", ImageView.class);
        ivBorrowAdsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The ad close icon is wired to the same onViewClicked as the ad image, so the fragment
        // must separate them by view id.
        view = Utils.findRequiredView(source, R.id.iv_borrew_ads_cancel, "field 'ivBorrewAdsCancel' and method 'onViewClicked'");
        target.ivBorrewAdsCancel = Utils.castView(view, R.id.iv_borrew_ads_cancel, "field 'ivBorrewAdsCancel'", ImageView.class);
        ivBorrewAdsCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.flAdsFloat = Utils.findRequiredViewAsType(source, R.id.fl_ads_float, "field 'flAdsFloat'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BorrowFragment target = this.target;
        // A second unbind finds target already null and throws here, before any holder below is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's references lets the views be collected while the fragment
        // instance itself stays alive.
        target.tvBorrowStatus = null;
        target.tvBorrowTime = null;
        target.rbBorrowAmount1 = null;
        target.rbBorrowAmount2 = null;
        target.rgBorrowAmount = null;
        target.rbBorrowCycle1 = null;
        target.rbBorrowCycle2 = null;
        target.rgBorrowCycle = null;
        target.btnBorrow = null;
        target.tvBorrowNotify = null;
        target.flBorrowNews = null;
        target.swipeRefresh = null;
        target.tvBorrowAccoutMoney = null;
        target.llMoney = null;
        target.statusBar = null;
        target.ivBorrowAds = null;
        target.ivBorrewAdsCancel = null;
        target.flAdsFloat = null;

        // Removing each listener drops the anonymous class's captured reference to the fragment.
        // Otherwise a view that outlives this binding would keep the fragment reachable.
        tvBorrowStatusView.setOnClickListener(null);
        tvBorrowStatusView = null;
        btnBorrowView.setOnClickListener(null);
        btnBorrowView = null;
        flBorrowNewsView.setOnClickListener(null);
        flBorrowNewsView = null;
        ivBorrowAdsView.setOnClickListener(null);
        ivBorrowAdsView = null;
        ivBorrewAdsCancelView.setOnClickListener(null);
        ivBorrewAdsCancelView = null;
    }
}
