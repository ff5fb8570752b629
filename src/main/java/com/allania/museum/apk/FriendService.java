/*
 * Wraps the friend and follow SDK for callers that want a synchronous answer. Each query or
 * command method starts an asynchronous SDK call, waits on a CountDownLatch that the callback
 * counts down, and returns the filled map as a JSON string. Every result carries "OK"; failures
 * add the SDK's "error" code and "detailMessage", and successes add user data built by
 * assembleUser. init and online install handlers that ignore their events. setRichPresence reports
 * its outcome only as a toast.
 */
package com.allania.museum.apk;

import android.os.Build;
import android.widget.Toast;

import cn.leancloud.LCObject;
import cn.leancloud.json.JSONObject;

import com.tapsdk.friends.Callback;
import com.tapsdk.friends.FriendStatusChangedListener;
import com.tapsdk.friends.ListCallback;
import com.tapsdk.friends.TDSFollows;
import com.tapsdk.friends.TDSFriendCommon;
import com.tapsdk.friends.entities.FriendRequestConfig;
import com.tapsdk.friends.entities.FriendResult;
import com.tapsdk.friends.entities.HandleResult;
import com.tapsdk.friends.entities.SortCondition;
import com.tapsdk.friends.entities.TDSFriendInfo;
import com.tapsdk.friends.exceptions.TDSFriendError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

public class FriendService {

    /**
     * Used as the Toast context and to post work to the UI thread.
     */
    private AppActivity activity;

    public FriendService(AppActivity activity) {
        this.activity = activity;
    }

    /**
     * nickname and shortId are null when the user has none.
     * level and avatarID are added only on API 24+, where HashMap.getOrDefault exists, and fall
     * back to "1" and "1001" when the rich presence lacks them.
     */
    @SuppressWarnings("rawtypes")
    private Map assembleUser(TDSFriendInfo target) {
        Map result = new HashMap();
        LCObject user = target.getUser();
        HashMap<String, String> richPresence = target.getRichPresence();
        // Each entry becomes a plain map so JSONObject can serialize it; isOnline stays a boolean,
        // while level and avatarID are strings.
        result.put("nickname", user.getString("nickname"));
        result.put("shortId", user.getString("shortId"));
        result.put("isOnline", target.isOnline());
        if (Build.VERSION.SDK_INT >= 24) {
            // Example: rich presence {"level":"12"} gives level "12" and avatarID "1001".
            result.put("level", richPresence.getOrDefault("level", "1"));
            result.put("avatarID", richPresence.getOrDefault("avatarID", "1001"));
        }
        return result;
    }

    private List assembleUserList(List<TDSFriendInfo> friendList) {
        // Keeps the SDK's order, which for list queries follows the online sort set in
        // createQueryConfig; an empty input gives an empty list, serialized as [].
        List<Object> result = new ArrayList<>();
        for (TDSFriendInfo item : friendList) {
            result.add(assembleUser(item));
        }
        return result;
    }

    @SuppressWarnings("rawtypes")
    private Callback<HandleResult> createHandleCallback(
            CountDownLatch latch, Map result) {
        // Shared by the four follow commands in operate. On success only "OK" is set, since the
        // HandleResult is not read.
        return new Callback<HandleResult>() {
            public void onFail(TDSFriendError error) {
                result.put("OK", Boolean.FALSE);
                result.put("error", error.code);
                result.put("detailMessage", error.detailMessage);
                latch.countDown();
            }

            public void onSuccess(HandleResult object) {
                result.put("OK", Boolean.TRUE);
                latch.countDown();
            }
        };
    }

    /**
     * Entries are sorted by online status.
     */
    private FriendRequestConfig createQueryConfig(int pageSize) {
        return new FriendRequestConfig.Builder()
                .pageSize(pageSize)
                .sortCondition(SortCondition.getOnlineCondition())
                .build();
    }

    private void toast(String message) {
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    }

    public void init() {
        // The connect-error, connected and disconnected handlers are all empty, so connection
        // changes reach neither the script nor the user.
        TDSFriendCommon.registerFriendStatusChangedListener(new FriendStatusChangedListener() {

            /**
             * 社交服务连接失败
             */
            public void onConnectError(int errorCode, String message) {
            }

            /**
             * 社交服务连接成功
             */
            public void onConnected() {
            }

            /**
             * 社交服务连接断开
             */
            public void onDisconnected() {
            }
        });
    }

    public void online() {
        // Both callbacks are empty, so the caller cannot tell whether going online succeeded.
        TDSFriendCommon.online(new Callback<Void>() {

            public void onFail(TDSFriendError error) {
            }

            public void onSuccess(Void result) {
            }
        });
    }

    public String operate(String command, String shortId) {
        CountDownLatch latch = new CountDownLatch(1);
        ConcurrentHashMap<String, Object> result = new ConcurrentHashMap<>();
        Callback<HandleResult> callback = createHandleCallback(latch, result);
        // command must be follow, unfollow, block or unblock, and shortId is the target's short
        // code. The answer is {"OK":true} or the failure fields from createHandleCallback.
        switch (command) {
            case "follow":
                TDSFollows.followByShortCode(shortId, callback);
                break;
            case "unfollow":
                TDSFollows.unfollowByShortCode(shortId, callback);
                break;
            case "block":
                TDSFollows.blockByShortCode(shortId, callback);
                break;
            case "unblock":
                TDSFollows.unblockByShortCode(shortId, callback);
                break;
        }
        try {
            // Returns only after the callback counts down the latch; if the wait is interrupted,
            // the map may still be empty and {} is returned.
            latch.await();
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        return JSONObject.Builder.create(result)
                .toJSONString();
    }

    /**
     * type must be "follower", "followee", "mutual" or "block". from is the cursor from the
     * previous response. The success JSON has "users" plus "cursor", which is "" when the SDK
     * gives none.
     */
    public String queryFriendList(String type, int pageSize, String from) {
        CountDownLatch latch = new CountDownLatch(1);
        Map<String, Object> results = new ConcurrentHashMap<>();
        Callback<FriendResult> callback = new Callback<FriendResult>() {

            public void onFail(TDSFriendError error) {
                results.put("OK", Boolean.FALSE);
                results.put("error", error.code);
                results.put("detailMessage", error.detailMessage);
                latch.countDown();
            }

            public void onSuccess(FriendResult friendResult) {
                try {
                    // Any exception while building the user list yields {"OK":false} without error
                    // or detailMessage. The latch is still counted down, so the caller is
                    // released.
                    List users = assembleUserList(friendResult.getFriendList());
                    String cursor = friendResult.getCursor();
                    results.put("OK", Boolean.TRUE);
                    results.put("users", users);
                    results.put("cursor", cursor == null ? "" : cursor);
                    latch.countDown();
                } catch (Exception e) {
                    e.printStackTrace();
                    results.put("OK", Boolean.FALSE);
                    latch.countDown();
                }
            }
        };
        FriendRequestConfig config = createQueryConfig(pageSize);
        // An empty cursor becomes null, mirroring the "" that onSuccess writes for a missing
        // cursor. For example, from "" queries with null, from "c1" passes "c1" unchanged, and
        // null stays null.
        String cursor = from != null && from.isEmpty() ? null : from;
        switch (type) {
            case "follower":
                TDSFollows.queryFollowerList(config, cursor, callback);
                break;
            case "followee":
                TDSFollows.queryFolloweeList(config, cursor, callback);
                break;
            case "mutual":
                TDSFollows.queryMutualList(config, cursor, callback);
                break;
            case "block":
                TDSFollows.queryBlockList(config, cursor, callback);
                break;
        }
        try {
            latch.await();
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        return JSONObject.Builder.create(results)
                .toJSONString();
    }

    public String searchUserByName(String userName) {
        CountDownLatch latch = new CountDownLatch(1);
        Map<String, Object> result = new ConcurrentHashMap<>();
        // Success returns the matched users as a list under "users", so an empty match list gives
        // "users":[]; there is no cursor.
        TDSFriendCommon.searchUserByName(userName, new ListCallback<TDSFriendInfo>() {

            public void onFail(TDSFriendError error) {
                result.put("OK", Boolean.FALSE);
                result.put("error", error.code);
                result.put("detailMessage", error.detailMessage);
                latch.countDown();
            }

            public void onSuccess(List<TDSFriendInfo> usersList) {
                List users = assembleUserList(usersList);
                result.put("OK", Boolean.TRUE);
                result.put("users", users);
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        return JSONObject.Builder.create(result).toJSONString();
    }

    public String searchUserByShortCode(String shortId) {
        CountDownLatch latch = new CountDownLatch(1);
        Map<String, Object> result = new ConcurrentHashMap<>();
        // Unlike the name search, success returns a single object under "user" rather than a list.
        TDSFriendCommon.searchUserByShortCode(shortId, new Callback<TDSFriendInfo>() {

            public void onFail(TDSFriendError error) {
                result.put("OK", Boolean.FALSE);
                result.put("error", error.code);
                result.put("detailMessage", error.detailMessage);
                latch.countDown();
            }

            public void onSuccess(TDSFriendInfo info) {
                result.put("OK", Boolean.TRUE);
                result.put("user", assembleUser(info));
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        return JSONObject.Builder.create(result).toJSONString();
    }

    public void setRichPresence(String key, String value) {
        // The SDK call is posted to the UI thread and this method returns at once; success or
        // failure is shown only as a short toast.
        this.activity.runOnUiThread(() -> TDSFriendCommon.setRichPresence(key, value, new Callback<Void>() {

            public void onFail(TDSFriendError error) {
                toast("Failed to set rich presence: " + error.detailMessage);
            }

            public void onSuccess(Void unused) {
                toast("Succeed to set rich presence.");
            }
        }));
    }
}
