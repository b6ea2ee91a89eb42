/*
 * Part of the loan server stand-in (LoanServer): the my tab, bank account, help, feedback, coupons, cash and invite (issue 8).
 */
package server;

public class MyRoutes {

    private final LoanServer server;

    MyRoutes(LoanServer server) {
        this.server = server;
    }
}
