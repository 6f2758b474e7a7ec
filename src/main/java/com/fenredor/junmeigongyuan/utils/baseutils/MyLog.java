/*
 * Thin wrappers over android.util.Log: errors and debug lines go under the shared tag "jmsj", or
 * under the caller's simple class name.
 */
package com.fenredor.junmeigongyuan.utils.baseutils;

import android.util.Log;

public class MyLog {

    private static final String TAG = "jmsj";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(Class<?> cls, String msg) {
        Log.e(cls.getSimpleName(), msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
