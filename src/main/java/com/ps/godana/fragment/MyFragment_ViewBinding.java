/*
 * Binds MyFragment's thirteen view fields from its inflated layout and sends taps on the user
 * name, coupon and cash coupon views to the fragment's onViewClicked. The six SuperTextView rows
 * are only bound here; the fragment registers their clicks itself in setListener. unbind may run
 * once, after which the fragment's fields and the listener holders here are null.
 */
package com.ps.godana.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.ps.godana.util.CircleImageView;
import com.survive.rupiahkilat.R;

public class MyFragment_ViewBinding implements Unbinder {
    private MyFragment target;

    /**
     * These holders keep the three clickable views so unbind can remove their listeners after the
     * fragment's fields have been cleared.
     */
    private View tvMyUserNameView;
    private View llMyCouponView;
    private View llMyCashCouponView;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        View view;
        target.stvMyOrder = Utils.findRequiredViewAsType(source, R.id.stv_my_order, "field 'stvMyOrder'", SuperTextView.class);
        target.stvMyBankAccount = Utils.findRequiredViewAsType(source, R.id.stv_my_bank_account, "field 'stvMyBankAccount'", SuperTextView.class);
        target.stvMyHelpCenter = Utils.findRequiredViewAsType(source, R.id.stv_my_help_center, "field 'stvMyHelpCenter'", SuperTextView.class);
        target.stvMyFeedback = Utils.findRequiredViewAsType(source, R.id.stv_my_feedback, "field 'stvMyFeedback'", SuperTextView.class);
        target.stvMySetUp = Utils.findRequiredViewAsType(source, R.id.stv_my_set_up, "field 'stvMySetUp'", SuperTextView.class);
        // One lookup serves both the field and the listener. The message names both uses, so a
        // missing id reports each of them.
        view = Utils.findRequiredView(source, R.id.tv_my_user_name, "field 'tvMyUserName' and method 'onViewClicked'");
        target.tvMyUserName = Utils.castView(view, R.id.tv_my_user_name, "field 'tvMyUserName'", TextView.class);
        tvMyUserNameView = view;
        // The debouncing listener drops a repeat tap until its re-enable message has run on the
        // main thread. The fragment adds its own isFastDoubleClick2 check on top of this for the
        // coupon entries.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The class check requires the layout's view to be a CircleImageView; any other class
        // throws here.
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", RelativeLayout.class);
        target.stvMyInviteFriends = Utils.findRequiredViewAsType(source, R.id.stv_my_invite_friends, "field 'stvMyInviteFriends'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_coupon, "field 'llMyCoupon' and method 'onViewClicked'");
        target.llMyCoupon = Utils.castView(view, R.id.ll_my_coupon, "field 'llMyCoupon'", LinearLayout.class);
        llMyCouponView = view;
        // The coupon view shares the same onViewClicked as the name and cash coupon views, and the
        // fragment tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_cash_coupon, "field 'llMyCashCoupon' and method 'onViewClicked'");
        target.llMyCashCoupon = Utils.castView(view, R.id.ll_my_cash_coupon, "field 'llMyCashCoupon'", LinearLayout.class);
        llMyCashCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMyCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_cash_money, "field 'tvMyCashMoney'", TextView.class);
        target.tvMyCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_my_coupon_num, "field 'tvMyCouponNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // A second unbind throws here, before any field or listener is touched again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the view tree be collected while the fragment instance lives on.
        target.stvMyOrder = null;
        target.stvMyBankAccount = null;
        target.stvMyHelpCenter = null;
        target.stvMyFeedback = null;
        target.stvMySetUp = null;
        target.tvMyUserName = null;
        target.ivPhoto = null;
        target.statusBar = null;
        target.stvMyInviteFriends = null;
        target.llMyCoupon = null;
        target.llMyCashCoupon = null;
        target.tvMyCashMoney = null;
        target.tvMyCouponNum = null;

        // Removing the listeners drops their captured reference to the fragment, and the holders
        // are cleared so this binding keeps no views.
        tvMyUserNameView.setOnClickListener(null);
        tvMyUserNameView = null;
        llMyCouponView.setOnClickListener(null);
        llMyCouponView = null;
        llMyCashCouponView.setOnClickListener(null);
        llMyCashCouponView = null;
    }
}
