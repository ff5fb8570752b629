package com.tapsdk.bootstrap.account;

import android.app.Activity;
import android.text.TextUtils;

import cn.leancloud.LCUser;

import com.tapsdk.bootstrap.Callback;
import com.tapsdk.bootstrap.TapBootstrap;
import com.tapsdk.bootstrap.exceptions.TapError;
import com.taptap.sdk.AccessToken;
import com.taptap.sdk.Profile;
import com.taptap.sdk.TapLoginHelper;

import java.security.SecureRandom;

/**
 * Stand-in for the TapTap SDK's player account, on LeanCloud's real LCUser. There is no TapTap
 * server: signing in makes a new player with fresh random ids, who stays the current player of
 * this device until logOut.
 */
public class TDSUser extends LCUser {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static TDSUser currentUser;

    public static TDSUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Makes the given player the current one again, as a player who signs in on this device again
     * would be.
     */
    public static synchronized void changeCurrentUser(LCUser user, boolean save) {
        // The save flag is ignored in this stub, unlike LeanCloud's LCUser, which with true also
        // saves the player locally.
        currentUser = (TDSUser) user;
    }

    public static void logOut() {
        currentUser = null;
        TapLoginHelper.setCurrent(null, null);
    }

    /**
     * Fails while TapBootstrap has no client id; otherwise signs a new player in and calls
     * onSuccess before it returns.
     */
    public static void loginWithTapTap(Activity activity, Callback<TDSUser> callback, String... permissions) {
        if (TextUtils.isEmpty(TapBootstrap.getClientId())) {
            callback.onFail(new TapError("TapBootstrap has no client id"));
            return;
        }
        TDSUser user = new TDSUser();
        user.setObjectId(random(24));
        user.put("nickname", "Player-" + random(6));
        user.put("shortId", random(8));
        TapLoginHelper.setCurrent(new Profile(random(32), user.getString("nickname")),
                new AccessToken(random(16), random(40)));
        currentUser = user;
        callback.onSuccess(user);
    }

    private static String random(int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(Character.forDigit(RANDOM.nextInt(36), 36));
        }
        return text.toString();
    }
}
