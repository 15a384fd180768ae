/*
 * Request parameter base like BaseRequest but without page or lastid and not Serializable, and its
 * devicetoken is always the Android ID. getFieldMap reflects over the public fields of the
 * object's runtime class, inherited ones included, and keeps each non-null, non-empty value as a
 * string.
 */
package com.evribex.evribex.base;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.evribex.evribex.constants.SpCons;
import com.evribex.evribex.utils.DebugLog;
import com.evribex.evribex.utils.SPUtils;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

/**
 * Comments: 一般请求基类，带参数
 */
public class RequestNoID {
    public String token = SPUtils.getString(SpCons.TOKEN);
    public int uid = SPUtils.getInt(SpCons.UID, 0);
    public int device = 2; //设备号
    public String devicetoken =  DeviceUtils.getAndroidID();

    public LinkedHashMap<String, String> getFieldMap(RequestNoID o) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        Class<?> clazz = o.getClass();
        Field[] fields = clazz.getFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                String key = field.getName();
                if (!TextUtils.isEmpty(key) && !key.equals("serialVersionUID")) {
                    Object valueObj = field.get(o);
                    if (valueObj != null) {
                        String value = valueObj.toString();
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
