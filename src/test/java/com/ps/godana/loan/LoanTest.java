package com.ps.godana.loan;

import com.ps.godana.App;
import com.ps.godana.ServerTest;
import com.ps.godana.net.ApiClient;
import com.survive.rupiahkilat.R;

import java.util.HashMap;

import server.LoanServer;

/**
 * Base of the borrowing and repayment tests: a verified account with a bank card, and orders made
 * through the app's own service.
 */
public abstract class LoanTest extends ServerTest {

    /**
     * Gives the logged-in account status 5 and a bank card. The order screen shows them as
     * "BCA(1234567890)". The account is returned so tests can change it further.
     */
    protected LoanServer.Account verified() throws Exception {
        LoanServer.Account account = loggedIn("081200000001", "secret1");
        account.status = 5;
        account.bankName = "BCA";
        account.bankNo = "1234567890";
        return account;
    }

    protected static String order(int amount, int period) {
        // Submits through the app's own service and blocks until the reply. The reply's data is
        // the new order number. The map of extra fields is left empty.
        return ApiClient.getService().submitOrder(amount, period, new HashMap<String, String>()).blockingFirst().getData();
    }

    /** An order of Rp 1.000.000 for 7 days, lent daysAgo days back. */
    protected String lent(int daysAgo) throws Exception {
        String orderNo = order(1000000, 7);
        // Marks the order lent on the server with the given number of days in the past, so daysAgo
        // > 7 makes it overdue.
        server.loanRoutes.lend(orderNo, daysAgo);
        return orderNo;
    }

    /** The amount as the app writes rupiah. */
    protected static String rp(String amount) {
        // Prefixes the app's own currency string, so a change to it does not break the tests.
        return App.getAppContext().getString(R.string.borrow_money) + amount;
    }
}
