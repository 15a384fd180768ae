// Stand-in for AndroidUtilCode's RegexUtils (utilcode 1.x not served; 1.30's needs AndroidX).
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {
    /**
     * This takes any 13–19 prefix, while AndroidUtilCode lists specific carrier prefixes.
     */
    private static final String MOBILE_EXACT = "^1[3-9]\\d{9}$";
    private static final String EMAIL = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";

    public static boolean isMobileExact(CharSequence input) {
        return input != null && Pattern.matches(MOBILE_EXACT, input);
    }

    public static boolean isEmail(CharSequence input) {
        return input != null && Pattern.matches(EMAIL, input);
    }
}
