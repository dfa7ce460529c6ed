/*
 * Builds a short preview of text by cutting it to the largest of 21, 31 and so on up to 101
 * characters that fits. The cut is followed by an ellipsis and a read-more label, and only the
 * label is coloured with the primary colour. Text ending exactly on one of those lengths is
 * returned whole.
 */
package com.pridador.bbt.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import com.pridador.bbt.R;

public class TextUtils {
    @NonNull
    public static Spannable getSpannable(Context context, Resources res, String text) {
        Spannable spannable = new SpannableStringBuilder();
        String subString = "";
        // text must not be null. Empty text or text under 21 characters leaves subString empty, so
        // an empty Spannable is returned.
        if (!text.isEmpty()) {
            // For example, 95 characters are cut to the first 91, while exactly 91 characters give
            // a substring equal to the text, which is returned whole below.
            if (text.length() >= 101) {
                subString = text.substring(0, 101) + "... ";
            } else if (text.length() >= 91) {
                subString = text.substring(0, 91) + "... ";
            } else if (text.length() >= 81) {
                subString = text.substring(0, 81) + "... ";
            } else if (text.length() >= 71) {
                subString = text.substring(0, 71) + "... ";
            } else if (text.length() >= 61) {
                subString = text.substring(0, 61) + "... ";
            } else if (text.length() >= 51) {
                subString = text.substring(0, 51) + "... ";
            } else if (text.length() >= 41) {
                subString = text.substring(0, 41) + "... ";
            } else if (text.length() >= 31) {
                subString = text.substring(0, 31) + "... ";
            } else if (text.length() >= 21) {
                subString = text.substring(0, 21) + "... ";
            }
        }
        // Nothing was cut, so the whole text is shown without an ellipsis or read-more.
        if (subString.equals(text + "... ")) {
            return new SpannableStringBuilder(text);
        }
        // Any non-empty cut passes this check, since the shortest is 21 characters plus the
        // four-character ellipsis.
        if (subString.length() > 10) {
            subString = subString + res.getString(R.string.read_more);
            ForegroundColorSpan fcs = new ForegroundColorSpan(res.getColor(R.color.colorPrimary));
            // With a 101-character cut plus the ellipsis, the label starts at index 105 and the
            // span runs to the end.
            int spanStart = subString.length() - res.getString(R.string.read_more).length();
            int spanEnd = subString.length();
            spannable = new SpannableStringBuilder(subString);
            spannable.setSpan(fcs, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
