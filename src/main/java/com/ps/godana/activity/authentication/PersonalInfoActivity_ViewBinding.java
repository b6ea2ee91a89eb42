/*
 * Connects PersonalInfoActivity's @BindView fields and its onViewClicked handler to views in the
 * inflated layout. The constructor finds each view by id and casts it to the field's type. For the
 * nine clickable views, it also installs a DebouncingOnClickListener that forwards to
 * onViewClicked and keeps the view in a private field. unbind reverses all of this, clearing the
 * activity's fields and the kept listeners, and may run only once per binding.
 */
package com.ps.godana.activity.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.survive.rupiahkilat.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the binding has already been cleared.
     */
    private PersonalInfoActivity target;

    /**
     * Private copies of the clickable views, so unbind can still remove their listeners after the
     * activity's fields are set to null.
     */
    private View viewLeftIcon;

    private View viewBirth;

    private View viewBirthDay;

    private View viewInfoSex;

    private View viewInfoEducational;

    private View viewMarital;

    private View viewResidence;

    private View viewResidenceTime;

    private View viewSubmit;

    @UiThread
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        // Uses the window's decor view as the search root, so every bound id must be somewhere in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, with a message naming the field and
        // method involved, so a layout missing any of these ids fails at bind time.
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        viewLeftIcon = view;
        // ButterKnife's debouncing listener ignores a click that follows another before the main
        // thread runs the re-enable it posts; submit also has its own ButtonUtils check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are only found and cast; no copy is kept for unbind.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pesesonal_info_sex, "field 'tvPesesonalInfoSex' and method 'onViewClicked'");
        target.tvPesesonalInfoSex = Utils.castView(view, R.id.tv_pesesonal_info_sex, "field 'tvPesesonalInfoSex'", TextView.class);
        viewInfoSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pesesonal_infoeducational, "field 'tvPesesonalInfoeducational' and method 'onViewClicked'");
        target.tvPesesonalInfoeducational = Utils.castView(view, R.id.tv_pesesonal_infoeducational, "field 'tvPesesonalInfoeducational'", TextView.class);
        viewInfoEducational = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pesesonal_marital, "field 'tvPesesonalMarital' and method 'onViewClicked'");
        target.tvPesesonalMarital = Utils.castView(view, R.id.tv_pesesonal_marital, "field 'tvPesesonalMarital'", TextView.class);
        viewMarital = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pesesonal_birth, "field 'tvPesesonalBirth' and method 'onViewClicked'");
        target.tvPesesonalBirth = Utils.castView(view, R.id.tv_pesesonal_birth, "field 'tvPesesonalBirth'", TextView.class);
        viewBirth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pesesonal_residence, "field 'tvPesesonalResidence' and method 'onViewClicked'");
        target.tvPesesonalResidence = Utils.castView(view, R.id.tv_pesesonal_residence, "field 'tvPesesonalResidence'", TextView.class);
        viewResidence = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both text inputs are read directly by the activity's getters and need no listener.
        target.etPesesonalWhatsapp = Utils.findRequiredViewAsType(source, R.id.et_pesesonal_whatsapp, "field 'etPesesonalWhatsapp'", EditText.class);
        target.etPesesonalAddress = Utils.findRequiredViewAsType(source, R.id.et_pesesonal_address, "field 'etPesesonalAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_pesesonal_residence_time, "field 'tvPesesonalResidenceTime' and method 'onViewClicked'");
        target.tvPesesonalResidenceTime = Utils.castView(view, R.id.tv_pesesonal_residence_time, "field 'tvPesesonalResidenceTime'", TextView.class);
        viewResidenceTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The submit view is cast to TextView to match its field type, even though it acts as the
        // button.
        view = Utils.findRequiredView(source, R.id.btn_pesesonal_submit, "field 'btnPesesonalSubmit' and method 'onViewClicked'");
        target.btnPesesonalSubmit = Utils.castView(view, R.id.btn_pesesonal_submit, "field 'btnPesesonalSubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_pesesonal_birth_day, "field 'tvPesesonalBirthDay' and method 'onViewClicked'");
        target.tvPesesonalBirthDay = Utils.castView(view, R.id.tv_pesesonal_birth_day, "field 'tvPesesonalBirthDay'", TextView.class);
        viewBirthDay = view;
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
        PersonalInfoActivity target = this.target;
        // A second call fails fast instead of clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's null checks on btnPesesonalSubmit can tell a late callback
        // from a bound view.
        target.leftIcon = null;
        target.title = null;
        target.tvPesesonalInfoSex = null;
        target.tvPesesonalInfoeducational = null;
        target.tvPesesonalMarital = null;
        target.tvPesesonalBirth = null;
        target.tvPesesonalResidence = null;
        target.etPesesonalWhatsapp = null;
        target.etPesesonalAddress = null;
        target.tvPesesonalResidenceTime = null;
        target.btnPesesonalSubmit = null;
        target.statusBar = null;
        target.tvPesesonalBirthDay = null;

        // Removing each listener drops the anonymous class's reference back to the activity.
        viewLeftIcon.setOnClickListener(null);
        viewLeftIcon = null;
        viewInfoSex.setOnClickListener(null);
        viewInfoSex = null;
        viewInfoEducational.setOnClickListener(null);
        viewInfoEducational = null;
        viewMarital.setOnClickListener(null);
        viewMarital = null;
        viewBirth.setOnClickListener(null);
        viewBirth = null;
        viewResidence.setOnClickListener(null);
        viewResidence = null;
        viewResidenceTime.setOnClickListener(null);
        viewResidenceTime = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewBirthDay.setOnClickListener(null);
        viewBirthDay = null;
    }
}
