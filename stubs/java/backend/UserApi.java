/*
 * Stand-in for the app's backend server: accounts, SMS
 * codes, log-in tokens, profile and wedding information, the task checklist, the account book,
 * vouchers, the questionnaire and feedback.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class UserApi {

    /** Keys the app's screens sign SMS requests with (md5(md5(seconds + phone + key))). */
    private static final List<String> SIGN_KEYS = Arrays.asList("YOUR_SIGN_KEY", "SIGN_SALT_PLACEHOLDER", "YOUR_SIGN_SALT");
    private static final long CODE_LIFE = 10 * 60;
    private static final int CODES_PER_HOUR = 10;
    /** Vouchers an inviter earns for each invited friend. */
    private static final int INVITE_COUPONS = 1;

    private final BackendServer srv;
    private final Store st;

    UserApi(BackendServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    void register() {
        srv.route("POST User/getCode", r -> sendCode(r, true));
        srv.route("POST User/getVerifyCode", r -> sendCode(r, false));
        srv.route("POST user/checkVerifyCode", r -> {
            checkCode(phone(r), BackendServer.need(r, "code"));
            return null;
        });
        srv.route("POST User/register", this::registerUser);
        srv.route("POST User/login", this::login);
        srv.route("POST User/loginByVerifyCode", this::loginByCode);
        srv.route("POST User/resetPassword", this::resetPassword);
        srv.route("POST User/logout", r -> {
            srv.auth(r);
            st.tokens.remove(r.s("token"));
            return null;
        });
        srv.route("POST tools/countdown", r -> profile(srv.auth(r)));
        srv.route("POST User/uploadHeadImg", this::uploadHead);
        srv.route("POST User/addWeddingInfo", this::saveProfile);
        srv.route("POST User/userWeddingInfo", this::saveNeed);
        srv.route("GET User/userWeddingInfo", this::getNeed);
        srv.route("POST tools/taskListByUser", r -> tasks(srv.auth(r), false));
        srv.route("POST tools/taskList", r -> tasks(srv.auth(r), true));
        srv.route("POST tools/finishUserTask", this::finishTasks);
        srv.route("POST tools/chooseTask", this::chooseTasks);
        srv.route("POST tools/getNoteList", this::notes);
        srv.route("POST Tools/addNote", this::addNote);
        srv.route("POST Tools/updateNote", this::updateNote);
        srv.route("POST CashBook/delete", this::deleteNote);
        srv.route("POST coupon/getUserCouponList", r -> coupons(remaining(srv.auth(r))));
        srv.route("POST coupon/getUsedCouponList", r -> coupons(srv.auth(r).used));
        srv.route("POST coupon/sendCoupon", this::sendCoupon);
        // Called by the share page when an invited friend signs up there (no screen of the app calls it).
        srv.route("POST coupon/inviteUser", this::invite);
        srv.route("POST coupon/getInviteLog", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Coupon c : srv.auth(r).invites) out.add(BackendServer.map("phone", c.note, "coupon_num", String.valueOf(c.num)));
            return BackendServer.nonEmpty(out);
        });
        srv.route("POST Questionnaire/getQuestionnaire", this::questions);
        srv.route("POST Questionnaire/addQuestionnaireRecord", this::answer);
        srv.route("POST Questionnaire/addUserAdvice", r -> {
            Store.User u = srv.auth(r);
            st.feedback.add(map("user_id", u.id, "content", BackendServer.need(r, "content"), "at", String.valueOf(Store.now())));
            return null;
        });
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    static boolean isPhone(String s) {
        return s.matches("1\\d{10}");
    }

    private static String phone(Req r) throws ApiError {
        String phone = BackendServer.need(r, "phone");
        if (!isPhone(phone)) throw new ApiError(109, "手机号格式不正确");
        return phone;
    }

    // ---- SMS codes and accounts ----

    private Object sendCode(Req r, boolean forRegister) throws ApiError {
        String phone = phone(r);
        String ts = BackendServer.need(r, "timestamp");
        String sign = BackendServer.need(r, "sign");
        boolean signed = false;
        for (String key : SIGN_KEYS) {
            if (Store.digest("MD5", Store.digest("MD5", ts + phone + key)).equalsIgnoreCase(sign)) signed = true;
        }
        if (!signed) throw new ApiError(109, "参数验证失败：签名错误");
        boolean known = st.byPhone.containsKey(phone);
        if (forRegister && known) throw new ApiError(117, "该手机号已注册");
        if (!forRegister && !known) throw new ApiError(112, "用户不存在");
        long now = Store.now();
        List<Long> sent = st.sends.get(phone);
        if (sent == null) st.sends.put(phone, sent = new ArrayList<>());
        for (Iterator<Long> it = sent.iterator(); it.hasNext(); ) if (now - it.next() >= 3600) it.remove();
        if (sent.size() >= CODES_PER_HOUR) throw new ApiError(192, "短信发送次数超限，请稍后再试");
        sent.add(now);
        Store.Code c = new Store.Code();
        c.code = st.randomDigits(4);
        c.at = now;
        st.codes.put(phone, c);
        if (srv.verbose) System.out.println("SMS code for " + phone + ": " + c.code);
        return null;
    }

    private void checkCode(String phone, String code) throws ApiError {
        Store.Code c = st.codes.get(phone);
        if (c == null) throw new ApiError(103, "请先获取验证码");
        if (Store.now() - c.at > CODE_LIFE) throw new ApiError(106, "验证码已过期");
        if (!c.code.equals(code)) throw new ApiError(105, "验证码错误");
    }

    private static String hash(String phone, String password) {
        return Store.digest("SHA-256", phone + ":" + password);
    }

    private static String password(Req r, String field) throws ApiError {
        String pw = BackendServer.need(r, field);
        if (pw.length() < 6 || pw.length() > 20) throw new ApiError(109, "密码长度应为6-20位");
        return pw;
    }

    private Object registerUser(Req r) throws ApiError {
        String phone = phone(r);
        String pw = password(r, "password");
        String code = BackendServer.need(r, "code");
        if (st.byPhone.containsKey(phone)) throw new ApiError(117, "该手机号已注册");
        checkCode(phone, code);
        st.codes.remove(phone);
        Store.User u = new Store.User();
        u.id = st.nextId("user", 1001);
        u.phone = phone;
        u.pwHash = hash(phone, pw);
        u.rongToken = st.randomHex(16);
        for (Store.TaskGroup g : st.data.tasks) for (Store.Task t : g.items) u.tasks.add(t.id);
        if (st.data.new_user_coupons > 0) u.earned.add(new Store.Coupon(st.data.new_user_coupons, "注册赠送", Store.now()));
        st.users.put(u.id, u);
        st.byPhone.put(phone, u);
        return null;
    }

    private Object login(Req r) throws ApiError {
        String phone = phone(r);
        String pw = BackendServer.need(r, "password");
        Store.User u = st.byPhone.get(phone);
        if (u == null) throw new ApiError(112, "用户不存在");
        if (!u.pwHash.equals(hash(phone, pw))) throw new ApiError(118, "用户名或密码错误");
        return session(u);
    }

    /** The code stays valid after this log-in: the next screen sets a password with it. */
    private Object loginByCode(Req r) throws ApiError {
        String phone = phone(r);
        String code = BackendServer.need(r, "code");
        Store.User u = st.byPhone.get(phone);
        if (u == null) throw new ApiError(112, "用户不存在");
        checkCode(phone, code);
        return session(u);
    }

    private Map<String, Object> session(Store.User u) {
        String token = st.randomHex(16);
        st.tokens.put(token, u.id);
        return BackendServer.map("token", token, "id", u.id, "name", u.username, "head_img", u.headImg,
                "rongyun_img", u.headImg, "rongyun_token", u.rongToken, "rongyun_user_id", "u" + u.id);
    }

    private Object resetPassword(Req r) throws ApiError {
        String phone = phone(r);
        String pw = password(r, "password");
        if (!pw.equals(r.s("repassword"))) throw new ApiError(109, "两次输入的密码不一致");
        String code = BackendServer.need(r, "code");
        Store.User u = st.byPhone.get(phone);
        if (u == null) throw new ApiError(112, "用户不存在");
        checkCode(phone, code);
        st.codes.remove(phone);
        u.pwHash = hash(phone, pw);
        return null;
    }

    // ---- profile ----

    private Object profile(Store.User u) {
        String date = "0";
        int days = 0;
        long at = parseLong(u.date);
        if (at > 0) {
            date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(at * 1000));
            long left = at - Store.now();
            days = left > 0 ? (int) ((left + 86399) / 86400) : 0;
        }
        return BackendServer.map("id", u.id, "head_img", u.headImg, "username", u.username, "groom", u.groom,
                "bride", u.bride, "date", date, "days", days, "address", u.address, "address_detail", u.addressDetail);
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private Object uploadHead(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        BackendServer.Upload img = r.files.get("img");
        if (img == null || img.bytes.length == 0) throw new ApiError(109, "参数验证失败：缺少图片");
        u.headImg = srv.keep(img);
        return BackendServer.map("head_img", u.headImg);
    }

    /** The user id comes as "id" here. Fields left out keep their values. */
    private Object saveProfile(Req r) throws ApiError {
        Store.User u = srv.auth(r, "id");
        String date = r.p("date");
        if (date != null && parseLong(date) < 0) throw new ApiError(109, "参数验证失败：date");
        if (r.p("username") != null) u.username = r.s("username");
        if (r.p("groom") != null) u.groom = r.s("groom");
        if (r.p("bride") != null) u.bride = r.s("bride");
        if (date != null) u.date = String.valueOf(parseLong(date));
        if (r.p("address") != null) u.address = r.s("address");
        if (r.p("address_detail") != null) u.addressDetail = r.s("address_detail");
        return null;
    }

    private Object saveNeed(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        Store.Need n = new Store.Need();
        n.person = BackendServer.need(r, "person");
        n.contact = BackendServer.need(r, "contact");
        if (!isPhone(n.contact)) throw new ApiError(109, "联系电话格式不正确");
        n.wedDate = BackendServer.need(r, "date");
        if (parseLong(n.wedDate) <= 0) throw new ApiError(109, "参数验证失败：date");
        n.address = BackendServer.need(r, "address");
        n.addressDetail = r.s("address_detail");
        n.budget = r.s("budget");
        u.need = n;
        return null;
    }

    /** No saved information: data is left out. */
    private Object getNeed(Req r) throws ApiError {
        Store.Need n = srv.auth(r).need;
        if (n == null) return null;
        return BackendServer.map("person", n.person, "contact", n.contact, "wed_date", n.wedDate,
                "address", n.address, "address_detail", n.addressDetail, "budget", n.budget);
    }

    // ---- wedding tasks ----

    /** all=false: the user's list; all=true: every task, is_delete "0" marking the user's. */
    private Object tasks(Store.User u, boolean all) {
        List<Object> groups = new ArrayList<>();
        int count = 0;
        for (Store.TaskGroup g : st.data.tasks) {
            List<Object> items = new ArrayList<>();
            for (Store.Task t : g.items) {
                boolean mine = u.tasks.contains(t.id);
                if (!mine && !all) continue;
                items.add(BackendServer.map("task_user_id", t.id, "name", t.name,
                        "status", u.done.contains(t.id) ? "1" : "0", "is_delete", mine ? "0" : "1"));
                count++;
            }
            if (!items.isEmpty()) groups.add(BackendServer.map("category_name", g.category, "content", items));
        }
        return BackendServer.map("count", count, "lists", groups);
    }

    /** "12,15," → ids; every id must name a task. */
    private List<String> taskIds(Req r, String field) throws ApiError {
        List<String> ids = new ArrayList<>();
        for (String s : r.s(field).split(",")) {
            s = s.trim();
            if (s.isEmpty()) continue;
            if (st.task(s) == null) throw new ApiError(109, "参数验证失败：任务 " + s);
            ids.add(s);
        }
        return ids;
    }

    private Object finishTasks(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        List<String> finished = taskIds(r, "finish_ids"), open = taskIds(r, "unfinished_ids");
        for (String id : finished) if (u.tasks.contains(id)) u.done.add(id);
        for (String id : open) u.done.remove(id);
        return null;
    }

    private Object chooseTasks(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        List<String> add = taskIds(r, "add_ids"), remove = taskIds(r, "remove_ids");
        u.tasks.addAll(add);
        for (String id : remove) {
            u.tasks.remove(id);
            u.done.remove(id);
        }
        return null;
    }

    // ---- account book ----

    private static BigDecimal amount(String s) throws ApiError {
        try {
            BigDecimal d = new BigDecimal(s.trim());
            if (d.signum() <= 0) throw new ApiError(109, "金额必须大于0");
            return d;
        } catch (NumberFormatException e) {
            throw new ApiError(109, "参数验证失败：money");
        }
    }

    private static String plain(BigDecimal d) {
        d = d.stripTrailingZeros();
        return (d.scale() < 0 ? d.setScale(0) : d).toPlainString();
    }

    private Object notes(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        if (!r.s("year").isEmpty()) {
            try {
                year = Integer.parseInt(r.s("year"));
            } catch (NumberFormatException e) {
                throw new ApiError(109, "参数验证失败：year");
            }
        }
        BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
        Map<Integer, List<Store.Note>> byMonth = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        for (Store.Note n : u.notes) {
            cal.setTimeInMillis(n.createdAt * 1000);
            if (cal.get(Calendar.YEAR) != year) continue;
            int month = cal.get(Calendar.MONTH) + 1;
            List<Store.Note> l = byMonth.get(month);
            if (l == null) byMonth.put(month, l = new ArrayList<>());
            l.add(n);
        }
        List<Object> months = new ArrayList<>();
        for (Map.Entry<Integer, List<Store.Note>> e : byMonth.entrySet()) {
            List<Store.Note> l = e.getValue();
            l.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
            BigDecimal mi = BigDecimal.ZERO, mo = BigDecimal.ZERO;
            int ic = 0, oc = 0;
            List<Object> items = new ArrayList<>();
            for (Store.Note n : l) {
                if ("0".equals(n.type)) {
                    mi = mi.add(new BigDecimal(n.money));
                    ic++;
                } else {
                    mo = mo.add(new BigDecimal(n.money));
                    oc++;
                }
                items.add(BackendServer.map("id", n.id, "type", n.type, "username", n.username, "money", n.money,
                        "remark", n.remark, "created_at", String.valueOf(n.createdAt)));
            }
            in = in.add(mi);
            out = out.add(mo);
            months.add(BackendServer.map("month", String.valueOf(e.getKey()), "income", plain(mi), "income_count", String.valueOf(ic),
                    "outlay", plain(mo), "outlay_count", String.valueOf(oc), "last_money", plain(mi.subtract(mo)), "month_list", items));
        }
        Map<String, Object> yearData = BackendServer.map("year", String.valueOf(year), "income_money", plain(in),
                "outlay_money", plain(out), "last_money", plain(in.subtract(out)));
        return BackendServer.map("year_data", yearData, "month_data", months);
    }

    private Object addNote(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        Store.Note n = new Store.Note();
        n.type = BackendServer.need(r, "type");
        if (!"0".equals(n.type) && !"1".equals(n.type)) throw new ApiError(109, "参数验证失败：type");
        n.username = BackendServer.need(r, "username");
        n.money = plain(amount(BackendServer.need(r, "money")));
        n.remark = r.s("remark");
        n.createdAt = parseLong(BackendServer.need(r, "created_at"));
        if (n.createdAt < 0) throw new ApiError(109, "参数验证失败：created_at");
        n.id = st.nextId("note", 1);
        u.notes.add(n);
        return null;
    }

    private Store.Note note(Store.User u, String id) throws ApiError {
        for (Store.Note n : u.notes) if (n.id.equals(id)) return n;
        throw new ApiError(1009, "该记录不存在");
    }

    /** updated_at is the entry's (possibly changed) date. */
    private Object updateNote(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        Store.Note n = note(u, BackendServer.need(r, "id"));
        String money = plain(amount(BackendServer.need(r, "money")));
        String name = BackendServer.need(r, "username");
        long at = r.s("updated_at").isEmpty() ? n.createdAt : parseLong(r.s("updated_at"));
        if (at < 0) throw new ApiError(109, "参数验证失败：updated_at");
        n.money = money;
        n.username = name;
        n.remark = r.s("remark");
        n.createdAt = at;
        return null;
    }

    /** Identified by user_id and user_token. */
    private Object deleteNote(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        u.notes.remove(note(u, BackendServer.need(r, "id")));
        return null;
    }

    // ---- vouchers ----

    private Object coupons(List<Store.Coupon> list) throws ApiError {
        List<Object> out = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            Store.Coupon c = list.get(i);
            out.add(BackendServer.map("coupon_num", String.valueOf(c.num), "remark", c.note, "created_at", String.valueOf(c.at)));
        }
        return BackendServer.nonEmpty(out);
    }

    /**
     * The earned vouchers as the user still holds them: what was used is taken from the oldest
     * entries first, and an entry used up stays with coupon_num "0".
     */
    private static List<Store.Coupon> remaining(Store.User u) {
        int usedUp = 0;
        for (Store.Coupon c : u.used) usedUp += c.num;
        List<Store.Coupon> out = new ArrayList<>();
        for (Store.Coupon c : u.earned) {
            int take = Math.min(usedUp, c.num);
            usedUp -= take;
            out.add(new Store.Coupon(c.num - take, c.note, c.at));
        }
        return out;
    }

    /** user_id invited the friend with the phone: the inviter earns INVITE_COUPONS, once per phone. */
    private Object invite(Req r) throws ApiError {
        Store.User u = st.users.get(BackendServer.need(r, "user_id"));
        if (u == null) throw new ApiError(112, "用户不存在");
        String phone = phone(r);
        if (phone.equals(u.phone)) throw new ApiError(1009, "不能邀请自己");
        for (Store.User other : st.users.values()) {
            for (Store.Coupon c : other.invites) if (c.note.equals(phone)) throw new ApiError(1009, "该用户已被邀请");
        }
        long now = Store.now();
        u.invites.add(new Store.Coupon(INVITE_COUPONS, phone, now));
        u.earned.add(new Store.Coupon(INVITE_COUPONS, "邀请好友", now));
        return null;
    }

    private Object sendCoupon(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        String phone = phone(r);
        int num;
        try {
            num = Integer.parseInt(BackendServer.need(r, "coupon_num"));
        } catch (NumberFormatException e) {
            throw new ApiError(109, "参数验证失败：coupon_num");
        }
        if (num <= 0) throw new ApiError(109, "赠送数量必须大于0");
        Store.User to = st.byPhone.get(phone);
        if (to == null) throw new ApiError(112, "用户不存在");
        if (to == u) throw new ApiError(1009, "不能赠送给自己");
        if (st.couponBalance(u) < num) throw new ApiError(1009, "代金券数量不足");
        long now = Store.now();
        u.used.add(new Store.Coupon(num, "赠送给" + phone, now));
        to.earned.add(new Store.Coupon(num, "好友赠送", now));
        return null;
    }

    // ---- questionnaire ----

    private Object questions(Req r) throws ApiError {
        srv.auth(r);
        List<Object> out = new ArrayList<>();
        for (Store.Question q : st.data.questions) {
            List<Object> answers = new ArrayList<>();
            if (q.answers != null) for (Store.Answer a : q.answers) {
                answers.add(BackendServer.map("answer_id", a.answer_id, "answer", a.answer));
            }
            out.add(BackendServer.map("id", q.id, "type", q.type, "ques_name", q.ques_name, "answer", answers));
        }
        return BackendServer.nonEmpty(out);
    }

    private Store.Question question(String id) {
        for (Store.Question q : st.data.questions) if (q.id.equals(id)) return q;
        return null;
    }

    private static boolean hasAnswer(Store.Question q, String id) {
        if (q.answers != null) for (Store.Answer a : q.answers) if (a.answer_id.equals(id)) return true;
        return false;
    }

    private static String text(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
    }

    /** data = [{user_id, question_id, qa_id | qa_ids "a,b" | answer}]. */
    private Object answer(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        JsonArray items;
        try {
            JsonElement e = JsonParser.parseString(BackendServer.need(r, "data"));
            if (!e.isJsonArray()) throw new ApiError(109, "参数验证失败：data");
            items = e.getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError(109, "参数验证失败：data");
        }
        if (items.size() == 0) throw new ApiError(109, "请至少回答一个问题");
        for (JsonElement e : items) {
            if (!e.isJsonObject()) throw new ApiError(109, "参数验证失败：data");
            JsonObject o = e.getAsJsonObject();
            Store.Question q = question(text(o, "question_id"));
            if (q == null) throw new ApiError(109, "问题不存在：" + text(o, "question_id"));
            if ("0".equals(q.type) && !hasAnswer(q, text(o, "qa_id"))) throw new ApiError(109, "请选择答案：" + q.ques_name);
            if ("1".equals(q.type)) {
                String[] ids = text(o, "qa_ids").split(",");
                boolean any = false;
                for (String id : ids) {
                    if (id.trim().isEmpty()) continue;
                    if (!hasAnswer(q, id.trim())) throw new ApiError(109, "答案不存在：" + id);
                    any = true;
                }
                if (!any) throw new ApiError(109, "请选择答案：" + q.ques_name);
            }
            if ("2".equals(q.type) && text(o, "answer").isEmpty()) throw new ApiError(109, "请填写答案：" + q.ques_name);
        }
        u.answers = items.toString();
        return null;
    }
}
