/*
 * Checks the "my" tab of the main screen, logged out and logged in. myTab() opens it and clears
 * the activities the main screen started on its own. The tests can then compare the next started
 * activity with the screen each row should open.
 */
package com.ps.godana.my;

import com.ps.godana.activity.MainActivity;
import com.ps.godana.activity.coupon.CashCouponActivity;
import com.ps.godana.activity.coupon.CouponActivity;
import com.ps.godana.activity.coupon.InviteFriendsActivity;
import com.ps.godana.activity.login.LoginActivity;
import com.ps.godana.activity.my.BankAccountActivity;
import com.ps.godana.activity.my.FeedbackActivity;
import com.ps.godana.activity.my.HelpActivity;
import com.ps.godana.activity.my.SetUpActivity;
import com.ps.godana.activity.order.OrderActivity;
import com.survive.rupiahkilat.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The my tab.
 */
public class MyTabTest extends MyTest {

    /**
     * Without draining these, next() could return a screen the main activity started on its own
     * instead of the one a click started.
     */
    private static MainActivity myTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, R.id.rb_my);
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drops what the main screen started itself
        }
        return activity;
    }

    @Test
    public void loggedOutTheNameIsALoginPrompt() {
        MainActivity activity = myTab();
        // Logged out, the name field holds the login prompt, and tapping it opens the login
        // screen.
        assertEquals(string(R.string.my_login), text(activity, R.id.tv_my_user_name));
        click(activity, R.id.tv_my_user_name);
        assertEquals(LoginActivity.class.getName(), next(activity));
    }

    @Test
    public void loggedInShowsPhoneCashAndCouponsAndEachRowOpensItsScreen() throws Exception {
        loggedIn("0812345678", "pw");
        MainActivity activity = myTab();
        // Logged in, the header shows the phone number, the 50.000 cash balance with its prefix
        // and a coupon count of 2.
        assertEquals("0812345678", text(activity, R.id.tv_my_user_name));
        assertEquals(string(R.string.borrow_money) + "50.000", text(activity, R.id.tv_my_cash_money));
        assertEquals("2", text(activity, R.id.tv_my_coupon_num));
        // rows and screens are paired by index, so a new row needs its screen at the same
        // position.
        int[] rows = {R.id.stv_my_order, R.id.stv_my_bank_account, R.id.stv_my_help_center, R.id.stv_my_feedback,
                R.id.stv_my_set_up, R.id.stv_my_invite_friends, R.id.ll_my_coupon, R.id.ll_my_cash_coupon};
        Class<?>[] screens = {OrderActivity.class, BankAccountActivity.class, HelpActivity.class, FeedbackActivity.class,
                SetUpActivity.class, InviteFriendsActivity.class, CouponActivity.class, CashCouponActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(activity, rows[i]);
            assertEquals(screens[i].getName(), next(activity));
        }
    }
}
