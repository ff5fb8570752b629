package com.tapsdk.friends.exceptions;

/**
 * Stand-in for the TapTap friends error, with a code and a message.
 */
public class TDSFriendError extends Exception {
    public static final int NOT_SIGNED_IN = 401;
    public static final int USER_NOT_FOUND = 404;
    public int code;
    public String detailMessage;

    public TDSFriendError(int code, String detailMessage) {
        super(detailMessage);
        this.code = code;
        this.detailMessage = detailMessage;
    }
}
