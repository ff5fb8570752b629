package cn.leancloud.im.v2.callback;

import cn.leancloud.im.v2.LCIMConversation;
import cn.leancloud.im.v2.LCIMException;

/**
 * Stand-in for a LeanCloud realtime callback, called with a null error on success.
 */
public interface LCIMConversationCreatedCallback {
    void done(LCIMConversation conversation, LCIMException e);
}
