/*
 * Stand-in for Umeng share (com.umeng.socialize), which no registry serves: a picture to share,
 * here an app resource.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    /** the app resource of the picture */
    public int getResId() {
        return resId;
    }
}
