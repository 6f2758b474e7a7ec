/*
 * Stand-in for the Bilibili Boxing picker (com.bilibili.boxing), which no registry serves: the
 * picker's cache folder.
 */
package com.bilibili.boxing.utils;

import android.content.Context;

import java.io.File;

public class BoxingFileHelper {

    /** the folder "boxing" in the app's cache, made when missing */
    public static String getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "boxing");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
