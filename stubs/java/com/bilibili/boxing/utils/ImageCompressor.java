// Stand-in for bilibili Boxing's image compressor (library not served): re-encodes large images
// as smaller JPEGs in the picker's cache directory.
package com.bilibili.boxing.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    private static final long MAX_SIZE = 200 * 1024;
    private static final int MAX_SIDE = 1280;

    private final File mOutDir;

    public ImageCompressor(Context context) {
        mOutDir = new File(BoxingFileHelper.getCacheDir(context), "compress");
    }

    /** The compressed copy of src, or null when src is small enough or can't be read. */
    public File compress(File src) {
        if (src.length() <= MAX_SIZE) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(src.getPath(), options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = decode(src.getPath(), options);
        if (bitmap == null || !(mOutDir.isDirectory() || mOutDir.mkdirs())) {
            return null;
        }
        File out = new File(mOutDir, "compress_" + System.currentTimeMillis() + ".jpg");
        int quality = 90;
        try {
            do {
                FileOutputStream fos = new FileOutputStream(out);
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                fos.close();
                quality -= 10;
            } while (out.length() > MAX_SIZE && quality >= 30);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    /** BitmapFactory.decodeFile through a plain stream (decodeFile's fd handling fails on the JVM). */
    public static Bitmap decode(String path, BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
