/*
 * Drives the borrow tab, the borrow order screen and the web screen against the test server
 * reached through LoanTest. Each test checks the amounts shown, the screen each button starts and
 * the refusals. Account state is changed by editing the LoanServer.Account object, then reloaded
 * by pulling the tab or reopening a screen. tab() builds a fresh main screen and keeps it in main,
 * so started intents can be read from it. orderScreen() opens the order screen with int "amount"
 * and "cycle" extras, and pull() reloads the tab. Every helper calls idle() after building or
 * refreshing, before anything is read.
 */
package com.ps.godana.loan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RadioButton;

import com.ps.godana.App;
import com.ps.godana.activity.H5Activity;
import com.ps.godana.activity.MainActivity;
import com.ps.godana.activity.borrow.BorrowOrderActivity;
import com.ps.godana.activity.borrow.MsgActivity;
import com.ps.godana.activity.login.LoginActivity;
import com.ps.godana.activity.order.OrderRepaymentActivity;
import com.ps.godana.util.SPutils;
import com.survive.rupiahkilat.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import server.LoanServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The borrow tab, the borrow order screen and the web screen.
 */
public class BorrowTest extends LoanTest {

    /**
     * The five permissions the order screen checks. The order test grants all of them. The refusal
     * test grants only ALL[0..3], so READ_CONTACTS (ALL[4]) stays ungranted, and later it denies
     * ALL[0].
     */
    private static final String[] ALL = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS};

    /**
     * Set by each call to tab(), which replaces it. Tests read started intents from it with
     * shadowOf(main) and next(main).
     */
    private MainActivity main;

    private View tab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_BORROW").getView();
    }

    private static void pull(View tab) throws Exception {
        // SwipeRefreshLayout keeps its listener in the private field mListener. Reading it by
        // reflection lets the refresh callback run directly, without a drag gesture. If the
        // library renames the field, this throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(tab.findViewById(R.id.swipe_refresh))).onRefresh();
        idle();
    }

    private BorrowOrderActivity orderScreen(int amount, int cycle) {
        Intent intent = new Intent(App.getAppContext(), BorrowOrderActivity.class).putExtra("amount", amount).putExtra("cycle", cycle);
        BorrowOrderActivity activity = Robolectric.buildActivity(BorrowOrderActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void tabShowsProductsAmountNoticeAndAd() {
        View tab = tab();
        // The first product and the second cycle are read before any selection, so they show the
        // tab's defaults.
        assertEquals(rp("1.000.000"), text(tab, R.id.rb_borrow_amount1));
        assertEquals("14 days", text(tab, R.id.rb_borrow_cycle2));
        // 1.000.000 less its 20 % service fee; then 1.500.000 for 14 days less 25 %.
        assertEquals(rp("800.000"), text(tab, R.id.tv_borrow_accout_money));
        click(tab, R.id.rb_borrow_amount2);
        click(tab, R.id.rb_borrow_cycle2);
        assertEquals(rp("1.125.000"), text(tab, R.id.tv_borrow_accout_money));
        assertEquals("Repay on time to raise your next loan amount.", text(tab, R.id.tv_borrow_notify));

        // Tapping the ad image starts H5Activity with the ad page in the "url" extra. The cancel
        // icon then hides the whole floating ad container.
        click(tab, R.id.iv_borrow_ads);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://lender.example/promo.html", web.getStringExtra("url"));
        click(tab, R.id.iv_borrew_ads_cancel);
        assertEquals(View.GONE, tab.findViewById(R.id.fl_ads_float).getVisibility());
        // The news bar opens the message screen.
        click(tab, R.id.fl_borrow_news);
        assertEquals(MsgActivity.class.getName(), next(main));
        // This test never logs in, so borrowing sends the user to login.
        click(tab, R.id.btn_borrow);
        assertEquals(LoginActivity.class.getName(), next(main));
    }

    @Test
    public void borrowButtonFollowsVerificationAndLoanState() throws Exception {
        // A freshly logged-in account is not yet verified. The borrow button therefore switches
        // the main screen to the authentication tab instead of starting an activity.
        LoanServer.Account account = loggedIn("081200000002", "secret2");
        View tab = tab();
        click(tab, R.id.btn_borrow);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_authentication)).isChecked());

        // 5 is the status LoanTest.verified() also sets. After the pull, the button starts the
        // order screen instead.
        account.status = 5;
        pull(tab);
        // The amount stays on the first product while the cycle switches to the second, so the
        // extras are 1000000 and 14 days.
        click(tab, R.id.rb_borrow_cycle2);
        click(tab, R.id.btn_borrow);
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(BorrowOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(1000000, order.getIntExtra("amount", 0));
        assertEquals(14, order.getIntExtra("cycle", 0));

        // lent(0) submits a Rp 1.000.000 7-day order through the app's own service and has the
        // server lend it today. After a pull, the tab shows "Lent" and the button opens repayment
        // for that order number.
        String orderNo = lent(0);
        pull(tab);
        assertEquals("Lent", text(tab, R.id.tv_borrow_status));
        click(tab, R.id.btn_borrow);
        Intent repay = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderRepaymentActivity.class.getName(), repay.getComponent().getClassName());
        assertEquals(orderNo, repay.getStringExtra("orderNo"));
    }

    @Test
    public void orderScreenPreviewsAndOrdersTheLoan() throws Exception {
        verified();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ALL);
        BorrowOrderActivity activity = orderScreen(1000000, 7);
        assertEquals(rp("1.000.000"), text(activity, R.id.tv_borrow_order_amount));
        assertEquals("0.1%", text(activity, R.id.tv_borrow_order_day_rate));
        // For Rp 1.000.000 over 7 days, the charge is 20 % (200.000). The fee is 0.1 % a day × 7 =
        // 7.000. The amount received is 1.000.000 − 200.000 = 800.000. The overdue fee is 30.000 a
        // day, which is 3 % of the amount.
        assertEquals(rp("200.000"), text(activity, R.id.stv_borrow_order_charge));
        assertEquals(rp("7.000"), text(activity, R.id.stv_borrow_order_fee));
        assertEquals(rp("800.000"), text(activity, R.id.stv_borrow_order_account_amount));
        assertEquals(rp("30.000 / day"), text(activity, R.id.stv_borrow_order_overdueServiceFee));
        assertEquals("BCA(1234567890)", text(activity, R.id.stv_borrow_order_bank));

        click(activity, R.id.tv_borrow_order_loan_agreement);
        assertEquals(H5Activity.class.getName(), next(activity));
        // The agreement box is still unticked, so ordering only shows a toast and the screen stays
        // open.
        click(activity, R.id.btn_borrow_order);
        assertEquals(activity.getString(R.string.borrow_order_agree_toast), lastToast());
        assertFalse(activity.isFinishing());

        click(activity, R.id.cb_borrow_agreement);
        click(activity, R.id.btn_borrow_order);
        assertEquals(activity.getString(R.string.submit_success), lastToast());
        assertTrue(activity.isFinishing());
        // A successful order stores 1 under "borrow". MainTest shows this value brings the borrow
        // tab back once on resume.
        assertEquals(1, SPutils.get(activity, "borrow", 0));
        assertEquals("Under review", text(tab(), R.id.tv_borrow_status));
        // A second loan while this one is under review is refused, and the screen closes.
        activity = orderScreen(1000000, 7);
        assertEquals("You already have a loan in progress", lastToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedPermissionsAndUnverifiedUsersAreRefused() throws Exception {
        // A new, unverified account with READ_CONTACTS withheld. Opening the order screen closes
        // it at once with the verification toast.
        LoanServer.Account account = loggedIn("081200000003", "secret3");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ALL[0], ALL[1], ALL[2], ALL[3]);
        assertTrue(orderScreen(1000000, 7).isFinishing());
        assertEquals("Please complete the verification first", lastToast());

        // Once verified, the screen stays open. Ordering asks for the one missing permission,
        // READ_CONTACTS.
        account.status = 5;
        BorrowOrderActivity activity = orderScreen(1000000, 7);
        click(activity, R.id.cb_borrow_agreement);
        click(activity, R.id.btn_borrow_order);
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // Request code 6 is the ordering request. Before the rationale flag is set for
        // READ_CONTACTS, a denial opens a dialog. After it is set, the same denial shows only the
        // qx_order_denied toast.
        activity.onRequestPermissionsResult(6, ALL, denied);
        assertNotNull(ShadowDialog.getLatestDialog());
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        activity.onRequestPermissionsResult(6, ALL, denied);
        assertEquals(activity.getString(R.string.qx_order_denied), lastToast());

        // With location denied, a denied result for request code 5 shows the qx_auth toast and
        // closes the screen. That separates this path from code 6.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(ALL[0]);
        activity = orderScreen(1000000, 7);
        activity.onRequestPermissionsResult(5, ALL, denied);
        assertEquals(activity.getString(R.string.qx_auth), lastToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webScreenShowsTitleAndPageAndBackCloses() {
        // H5Activity shows the "title" extra in its header and loads the "url" extra into its
        // WebView. The left icon closes it.
        Intent intent = new Intent(App.getAppContext(), H5Activity.class)
                .putExtra("url", "http://lender.example/contract.html").putExtra("title", "Loan agreement");
        H5Activity activity = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        assertEquals("Loan agreement", text(activity, R.id.title));
        assertEquals("http://lender.example/contract.html",
                shadowOf((android.webkit.WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        click(activity, R.id.left_icon);
        assertTrue(activity.isFinishing());
    }
}
