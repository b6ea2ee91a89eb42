/*
 * Tests the main screen: tab switching, the two-press back exit, the stored "borrow" value read on
 * resume, and the path from a push message to a notification. start() builds the screen and keeps
 * both the controller, for pause and resume, and the activity. shown() finds the one visible
 * fragment in the tab container. tab() clicks a radio button and calls idle(). The push test
 * follows MainActivity starting DemoPushService, which starts DemoIntentService, which posts the
 * notification.
 */
package com.ps.godana.main;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.igexin.sdk.PushService;
import com.ps.godana.ServerTest;
import com.ps.godana.activity.MainActivity;
import com.ps.godana.fragment.AuthenticationFragment;
import com.ps.godana.fragment.BorrowFragment;
import com.ps.godana.fragment.MyFragment;
import com.ps.godana.service.DemoIntentService;
import com.ps.godana.service.DemoPushService;
import com.ps.godana.util.SPutils;
import com.survive.rupiahkilat.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen: its tabs, the double back, the stored "borrow" request and
 * the push messages it registers for.
 */
public class MainTest extends ServerTest {

    /**
     * Kept so tests can pause and resume the same screen.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** The visible fragment of the tab container. */
    private Fragment shown() {
        Fragment visible = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only fragments in the tab container count. Finding a second visible one fails the
            // test, and none at all returns null.
            if (fragment.getId() == R.id.mainFragmentLayout && fragment.isVisible()) {
                assertTrue("one tab at a time", visible == null);
                visible = fragment;
            }
        }
        return visible;
    }

    private void tab(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void startsOnBorrowAndTheRadioGroupSwitchesTabsKeepingEach() {
        start();
        Fragment borrow = shown();
        assertTrue(borrow instanceof BorrowFragment);
        tab(R.id.rb_authentication);
        Fragment auth = shown();
        assertTrue(auth instanceof AuthenticationFragment);
        tab(R.id.rb_my);
        assertTrue(shown() instanceof MyFragment);
        tab(R.id.rb_borrow);
        assertSame(borrow, shown());
        tab(R.id.rb_authentication);
        assertSame(auth, shown());
        int tabs = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            tabs += fragment.getId() == R.id.mainFragmentLayout ? 1 : 0;
        }
        assertEquals(3, tabs);
    }

    @Test
    public void backLeavesOnlyOnASecondPressWithinTwoSeconds() throws Exception {
        start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only shows the enter_exit toast.
        activity.dispatchKeyEvent(back);
        assertEquals(activity.getString(R.string.enter_exit), lastToast());
        assertFalse(activity.isFinishing());
        // The screen reads the wall clock.
        Thread.sleep(2100);
        // More than two seconds have passed, so this press counts as a first press again. Only the
        // immediate next one finishes.
        activity.dispatchKeyEvent(back);
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedBorrowBringsTheBorrowTabBackOnResumeOnce() {
        start();
        tab(R.id.rb_my);
        // The value stored here is the same one the order screen stores after an order. On resume
        // it brings back the borrow tab. The second resume stays on the my tab, so the value acts
        // only once.
        SPutils.put(activity, "borrow", 1);
        controller.pause().resume();
        idle();
        assertTrue(shown() instanceof BorrowFragment);
        tab(R.id.rb_my);
        controller.pause().resume();
        idle();
        assertTrue(shown() instanceof MyFragment);
    }

    /** The intent that started the service; the Facebook SDK's own service intents are passed over. */
    private static Intent started(Class<?> service) {
        Intent intent;
        // Takes started-service intents in order until one names a component class.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (intent.getComponent() == null);
        assertEquals(service.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aPushMessageBecomesANotificationThatOpensTheMainScreen() {
        start();
        // MainActivity starts DemoPushService. The test adds the message bytes as EXTRA_PAYLOAD
        // and runs it, then runs the DemoIntentService it starts. The first notification posted
        // shows the message and opens MainActivity.
        Intent push = started(DemoPushService.class);
        push.putExtra(PushService.EXTRA_PAYLOAD, "Your loan is approved".getBytes());
        Robolectric.buildService(DemoPushService.class, push).create().startCommand(0, 1);
        Intent message = started(DemoIntentService.class);
        Robolectric.buildService(DemoIntentService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your loan is approved", shadowOf(notification).getContentText().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    }
}
