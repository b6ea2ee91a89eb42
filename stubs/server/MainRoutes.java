/*
 * Part of the loan server stand-in (LoanServer): messages (issue 4).
 */
package server;

public class MainRoutes {

    private final LoanServer server;

    MainRoutes(LoanServer server) {
        this.server = server;
    }
}
