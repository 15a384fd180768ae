/*
 * Reports the size of Glide's photo cache folder as text and clears Glide's disk cache on a
 * background thread. One shared instance serves all callers.
 */
package com.evribex.evribex.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of Glide's disk cache.
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil sInstance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return sInstance;
    }

    /**
     * e.g. "1.5MB".
     */
    public String getCacheSize(Context context) {
        long size = getSize(Glide.getPhotoCacheDir(context));
        // 1572864 bytes divided by 1024 twice gives 1.5, shown as "1.5MB"; Locale.US keeps the
        // decimal separator a dot on every device.
        return String.format(Locale.US, "%.1fMB", size / 1024f / 1024f);
    }

    /**
     * Sums file lengths recursively through subfolders; a null or missing path counts as 0.
     */
    private long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += getSize(child);
        }
        return size;
    }

    /**
     * Glide clears its disk cache only off the main thread.
     */
    public void clearImageDiskCache(final Context context) {
        // Each call starts a new thread and signals no completion, so a size read right after the
        // call may still show the old total.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }
}
