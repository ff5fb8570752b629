package cn.leancloud.im.v2;

/**
 * Stand-in for LeanCloud's realtime message.
 */
public class LCIMMessage {
}
