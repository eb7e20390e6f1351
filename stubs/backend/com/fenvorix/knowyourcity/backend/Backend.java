// Stand-in for the app's HTTP backend, which can't be had: a small server on a free localhost port
// that answers every endpoint the app calls under /Api/, from the in-memory Store, and serves the
// uploaded and seed images under /uploads/ and the policy pages under /pages/.
package com.fenvorix.knowyourcity.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class Backend {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.fenvorix.knowyourcity";

    /** Everything the server knows; tests may read it (users, listings, leads, enquiries, files). */
    public Store store;
    /** How every API call fails, for tests: 0 not at all, an HTTP status (500) answers with that
     * error and no JSON, -1 drops the connection unanswered. reset() puts it back to 0. */
    public volatile int fault;
    private final HttpServer server;
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private int uploads;

    private Backend(Store store, HttpServer server) {
        this.store = store;
        this.server = server;
    }

    /** Starts a server on 127.0.0.1 at a free port with a fresh copy of seed.json. */
    public static Backend start() {
        try {
            Backend backend = new Backend(seed(), HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
            backend.server.createContext("/Api/", backend::api);
            backend.server.createContext("/uploads/", backend::upload);
            backend.server.createContext("/pages/", backend::page);
            // Each exchange on its own thread, and no connection kept for the next request: a
            // slow or dropped client holds up no other reply.
            backend.server.setExecutor(Executors.newCachedThreadPool());
            backend.server.start();
            return backend;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    private static Store seed() throws Exception {
        Store store = Store.load();
        for (Store.Listing l : store.listings) {
            for (String name : new String[]{l.photo1, l.photo2, l.photo3, l.photo4, l.banner}) {
                if (!name.isEmpty()) store.files.put(name, png(name.hashCode() & 0xffffff));
            }
        }
        return store;
    }

    /** Drops everything done since the start: the store is the seed's again and no OTP is kept. */
    public void reset() throws Exception {
        Store fresh = seed();
        synchronized (this) {
            store = fresh;
            otps.clear();
            fault = 0;
        }
    }

    public String siteUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String apiUrl() {
        return siteUrl() + "Api/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last OTP sent to this number, or null. */
    public String otp(String mobile) {
        return otps.get(mobile);
    }

    // region HTTP

    private void api(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/Api/".length());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (fault < 0) {
            ex.close();
            return;
        } else if (fault > 0) {
            send(ex, fault, "text/plain", "failed".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, byte[]> parts = new HashMap<>();
        Map<String, String> p = new HashMap<>();
        if (type != null && type.startsWith("multipart/form-data")) {
            parts = multipart(body, type);
            for (Map.Entry<String, byte[]> e : parts.entrySet()) {
                p.put(e.getKey(), new String(e.getValue(), StandardCharsets.UTF_8));
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                p.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        JsonObject reply;
        synchronized (this) {
            try {
                reply = answer(name, p, parts);
            } catch (RuntimeException e) {
                reply = reply("0", "Something went wrong: " + e.getMessage());
            }
        }
        send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void upload(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/uploads/".length());
        byte[] bytes;
        synchronized (this) {
            bytes = store.files.get(name);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
        }
    }

    private void page(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String title = path.equals("/pages/privacy-policy.html") ? "Privacy Policy"
                : path.equals("/pages/terms-conditions.html") ? "Terms and Conditions" : null;
        if (title == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>Know Your City keeps your mobile number, profile and business listing to"
                + " connect buyers with businesses in your city. Contacts with a listing are shown to its"
                + " owner as leads.</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Parts by name; the body is split on the boundary, each part's content follows its blank line. */
    private static Map<String, byte[]> multipart(byte[] body, String type) {
        Map<String, byte[]> parts = new HashMap<>();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf(" name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String key = part.substring(name + 7, part.indexOf('"', name + 7));
            parts.put(key, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 160; x++) for (int y = 0; y < 100; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // endregion

    private JsonObject answer(String name, Map<String, String> p, Map<String, byte[]> parts) {
        switch (name) {
            case "fetchAllStatesJson": return states();
            case "getCitiesByStateJson": return cities(s(p, "stateid"));
            case "checkMobileAndSendOtp": return checkMobileAndSendOtp(s(p, "mobileNo"), s(p, "action"));
            case "verifyOTP":
                return s(p, "entered_otp").equals(otps.get(s(p, "mobileNo")))
                        ? reply("1", "OTP verified") : reply("0", "Invalid OTP");
            case "resendOTP":
                sendOtp(s(p, "mobileNo"));
                return reply("1", "OTP sent");
            case "createAccount": return createAccount(p);
            case "login": return login(s(p, "mobile"), s(p, "password"));
            case "resetPassword": return resetPassword(s(p, "mobile"), s(p, "password"));
            case "update-mobile-number": return updateMobileNumber(s(p, "mobile"), s(p, "userId"));
            case "updateUserProfile": return updateUserProfile(p);
            case "clearDeviceToken": {
                Store.User u = store.user(s(p, "userId"));
                if (u == null) return reply("0", "User not found");
                u.deviceToken = "";
                return reply("1", "Logged out successfully");
            }
            case "getBusinessCities": return businessCities();
            case "getBannerInCity": return banners(s(p, "cityId"));
            case "referAppUser": {
                JsonObject r = reply("1", "Share Know Your City");
                r.addProperty("data", "Find doctors, shops, hotels and more in your city with Know Your City: " + STORE_LINK);
                return r;
            }
            case "getAllBusinessCategories": return categories("0", "No category found");
            case "getBusinessSubCategories":
                return s(p, "mainCat").isEmpty() ? list(reply("1", "No main category selected"), new JsonArray())
                        : categories(s(p, "mainCat"), "No sub category found");
            case "getAllBusinessList": return businessList(s(p, "cityId"), l -> true);
            case "getBusinessUnderCategory": {
                String catId = s(p, "catId");
                return businessList(s(p, "cityId"), l -> l.subCat.equals(catId));
            }
            case "searchKeywords": {
                String q = s(p, "search").toLowerCase(Locale.ROOT);
                return businessList(s(p, "cityId"), l -> (l.firmName + "\n" + l.keywords + "\n" + categoryName(l.category)
                        + "\n" + categoryName(l.subCat)).toLowerCase(Locale.ROOT).contains(q));
            }
            case "getBusinessDetails": return businessDetails(s(p, "businessOwnerId"), s(p, "userId"));
            case "addBusinessLead": return addBusinessLead(s(p, "businessOwnerId"), s(p, "userId"), s(p, "leadConnType"));
            case "getUserBusinessDetails": return userBusinessDetails(s(p, "userId"));
            case "listBusiness": return listBusiness(p);
            case "getFacilities": {
                JsonArray data = new JsonArray();
                for (Store.Facility f : store.facilities) data.add(obj("id", f.id, "name", f.name));
                return list(reply("1", "Facilities found"), data);
            }
            case "uploadBusinessInfoImage": return uploadImage(s(p, "userId"), s(p, "photoId"), parts.get("userfile"));
            case "removeImage": {
                Store.Listing l = store.listing(s(p, "userId"));
                if (l == null || !setPhoto(l, s(p, "photoId"), "")) return reply("0", "Image not found");
                return reply("1", "Image removed successfully");
            }
            case "getBusinessLeadsData": return leads(s(p, "userId"), s(p, "fromDate"), s(p, "toDate"), s(p, "connType"));
            case "getPrivacyPolicy": return page("Privacy policy", "privacy-policy.html");
            case "getTermsConditions": return page("Terms and conditions", "terms-conditions.html");
            case "enquiryForm": {
                Store.Enquiry e = new Store.Enquiry();
                e.userId = s(p, "userId");
                e.enquiryName = s(p, "enquiryName");
                e.email = s(p, "email");
                store.enquiries.add(e);
                return reply("1", "Thank you, we will contact you soon");
            }
            default: return reply("0", "Unknown request " + name);
        }
    }

    // region accounts

    private void sendOtp(String mobile) {
        String otp = String.valueOf(1000 + random.nextInt(9000));
        otps.put(mobile, otp);
        System.out.println("SMS to " + mobile + ": your OTP is " + otp);
    }

    private JsonObject checkMobileAndSendOtp(String mobile, String action) {
        Store.User user = store.userByMobile(mobile);
        if (action.equals("register") && user != null) return reply("0", "Mobile number already registered");
        if (action.equals("forgot") && user == null) return reply("0", "Mobile number not registered");
        if (action.equals("updateMobileNo") && user != null) return reply("0", "Mobile number already in use");
        sendOtp(mobile);
        JsonObject r = reply("1", "OTP sent");
        r.add("data", new JsonObject());
        return r;
    }

    private JsonObject createAccount(Map<String, String> p) {
        if (store.userByMobile(s(p, "mobile")) != null) return reply("0", "Mobile number already registered");
        Store.User u = new Store.User();
        int id = 0;
        for (Store.User other : store.users) id = Math.max(id, Integer.parseInt(other.id));
        u.id = String.valueOf(id + 1);
        u.mobile = s(p, "mobile");
        u.password = s(p, "password");
        u.username = s(p, "username");
        u.email = "";
        u.waNumber = "";
        u.state = s(p, "state");
        u.city = s(p, "city");
        store.users.add(u);
        JsonObject r = reply("1", "Account created successfully");
        r.add("data", profile(u));
        return r;
    }

    private JsonObject login(String mobile, String password) {
        Store.User u = store.userByMobile(mobile);
        if (u == null || !u.password.equals(password)) return reply("0", "Invalid mobile number or password");
        JsonObject data = profile(u);
        data.addProperty("email", u.email);
        data.addProperty("waNumber", u.waNumber);
        JsonObject r = reply("1", "Login successful");
        r.add("data", data);
        return r;
    }

    private JsonObject profile(Store.User u) {
        Store.Listing l = store.listing(u.id);
        Store.State state = store.state(u.state);
        Store.City city = store.city(u.city);
        return obj("userId", u.id, "username", u.username, "firm_name", l == null ? "" : l.firmName,
                "state", u.state, "statename", state == null ? "" : state.name,
                "city", u.city, "cityname", city == null ? "" : city.name);
    }

    private JsonObject resetPassword(String mobile, String password) {
        Store.User u = store.userByMobile(mobile);
        if (u == null) return reply("0", "Mobile number not registered");
        u.password = password;
        return reply("1", "Password changed successfully");
    }

    private JsonObject updateMobileNumber(String mobile, String userId) {
        Store.User u = store.user(userId);
        if (u == null) return reply("0", "User not found");
        Store.User other = store.userByMobile(mobile);
        if (other != null && other != u) return reply("0", "Mobile number already in use");
        u.mobile = mobile;
        return reply("1", "Mobile number updated successfully");
    }

    private JsonObject updateUserProfile(Map<String, String> p) {
        Store.User u = store.user(s(p, "userId"));
        if (u == null) return reply("0", "User not found");
        u.username = s(p, "username");
        u.email = s(p, "email");
        u.state = s(p, "state");
        u.city = s(p, "city");
        u.waNumber = s(p, "waNumber");
        return reply("1", "Profile updated successfully");
    }

    // endregion

    // region places and categories

    private JsonObject states() {
        JsonArray data = new JsonArray();
        for (Store.State st : store.states) data.add(obj("id", st.id, "name", st.name));
        return list(reply("1", "States found"), data);
    }

    private JsonObject cities(String stateId) {
        if (stateId.isEmpty()) return list(reply("1", "No state selected"), new JsonArray());
        Store.State st = store.state(stateId);
        if (st == null) return list(reply("0", "No city found"), new JsonArray());
        JsonArray data = new JsonArray();
        for (Store.City c : st.cities) data.add(obj("id", c.id, "name", c.name));
        return list(reply("1", "Cities found"), data);
    }

    private JsonObject businessCities() {
        JsonArray data = new JsonArray();
        for (Store.State st : store.states) {
            for (Store.City c : st.cities) {
                for (Store.Listing l : store.listings) {
                    if (cityOf(l).equals(c.id)) {
                        data.add(obj("id", c.id, "name", c.name));
                        break;
                    }
                }
            }
        }
        return list(data.size() == 0 ? reply("0", "No city found") : reply("1", "Cities found"), data);
    }

    private JsonObject categories(String mainCategory, String none) {
        JsonArray data = new JsonArray();
        for (Store.Category c : store.categories) {
            if (c.mainCategory.equals(mainCategory)) {
                data.add(obj("id", c.id, "category_name", c.name, "main_category", c.mainCategory, "isEditable", "0"));
            }
        }
        return list(data.size() == 0 ? reply("0", none) : reply("1", "Categories found"), data);
    }

    private String categoryName(String id) {
        Store.Category c = store.category(id);
        return c == null ? "" : c.name;
    }

    // endregion

    // region listings

    private String cityOf(Store.Listing l) {
        Store.User owner = store.user(l.ownerId);
        return owner == null ? "" : owner.city;
    }

    private JsonObject banners(String cityId) {
        JsonArray data = new JsonArray();
        for (Store.Listing l : store.listings) {
            if (cityOf(l).equals(cityId) && !l.banner.isEmpty()) {
                data.add(obj("id", l.id, "banner", l.banner, "cityId", cityId, "businessOwnerId", l.ownerId,
                        "username", store.user(l.ownerId).username, "name", l.firmName));
            }
        }
        JsonObject r = data.size() == 0 ? reply("0", "No banner found") : reply("1", "Banners found");
        r.addProperty("imgUrl", "uploads/");
        return list(r, data);
    }

    private JsonObject businessList(String cityId, Predicate<Store.Listing> match) {
        JsonArray data = new JsonArray();
        for (Store.Listing l : store.listings) {
            if (cityOf(l).equals(cityId) && match.test(l)) {
                data.add(obj("firmName", l.firmName, "firmAddress", l.firmAddress, "photo", l.photo1,
                        "businessOwnerId", l.ownerId, "category", categoryName(l.subCat)));
            }
        }
        JsonObject r = data.size() == 0 ? reply("0", "No business found") : reply("1", "Business found");
        r.addProperty("imgUrl", siteUrl() + "uploads/");
        return list(r, data);
    }

    private JsonObject businessDetails(String ownerId, String viewerId) {
        Store.Listing l = store.listing(ownerId);
        JsonObject r;
        if (l == null) {
            r = reply("0", "No business found");
        } else {
            if (!viewerId.equals(ownerId)) addLead(ownerId, viewerId, "1");
            Store.User owner = store.user(ownerId);
            r = reply("1", "Business found");
            r.add("data", obj("firmName", l.firmName, "firmAddress", l.firmAddress, "photo1", l.photo1,
                    "photo2", l.photo2, "photo3", l.photo3, "photo4", l.photo4, "waNumber", owner.waNumber,
                    "contactPerson", owner.username, "facility", l.facilities, "time", l.time,
                    "contactNumber", owner.mobile, "emailId", owner.email, "Description", l.description,
                    "facilityName", store.facilityNames(l.facilities), "businessOwnerId", l.ownerId));
        }
        r.addProperty("imgUrl", siteUrl() + "uploads/");
        return r;
    }

    private JsonObject userBusinessDetails(String userId) {
        Store.Listing l = store.listing(userId);
        JsonObject r;
        if (l == null) {
            r = reply("0", "No business listed yet");
        } else {
            r = reply("1", "Business found");
            r.add("data", obj("firmName", l.firmName, "firmAddress", l.firmAddress, "photo1", l.photo1,
                    "photo2", l.photo2, "photo3", l.photo3, "photo4", l.photo4, "time", l.time,
                    "Description", l.description, "facilityName", store.facilityNames(l.facilities),
                    "facilities", l.facilities, "keywords", l.keywords,
                    "mainCategoryName", categoryName(l.category), "subCategoryName", categoryName(l.subCat)));
        }
        r.addProperty("imgUrl", siteUrl() + "uploads/");
        return r;
    }

    private JsonObject listBusiness(Map<String, String> p) {
        String userId = s(p, "userId");
        if (store.user(userId) == null) return reply("0", "User not found");
        Store.Listing l = store.listing(userId);
        if (l == null) {
            l = new Store.Listing();
            int id = 0;
            for (Store.Listing other : store.listings) id = Math.max(id, Integer.parseInt(other.id));
            l.id = String.valueOf(id + 1);
            l.ownerId = userId;
            store.listings.add(l);
        }
        l.category = s(p, "category");
        l.subCat = s(p, "subCat");
        l.firmAddress = s(p, "address");
        l.firmName = s(p, "firmName");
        l.keywords = s(p, "keyWords");
        l.description = s(p, "description");
        l.time = s(p, "timing");
        l.facilities = s(p, "facilities");
        return reply("1", "Business details saved successfully");
    }

    private JsonObject uploadImage(String userId, String photoId, byte[] bytes) {
        Store.Listing l = store.listing(userId);
        if (l == null || bytes == null) return reply("0", "Please save your business details first");
        String name = "user" + userId + "_photo" + photoId + "_" + (++uploads) + ".jpeg";
        if (!setPhoto(l, photoId, name)) return reply("0", "Invalid photo");
        store.files.put(name, bytes);
        JsonObject r = reply("1", "Image uploaded successfully");
        r.addProperty("imgData", siteUrl() + "uploads/" + name);
        return r;
    }

    private static boolean setPhoto(Store.Listing l, String photoId, String name) {
        switch (photoId) {
            case "1": l.photo1 = name; return true;
            case "2": l.photo2 = name; return true;
            case "3": l.photo3 = name; return true;
            case "4": l.photo4 = name; return true;
            default: return false;
        }
    }

    // endregion

    // region leads

    private JsonObject addBusinessLead(String ownerId, String viewerId, String connType) {
        if (store.listing(ownerId) == null) return reply("0", "No business found");
        if (!addLead(ownerId, viewerId, connType)) return reply("0", "User not found");
        return reply("1", "Lead added");
    }

    private boolean addLead(String ownerId, String viewerId, String connType) {
        Store.User viewer = store.user(viewerId);
        if (viewer == null) return false;
        Store.Lead lead = new Store.Lead();
        lead.ownerId = ownerId;
        lead.buyerId = viewer.id;
        lead.buyerName = viewer.username;
        lead.mobileNo = viewer.mobile;
        lead.waNumber = viewer.waNumber;
        lead.connType = connType;
        lead.date = LocalDate.now().toString();
        lead.time = LocalTime.now().format(TIME);
        store.leads.add(lead);
        return true;
    }

    /** "2019-7-3" or "2019-07-03". */
    private static LocalDate date(String text) {
        String[] f = text.split("-");
        return LocalDate.of(Integer.parseInt(f[0]), Integer.parseInt(f[1]), Integer.parseInt(f[2]));
    }

    private JsonObject leads(String ownerId, String fromDate, String toDate, String connType) {
        LocalDate from = date(fromDate), to = date(toDate);
        int[] counts = new int[5];
        TreeMap<String, List<Store.Lead>> days = new TreeMap<>(Comparator.reverseOrder());
        for (Store.Lead lead : store.leads) {
            LocalDate day = LocalDate.parse(lead.date);
            if (!lead.ownerId.equals(ownerId) || day.isBefore(from) || day.isAfter(to)) continue;
            counts[Integer.parseInt(lead.connType)]++;
            if (lead.connType.equals(connType)) days.computeIfAbsent(lead.date, k -> new ArrayList<>()).add(lead);
        }
        if (counts[1] + counts[2] + counts[3] + counts[4] == 0) return reply("0", "No leads found");
        JsonArray leadsCount = new JsonArray();
        leadsCount.add(obj("viewCount", String.valueOf(counts[1]), "callCount", String.valueOf(counts[2]),
                "msgCount", String.valueOf(counts[3]), "waCount", String.valueOf(counts[4])));
        JsonArray data = new JsonArray();
        for (Map.Entry<String, List<Store.Lead>> day : days.entrySet()) {
            List<Store.Lead> dayLeads = day.getValue();
            dayLeads.sort(Comparator.comparing((Store.Lead lead) -> LocalTime.parse(lead.time, TIME)).reversed());
            JsonArray dayLeadsData = new JsonArray();
            for (Store.Lead lead : dayLeads) {
                dayLeadsData.add(obj("buyerName", lead.buyerName, "time", lead.time, "mobileNo", lead.mobileNo,
                        "waNumber", lead.waNumber));
            }
            JsonObject group = obj("date", LocalDate.parse(day.getKey()).format(DAY),
                    "leadsCount", String.valueOf(dayLeads.size()));
            group.add("dayLeadsData", dayLeadsData);
            data.add(group);
        }
        JsonObject r = reply("1", "Leads found");
        r.add("leadsCount", leadsCount);
        return list(r, data);
    }

    // endregion

    private JsonObject page(String message, String file) {
        JsonObject r = reply("1", message);
        r.addProperty("data", siteUrl() + "pages/" + file);
        return r;
    }

    private static String s(Map<String, String> p, String key) {
        return p.getOrDefault(key, "");
    }

    private static JsonObject reply(String status, String message) {
        return obj("status", status, "message", message);
    }

    private static JsonObject list(JsonObject reply, JsonArray data) {
        reply.add("data", data);
        return reply;
    }

    /** An object of string pairs; a missing value is sent as "". */
    private static JsonObject obj(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
        return o;
    }
}
