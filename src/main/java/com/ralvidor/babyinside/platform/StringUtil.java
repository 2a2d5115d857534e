package com.ralvidor.babyinside.platform;

import android.text.Html;
import android.text.Spanned;

/**
 * Text helpers for the calendar's article descriptions.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * The descriptions are stored as HTML; this gives the styled text a TextView shows.
     */
    public static Spanned formatHtmlData(String data) {
        // Null gives empty text instead of failing. Legacy mode puts blank lines between block
        // elements.
        return Html.fromHtml(data == null ? "" : data, Html.FROM_HTML_MODE_LEGACY);
    }
}
