package com.taptap.sdk;

/**
 * Stand-in for the TapTap SDK's sign-in state: the profile and access token of the player that
 * TDSUser signed in, or null when nobody is signed in.
 */
public class TapLoginHelper {
    private static Profile profile;
    private static AccessToken accessToken;

    public static Profile getCurrentProfile() {
        return profile;
    }

    public static AccessToken getCurrentAccessToken() {
        return accessToken;
    }

    public static void setCurrent(Profile currentProfile, AccessToken currentAccessToken) {
        profile = currentProfile;
        accessToken = currentAccessToken;
    }
}
