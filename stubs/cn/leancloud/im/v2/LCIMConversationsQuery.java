package cn.leancloud.im.v2;

import cn.leancloud.im.v2.callback.LCIMConversationQueryCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LeanCloud's chat room query: finds every chat room made so far.
 */
public class LCIMConversationsQuery {
    private final LCIMClient client;

    LCIMConversationsQuery(LCIMClient client) {
        this.client = client;
    }

    public void findInBackground(LCIMConversationQueryCallback callback) {
        List<LCIMConversation> found = new ArrayList<>();
        for (LCIMConversation.Room room : LCIMClient.rooms) {
            found.add(new LCIMConversation(client, room));
        }
        callback.done(found, null);
    }
}
