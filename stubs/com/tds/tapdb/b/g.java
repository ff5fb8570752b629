package com.tds.tapdb.b;

import android.content.Context;

/**
 * Stand-in for TapDB's single state object: what TapDB was started with, and its current user.
 */
public class g {
    private static final g instance = new g();
    public Context context;
    public String clientId;
    public String channel;
    public String userId;
    private boolean enabled;

    public static g i() {
        return instance;
    }

    public void start(Context appContext, String appClientId, String appChannel, boolean enable) {
        context = appContext;
        clientId = appClientId;
        channel = appChannel;
        enabled = enable;
    }

    /**
     * Whether TapDB was started enabled.
     */
    public boolean c(Context context) {
        return enabled;
    }
}
