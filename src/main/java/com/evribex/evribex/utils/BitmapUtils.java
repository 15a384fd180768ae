package com.evribex.evribex.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import com.evribex.evribex.DmbApp;
import com.evribex.evribex.constants.Constant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Tries to open the camera; false when it is missing, busy or not permitted.
     */
    public static boolean isCanUseCamera() {
        try {
            Camera camera = Camera.open();
            camera.release();
            return true;
        } catch (RuntimeException e) {
            DebugLog.e(e.toString());
            return false;
        }
    }

    /**
     * Writes a taken picture into the app's files/pictures folder.
     */
    public static File saveFile(byte[] jpeg) {
        File dir = new File(DmbApp.context.getFilesDir(), "pictures");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        } catch (IOException e) {
            DebugLog.e(e.toString());
        }
        return file;
    }

    /**
     * Saves the image into the public Pictures folder and tells the media scanner.
     */
    public static void saveImageToSD(Context context, Bitmap bitmap, String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            DebugLog.e(e.toString());
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * Base64 of the image at path as a JPEG, its quality lowered until it fits
     * Constant.MAX_PHOTO_SIZE; null when the file is not an image.
     */
    public static String bitmapToString(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > Constant.MAX_PHOTO_SIZE && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}
