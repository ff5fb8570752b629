package com.tapsdk.bootstrap.exceptions;

/**
 * Stand-in for the TapTap SDK's error: an exception with a message.
 */
public class TapError extends Exception {
    public TapError(String message) {
        super(message);
    }
}
