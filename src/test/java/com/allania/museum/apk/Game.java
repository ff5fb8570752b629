/*
 * launch is the first step of signInNewPlayer, and neither helper closes earlier activities.
 * lastScript must be called after the call whose script it checks.
 */
package com.allania.museum.apk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tapsdk.bootstrap.account.TDSUser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * Starts the game as the launcher does and reads what it hands the script engine. The SDK state
 * is static and outlives each test, so every test signs its own players in.
 */
final class Game {
    static AppActivity launch() {
        return Robolectric.buildActivity(com.allania.museum.apk.fire.AppActivity.class).setup().get();
    }

    /** Launches, sets the SDK up and signs a new player in; returns that player's short code. */
    static String signInNewPlayer() {
        launch();
        // InitSDK must come before Login, because login fails without a client id. Logout clears
        // any player an earlier test left signed in.
        AppActivity.InitSDK();
        AppActivity.Logout();
        AppActivity.Login();
        return TDSUser.getCurrentUser().getString("shortId");
    }

    /** Runs what was posted to the engine's thread, then gives the last script, or null. */
    static String lastScript() {
        // Robolectric holds posted tasks until the looper is idled. The scripts are then read from
        // the evalString log tag, whose message is the script text.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> scripts = ShadowLog.getLogsForTag("evalString");
        return scripts.isEmpty() ? null : scripts.get(scripts.size() - 1).msg;
    }
}
