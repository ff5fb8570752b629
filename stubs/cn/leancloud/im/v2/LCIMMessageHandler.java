package cn.leancloud.im.v2;

/**
 * Stand-in for LeanCloud's handler of incoming messages.
 */
public abstract class LCIMMessageHandler {
    public abstract void onMessage(LCIMMessage message, LCIMConversation conversation, LCIMClient client);
}
