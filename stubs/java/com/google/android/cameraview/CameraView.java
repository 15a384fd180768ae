// Stand-in for Google's CameraView (never published to a registry; the camera is a device and is not
// rebuilt): a plain view whose "preview" is what it draws; takePicture() hands the callbacks a JPEG
// of that drawing while the camera is started.
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends View {
    public static final int FLASH_AUTO = 3;

    private final List<Callback> mCallbacks = new ArrayList<>();
    private boolean mStarted;
    private int mFlash;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        mStarted = true;
        invalidate();
    }

    public void stop() {
        mStarted = false;
        invalidate();
    }

    public void setFlash(int flash) {
        mFlash = flash;
    }

    public void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    public void takePicture() {
        if (!mStarted) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth() > 0 ? getWidth() : 640,
                getHeight() > 0 ? getHeight() : 480, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        byte[] jpeg = out.toByteArray();
        for (Callback callback : new ArrayList<>(mCallbacks)) {
            callback.onPictureTaken(this, jpeg);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(mStarted ? Color.DKGRAY : Color.BLACK);
    }

    public abstract static class Callback {
        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }
}
