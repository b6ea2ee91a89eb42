/*
 * Finds SetUpActivity's layout views, stores them in its fields, and connects the back icon and
 * logout button to its onViewClicked handler. The constructor looks up each id under the source
 * view, which is the window's decor view by default, and casts it to the field's type. The two
 * clickable views get a debouncing listener and are kept here for unbind. unbind nulls every
 * activity field and detaches both listeners, and it may run only once.
 */
package com.ps.godana.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.survive.rupiahkilat.R;

public class SetUpActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind call throws because of this.
     */
    private SetUpActivity target;

    private View viewLeftIcon;
    private View viewStvSetUpLoginOut;

    @UiThread
    public SetUpActivity_ViewBinding(SetUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
        this.target = target;

        View view;
        // The two SuperTextViews are only looked up and get no listener here, because
        // SetUpActivity registers its own listener on them.
        target.stvSetUpChangePwd = Utils.findRequiredViewAsType(source, R.id.stv_set_up_change_pwd, "field 'stvSetUpChangePwd'", SuperTextView.class);
        target.stvSetUpChangePhone = Utils.findRequiredViewAsType(source, R.id.stv_set_up_change_phone, "field 'stvSetUpChangePhone'", SuperTextView.class);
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
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", RelativeLayout.class);
        // Logout is cast to a plain TextView to match the activity's field type; a layout view of
        // another type would make the cast throw at bind time.
        view = Utils.findRequiredView(source, R.id.stv_set_up_login_out, "field 'stvSetUpLoginOut' and method 'onViewClicked'");
        target.stvSetUpLoginOut = Utils.castView(view, R.id.stv_set_up_login_out, "field 'stvSetUpLoginOut'", TextView.class);
        viewStvSetUpLoginOut = view;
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
        SetUpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stvSetUpChangePwd = null;
        target.stvSetUpChangePhone = null;
        target.leftIcon = null;
        target.title = null;
        target.statusBar = null;
        target.stvSetUpLoginOut = null;

        // Listeners are detached before the references are dropped, so these views no longer lead
        // back to the activity.
        viewLeftIcon.setOnClickListener(null);
        viewLeftIcon = null;
        viewStvSetUpLoginOut.setOnClickListener(null);
        viewStvSetUpLoginOut = null;
    }
}
