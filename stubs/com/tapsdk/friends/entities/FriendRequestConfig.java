package com.tapsdk.friends.entities;

/**
 * Stand-in for the TapTap friends list request: page size and order.
 */
public class FriendRequestConfig {
    public int pageSize;
    public SortCondition sortCondition;

    public static class Builder {
        private final FriendRequestConfig config = new FriendRequestConfig();

        public Builder pageSize(int pageSize) {
            config.pageSize = pageSize;
            return this;
        }

        public Builder sortCondition(SortCondition sortCondition) {
            config.sortCondition = sortCondition;
            return this;
        }

        public FriendRequestConfig build() {
            return config;
        }
    }
}
