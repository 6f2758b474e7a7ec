package com.fenredor.junmeigongyuan.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.util.Locale;

/**
 * The size of Glide's image cache, and its clearing. The disk cache is deleted before
 * clearImageAllCache returns, so a size read right after it is the new one.
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil instance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    private static File cacheDir(Context context) {
        return new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
    }

    public void clearImageAllCache(Context context) {
        Glide.get(context).clearMemory();
        delete(cacheDir(context));
    }

    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                delete(f);
                f.delete();
            }
        }
    }

    /** the size of the disk cache in bytes */
    public long getSizes(Context context) {
        return size(cacheDir(context));
    }

    private static long size(File file) {
        File[] files = file.listFiles();
        long size = file.isFile() ? file.length() : 0;
        if (files != null) {
            for (File f : files) {
                size += size(f);
            }
        }
        return size;
    }

    /** the size of the disk cache, e.g. "1.25MB" */
    public String getCacheSize(Context context) {
        return String.format(Locale.US, "%.2fMB", getSizes(context) / 1048576.0);
    }
}
