/*
 * Stand-in for the app's backend server: story channels, stories (seed
 * stories from the data file plus those users post), comments and replies, likes, story
 * collections, deletion, reports and the per-user inbox of comments and likes received.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class StoryApi {

    private static final int MAX_IMAGES = 9;
    private static final int MAX_CONTENT = 1000;

    private final BackendServer srv;
    private final Store st;

    StoryApi(BackendServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    void register() {
        srv.route("POST Story/getCategoryList", r -> channels());
        srv.route("POST Story/getStoryList", this::list);
        srv.route("POST Story/getStoryDetail", this::detail);
        srv.route("POST Story/addStory", this::add);
        srv.route("POST Story/comment", this::comment);
        srv.route("POST Story/likeStory", r -> like(r, true));
        srv.route("POST Story/unLikeStory", r -> like(r, false));
        srv.route("POST Story/collectStory", r -> collect(r, true));
        srv.route("POST Story/unCollectStory", r -> collect(r, false));
        srv.route("POST Story/deleteStory", this::delete);
        srv.route("POST Story/getCommentListByUser", this::commentInbox);
        srv.route("POST Story/getTalkClickBytUser", this::likeInbox);
        srv.route("POST Story/getReportCategory", r -> {
            srv.auth(r);
            List<Object> out = new ArrayList<>();
            if (st.data.story_report_reasons != null) {
                for (String s : st.data.story_report_reasons) out.add(BackendServer.map("content", s));
            }
            return BackendServer.nonEmpty(out);
        });
        srv.route("POST Story/reportStory", this::report);
        srv.route("POST User/userCollectStory", this::collected);
    }

    // ---- helpers ----

    /** The story named by talk_id; 201 (deleted) when it is gone or never was. */
    private Store.Story story(Req r) throws ApiError {
        Store.Story s = st.story(BackendServer.need(r, "talk_id"));
        if (s == null) throw new ApiError(201, "该内容已删除");
        return s;
    }

    private int commentCount(Store.Story s) {
        int n = 0;
        for (Store.Comment c : st.comments) if (c.talkId.equals(s.talk_id)) n++;
        return n;
    }

    private Store.Like likeOf(Store.Story s, String userId) {
        for (Store.Like l : st.likes) if (l.talkId.equals(s.talk_id) && l.userId.equals(userId)) return l;
        return null;
    }

    private int likeCount(Store.Story s) {
        int n = 0;
        for (Store.Like l : st.likes) if (l.talkId.equals(s.talk_id)) n++;
        return n;
    }

    private List<Object> images(List<String> paths) {
        List<Object> l = new ArrayList<>();
        for (String u : srv.urls(paths)) l.add(BackendServer.map("img_url", u));
        return l;
    }

    private Map<String, Object> item(Store.Story s, Store.User viewer, String idKey) {
        return BackendServer.map(idKey, s.talk_id, "user_id", s.user_id, "username", st.authorName(s),
                "head_img", srv.url(st.authorHead(s)), "created_at", String.valueOf(s.created_at), "title", s.title,
                "content", s.content, "images", images(s.images), "comment_num", String.valueOf(commentCount(s)),
                "click_like_num", String.valueOf(likeCount(s)),
                "is_praise", viewer != null && likeOf(s, viewer.id) != null ? 1 : 0,
                "is_collect", viewer != null && viewer.stories.contains(s.talk_id) ? 1 : 0);
    }

    private String nameOf(String userId) {
        Store.User u = st.users.get(userId);
        return u == null ? "" : Store.shownName(u);
    }

    private String headOf(String userId) {
        Store.User u = st.users.get(userId);
        return u == null ? "" : srv.url(u.headImg);
    }

    // ---- channels and stories ----

    private Object channels() throws ApiError {
        List<Object> out = new ArrayList<>();
        for (Store.Channel c : st.data.story_channels) {
            out.add(BackendServer.map("channel_id", c.channel_id, "channel_name", c.channel_name, "channel_img", srv.url(c.channel_img)));
        }
        return BackendServer.map("lists", BackendServer.nonEmpty(out));
    }

    /** order: "3" (or none) newest, "1" most liked, "2" most commented; channel_id optional. */
    private Object list(Req r) throws ApiError {
        String order = r.s("order");
        String channel = r.s("channel_id");
        if (!channel.isEmpty() && st.channel(channel) == null) throw new ApiError(109, "参数验证失败：channel_id");
        List<Store.Story> found = new ArrayList<>();
        for (Store.Story s : st.stories) {
            if (!s.deleted && (channel.isEmpty() || channel.equals(s.channel_id))) found.add(0, s);
        }
        // Newest first; of stories posted in the same second the later one (found holds them
        // last-posted first and the sort is stable).
        found.sort((a, b) -> Long.compare(b.created_at, a.created_at));
        if ("1".equals(order)) found.sort((a, b) -> likeCount(b) - likeCount(a));
        else if ("2".equals(order)) found.sort((a, b) -> commentCount(b) - commentCount(a));
        else if (!order.isEmpty() && !"3".equals(order)) throw new ApiError(109, "参数验证失败：order");
        Store.User viewer = srv.viewer(r);
        List<Object> out = new ArrayList<>();
        for (Store.Story s : found) out.add(item(s, viewer, "talk_id"));
        return BackendServer.paged(out, BackendServer.page(r), "lists");
    }

    private Object detail(Req r) throws ApiError {
        Store.Story s = story(r);
        Map<String, Object> d = item(s, srv.viewer(r), "talk_id");
        d.remove("head_img");
        d.put("user_head_img", srv.url(st.authorHead(s)));
        List<Object> comments = new ArrayList<>();
        for (int i = st.comments.size() - 1; i >= 0; i--) {
            Store.Comment c = st.comments.get(i);
            if (!c.talkId.equals(s.talk_id)) continue;
            Map<String, Object> one = BackendServer.map("comment", BackendServer.map("comment_id", c.id,
                    "comment_user_id", c.userId, "user_name", nameOf(c.userId), "head_img", headOf(c.userId),
                    "created_at", String.valueOf(c.at), "comment_content", c.content, "click_num", "0"));
            Store.Comment to = "0".equals(c.replyTo) ? null : st.comment(c.replyTo);
            if (to != null) one.put("talk", BackendServer.map("username", nameOf(to.userId), "comment_content", to.content));
            comments.add(one);
        }
        d.put("comments", comments);
        return BackendServer.map("lists", d);
    }

    /** Multipart: title, content, channel_id and up to nine image files. */
    private Object add(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        String title = BackendServer.need(r, "title");
        String content = BackendServer.need(r, "content");
        String channel = BackendServer.need(r, "channel_id");
        if (st.channel(channel) == null) throw new ApiError(109, "参数验证失败：channel_id");
        if (content.length() > MAX_CONTENT) throw new ApiError(109, "内容不能超过" + MAX_CONTENT + "字");
        if (r.files.size() > MAX_IMAGES) throw new ApiError(109, "图片不能超过" + MAX_IMAGES + "张");
        Store.Story s = new Store.Story();
        s.talk_id = st.nextId("story", 1001);
        s.user_id = u.id;
        s.channel_id = channel;
        s.title = title;
        s.content = content;
        s.images = new ArrayList<>();
        for (BackendServer.Upload f : r.files.values()) s.images.add(srv.keep(f));
        s.created_at = Store.now();
        st.stories.add(s);
        return BackendServer.map("talk_id", s.talk_id);
    }

    /** commented_id: the comment answered, or "0" for a comment on the story itself. */
    private Object comment(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        Store.Story s = story(r);
        String content = BackendServer.need(r, "comment_content");
        String replyTo = r.s("commented_id");
        if (replyTo.isEmpty()) replyTo = "0";
        if (!"0".equals(replyTo)) {
            Store.Comment to = st.comment(replyTo);
            if (to == null || !to.talkId.equals(s.talk_id)) throw new ApiError(109, "参数验证失败：commented_id");
        }
        Store.Comment c = new Store.Comment();
        c.id = st.nextId("comment", 1);
        c.talkId = s.talk_id;
        c.userId = u.id;
        c.replyTo = replyTo;
        c.content = content;
        c.at = Store.now();
        st.comments.add(c);
        return BackendServer.map("comment_id", c.id);
    }

    private Object like(Req r, boolean on) throws ApiError {
        Store.User u = srv.auth(r);
        Store.Story s = story(r);
        Store.Like l = likeOf(s, u.id);
        if (on && l == null) {
            l = new Store.Like();
            l.talkId = s.talk_id;
            l.userId = u.id;
            l.at = Store.now();
            st.likes.add(l);
        } else if (!on && l != null) {
            st.likes.remove(l);
        }
        return BackendServer.map("click_like_num", String.valueOf(likeCount(s)));
    }

    private Object collect(Req r, boolean on) throws ApiError {
        Store.User u = srv.auth(r);
        String id = BackendServer.need(r, "talk_id");
        if (on) {
            Store.Story s = story(r);
            u.stories.remove(s.talk_id);
            u.stories.add(s.talk_id);
        } else {
            u.stories.remove(id);
        }
        return null;
    }

    private Object delete(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        Store.Story s = story(r);
        if (!u.id.equals(s.user_id)) throw new ApiError(1009, "只能删除自己发布的内容");
        s.deleted = true;
        return null;
    }

    /** category: the index of the chosen reason; content: free text. */
    private Object report(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        Store.Story s = story(r);
        String content = r.s("content");
        String category = r.s("category");
        List<String> reasons = st.data.story_report_reasons == null ? new ArrayList<String>() : st.data.story_report_reasons;
        if (!category.isEmpty()) {
            try {
                int i = Integer.parseInt(category);
                if (i < 0 || i >= reasons.size()) throw new ApiError(109, "参数验证失败：category");
                if (content.isEmpty()) content = reasons.get(i);
            } catch (NumberFormatException e) {
                throw new ApiError(109, "参数验证失败：category");
            }
        }
        if (content.isEmpty()) throw new ApiError(109, "请选择或填写举报原因");
        Map<String, String> m = new java.util.LinkedHashMap<>();
        m.put("kind", "story");
        m.put("id", s.talk_id);
        m.put("user_id", u.id);
        m.put("category", category);
        m.put("content", content);
        m.put("at", String.valueOf(Store.now()));
        st.reports.add(m);
        return null;
    }

    // ---- inbox and collections ----

    /** Comments by others on my stories, and replies by others to my comments; newest first. */
    private Object commentInbox(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        List<Object> out = new ArrayList<>();
        for (int i = st.comments.size() - 1; i >= 0; i--) {
            Store.Comment c = st.comments.get(i);
            if (c.userId.equals(u.id)) continue;
            Store.Story s = st.story(c.talkId);
            if (s == null) continue;
            Store.Comment to = "0".equals(c.replyTo) ? null : st.comment(c.replyTo);
            boolean mine = to != null ? to.userId.equals(u.id) : u.id.equals(s.user_id);
            if (!mine) continue;
            Map<String, Object> one = BackendServer.map("talk_id", s.talk_id, "created_at", String.valueOf(c.at),
                    "comment_content", c.content,
                    "user_info", BackendServer.map("head_img", headOf(c.userId), "username", nameOf(c.userId)),
                    "story", BackendServer.map("content", s.content, "images", images(s.images),
                            "user_info", BackendServer.map("username", st.authorName(s))));
            // The app always reads commented; an empty one (no comment_user_id) marks a comment
            // on the story itself.
            one.put("commented", to == null ? BackendServer.map() : BackendServer.map("comment_user_id", to.userId,
                    "comment_content", to.content, "user_info", BackendServer.map("username", nameOf(to.userId))));
            out.add(one);
        }
        return BackendServer.nonEmpty(out);
    }

    /** Likes by others on my stories; newest first. */
    private Object likeInbox(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        List<Object> out = new ArrayList<>();
        for (int i = st.likes.size() - 1; i >= 0; i--) {
            Store.Like l = st.likes.get(i);
            Store.Story s = st.story(l.talkId);
            if (s == null || l.userId.equals(u.id) || !u.id.equals(s.user_id)) continue;
            out.add(BackendServer.map("talk_id", s.talk_id, "head_img", headOf(l.userId), "username", nameOf(l.userId),
                    "created_at", String.valueOf(l.at), "content", s.content, "story_images", images(s.images),
                    "story_user_info", BackendServer.map("username", st.authorName(s))));
        }
        return BackendServer.nonEmpty(out);
    }

    private Object collected(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        List<String> ids = new ArrayList<>(u.stories);
        Collections.reverse(ids);
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            Store.Story s = st.story(id);
            if (s != null) out.add(item(s, u, "id"));
        }
        return BackendServer.paged(out, BackendServer.page(r), "lists");
    }
}
