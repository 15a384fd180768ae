// Stand-in for Banner 1.4's ImageLoader (com.youth.banner 1.4 not served): the app's subclass loads
// each banner item into the page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
