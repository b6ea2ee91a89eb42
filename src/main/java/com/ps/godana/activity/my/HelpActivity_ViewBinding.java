/*
 * Finds HelpActivity's layout views, stores them in its fields, and connects the back icon and the
 * phone row to its onViewClicked handler. The constructor looks up each id under the source view,
 * which is the window's decor view by default, and casts it to the field's type. The two clickable
 * views also get a debouncing listener and are kept in this object. unbind clears every activity
 * field and removes both listeners, and it may run only once.
 */
package com.ps.godana.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.survive.rupiahkilat.R;

public class HelpActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; serves as the already-cleared marker.
     */
    private HelpActivity target;

    private View viewLeftIcon;
    private View viewLlHelpNum;

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws at bind time if the id is missing or the view has a
        // different type, so the activity never gets a null field from here.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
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
        target.tvHelpPhone = Utils.findRequiredViewAsType(source, R.id.tv_help_phone, "field 'tvHelpPhone'", TextView.class);
        target.tvHelpWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_help_work_time, "field 'tvHelpWorkTime'", TextView.class);
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", RelativeLayout.class);
        // The phone row is bound as a LinearLayout, and its clicks go to onViewClicked, which
        // dials the stored service number.
        view = Utils.findRequiredView(source, R.id.ll_help_num, "field 'llHelpNum' and method 'onViewClicked'");
        target.llHelpNum = Utils.castView(view, R.id.ll_help_num, "field 'llHelpNum'", LinearLayout.class);
        viewLlHelpNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lvHelp1 = Utils.findRequiredViewAsType(source, R.id.lv_help_1, "field 'lvHelp1'", ListView.class);
        target.lvHelp2 = Utils.findRequiredViewAsType(source, R.id.lv_help_2, "field 'lvHelp2'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.leftIcon = null;
        target.title = null;
        target.tvHelpPhone = null;
        target.tvHelpWorkTime = null;
        target.statusBar = null;
        target.llHelpNum = null;
        target.lvHelp1 = null;
        target.lvHelp2 = null;

        // Removing the listeners drops the references these views hold back to the activity
        // through the anonymous listeners.
        viewLeftIcon.setOnClickListener(null);
        viewLeftIcon = null;
        viewLlHelpNum.setOnClickListener(null);
        viewLlHelpNum = null;
    }
}
