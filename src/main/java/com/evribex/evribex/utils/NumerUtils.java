package com.evribex.evribex.utils;

public class NumerUtils {

    /**
     * 0 when the text is null or not a number.
     */
    public static int getInt(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
