package com.fenredor.junmeigongyuan.ui.dialog;

import android.content.Context;

/**
 * Asks to confirm putting the single on the blacklist; only confirm reaches the listener.
 */
public class DefriendDialog extends ServiceItemBackDialog {

    public DefriendDialog(Context context) {
        super(context, "确定将TA加入黑名单吗？");
    }
}
