package cn.leancloud.im.v2;

import cn.leancloud.LCUser;
import cn.leancloud.im.v2.callback.LCIMClientCallback;
import cn.leancloud.im.v2.callback.LCIMConversationCreatedCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for LeanCloud's realtime client, working in this process: one client per player, and
 * the chat rooms with their members and history in memory. Callbacks are called before the call
 * returns.
 */
public class LCIMClient {
    private static final Map<String, LCIMClient> clients = new HashMap<>();
    /** The chat rooms made so far, oldest first. */
    static final List<LCIMConversation.Room> rooms = new ArrayList<>();

    public static synchronized LCIMClient getInstance(LCUser user) {
        return clients.computeIfAbsent(user.getObjectId(), id -> new LCIMClient());
    }

    public void open(LCIMClientCallback callback) {
        callback.done(this, null);
    }

    public LCIMConversationsQuery getChatRoomQuery() {
        return new LCIMConversationsQuery(this);
    }

    /**
     * The attributes are ignored in this stub, unlike LeanCloud, which stores them on the new chat
     * room.
     */
    public void createChatRoom(String name, Map<String, Object> attributes, LCIMConversationCreatedCallback callback) {
        LCIMConversation.Room room = new LCIMConversation.Room(name);
        rooms.add(room);
        callback.done(new LCIMConversation(this, room), null);
    }
}
