/*
 * Stub server endpoints of users and payment: SMS codes, the three logins, password, profile,
 * productions on sale, prepay orders, the Huawei payment notify and the order list. A request's
 * user is the one whose userId and token headers match a login this server issued. An order is
 * created unpaid and becomes paid only when a payment notify matches it; only then does it give
 * VIP time, a textbook, a course or the ad removal.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.scottyab.aescrypt.AESCrypt;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Date;
import java.util.UUID;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.date;
import static stubserver.StubServer.find;
import static stubserver.StubServer.formatDate;
import static stubserver.StubServer.num;
import static stubserver.StubServer.objects;
import static stubserver.StubServer.str;
import static stubserver.StubServer.without;

class UserApi {

    private static final String[] PRIVATE = {"password", "huaweiUnionId", "courseIdList", "favoriteCourseIds"};
    private final StubServer s;
    private final SecureRandom random = new SecureRandom();
    /** Orders from data/orders.json and those made since; only a paid one counts. */
    private final JsonArray orders;

    UserApi(StubServer s) {
        this.s = s;
        this.orders = s.array("orders");
    }

    void register() {
        s.on("user/smsCode", this::smsCode);
        s.on("user/loginWithSmsCode", this::loginWithSmsCode);
        s.on("user/loginWithPassword", this::loginWithPassword);
        s.on("user/huaweiLogin", this::huaweiLogin);
        s.on("user/setPassword", this::setPassword);
        s.on("user/info", r -> out(requireUser(s, r)));
        s.on("user/update", this::update);
        s.on("user/orders", this::orderList);
        s.on("user/aiOperation", this::aiOperation);
        s.on("production/deleteAd", r -> production("type", "deleteAd"));
        s.on("production/detail", r -> production("bookId", r.p("bookId")));
        s.on("production/vipInfo", this::vipInfo);
        s.on("production/vipMainTab", this::vipMainTab);
        s.on("prepay/alipay", r -> prepay(r, "alipay"));
        s.on("prepay/weixin", r -> prepay(r, "weixin"));
        s.on("prepay/huawei", r -> prepay(r, "huawei"));
        s.on("payNotify/huawei", this::huaweiNotify);
    }

    // ---- who is asking ----

    /** The user of the request's userId and token headers, or null. */
    static JsonObject loggedIn(StubServer s, Req r) {
        if (r.h("token").isEmpty()) {
            return null;
        }
        for (JsonObject u : objects(s.array("users"))) {
            if (str(u, "userId").equals(r.h("userId")) && str(u, "token").equals(r.h("token"))) {
                return u;
            }
        }
        return null;
    }

    static JsonObject requireUser(StubServer s, Req r) {
        JsonObject user = loggedIn(s, r);
        if (user == null) {
            throw new Fail(401, "请先登录");
        }
        return user;
    }

    static boolean isVip(JsonObject user) {
        Date vip = user == null ? null : date(user, "vipDate");
        return vip != null && vip.after(new Date());
    }

    /** Whether the user's list field holds this id. */
    static boolean owns(JsonObject user, String listField, String id) {
        if (user == null || !user.has(listField)) {
            return false;
        }
        for (JsonElement e : user.getAsJsonArray(listField)) {
            if (e.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject out(JsonObject user) {
        JsonObject o = without(user, PRIVATE);
        o.addProperty("setPassword", !str(user, "password").isEmpty());
        return o;
    }

    // ---- login ----

    private static String decrypt(String value) {
        try {
            return AESCrypt.decrypt(StubServer.LOGIN_KEY, value);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new Fail(400, "请求数据无法解密");
        }
    }

    private static String phone(String phoneNumber) {
        if (!phoneNumber.matches("1\\d{10}")) {
            throw new Fail(400, "手机号码格式不正确");
        }
        return phoneNumber;
    }

    /** Issues a 6-digit code for the number; the encrypted copy must match the plain one. */
    private Object smsCode(Req r) {
        String phone = phone(r.p("phoneNumber"));
        if (!decrypt(r.p("encryptPhoneNumber")).equals(phone)) {
            throw new Fail(400, "手机号码校验失败");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        s.smsCodes.put(phone, code);
        System.out.println("[stub-server] SMS code for " + phone + " (" + r.p("type") + "): " + code);
        return JsonNull.INSTANCE;
    }

    private JsonObject login(JsonObject user) {
        user.addProperty("token", UUID.randomUUID().toString());
        return out(user);
    }

    /** The code is used up by a login; a new number becomes a new user. */
    private Object loginWithSmsCode(Req r) {
        String phone = phone(r.p("phoneNumber"));
        if (r.p("smsCode").isEmpty() || !r.p("smsCode").equals(s.smsCodes.get(phone))) {
            throw new Fail(400, "验证码错误");
        }
        s.smsCodes.remove(phone);
        JsonObject user = null;
        long maxId = 10000;
        for (JsonObject u : objects(s.array("users"))) {
            maxId = Math.max(maxId, num(u, "userId"));
            if (str(u, "phoneNumber").equals(phone)) {
                user = u;
            }
        }
        if (user == null) {
            long userId = maxId + 1;
            user = new JsonObject();
            user.addProperty("userId", userId);
            user.addProperty("phoneNumber", phone);
            user.addProperty("nickName", "");
            user.addProperty("cibnUid", 600000 + userId);
            user.addProperty("cibnAccessToken", "cibn-token-" + userId);
            user.add("bookIdList", new JsonArray());
            s.array("users").add(user);
        }
        if (!r.p("huaweiUnionId").isEmpty()) {
            user.addProperty("huaweiUnionId", r.p("huaweiUnionId"));
        }
        return login(user);
    }

    private Object loginWithPassword(Req r) {
        String phone = decrypt(r.p("phoneNumber"));
        String password = decrypt(r.p("password"));
        for (JsonObject u : objects(s.array("users"))) {
            if (str(u, "phoneNumber").equals(phone) && !password.isEmpty() && str(u, "password").equals(password)) {
                return login(u);
            }
        }
        throw new Fail(400, "手机号或密码错误");
    }

    /** Code 401 when no account is bound to this Huawei id yet. */
    private Object huaweiLogin(Req r) {
        if (r.p("huaweiUnionId").isEmpty()) {
            throw new Fail(400, "缺少huaweiUnionId");
        }
        for (JsonObject u : objects(s.array("users"))) {
            if (str(u, "huaweiUnionId").equals(r.p("huaweiUnionId"))) {
                return login(u);
            }
        }
        throw new Fail(401, "请绑定手机号");
    }

    private Object setPassword(Req r) {
        JsonObject user = requireUser(s, r);
        if (r.p("password").isEmpty()) {
            throw new Fail(400, "密码不能为空");
        }
        user.addProperty("password", r.p("password"));
        return JsonNull.INSTANCE;
    }

    /** Only the profile fields change; VIP dates, books and the rest stay the server's. */
    private Object update(Req r) {
        JsonObject user = requireUser(s, r);
        for (String field : new String[]{"nickName", "avatarUrl", "birthday", "gender"}) {
            if (r.body.has(field) && !r.body.get(field).isJsonNull()) {
                user.add(field, r.body.get(field));
            }
        }
        return out(user);
    }

    private Object orderList(Req r) {
        JsonObject user = loggedIn(s, r);
        JsonArray list = new JsonArray();
        for (JsonObject o : objects(orders)) {
            if (user != null && str(o, "userId").equals(str(user, "userId")) && str(o, "status").equals("paid")) {
                list.add(without(o, "userId", "deviceId", "status", "productionId", "createTime"));
            }
        }
        return list;
    }

    private Object aiOperation(Req r) {
        if (r.p("operation").isEmpty()) {
            throw new Fail(400, "缺少operation");
        }
        s.aiOperations.merge(r.p("operation"), 1, Integer::sum);
        return JsonNull.INSTANCE;
    }

    // ---- productions ----

    private JsonArray productions() {
        return s.object("productions").getAsJsonArray("list");
    }

    private static JsonObject productionRow(JsonObject p) {
        return without(p, "type", "bookId", "courseId", "cateId");
    }

    private JsonObject production(String field, String value) {
        return productionRow(find(productions(), field, value, "商品"));
    }

    /**
     * VIP plans and rights; with a cateId (a category, or the id of the recommended plan) the
     * matching plans come first, marked hot.
     */
    private Object vipInfo(Req r) {
        String cateId = r.p("cateId");
        JsonArray first = new JsonArray();
        JsonArray rest = new JsonArray();
        for (JsonObject p : objects(productions())) {
            if (str(p, "type").equals("vip")) {
                JsonObject row = productionRow(p);
                boolean match = str(p, "cateId").equals(cateId) || str(p, "productionId").equals(cateId);
                if (!cateId.isEmpty()) {
                    row.addProperty("hot", match);
                }
                (!cateId.isEmpty() && match ? first : rest).add(row);
            }
        }
        first.addAll(rest);
        JsonObject info = new JsonObject();
        info.add("productionList", first);
        info.add("rightsList", s.object("productions").get("rights"));
        return info;
    }

    /** The VIP tab: its pictures, the main plan, the grade's textbooks and the VIP courses. */
    private Object vipMainTab(Req r) {
        JsonObject tab = s.object("productions").getAsJsonObject("vipMainTab").deepCopy();
        tab.add("production", production("productionId", str(tab, "productionId")));
        tab.remove("productionId");
        String grade = r.h("gradeId");
        tab.add("bookList", ContentApi.rows(s.array("books"),
                b -> str(b, "gradeId").startsWith(grade), "lessonList", "pageList"));
        tab.add("courseList", ContentApi.rows(s.array("courses"),
                c -> StubServer.bool(c, "vipFree"), "videoList", "classifyId"));
        return tab;
    }

    // ---- orders ----

    /** Records an unpaid order and answers what the pay channel needs for it. */
    private Object prepay(Req r, String payMode) throws Exception {
        JsonObject p = find(productions(), "productionId", r.p("productionId"), "商品");
        JsonObject order = new JsonObject();
        if (str(p, "type").equals("deleteAd")) {
            if (r.h("deviceId").isEmpty()) {
                throw new Fail(400, "无法识别设备");
            }
            JsonObject user = loggedIn(s, r);
            order.addProperty("userId", user == null ? "" : str(user, "userId"));
        } else {
            order.addProperty("userId", str(requireUser(s, r), "userId"));
        }
        String tradeNo = "T" + System.currentTimeMillis() + String.format("%03d", orders.size() % 1000);
        order.addProperty("tradeNo", tradeNo);
        order.addProperty("deviceId", r.h("deviceId"));
        order.addProperty("productionId", str(p, "productionId"));
        order.addProperty("productionName", str(p, "name"));
        order.addProperty("coverImageUrl", str(p, "coverImageUrl"));
        order.addProperty("realAmount", str(p, "amountAndroid"));
        order.addProperty("payMode", payMode);
        order.addProperty("status", "unpaid");
        order.addProperty("createTime", formatDate(new Date()));
        orders.add(order);

        JsonObject info = new JsonObject();
        if (payMode.equals("alipay")) {
            info.addProperty("orderInfo", "out_trade_no=" + tradeNo + "&total_amount=" + str(p, "amountAndroid")
                    + "&subject=" + str(p, "name") + "&sign=" + sign(tradeNo));
        } else if (payMode.equals("weixin")) {
            JsonObject wx = s.object("productions").getAsJsonObject("weixin");
            info.add("appId", wx.get("appId"));
            info.add("partnerId", wx.get("partnerId"));
            info.addProperty("prepayId", "wx" + tradeNo);
            info.addProperty("package", "Sign=WXPay");
            info.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            info.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            info.addProperty("sign", sign("wx" + tradeNo));
        } else {
            info.addProperty("productId", str(p, "productionId"));
            info.addProperty("productName", str(p, "name"));
            info.addProperty("amount", str(p, "amountAndroid"));
            info.addProperty("currency", "CNY");
            info.addProperty("country", "CN");
            info.addProperty("priceType", 0);
            info.addProperty("sdkChannel", 1);
            info.addProperty("serviceCatalog", "X6");
            info.addProperty("developerLoad", tradeNo);
        }
        return info;
    }

    private static String sign(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(("stub-server:" + text).getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * The purchase data must name an unpaid order of this server (developerPayload = tradeNo), the
     * order's production and the state "purchased" (0); else nothing changes.
     */
    private Object huaweiNotify(Req r) {
        JsonObject order = null;
        for (JsonObject o : objects(orders)) {
            if (str(o, "tradeNo").equals(r.p("developerPayload")) && str(o, "payMode").equals("huawei")) {
                order = o;
            }
        }
        if (order == null || !str(order, "status").equals("unpaid")
                || !str(order, "productionId").equals(r.p("productId"))
                || !r.p("purchaseState").replace(".0", "").equals("0")) {
            throw new Fail(400, "订单校验失败");
        }
        order.addProperty("status", "paid");
        order.addProperty("payTime", formatDate(new Date()));
        order.addProperty("payPlatformTradeNo", r.p("orderId"));
        fulfil(order);
        return JsonNull.INSTANCE;
    }

    /** Gives what a paid order bought. */
    private void fulfil(JsonObject order) {
        JsonObject p = find(productions(), "productionId", str(order, "productionId"), "商品");
        JsonObject user = str(order, "userId").isEmpty() ? null : find(s.array("users"), "userId", str(order, "userId"), "用户");
        switch (str(p, "type")) {
            case "vip":
                extend(user, "vipDateBegin", "vipDate", num(p, "validityDays"));
                break;
            case "deleteAd":
                extend(s.device(str(order, "deviceId")), "deleteAdDateBegin", "deleteAdDate", num(p, "validityDays"));
                break;
            case "book":
                addId(user, "bookIdList", str(p, "bookId"));
                break;
            case "course":
                addId(user, "courseIdList", str(p, "courseId"));
                break;
            default:
                break;
        }
    }

    private static void extend(JsonObject o, String beginField, String endField, long days) {
        Date now = new Date();
        Date end = date(o, endField);
        if (end == null || end.before(now)) {
            end = now;
            o.addProperty(beginField, formatDate(now));
        }
        o.addProperty(endField, formatDate(new Date(end.getTime() + days * 24L * 3600 * 1000)));
    }

    private static void addId(JsonObject user, String field, String id) {
        if (!user.has(field)) {
            user.add(field, new JsonArray());
        }
        if (!owns(user, field, id)) {
            user.getAsJsonArray(field).add(id);
        }
    }
}
