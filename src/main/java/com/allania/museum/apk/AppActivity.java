/*
 * Connects a Cocos2d-x JavaScript game to the TapSDK and LeanCloud libraries. Package-private
 * static methods either call the SDKs directly or forward to the services held by the instance in
 * Activity. Results go back as JSON strings or through NativeBridge.EvalString calls. onCreate
 * records the instance and onStart builds the friend, IM and user services once. initSDK must then
 * run before the friend and user services are used, because it bootstraps the SDK and initializes
 * those two services. Calls that wait on an SDK callback block their caller on a CountDownLatch.
 */
package com.allania.museum.apk;

import android.os.Bundle;

import cn.leancloud.LCObject;
import cn.leancloud.json.JSONObject;

import com.tapsdk.antiaddiction.Config;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.tapsdk.billboard.Callback;
import com.tapsdk.billboard.TapBillboard;
import com.tapsdk.billboard.exceptions.TapBillboardException;
import com.tapsdk.bootstrap.TapBootstrap;
import com.tapsdk.bootstrap.account.TDSUser;
import com.taptap.sdk.TapLoginHelper;
import com.tds.common.entities.TapBillboardConfig;
import com.tds.common.entities.TapConfig;
import com.tds.common.entities.TapDBConfig;
import com.tds.tapdb.sdk.TapDB;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;

public class AppActivity extends org.cocos2dx.javascript.AppActivity {
    /**
     * Set in onCreate; every static entry point that uses a service reads it through this field,
     * so those calls need onCreate and onStart to have run.
     */
    public static AppActivity Activity;
    public FriendService friendService;
    public IMService imService;
    public UserService userService;

    static void AntiAddiction() {
        // Needs a TapTap login: the open id of the current login profile becomes the
        // anti-addiction user id, and the outcome arrives through the callback registered in
        // initAntiAddiction.
        String openid = TapLoginHelper.getCurrentProfile().getOpenid();
        AntiAddictionUIKit.startup(NativeBridge.Activity, openid);
    }

    static String FriendOperate(String command, String shortId) {
        return Activity.friendService.operate(command, shortId);
    }

    static int GetAge() {
        int ageRange = AntiAddictionUIKit.getAgeRange();
        // Map the SDK's special values 0 and -1 to the values the script expects
        if (ageRange == 0) return 7;
        if (ageRange == -1) return 0;
        return ageRange;
    }

    static String GetLog(int count) {
        return Activity.imService.getLog(count);
    }

    static String GetUserAttribute(String key) {
        // Requires a logged-in user, since getCurrentUser is exactly what IsLogged tests for null.
        return TDSUser.getCurrentUser()
                .getString(key);
    }

    static String GetUserInfo() {
        return TapLoginHelper.getCurrentProfile()
                .toJsonString();
    }

    static void InitSDK() {
        Activity.initSDK();
    }

    static boolean IsLogged() {
        return TDSUser.getCurrentUser() != null;
    }

    static void Login() {
        Activity.userService.login();
    }

    static void Logout() {
        // Tears down all three layers set up for a logged-in player: the anti-addiction session,
        // the stored TDSUser and the TapDB user.
        AntiAddictionUIKit.exit();
        //退出TDSUser
        TDSUser.logOut();
        TapDB.clearUser();
    }

    static String OpenBillboardPanel() {
        @SuppressWarnings("rawtypes")
        Map result = new HashMap();
        // Blocks the caller until the panel reports back. The answer is {"OK":true}, or
        // {"OK":false,"error":code,"detailMessage":message}. If the wait is interrupted the map
        // may still be empty, and {} is returned.
        CountDownLatch latch = new CountDownLatch(1);
        TapBillboard.openPanel(Activity, new Callback<Void>() {
            public void onError(TapBillboardException e) {
                result.put("OK", Boolean.FALSE);
                result.put("error", e.code);
                result.put("detailMessage", e.message);
                latch.countDown();
            }

            public void onSuccess(Void aVoid) {
                result.put("OK", Boolean.TRUE);
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        return JSONObject.Builder.create(result)
                .toJSONString();
    }

    static String QueryFriendList(String type, int pageSize, String from) {
        return Activity.friendService.queryFriendList(type, pageSize, from);
    }

    static String SearchUserByName(String name) {
        return Activity.friendService.searchUserByName(name);
    }

    static String SearchUserByShortCode(String shortId) {
        return Activity.friendService.searchUserByShortCode(shortId);
    }

    static void SendMessage(String text, String json) {
        Activity.imService.sendMessage(text, json);
    }

    static void SetLevel(int level) {
        TapDB.setLevel(level);
    }

    static void SetName(String name) {
        TapDB.setName(name);
    }

    static void SetRichPresence(String key, String value) {
        Activity.friendService.setRichPresence(key, value);
    }

    static void SetUser(String userId, String attributes) {
        try {
            // attributes must be JSON object text such as {"server":"s1"}; malformed text only
            // prints a stack trace and no user is set. TrackEvent and UpdateUserAttributes treat
            // their attributes the same way.
            TapDB.setUser(userId, new org.json.JSONObject(attributes));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    static void SetUserAttribute(String key, String value) {
        // Requires a logged-in user. The save runs in the background and this returns without
        // waiting, so the caller never learns the save's outcome.
        LCObject user = TDSUser.getCurrentUser();
        user.put(key, value);
        user.saveInBackground();
    }

    static void TrackEvent(String name, String attributes) {
        try {
            TapDB.trackEvent(name, new org.json.JSONObject(attributes));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    static void UpdateUserAttributes(String attributes) {
        try {
            TapDB.userUpdate(new org.json.JSONObject(attributes));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initAntiAddiction(String clientId) {
        Config config = new Config.Builder()
                .withClientId(clientId)
                .enableTapLogin(true)
                .showSwitchAccount(false)
                .build();
        // Only the result code is passed on, as a JavaScript call: code 3 makes the script
        // evaluate AntiAddictionBack(3). The data argument is dropped.
        AntiAddictionUIKit.init(Activity, config, (code, data) -> {
            NativeBridge.EvalString("AntiAddictionBack(" + code + ")");
        });
    }

    private void initConfigs(TapTapConfig tap) {
        TapDBConfig dbConfig = new TapDBConfig();
        dbConfig.setEnable(true);
        // TapDB is switched on with a fixed channel label, and the billboard uses the navigate
        // template. Client id, token and server URLs come from the TapTapConfig singleton, while
        // initAntiAddiction takes its client id from activity meta-data instead.
        dbConfig.setChannel("gameChannel");
        TapBillboardConfig billboardConfig = new TapBillboardConfig.Builder()
                .withServerUrl(tap.getBillboardServerUrl())
                .withTemplate("navigate")
                .build();
        TapConfig config = new TapConfig
                .Builder()
                .withAppContext(this)
                .withClientId(tap.getClientID())
                .withClientToken(tap.getClientToken())
                .withServerUrl(tap.getServerUrl())
                .withRegionType(0)
                .withTapDBConfig(dbConfig)
                .withBillboardConfig(billboardConfig)
                .build();
        TapBootstrap.init(this, config);
    }

    public void initSDK() {
        // The setup runs on the UI thread while the caller waits on the latch, so all four steps
        // have finished when initSDK returns. An interrupt ends the wait early, possibly while
        // setup is still running.
        CountDownLatch latch = new CountDownLatch(1);
        runOnUiThread(() -> {
            String clientId = NativeBridge.GetMateData("clientID");
            TapTapConfig config = TapTapConfig.getInstance();
            // Bootstrap is configured first, then anti-addiction, then friends, then the user
            // service.
            initConfigs(config);
            initAntiAddiction(clientId);
            friendService.init();
            userService.init();
            latch.countDown();
        });
        try {
            latch.await();
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so Activity already points here while the base class
        // starts up. NativeBridge.Init then stores the same instance and loads the meta-data that
        // initSDK reads.
        Activity = this;
        super.onCreate(savedInstanceState);
        NativeBridge.Init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The services are built on the first start only, so their state, such as IMService's
        // joined room, survives a stop and a restart.
        if (userService != null) return;
        friendService = new FriendService(this);
        imService = new IMService(this);
        userService = new UserService(this);
    }
}
