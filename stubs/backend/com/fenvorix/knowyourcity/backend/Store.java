// Stand-in for the app's HTTP backend, which can't be had: the in-memory data it works on,
// loaded from seed.json beside this class (a fresh copy on every load).
package com.fenvorix.knowyourcity.backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    public static class City { public String id, name; }
    public static class State { public String id, name; public List<City> cities = new ArrayList<>(); }
    /** mainCategory is "0" for a main category, else the id of its main category. */
    public static class Category { public String id, name, mainCategory; }
    public static class Facility { public String id, name; }
    /** password is the md5 hex the app sends; deviceToken is the push token of the user's device, "" once cleared. */
    public static class User { public String id, mobile, password, username, email, waNumber, state, city, deviceToken = ""; }
    /** One listing per owner; it lies in its owner's city. facilities are ids joined by ",". */
    public static class Listing {
        public String id, ownerId, firmName, firmAddress, category, subCat, keywords, description, time,
                facilities, photo1 = "", photo2 = "", photo3 = "", photo4 = "", banner = "";
    }
    /** connType 1 view, 2 call, 3 message, 4 WhatsApp; date yyyy-MM-dd, time like "10:30 AM". */
    public static class Lead {
        public String ownerId, buyerId, buyerName, mobileNo, waNumber, connType, date, time;
        /** Seed only: a lead dated this many days before the load, when date is not given. */
        public String daysAgo;
    }
    public static class Enquiry { public String userId, enquiryName, email; }

    public List<State> states = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Facility> facilities = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Listing> listings = new ArrayList<>();
    public List<Lead> leads = new ArrayList<>();
    public List<Enquiry> enquiries = new ArrayList<>();
    /** Served under /uploads/: file name -> bytes (seed images and uploads). */
    public transient Map<String, byte[]> files = new LinkedHashMap<>();

    static Store load() throws Exception {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            Store store = new Gson().fromJson(in, Store.class);
            for (Lead lead : store.leads) {
                if (lead.date == null) {
                    lead.date = LocalDate.now().minusDays(Long.parseLong(lead.daysAgo)).toString();
                }
            }
            return store;
        }
    }

    public User user(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    public User userByMobile(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public Listing listing(String ownerId) {
        for (Listing l : listings) if (l.ownerId.equals(ownerId)) return l;
        return null;
    }

    State state(String id) {
        for (State s : states) if (s.id.equals(id)) return s;
        return null;
    }

    City city(String id) {
        for (State s : states) for (City c : s.cities) if (c.id.equals(id)) return c;
        return null;
    }

    Category category(String id) {
        for (Category c : categories) if (c.id.equals(id)) return c;
        return null;
    }

    String facilityNames(String ids) {
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            for (Facility f : facilities) if (f.id.equals(id)) names.add(f.name);
        }
        return String.join(",", names);
    }
}
