package com.tapsdk.antiaddictionui;

import android.app.Activity;

import com.tapsdk.antiaddiction.Config;

import java.util.HashMap;

/**
 * Stand-in for the TapTap anti-addiction service, which has no real-name check here: startup
 * passes every player as an adult.
 */
public class AntiAddictionUIKit {
    /** The code that tells the callback the player may play. */
    public static final int LOGIN_SUCCESS = 500;
    private static AntiAddictionUICallback callback;
    private static int ageRange = -1;

    public static void init(Activity activity, Config config, AntiAddictionUICallback resultCallback) {
        // The activity and config are ignored in this stub, unlike TapTap's kit, which uses them.
        callback = resultCallback;
    }

    public static void startup(Activity activity, String userId) {
        ageRange = 18;
        callback.onCallback(LOGIN_SUCCESS, new HashMap<>());
    }

    /**
     * 18 after startup; -1 before it and after exit.
     */
    public static int getAgeRange() {
        return ageRange;
    }

    public static void exit() {
        ageRange = -1;
    }
}
