/*
 * Stand-in for the app's backend server: orders of the three kinds
 * (1 customised wedding, 2 merchant booking, 3 case package), their status bits, vouchers used on
 * them, payments, merchant reservation and assignment, the service log, reviews and refunds.
 *
 * Payment-start endpoints only answer what the app hands to the WeChat Pay / Alipay stand-ins; an
 * order becomes paid only through BackendServer.markPaid (the payment provider's part). Merchant
 * actions (service log, service done, refund decision) are likewise test hooks.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Store.APPLY_PLATFORM;
import static backend.Store.APPLY_REFUND;
import static backend.Store.APPOINTED;
import static backend.Store.AUTO_CONFIRMED;
import static backend.Store.CLOSED;
import static backend.Store.EXECUTED;
import static backend.Store.MERCHANT_NO_PASS;
import static backend.Store.MERCHANT_PASS;
import static backend.Store.PAID;
import static backend.Store.PLATFORM_NO_PASS;
import static backend.Store.PLATFORM_PASS;
import static backend.Store.REFUNDED;
import static backend.Store.RESERVED;
import static backend.Store.SERVICED;
import static backend.Store.USER_CONFIRMED;

final class OrderApi {

    private static final int REFUND_BITS = APPLY_REFUND | MERCHANT_PASS | MERCHANT_NO_PASS | APPLY_PLATFORM
            | PLATFORM_PASS | PLATFORM_NO_PASS;
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private final BackendServer srv;
    private final Store st;

    OrderApi(BackendServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    void register() {
        srv.route("POST User/checkWedExist", r -> {
            openOrderCheck(srv.auth(r));
            return null;
        });
        // status 1 would mean a deposit paid and not bound to an order; this server keeps every
        // deposit on its order, so it answers 207 (an open order) or status 0.
        srv.route("POST Orders/checkDeposit", r -> {
            openOrderCheck(srv.auth(r));
            return BackendServer.map("status", 0);
        });
        srv.route("POST Orders/createOrder", this::create);
        srv.route("POST Orders/getCaseOrderInfo", this::caseOrderInfo);
        srv.route("POST Orders/getOrderPrice", this::price);
        srv.route("POST Orders/secondPay", this::secondPay);
        srv.route("GET Orders/getPayOrderInfo", this::payInfo);
        srv.route("POST Orders/getMyOrderList", this::list);
        srv.route("POST Orders/getOrderInfo", this::detail);
        srv.route("POST Orders/getMerchantListByCaseId", this::caseMerchants);
        srv.route("GET Orders/getHistoryReserve", this::history);
        srv.route("GET Orders/isReserved", r -> {
            Store.Order o = order(r);
            return BackendServer.map("status", active(o, BackendServer.need(r, "merchant_id")) != null ? 1 : 0);
        });
        srv.route("POST Orders/createReserveMerchant", this::reserve);
        srv.route("POST Orders/appointedMerchant", this::appoint);
        srv.route("POST Orders/getCountByOrderId", r -> BackendServer.map("count", activeCount(order(r))));
        srv.route("POST Orders/cancleReserveOrder", this::cancelReserve);
        srv.route("POST Orders/coloseOrder", this::close);
        srv.route("POST Orders/confirmOrder", this::confirm);
        srv.route("POST Orders/getMerchantService", this::serviceLog);
        srv.route("POST Order/createOrderComment", this::comment);
        srv.route("GET Orders/cancleOrder", this::refundInfo);
        srv.route("POST Orders/cancleOrder", r -> {
            applyRefund(order(r), r);
            return null;
        });
        srv.route("POST Orders/createRefundment", r -> {
            applyRefund(order(r), r);
            return null;
        });
        srv.route("POST Orders/getRefundList", this::refundSteps);
        srv.route("GET Orders/getRefundId", r -> {
            Store.Order o = order(r);
            return o.refund == null ? null : BackendServer.map("order_refund_id", o.refund.id);
        });
        srv.route("POST Orders/cancleRefund", this::withdrawRefund);
        srv.route("POST Orders/createSelbedexRefund", this::intervene);
    }

    // ---- helpers ----

    private void openOrderCheck(Store.User u) throws ApiError {
        if (st.hasOpenOrder(u.id)) throw new ApiError(207, "您尚有未完成订单，请在我的订单里查看");
    }

    /** The caller's order named by order_id; 1080 when there is none. */
    private Store.Order order(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        Store.Order o = st.orders.get(r.s("order_id"));
        if (o == null || !o.userId.equals(u.id)) throw new ApiError(1080, "订单不存在");
        return o;
    }

    private static boolean has(Store.Order o, int bits) {
        return (o.status & bits) != 0;
    }

    private static Store.Reserve active(Store.Order o, String merchantId) {
        for (Store.Reserve v : o.reserves) if (v.active && v.merchantId.equals(merchantId)) return v;
        return null;
    }

    private static int activeCount(Store.Order o) {
        int n = 0;
        for (Store.Reserve v : o.reserves) if (v.active) n++;
        return n;
    }

    /** The assigned merchant's reservation, else the latest active one, else null. */
    private static Store.Reserve current(Store.Order o) {
        Store.Reserve last = null;
        for (Store.Reserve v : o.reserves) {
            if (o.assigned != null && v.active && v.merchantId.equals(o.assigned)) return v;
            if (v.active) last = v;
        }
        return last;
    }

    private static void event(Store.Order o, String name) {
        if (!o.events.containsKey(name)) o.events.put(name, Store.now());
    }

    private static void addReserve(Store st, Store.Order o, Store.Merchant m, String phone) {
        if (active(o, m.id) != null) return;
        Store.Reserve v = new Store.Reserve();
        v.id = st.nextId("reserve", 1);
        v.merchantId = m.id;
        v.phone = phone == null || phone.isEmpty() ? CatalogApi.phone(m) : phone;
        v.active = true;
        v.at = Store.now();
        o.reserves.add(v);
        o.status |= RESERVED;
        event(o, "reserved");
    }

    /** 10% of the price for a case package, the platform's booking deposit for the others. */
    private static double deposit(Store st, Store.Order o) {
        return o.type == 3 ? Store.round2(o.total * 0.1) : Math.min(st.data.deposit, o.total);
    }

    private static double remaining(Store.Order o) {
        return Math.max(0, Store.round2(o.total - o.paid - o.couponsUsed * 100));
    }

    /** What a payment of the kind (1 deposit, 2 full, 3 final) comes to before vouchers. */
    private static double due(Store st, Store.Order o, int kind) {
        return kind == 1 ? deposit(st, o) : remaining(o);
    }

    private int coupons(Req r) throws ApiError {
        String s = r.s("coupon_num");
        if (s.isEmpty()) return 0;
        try {
            int n = Integer.parseInt(s);
            if (n < 0) throw new ApiError(109, "参数验证失败：coupon_num");
            return n;
        } catch (NumberFormatException e) {
            throw new ApiError(109, "参数验证失败：coupon_num");
        }
    }

    /** Starts a payment and answers what the pay SDK needs: channel "1" WeChat, "2" Alipay. */
    private Map<String, Object> startPayment(Store.User u, Store.Order o, int kind, int coupons, String channel) throws ApiError {
        double due = due(st, o, kind);
        if (coupons > st.couponBalance(u)) throw new ApiError(1009, "代金券数量不足");
        if (coupons * 100 > due) throw new ApiError(1009, "代金券超出可抵扣金额");
        Store.Pending p = new Store.Pending();
        p.kind = kind;
        p.coupons = coupons;
        p.amount = Store.round2(due - coupons * 100);
        p.channel = channel;
        o.pending = p;
        String trade = o.no + "-" + (o.payments.size() + 1);
        if ("1".equals(channel)) {
            String nonce = st.randomHex(8);
            String prepay = "wx" + st.randomHex(12);
            String ts = String.valueOf(Store.now());
            // The sign here is the upper-cased MD5 of the joined fields with nothing appended, and
            // prepayid is a random value made on the spot. WeChat Pay instead appends "&key=" and
            // the merchant's API key to that string before hashing, and its prepayid comes from
            // its unified-order call.
            String sign = Store.digest("MD5", "appid=" + WX_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=stand-in&prepayid="
                    + prepay + "&timestamp=" + ts).toUpperCase();
            return BackendServer.map("order_id", o.id, "appid", WX_APP_ID, "partnerid", "stand-in", "prepayid", prepay,
                    "noncestr", nonce, "timestamp", ts, "package", "Sign=WXPay", "sign", sign, "out_trade_no", trade);
        }
        // This order string puts out_trade_no, total_amount and subject as top-level fields and
        // signs them with a plain SHA-256 digest of the string. Alipay's app payment instead
        // carries these inside a biz_content JSON field, together with charset, sign_type,
        // timestamp and version, and signs with the merchant's RSA private key (RSA2).
        String order = "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + trade + "&total_amount=" + Store.money(p.amount)
                + "&subject=" + title(st, o, kind);
        return BackendServer.map("order_id", o.id, "response", order + "&sign=" + Store.digest("SHA-256", order));
    }

    private static String title(Store st, Store.Order o, int kind) {
        String what = "预约商家";
        if (o.caseId != null) {
            Store.Case c = st.kase(o.caseId);
            if (c != null) what = c.title;
        } else {
            Store.Reserve v = current(o);
            Store.Merchant m = v == null ? null : st.merchant(v.merchantId);
            if (m != null) what = m.store_name;
        }
        return what + (kind == 1 ? "-定金" : kind == 2 ? "-全款" : "-尾款");
    }

    // ---- creating and paying ----

    private Object create(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        String type = BackendServer.need(r, "type");
        String payType = BackendServer.need(r, "pay_type");
        if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) throw new ApiError(109, "参数验证失败：type");
        if (!"0".equals(payType) && !"1".equals(payType) && !"2".equals(payType)) throw new ApiError(109, "参数验证失败：pay_type");
        openOrderCheck(u);
        Store.Order o = new Store.Order();
        o.type = Integer.parseInt(type);
        o.userId = u.id;
        o.userName = r.s("user_name");
        o.userPhone = r.s("user_phone");
        if (o.userPhone.isEmpty()) o.userPhone = u.need != null ? u.need.contact : u.phone;
        if (!UserApi.isPhone(o.userPhone)) throw new ApiError(109, "手机号格式不正确");
        o.need = u.need;
        int coupons = 0;
        if (o.type == 2) {
            Store.Merchant m = CatalogApi.merchant(st, BackendServer.need(r, "merchant_id"));
            o.total = st.data.deposit;
            addReserve(st, o, m, r.s("merchant_phone"));
        } else {
            Store.Case c = CatalogApi.kase(st, BackendServer.need(r, "case_id"));
            o.caseId = c.id;
            o.total = c.price;
            if (o.type == 1) {
                List<String> ids = r.all("merchant_ids[]"), phones = r.all("merchant_phones[]");
                if (ids.isEmpty()) throw new ApiError(109, "参数验证失败：merchant_ids");
                for (int i = 0; i < ids.size(); i++) {
                    addReserve(st, o, CatalogApi.merchant(st, ids.get(i)), i < phones.size() ? phones.get(i) : null);
                }
            } else {
                o.isFull = "1".equals(r.s("is_full_payment")) ? "1" : "0";
                if ("1".equals(o.isFull)) {
                    coupons = coupons(r);
                    if (coupons > c.price_thrift / 100) throw new ApiError(1009, "代金券超出可用数量");
                }
            }
        }
        o.id = st.nextId("order", 1);
        o.no = "DD" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", Integer.parseInt(o.id));
        o.createdAt = Store.now();
        o.events.put("created", o.createdAt);
        Map<String, Object> pay = null;
        if (!"0".equals(payType)) {
            int kind = o.type == 3 && "1".equals(o.isFull) ? 2 : 1;
            pay = startPayment(u, o, kind, coupons, payType);
        }
        st.orders.put(o.id, o);
        return pay != null ? pay : BackendServer.map("order_id", o.id);
    }

    private Object caseOrderInfo(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        Store.Case c = CatalogApi.kase(st, BackendServer.need(r, "case_id"));
        Store.Need n = u.need;
        Map<String, Object> wed = BackendServer.map("address", n == null ? "" : n.address,
                "address_detail", n == null ? "" : n.addressDetail, "wed_date", n == null ? "0" : n.wedDate,
                "contact", n == null ? u.phone : n.contact);
        Map<String, Object> kase = BackendServer.map("cover_img", srv.url(c.cover_img), "title", c.title,
                "type", CatalogApi.typeNames(st, c), "price_thrift", c.price_thrift, "price", String.valueOf(c.price));
        Map<String, Object> coupon = BackendServer.map("coupon_id", "1", "coupon_num", String.valueOf(st.couponBalance(u)));
        return BackendServer.map("wed_info", wed, "case_info", kase, "coupon_info", coupon);
    }

    /** type: 1 deposit, 2 full, 3 final. coupon_num = vouchers on the payment already started. */
    private Object price(Req r) throws ApiError {
        Store.Order o = order(r);
        Store.User u = st.users.get(o.userId);
        String t = BackendServer.need(r, "type");
        if (!"1".equals(t) && !"2".equals(t) && !"3".equals(t)) throw new ApiError(109, "参数验证失败：type");
        int kind = Integer.parseInt(t);
        payable(o, kind);
        int used = o.pending != null && o.pending.kind == kind ? o.pending.coupons : 0;
        return BackendServer.map("coupon_num", used, "remain_coupon_num", String.valueOf(Math.max(0, st.couponBalance(u) - used)),
                "pay_money", Store.money(due(st, o, kind) - used * 100));
    }

    private static void payable(Store.Order o, int kind) throws ApiError {
        if (has(o, CLOSED)) throw new ApiError(1009, "订单已关闭");
        if (has(o, APPLY_REFUND | REFUNDED)) throw new ApiError(1009, "订单退款中，不能支付");
        if (kind != 3 && has(o, PAID)) throw new ApiError(1009, "订单已支付");
        if (kind == 3 && (!has(o, APPOINTED) || remaining(o) <= 0)) throw new ApiError(1009, "该订单无需支付尾款");
    }

    /** type: "1" WeChat, "2" Alipay. The kind of payment follows from the order's state. */
    private Object secondPay(Req r) throws ApiError {
        Store.Order o = order(r);
        Store.User u = st.users.get(o.userId);
        String channel = BackendServer.need(r, "type");
        if (!"1".equals(channel) && !"2".equals(channel)) throw new ApiError(109, "参数验证失败：type");
        int kind = !has(o, PAID) ? ("1".equals(o.isFull) ? 2 : 1) : 3;
        payable(o, kind);
        return startPayment(u, o, kind, coupons(r), channel);
    }

    /** The provider's confirmation of the started payment (BackendServer.markPaid). */
    static boolean completePayment(Store st, String orderId) {
        Store.Order o = st.orders.get(orderId);
        if (o == null || o.pending == null || has(o, CLOSED | REFUNDED)) return false;
        Store.User u = st.users.get(o.userId);
        Store.Pending p = o.pending;
        if (p.coupons > st.couponBalance(u)) return false;
        long now = Store.now();
        if (p.coupons > 0) {
            u.used.add(new Store.Coupon(p.coupons, "订单" + o.no, now));
            o.couponsUsed += p.coupons;
        }
        o.paid = Store.round2(o.paid + p.amount);
        o.status |= PAID;
        event(o, "paid");
        Store.Payment pay = new Store.Payment();
        pay.amount = p.amount;
        pay.at = now;
        pay.title = title(st, o, p.kind);
        o.payments.add(pay);
        o.pending = null;
        return true;
    }

    private Object payInfo(Req r) throws ApiError {
        Store.Order o = order(r);
        if (o.payments.isEmpty()) throw new ApiError(1009, "订单尚未支付");
        Store.Payment p = o.payments.get(o.payments.size() - 1);
        return BackendServer.map("paid_price", Store.money(p.amount), "title", p.title, "pay_time", p.at);
    }

    // ---- lists and details ----

    /** Tabs: 1 unpaid, 2 paid (reserve/assign), 3 in service, 4 service over, 5 refund. */
    private static boolean inTab(Store.Order o, String tab) {
        boolean refund = has(o, APPLY_REFUND);
        switch (tab) {
            case "1":
                return !has(o, PAID | CLOSED) && !refund;
            case "2":
                return has(o, PAID) && !has(o, APPOINTED | CLOSED | REFUNDED) && !refund;
            case "3":
                return has(o, APPOINTED) && !has(o, SERVICED | CLOSED) && !refund;
            case "4":
                return has(o, SERVICED) && !refund;
            case "5":
                return refund || has(o, REFUNDED);
            default:
                return false;
        }
    }

    private Object list(Req r) throws ApiError {
        Store.User u = srv.auth(r);
        String tab = BackendServer.need(r, "type");
        if (!tab.matches("[1-5]")) throw new ApiError(109, "参数验证失败：type");
        List<Object> rows = new ArrayList<>();
        List<Store.Order> all = new ArrayList<>(st.orders.values());
        Collections.reverse(all);
        for (Store.Order o : all) {
            if (!o.userId.equals(u.id) || !inTab(o, tab)) continue;
            Map<String, Object> row = BackendServer.map("id", o.id, "type", String.valueOf(o.type), "status", String.valueOf(o.status),
                    "is_full_payment", o.isFull, "is_commented", o.commented ? "1" : "0",
                    "is_show", Store.money(has(o, APPOINTED) ? remaining(o) : 0), "created_at", String.valueOf(o.createdAt),
                    "order_no", o.no, "case_id", o.caseId, "case_price", Store.money(o.total));
            Store.Reserve v = current(o);
            if (v != null) {
                Store.Merchant m = st.merchant(v.merchantId);
                row.put("reserve_id", v.id);
                row.put("reserve_merchant", BackendServer.map("id", v.id, "merchant_id", v.merchantId, "phone", v.phone,
                        "store_name", m == null ? "" : m.store_name));
            }
            if (o.type == 2) {
                Store.Merchant m = v == null ? null : st.merchant(v.merchantId);
                if (m == null && !o.reserves.isEmpty()) m = st.merchant(o.reserves.get(0).merchantId);
                if (m != null) {
                    Map<String, Object> info = CatalogApi.merchantRow(srv, st, m);
                    row.put("merchant_info", info);
                }
            } else {
                Store.Case c = st.kase(o.caseId);
                if (c != null) {
                    row.put("case_info", BackendServer.map("cover_img", srv.url(c.cover_img), "title", c.title,
                            "tags", CatalogApi.tagText(st, c)));
                }
            }
            rows.add(row);
        }
        return BackendServer.paged(rows, BackendServer.page(r), "list");
    }

    private Object detail(Req r) throws ApiError {
        Store.Order o = order(r);
        Map<String, Object> d = new java.util.LinkedHashMap<>();
        if (o.type == 2) {
            Store.Reserve v = o.reserves.isEmpty() ? null : o.reserves.get(0);
            Store.Merchant m = v == null ? null : st.merchant(v.merchantId);
            if (m != null) d.put("merchant", CatalogApi.merchantRow(srv, st, m));
        } else {
            Store.Case c = st.kase(o.caseId);
            if (c != null) {
                d.put("case_info", BackendServer.map("case_id", c.id, "cover_img", srv.url(c.cover_img), "case_title", c.title,
                        "tags", CatalogApi.tagText(st, c), "case_price", String.valueOf(c.price)));
            }
        }
        Store.Reserve v = null;
        String rid = r.s("reserve_id");
        for (Store.Reserve x : o.reserves) if (x.id.equals(rid)) v = x;
        if (v == null) v = current(o);
        if (v != null && st.merchant(v.merchantId) != null) {
            Map<String, Object> rm = CatalogApi.merchantRow(srv, st, st.merchant(v.merchantId));
            rm.put("phone", v.phone);
            rm.put("reserve_id", v.id);
            d.put("reserved_merchant", rm);
        }
        d.put("order_info", BackendServer.map("order_status", String.valueOf(o.status), "order_type", String.valueOf(o.type),
                "is_full_payment", o.isFull, "is_commented", o.commented ? "1" : "0",
                "pay_price", Store.money(has(o, APPOINTED) ? remaining(o) : 0), "order_no", o.no, "created_at", String.valueOf(o.createdAt)));
        Store.Need n = o.need;
        d.put("user_info", BackendServer.map("wed_date", n == null ? "0" : n.wedDate, "address", n == null ? "" : n.address,
                "address_detail", n == null ? "" : n.addressDetail, "phone", o.userPhone));
        d.put("price_detail", BackendServer.map("total_money", Store.money(o.total), "total_paid_money", Store.money(o.paid),
                "coupon_price", Store.money(o.couponsUsed * 100), "waitting_money", Store.money(remaining(o))));
        d.put("change_price", "0");
        String[][] steps = {{"提交订单", "created"}, {"支付订单", "paid"}, {"预约商家", "reserved"}, {"指派商家", "appointed"},
                {"商家服务", "executed"}, {"服务完成", "serviced"}, {"确认服务", "confirmed"}};
        List<Object> serve = new ArrayList<>();
        for (String[] s : steps) {
            Long at = o.events.get(s[1]);
            serve.add(BackendServer.map("name", s[0], "status", at != null ? 1 : 0, "created_at", at != null ? String.valueOf(at) : "0"));
        }
        d.put("serve_list", serve);
        return d;
    }

    /** The merchants serving the case's city, its own merchant first. */
    private Object caseMerchants(Req r) throws ApiError {
        Store.Case c = CatalogApi.kase(st, BackendServer.need(r, "case_id"));
        List<Object> out = new ArrayList<>();
        Store.Merchant own = st.merchant(c.merchant_id);
        if (own != null) out.add(CatalogApi.merchantRow(srv, st, own));
        for (Store.Merchant m : st.data.merchants) {
            if (m != own && c.city_id.equals(m.city_id)) out.add(CatalogApi.merchantRow(srv, st, m));
        }
        return BackendServer.paged(out, BackendServer.page(r), "list");
    }

    /** Every merchant the order has had reserved, the latest first. */
    private Object history(Req r) throws ApiError {
        Store.Order o = order(r);
        Set<String> ids = new LinkedHashSet<>();
        for (int i = o.reserves.size() - 1; i >= 0; i--) ids.add(o.reserves.get(i).merchantId);
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            Store.Merchant m = st.merchant(id);
            if (m != null) out.add(CatalogApi.merchantRow(srv, st, m));
        }
        return BackendServer.paged(out, BackendServer.page(r), "list");
    }

    // ---- merchants on an order ----

    /** merchant_ids / merchant_phones: single fields, comma-joined when several. */
    private Object reserve(Req r) throws ApiError {
        Store.Order o = order(r);
        if (has(o, APPOINTED)) throw new ApiError(210, "该订单已指派商家，不能预约其他商家");
        if (!has(o, PAID)) throw new ApiError(1009, "请先支付订单");
        if (has(o, CLOSED | APPLY_REFUND | REFUNDED)) throw new ApiError(1009, "订单状态不能预约商家");
        String[] ids = BackendServer.need(r, "merchant_ids").split(",");
        String[] phones = r.s("merchant_phones").split(",");
        List<Store.Merchant> ms = new ArrayList<>();
        for (String id : ids) ms.add(CatalogApi.merchant(st, id.trim()));
        for (int i = 0; i < ms.size(); i++) addReserve(st, o, ms.get(i), i < phones.length ? phones[i].trim() : null);
        return null;
    }

    private Object appoint(Req r) throws ApiError {
        Store.Order o = order(r);
        if (has(o, APPOINTED)) throw new ApiError(210, "该订单已指派商家");
        if (!has(o, PAID)) throw new ApiError(1009, "请先支付订单");
        if (has(o, CLOSED | APPLY_REFUND | REFUNDED)) throw new ApiError(1009, "订单状态不能指派商家");
        String merchantId = BackendServer.need(r, "merchant_id");
        if (active(o, merchantId) == null) throw new ApiError(1009, "请先预约该商家");
        o.assigned = merchantId;
        o.status |= APPOINTED;
        event(o, "appointed");
        return null;
    }

    /** With the refund fields (apply_money ...) it also asks for the refund. */
    private Object cancelReserve(Req r) throws ApiError {
        Store.Order o = order(r);
        if (has(o, APPOINTED)) throw new ApiError(210, "该订单已指派商家，不能取消预约");
        boolean refund = r.p("apply_money") != null;
        Store.Reserve v = null;
        for (Store.Reserve x : o.reserves) if (x.active && x.id.equals(r.s("reserve_id"))) v = x;
        if (v == null && !refund) throw new ApiError(1009, "该预约不存在");
        if (refund) checkRefund(o, r);
        if (v != null) {
            v.active = false;
            if (activeCount(o) == 0) o.status &= ~RESERVED;
        }
        if (refund) applyRefund(o, r);
        return null;
    }

    private Object close(Req r) throws ApiError {
        Store.Order o = order(r);
        if (has(o, CLOSED)) throw new ApiError(1009, "订单已关闭");
        if (has(o, PAID)) throw new ApiError(1009, "已支付的订单不能关闭");
        o.status |= CLOSED;
        o.pending = null;
        return null;
    }

    private Object confirm(Req r) throws ApiError {
        Store.Order o = order(r);
        if (!has(o, SERVICED)) throw new ApiError(1009, "商家尚未完成服务");
        if (has(o, USER_CONFIRMED | AUTO_CONFIRMED)) throw new ApiError(1009, "已确认服务");
        if (has(o, APPLY_REFUND)) throw new ApiError(1009, "订单退款中");
        o.status |= USER_CONFIRMED;
        event(o, "confirmed");
        return null;
    }

    private Object serviceLog(Req r) throws ApiError {
        Store.Order o = order(r);
        List<Object> out = new ArrayList<>();
        for (String[] l : o.logs) out.add(BackendServer.map("title", l[0], "content", l[1], "imgs", new ArrayList<String>()));
        // An empty log is a plain empty list: ServiceTextActivity tells the user none is written yet.
        return out;
    }

    static boolean addLog(Store st, String orderId, String title, String content) {
        Store.Order o = st.orders.get(orderId);
        if (o == null || !has(o, APPOINTED) || has(o, SERVICED | APPLY_REFUND | REFUNDED)) return false;
        o.logs.add(new String[]{title == null ? "" : title, content == null ? "" : content});
        o.status |= EXECUTED;
        event(o, "executed");
        return true;
    }

    /** The service is over: the order is closed to changes and waits for the user's confirmation. */
    static boolean serviced(Store st, String orderId) {
        Store.Order o = st.orders.get(orderId);
        if (o == null || !has(o, APPOINTED) || has(o, SERVICED | APPLY_REFUND | REFUNDED)) return false;
        o.status |= EXECUTED | SERVICED | CLOSED;
        event(o, "executed");
        event(o, "serviced");
        return true;
    }

    /** Multipart: merchant_id, order_id, the four ratings (avg_start 0-100) and content; img0.. files. */
    private Object comment(Req r) throws ApiError {
        Store.Order o = order(r);
        Store.User u = st.users.get(o.userId);
        if (!has(o, USER_CONFIRMED | AUTO_CONFIRMED)) throw new ApiError(1009, "请先确认服务");
        if (o.commented) throw new ApiError(1009, "该订单已评价");
        float stars;
        try {
            stars = Float.parseFloat(BackendServer.need(r, "avg_start")) / 20f;
        } catch (NumberFormatException e) {
            throw new ApiError(109, "参数验证失败：avg_start");
        }
        if (stars < 0 || stars > 5) throw new ApiError(109, "参数验证失败：avg_start");
        String merchantId = o.assigned != null ? o.assigned : r.s("merchant_id");
        CatalogApi.merchant(st, merchantId);
        Store.Review v = new Store.Review();
        v.merchant_id = merchantId;
        v.username = Store.shownName(u);
        v.head_img = u.headImg;
        v.content = BackendServer.need(r, "content");
        v.stars = stars;
        v.imgs = new ArrayList<>();
        for (BackendServer.Upload f : r.files.values()) v.imgs.add(srv.keep(f));
        v.created_at = Store.now();
        st.reviews.add(v);
        o.commented = true;
        return null;
    }

    // ---- refunds ----

    private Object refundInfo(Req r) throws ApiError {
        Store.Order o = order(r);
        if (o.paid <= 0) throw new ApiError(110, "订单支付金额为0，没有可退金额");
        String name = has(o, APPOINTED) ? "服务退款" : "1".equals(o.isFull) ? "退款" : "退定金";
        return BackendServer.map("name", name, "paid_money", Store.money(o.paid), "type", String.valueOf(o.type));
    }

    private void checkRefund(Store.Order o, Req r) throws ApiError {
        if (has(o, REFUNDED)) throw new ApiError(1009, "该订单已退款");
        if (has(o, APPLY_REFUND)) throw new ApiError(1009, "退款申请正在处理中");
        if (o.paid <= 0) throw new ApiError(110, "订单支付金额为0，没有可退金额");
        if (!UserApi.isPhone(BackendServer.need(r, "phone"))) throw new ApiError(109, "收款人手机号格式不正确");
        BackendServer.need(r, "username");
        BackendServer.need(r, "card");
        String payType = BackendServer.need(r, "pay_type");
        if (!"0".equals(payType) && !"1".equals(payType)) throw new ApiError(109, "参数验证失败：pay_type");
        String money = r.s("apply_money");
        if (!money.isEmpty()) {
            try {
                double m = Double.parseDouble(money);
                if (m <= 0 || m > o.paid) throw new ApiError(109, "退款金额不正确");
            } catch (NumberFormatException e) {
                throw new ApiError(109, "参数验证失败：apply_money");
            }
        }
    }

    private void applyRefund(Store.Order o, Req r) throws ApiError {
        checkRefund(o, r);
        Store.Refund f = new Store.Refund();
        f.id = st.nextId("refund", 1);
        f.reason = r.s("reason");
        f.username = r.s("username");
        f.phone = r.s("phone");
        f.describe = r.s("describe");
        f.type = r.s("type");
        f.payType = r.s("pay_type");
        f.card = r.s("card");
        f.amount = r.s("apply_money").isEmpty() ? o.paid : Double.parseDouble(r.s("apply_money"));
        f.at = Store.now();
        o.refund = f;
        o.pending = null;
        o.status = (o.status & ~REFUND_BITS) | APPLY_REFUND;
    }

    private static List<String> desc(String... s) {
        List<String> l = new ArrayList<>();
        Collections.addAll(l, s);
        return l;
    }

    /** The refund's steps; data left out when the order has no refund in hand. */
    private Object refundSteps(Req r) throws ApiError {
        Store.Order o = order(r);
        Store.Refund f = o.refund;
        if (f == null) return null;
        List<Object> steps = new ArrayList<>();
        steps.add(BackendServer.map("name", "提交退款申请", "status", 1,
                "desc", desc(f.reason, "退款金额：￥" + Store.money(f.amount) + (f.describe.isEmpty() ? "" : "，" + f.describe))));
        String[] merchant = {"等待商家处理", "商家同意退款", "商家不同意退款"};
        steps.add(BackendServer.map("name", merchant[f.merchant], "status", f.merchant == 0 ? 0 : 1, "desc", desc("")));
        if (f.intervened) {
            steps.add(BackendServer.map("name", "懂懂平台介入", "status", 1, "desc", desc("")));
            String[] platform = {"等待平台处理", "平台同意退款", "平台不同意退款"};
            steps.add(BackendServer.map("name", platform[f.platform], "status", f.platform == 0 ? 0 : 1, "desc", desc("")));
        }
        boolean done = has(o, REFUNDED);
        steps.add(BackendServer.map("name", "退款完成", "status", done ? 1 : 0,
                "desc", desc(done ? "￥" + Store.money(f.amount) + " 已退回" : "")));
        return steps;
    }

    private Object withdrawRefund(Req r) throws ApiError {
        Store.Order o = order(r);
        if (o.refund == null || has(o, REFUNDED)) throw new ApiError(1009, "没有可撤回的退款申请");
        o.refund = null;
        o.status &= ~REFUND_BITS;
        return null;
    }

    private Object intervene(Req r) throws ApiError {
        Store.Order o = order(r);
        Store.Refund f = o.refund;
        if (f == null || has(o, REFUNDED)) throw new ApiError(1009, "没有进行中的退款申请");
        if (!f.id.equals(r.s("refundment_id"))) throw new ApiError(109, "参数验证失败：refundment_id");
        if (f.intervened) throw new ApiError(110, "平台已介入");
        if (f.merchant != 2) throw new ApiError(1009, "商家尚未拒绝退款");
        f.intervened = true;
        f.platformAt = Store.now();
        o.status |= APPLY_PLATFORM;
        return null;
    }

    /** The merchant decides; once the platform was asked, the platform decides. A pass refunds. */
    static boolean decideRefund(Store st, String orderId, boolean pass) {
        Store.Order o = st.orders.get(orderId);
        if (o == null || o.refund == null || has(o, REFUNDED)) return false;
        Store.Refund f = o.refund;
        if (f.intervened) {
            if (f.platform != 0) return false;
            f.platform = pass ? 1 : 2;
            o.status |= pass ? PLATFORM_PASS : PLATFORM_NO_PASS;
        } else {
            if (f.merchant != 0) return false;
            f.merchant = pass ? 1 : 2;
            o.status |= pass ? MERCHANT_PASS : MERCHANT_NO_PASS;
        }
        f.decidedAt = Store.now();
        if (pass) {
            o.status |= REFUNDED;
            f.doneAt = f.decidedAt;
        }
        return true;
    }
}
