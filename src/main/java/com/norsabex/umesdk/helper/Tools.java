/*
 * Small static helpers: a null-or-empty string check and a short toast.
 */
package com.norsabex.umesdk.helper;

import android.content.Context;
import android.widget.Toast;

public class Tools {

    /**
     * Whitespace counts as content, so " " is not empty.
     */
    public static boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
