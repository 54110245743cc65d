/*
 * Turns a null or empty string into an empty string and passes other strings through unchanged.
 */
package com.priralio.common.utils;

import android.text.TextUtils;

public class TextUtil {


    public static String getText(String str) {

        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            return str;
        }
    }
}
