/* Stand-in for the Tencent TBS file-reader SDK (com.tencent.tbs.reader, not served here): only the members this app calls. Its licence check always refuses: initEngine returns LICENSE_REFUSED and the engine stays unloaded, so openFileReader shows nothing and returns ENGINE_NOT_LOADED. */
package com.tencent.tbs.reader;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TbsFileInterfaceImpl {
    private static final TbsFileInterfaceImpl INSTANCE = new TbsFileInterfaceImpl();
    static final int LICENSE_REFUSED = -1;
    static final int ENGINE_NOT_LOADED = -2;

    public static TbsFileInterfaceImpl getInstance() {
        return INSTANCE;
    }

    public static void setLicenseKey(String key) {
    }

    public static boolean isEngineLoaded() {
        return false;
    }

    /** The licence key, whatever it is, is refused; the engine is not loaded. */
    public static int initEngine(Context context) {
        return LICENSE_REFUSED;
    }

    /** With no engine loaded no file opens: the container stays as it is. */
    public int openFileReader(Context context, Bundle args, ITbsReaderCallback callback, FrameLayout container) {
        return ENGINE_NOT_LOADED;
    }

    public void onSizeChanged(int width, int height) {
    }

    public void closeFileReader() {
    }
}
