/*
 * Part of the loan server stand-in (LoanServer): accounts, SMS codes and sessions.
 */
package server;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class AccountRoutes {

    private final LoanServer server;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Random random = new Random();

    AccountRoutes(final LoanServer server) {
        this.server = server;
        server.route("user/sendCode", this::sendCode);
        server.route("user/login", this::login);
        server.route("user/account", this::account);
    }

    /** The last SMS code sent to the phone (the server's log shows it too). */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    private Object sendCode(LoanServer.Call call) throws LoanServer.Refusal {
        String phone = call.param("phone");
        String type = call.param("type");
        boolean exists = server.accounts.containsKey(phone);
        if ("register".equals(type) || "phone".equals(type)) {
            if (exists) {
                throw new LoanServer.Refusal(1002, "This phone number is already registered");
            }
        } else if (!exists) {
            throw new LoanServer.Refusal(1003, "This phone number is not registered");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[loan-server] SMS code for " + phone + ": " + code);
        return 1;
    }

    private Object login(LoanServer.Call call) throws LoanServer.Refusal {
        LoanServer.Account account = server.accounts.get(call.param("phone"));
        if (account == null || !account.password.equals(call.param("password"))) {
            throw new LoanServer.Refusal(1001, "Wrong phone number or password");
        }
        String sessionid = server.login(account);
        Map<String, Object> data = new HashMap<>();
        data.put("userId", account.id);
        data.put("phone", account.phone);
        data.put("sessionid", sessionid);
        return data;
    }

    /** Register, reset the password, or change the logged-in account's phone, as "type" says. */
    private synchronized Object account(LoanServer.Call call) throws LoanServer.Refusal {
        String phone = call.param("phone");
        String type = call.param("type");
        if (!call.param("code").equals(codes.get(phone))) {
            throw new LoanServer.Refusal(1004, "Wrong SMS code");
        }
        if ("register".equals(type)) {
            if (server.accounts.containsKey(phone)) {
                throw new LoanServer.Refusal(1002, "This phone number is already registered");
            }
            server.register(phone, call.param("password"));
        } else if ("phone".equals(type)) {
            LoanServer.Account account = call.user();
            if (!account.password.equals(call.param("password"))) {
                throw new LoanServer.Refusal(1001, "Wrong password");
            }
            server.accounts.remove(account.phone);
            account.phone = phone;
            server.accounts.put(phone, account);
        } else {
            LoanServer.Account account = server.accounts.get(phone);
            if (account == null) {
                throw new LoanServer.Refusal(1003, "This phone number is not registered");
            }
            account.password = call.param("password");
        }
        codes.remove(phone);
        return 1;
    }
}
