/*
 * Adapts the banner library's image loading to ImageManager: each banner item arrives as a
 * BannerEntity, and its thumb URL is loaded into the given view.
 */
package com.evribex.evribex.loader;

import android.content.Context;
import android.widget.ImageView;

import com.evribex.evribex.data.BannerEntity;
import com.evribex.evribex.manager.ImageManager;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader{
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //path 为轮播图数据实体
        BannerEntity entity = (BannerEntity) path;
        // A null item leaves the view untouched, and an item of any other type fails at the cast
        // above.
        if (entity != null) {
            ImageManager.showImage(entity.thumb,imageView);
        }

    }
}
