package com.ps.godana.activity.my;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ps.godana.activity.login.ForgetPwdActivity;
import com.survive.rupiahkilat.R;

/**
 * Change password: the forgot-password form and job (phone, SMS code, new password twice).
 */
public class ChangePwdActivity extends ForgetPwdActivity {

    public static void createActivity(Context context) {
        // No "type" extra is given, so the form keeps its forgot-password request. Only the title
        // changes.
        context.startActivity(new Intent(context, ChangePwdActivity.class));
    }

    @Override
    protected void initTitle() {
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.change_pwd));
    }
}
