/*
 * Process-wide state: onCreate publishes the instance and a MyShare store as statics, starts
 * tracking activities through lifecycle callbacks, and registers for push, saving the device token
 * in MyShare under "deviceToken". opened lists live activities with the most recently resumed one
 * last, which getTopActivity reads. act is a separate list that callers fill through getAct and
 * empty with removeAct or removeThisAct. clear finishes every tracked activity and drops the flow
 * list and the stored values.
 */
package com.fenredor.junmeigongyuan.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fenredor.junmeigongyuan.utils.baseutils.MyShare;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyApplication extends Application {

    /**
     * Set in onCreate before any activity runs; BaseActivity, BaseFragment, ApiUtil and the
     * launcher read it directly.
     */
    public static MyShare myShare;
    private static MyApplication app;

    /** values handed between screens, such as "refresh" */
    private Map<String, Object> values = new HashMap<>();
    /** the screens of one flow, closed together by removeAct */
    private List<Activity> act = new ArrayList<>();
    /** every open screen, the newest last */
    private List<Activity> opened = new ArrayList<>();
    private PushAgent pushAgent;

    public static MyApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        myShare = new MyShare(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                opened.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Removing and then adding moves a resumed activity to the end, so the list
                // follows the order of last resume and never holds an activity twice.
                opened.remove(activity);
                opened.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only opened loses the activity here; act is left as it is, so callers remove a
                // flow screen with removeThisAct.
                opened.remove(activity);
            }
        });
        pushAgent = PushAgent.getInstance(this);
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // The token is only stored; a failed registration leaves any earlier stored token
                // in place.
                myShare.putString("deviceToken", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }

    public PushAgent getPushAgent() {
        return pushAgent;
    }

    public Activity getTopActivity() {
        // Null before any activity is created or after all of them are destroyed.
        return opened.isEmpty() ? null : opened.get(opened.size() - 1);
    }

    public void putValue(String key, Object value) {
        values.put(key, value);
    }

    public Object getValue(String key) {
        return values.get(key);
    }

    public List<Activity> getAct() {
        return act;
    }

    public void removeThisAct(Activity activity) {
        act.remove(activity);
    }

    /** closes the screens of the flow */
    public void removeAct() {
        // Iterates over a copy, so the loop is not disturbed if act changes while activities
        // finish.
        for (Activity activity : new ArrayList<>(act)) {
            activity.finish();
        }
        act.clear();
    }

    /** closes every open screen and forgets the values of the session */
    public void clear() {
        for (Activity activity : new ArrayList<>(opened)) {
            activity.finish();
        }
        // opened is not cleared here; the destroy callback removes each finished activity as it
        // goes.
        act.clear();
        values.clear();
    }
}
