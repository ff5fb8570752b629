package cn.leancloud.im.v2;

import cn.leancloud.im.v2.callback.LCIMConversationCallback;
import cn.leancloud.im.v2.callback.LCIMMessagesQueryCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LeanCloud's conversation: one client's view of a chat room.
 */
public class LCIMConversation {
    private final LCIMClient client;
    private final Room room;

    LCIMConversation(LCIMClient client, Room room) {
        this.client = client;
        this.room = room;
    }

    public void join(LCIMConversationCallback callback) {
        if (!room.members.contains(client)) room.members.add(client);
        callback.done(null);
    }

    /**
     * Adds the message to the room's history and hands it to the default message handler once for
     * every other member, with that member's conversation and client.
     */
    public void sendMessage(LCIMMessage message, LCIMConversationCallback callback) {
        // The message gets no id, sender or timestamp in this stub, unlike LeanCloud, which sets
        // them when the message is sent.
        room.history.add(message);
        LCIMMessageHandler handler = LCIMMessageManager.defaultHandler;
        for (LCIMClient member : new ArrayList<>(room.members)) {
            if (member != client && handler != null) {
                handler.onMessage(message, new LCIMConversation(member, room), member);
            }
        }
        callback.done(null);
    }

    /**
     * Gives the last limit messages, oldest first.
     */
    public void queryMessages(int limit, LCIMMessagesQueryCallback callback) {
        int size = room.history.size();
        callback.done(new ArrayList<>(room.history.subList(Math.max(0, size - limit), size)), null);
    }

    static class Room {
        final String name;
        final List<LCIMClient> members = new ArrayList<>();
        final List<LCIMMessage> history = new ArrayList<>();

        Room(String name) {
            this.name = name;
        }
    }
}
