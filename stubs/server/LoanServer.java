/*
 * Stand-in for the loan app's backend, which can't be had: a small working HTTP server (JDK
 * com.sun.net.httpserver + Gson) that keeps its state in memory, starts from the seed data in
 * seed.json beside it, and answers the app's form posts with the Apii envelope
 * {"header": {"code", "msg", "sessionid", "page"}, "data"}. Code 0 is success.
 * Start: java -cp <classes> server.LoanServer PORT (README); tests start it in-process on a free port.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class LoanServer {

    /** A refused request: its code and message go into the envelope's header. */
    public static class Refusal extends Exception {
        final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One endpoint. */
    public interface Route {
        Object handle(Call call) throws Refusal;
    }

    /** A paged answer: the envelope's header gets the page, the data the items. */
    public static class Paged {
        final Object items;
        final int index;
        final int size;
        final int count;

        public Paged(Object items, int index, int size, int count) {
            this.items = items;
            this.index = index;
            this.size = size;
            this.count = count;
        }
    }

    /**
     * A user of the app, with the state that several route classes share: the verification status
     * (1 nothing verified, 2 identity, 3 personal info, 4 emergency contacts, 5 bank card: all
     * done), the steps to upload again ("returnSteps": "0" then ",step" for each), the verified
     * name, and the bound bank card.
     */
    public static class Account {
        public final int id;
        public String phone;
        public String password;
        public int status = 1;
        public String returnSteps = "0";
        public String name;
        public int bankId;
        public String bankName;
        public String bankNo;
        public String bankPic;

        Account(int id, String phone, String password) {
            this.id = id;
            this.phone = phone;
            this.password = password;
        }
    }

    /** The request: its form fields and the account of its session, if any. */
    public class Call {
        final Map<String, String> params;
        final String sessionid;

        Call(Map<String, String> params, String sessionid) {
            this.params = params;
            this.sessionid = sessionid;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The logged-in account; refused with code 401 without a valid session. */
        public Account user() throws Refusal {
            Account account = sessionid == null ? null : sessions.get(sessionid);
            if (account == null) {
                throw new Refusal(401, "Please log in");
            }
            return account;
        }
    }

    final Gson gson = new Gson();
    final JsonObject seed;
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, Account> sessions = new ConcurrentHashMap<>();
    final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final HttpServer http;

    public final AccountRoutes accountRoutes;
    public final MainRoutes mainRoutes;
    public final VerifyRoutes verifyRoutes;
    public final LoanRoutes loanRoutes;
    public final MyRoutes myRoutes;

    public LoanServer(int port) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        accountRoutes = new AccountRoutes(this);
        mainRoutes = new MainRoutes(this);
        verifyRoutes = new VerifyRoutes(this);
        loanRoutes = new LoanRoutes(this);
        myRoutes = new MyRoutes(this);
    }

    /** Makes an account directly, as registering does (for tests and the start command). */
    public synchronized Account register(String phone, String password) {
        Account account = new Account(accounts.size() + 1, phone, password);
        accounts.put(phone, account);
        return account;
    }

    /** Opens a session for the account, as logging in does; returns its id. */
    public String login(Account account) {
        String sessionid = UUID.randomUUID().toString();
        sessions.put(sessionid, account);
        return sessionid;
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    public LoanServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The server's address, as the app's base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    JsonElement seed(String name) {
        return seed.get(name);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        String path = exchange.getRequestURI().getPath().substring(1);
        Call call = new Call(params, exchange.getRequestHeaders().getFirst("sessionid"));
        JsonObject header = new JsonObject();
        JsonObject answer = new JsonObject();
        answer.add("header", header);
        Route route = routes.get(path);
        try {
            if (route == null) {
                throw new Refusal(404, "No such endpoint: " + path);
            }
            Object data = route.handle(call);
            if (data instanceof Paged) {
                Paged paged = (Paged) data;
                JsonObject page = new JsonObject();
                page.addProperty("index", paged.index);
                page.addProperty("size", paged.size);
                page.addProperty("count", paged.count);
                header.add("page", page);
                data = paged.items;
            }
            header.addProperty("code", 0);
            header.addProperty("msg", "ok");
            answer.add("data", gson.toJsonTree(data));
        } catch (Refusal refusal) {
            header.addProperty("code", refusal.code);
            header.addProperty("msg", refusal.getMessage());
        }
        header.addProperty("sessionid", call.sessionid);
        System.out.println("[loan-server] " + path + " " + params.keySet() + " -> " + header.get("code"));
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String form, Map<String, String> params) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        LoanServer server = new LoanServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("[loan-server] listening on " + server.baseUrl());
    }
}
