/*
 * Shows a short toast and skips null or empty text; the application context keeps the activity out
 * of the toast.
 */
package com.fenredor.junmeigongyuan.utils.baseutils;

import android.content.Context;
import android.widget.Toast;

public class MyToast {

    public static void show(Context context, String msg) {
        if (msg != null && !msg.isEmpty()) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
