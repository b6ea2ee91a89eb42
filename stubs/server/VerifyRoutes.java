/*
 * Part of the loan server stand-in (LoanServer): the verification steps and the authentication tab.
 * Each step checks what it is sent, records it and advances the account's status (2 identity,
 * 3 personal info, 4 emergency contacts, 5 bank card). Pictures are kept in memory under a URL.
 * OCR of an ID photo and reverse geocoding are plain stand-ins: the ID number is derived from the
 * photo's bytes, the name picked by them from the seeded names, and a place is the seeded city
 * nearest to the coordinates. Seed data: "verify" in seed.json.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VerifyRoutes {

    /** What an account has sent through the steps besides the shared Account fields. */
    public static class Record {
        public String idPhoto;
        public String idNo;
        public String face;
        public JsonObject personal;
        public JsonArray contacts;
        public String blackBox;
    }

    private final LoanServer server;
    private final JsonObject seed;
    private final Map<String, byte[]> pics = new ConcurrentHashMap<>();
    private final Map<String, Integer> picOwners = new ConcurrentHashMap<>();
    private final Map<Integer, Record> records = new ConcurrentHashMap<>();

    VerifyRoutes(LoanServer server) {
        this.server = server;
        seed = server.seed("verify").getAsJsonObject();
        server.route("verify/status", this::status);
        server.route("verify/ocr", this::ocr);
        server.route("verify/pic", this::pic);
        server.route("verify/updatePic", this::updatePic);
        server.route("verify/identity", this::identity);
        server.route("verify/option", call -> seed.get("options"));
        server.route("verify/personal", this::personal);
        server.route("verify/city", call -> seed.get("cities"));
        server.route("verify/geocode", this::geocode);
        server.route("verify/cityByName", this::cityByName);
        server.route("verify/contactOption", call -> seed.get("contacts"));
        server.route("verify/contact", this::contact);
        server.route("verify/bankOption", call -> seed.get("banks"));
        server.route("verify/bankCard", this::bankCard);
    }

    /** What the account has sent so far. */
    public Record of(LoanServer.Account account) {
        return records.computeIfAbsent(account.id, id -> new Record());
    }

    /** The name of the bank whose optionId is given, or null. */
    public String bankName(int bankId) {
        for (JsonElement bank : seed.getAsJsonArray("banks")) {
            if (bank.getAsJsonObject().get("optionId").getAsInt() == bankId) {
                return bank.getAsJsonObject().get("optionName").getAsString();
            }
        }
        return null;
    }

    private Object status(LoanServer.Call call) throws LoanServer.Refusal {
        LoanServer.Account account = call.user();
        Map<String, Object> data = new HashMap<>();
        data.put("status", account.status);
        data.put("returnSteps", account.returnSteps);
        return data;
    }

    private static byte[] image(LoanServer.Call call) throws LoanServer.Refusal {
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(call.param("pic"));
            if (bytes.length > 0) {
                return bytes;
            }
        } catch (IllegalArgumentException e) {
            // answered below
        }
        throw new LoanServer.Refusal(1601, "The picture could not be read");
    }

    /** Keeps the picture of the account and answers its URL. */
    private String store(LoanServer.Account account, byte[] bytes) {
        String url = server.baseUrl() + "pics/" + account.id + "-" + (picOwners.size() + 1) + ".jpg";
        pics.put(url, bytes);
        picOwners.put(url, account.id);
        return url;
    }

    private static void step(LoanServer.Account account, int done) throws LoanServer.Refusal {
        if (account.status < done - 1) {
            throw new LoanServer.Refusal(1602, "Please finish the previous steps first");
        }
        account.status = Math.max(account.status, done);
    }

    /** OCR stand-in: a 16-digit number from the photo's bytes, and a seeded name they pick. */
    private synchronized Object ocr(LoanServer.Call call) throws LoanServer.Refusal {
        LoanServer.Account account = call.user();
        byte[] bytes = image(call);
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("SHA-256").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder idNo = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            idNo.append((hash[i] & 0xff) % 10);
        }
        JsonArray names = seed.getAsJsonArray("names");
        Record record = of(account);
        record.idPhoto = store(account, bytes);
        record.idNo = idNo.toString();
        Map<String, String> data = new HashMap<>();
        data.put("ocrName", names.get((hash[16] & 0xff) % names.size()).getAsString());
        data.put("ocrIdCard", record.idNo);
        return data;
    }

    private Object pic(LoanServer.Call call) throws LoanServer.Refusal {
        return store(call.user(), image(call));
    }

    /** A photo the server asked for again: code 1 the ID photo (step 5), 2 the bank card's (step 6). */
    private synchronized Object updatePic(LoanServer.Call call) throws LoanServer.Refusal {
        LoanServer.Account account = call.user();
        int code = call.intParam("code");
        if (code != 1 && code != 2) {
            throw new LoanServer.Refusal(1603, "Unknown picture");
        }
        String url = store(account, image(call));
        if (code == 1) {
            of(account).idPhoto = url;
        } else {
            account.bankPic = url;
        }
        account.returnSteps = account.returnSteps.replace("," + (code == 1 ? 5 : 6), "");
        return url;
    }

    private boolean owns(LoanServer.Account account, String url) {
        return Integer.valueOf(account.id).equals(picOwners.get(url));
    }

    private synchronized Object identity(LoanServer.Call call) throws LoanServer.Refusal {
        LoanServer.Account account = call.user();
        Record record = of(account);
        if (record.idPhoto == null) {
            throw new LoanServer.Refusal(1611, "Please take a photo of your ID card");
        }
        if (call.param("name").trim().isEmpty()) {
            throw new LoanServer.Refusal(1612, "Please enter your name");
        }
        if (!call.param("idNo").matches("\\d{16}")) {
            throw new LoanServer.Refusal(1613, "The ID number must have 16 digits");
        }
        if (!owns(account, call.param("faceUrl"))) {
            throw new LoanServer.Refusal(1614, "Please take the face photo");
        }
        step(account, 2);
        account.name = call.param("name").trim();
        record.idNo = call.param("idNo");
        record.face = call.param("faceUrl");
        return 1;
    }

    private boolean known(String group, int id) {
        for (JsonElement option : seed.getAsJsonObject("options").getAsJsonArray(group)) {
            if (option.getAsJsonObject().get("id").getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    private JsonObject city(int id) {
        for (JsonElement city : seed.getAsJsonArray("cities")) {
            if (city.getAsJsonObject().get("id").getAsInt() == id) {
                return city.getAsJsonObject();
            }
        }
        return null;
    }

    private synchronized Object personal(LoanServer.Call call) throws LoanServer.Refusal {
        LoanServer.Account account = call.user();
        for (String group : Arrays.asList("sex", "degree", "marriage", "bear", "live")) {
            if (!known(group, call.intParam(group))) {
                throw new LoanServer.Refusal(1621, "Please choose your " + group);
            }
        }
        if (!call.param("birthDay").matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new LoanServer.Refusal(1622, "Please choose your birth date");
        }
        if (city(call.intParam("liveCityId")) == null || call.param("liveAddress").trim().isEmpty()) {
            throw new LoanServer.Refusal(1623, "Please enter your address");
        }
        step(account, 3);
        JsonObject personal = new JsonObject();
        for (Map.Entry<String, String> field : call.params.entrySet()) {
            personal.addProperty(field.getKey(), field.getValue());
        }
        of(account).personal = personal;
        return 1;
    }

    /**
     * Reverse geocoding stand-in, Google style: "latlng" is "lat,lng"; the nearest seeded city, or no
     * result when none is within two degrees.
     */
    private Object geocode(LoanServer.Call call) throws LoanServer.Refusal {
        String[] latlng = call.param("latlng").split(",");
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(latlng[0]);
            lng = Double.parseDouble(latlng[1]);
        } catch (RuntimeException e) {
            // An unreadable "latlng" is refused here with code 1631, unlike Google's geocoding
            // service, which answers a malformed latlng with the status INVALID_REQUEST.
            throw new LoanServer.Refusal(1631, "Unknown place");
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement element : seed.getAsJsonArray("cities")) {
            JsonObject city = element.getAsJsonObject();
            double d = Math.pow(city.get("lat").getAsDouble() - lat, 2) + Math.pow(city.get("lng").getAsDouble() - lng, 2);
            if (d < best) {
                best = d;
                nearest = city;
            }
        }
        Map<String, Object> data = new HashMap<>();
        if (best > 4) {
            data.put("results", new ArrayList<>());
            data.put("status", "ZERO_RESULTS");
            return data;
        }
        List<Map<String, Object>> components = new ArrayList<>();
        components.add(component(nearest.get("name").getAsString(), "administrative_area_level_2"));
        components.add(component(nearest.get("province").getAsString(), "administrative_area_level_1"));
        components.add(component(seed.get("country").getAsString(), "country"));
        // Each result in this stub holds only "address_components", with just three entries; a
        // Google reverse-geocoding result also carries fields such as formatted_address, geometry,
        // place_id and types, which are never sent here.
        Map<String, Object> result = new HashMap<>();
        result.put("address_components", components);
        data.put("results", Arrays.asList(result));
        data.put("status", "OK");
        return data;
    }

    private static Map<String, Object> component(String name, String type) {
        Map<String, Object> component = new HashMap<>();
        component.put("long_name", name);
        component.put("short_name", name);
        component.put("types", Arrays.asList(type, "political"));
        return component;
    }

    /** The seeded cities of this name (none or one). */
    private Object cityByName(LoanServer.Call call) {
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement city : seed.getAsJsonArray("cities")) {
            if (city.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(call.param("name").trim())) {
                found.add(city);
            }
        }
        return found;
    }

    /** "contacts": a JSON list, one {relation, name, phone} for each contact the seed asks for. */
    private synchronized Object contact(LoanServer.Call call) throws LoanServer.Refusal {
        LoanServer.Account account = call.user();
        JsonArray asked = seed.getAsJsonArray("contacts");
        JsonArray sent;
        try {
            sent = JsonParser.parseString(call.param("contacts")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new LoanServer.Refusal(1641, "Please add your emergency contacts");
        }
        if (sent.size() != asked.size()) {
            throw new LoanServer.Refusal(1641, "Please add your emergency contacts");
        }
        for (int i = 0; i < asked.size(); i++) {
            JsonObject contact = sent.get(i).getAsJsonObject();
            boolean relation = false;
            for (JsonElement option : asked.get(i).getAsJsonObject().getAsJsonArray("relations")) {
                relation |= contact.has("relation")
                        && option.getAsJsonObject().get("id").getAsInt() == contact.get("relation").getAsInt();
            }
            if (!relation || !contact.has("name") || contact.get("name").getAsString().trim().isEmpty()
                    || !contact.has("phone") || contact.get("phone").getAsString().trim().isEmpty()) {
                throw new LoanServer.Refusal(1642, "Please complete contact " + (i + 1));
            }
        }
        step(account, 4);
        of(account).contacts = sent;
        return 1;
    }

    private synchronized Object bankCard(LoanServer.Call call) throws LoanServer.Refusal {
        LoanServer.Account account = call.user();
        String bankName = bankName(call.intParam("bankId"));
        String bankNo = call.param("bankNo");
        if (bankName == null) {
            throw new LoanServer.Refusal(1651, "Please choose your bank");
        }
        if (!bankNo.equals(call.param("bankNoConfirm"))) {
            throw new LoanServer.Refusal(1652, "The card numbers do not match");
        }
        if (!bankNo.matches("\\d{4,}")) {
            throw new LoanServer.Refusal(1653, "The card number is too short");
        }
        if (!owns(account, call.param("bankPic"))) {
            throw new LoanServer.Refusal(1654, "Please take a photo of your bank card");
        }
        step(account, 5);
        account.bankId = call.intParam("bankId");
        account.bankName = bankName;
        account.bankNo = bankNo;
        account.bankPic = call.param("bankPic");
        of(account).blackBox = call.param("blackBox");
        return 1;
    }
}
