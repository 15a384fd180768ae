/*
 * Holds one shared Gson instance that turns objects into JSON and back; SPUtils and PushUtils both
 * go through it.
 */
package com.evribex.evribex.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson sGson = new Gson();

    public static String toString(Object object) {
        return sGson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return sGson.fromJson(json, cls);
    }
}
