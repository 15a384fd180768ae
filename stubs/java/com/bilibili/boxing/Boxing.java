// Stand-in for bilibili Boxing (media picker library, not served by any registry): starts the
// picker screen with the config's extras and reads its result back.
package com.bilibili.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;

public class Boxing {
    public static final String EXTRA_CROP_DEST = "com.bilibili.boxing.crop_dest";
    public static final String EXTRA_PLACEHOLDER = "com.bilibili.boxing.placeholder";
    public static final String EXTRA_RESULT = "com.bilibili.boxing.result";

    private final BoxingConfig mConfig;
    private Intent mIntent;

    private Boxing(BoxingConfig config) {
        mConfig = config;
    }

    public static Boxing of(BoxingConfig config) {
        return new Boxing(config);
    }

    public Boxing withIntent(Context context, Class<?> cls) {
        mIntent = new Intent(context, cls);
        if (mConfig.getCropOption() != null) {
            mIntent.putExtra(EXTRA_CROP_DEST, mConfig.getCropOption().getDestination());
        }
        mIntent.putExtra(EXTRA_PLACEHOLDER, mConfig.getMediaPlaceHolderRes());
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(mIntent, requestCode);
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<BaseMedia> getResult(Intent data) {
        // A null data Intent throws here, unlike the library's getResult, which returns null for
        // it.
        return (ArrayList<BaseMedia>) data.getSerializableExtra(EXTRA_RESULT);
    }
}
