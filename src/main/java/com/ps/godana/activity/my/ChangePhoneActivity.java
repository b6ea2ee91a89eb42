package com.ps.godana.activity.my;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ps.godana.activity.login.ForgetPwdActivity;
import com.survive.rupiahkilat.R;

/**
 * Change phone: the forgot-password form with type "phone"; the new phone gets the SMS code and
 * the account's password, typed twice, confirms the change of the logged-in account.
 */
public class ChangePhoneActivity extends ForgetPwdActivity {

    public static void createActivity(Context context) {
        // The "phone" type makes the shared form send a phone change instead of a password reset.
        context.startActivity(new Intent(context, ChangePhoneActivity.class).putExtra("type", "phone"));
    }

    @Override
    protected void initTitle() {
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.change_phone));
    }
}
