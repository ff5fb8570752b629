/*
 * Keeps one LeanCloud IM client and one joined chat room for a global chat. login opens the client
 * and registers a handler that forwards incoming text messages to the script as MessageBack calls.
 * It then joins the first chat room a query returns, or creates one named Global when the query
 * fails or finds none. The conversation field is set only after a successful join; until then
 * getLog returns "" and sendMessage drops the message. Non-text messages are skipped both live and
 * in history.
 */
package com.allania.museum.apk;

import android.os.Build;
import android.util.Log;

import cn.leancloud.LCUser;
import cn.leancloud.im.v2.LCIMClient;
import cn.leancloud.im.v2.LCIMConversation;
import cn.leancloud.im.v2.LCIMException;
import cn.leancloud.im.v2.LCIMMessage;
import cn.leancloud.im.v2.LCIMMessageHandler;
import cn.leancloud.im.v2.LCIMMessageManager;
import cn.leancloud.im.v2.callback.LCIMClientCallback;
import cn.leancloud.im.v2.callback.LCIMConversationCallback;
import cn.leancloud.im.v2.callback.LCIMConversationCreatedCallback;
import cn.leancloud.im.v2.callback.LCIMConversationQueryCallback;
import cn.leancloud.im.v2.callback.LCIMMessagesQueryCallback;
import cn.leancloud.im.v2.messages.LCIMTextMessage;
import cn.leancloud.json.JSON;
import cn.leancloud.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class IMService {
    private LCIMClient client;
    private LCIMConversation conversation;
    private AppActivity activity;

    public IMService(AppActivity activity) {
        this.activity = activity;
    }

    /**
     * Only text messages are kept, each as a map with "attr" and "text". On API levels below 24,
     * where List.forEach is missing, the list is always empty.
     */
    private List<Map> assembleMessage(List<LCIMMessage> messages) {
        List<Map> result = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 24) {
            messages.forEach(item -> {
                if (!(item instanceof LCIMTextMessage)) return;
                LCIMTextMessage message = (LCIMTextMessage) item;
                @SuppressWarnings("rawtypes")
                Map map = new HashMap();
                map.put("attr", message.getAttrs());
                map.put("text", message.getText());
                result.add(map);
            });
        }
        return result;
    }

    private void createNewRoom() {
        // A creation error is ignored, so the client stays open without a room and conversation
        // stays null.
        client.createChatRoom("Global", null, new LCIMConversationCreatedCallback() {
            public void done(LCIMConversation conversation, LCIMException ex) {
                if (ex == null) onRoomFinished(conversation);
            }
        });
    }

    private void onOpenDone(LCIMClient client) {
        this.client = client;

        // Registered as the default handler, so it sees every incoming message, but it forwards
        // only text messages.
        class CustomMessageHandler extends LCIMMessageHandler {
            public void onMessage(LCIMMessage message, LCIMConversation conversation, LCIMClient client) {
                if (message instanceof LCIMTextMessage) {
                    @SuppressWarnings("rawtypes")
                    Map msg = new HashMap();
                    LCIMTextMessage textMsg = (LCIMTextMessage) message;
                    msg.put("text", textMsg.getText());
                    msg.put("attr", textMsg.getAttrs());
                    // Escape the JSON so it stays a single-quoted JS string literal
                    String json = JSONObject.Builder.create(msg)
                            .toJSONString()
                            .replace("\\", "\\\\")
                            .replace("'", "\\'")
                            .replace("\u2028", "\\u2028")
                            .replace("\u2029", "\\u2029");
                    // Backslashes are replaced first, so the escapes added for quotes are not
                    // doubled again. For example, the text it's appears as it\'s inside
                    // MessageBack('...'). U+2028 and U+2029 are escaped because they end a line in
                    // older JavaScript string literals.
                    NativeBridge.EvalString("MessageBack('" + json + "')");
                }
            }
        }
        LCIMMessageManager.registerDefaultMessageHandler(new CustomMessageHandler());
        // Uses the first chat room found; a query error falls back to creating a new room, just as
        // an empty result does.
        client.getChatRoomQuery().findInBackground(new LCIMConversationQueryCallback() {
            public void done(List<LCIMConversation> list, LCIMException ex) {
                if (ex == null) {
                    onQueryRoomDone(list);
                } else {
                    createNewRoom();
                }
            }
        });
    }

    private void onQueryRoomDone(List<LCIMConversation> list) {
        if (list != null && !list.isEmpty()) {
            onRoomFinished(list.get(0));

        } else {
            createNewRoom();
        }
    }

    /**
     * conversation is set only when the join callback reports success.
     */
    private void onRoomFinished(final LCIMConversation item) {
        item.join(new LCIMConversationCallback() {
            public void done(LCIMException ex) {
                if (ex == null) conversation = item;
            }
        });
    }

    public String getLog(int count) {
        @SuppressWarnings("rawtypes")
        Map result = new HashMap();
        // Before a room is joined this returns "" rather than JSON, so the caller must handle both
        // forms.
        if (conversation == null) return "";
        CountDownLatch latch = new CountDownLatch(1);
        // count is the number of recent messages requested; non-text messages are dropped
        // afterwards, so fewer entries may come back.
        conversation.queryMessages(count, new LCIMMessagesQueryCallback() {
            public void done(List<LCIMMessage> messages, LCIMException ex) {
                if (ex == null) {
                    result.put("OK", Boolean.TRUE);
                    result.put("messages", assembleMessage(messages));
                } else {
                    result.put("OK", Boolean.FALSE);
                    result.put("error", ex.getCode());
                    result.put("detailMessage", ex.getMessage());
                }
                latch.countDown();
            }
        });
        try {
            // If the wait is interrupted, the map may be empty and {} is returned.
            latch.await();
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        return JSONObject.Builder.create(result)
                .toJSONString();
    }

    /**
     * Opens the IM client for the given user, then continues with the room lookup and join. If
     * opening fails, no room is joined.
     */
    public void login(LCUser user) {
        LCIMClient.getInstance(user).open(new LCIMClientCallback() {
            public void done(LCIMClient client, LCIMException ex) {
                if (ex == null) onOpenDone(client);
            }
        });
    }

    public void sendMessage(String message, String json) {
        if (conversation == null) return;
        LCIMTextMessage msg = new LCIMTextMessage();
        // json must be JSON object text; its entries become the message attributes that receivers
        // get back under "attr".
        Map<String, Object> attr = JSON.parseObject(json, Map.class);
        msg.setText(message);
        msg.setAttrs(attr);

        // Only success is logged; a failed send is reported to neither the caller nor the script.
        conversation.sendMessage(msg, new LCIMConversationCallback() {
            public void done(LCIMException e) {
                if (e == null) {
                    Log.d("群聊", "发送成功！");
                }
            }
        });
    }
}
