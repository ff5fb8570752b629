package com.tapsdk.billboard;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tapsdk.billboard.exceptions.TapBillboardException;
import com.tds.common.entities.TapBillboardConfig;

/**
 * Stand-in for the TapTap announcement panel. There is no panel to show: opening succeeds once
 * bootstrap has given a billboard server URL.
 */
public class TapBillboard {
    /** The code of the error for a billboard that bootstrap gave no server URL. */
    public static final int NO_SERVER_URL = 1001;
    private static TapBillboardConfig config;

    public static void init(Context context, TapBillboardConfig billboardConfig) {
        config = billboardConfig;
    }

    public static void openPanel(Activity activity, Callback<Void> callback) {
        if (config == null || TextUtils.isEmpty(config.serverUrl)) {
            callback.onError(new TapBillboardException(NO_SERVER_URL, "The billboard has no server URL"));
        } else {
            callback.onSuccess(null);
        }
    }
}
