/*
 * Stand-in for the app's backend server: the calls of the older screens that no live screen starts
 * (whose server contract is unknown; the paths are those ApiService declares for
 * them, and the answers follow what the screens' models read). The wedding contest and its votes,
 * the option vote, "my posts" and "my comments and likes" over the stories, the push-notification
 * inbox, the wedding classifications and their introductions, the platform services, an order's
 * follow-up stages (from the merchant's service log) and the detail page of the older server
 * (utils/UtilsURL). Fixed lists come from the data file; votes, notices and decisions are kept here.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import backend.BackendServer.Whole;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class LegacyApi {

    // ---- the data file's shape for these lists ----

    /** A contest entry: its number and the case shown. */
    static final class MatchEntry { String case_no, case_id; }

    static final class VoteOption { String id, name, img, img_selected; }

    /** A wedding classification with the pages of its introduction. */
    static final class Classify { String id, name, img; List<Intro> intro; }

    static final class Intro { String title; List<IntroItem> list; }

    static final class IntroItem { String content, img; }

    static final class Service { String name, desc, image; }

    /** An entry of the older server's home feed. */
    static final class Dynamic { String id, name, img, content, describe, open_time; }

    /** The most options one user may choose in the option vote (VoteAdapter). */
    private static final int MAX_OPTIONS = 6;
    /** How many of the latest votes the contest page shows as its running notice. */
    private static final int LATEST_VOTES = 10;

    private final BackendServer srv;
    private final Store st;
    /** Contest: voters by entry number, and the votes in order (user id, entry number). */
    private final Map<String, Set<String>> votes = new HashMap<>();
    private final List<String[]> voteLog = new ArrayList<>();
    /** Option vote: the options each user chose. */
    private final Map<String, Set<String>> chosen = new HashMap<>();
    /** Follow-up stages: 1 accepted, 0 refused; absent = waiting for the user. */
    private final Map<String, Integer> decisions = new HashMap<>();

    /** Push notifications by user id, oldest first. */
    private final Map<String, List<Notice>> notices = new HashMap<>();

    static final class Notice { String id, title, content; boolean read; }

    LegacyApi(BackendServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    void register() {
        srv.route("POST Match/matchAllList", r -> matches(r, null));
        srv.route("POST Match/matchList", r -> matches(r, BackendServer.need(r, "case_no")));
        srv.route("POST Match/voteMatch", this::voteMatch);
        srv.route("POST Match/getGameCaseInfo", this::gameCase);
        srv.route("POST Match/getVote", this::options);
        srv.route("POST Match/submitVote", this::submitVote);
        srv.route("POST Mood/getMyTalk", this::myTalk);
        srv.route("POST Mood/deleteMood", this::deleteMood);
        srv.route("POST Mood/like", this::like);
        srv.route("POST Mood/getBestieComment", this::myComments);
        srv.route("POST Mood/deleteMyComment", this::deleteMine);
        srv.route("POST JPush/getMyNotify", this::noticeList);
        srv.route("POST JPush/readMessage", this::read);
        srv.route("GET Case/getWeddingClassify", r -> classifies());
        srv.route("POST Case/weddingIntroduce", this::introduce);
        srv.route("GET Case/getTags", r -> services());
        srv.route("POST Order/getFollowSteps", this::followSteps);
        srv.route("POST Order/doVerify", this::verify);
        srv.route("POST index.php?c=dynamic&a=dynamic_details", this::dynamic);
    }

    private static <T> List<T> list(List<T> l) {
        return l == null ? new ArrayList<T>() : l;
    }

    // ---- the wedding contest ----

    private MatchEntry entry(String no) {
        for (MatchEntry e : list(st.data.match_entries)) if (e.case_no.equals(no)) return e;
        return null;
    }

    private int voteCount(MatchEntry e) {
        Set<String> s = votes.get(e.case_no);
        return s == null ? 0 : s.size();
    }

    private boolean voted(MatchEntry e, Store.User u) {
        Set<String> s = votes.get(e.case_no);
        return u != null && s != null && s.contains(u.id);
    }

    private Map<String, Object> matchItem(MatchEntry e, Store.User u) {
        Store.Case c = st.kase(e.case_id);
        return BackendServer.map("caseCoverImg", srv.url(c.cover_img), "caseId", c.id, "caseNo", e.case_no,
                "caseTitle", c.title, "isVote", voted(e, u) ? 1 : 0, "voteNum", String.valueOf(voteCount(e)));
    }

    /** The user of a token when one is sent and current; the contest pages are open to all. */
    private Store.User viewer(Req r) {
        String uid = st.tokens.get(r.s("user_token"));
        return uid == null ? null : st.users.get(uid);
    }

    /** All entries by number (no == null), or the entry of one number; with the latest votes as the notice. */
    private Object matches(Req r, String no) throws ApiError {
        Store.User u = viewer(r);
        List<Object> items = new ArrayList<>();
        for (MatchEntry e : list(st.data.match_entries)) {
            if (no == null || e.case_no.equals(no)) items.add(matchItem(e, u));
        }
        int page = BackendServer.page(r);
        int total = Math.max(1, (items.size() + Store.PAGE_SIZE - 1) / Store.PAGE_SIZE);
        int from = Math.min(items.size(), (page - 1) * Store.PAGE_SIZE);
        List<String> latest = new ArrayList<>();
        for (int i = voteLog.size() - 1; i >= 0 && latest.size() < LATEST_VOTES; i--) {
            Store.User v = st.users.get(voteLog.get(i)[0]);
            latest.add(Store.shownName(v) + " 为" + voteLog.get(i)[1] + "号作品投了一票");
        }
        return BackendServer.map("maxPage", total, "top_img", BackendServer.map("img", srv.url(st.data.match_top_img)),
                "name", latest, "lists", items.subList(from, Math.min(items.size(), from + Store.PAGE_SIZE)));
    }

    /** One vote per user and entry. */
    private Object voteMatch(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        MatchEntry e = entry(BackendServer.need(r, "case_no"));
        if (e == null) throw new ApiError(109, "参数验证失败：case_no");
        if (voted(e, u)) throw new ApiError(111, "您已经为该作品投过票了");
        Set<String> s = votes.get(e.case_no);
        if (s == null) votes.put(e.case_no, s = new LinkedHashSet<>());
        s.add(u.id);
        voteLog.add(new String[]{u.id, e.case_no});
        return null;
    }

    /** An entry's detail by its case id, and the other entries. vote_num is the entry's number. */
    private Object gameCase(Req r) throws ApiError {
        String caseId = BackendServer.need(r, "case_id");
        Store.User u = viewer(r);
        MatchEntry found = null;
        List<Object> other = new ArrayList<>();
        for (MatchEntry e : list(st.data.match_entries)) {
            if (found == null && e.case_id.equals(caseId)) found = e;
            else other.add(matchItem(e, u));
        }
        if (found == null) throw new ApiError(109, "参数验证失败：case_id");
        Store.Case c = st.kase(caseId);
        List<Object> types = new ArrayList<>();
        for (String t : list(c.tags)) {
            Store.Tag tag = st.tag(t);
            if (tag != null) types.add(BackendServer.map("name", tag.name, "color", ""));
        }
        List<Object> imgs = new ArrayList<>();
        imgs.add(BackendServer.map("img", srv.url(c.cover_img)));
        List<Object> texts = new ArrayList<>();
        for (Store.Area a : list(c.areas)) {
            List<String> ai = list(a.imgs);
            for (String i : ai) imgs.add(BackendServer.map("img", srv.url(i)));
            texts.add(BackendServer.map("content", a.content, "img", ai.isEmpty() ? "" : srv.url(ai.get(0)),
                    "width", "750", "height", "500"));
        }
        Map<String, Object> d = BackendServer.map("case_id", c.id, "case_title", c.title, "case_describe", c.describe,
                "case_type", types.isEmpty() ? "" : ((Map<?, ?>) types.get(0)).get("name"), "vote_num", found.case_no,
                "count_vote", voteCount(found), "is_vote", voted(found, u) ? 1 : 0,
                "share_desc", c.describe, "type", types, "case_img", imgs, "case_img_text", texts,
                "merchant_id", c.merchant_id);
        return BackendServer.map("lists", d, "other", other);
    }

    private Object options(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        Set<String> mine = chosen.get(u.id);
        List<Object> out = new ArrayList<>();
        for (VoteOption o : list(st.data.vote_options)) {
            out.add(BackendServer.map("id", o.id, "name", o.name, "img", srv.url(o.img),
                    "imgSelected", srv.url(o.img_selected), "isClick", mine != null && mine.contains(o.id) ? 1 : 0));
        }
        return BackendServer.nonEmpty(out);
    }

    /** ids: "3,7," — replaces the user's earlier choice. */
    private Object submitVote(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        Set<String> ids = new LinkedHashSet<>();
        for (String id : BackendServer.need(r, "ids").split(",")) {
            if (id.trim().isEmpty()) continue;
            boolean known = false;
            for (VoteOption o : list(st.data.vote_options)) known |= o.id.equals(id.trim());
            if (!known) throw new ApiError(109, "参数验证失败：ids");
            ids.add(id.trim());
        }
        if (ids.isEmpty()) throw new ApiError(109, "请至少选择一项");
        if (ids.size() > MAX_OPTIONS) throw new ApiError(109, "最多选择" + MAX_OPTIONS + "项");
        chosen.put(u.id, ids);
        return null;
    }

    // ---- my posts, my comments and likes (the stories of StoryApi) ----

    private Store.Like likeOf(String talkId, String userId) {
        for (Store.Like l : st.likes) if (l.talkId.equals(talkId) && l.userId.equals(userId)) return l;
        return null;
    }

    private String channelName(Store.Story s) {
        Store.Channel c = st.channel(s.channel_id);
        return c == null ? "" : c.channel_name;
    }

    private Object myTalk(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        List<Object> out = new ArrayList<>();
        for (int i = st.stories.size() - 1; i >= 0; i--) {
            Store.Story s = st.stories.get(i);
            if (s.deleted || !u.id.equals(s.user_id)) continue;
            int comments = 0, likes = 0;
            for (Store.Comment c : st.comments) if (c.talkId.equals(s.talk_id)) comments++;
            for (Store.Like l : st.likes) if (l.talkId.equals(s.talk_id)) likes++;
            List<Object> imgs = new ArrayList<>();
            for (String p : srv.urls(s.images)) imgs.add(BackendServer.map("img", p, "small_img", p));
            out.add(BackendServer.map("talk_id", s.talk_id, "channel_id", s.channel_id, "channel_name", channelName(s),
                    "content", s.content, "create_time", String.valueOf(s.created_at), "talk_img", imgs,
                    "user_name", Store.shownName(u), "user_img", srv.url(u.headImg), "view_num", "0",
                    "comment_num", String.valueOf(comments), "click_like_num", String.valueOf(likes),
                    "is_click", likeOf(s.talk_id, u.id) != null ? 1 : 0, "is_collect", u.stories.contains(s.talk_id) ? 1 : 0));
        }
        Map<String, Object> page = BackendServer.paged(out, BackendServer.page(r), "data");
        Whole w = new Whole();
        w.put("code", 200);
        w.put("msg", "成功");
        w.put("data", page.get("data"));
        w.put("totalPage", page.get("total_page"));
        return w;
    }

    private Store.Story ownStory(Req r, Store.User u, String field) throws ApiError {
        Store.Story s = st.story(BackendServer.need(r, field));
        if (s == null) throw new ApiError(201, "该内容已删除");
        if (!u.id.equals(s.user_id)) throw new ApiError(1009, "只能删除自己发布的内容");
        return s;
    }

    private Object deleteMood(Req r) throws ApiError {
        ownStory(r, srv.auth(r), "mood_id").deleted = true;
        return null;
    }

    /** type 1: likes the story, or takes the like back when there is one. */
    private Object like(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        if (!"1".equals(r.s("type"))) throw new ApiError(109, "参数验证失败：type");
        Store.Story s = st.story(BackendServer.need(r, "id"));
        if (s == null) throw new ApiError(201, "该内容已删除");
        Store.Like l = likeOf(s.talk_id, u.id);
        if (l != null) {
            st.likes.remove(l);
        } else {
            l = new Store.Like();
            l.talkId = s.talk_id;
            l.userId = u.id;
            l.at = Store.now();
            st.likes.add(l);
        }
        return null;
    }

    /** My comments (type 1) and likes (type 2; click_id is the story's id) on stories, newest first. */
    private Object myComments(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        List<Object[]> found = new ArrayList<>();
        for (Store.Comment c : st.comments) if (c.userId.equals(u.id)) found.add(new Object[]{c.at, c.talkId, c});
        for (Store.Like l : st.likes) if (l.userId.equals(u.id)) found.add(new Object[]{l.at, l.talkId, null});
        found.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
        List<Object> out = new ArrayList<>();
        for (Object[] f : found) {
            Store.Story s = st.story((String) f[1]);
            if (s == null) continue;
            Store.Comment c = (Store.Comment) f[2];
            List<String> imgs = list(s.images);
            out.add(BackendServer.map("type", c == null ? 2 : 1, "comment_id", c == null ? "" : c.id,
                    "click_id", c == null ? s.talk_id : "", "comment_content", c == null ? "" : c.content,
                    "talk_id", s.talk_id, "channel_id", s.channel_id, "channel_name", channelName(s),
                    "content", s.content, "is_img", imgs.isEmpty() ? 0 : 1, "img", imgs.isEmpty() ? "" : srv.url(imgs.get(0)),
                    "create_time", String.valueOf(f[0]), "user_name", Store.shownName(u), "user_img", srv.url(u.headImg)));
        }
        return BackendServer.nonEmpty(out);
    }

    private Object deleteMine(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        String id = BackendServer.need(r, "id");
        if ("2".equals(r.s("type"))) {
            Store.Like l = likeOf(id, u.id);
            if (l == null) throw new ApiError(109, "参数验证失败：id");
            st.likes.remove(l);
        } else {
            Store.Comment c = st.comment(id);
            if (c == null || !c.userId.equals(u.id)) throw new ApiError(109, "参数验证失败：id");
            st.comments.remove(c);
        }
        return null;
    }

    // ---- push notifications ----

    private List<Notice> noticesOf(Store.User u) {
        List<Notice> l = notices.get(u.id);
        if (l == null) notices.put(u.id, l = new ArrayList<>());
        return l;
    }

    /** The platform pushes a notification to the user (test hook BackendServer.push). */
    boolean push(String phone, String title, String content) {
        Store.User u = st.byPhone.get(phone);
        if (u == null) return false;
        Notice n = new Notice();
        n.id = st.nextId("notice", 1);
        n.title = title;
        n.content = content;
        noticesOf(u).add(n);
        return true;
    }

    private Object noticeList(Req r) throws ApiError {
        List<Notice> mine = noticesOf(srv.auth(r));
        List<Object> out = new ArrayList<>();
        for (int i = mine.size() - 1; i >= 0; i--) {
            Notice n = mine.get(i);
            out.add(BackendServer.map("id", n.id, "title", n.title, "content", n.content, "is_read", n.read ? "1" : "0"));
        }
        return BackendServer.paged(out, BackendServer.page(r), "list");
    }

    private Object read(Req r) throws ApiError {
        String id = BackendServer.need(r, "id");
        for (Notice n : noticesOf(srv.auth(r))) {
            if (n.id.equals(id)) {
                n.read = true;
                return null;
            }
        }
        throw new ApiError(109, "参数验证失败：id");
    }

    // ---- classifications, introductions, platform services ----

    private Object classifies() throws ApiError {
        List<Object> out = new ArrayList<>();
        for (Classify c : list(st.data.classifies)) out.add(BackendServer.map("id", c.id, "name", c.name, "img", srv.url(c.img)));
        return BackendServer.nonEmpty(out);
    }

    private Object introduce(Req r) throws ApiError {
        String id = BackendServer.need(r, "case_id");
        for (Classify c : list(st.data.classifies)) {
            if (!c.id.equals(id)) continue;
            List<Object> out = new ArrayList<>();
            for (Intro i : list(c.intro)) {
                List<Object> items = new ArrayList<>();
                for (IntroItem v : list(i.list)) items.add(BackendServer.map("content", v.content, "img", srv.url(v.img)));
                out.add(BackendServer.map("title", i.title, "list", items));
            }
            return BackendServer.nonEmpty(out);
        }
        throw new ApiError(109, "参数验证失败：case_id");
    }

    private Object services() throws ApiError {
        List<Object> out = new ArrayList<>();
        for (Service s : list(st.data.platform_services)) {
            out.add(BackendServer.map("name", s.name, "desc", s.desc, "image", srv.url(s.image)));
        }
        return BackendServer.nonEmpty(out);
    }

    // ---- an order's follow-up stages ----

    private Store.Order order(Req r, Store.User u) throws ApiError {
        Store.Order o = st.orders.get(BackendServer.need(r, "order_id"));
        if (o == null || !o.userId.equals(u.id)) throw new ApiError(1080, "订单不存在");
        return o;
    }

    /** Each service-log entry titled with a stage (data file follow_stages) is that stage's report. */
    private Object followSteps(Req r) throws ApiError {
        Store.Order o = order(r, srv.auth(r));
        Long at = o.events.get("executed");
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < o.logs.size(); i++) {
            String[] l = o.logs.get(i);
            if (!list(st.data.follow_stages).contains(l[0])) continue;
            Integer d = decisions.get(o.id + "-" + i);
            out.add(BackendServer.map("id", o.id + "-" + i, "type", l[0], "readyInfo", l[1],
                    "time", at == null ? 0L : at, "isChecked", d == null ? 2 : d));
        }
        return BackendServer.nonEmpty(out);
    }

    /** type 1 accepts the stage, 0 refuses it; is_done 1 once every stage is accepted, else 2. */
    private Object verify(Req r) throws ApiError {
        Store.Order o = order(r, srv.auth(r));
        String id = BackendServer.need(r, "follow_id");
        String type = r.s("type");
        if (!"0".equals(type) && !"1".equals(type)) throw new ApiError(109, "参数验证失败：type");
        String prefix = o.id + "-";
        int index;
        try {
            index = id.startsWith(prefix) ? Integer.parseInt(id.substring(prefix.length())) : -1;
        } catch (NumberFormatException e) {
            index = -1;
        }
        if (index < 0 || index >= o.logs.size()) throw new ApiError(109, "参数验证失败：follow_id");
        decisions.put(id, Integer.parseInt(type));
        Set<String> accepted = new LinkedHashSet<>();
        for (int i = 0; i < o.logs.size(); i++) {
            Integer d = decisions.get(prefix + i);
            if (d != null && d == 1) accepted.add(o.logs.get(i)[0]);
        }
        boolean done = accepted.containsAll(list(st.data.follow_stages));
        return BackendServer.map("is_done", done ? 1 : 2);
    }

    // ---- the older server (UtilsURL): a home-feed entry's detail, code "100" on success ----

    private Object dynamic(Req r) throws ApiError {
        String id = r.s("id");
        Whole w = new Whole();
        for (Dynamic d : list(st.data.dynamics)) {
            if (!d.id.equals(id)) continue;
            w.put("code", "100");
            w.put("data", BackendServer.map("name", d.name, "img", d.img, "content", d.content,
                    "describe", d.describe, "open_time", d.open_time));
            return w;
        }
        w.put("code", "108");
        w.put("msg", "该内容不存在");
        return w;
    }
}
