/*
 * Exercises the order list, order details, repayment, choosing a repayment method and coupon, the
 * repayment steps and the server's refusals. Orders are created through LoanTest helpers. They are
 * then moved on the server with loanRoutes.lend and loanRoutes.pay, and read back by screens
 * opened with open(). code() asks the app's own service for a payment code. layout() forces the
 * order list to lay its rows out so its paging runs. Every test except the step screens starts
 * from the shared verified account.
 */
package com.ps.godana.loan;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.ps.godana.App;
import com.ps.godana.activity.H5Activity;
import com.ps.godana.activity.MainActivity;
import com.ps.godana.activity.borrow.BorrowOrderActivity;
import com.ps.godana.activity.order.*;
import com.ps.godana.bean.CouponBean;
import com.ps.godana.bean.OrderBean;
import com.ps.godana.net.ApiClient;
import com.survive.rupiahkilat.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;

import server.LoanServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Orders, their details, repayment, repayment methods and steps, and the server's refusals.
 */
public class OrderTest extends LoanTest {

    private static <T extends Activity> ActivityController<T> open(Class<T> screen, String orderNo) {
        ActivityController<T> controller = Robolectric.buildActivity(screen,
                new Intent(App.getAppContext(), screen).putExtra("orderNo", orderNo)).setup();
        idle();
        return controller;
    }

    private static String code(String orderNo, String payType, String bank, long amount) {
        return ApiClient.getService().paymentCode(orderNo, payType, bank, -1, amount).blockingFirst().getData().getPaymentCode();
    }

    /** Lays every row out, as scrolling to the end does. */
    private static void layout(RecyclerView list) {
        // Fixed exact sizes make the layout independent of the test device's screen. The list is
        // measured and laid out at 1080 × 20000.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        idle();
    }

    @Test
    public void ordersComeInPagesUntilTheLastAndOpenTheirDetails() throws Exception {
        verified();
        // Ten orders are lent today and repaid at once. 1007000 is the Rp 1.000.000 principal plus
        // the 7-day fee of 7.000. With the open 1.500.000 order, that makes 11 orders.
        for (int i = 0; i < 10; i++) {
            server.loanRoutes.pay(code(lent(0), "otc", null, 1007000));
        }
        String open = order(1500000, 14);
        OrderActivity activity = open(OrderActivity.class, null).get();
        RecyclerView list = ((EasyRecyclerView) activity.findViewById(R.id.rv_order)).getRecyclerView();
        RecyclerArrayAdapter adapter = (RecyclerArrayAdapter) list.getAdapter();
        // The first page holds 10 of the 11 orders.
        assertEquals(10, adapter.getCount());
        layout(list);
        // The second layout pass would ask for a third page if the list did not treat page 2 as
        // the last.
        layout(list);
        // Page 2 of 2 was the last: no third page is asked for.
        assertEquals(11, adapter.getCount());
        assertEquals(2, activity.getPageIndex());
        // The newest order, the one still under review, is listed first. Tapping it opens its
        // details with its order number.
        assertEquals(open, ((OrderBean) adapter.getItem(0)).getOrderNo());
        assertEquals("Under review", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_order_status));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(open, details.getStringExtra("orderNo"));
    }

    @Test
    public void ordersThatFailToLoadShowTheErrorView() throws Exception {
        verified();
        // Port 1 on localhost accepts no connection, so loading the list fails. It is set after
        // verified(), so the login still reached the test server.
        System.setProperty("godana.baseUrl", "http://localhost:1/");
        OrderActivity activity = open(OrderActivity.class, null).get();
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.list_error), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.get(0).isShown());
    }

    @Test
    public void detailsShowAmountsDatesAndAgreement() throws Exception {
        verified();
        // Lent 10 days ago for 7 days: 3 days overdue at 3 % of the amount a day.
        OrderDetailsActivity activity = open(OrderDetailsActivity.class, lent(10)).get();
        // 1.000.000 principal + 7.000 fee + 90.000 overdue (3 days × 30.000) = 1.097.000. The due
        // date is lent date + 7 days, which is 3 days ago.
        assertEquals("1.097.000", text(activity, R.id.tv_order_detail_amount));
        assertEquals(rp("90.000"), text(activity, R.id.tv_order_detail_overdue_fee));
        assertEquals(rp("800.000"), text(activity, R.id.stv_order_detail_account_amount));
        assertEquals(LocalDate.now().minusDays(3).toString(), text(activity, R.id.tv_order_detail_repayment_time));
        click(activity, R.id.tv_order_detail_loan_agreement);
        assertEquals(H5Activity.class.getName(), next(activity));
    }

    @Test
    public void repaymentCodeWithCouponRepaysTheOrderAndBorrowingOpensAgain() throws Exception {
        verified();
        ActivityController<OrderRepaymentActivity> controller = open(OrderRepaymentActivity.class, lent(10));
        OrderRepaymentActivity activity = controller.get();
        // The title reflects the order's state. Confirming before any method is chosen gives the
        // choose-a-method toast.
        assertEquals("Overdue", text(activity, R.id.title));
        assertEquals(rp("1.097.000"), text(activity, R.id.tv_order_repayment_money));
        assertEquals("3 days", text(activity, R.id.tv_order_repayment_overdue_days));
        click(activity, R.id.btn_confir_repayment);
        assertEquals(activity.getString(R.string.order_repayment_method), lastToast());

        // Change repayment starts RepayMethodActivity with orderState OVERDUE. The test builds
        // that screen from the same intent and hands its result back through receiveResult, as a
        // real return would.
        click(activity, R.id.btn_change_repayment);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderBean.OVERDUE, pick.getIntExtra("orderState", 0));
        RepayMethodActivity method = Robolectric.buildActivity(RepayMethodActivity.class, pick).setup().get();
        idle();
        click(method, R.id.ll_repayment_method_2);
        click(method, R.id.ll_repayment_method_5);
        ((ListView) method.findViewById(R.id.lv_repay_method)).performItemClick(null, 0, 0);
        click(method, R.id.btn_repay_method);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(method).getResultIntent());
        click(activity, R.id.btn_confir_repayment);
        // The Rp 20.000 coupon is taken off.
        assertEquals(rp("1.077.000"), text(activity, R.id.tv_order_repayment_money));
        // The code shown is paid on the server. Then pause and resume reload the screen, which now
        // shows "Repaid" and hides the confirm button.
        String code = text(activity, R.id.tv_order_repayment_code);
        assertTrue(code.startsWith("MANDIRI"));
        click(activity, R.id.tv_order_repayment_step);
        assertEquals(RepayStepActivity.class.getName(), next(activity));

        server.loanRoutes.pay(code);
        controller.pause().resume();
        idle();
        assertEquals("Repaid", text(activity, R.id.title));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_confir_repayment).getVisibility());
        // A new main screen reads the repaid order, and borrowing opens the order screen again.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View tab = main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_BORROW").getView();
        assertEquals("Repaid", text(tab, R.id.tv_borrow_status));
        click(tab, R.id.btn_borrow);
        assertEquals(BorrowOrderActivity.class.getName(), next(main));
    }

    @Test
    public void repayMethodNeedsAChannelAndReturnsItWithTheLockedCoupon() throws Exception {
        verified();
        RepayMethodActivity activity = Robolectric.buildActivity(RepayMethodActivity.class).setup().get();
        idle();
        // With no channel chosen, confirming shows a toast and keeps the screen open.
        click(activity, R.id.btn_repay_method);
        assertEquals(activity.getString(R.string.order_repayment_method), lastToast());
        assertFalse(activity.isFinishing());

        // A single coupon with status -1 is chosen and locked.
        activity.getCouponSuccess(new ArrayList<>(Collections.singletonList(
                new Gson().fromJson("{\"couponId\": 7, \"status\": -1}", CouponBean.class))));
        // Once the coupon is locked, its checkbox is not clickable.
        assertFalse(activity.findViewById(R.id.cb_repay_coupon).isClickable());
        // Method 4 returns payType "otc" with no bank name, and the locked coupon's id 7 comes
        // back with it.
        click(activity, R.id.ll_repayment_method_4);
        click(activity, R.id.btn_repay_method);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("otc", result.getStringExtra("payType"));
        assertNull(result.getStringExtra("bankName"));
        assertEquals(7, result.getIntExtra("couponId", 0));
    }

    @Test
    public void aCouponTappedAgainIsNotReturned() throws Exception {
        verified();
        RepayMethodActivity activity = Robolectric.buildActivity(RepayMethodActivity.class).setup().get();
        idle();
        click(activity, R.id.ll_repayment_method_4);
        click(activity, R.id.ll_repayment_method_5);
        ListView coupons = activity.findViewById(R.id.lv_repay_method);
        // The second tap deselects the coupon, so the result carries couponId -1, not the default
        // 0.
        coupons.performItemClick(null, 0, 0);
        coupons.performItemClick(null, 0, 0);
        click(activity, R.id.btn_repay_method);
        assertEquals(-1, shadowOf(activity).getResultIntent().getIntExtra("couponId", 0));
    }

    @Test
    public void eachRepayStepOpensItsInstructions() {
        // Pairs each of the six step rows with its detail screen and text. Each row must start its
        // screen, and that screen must show its text exactly once.
        RepayStepActivity steps = Robolectric.buildActivity(RepayStepActivity.class).setup().get();
        int[] rows = {R.id.stv_repay_step_1, R.id.stv_repay_step_2, R.id.stv_repay_step_3,
                R.id.stv_repay_step_4, R.id.stv_repay_step_5, R.id.stv_repay_step_6};
        Class<?>[] screens = {RepayStep1DetailActivity.class, RepayStep2DetailActivity.class, RepayStep3DetailActivity.class,
                RepayStep4DetailActivity.class, RepayStep5DetailActivity.class, RepayStep6DetailActivity.class};
        int[] texts = {R.string.repay_step1_detail, R.string.repay_step2_detail, R.string.repay_step3_detail,
                R.string.repay_step4_detail, R.string.repay_step5_detail, R.string.repay_step6_detail};
        for (int i = 0; i < rows.length; i++) {
            click(steps, rows[i]);
            Intent intent = shadowOf(steps).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity detail = Robolectric.buildActivity((Class<Activity>) screens[i], intent).setup().get();
            ArrayList<View> found = new ArrayList<>();
            detail.getWindow().getDecorView().findViewsWithText(found, detail.getString(texts[i]), View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, found.size());
        }
    }

    @Test
    public void serverRefusesCodesForUnlentOrdersWrongAmountsAndUnknownPayments() throws Exception {
        verified();
        String orderNo = order(1000000, 7);
        // 1105 comes back for an order not yet lent. Once lent, 1107 comes back for 1.000.000
        // instead of the 1.007.000 due. Paying an unknown code throws a Refusal with that message.
        assertEquals(1105, ApiClient.getService().paymentCode(orderNo, "otc", null, -1, 1007000).blockingFirst().getHeader().getCode());
        server.loanRoutes.lend(orderNo, 0);
        assertEquals(1107, ApiClient.getService().paymentCode(orderNo, "otc", null, -1, 1000000).blockingFirst().getHeader().getCode());
        try {
            server.loanRoutes.pay("BNI0000000000");
            fail();
        } catch (LoanServer.Refusal refusal) {
            assertEquals("Unknown or expired payment code", refusal.getMessage());
        }
    }
}
