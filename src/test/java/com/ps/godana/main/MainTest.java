package com.ps.godana.main;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.ps.godana.ServerTest;
import com.ps.godana.activity.MainActivity;
import com.ps.godana.fragment.AuthenticationFragment;
import com.ps.godana.fragment.BorrowFragment;
import com.ps.godana.fragment.MyFragment;
import com.ps.godana.util.SPutils;
import com.survive.rupiahkilat.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The main screen (issue 4, job 1): its tabs, the double back and the stored "borrow" request.
 */
public class MainTest extends ServerTest {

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
        activity.dispatchKeyEvent(back);
        assertEquals(activity.getString(R.string.enter_exit), lastToast());
        assertFalse(activity.isFinishing());
        // The screen reads the wall clock.
        Thread.sleep(2100);
        activity.dispatchKeyEvent(back);
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedBorrowBringsTheBorrowTabBackOnResumeOnce() {
        start();
        tab(R.id.rb_my);
        SPutils.put(activity, "borrow", 1);
        controller.pause().resume();
        idle();
        assertTrue(shown() instanceof BorrowFragment);
        tab(R.id.rb_my);
        controller.pause().resume();
        idle();
        assertTrue(shown() instanceof MyFragment);
    }
}
