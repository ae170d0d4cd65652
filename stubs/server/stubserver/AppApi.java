/*
 * Stub server endpoints of the app itself: config, AI keys, version, app list, splash ad, tips,
 * the device record, shop goods and feedback.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.scottyab.aescrypt.AESCrypt;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.find;
import static stubserver.StubServer.formatDate;
import static stubserver.StubServer.num;
import static stubserver.StubServer.objects;
import static stubserver.StubServer.str;

class AppApi {

    private final StubServer s;
    private final Map<String, Integer> clicks = new HashMap<>();
    private long feedbackIds = 1000;

    AppApi(StubServer s) {
        this.s = s;
    }

    void register() {
        s.on("app/config", this::config);
        s.on("app/aiConfig", this::aiConfig);
        s.on("app/version", r -> app().get("version"));
        s.on("app/list", r -> app().get("apps"));
        s.on("app/splashAd", r -> app().get("splashAd"));
        s.on("app/splashAd/click", this::splashAdClick);
        s.on("app/tips", r -> app().get("tips"));
        s.on("device/info", this::deviceInfo);
        s.on("goods/taobao", r -> s.array("goods"));
        s.on("goods/taobao/statistics", this::goodsClick);
        s.on("feedback/list", this::feedbackList);
        s.on("feedback/send", this::feedbackSend);
    }

    private JsonObject app() {
        return s.object("app");
    }

    /** The config, with its course list and picture book taken from the course and Ella data. */
    private Object config(Req r) {
        JsonObject config = app().getAsJsonObject("config").deepCopy();
        JsonArray courses = new JsonArray();
        for (JsonElement id : config.getAsJsonArray("homeCourseIds")) {
            courses.add(ContentApi.courseRow(find(s.array("courses"), "courseId", id.getAsString(), "课程")));
        }
        config.remove("homeCourseIds");
        config.add("courseList", courses);
        String ellaBook = str(config, "ellaBookCode");
        config.remove("ellaBookCode");
        config.add("ellaBook", find(s.object("ella").getAsJsonArray("books"), "bookCode", ellaBook, "绘本"));
        return config;
    }

    /** The speech keys, sent AES-encrypted as the app's AiConfig expects. */
    private Object aiConfig(Req r) throws Exception {
        JsonObject config = app().getAsJsonObject("aiConfig").deepCopy();
        for (String key : new String[]{"speechSecretId", "speechSecretKey"}) {
            config.addProperty(key, AESCrypt.encrypt(StubServer.AI_KEY, str(config, key)));
        }
        return config;
    }

    private Object splashAdClick(Req r) {
        JsonObject ad = app().getAsJsonObject("splashAd");
        if (num(ad, "splashAdId") != r.l("splashAdId")) {
            throw new Fail(404, "广告不存在");
        }
        clicks.merge("splashAd:" + r.p("splashAdId"), 1, Integer::sum);
        return JsonNull.INSTANCE;
    }

    /** The record of the device named by the deviceId header, made on its first visit. */
    private Object deviceInfo(Req r) {
        String deviceId = r.h("deviceId");
        if (deviceId.isEmpty()) {
            JsonObject anonymous = new JsonObject();
            anonymous.addProperty("deviceId", "");
            return anonymous;
        }
        return s.device(deviceId);
    }

    private Object goodsClick(Req r) {
        find(s.array("goods"), "goodId", r.p("goodsId"), "商品");
        clicks.merge("goods:" + r.p("goodsId"), 1, Integer::sum);
        return JsonNull.INSTANCE;
    }

    /** Feedback belongs to the logged-in user, else to the device. */
    private String feedbackOwner(Req r) {
        JsonObject user = UserApi.loggedIn(s, r);
        if (user != null) {
            return "user:" + num(user, "userId");
        }
        if (r.h("deviceId").isEmpty()) {
            throw new Fail(401, "请先登录");
        }
        return "device:" + r.h("deviceId");
    }

    /** Nobody known (no login, no device id) has no messages yet. */
    private Object feedbackList(Req r) {
        JsonArray list = new JsonArray();
        if (UserApi.loggedIn(s, r) == null && r.h("deviceId").isEmpty()) {
            return list;
        }
        String owner = feedbackOwner(r);
        for (JsonObject f : objects(s.array("feedback"))) {
            if (str(f, "owner").equals(owner)) {
                list.add(StubServer.without(f, "owner"));
            }
        }
        return list;
    }

    private Object feedbackSend(Req r) {
        String owner = feedbackOwner(r);
        if (r.p("content").isEmpty()) {
            throw new Fail(400, "内容不能为空");
        }
        JsonObject f = new JsonObject();
        f.addProperty("feedbackId", ++feedbackIds);
        f.addProperty("content", r.p("content"));
        f.addProperty("reply", false);
        f.addProperty("createTime", formatDate(new Date()));
        f.addProperty("owner", owner);
        s.array("feedback").add(f);
        return StubServer.without(f, "owner");
    }
}
