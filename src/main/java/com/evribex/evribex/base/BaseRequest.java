/*
 * Serializable base for request parameters whose public fields are turned into a name-to-string
 * map by getFieldMap. The stored token and uid are read through SPUtils when each request object
 * is built, so a login that comes later is not seen by an existing request.
 */
package com.evribex.evribex.base;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.evribex.evribex.constants.SpCons;
import com.evribex.evribex.utils.DebugLog;
import com.evribex.evribex.utils.SPUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;

/**
 * Comments: 一般请求基类，带参数
 */
public class BaseRequest implements Serializable {
    public int page;
    public String token = SPUtils.getString(SpCons.TOKEN);
    public int uid = SPUtils.getInt(SpCons.UID, 0);
    public int device = 2; //设备号
    /**
     * Uses the stored device token when there is one, and otherwise the Android ID.
     */
    public String devicetoken = TextUtils.isEmpty(SPUtils.getString(SpCons.DEVICE_TOKEN)) ? DeviceUtils.getAndroidID() : SPUtils.getString(SpCons.DEVICE_TOKEN);
    public int lastid;//最后一条id

    public LinkedHashMap<String, String> getFieldMap(BaseRequest o) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        Class<?> clazz = o.getClass();
        // getFields returns the public fields of the runtime class together with the inherited
        // ones, so a subclass's own public parameters sit in the map beside these base fields.
        Field[] fields = clazz.getFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                String key = field.getName();
                if (!TextUtils.isEmpty(key) && !key.equals("serialVersionUID")) {
                    Object valueObj = field.get(o);
                    if (valueObj != null) {
                        String value = valueObj.toString();
                        // Only null values and empty strings are dropped, so an int field such as
                        // page=0 is still sent as "0", while a null token is left out.
                        if (!TextUtils.isEmpty(value)) {
                            map.put(key, value);
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                DebugLog.e(e.toString());
            }
        }
        return map;
    }
}
