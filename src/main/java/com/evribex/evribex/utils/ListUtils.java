package com.evribex.evribex.utils;

import java.util.Collection;

public class ListUtils {

    /**
     * True for null or empty.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
