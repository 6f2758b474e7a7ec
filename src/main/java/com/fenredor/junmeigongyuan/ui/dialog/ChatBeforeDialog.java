package com.fenredor.junmeigongyuan.ui.dialog;

import android.content.Context;

/**
 * A warning with a title and a text: confirm tells the listener, cancel only closes.
 */
public class ChatBeforeDialog extends ServiceItemBackDialog {

    public ChatBeforeDialog(Context context, String title, String content) {
        super(context, title, content, null, null);
    }
}
