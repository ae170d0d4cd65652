/* Stand-in for the Tencent TBS file-reader SDK (com.tencent.tbs.reader, not served here): only the members this app calls. The document renderer is not here: the reader shows the file name and size in a plain view whose text can be selected (reported as action 5072, as the long-press menu does). */
package com.tencent.tbs.reader;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

public class TbsFileInterfaceImpl {
    private static final TbsFileInterfaceImpl INSTANCE = new TbsFileInterfaceImpl();
    private static String licenseKey;
    private static boolean engineLoaded;
    private FrameLayout container;
    private TextView view;

    public static TbsFileInterfaceImpl getInstance() {
        return INSTANCE;
    }

    public static void setLicenseKey(String key) {
        licenseKey = key;
    }

    public static boolean isEngineLoaded() {
        return engineLoaded;
    }

    /** The plain view needs no engine download: loading always succeeds (0). */
    public static int initEngine(Context context) {
        engineLoaded = true;
        return 0;
    }

    /** Action reported with a Bundle holding "selectContent" when the user selects text. */
    static final int ACTION_SELECT_CONTENT = 5072;

    /**
     * Shows the file named by the "filePath" argument in the container: its name and size, or
     * that it is missing. Returns 0 when the file exists, -1 otherwise.
     */
    public int openFileReader(Context context, Bundle args, ITbsReaderCallback callback, FrameLayout container) {
        closeFileReader();
        File file = new File(String.valueOf(args.getString("filePath")));
        view = new TextView(context) {
            @Override
            protected void onSelectionChanged(int selStart, int selEnd) {
                super.onSelectionChanged(selStart, selEnd);
                if (selEnd > selStart && args.getBoolean("file_reader_enable_long_press_menu")) {
                    Bundle selected = new Bundle();
                    selected.putString("selectContent", getText().subSequence(selStart, selEnd).toString());
                    callback.onCallBackAction(ACTION_SELECT_CONTENT, selected, null);
                }
            }
        };
        view.setTextIsSelectable(true);
        view.setGravity(Gravity.CENTER);
        view.setPadding(32, 32, 32, 32);
        if (file.isFile()) {
            view.setText(file.getName() + "\n" + (file.length() + 1023) / 1024 + " KB\n此设备无法预览该文件");
        } else {
            view.setText(file.getName() + "\n文件不存在");
        }
        this.container = container;
        container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return file.isFile() ? 0 : -1;
    }

    public void onSizeChanged(int width, int height) {
        if (view != null) {
            view.requestLayout();
        }
    }

    public void closeFileReader() {
        if (container != null && view != null) {
            container.removeView(view);
        }
        container = null;
        view = null;
    }
}
