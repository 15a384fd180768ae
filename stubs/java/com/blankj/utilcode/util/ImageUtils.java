// Stand-in for AndroidUtilCode's ImageUtils (utilcode 1.x not served; the served 1.30 returns byte[]
// from compressByQuality where the app needs a Bitmap).
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageUtils {

    public static Bitmap clip(Bitmap src, int x, int y, int width, int height) {
        return Bitmap.createBitmap(src, x, y, width, height);
    }

    /** Highest JPEG quality whose output fits in maxByteSize (quality 0 if none does), decoded back. */
    public static Bitmap compressByQuality(Bitmap src, long maxByteSize) {
        byte[] best = jpeg(src, 0);
        int low = 1, high = 100;
        while (low <= high) {
            int mid = (low + high) / 2;
            byte[] bytes = jpeg(src, mid);
            if (bytes.length <= maxByteSize) {
                best = bytes;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return BitmapFactory.decodeByteArray(best, 0, best.length);
    }

    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format) {
        file.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(file)) {
            return src.compress(format, 100, os);
        } catch (IOException e) {
            return false;
        }
    }

    private static byte[] jpeg(Bitmap src, int quality) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, quality, os);
        return os.toByteArray();
    }
}
