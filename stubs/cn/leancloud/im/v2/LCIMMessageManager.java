package cn.leancloud.im.v2;

/**
 * Stand-in for LeanCloud's message handler registry: the default handler gets every incoming
 * message.
 */
public class LCIMMessageManager {
    static LCIMMessageHandler defaultHandler;

    public static void registerDefaultMessageHandler(LCIMMessageHandler handler) {
        defaultHandler = handler;
    }
}
