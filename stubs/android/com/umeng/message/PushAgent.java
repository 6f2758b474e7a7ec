/*
 * Stand-in for Umeng push (com.umeng.message), which no registry serves. There is no push
 * service here: registration gives the device a token of its own, kept for the app, and the
 * aliases set on the device are kept in memory.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PushAgent {

    private final SharedPreferences sp;
    private final Set<String> aliases = new HashSet<>();

    private PushAgent(Context context) {
        sp = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    public static PushAgent getInstance(Context context) {
        return new PushAgent(context.getApplicationContext());
    }

    public void register(IUmengRegisterCallback callback) {
        String token = sp.getString("deviceToken", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("deviceToken", token).apply();
        }
        callback.onSuccess(token);
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        aliases.add(type + ":" + alias);
        callback.onMessage(true, "");
    }

    public void removeAlias(String alias, String type, UTrack.ICallBack callback) {
        boolean removed = aliases.remove(type + ":" + alias);
        callback.onMessage(removed, removed ? "" : "alias not set");
    }
}
