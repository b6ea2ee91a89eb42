/*
 * Opens the invite screen the way the app starts it and drives the page's share call. The test
 * then checks the intent each share target starts. share() calls the JavaScript interface on its
 * own thread and waits for the dialog to show; each tap then starts an intent that carries the
 * user's invite link with the channel name appended.
 */
package com.ps.godana.my;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.ps.godana.activity.coupon.InviteFriendsActivity;
import com.ps.godana.activity.welcome.H5WelcomActivity;
import com.survive.rupiahkilat.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Invite friends.
 */
public class InviteTest extends MyTest {

    /** The page's share call, made on a bridge thread as a WebView does; answers the share dialog it opens. */
    private static Dialog share(WebView page) throws InterruptedException {
        // The interface registered under the name "android" is called on a separate thread. join
        // waits for that call, and idle then lets the dialog it posted to the main thread show.
        Thread bridge = new Thread(((H5WelcomActivity.inviteFriend) shadowOf(page).getJavascriptInterface("android"))::h5CallAndroid);
        bridge.start();
        bridge.join();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void theInvitePageSharesTheUsersLinksToFacebookTwitterAndWhatsApp() throws Exception {
        loggedIn("0811", "pw");
        // A normal permission: granted on install on a device.
        grant(Manifest.permission.INTERNET);
        // A plain host activity receives the intent that createActivity starts, so the invite
        // screen opens with that intent's extras.
        Activity host = Robolectric.setupActivity(Activity.class);
        InviteFriendsActivity.createActivity(host);
        Intent start = shadowOf(host).getNextStartedActivity();
        InviteFriendsActivity activity = Robolectric.buildActivity(InviteFriendsActivity.class, start).setup().get();
        idle();
        WebView page = activity.findViewById(R.id.webview);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("invite"));
        // Each shared text is this link plus a channel name; 100001 is the invite code this
        // account's link is expected to carry.
        String link = server.baseUrl() + "invite?code=100001&channel=";

        Dialog dialog = share(page);
        // This row closes the dialog and starts a chooser that wraps a send intent aimed at one
        // package.
        dialog.findViewById(R.id.tv_whatsapp).performClick();
        assertFalse(dialog.isShowing());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(link + "whatsapp", send.getStringExtra(Intent.EXTRA_TEXT));

        share(page).findViewById(R.id.tv_twitter).performClick();
        // This row starts its send intent directly, with the link as the text.
        assertEquals(link + "twitter", shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        share(page).findViewById(R.id.tv_facebook).performClick();
        // This row starts a component for a result, and the link travels somewhere in its extras.
        Intent facebook = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
        assertTrue(facebook.getExtras().toString().contains(link + "facebook"));
    }
}
