/*
 * Static helpers for form input and text display. The checks show one toast at the first problem,
 * through ToastUtils, and hold no state. The other helpers append input filters to an EditText,
 * check mobile numbers with RegexUtils, highlight a keyword's first match and split or join
 * strings.
 */
package com.evribex.evribex.utils;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.evribex.evribex.R;

import java.util.Arrays;

public class StringUtils {

    /**
     * True, with a toast, when any value is empty.
     */
    public static boolean isEmptyToast(String... values) {
        return isEmptyWithToast("内容不能为空!", values);
    }

    public static boolean isEmptyWithToast(String msg, String... values) {
        // Stops at the first null or empty value, so only one toast is shown; with no values at
        // all the result is false.
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                ToastUtils.showToast(msg);
                return true;
            }
        }
        return false;
    }

    public static boolean isEmptyWithToast(int resId, String... values) {
        // The message is looked up before any value is checked, even when every value is filled.
        return isEmptyWithToast(ResourceReader.getString(resId), values);
    }

    public static void setEditTextInhibitInputSpace(EditText editText) {
        addFilter(editText, " ");
    }

    /**
     * Lets only letters, digits and Chinese characters be typed.
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        addFilter(editText, "[^a-zA-Z0-9\u4E00-\u9FA5]");
    }

    private static void addFilter(EditText editText, final String regex) {
        InputFilter[] filters = editText.getFilters();
        // The new filter goes after the existing ones, so limits set earlier, such as a maximum
        // length, keep working.
        filters = Arrays.copyOf(filters, filters.length + 1);
        filters[filters.length - 1] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = source.subSequence(start, end).toString();
                // Only the inserted chunk is cleaned, so pasted text is filtered too; typing "a b"
                // with the space filter inserts "ab".
                String kept = text.replaceAll(regex, "");
                // Null tells the EditText to take the input unchanged; returning the cleaned copy
                // replaces it.
                return kept.equals(text) ? null : kept;
            }
        };
        editText.setFilters(filters);
    }

    public static String join(String[] values, String separator) {
        return TextUtils.join(separator, values);
    }

    private static boolean isMobile(String phone) {
        return RegexUtils.isMobileExact(phone);
    }

    /**
     * True when the number is NOT a valid mobile number.
     */
    public static boolean checkMobileNO(String phone) {
        // Inverted sense: callers get true for a number that fails the check.
        return !isMobile(phone);
    }

    /**
     * True for a valid mobile number; otherwise says what is wrong and returns false.
     */
    public static boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(R.string.alert_empty_phone);
            return false;
        }
        if (!isMobile(phone)) {
            ToastUtils.showToast(R.string.alert_err_phone);
            return false;
        }
        return true;
    }

    /**
     * Shows content with the first match of keyword (any case) in red. keyword may be null.
     */
    public static void setSearchSpan(String content, String keyword, TextView textView) {
        if (TextUtils.isEmpty(content)) {
            textView.setText(content);
            return;
        }
        SpannableStringBuilder span = new SpannableStringBuilder(content);
        if (!TextUtils.isEmpty(keyword)) {
            // Both sides are upper-cased so the match ignores case; content "Hello World" with
            // keyword "world" gives index 6 and a red span from 6 to 11.
            int index = content.toUpperCase().indexOf(keyword.toUpperCase());
            if (index >= 0) {
                span.setSpan(new ForegroundColorSpan(ResourceReader.getColor(R.color.red_red)),
                        index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(span);
    }

    /**
     * The extension without the dot, e.g. "jpg"; empty when there is none.
     */
    public static String getFileExt(String path) {
        int dot = path.lastIndexOf('.');
        // path must not be null; for "a/b.tar.gz" only the part after the last dot, "gz", is
        // returned.
        return dot < 0 ? "" : path.substring(dot + 1);
    }
}
