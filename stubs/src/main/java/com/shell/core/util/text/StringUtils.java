/* Stand-in for the vendor jar's com.shell.core.util.text.StringUtils (not served here): only the members this app calls. */
package com.shell.core.util.text;

public final class StringUtils {
    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
