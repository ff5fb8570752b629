package com.tapsdk.bootstrap;

import com.tapsdk.bootstrap.exceptions.TapError;

/**
 * Stand-in for the TapTap SDK's bootstrap callback.
 */
public interface Callback<T> {
    void onSuccess(T result);

    void onFail(TapError error);
}
