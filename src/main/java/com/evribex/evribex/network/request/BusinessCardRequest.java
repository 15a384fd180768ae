/*
 * Builds the form fields for adding a business card as a string map. token and uid are read from
 * SPUtils when the object is constructed, and device is fixed at 2. getFieldMap copies every
 * public field of the passed object whose value is non-null and non-empty.
 */
package com.evribex.evribex.network.request;

import android.text.TextUtils;

import com.evribex.evribex.utils.DebugLog;
import com.evribex.evribex.utils.SPUtils;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

/**
 * 添加名片
 */
public class BusinessCardRequest {
    public String img, token = SPUtils.getString("token");
    public int uid = SPUtils.getInt("uid", 0), device = 2;

    /**
     * 把对象属性填入Map
     */
    public LinkedHashMap<String, String> getFieldMap(BusinessCardRequest obj) {
        LinkedHashMap<String, String> postdata = new LinkedHashMap<>();

        Class<?> objcls = obj.getClass();
        // getFields returns public fields in an order the JVM does not guarantee; the
        // LinkedHashMap keeps whatever order it returns.
        Field[] fields = objcls.getFields();

        for (Field f : fields) {
            try {
                f.setAccessible(true);
                String name = f.getName();
                if (TextUtils.isEmpty(name) || name.equals("serialVersionUID")) {
                    continue;
                }

                Object valueObj = f.get(obj);
                if (valueObj == null) {
                    continue;
                }
                String value = valueObj.toString();
                // Ints are never skipped: uid 0 becomes "0", so with img null and token "abc" the
                // map holds token=abc, uid=0 and device=2.
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                postdata.put(name, value);
            } catch (IllegalAccessException e) {
                DebugLog.e(e.toString());
            }
        }
        return postdata;
    }


}
