/*
 * Parses a push payload and starts the detail screen for its type, passing the item's numeric id,
 * title and link.
 */
package com.evribex.evribex.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evribex.evribex.activity.LifeDeatilActivity;
import com.evribex.evribex.activity.NoticePolicyDeatilActivity;
import com.evribex.evribex.activity.OpinionDeatilActivity;
import com.evribex.evribex.activity.ReadDeatilActivity;
import com.evribex.evribex.constants.Constant;
import com.evribex.evribex.data.PushEntity;

/**
 * Opens the item a push carried. The payload is the PushEntity JSON plus its "type"
 * (Constant.TYPE_*), which picks the detail screen.
 */
public class PushUtils {

    /**
     * Subclasses PushEntity only to read the extra type field from the same JSON; a payload
     * without type leaves it 0.
     */
    private static class PushItem extends PushEntity {
        int type;
    }

    public static void openApp(Context context, String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        PushItem item = GsonUtils.fromJson(json, PushItem.class);
        // artid arrives as text; a missing or non-numeric value such as "12a" becomes id 0.
        int id = NumerUtils.getInt(item.artid);
        // A type that matches no case falls to default and opens nothing.
        switch (item.type) {
            case Constant.TYPE_OPINION:
                // Only the opinion and info screens receive the type; the read and life screens
                // are started without it.
                OpinionDeatilActivity.startActivityForPush(context, id, item.type, item.title, item.arturl);
                break;
            case Constant.TYPE_READ:
                ReadDeatilActivity.startActivityForPush(context, id, item.title, item.arturl);
                break;
            case Constant.TYPE_INFO:
                NoticePolicyDeatilActivity.startActivityForPush(context, id, item.type, item.title, item.arturl);
                break;
            case Constant.TYPE_LIFE:
                LifeDeatilActivity.startActivityForPush(context, id, item.title, item.arturl);
                break;
            default:
                break;
        }
    }
}
