package com.tapsdk.friends;

/**
 * Stand-in for the TapTap friends connection listener.
 */
public interface FriendStatusChangedListener {
    void onConnectError(int errorCode, String message);

    void onConnected();

    void onDisconnected();
}
