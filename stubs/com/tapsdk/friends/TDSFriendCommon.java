package com.tapsdk.friends;

import com.tapsdk.bootstrap.account.TDSUser;
import com.tapsdk.friends.entities.TDSFriendInfo;
import com.tapsdk.friends.exceptions.TDSFriendError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the TapTap friends service. There is no friends server: the players are those that
 * went online on this device, and a player is online while it is the signed-in one. Callbacks are
 * called before the call returns.
 */
public class TDSFriendCommon {
    /** The players that went online, by short code. */
    static final Map<String, TDSUser> directory = new LinkedHashMap<>();
    /** Each player's rich presence, by objectId. */
    private static final Map<String, HashMap<String, String>> richPresence = new HashMap<>();
    private static FriendStatusChangedListener listener;

    public static void registerFriendStatusChangedListener(FriendStatusChangedListener statusListener) {
        listener = statusListener;
    }

    public static void online(Callback<Void> callback) {
        TDSUser user = TDSUser.getCurrentUser();
        if (user == null) {
            callback.onFail(notSignedIn());
            return;
        }
        directory.put(user.getString("shortId"), user);
        if (listener != null) listener.onConnected();
        callback.onSuccess(null);
    }

    /**
     * Only players that went online on this device are searched, and a player matches when the
     * name occurs anywhere in its nickname; the TapTap service runs this search on its server.
     */
    public static void searchUserByName(String name, ListCallback<TDSFriendInfo> callback) {
        List<TDSFriendInfo> found = new ArrayList<>();
        for (TDSUser user : directory.values()) {
            String nickname = user.getString("nickname");
            if (nickname != null && nickname.contains(name)) found.add(info(user));
        }
        callback.onSuccess(found);
    }

    public static void searchUserByShortCode(String shortId, Callback<TDSFriendInfo> callback) {
        TDSUser user = directory.get(shortId);
        if (user == null) {
            callback.onFail(unknownUser(shortId));
        } else {
            callback.onSuccess(info(user));
        }
    }

    public static void setRichPresence(String key, String value, Callback<Void> callback) {
        TDSUser user = TDSUser.getCurrentUser();
        if (user == null) {
            callback.onFail(notSignedIn());
            return;
        }
        richPresence.computeIfAbsent(user.getObjectId(), id -> new HashMap<>()).put(key, value);
        callback.onSuccess(null);
    }

    static TDSFriendInfo info(TDSUser user) {
        TDSUser current = TDSUser.getCurrentUser();
        boolean online = current != null && current.getObjectId().equals(user.getObjectId());
        HashMap<String, String> presence = richPresence.getOrDefault(user.getObjectId(), new HashMap<>());
        return new TDSFriendInfo(user, new HashMap<>(presence), online);
    }

    static TDSFriendError notSignedIn() {
        return new TDSFriendError(TDSFriendError.NOT_SIGNED_IN, "No player is signed in");
    }

    static TDSFriendError unknownUser(String shortId) {
        return new TDSFriendError(TDSFriendError.USER_NOT_FOUND, "No player has the short code " + shortId);
    }
}
