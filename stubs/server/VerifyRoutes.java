/*
 * Part of the loan server stand-in (LoanServer): the verification steps and the authentication tab (issue 6).
 */
package server;

public class VerifyRoutes {

    private final LoanServer server;

    VerifyRoutes(LoanServer server) {
        this.server = server;
    }
}
