/* Stand-in for the AndroidPicker 4.x Dialog module (com.github.gzuliyujiang.dialog, not served here): only the members this app calls. */
package com.github.gzuliyujiang.dialog;

/** App-wide look of the picker dialogs: style 0 is a centred dialog, any other sits at the bottom. */
public final class DialogConfig {
    private static int dialogStyle;

    private DialogConfig() {
    }

    public static void setDialogStyle(int style) {
        dialogStyle = style;
    }

    public static int getDialogStyle() {
        return dialogStyle;
    }
}
