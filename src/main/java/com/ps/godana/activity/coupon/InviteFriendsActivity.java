package com.ps.godana.activity.coupon;

import android.content.Context;
import android.content.Intent;

import com.ps.godana.activity.welcome.H5WelcomActivity;

/**
 * The invite page (res/raw/invite.html) in the H5 screen, which fetches the user's invite links
 * and opens the share dialog when the page asks.
 */
public class InviteFriendsActivity extends H5WelcomActivity {

    public static void createActivity(Context context) {
        Intent intent = new Intent(context, InviteFriendsActivity.class);
        // The page ships inside the app as a raw resource, and the android_res URL points the web
        // view at it.
        intent.putExtra("url", "file:///android_res/raw/invite.html");
        // Not 0, so going back closes the page instead of opening the main screen again.
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }
}
