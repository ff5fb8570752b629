package com.tapsdk.friends.entities;

import java.util.List;

/**
 * Stand-in for one page of a TapTap friends list, with the cursor of the next page (null on the
 * last).
 */
public class FriendResult {
    private final List<TDSFriendInfo> friendList;
    private final String cursor;

    public FriendResult(List<TDSFriendInfo> friendList, String cursor) {
        this.friendList = friendList;
        this.cursor = cursor;
    }

    public List<TDSFriendInfo> getFriendList() {
        return friendList;
    }

    public String getCursor() {
        return cursor;
    }
}
