package com.tapsdk.billboard;

import com.tapsdk.billboard.exceptions.TapBillboardException;

/**
 * Stand-in for the TapTap announcement callback.
 */
public interface Callback<T> {
    void onSuccess(T result);

    void onError(TapBillboardException e);
}
