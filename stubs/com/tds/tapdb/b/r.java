package com.tds.tapdb.b;

import android.util.Log;

/**
 * Stand-in for TapDB's sender. There is no TapDB server here: what it is given is logged under
 * the tag "TapDB".
 */
public class r {
    public static void a(String message) {
        Log.d("TapDB", message);
    }
}
