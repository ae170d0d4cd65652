/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk.advert;

import android.os.Handler;
import android.os.Looper;

import cn.braletor.paysdk.base.util.TaskExecutor;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a JSON text over HTTP GET on the SDK's worker thread and answers on the main thread.
 */
public class HttpUtils {

    private static final HttpUtils INSTANCE = new HttpUtils();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    public void getJson(final String url, final HttpCallBack callBack) {
        TaskExecutor.getInstance().execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    connection.disconnect();
                    mainHandler.post(() -> callBack.onError("HTTP " + code));
                    return;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                }
                connection.disconnect();
                final String json = out.toString("UTF-8");
                mainHandler.post(() -> callBack.onSusscess(json));
            } catch (Exception e) {
                mainHandler.post(() -> callBack.onError(e.toString()));
            }
        });
    }

    /**
     * onError may be left as is: by default a failure is only dropped.
     */
    public abstract static class HttpCallBack {

        public abstract void onSusscess(String json);

        public void onError(String errorMsg) {
        }
    }
}
