/*
 * Part of the loan server stand-in (LoanServer): loan products, the borrow tab, orders and repayment.
 * Orders keep real states (applied, lent, repaying, overdue, repaid); every amount is computed from
 * the product's rates and days. lend() and pay() stand in for the lender's transfer and the bank.
 */
package server;

import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class LoanRoutes {

    public static final int APPLIED = 1;
    public static final int LENT = 2;
    public static final int REPAYING = 3;
    public static final int OVERDUE = 4;
    public static final int REPAID = 5;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final List<String> BANKS = Arrays.asList("bni", "mandiri", "permata");

    /** A loan product from seed.json: amount, days and rates. */
    static class Product {
        int id;
        long amount;
        int period;
        double dayRate;
        double serviceRate;
        double overdueRate;
    }

    /** One order of an account. */
    static class Order {
        String orderNo;
        LoanServer.Account account;
        Product product;
        int state = APPLIED;
        String bankName;
        String bankNo;
        Map<String, String> device;
        LocalDateTime createTime = LocalDateTime.now();
        LocalDateTime lendTime;
        LocalDateTime repaidTime;
        int couponId;
        long coupon;
        String paymentCode;
        LocalDateTime codeExpiry;

        long serviceFee() {
            return Math.round(product.amount * product.serviceRate);
        }

        long interest() {
            return Math.round(product.amount * product.dayRate * product.period);
        }

        /** The last repayment day: the loan's days after lending (or after applying, before that). */
        LocalDate lastDay() {
            return (lendTime == null ? createTime : lendTime).toLocalDate().plusDays(product.period);
        }

        int overdueDays() {
            LocalDate end = repaidTime == null ? LocalDate.now() : repaidTime.toLocalDate();
            return lendTime == null ? 0 : (int) Math.max(0, ChronoUnit.DAYS.between(lastDay(), end));
        }

        long overdueInterest() {
            return Math.round(product.amount * product.overdueRate * overdueDays());
        }

        /** What is owed before any coupon. */
        long owed() {
            return product.amount + interest() + overdueInterest();
        }

        int state() {
            return (state == LENT || state == REPAYING) && overdueDays() > 0 ? OVERDUE : state;
        }
    }

    private final LoanServer server;
    private final List<Product> products = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, Order> codes = new HashMap<>();
    private final Random random = new Random();

    LoanRoutes(LoanServer server) {
        this.server = server;
        for (JsonElement product : server.seed("loan").getAsJsonObject().getAsJsonArray("products")) {
            products.add(server.gson.fromJson(product, Product.class));
        }
        server.route("loan/index", this::index);
        server.route("loan/orderInfo", this::orderInfo);
        server.route("loan/submitOrder", this::submitOrder);
        server.route("order/list", this::list);
        server.route("order/detail", call -> view(order(call.user(), call.param("orderNo"))));
        server.route("order/paymentCode", this::paymentCode);
        server.route("bank/lend", call -> lend(call.param("orderNo"), call.intParam("daysAgo")));
        server.route("bank/pay", call -> pay(call.param("code")));
    }

    /** The borrow tab: products, notice, ad, and the user's verification and latest loan. */
    private Object index(LoanServer.Call call) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("products", products);
        data.put("notice", server.seed("loan").getAsJsonObject().get("notice"));
        data.put("ad", server.seed("loan").getAsJsonObject().get("ad"));
        try {
            LoanServer.Account account = call.user();
            data.put("verifyStatus", account.status);
            Order last = latest(account);
            if (last != null) {
                data.put("orderNo", last.orderNo);
                data.put("status", last.state());
                data.put("statusTime", last.state() == REPAID ? TIME.format(last.repaidTime)
                        : last.state() == APPLIED ? TIME.format(last.createTime) : last.lastDay().toString());
            }
        } catch (LoanServer.Refusal notLoggedIn) {
            data.put("verifyStatus", 0);
        }
        return data;
    }

    private synchronized Order latest(LoanServer.Account account) {
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).account == account) {
                return orders.get(i);
            }
        }
        return null;
    }

    /** The product of the asked amount and days, once the user may borrow. */
    private Product check(LoanServer.Account account, LoanServer.Call call) throws LoanServer.Refusal {
        if (account.status < 5) {
            throw new LoanServer.Refusal(1101, "Please complete the verification first");
        }
        Order last = latest(account);
        if (last != null && last.state() != REPAID) {
            throw new LoanServer.Refusal(1102, "You already have a loan in progress");
        }
        for (Product product : products) {
            if (product.amount == call.intParam("amount") && product.period == call.intParam("period")) {
                return product;
            }
        }
        throw new LoanServer.Refusal(1103, "No such loan product");
    }

    private Map<String, Object> preview(Product product) {
        Order order = new Order();
        order.product = product;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("amount", product.amount);
        data.put("period", product.period);
        data.put("dayRate", product.dayRate);
        data.put("serviceRate", product.serviceRate);
        data.put("serviceFee", order.serviceFee());
        data.put("interest", order.interest());
        data.put("overdueFee", Math.round(product.amount * product.overdueRate));
        data.put("accountAmount", product.amount - order.serviceFee());
        return data;
    }

    /** The order's preview with the account's bank card. */
    private Object orderInfo(LoanServer.Call call) throws LoanServer.Refusal {
        LoanServer.Account account = call.user();
        Map<String, Object> data = preview(check(account, call));
        data.put("bankName", account.bankName);
        data.put("bankNo", account.bankNo);
        return data;
    }

    /** Applies for the loan, keeping the device data sent with it; answers the order number. */
    private synchronized Object submitOrder(LoanServer.Call call) throws LoanServer.Refusal {
        LoanServer.Account account = call.user();
        Order order = new Order();
        order.product = check(account, call);
        order.orderNo = String.format("RK%tY%<tm%<td%05d", order.createTime, orders.size() + 1);
        order.account = account;
        order.bankName = account.bankName;
        order.bankNo = account.bankNo;
        order.device = new HashMap<>(call.params);
        orders.add(order);
        return order.orderNo;
    }

    private Object list(LoanServer.Call call) throws LoanServer.Refusal {
        LoanServer.Account account = call.user();
        int index = Math.max(1, call.intParam("pageIndex"));
        int size = Math.max(1, call.intParam("pageSize"));
        List<Map<String, Object>> mine = new ArrayList<>();
        synchronized (this) {
            for (int i = orders.size() - 1; i >= 0; i--) {
                if (orders.get(i).account == account) {
                    mine.add(view(orders.get(i)));
                }
            }
        }
        List<Map<String, Object>> page = mine.subList(Math.min(mine.size(), (index - 1) * size),
                Math.min(mine.size(), index * size));
        return new LoanServer.Paged(new ArrayList<>(page), index, size, Math.max(1, (mine.size() + size - 1) / size));
    }

    private synchronized Order order(LoanServer.Account account, String orderNo) throws LoanServer.Refusal {
        for (Order order : orders) {
            if (order.orderNo.equals(orderNo) && order.account == account) {
                return order;
            }
        }
        throw new LoanServer.Refusal(1104, "No such order");
    }

    private Map<String, Object> view(Order order) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderNo", order.orderNo);
        data.put("status", order.state());
        data.put("createTime", TIME.format(order.createTime));
        data.put("loanAmount", order.product.amount);
        data.put("productPeriod", order.product.period);
        data.put("dayRate", order.product.dayRate);
        data.put("serviceRate", order.product.serviceRate);
        data.put("feeAmount", order.serviceFee());
        data.put("lendingAmount", order.product.amount - order.serviceFee());
        data.put("currentInterest", order.interest());
        data.put("overdueDays", order.overdueDays());
        data.put("overdueInterest", order.overdueInterest());
        data.put("refundAmount", Math.max(0, order.owed() - order.coupon));
        data.put("lastRefundTime", order.lastDay() + " 23:59:59");
        data.put("lendingTime", order.lendTime == null ? "" : TIME.format(order.lendTime));
        data.put("bankName", order.bankName);
        data.put("bankAccount", order.bankNo);
        return data;
    }

    /** A payment code for the order's amount due, through the chosen channel, with a coupon if any. */
    private synchronized Object paymentCode(LoanServer.Call call) throws LoanServer.Refusal {
        LoanServer.Account account = call.user();
        Order order = order(account, call.param("orderNo"));
        String payType = call.param("payType");
        String bank = call.param("bankName");
        if (order.state() != LENT && order.state() != REPAYING && order.state() != OVERDUE) {
            throw new LoanServer.Refusal(1105, "This order has nothing to repay");
        }
        if (!("atm".equals(payType) && BANKS.contains(bank)) && !("otc".equals(payType) && bank.isEmpty())) {
            throw new LoanServer.Refusal(1106, "Unknown repayment method");
        }
        if (call.intParam("repaymentAmount") != Math.max(0, order.owed() - order.coupon)) {
            throw new LoanServer.Refusal(1107, "The amount due has changed, please refresh");
        }
        if (call.intParam("couponId") > 0 && order.couponId == 0) {
            order.coupon = server.myRoutes.useCoupon(account, call.intParam("couponId"));
            order.couponId = call.intParam("couponId");
        }
        codes.remove(order.paymentCode);
        order.paymentCode = ("otc".equals(payType) ? "ALFA" : bank.toUpperCase())
                + String.format("%010d", (long) (random.nextDouble() * 1e10));
        order.codeExpiry = LocalDateTime.now().plusDays(1);
        order.state = REPAYING;
        codes.put(order.paymentCode, order);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("paymentCode", order.paymentCode);
        data.put("expireTime", TIME.format(order.codeExpiry));
        data.put("amount", Math.max(0, order.owed() - order.coupon));
        return data;
    }

    /** Stands in for the lender's transfer: the applied order is lent, daysAgo days back. */
    public synchronized Object lend(String orderNo, int daysAgo) throws LoanServer.Refusal {
        for (Order order : orders) {
            if (order.orderNo.equals(orderNo) && order.state == APPLIED) {
                order.lendTime = LocalDateTime.now().minusDays(daysAgo);
                order.state = LENT;
                return order.state();
            }
        }
        throw new LoanServer.Refusal(1108, "No applied order " + orderNo);
    }

    /** Stands in for the bank: the payment code was paid, so its order is repaid. */
    public synchronized Object pay(String code) throws LoanServer.Refusal {
        Order order = codes.remove(code);
        if (order == null || order.codeExpiry.isBefore(LocalDateTime.now())) {
            throw new LoanServer.Refusal(1109, "Unknown or expired payment code");
        }
        order.repaidTime = LocalDateTime.now();
        order.state = REPAID;
        return order.orderNo;
    }
}
