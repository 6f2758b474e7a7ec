/*
 * Stand-in for the app's EaseUI (com.hyphenate.easeui), built on the Hyphenate chat SDK, which no
 * registry serves. There are no emoticon pictures here, so the text stays as it is.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class EaseSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text);
    }
}
