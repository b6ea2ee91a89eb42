/*
 * Binds the authentication fragment's views into its fields: eight step SuperTextView rows, the
 * left icon and the title. None of them gets a click listener here. The constructor must run on
 * the UI thread once the layout has been inflated. unbind is the matching teardown and can succeed
 * only once, because it clears the stored target and throws if it is called again.
 */
package com.ps.godana.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.survive.rupiahkilat.R;

public class AuthenticationFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind, so a null value marks the binding as already
     * released.
     */
    private AuthenticationFragment target;

    @UiThread
    public AuthenticationFragment_ViewBinding(AuthenticationFragment target, View source) {
        this.target = target;

        // Each lookup throws, with a message naming the field, if source has no view with that id
        // or the view is not of the given class. The layout ids and the field types must therefore
        // stay in step.
        target.stvAuthenticationStep1 = Utils.findRequiredViewAsType(source, R.id.stv_authentication_step1, "field 'stvAuthenticationStep1'", SuperTextView.class);
        target.stvAuthenticationStep2 = Utils.findRequiredViewAsType(source, R.id.stv_authentication_step2, "field 'stvAuthenticationStep2'", SuperTextView.class);
        target.stvAuthenticationStep3 = Utils.findRequiredViewAsType(source, R.id.stv_authentication_step3, "field 'stvAuthenticationStep3'", SuperTextView.class);
        target.stvAuthenticationStep4 = Utils.findRequiredViewAsType(source, R.id.stv_authentication_step4, "field 'stvAuthenticationStep4'", SuperTextView.class);
        target.stvAuthenticationStep5 = Utils.findRequiredViewAsType(source, R.id.stv_authentication_step5, "field 'stvAuthenticationStep5'", SuperTextView.class);
        target.stvAuthenticationStep6 = Utils.findRequiredViewAsType(source, R.id.stv_authentication_step6, "field 'stvAuthenticationStep6'", SuperTextView.class);
        target.stvAuthenticationStep7 = Utils.findRequiredViewAsType(source, R.id.stv_authentication_step7, "field 'stvAuthenticationStep7'", SuperTextView.class);
        target.stvAuthenticationStep8 = Utils.findRequiredViewAsType(source, R.id.stv_authentication_step8, "field 'stvAuthenticationStep8'", SuperTextView.class);
        target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationFragment target = this.target;
        // Reading the target and then clearing it makes a second unbind fail at once instead of
        // quietly running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the views be collected once the fragment's view is gone,
        // even while the fragment instance itself lives on.
        target.stvAuthenticationStep1 = null;
        target.stvAuthenticationStep2 = null;
        target.stvAuthenticationStep3 = null;
        target.stvAuthenticationStep4 = null;
        target.stvAuthenticationStep5 = null;
        target.stvAuthenticationStep6 = null;
        target.stvAuthenticationStep7 = null;
        target.stvAuthenticationStep8 = null;
        target.leftIcon = null;
        target.title = null;
    }
}
