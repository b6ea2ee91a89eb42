/*
 * Part of the loan server stand-in (LoanServer): loan products, the borrow tab, orders and repayment (issue 7).
 */
package server;

public class LoanRoutes {

    private final LoanServer server;

    LoanRoutes(LoanServer server) {
        this.server = server;
    }
}
