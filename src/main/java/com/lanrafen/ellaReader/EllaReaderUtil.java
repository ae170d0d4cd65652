/*
 * Starts the reader SDK with fixed link and zip-download modes and debug output on. It then sets a
 * static flag that nothing here ever resets.
 */
package com.lanrafen.ellaReader;

import android.content.Context;

import com.ellabook.saassdk.EllaReaderApi;

public class EllaReaderUtil {
    public static boolean isInit;

    public static void init(Context context) {

        EllaReaderApi.getInstance().setLinkMode(0).setDownloadZipMode(1).init(context);
        EllaReaderApi.isDebug(true);

        isInit = true;
    }

    public static boolean isIsInit() {
        return isInit;
    }
}
