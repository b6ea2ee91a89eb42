/*
 * Finds FeedbackActivity's layout views, stores them in its fields, and sends taps on five of them
 * to its single onViewClicked handler. The constructor looks up each id under the source view and
 * casts it to the field's type. Each clickable view gets a debouncing listener and is also kept in
 * this object, so that unbind can detach the listener later. unbind may run only once after
 * construction. It nulls the activity's fields and this object's own references.
 */
package com.ps.godana.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.survive.rupiahkilat.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind; null marks the bindings as cleared, which is what the guard in unbind
     * checks.
     */
    private FeedbackActivity target;

    /**
     * Only views that received a click listener are kept here; the edit field and title are bound
     * without one.
     */
    private View viewBtnFeedbak;
    private View viewLeftIcon;
    private View viewFlFeedbackDelete;
    private View viewIbFeedBack;
    private View viewTvFeedbakType;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // The window's decor view is the lookup root, so every id below must exist somewhere in
        // the activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.etFeedbak = Utils.findRequiredViewAsType(source, R.id.et_feedbak, "field 'etFeedbak'", EditText.class);
        // The view is fetched once, then both cast into the field and given the listener; Butter
        // Knife uses the description string in the exception it throws when the id is missing.
        view = Utils.findRequiredView(source, R.id.btn_feedbak, "field 'btnFeedbak' and method 'onViewClicked'");
        target.btnFeedbak = Utils.castView(view, R.id.btn_feedbak, "field 'btnFeedbak'", TextView.class);
        viewBtnFeedbak = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // pending, so a fast double tap runs the handler once. Every listener here calls the same
        // method, which must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        viewLeftIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_feedback_delete, "field 'flFeedbackDelete' and method 'onViewClicked'");
        target.flFeedbackDelete = Utils.castView(view, R.id.fl_feedback_delete, "field 'flFeedbackDelete'", FrameLayout.class);
        viewFlFeedbackDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_feed_back, "field 'ibFeedBack' and method 'onViewClicked'");
        target.ibFeedBack = Utils.castView(view, R.id.ib_feed_back, "field 'ibFeedBack'", ImageView.class);
        viewIbFeedBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feedbak_type, "field 'tvFeedbakType' and method 'onViewClicked'");
        target.tvFeedbakType = Utils.castView(view, R.id.tv_feedbak_type, "field 'tvFeedbakType'", TextView.class);
        viewTvFeedbakType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second call fails here instead of dereferencing the view fields that the first call
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etFeedbak = null;
        target.btnFeedbak = null;
        target.leftIcon = null;
        target.title = null;
        target.flFeedbackDelete = null;
        target.ibFeedBack = null;
        target.tvFeedbakType = null;

        // Listeners are detached before the references are dropped, so the anonymous listeners,
        // which hold the activity, are no longer reachable from these views.
        viewBtnFeedbak.setOnClickListener(null);
        viewBtnFeedbak = null;
        viewLeftIcon.setOnClickListener(null);
        viewLeftIcon = null;
        viewFlFeedbackDelete.setOnClickListener(null);
        viewFlFeedbackDelete = null;
        viewIbFeedBack.setOnClickListener(null);
        viewIbFeedBack = null;
        viewTvFeedbakType.setOnClickListener(null);
        viewTvFeedbakType = null;
    }
}
