/*
 * One signed-in player sends through the global room and reads the messages back with GetLog. Then
 * a second client joins the oldest room, and its message must reach the first player as a
 * MessageBack script.
 */
package com.allania.museum.apk;

import static org.junit.Assert.assertEquals;

import cn.leancloud.LCUser;
import cn.leancloud.im.v2.LCIMClient;
import cn.leancloud.im.v2.messages.LCIMTextMessage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Test
    public void messagesGoThroughTheGlobalRoom() throws Exception {
        Game.launch();
        // Before sign-in, GetLog must give an empty string, not JSON.
        assertEquals("", AppActivity.GetLog(10));
        Game.signInNewPlayer();
        AppActivity.SendMessage("hi", "{\"avatar\":3}");
        AppActivity.SendMessage("bye", "{\"avatar\":4}");
        JSONArray messages = new JSONObject(AppActivity.GetLog(2)).getJSONArray("messages");
        assertEquals(2, messages.length());
        assertEquals("hi", messages.getJSONObject(0).getString("text"));
        assertEquals(3, messages.getJSONObject(0).getJSONObject("attr").getInt("avatar"));
        assertEquals("bye", messages.getJSONObject(1).getString("text"));

        LCUser other = new LCUser();
        other.setObjectId("another-player");
        LCIMTextMessage incoming = new LCIMTextMessage();
        incoming.setText("it's \"me\" \\");
        incoming.setAttrs(Collections.singletonMap("avatar", 5));
        // A different object id gets its own client, which joins rooms.get(0), the first room
        // made.
        LCIMClient.getInstance(other).open((client, e) -> client.getChatRoomQuery().findInBackground(
                (rooms, e2) -> rooms.get(0).join(e3 -> rooms.get(0).sendMessage(incoming, e4 -> { }))));
        // The JSON's escapes are escaped again for the single-quoted literal: the apostrophe
        // becomes \', and each backslash doubles, so the text's trailing backslash, \\ in JSON,
        // ends as four.
        assertEquals("MessageBack('{\"text\":\"it\\'s \\\\\"me\\\\\" \\\\\\\\\",\"attr\":{\"avatar\":5}}')",
                Game.lastScript());
    }
}
