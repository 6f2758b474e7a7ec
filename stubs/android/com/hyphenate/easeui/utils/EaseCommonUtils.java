/*
 * Stand-in for the app's EaseUI (com.hyphenate.easeui), built on the Hyphenate chat SDK, which no
 * registry serves: the text that sums up a message in a list.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMMessage;

public class EaseCommonUtils {

    /** the message's text; "" for no message */
    public static String getMessageDigest(EMMessage message, Context context) {
        if (message == null || message.getText() == null) {
            return "";
        }
        return message.getText();
    }
}
