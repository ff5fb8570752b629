package com.taptap.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the TapTap SDK's access token.
 */
public class AccessToken {
    private final String kid;
    private final String macKey;

    public AccessToken(String kid, String macKey) {
        this.kid = kid;
        this.macKey = macKey;
    }

    public String toJsonString() {
        try {
            return new JSONObject().put("kid", kid).put("mac_key", macKey).put("token_type", "mac").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
