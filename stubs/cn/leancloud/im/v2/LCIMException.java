package cn.leancloud.im.v2;

/**
 * Stand-in for LeanCloud's realtime error, with a code.
 */
public class LCIMException extends Exception {
    private final int code;

    public LCIMException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
