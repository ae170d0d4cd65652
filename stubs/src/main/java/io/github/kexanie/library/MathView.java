/* Stand-in for the MathView library (io.github.kexanie.library, not served here): only the members this app calls. */
package io.github.kexanie.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that shows a formula text. The TeX typesetting engine the library loads is not here,
 * so the text is shown as written (escaped, line breaks kept).
 */
public class MathView extends WebView {
    private String text = "";

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        String html = "<html><body style=\"white-space:pre-wrap;font-size:16px\">"
                + TextUtils.htmlEncode(this.text) + "</body></html>";
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public String getText() {
        return text;
    }
}
