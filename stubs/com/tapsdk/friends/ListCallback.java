package com.tapsdk.friends;

import com.tapsdk.friends.exceptions.TDSFriendError;

import java.util.List;

/**
 * Stand-in for the TapTap friends callback that gets a list.
 */
public interface ListCallback<T> {
    void onSuccess(List<T> result);

    void onFail(TDSFriendError error);
}
