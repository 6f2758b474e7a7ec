/*
 * Stand-in for Umeng share (com.umeng.socialize), which no registry serves: a picture to share,
 * here an app resource (not kept).
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
