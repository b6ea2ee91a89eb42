package com.ps.godana.activity.login;

import android.content.Context;
import android.content.Intent;

import com.survive.rupiahkilat.R;

/**
 * Register: the forgot-password form (phone, SMS code, password twice) with type "register", so the
 * server creates the account.
 */
public class RegisterActivity extends ForgetPwdActivity {

    public static void createActivity(Context context) {
        // ForgetPwdActivity reads this "type" extra. "register" turns the shared form into account
        // creation.
        context.startActivity(new Intent(context, RegisterActivity.class).putExtra("type", "register"));
    }

    @Override
    protected void initTitle() {
        // The title is the only thing this class changes in the parent form.
        title.setText(getString(R.string.register));
    }
}
