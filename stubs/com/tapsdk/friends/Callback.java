package com.tapsdk.friends;

import com.tapsdk.friends.exceptions.TDSFriendError;

/**
 * Stand-in for the TapTap friends callback.
 */
public interface Callback<T> {
    void onSuccess(T result);

    void onFail(TDSFriendError error);
}
