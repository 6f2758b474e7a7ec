package com.fenredor.junmeigongyuan.utils.baseutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values (token, account, device token ...), kept in SharedPreferences.
 * A key that was never stored reads as "".
 */
public class MyShare {

    private SharedPreferences sp;

    public MyShare(Context context) {
        sp = context.getSharedPreferences("jmsj", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
