/* Stand-in for the Ellabook SaaS picture-book reader SDK (com.ellabook.saassdk, not served here): only the members this app calls. Init works; the reader itself is not here, so opening a book only says so. */
package com.ellabook.saassdk;

import android.content.Context;
import android.widget.Toast;

public class EllaReaderApi {
    private static final EllaReaderApi INSTANCE = new EllaReaderApi();
    private static boolean debug;
    private int linkMode;
    private int downloadZipMode;
    private Context context;

    public static EllaReaderApi getInstance() {
        return INSTANCE;
    }

    public static void isDebug(boolean isDebug) {
        debug = isDebug;
    }

    public EllaReaderApi setLinkMode(int linkMode) {
        this.linkMode = linkMode;
        return this;
    }

    public EllaReaderApi setDownloadZipMode(int downloadZipMode) {
        this.downloadZipMode = downloadZipMode;
        return this;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The book reader is not on this device: tells the user so and opens nothing. */
    public void openBook(Context context, String bookCode) {
        Toast.makeText(context, "绘本阅读器不可用，无法打开绘本 " + bookCode, Toast.LENGTH_SHORT).show();
    }
}
