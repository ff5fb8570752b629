package com.taptap.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the TapTap SDK's player profile.
 */
public class Profile {
    private final String openid;
    private final String name;

    public Profile(String openid, String name) {
        this.openid = openid;
        this.name = name;
    }

    public String getOpenid() {
        return openid;
    }

    public String toJsonString() {
        try {
            return new JSONObject().put("openid", openid).put("name", name).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
