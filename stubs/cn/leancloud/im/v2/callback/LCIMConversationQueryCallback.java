package cn.leancloud.im.v2.callback;

import cn.leancloud.im.v2.LCIMConversation;
import cn.leancloud.im.v2.LCIMException;

import java.util.List;

/**
 * Stand-in for a LeanCloud realtime callback, called with a null error on success.
 */
public interface LCIMConversationQueryCallback {
    void done(List<LCIMConversation> conversations, LCIMException e);
}
