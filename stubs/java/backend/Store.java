/*
 * Stand-in for the app's backend server, which can't be had: the in-memory state of
 * the stand-in. The catalogue (cities, case tags, cases, merchants, reviews, story channels,
 * stories and the other fixed lists) is read from a plain data file; everything users do is kept
 * here while the server runs.
 */
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

    // Order status bits (utils/OrderStatusIfUtil).
    static final int PAID = 1, RESERVED = 2, APPOINTED = 4, EXECUTED = 8, SERVICED = 16,
            USER_CONFIRMED = 32, AUTO_CONFIRMED = 64, CLOSED = 128, APPLY_REFUND = 256,
            MERCHANT_PASS = 512, MERCHANT_NO_PASS = 1024, APPLY_PLATFORM = 2048,
            PLATFORM_PASS = 4096, PLATFORM_NO_PASS = 8192, REFUNDED = 16384;

    /** Items per page of every paged list. */
    static final int PAGE_SIZE = 10;

    // ---- catalogue: the data file's shape (field names are the file's keys) ----

    static final class Data {
        List<City> cities;
        String home_img;
        List<TagGroup> tag_groups;
        List<Case> cases;
        List<Merchant> merchants;
        List<Review> reviews;
        List<Channel> story_channels;
        List<Story> stories;
        List<String> merchant_report_reasons, case_report_reasons, story_report_reasons;
        List<Budget> budgets;
        List<TaskGroup> tasks;
        List<Question> questions;
        int deposit;
        int new_user_coupons;
        /** The document pages (WebActivity, ManualActivity) by type: share/<type>.html. */
        Map<String, Doc> docs;
        // the older screens' lists (LegacyApi)
        String match_top_img;
        List<LegacyApi.MatchEntry> match_entries;
        List<LegacyApi.VoteOption> vote_options;
        List<LegacyApi.Classify> classifies;
        List<LegacyApi.Service> platform_services;
        List<String> follow_stages;
        List<LegacyApi.Dynamic> dynamics;
    }

    static final class City { String id, name; }

    static final class Doc { String title, body; }

    static final class TagGroup { String name; List<Tag> tags; }

    /** custom = offered as a style when customising a wedding; home = a home-page section. */
    static final class Tag { String id, name, img; boolean custom, home; }

    static final class Case {
        String id, city_id, merchant_id, title, cover_img, describe;
        int price, price_thrift;
        long created_at;
        List<String> tags;
        List<Area> areas;
    }

    static final class Area { String content; List<String> imgs; }

    static final class Merchant {
        String id, city_id, store_name, store_logo, store_cover_img, store_province, store_city,
                store_district, store_address, store_phone, phone, store_describe;
        float avg_start;
        int is_margin, is_certify, is_advice_money;
        List<String> banners;
        long created_at;
    }

    /** stars: 0..5. */
    static final class Review {
        String merchant_id, username, head_img, content;
        float stars;
        List<String> imgs;
        long created_at;
    }

    static final class Channel { String channel_id, channel_name, channel_img; }

    /** Seed stories come from the file; user_id of a seed story names no account. */
    static final class Story {
        String talk_id, user_id, username, head_img, channel_id, title, content;
        List<String> images;
        long created_at;
        transient boolean deleted;
    }

    static final class Budget { String low_price, height_price; }

    static final class TaskGroup { String category; List<Task> items; }

    static final class Task { String id, name; }

    /** type "0" single choice, "1" several, "2" free text. */
    static final class Question { String id, type, ques_name; List<Answer> answers; }

    static final class Answer { String answer_id, answer; }

    // ---- state ----

    static final class User {
        String id, phone, pwHash, rongToken;
        String username = "", headImg = "", groom = "", bride = "", date = "0", address = "", addressDetail = "";
        Need need;
        final Set<String> cases = new LinkedHashSet<>(), merchants = new LinkedHashSet<>(), stories = new LinkedHashSet<>();
        final List<Coupon> earned = new ArrayList<>(), used = new ArrayList<>();
        /** Friends this user invited: note is the friend's phone, num the vouchers it earned. */
        final List<Coupon> invites = new ArrayList<>();
        final Set<String> tasks = new LinkedHashSet<>(), done = new HashSet<>();
        final List<Note> notes = new ArrayList<>();
        String answers;
    }

    /** The wedding information of User/userWeddingInfo. wedDate is unix seconds, address "p,c,d". */
    static final class Need { String person, contact, wedDate, address, addressDetail, budget; }

    static final class Coupon {
        final int num; final String note; final long at;
        Coupon(int num, String note, long at) { this.num = num; this.note = note; this.at = at; }
    }

    /** Account-book entry; type "0" income, "1" expense. */
    static final class Note { String id, type, username, money, remark; long createdAt; }

    static final class Code { String code; long at; }

    static final class Order {
        String id, no, userId, caseId, userPhone, userName, isFull = "0";
        int type, status;
        boolean commented;
        double total, paid;
        int couponsUsed;
        long createdAt;
        final List<Reserve> reserves = new ArrayList<>();
        String assigned;
        Pending pending;
        final List<Payment> payments = new ArrayList<>();
        final List<String[]> logs = new ArrayList<>();
        final Map<String, Long> events = new HashMap<>();
        Refund refund;
        /** The user's wedding information when the order was made. */
        Need need;
    }

    static final class Reserve { String id, merchantId, phone; boolean active; long at; }

    /** A started payment; kind 1 deposit, 2 full, 3 final. */
    static final class Pending { int kind; double amount; int coupons; String channel; }

    static final class Payment { double amount; String title; long at; }

    /** merchant/platform: 0 undecided, 1 pass, 2 refused. */
    static final class Refund {
        String id, reason, username, phone, describe, type, payType, card;
        double amount;
        long at, decidedAt, platformAt, doneAt;
        int merchant, platform;
        boolean intervened;
    }

    static final class Comment { String id, talkId, userId, replyTo, content; long at; }

    static final class Like { String talkId, userId; long at; }

    final Data data;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> byPhone = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, List<Long>> sends = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Story> stories = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Like> likes = new ArrayList<>();
    final List<Review> reviews = new ArrayList<>();
    final List<Map<String, String>> reports = new ArrayList<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(Data data) {
        this.data = data;
        if (data.stories != null) stories.addAll(data.stories);
        if (data.reviews != null) reviews.addAll(data.reviews);
    }

    static Store load(String path) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        Data d = new Gson().fromJson(text, Data.class);
        if (d == null || d.cities == null || d.cases == null || d.merchants == null) {
            throw new IOException("backend data file lacks cities, cases or merchants: " + path);
        }
        if (d.tag_groups == null) d.tag_groups = new ArrayList<>();
        if (d.story_channels == null) d.story_channels = new ArrayList<>();
        if (d.tasks == null) d.tasks = new ArrayList<>();
        if (d.questions == null) d.questions = new ArrayList<>();
        if (d.budgets == null) d.budgets = new ArrayList<>();
        return new Store(d);
    }

    String nextId(String kind, int first) {
        Integer n = counters.get(kind);
        n = n == null ? first : n + 1;
        counters.put(kind, n);
        return String.valueOf(n);
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    static String digest(String algorithm, String s) {
        try {
            return hex(MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Amount as plain text: "12000", "450.5". */
    static String money(double v) {
        BigDecimal d = BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        if (d.scale() < 0) d = d.setScale(0);
        return d.toPlainString();
    }

    static double round2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    // ---- look-ups ----

    City city(String id) {
        for (City c : data.cities) if (c.id.equals(id)) return c;
        return null;
    }

    Case kase(String id) {
        for (Case c : data.cases) if (c.id.equals(id)) return c;
        return null;
    }

    Merchant merchant(String id) {
        for (Merchant m : data.merchants) if (m.id.equals(id)) return m;
        return null;
    }

    Tag tag(String id) {
        for (TagGroup g : data.tag_groups) for (Tag t : g.tags) if (t.id.equals(id)) return t;
        return null;
    }

    Channel channel(String id) {
        for (Channel c : data.story_channels) if (c.channel_id.equals(id)) return c;
        return null;
    }

    Story story(String id) {
        for (Story s : stories) if (s.talk_id.equals(id) && !s.deleted) return s;
        return null;
    }

    Comment comment(String id) {
        for (Comment c : comments) if (c.id.equals(id)) return c;
        return null;
    }

    Task task(String id) {
        for (TaskGroup g : data.tasks) for (Task t : g.items) if (t.id.equals(id)) return t;
        return null;
    }

    int couponBalance(User u) {
        int n = 0;
        for (Coupon c : u.earned) n += c.num;
        for (Coupon c : u.used) n -= c.num;
        return n;
    }

    List<Review> reviewsOf(String merchantId) {
        List<Review> list = new ArrayList<>();
        for (Review r : reviews) if (merchantId.equals(r.merchant_id)) list.add(r);
        list.sort((a, b) -> Long.compare(b.created_at, a.created_at));
        return list;
    }

    float stars(Merchant m) {
        List<Review> list = reviewsOf(m.id);
        if (list.isEmpty()) return m.avg_start;
        float sum = 0;
        for (Review r : list) sum += r.stars;
        return Math.round(sum / list.size() * 10) / 10f;
    }

    int caseCount(String merchantId) {
        int n = 0;
        for (Case c : data.cases) if (merchantId.equals(c.merchant_id)) n++;
        return n;
    }

    int merchantCollects(String merchantId) {
        int n = 0;
        for (User u : users.values()) if (u.merchants.contains(merchantId)) n++;
        return n;
    }

    int caseCollects(String caseId) {
        int n = 0;
        for (User u : users.values()) if (u.cases.contains(caseId)) n++;
        return n;
    }

    /** What a user's name shows as: the nickname, else the phone with its middle hidden. */
    static String shownName(User u) {
        if (!u.username.isEmpty()) return u.username;
        return u.phone.length() == 11 ? u.phone.substring(0, 3) + "****" + u.phone.substring(7) : u.phone;
    }

    String authorName(Story s) {
        User u = users.get(s.user_id);
        return u != null ? shownName(u) : s.username;
    }

    String authorHead(Story s) {
        User u = users.get(s.user_id);
        return u != null ? u.headImg : s.head_img;
    }

    /** An order the user still has open: not closed, not refunded, not confirmed. */
    boolean hasOpenOrder(String userId) {
        for (Order o : orders.values()) {
            if (o.userId.equals(userId)
                    && (o.status & (CLOSED | REFUNDED | USER_CONFIRMED | AUTO_CONFIRMED)) == 0) return true;
        }
        return false;
    }
}
