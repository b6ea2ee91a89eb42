/*
 * Part of the loan server stand-in (LoanServer): the my tab, bank account, help, feedback, coupons, cash and invite.
 * Each user gets the seeded coupons and cash entries ("my" in seed.json) on first ask; coupons
 * expire the given days after that, a withdraw takes all the cash to the bound card and counts as
 * paid "payoutMinutes" later.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MyRoutes {

    /** A coupon of one user: status 0 usable, 1 used, 2 expired (worked out when read). */
    static class Coupon {
        final int couponId;
        final String name;
        final double amount;
        final String expireTime;
        int status;
        transient final long expireAt;
        transient boolean used;

        Coupon(int couponId, String name, double amount, long expireAt) {
            this.couponId = couponId;
            this.name = name;
            this.amount = amount;
            this.expireAt = expireAt;
            this.expireTime = day(expireAt);
        }
    }

    /** A cash entry: a bonus (positive) or a withdraw (negative). */
    static class Entry {
        final String title;
        final double amount;
        final String time;

        Entry(String title, double amount) {
            this.title = title;
            this.amount = amount;
            this.time = day(System.currentTimeMillis());
        }
    }

    /** A withdraw to a card: status 0 processing, 1 paid. */
    static class Withdraw {
        final double amount;
        final String bankName;
        final String bankNo;
        final String time;
        int status;
        transient final long at = System.currentTimeMillis();

        Withdraw(double amount, String bankName, String bankNo) {
            this.amount = amount;
            this.bankName = bankName;
            this.bankNo = bankNo;
            this.time = day(at);
        }
    }

    /** A feedback as received: its type, text and picture size in bytes (0 without one). */
    public static class Feedback {
        public final int userId;
        public final int type;
        public final String content;
        public final int picBytes;

        Feedback(int userId, int type, String content, int picBytes) {
            this.userId = userId;
            this.type = type;
            this.content = content;
            this.picBytes = picBytes;
        }
    }

    private static class Wallet {
        final List<Coupon> coupons = new ArrayList<>();
        final List<Entry> cash = new ArrayList<>();
        final List<Withdraw> withdraws = new ArrayList<>();
    }

    private static final long DAY = 24L * 60 * 60 * 1000;

    private final LoanServer server;
    private final JsonObject seed;
    private final Map<Integer, Wallet> wallets = new ConcurrentHashMap<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    private int lastCouponId;

    MyRoutes(LoanServer server) {
        this.server = server;
        this.seed = server.seed("my").getAsJsonObject();
        server.route("my/info", this::info);
        server.route("my/bankAccount", this::bankAccount);
        server.route("my/updateBank", this::updateBank);
        server.route("my/help", this::help);
        server.route("my/feedbackType", call -> seed.get("feedbackTypes"));
        server.route("my/feedback", this::feedback);
        server.route("coupon/list", this::coupons);
        server.route("coupon/cash", this::cash);
        server.route("coupon/withdraw", this::withdraw);
        server.route("coupon/withdrawProgress", this::withdrawProgress);
        server.route("coupon/inviteUrl", this::inviteUrl);
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /** The account's coupons, cash and withdraws (its copy of the seed, made on first ask). */
    private synchronized Wallet wallet(LoanServer.Account account) {
        Wallet wallet = wallets.get(account.id);
        if (wallet == null) {
            wallet = new Wallet();
            long now = System.currentTimeMillis();
            for (JsonElement element : seed.getAsJsonArray("coupons")) {
                JsonObject coupon = element.getAsJsonObject();
                wallet.coupons.add(new Coupon(++lastCouponId, coupon.get("name").getAsString(),
                        coupon.get("amount").getAsDouble(), now + coupon.get("days").getAsLong() * DAY));
            }
            for (JsonElement element : seed.getAsJsonArray("cash")) {
                JsonObject entry = element.getAsJsonObject();
                wallet.cash.add(new Entry(entry.get("title").getAsString(), entry.get("amount").getAsDouble()));
            }
            wallets.put(account.id, wallet);
        }
        long now = System.currentTimeMillis();
        for (Coupon coupon : wallet.coupons) {
            coupon.status = coupon.used ? 1 : coupon.expireAt < now ? 2 : 0;
        }
        long payout = seed.get("payoutMinutes").getAsLong() * 60 * 1000;
        for (Withdraw withdraw : wallet.withdraws) {
            withdraw.status = now - withdraw.at >= payout ? 1 : 0;
        }
        return wallet;
    }

    private static double total(Wallet wallet) {
        double total = 0;
        for (Entry entry : wallet.cash) {
            total += entry.amount;
        }
        return total;
    }

    private List<Coupon> usable(Wallet wallet) {
        List<Coupon> usable = new ArrayList<>();
        for (Coupon coupon : wallet.coupons) {
            if (coupon.status == 0) {
                usable.add(coupon);
            }
        }
        return usable;
    }

    /**
     * Marks the account's coupon used by a repayment and returns its amount (for the loan routes);
     * refused when the coupon is not the account's or not usable.
     */
    public synchronized int useCoupon(LoanServer.Account account, int couponId) throws LoanServer.Refusal {
        for (Coupon coupon : usable(wallet(account))) {
            if (coupon.couponId == couponId) {
                coupon.used = true;
                coupon.status = 1;
                return (int) coupon.amount;
            }
        }
        throw new LoanServer.Refusal(1801, "This coupon cannot be used");
    }

    private synchronized Object info(LoanServer.Call call) throws LoanServer.Refusal {
        Wallet wallet = wallet(call.user());
        Map<String, Object> data = new HashMap<>();
        data.put("totalAmount", total(wallet));
        data.put("couponNumber", usable(wallet).size());
        return data;
    }

    private Object bankAccount(LoanServer.Call call) throws LoanServer.Refusal {
        LoanServer.Account account = call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        if (account.bankNo != null) {
            Map<String, Object> card = new HashMap<>();
            card.put("bankAccount", account.bankNo);
            card.put("bankName", account.bankName);
            card.put("userName", account.name);
            list.add(card);
        }
        return list;
    }

    /** Replaces the bound card: a bank of the bank list (verify/bankOption), the number twice, the photo's URL. */
    private Object updateBank(LoanServer.Call call) throws LoanServer.Refusal {
        LoanServer.Account account = call.user();
        String bankName = server.verifyRoutes.bankName(call.intParam("bankId"));
        String bankNo = call.param("bankNo");
        if (bankName == null) {
            throw new LoanServer.Refusal(1811, "Please choose your bank");
        }
        if (!bankNo.equals(call.param("bankNoConfirm"))) {
            throw new LoanServer.Refusal(1812, "The card numbers do not match");
        }
        if (!bankNo.matches("\\d{4,}")) {
            throw new LoanServer.Refusal(1813, "The card number is not valid");
        }
        if (call.param("bankPic").isEmpty()) {
            throw new LoanServer.Refusal(1814, "Please upload a photo of your bank card");
        }
        synchronized (account) {
            account.bankId = call.intParam("bankId");
            account.bankName = bankName;
            account.bankNo = bankNo;
            account.bankPic = call.param("bankPic");
        }
        return 1;
    }

    private Object help(LoanServer.Call call) {
        JsonElement list = seed.getAsJsonObject("help").get(call.param("type"));
        return list == null ? new ArrayList<>() : list;
    }

    private Object feedback(LoanServer.Call call) throws LoanServer.Refusal {
        LoanServer.Account account = call.user();
        int type = call.intParam("type");
        boolean known = false;
        for (JsonElement option : seed.getAsJsonArray("feedbackTypes")) {
            known |= option.getAsJsonObject().get("optionId").getAsInt() == type;
        }
        if (!known) {
            throw new LoanServer.Refusal(1821, "Please choose a feedback type");
        }
        if (call.param("content").trim().isEmpty()) {
            throw new LoanServer.Refusal(1822, "Please enter your feedback");
        }
        int picBytes;
        try {
            picBytes = Base64.getMimeDecoder().decode(call.param("pic")).length;
        } catch (IllegalArgumentException e) {
            throw new LoanServer.Refusal(1823, "The picture could not be read");
        }
        synchronized (feedbacks) {
            feedbacks.add(new Feedback(account.id, type, call.param("content"), picBytes));
        }
        return 1;
    }

    /** All the account's coupons, or with type 99 those usable for a repayment now. */
    private synchronized Object coupons(LoanServer.Call call) throws LoanServer.Refusal {
        Wallet wallet = wallet(call.user());
        return call.intParam("type") == 99 ? usable(wallet) : wallet.coupons;
    }

    private synchronized Object cash(LoanServer.Call call) throws LoanServer.Refusal {
        LoanServer.Account account = call.user();
        Wallet wallet = wallet(account);
        Map<String, Object> data = new HashMap<>();
        data.put("totalAmount", total(wallet));
        data.put("canWithdraw", account.bankNo != null && total(wallet) >= seed.get("withdrawMin").getAsDouble());
        data.put("list", wallet.cash);
        return data;
    }

    /** Takes all the cash to the bound card; needs a card and at least "withdrawMin". */
    private synchronized Object withdraw(LoanServer.Call call) throws LoanServer.Refusal {
        LoanServer.Account account = call.user();
        Wallet wallet = wallet(account);
        double total = total(wallet);
        if (account.bankNo == null) {
            throw new LoanServer.Refusal(1831, "Please bind a bank card first");
        }
        if (total < seed.get("withdrawMin").getAsDouble()) {
            throw new LoanServer.Refusal(1832, "Your cash is below the withdraw minimum");
        }
        wallet.cash.add(new Entry("Withdraw", -total));
        wallet.withdraws.add(new Withdraw(total, account.bankName,
                "**** " + account.bankNo.substring(account.bankNo.length() - 4)));
        return 1;
    }

    private synchronized Object withdrawProgress(LoanServer.Call call) throws LoanServer.Refusal {
        return wallet(call.user()).withdraws;
    }

    /** The account's invite links: this server's invite page with its code and the channel. */
    private Object inviteUrl(LoanServer.Call call) throws LoanServer.Refusal {
        String link = server.baseUrl() + "invite?code=" + (100000 + call.user().id) + "&channel=";
        Map<String, Object> data = new HashMap<>();
        data.put("facebookUrl", link + "facebook");
        data.put("twitterUrl", link + "twitter");
        data.put("whatsappUrl", link + "whatsapp");
        return data;
    }
}
