package com.tapsdk.friends;

import com.tapsdk.bootstrap.account.TDSUser;
import com.tapsdk.friends.entities.FriendRequestConfig;
import com.tapsdk.friends.entities.FriendResult;
import com.tapsdk.friends.entities.HandleResult;
import com.tapsdk.friends.entities.TDSFriendInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiPredicate;

/**
 * Stand-in for the TapTap follow and block service, kept in memory for the players of
 * TDSFriendCommon's directory. The list cursor is the offset of the next page.
 */
public class TDSFollows {
    /** The objectIds that each player follows, by the follower's objectId. */
    private static final Map<String, Set<String>> follows = new HashMap<>();
    /** The objectIds that each player blocked, by the blocker's objectId. */
    private static final Map<String, Set<String>> blocks = new HashMap<>();

    public static void followByShortCode(String shortId, Callback<HandleResult> callback) {
        change(follows, shortId, true, callback);
    }

    public static void unfollowByShortCode(String shortId, Callback<HandleResult> callback) {
        change(follows, shortId, false, callback);
    }

    public static void blockByShortCode(String shortId, Callback<HandleResult> callback) {
        change(blocks, shortId, true, callback);
    }

    public static void unblockByShortCode(String shortId, Callback<HandleResult> callback) {
        change(blocks, shortId, false, callback);
    }

    public static void queryFollowerList(FriendRequestConfig config, String cursor, Callback<FriendResult> callback) {
        query(config, cursor, callback, (me, other) -> has(follows, other, me));
    }

    public static void queryFolloweeList(FriendRequestConfig config, String cursor, Callback<FriendResult> callback) {
        query(config, cursor, callback, (me, other) -> has(follows, me, other));
    }

    public static void queryMutualList(FriendRequestConfig config, String cursor, Callback<FriendResult> callback) {
        query(config, cursor, callback, (me, other) -> has(follows, me, other) && has(follows, other, me));
    }

    public static void queryBlockList(FriendRequestConfig config, String cursor, Callback<FriendResult> callback) {
        query(config, cursor, callback, (me, other) -> has(blocks, me, other));
    }

    private static boolean has(Map<String, Set<String>> relation, TDSUser from, TDSUser to) {
        return relation.getOrDefault(from.getObjectId(), Collections.emptySet()).contains(to.getObjectId());
    }

    private static void change(Map<String, Set<String>> relation, String shortId, boolean add,
                               Callback<HandleResult> callback) {
        TDSUser current = TDSUser.getCurrentUser();
        TDSUser target = TDSFriendCommon.directory.get(shortId);
        if (current == null) {
            callback.onFail(TDSFriendCommon.notSignedIn());
        } else if (target == null) {
            callback.onFail(TDSFriendCommon.unknownUser(shortId));
        } else {
            Set<String> targets = relation.computeIfAbsent(current.getObjectId(), id -> new HashSet<>());
            if (add) {
                targets.add(target.getObjectId());
            } else {
                targets.remove(target.getObjectId());
            }
            callback.onSuccess(new HandleResult());
        }
    }

    private static void query(FriendRequestConfig config, String cursor, Callback<FriendResult> callback,
                              BiPredicate<TDSUser, TDSUser> related) {
        TDSUser current = TDSUser.getCurrentUser();
        if (current == null) {
            callback.onFail(TDSFriendCommon.notSignedIn());
            return;
        }
        List<TDSFriendInfo> entries = new ArrayList<>();
        for (TDSUser user : TDSFriendCommon.directory.values()) {
            if (related.test(current, user)) entries.add(TDSFriendCommon.info(user));
        }
        if (config.sortCondition != null && config.sortCondition.onlineFirst) {
            entries.sort(Comparator.comparing(entry -> !entry.isOnline()));
        }
        // The cursor is read as a decimal offset into the list built here, so only a cursor that
        // this stub returned, or null for the first page, can be passed back; the TapTap service
        // instead takes the cursor string its server returned.
        int from = cursor == null ? 0 : Integer.parseInt(cursor);
        int to = Math.min(from + config.pageSize, entries.size());
        String next = to < entries.size() ? String.valueOf(to) : null;
        callback.onSuccess(new FriendResult(new ArrayList<>(entries.subList(from, to)), next));
    }
}
