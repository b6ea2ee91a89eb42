/*
 * Checks the coupon list, the cash balance with its withdraw, and the withdraw progress list
 * against the in-process server. Some state changes go straight through the server's routes, such
 * as spending a coupon. The screens are then reopened to show that they read the new state back.
 * row() and hand-bound view holders let the rows be read without any layout pass.
 */
package com.ps.godana.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.ps.godana.activity.coupon.CashCouponActivity;
import com.ps.godana.activity.coupon.CouponActivity;
import com.ps.godana.activity.coupon.WithdrawProgressActivity;
import com.ps.godana.activity.order.RepayMethodActivity;
import com.ps.godana.bean.CouponBean;
import com.survive.rupiahkilat.R;

import org.junit.Test;

import server.LoanServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Coupons and cash with its withdraws.
 */
public class CouponCashTest extends MyTest {

    /**
     * Asks the adapter for a new row with no view to reuse, so a row can be read even if the
     * ListView was never laid out.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void couponsShowTheirStatesAndAUsedOneLeavesTheRepaymentList() throws Exception {
        LoanServer.Account account = loggedIn("0811", "pw");
        ListView list = open(CouponActivity.class).findViewById(R.id.lv_coupon);
        // The account starts with two coupons, and the first one shows the unused state.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(string(R.string.coupon_status_0), text(row(list, 0), R.id.tv_coupon_status));
        // The coupon is spent through the server's routes, not the screen, and the call returns
        // 20000.
        int used = ((CouponBean) list.getAdapter().getItem(0)).getCouponId();
        assertEquals(20000, server.myRoutes.useCoupon(account, used));

        // Reopening the screen fetches the list again, so the first row now shows the used state.
        list = open(CouponActivity.class).findViewById(R.id.lv_coupon);
        assertEquals(string(R.string.coupon_status_1), text(row(list, 0), R.id.tv_coupon_status));
        ListView repay = open(RepayMethodActivity.class).findViewById(R.id.lv_repay_method);
        // Only the remaining unused coupon is offered for repayment: two coupons minus the one
        // spent.
        assertEquals(1, repay.getAdapter().getCount());
        try {
            // Spending the same coupon a second time throws a Refusal that carries the server's
            // message.
            server.myRoutes.useCoupon(account, used);
            fail("a used coupon is refused");
        } catch (LoanServer.Refusal refusal) {
            assertEquals("This coupon cannot be used", refusal.getMessage());
        }
    }

    @Test
    public void withoutASessionTheCouponsShowTheEmptyView() {
        // Without loggedIn() the request carries no session. The screen falls back to the empty
        // view and shows the server's message as a toast.
        CouponActivity activity = open(CouponActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());
        assertEquals("Please log in", lastToast());
    }

    @Test
    public void cashIsWithdrawnToTheCardAndTheProgressListsIt() throws Exception {
        LoanServer.Account account = loggedIn("0811", "pw");
        account.bankName = "BCA";
        account.bankNo = "1234567890";
        CashCouponActivity activity = open(CashCouponActivity.class);
        String rp = string(R.string.borrow_money);
        // Amounts get the borrow_money prefix and dot grouping of thousands, shown here as
        // "50.000".
        assertEquals(rp + "50.000", text(activity, R.id.tv_cash_amount));
        // The first cash record's text starts with its label and signed amount.
        assertTrue(((ListView) activity.findViewById(R.id.lv_cash)).getAdapter().getItem(0).toString()
                .startsWith("New user bonus  +" + rp + "50.000"));
        // With a card on the account, the whole balance is withdrawn, which leaves 0 and hides the
        // button.
        click(activity, R.id.btn_cash_withdraw);
        assertEquals(string(R.string.submit_success), lastToast());
        assertEquals(rp + "0", text(activity, R.id.tv_cash_amount));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_cash_withdraw).getVisibility());
        click(activity, R.id.tv_withdraw_progress);
        assertEquals(WithdrawProgressActivity.class.getName(), next(activity));

        RecyclerView list = ((EasyRecyclerView) open(WithdrawProgressActivity.class)
                .findViewById(R.id.rv_withdraw_progress)).getRecyclerView();
        // The first row's holder is created and bound by hand, so the check does not depend on the
        // RecyclerView having laid out.
        RecyclerView.ViewHolder holder = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(holder, 0);
        assertEquals(rp + "50.000", text(holder.itemView, R.id.tv_withdraw_amount));
        // The bank shows as its name followed by the last four digits of the card, here 7890.
        assertEquals("BCA **** 7890", text(holder.itemView, R.id.tv_withdraw_bank));
        assertEquals(string(R.string.withdraw_status_0), text(holder.itemView, R.id.tv_withdraw_status));
    }

    @Test
    public void withdrawIsOfferedOnlyWithACardAndTheServerRefusesItWithout() throws Exception {
        loggedIn("0811", "pw");
        CashCouponActivity activity = open(CashCouponActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_cash_withdraw).getVisibility());
        // Even though the button is hidden, the click still goes through. The server refuses it,
        // and the balance stays at 50.000.
        click(activity, R.id.btn_cash_withdraw);
        assertEquals("Please bind a bank card first", lastToast());
        assertEquals(string(R.string.borrow_money) + "50.000", text(activity, R.id.tv_cash_amount));
    }

    @Test
    public void noWithdrawShowsTheEmptyView() throws Exception {
        loggedIn("0811", "pw");
        // With no withdraws on the account, the empty text is what the screen shows.
        assertTrue(open(WithdrawProgressActivity.class).findViewById(R.id.tv_empty).isShown());
    }
}
