/*
 * Static helpers that start Glide loads into ImageViews, all through the application context
 * DmbApp.context, so the requests follow the application's lifecycle rather than a screen's. The
 * plain loads show a drawable while loading and on failure. The header and local-file loads decode
 * to a bitmap, center-crop it and hand it to a BitmapImageViewTarget, whose setResource wraps it
 * in a circular drawable.
 */
package com.evribex.evribex.manager;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.evribex.evribex.DmbApp;
import com.evribex.evribex.R;

/**
 * 图片加载,显示功能管理
 * */
public class ImageManager {
    /**
     * 显示图片
     * */
    public static void showImage(String url, ImageView v) {
        Glide.with(DmbApp.context).load(url)
                .placeholder(R.drawable.default_loading)
                .error(R.drawable.default_loading)
                .into(v);
    }

    /**
     * 显示图片
     * */
    public static void showImage(String url, ImageView v,int drawableId) {
        // The same caller-given drawable serves as both the placeholder and the error image.
        Glide.with(DmbApp.context).load(url)
                .placeholder(drawableId)
                .error(drawableId)
                .into(v);
    }

    /**
     * Makes the same request as the two-argument showImage.
     */
    public static void showImageOpinion(String url,ImageView v){
        Glide.with(DmbApp.context).load(url)
                .placeholder(R.drawable.default_loading)
                .error(R.drawable.default_loading)
                .into(v);
    }
    public static void showHeader(String url, final ImageView view) {
        // The default user drawable shows while loading and on failure. It does not pass through
        // setResource, so only a loaded bitmap is drawn as a circle.
        Glide.with(DmbApp.context).load(url).asBitmap().centerCrop().placeholder(R.drawable.default_user).error(R.drawable.default_user)
                .into(new BitmapImageViewTarget(view) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Overriding setResource replaces the plain bitmap display with a circular
                        // drawable of the same bitmap.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(DmbApp.context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        view.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    public static void showLocalCircleImage(String url, final ImageView view) {
        Glide.with(DmbApp.context).load("file://"+url).asBitmap().centerCrop().into(new BitmapImageViewTarget(view) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(DmbApp.context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                view.setImageDrawable(circularBitmapDrawable);
            }
        });
    }
}
