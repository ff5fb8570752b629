package com.tapsdk.billboard.exceptions;

/**
 * Stand-in for the TapTap announcement error, with a code and a message.
 */
public class TapBillboardException extends Exception {
    public int code;
    public String message;

    public TapBillboardException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
