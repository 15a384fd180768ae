package com.evribex.evribex.utils;

import android.app.Activity;

import com.evribex.evribex.manager.NetManager;
import com.evribex.evribex.network.request.FavRequest;
import com.umeng.socialize.UMShareAPI;

public class ShareUtils {

    /**
     * Shares the title and link through the share SDK and reports the share to the server.
     * type is one of Constant.TYPE_*.
     */
    public static void share(Activity activity, int id, int type, String title, String url) {
        UMShareAPI.get(activity).share(activity, title, url);
        NetManager.getInstance().shareCount(new FavRequest(id, type));
    }
}
