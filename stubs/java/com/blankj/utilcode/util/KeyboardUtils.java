// Stand-in for AndroidUtilCode's KeyboardUtils (utilcode 1.x not served).
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    public static void hideSoftInput(Activity activity) {
        hideSoftInput(activity.getWindow().getDecorView());
    }

    public static void hideSoftInput(View view) {
        // Unlike AndroidUtilCode, there is no early return when the InputMethodManager is null.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
