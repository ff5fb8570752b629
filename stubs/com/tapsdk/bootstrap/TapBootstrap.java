package com.tapsdk.bootstrap;

import android.content.Context;

import com.tapsdk.billboard.TapBillboard;
import com.tds.common.entities.TapConfig;
import com.tds.common.entities.TapDBConfig;
import com.tds.tapdb.sdk.TapDB;

/**
 * Stand-in for the TapTap SDK's bootstrap: keeps the config, starts TapDB when its config enables
 * it, and hands the billboard its config.
 */
public class TapBootstrap {
    private static TapConfig config;

    public static void init(Context context, TapConfig tapConfig) {
        config = tapConfig;
        TapDBConfig dbConfig = tapConfig.tapDBConfig;
        boolean enabled = dbConfig != null && dbConfig.enable;
        TapDB.init(context, tapConfig.clientId, enabled ? dbConfig.channel : null, enabled);
        TapBillboard.init(context, tapConfig.billboardConfig);
    }

    /**
     * The client id that init was given, or null before init.
     */
    public static String getClientId() {
        return config == null ? null : config.clientId;
    }
}
