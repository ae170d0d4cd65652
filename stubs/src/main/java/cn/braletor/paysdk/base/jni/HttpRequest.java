/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk.base.jni;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's request channel to the CIBN services. None can be reached here: every service request
 * answers an error on the main thread (so no session, order, pay page or authorisation is ever
 * granted), except the carousel trial time, which is kept in memory per content.
 */
public class HttpRequest {

    private static final String UNAVAILABLE = "{\"resultCode\":0,\"resultDesc\":\"CIBN服务不可用\"}";

    private static final HttpRequest INSTANCE = new HttpRequest();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> previewTimes = new HashMap<>();

    public static HttpRequest getInstance() {
        return INSTANCE;
    }

    /** userLoginSet: there is no service to tell; PlayConfig already holds the user. */
    public void excute(String method, long uid) {
    }

    /** getComcaLivePreviewTimeAdd stores the JSON of {sid, progress, tmp}. */
    public void excute(String method, String body, HttpResponseListener listener) {
        if ("getComcaLivePreviewTimeAdd".equals(method)) {
            String sid = com.alibaba.fastjson.JSON.parseObject(body).getString("sid");
            synchronized (previewTimes) {
                previewTimes.put(sid, body);
            }
            answer(listener, true, "{\"resultCode\":1}");
        } else {
            answer(listener, false, UNAVAILABLE);
        }
    }

    /** getComcaLivePreviewTimeGet answers the stored JSON, or "" when none was stored. */
    public void excute(String method, long lid, long sid, HttpResponseListener listener) {
        String stored;
        synchronized (previewTimes) {
            stored = previewTimes.get(String.valueOf(sid));
        }
        answer(listener, true, stored == null ? "" : stored);
    }

    public void excute(String method, String baseUrl, String path, HttpResponseListener listener) {
        answer(listener, false, UNAVAILABLE);
    }

    public <T> void excute(String method, String url, String query, SimpleHttpResponseListener<T> listener) {
        fail(listener);
    }

    public <T> void excute(String method, String path, String loginJson, String clientId, int timeout,
                           SimpleHttpResponseListener<T> listener) {
        fail(listener);
    }

    public <T> void excute(String method, String baseUrl, String path, String contentId, String sign,
                           int timeout, SimpleHttpResponseListener<T> listener) {
        fail(listener);
    }

    public void excute(String method, String path, String loginJson, String userId, String clientId,
                       int timeout, HttpResponseListener listener) {
        answer(listener, false, UNAVAILABLE);
    }

    public void excute(String method, String baseUrl, Integer page, Integer size, HttpResponseListener listener) {
        answer(listener, false, UNAVAILABLE);
    }

    public void excute(String method, String baseUrl, Integer page, Integer size, Integer status,
                       HttpResponseListener listener) {
        answer(listener, false, UNAVAILABLE);
    }

    private void answer(final HttpResponseListener listener, final boolean ok, final String text) {
        if (listener == null) return;
        mainHandler.post(() -> {
            if (ok) listener.onSuccess(text);
            else listener.onError(text);
        });
    }

    private void fail(final SimpleHttpResponseListener<?> listener) {
        if (listener == null) return;
        mainHandler.post(() -> listener.onError(UNAVAILABLE));
    }
}
