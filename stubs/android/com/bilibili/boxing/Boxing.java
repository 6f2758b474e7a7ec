/*
 * Stand-in for the Bilibili Boxing picker (com.bilibili.boxing), which no registry serves: opens
 * the picker activity for a result and reads back the pictures picked.
 */
package com.bilibili.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;

public class Boxing {

    /** extra of the picker's intent: true to pick several pictures */
    public static final String EXTRA_MULTI = "com.bilibili.boxing.multi";
    /** extra of the picker's intent: how many pictures may be picked */
    public static final String EXTRA_MAX_COUNT = "com.bilibili.boxing.max_count";
    /** extra of the result: the paths picked */
    public static final String EXTRA_RESULT = "com.bilibili.boxing.result";

    private final BoxingConfig config;
    private Intent intent;

    private Boxing(BoxingConfig config) {
        this.config = config;
    }

    public static Boxing of(BoxingConfig config) {
        return new Boxing(config);
    }

    public Boxing withIntent(Context context, Class<?> cls) {
        intent = new Intent(context, cls);
        intent.putExtra(EXTRA_MULTI, config.getMode() == BoxingConfig.Mode.MULTI_IMG);
        intent.putExtra(EXTRA_MAX_COUNT, config.getMaxSelectCount());
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /** the pictures picked, in the order picked; null without a result */
    public static ArrayList<BaseMedia> getResult(Intent data) {
        if (data == null || data.getStringArrayListExtra(EXTRA_RESULT) == null) {
            return null;
        }
        ArrayList<BaseMedia> medias = new ArrayList<>();
        for (String path : data.getStringArrayListExtra(EXTRA_RESULT)) {
            medias.add(new BaseMedia(path));
        }
        return medias;
    }
}
