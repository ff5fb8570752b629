package com.tapsdk.friends.entities;

import com.tapsdk.bootstrap.account.TDSUser;

import java.util.HashMap;

/**
 * Stand-in for a TapTap friends entry: the player, its rich presence and whether it is online.
 */
public class TDSFriendInfo {
    private final TDSUser user;
    private final HashMap<String, String> richPresence;
    private final boolean online;

    public TDSFriendInfo(TDSUser user, HashMap<String, String> richPresence, boolean online) {
        this.user = user;
        this.richPresence = richPresence;
        this.online = online;
    }

    public TDSUser getUser() {
        return user;
    }

    public HashMap<String, String> getRichPresence() {
        return richPresence;
    }

    public boolean isOnline() {
        return online;
    }
}
