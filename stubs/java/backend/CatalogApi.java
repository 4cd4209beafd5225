/*
 * Stand-in for the app's backend server: cities, the home page, case tags,
 * cases, merchants and their reviews, reports, budgets and the case/merchant collections. The
 * catalogue comes from the data file; collections, reports and user reviews from the state.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class CatalogApi {

    private final BackendServer srv;
    private final Store st;

    CatalogApi(BackendServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    void register() {
        srv.route("POST Case/getCityId", this::cityId);
        srv.route("POST case/home", this::home);
        srv.route("POST Case/getCaseInfoById", this::caseInfo);
        srv.route("POST Case/updateCaseCollectStatus", this::collectCase);
        srv.route("POST Case/getCaseTagLists", r -> tagGroups());
        srv.route("POST Case/caseTagSearch", this::tagSearch);
        srv.route("POST Case/getListsByTag", this::listByTag);
        srv.route("POST Case/getCustomCaseTag", r -> customTags());
        srv.route("POST Case/getReportLists", r -> reasons(st.data.case_report_reasons));
        srv.route("POST Case/createUserCaseReport", r -> report(r, "case", "case_id"));
        srv.route("POST business/getMerchantLists", this::merchants);
        srv.route("POST business/getMerchantInfoById", this::merchantInfo);
        srv.route("POST Business/updateMerchantCollectStatus", this::collectMerchant);
        srv.route("POST Business/merchantCasesLists", this::merchantCases);
        srv.route("POST Business/getBusinessComment", this::comments);
        srv.route("POST Business/getReportLists", r -> reasons(st.data.merchant_report_reasons));
        srv.route("POST Business/userMerchantReports", r -> report(r, "merchant", "merchant_id"));
        srv.route("POST Order/getWedPrices", r -> budgets());
        srv.route("POST User/userCaseCollect", this::collectedCases);
        srv.route("POST User/userMerchantCollect", this::collectedMerchants);
    }

    // ---- helpers shared with the order handlers ----

    /** The city named by city_id; the first city when the field is absent; 120 when not served. */
    static Store.City city(Store st, Req r) throws ApiError {
        String id = r.s("city_id");
        if (id.isEmpty()) return st.data.cities.get(0);
        Store.City c = st.city(id);
        if (c == null) throw new ApiError(120, "该城市暂未开通");
        return c;
    }

    static Store.Case kase(Store st, String id) throws ApiError {
        Store.Case c = st.kase(id);
        if (c == null) throw new ApiError(1009, "该方案不存在");
        return c;
    }

    static Store.Merchant merchant(Store st, String id) throws ApiError {
        Store.Merchant m = st.merchant(id);
        if (m == null) throw new ApiError(1009, "该商家不存在");
        return m;
    }

    static List<Object> typeNames(Store st, Store.Case c) {
        List<Object> l = new ArrayList<>();
        if (c.tags != null) for (String id : c.tags) {
            Store.Tag t = st.tag(id);
            if (t != null) l.add(BackendServer.map("name", t.name));
        }
        return l;
    }

    static String tagText(Store st, Store.Case c) {
        StringBuilder sb = new StringBuilder();
        if (c.tags != null) for (String id : c.tags) {
            Store.Tag t = st.tag(id);
            if (t == null) continue;
            if (sb.length() > 0) sb.append(',');
            sb.append(t.name);
        }
        return sb.toString();
    }

    Map<String, Object> caseItem(Store.Case c, Store.User viewer) {
        return BackendServer.map("id", c.id, "cover_img", srv.url(c.cover_img),
                "is_collect", viewer != null && viewer.cases.contains(c.id) ? 1 : 0, "title", c.title,
                "type", typeNames(st, c), "price_thrift", c.price_thrift, "price", c.price);
    }

    /** The merchant as the order and service lists show it. */
    static Map<String, Object> merchantRow(BackendServer srv, Store st, Store.Merchant m) {
        return BackendServer.map("merchant_id", m.id, "store_cover_img", srv.url(m.store_cover_img),
                "store_logo", srv.url(m.store_logo), "avg_start", String.valueOf(st.stars(m)),
                "case_total_num", st.caseCount(m.id), "collect_num", st.merchantCollects(m.id),
                "comment_num", st.reviewsOf(m.id).size(), "store_name", m.store_name,
                "is_margin", String.valueOf(m.is_margin), "is_checked", String.valueOf(m.is_certify),
                "advice_money", String.valueOf(m.is_advice_money), "phone", phone(m));
    }

    static String phone(Store.Merchant m) {
        return m.store_phone == null || m.store_phone.isEmpty() ? m.phone : m.store_phone;
    }

    /** sort: "" newest, "1" most collected, "2" price high to low, "3" price low to high. */
    private void sortCases(List<Store.Case> list, String sort) throws ApiError {
        Comparator<Store.Case> newest = (a, b) -> Long.compare(b.created_at, a.created_at);
        switch (sort) {
            case "":
                list.sort(newest);
                break;
            case "1":
                list.sort((a, b) -> {
                    int d = st.caseCollects(b.id) - st.caseCollects(a.id);
                    return d != 0 ? d : newest.compare(a, b);
                });
                break;
            case "2":
                list.sort((a, b) -> Integer.compare(b.price, a.price));
                break;
            case "3":
                list.sort((a, b) -> Integer.compare(a.price, b.price));
                break;
            default:
                throw new ApiError(109, "参数验证失败：sort");
        }
    }

    private List<Object> items(List<Store.Case> cases, Store.User viewer) {
        List<Object> l = new ArrayList<>();
        for (Store.Case c : cases) l.add(caseItem(c, viewer));
        return l;
    }

    // ---- cities, home, cases ----

    private Object cityId(Req r) throws ApiError {
        String name = BackendServer.need(r, "name");
        for (Store.City c : st.data.cities) {
            if (c.name.equals(name) || c.name.equals(name + "市") || name.equals(c.name + "市")) {
                return BackendServer.map("city_id", c.id);
            }
        }
        throw new ApiError(120, "该城市暂未开通");
    }

    /** Home sections are the tags marked home, each with the city's cases carrying it. */
    private Object home(Req r) throws ApiError {
        Store.City city = city(st, r);
        Store.User viewer = srv.viewer(r);
        List<Object> sections = new ArrayList<>();
        for (Store.TagGroup g : st.data.tag_groups) {
            for (Store.Tag t : g.tags) {
                if (!t.home) continue;
                List<Store.Case> cases = new ArrayList<>();
                for (Store.Case c : st.data.cases) {
                    if (city.id.equals(c.city_id) && c.tags != null && c.tags.contains(t.id)) cases.add(c);
                }
                if (cases.isEmpty()) continue;
                sortCases(cases, "");
                sections.add(BackendServer.map("id", t.id, "name", t.name, "lists", items(cases, viewer)));
            }
        }
        BackendServer.Whole w = new BackendServer.Whole();
        w.put("code", 200);
        w.put("msg", "成功");
        w.put("img", srv.url(st.data.home_img));
        w.put("data", sections);
        return w;
    }

    private Object caseInfo(Req r) throws ApiError {
        Store.Case c = kase(st, BackendServer.need(r, "id"));
        Store.User viewer = srv.viewer(r);
        Store.Merchant m = st.merchant(c.merchant_id);
        List<Object> areas = new ArrayList<>();
        if (c.areas != null) for (Store.Area a : c.areas) {
            List<Object> imgs = new ArrayList<>();
            for (String u : srv.urls(a.imgs)) imgs.add(BackendServer.map("url", u));
            areas.add(BackendServer.map("content", a.content, "imgs", imgs));
        }
        Map<String, Object> d = caseItem(c, viewer);
        d.put("describe", c.describe);
        d.put("case_details", BackendServer.map("quyu", areas));
        d.put("merchant_id", c.merchant_id);
        d.put("store_phone", m == null ? "" : phone(m));
        d.put("rongyun_user_id", "m" + c.merchant_id);
        return d;
    }

    private Object collectCase(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        Store.Case c = kase(st, BackendServer.need(r, "case_id"));
        boolean on = !u.cases.remove(c.id);
        if (on) u.cases.add(c.id);
        return BackendServer.map("is_collect", on ? 1 : 0);
    }

    private Object tagGroups() throws ApiError {
        List<Object> out = new ArrayList<>();
        for (Store.TagGroup g : st.data.tag_groups) {
            List<Object> child = new ArrayList<>();
            for (Store.Tag t : g.tags) child.add(BackendServer.map("id", t.id, "name", t.name));
            out.add(BackendServer.map("name", g.name, "child", child));
        }
        return BackendServer.nonEmpty(out);
    }

    private Object customTags() throws ApiError {
        List<Object> out = new ArrayList<>();
        for (Store.TagGroup g : st.data.tag_groups) {
            for (Store.Tag t : g.tags) {
                if (t.custom) out.add(BackendServer.map("id", t.id, "img", srv.url(t.img), "name", t.name));
            }
        }
        return BackendServer.nonEmpty(out);
    }

    /** Cases carrying any of the tags, the best matches first. */
    private Object tagSearch(Req r) throws ApiError {
        final List<String> ids = new ArrayList<>();
        for (String id : BackendServer.need(r, "ids").split(",")) {
            id = id.trim();
            if (id.isEmpty()) continue;
            if (st.tag(id) == null) throw new ApiError(109, "参数验证失败：标签 " + id);
            ids.add(id);
        }
        List<Store.Case> found = new ArrayList<>();
        for (Store.Case c : st.data.cases) if (matches(c, ids) > 0) found.add(c);
        sortCases(found, "");
        found.sort((a, b) -> matches(b, ids) - matches(a, ids));
        return BackendServer.paged(items(found, srv.viewer(r)), BackendServer.page(r), "lists");
    }

    private static int matches(Store.Case c, List<String> ids) {
        int n = 0;
        if (c.tags != null) for (String id : ids) if (c.tags.contains(id)) n++;
        return n;
    }

    /** id: a tag (filter, style or home section); empty = all. city_id narrows to one city. */
    private Object listByTag(Req r) throws ApiError {
        String tag = r.s("id");
        if (!tag.isEmpty() && st.tag(tag) == null) throw new ApiError(109, "参数验证失败：id");
        String cityId = r.s("city_id").isEmpty() ? null : city(st, r).id;
        List<Store.Case> found = new ArrayList<>();
        for (Store.Case c : st.data.cases) {
            if (cityId != null && !cityId.equals(c.city_id)) continue;
            if (!tag.isEmpty() && (c.tags == null || !c.tags.contains(tag))) continue;
            found.add(c);
        }
        sortCases(found, r.s("sort"));
        return BackendServer.paged(items(found, srv.viewer(r)), BackendServer.page(r), "lists");
    }

    private static Object reasons(List<String> list) throws ApiError {
        List<Object> out = new ArrayList<>();
        if (list != null) for (String s : list) out.add(BackendServer.map("content", s));
        return BackendServer.nonEmpty(out);
    }

    private Object report(Req r, String kind, String field) throws ApiError {
        Store.User u = srv.auth(r);
        String id = BackendServer.need(r, field);
        if ("case".equals(kind)) kase(st, id);
        else merchant(st, id);
        String content = BackendServer.need(r, "content");
        java.util.Map<String, String> m = new java.util.LinkedHashMap<>();
        m.put("kind", kind);
        m.put("id", id);
        m.put("user_id", u.id);
        m.put("content", content);
        m.put("at", String.valueOf(Store.now()));
        st.reports.add(m);
        return null;
    }

    private Object budgets() throws ApiError {
        List<Object> out = new ArrayList<>();
        for (Store.Budget b : st.data.budgets) out.add(BackendServer.map("low_price", b.low_price, "height_price", b.height_price));
        return BackendServer.nonEmpty(out);
    }

    // ---- merchants ----

    private Map<String, Object> merchantCard(Store.Merchant m, Store.User viewer) {
        return BackendServer.map("id", m.id, "store_cover_img", srv.url(m.store_cover_img), "store_logo", srv.url(m.store_logo),
                "avg_start", st.stars(m), "case_total_num", st.caseCount(m.id), "collect_total_num", st.merchantCollects(m.id),
                "total_comment_num", st.reviewsOf(m.id).size(), "store_name", m.store_name,
                "is_collect", viewer != null && viewer.merchants.contains(m.id) ? 1 : 0,
                "is_margin", m.is_margin, "is_certify", m.is_certify, "is_advice_money", m.is_advice_money);
    }

    private Object merchants(Req r) throws ApiError {
        Store.City city = city(st, r);
        Store.User viewer = srv.viewer(r);
        List<Object> out = new ArrayList<>();
        for (Store.Merchant m : st.data.merchants) if (city.id.equals(m.city_id)) out.add(merchantCard(m, viewer));
        return BackendServer.map("lists", BackendServer.nonEmpty(out));
    }

    private Object merchantInfo(Req r) throws ApiError {
        Store.Merchant m = merchant(st, BackendServer.need(r, "merchant_id"));
        Map<String, Object> d = merchantCard(m, srv.viewer(r));
        List<Store.Review> reviews = st.reviewsOf(m.id);
        if (!reviews.isEmpty()) {
            Store.Review last = reviews.get(0);
            d.put("last_comment", BackendServer.map("head_img", srv.url(last.head_img), "username", last.username,
                    "created_at", String.valueOf(last.created_at), "content", last.content));
        }
        List<Object> others = new ArrayList<>();
        for (Store.Case c : st.data.cases) {
            if (m.id.equals(c.merchant_id)) others.add(BackendServer.map("id", c.id, "cover_img", srv.url(c.cover_img), "title", c.title));
        }
        d.put("store_province", m.store_province);
        d.put("store_city", m.store_city);
        d.put("store_district", m.store_district);
        d.put("store_address", m.store_address);
        d.put("banners", srv.urls(m.banners));
        d.put("store_describe", m.store_describe);
        d.put("other_case", others);
        d.put("store_phone", m.store_phone);
        d.put("phone", m.phone);
        d.put("rongyun_user_id", "m" + m.id);
        d.put("created_at", String.valueOf(m.created_at));
        return d;
    }

    private Object collectMerchant(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        Store.Merchant m = merchant(st, BackendServer.need(r, "merchant_id"));
        boolean on = !u.merchants.remove(m.id);
        if (on) u.merchants.add(m.id);
        return BackendServer.map("is_collect", on ? 1 : 0);
    }

    private Object merchantCases(Req r) throws ApiError {
        Store.Merchant m = merchant(st, BackendServer.need(r, "id"));
        List<Store.Case> found = new ArrayList<>();
        for (Store.Case c : st.data.cases) if (m.id.equals(c.merchant_id)) found.add(c);
        sortCases(found, r.s("sort"));
        return BackendServer.paged(items(found, srv.viewer(r)), BackendServer.page(r), "lists");
    }

    private Object comments(Req r) throws ApiError {
        Store.Merchant m = merchant(st, BackendServer.need(r, "merchant_id"));
        List<Object> out = new ArrayList<>();
        for (Store.Review v : st.reviewsOf(m.id)) {
            out.add(BackendServer.map("head_img", srv.url(v.head_img), "username", v.username,
                    "created_at", String.valueOf(v.created_at), "content", v.content, "imgs", srv.urls(v.imgs)));
        }
        return BackendServer.paged(out, BackendServer.page(r), "lists");
    }

    // ---- collections (newest first) ----

    private Object collectedCases(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        List<String> ids = new ArrayList<>(u.cases);
        java.util.Collections.reverse(ids);
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            Store.Case c = st.kase(id);
            if (c == null) continue;
            List<Object> tags = new ArrayList<>();
            for (Object name : typeNames(st, c)) {
                List<Object> one = new ArrayList<>();
                one.add(name);
                tags.add(BackendServer.map("name", one));
            }
            out.add(BackendServer.map("id", c.id, "cover_img", srv.url(c.cover_img), "title", c.title,
                    "case_tag_cases", tags, "price", c.price));
        }
        return BackendServer.paged(out, BackendServer.page(r), "lists");
    }

    private Object collectedMerchants(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        List<String> ids = new ArrayList<>(u.merchants);
        java.util.Collections.reverse(ids);
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            Store.Merchant m = st.merchant(id);
            if (m == null) continue;
            out.add(BackendServer.map("id", m.id, "store_cover_img", srv.url(m.store_cover_img), "store_logo", srv.url(m.store_logo),
                    "avg_start", String.valueOf(st.stars(m)), "case_count", st.caseCount(m.id),
                    "collect_count", st.merchantCollects(m.id), "comment_count", st.reviewsOf(m.id).size(),
                    "store_name", m.store_name, "is_margin", m.is_margin, "is_certify", m.is_certify, "is_fine", m.is_advice_money));
        }
        return BackendServer.paged(out, BackendServer.page(r), "lists");
    }
}
