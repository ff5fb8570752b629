package com.tapsdk.friends.entities;

/**
 * Stand-in for the TapTap friends list order.
 */
public class SortCondition {
    private static final SortCondition ONLINE = new SortCondition(true);
    public final boolean onlineFirst;

    private SortCondition(boolean onlineFirst) {
        this.onlineFirst = onlineFirst;
    }

    public static SortCondition getOnlineCondition() {
        return ONLINE;
    }
}
