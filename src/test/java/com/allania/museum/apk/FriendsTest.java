/*
 * Drives the friend operations through a chain of players. Each Game.signInNewPlayer logs the
 * previous player out and makes the new one current, so every call acts as the latest player until
 * changeCurrentUser switches back. Answers are JSON strings: OK, plus error and detailMessage on
 * failure, or users and a cursor for lists. Lists are compared as sets of short codes because
 * their order is not fixed.
 */
package com.allania.museum.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.tapsdk.bootstrap.account.TDSUser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    @Test
    public void followAndBlockByShortCode() throws Exception {
        String first = Game.signInNewPlayer();
        Game.signInNewPlayer();
        // The second player sends all four commands at the first, in this order, and each must
        // answer exactly OK true.
        for (String command : new String[] {"follow", "unfollow", "block", "unblock"}) {
            assertEquals("{\"OK\":true}", AppActivity.FriendOperate(command, first));
        }
        // An unknown short code fails, and detailMessage must quote that code.
        JSONObject failed = new JSONObject(AppActivity.FriendOperate("follow", "nobody"));
        assertFalse(failed.getBoolean("OK"));
        assertTrue(failed.has("error"));
        assertTrue(failed.getString("detailMessage").contains("nobody"));
    }

    @Test
    public void friendListsShowTheGraphAPageAtATime() throws Exception {
        String a = Game.signInNewPlayer();
        TDSUser playerA = TDSUser.getCurrentUser();
        String b = Game.signInNewPlayer();
        // The graph: B follows A, then C follows A and B and blocks B. The block must leave C's
        // follow of B in place.
        AppActivity.FriendOperate("follow", a);
        String c = Game.signInNewPlayer();
        AppActivity.FriendOperate("follow", a);
        AppActivity.FriendOperate("follow", b);
        AppActivity.FriendOperate("block", b);
        assertEquals(set(b), shortIds("block"));
        assertEquals(set(a, b), shortIds("followee"));
        TDSUser.changeCurrentUser(playerA, false);
        // A now follows C. So A's followers are B and C, A's followee and mutual lists hold only C
        // because B's follow is one-way, and A's block list is empty because the block belongs to
        // C.
        AppActivity.FriendOperate("follow", c);

        // A page size of one splits A's two followers. The first page gives a non-empty cursor,
        // and the page fetched with it gives an empty cursor, which marks the end.
        JSONObject first = new JSONObject(AppActivity.QueryFriendList("follower", 1, ""));
        assertEquals(1, first.getJSONArray("users").length());
        String cursor = first.getString("cursor");
        assertNotEquals("", cursor);
        JSONObject last = new JSONObject(AppActivity.QueryFriendList("follower", 1, cursor));
        assertEquals("", last.getString("cursor"));
        JSONObject entry = last.getJSONArray("users").getJSONObject(0);
        assertEquals(set(b, c), set(first.getJSONArray("users").getJSONObject(0).getString("shortId"),
                entry.getString("shortId")));
        // The followers were logged out by later sign-ins, so they are not online. With no rich
        // presence set, level and avatarID default to the strings 1 and 1001.
        assertFalse(entry.getBoolean("isOnline"));
        assertTrue(entry.getString("nickname").startsWith("Player-"));
        assertEquals("1", entry.getString("level"));
        assertEquals("1001", entry.getString("avatarID"));
        assertEquals(set(c), shortIds("followee"));
        assertEquals(set(c), shortIds("mutual"));
        assertEquals(set(), shortIds("block"));

        String nameless = Game.signInNewPlayer();
        // A player without a nickname must still be listed.
        TDSUser.getCurrentUser().remove("nickname");
        Game.signInNewPlayer();
        AppActivity.FriendOperate("follow", nameless);
        assertEquals(set(nameless), shortIds("followee"));
    }

    @Test
    public void searchByNameFindsThePlayersWhoseNicknameHoldsIt() throws Exception {
        String shortId = Game.signInNewPlayer();
        String nickname = TDSUser.getCurrentUser().getString("nickname");
        Game.signInNewPlayer();
        // Dropping the first three characters of Player- plus six random ones leaves a middle
        // part, so the search must match anywhere in the nickname. The random part makes a second
        // match unlikely.
        JSONArray users = new JSONObject(AppActivity.SearchUserByName(nickname.substring(3))).getJSONArray("users");
        assertEquals(1, users.length());
        assertEquals(shortId, users.getJSONObject(0).getString("shortId"));
        // Random ids use only 0-9 and a-z, so no nickname holds #.
        assertEquals(0, new JSONObject(AppActivity.SearchUserByName("#none#")).getJSONArray("users").length());
    }

    @Test
    public void searchByShortCodeFindsThatPlayerOnly() throws Exception {
        String shortId = Game.signInNewPlayer();
        JSONObject found = new JSONObject(AppActivity.SearchUserByShortCode(shortId));
        assertEquals(shortId, found.getJSONObject("user").getString("shortId"));
        assertFalse(new JSONObject(AppActivity.SearchUserByShortCode("nobody")).getBoolean("OK"));
    }

    @Test
    public void richPresenceShowsInOtherPlayersLists() throws Exception {
        String shortId = Game.signInNewPlayer();
        AppActivity.SetRichPresence("level", "7");
        assertEquals("Succeed to set rich presence.", ShadowToast.getTextOfLatestToast());
        Game.signInNewPlayer();
        AppActivity.FriendOperate("follow", shortId);
        JSONObject entry = new JSONObject(AppActivity.QueryFriendList("followee", 10, ""))
                .getJSONArray("users").getJSONObject(0);
        // The level the followee set shows in the follower's list as a string, while avatarID
        // keeps its default.
        assertEquals("7", entry.getString("level"));
        assertEquals("1001", entry.getString("avatarID"));
        // With nobody signed in, setting rich presence must fail with a toast.
        AppActivity.Logout();
        AppActivity.SetRichPresence("level", "8");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to set rich presence: "));
    }

    /**
     * Takes one page of up to ten from an empty cursor, which is enough for these small graphs.
     * The set drops order and duplicates.
     */
    private static Set<String> shortIds(String type) throws Exception {
        JSONArray users = new JSONObject(AppActivity.QueryFriendList(type, 10, "")).getJSONArray("users");
        Set<String> result = new HashSet<>();
        for (int i = 0; i < users.length(); i++) {
            result.add(users.getJSONObject(i).getString("shortId"));
        }
        return result;
    }

    private static Set<String> set(String... shortIds) {
        return new HashSet<>(Arrays.asList(shortIds));
    }
}
