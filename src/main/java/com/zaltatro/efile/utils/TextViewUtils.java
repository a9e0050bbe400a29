/*
 * Parses HTML into styled text, calling the form that suits the running API level.
 */
package com.zaltatro.efile.utils;

import android.os.Build;
import android.text.Html;

public class TextViewUtils {

    /**
     * The text with its HTML markup (e.g. colour spans) turned into styled text.
     */
    public static CharSequence formatHtmlStr(String html) {
        // Null input gives an empty text instead of an exception.
        if (html == null) {
            return "";
        }
        // On N and later, FROM_HTML_MODE_LEGACY gives the same result as the older one-argument
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
