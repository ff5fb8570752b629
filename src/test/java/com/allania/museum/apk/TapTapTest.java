/*
 * Checks the TapTap-facing bridge: InitSDK setup and resuming a player, the login and logout
 * scripts, user attributes, the anti-addiction and billboard callbacks, TapDB records read back
 * from the TapDB log tag, and DeviceInfo's device facts. Several tests call TapBootstrap.init
 * again with their own config to reach a failure path, and a later InitSDK sets the services up
 * again.
 */
package com.allania.museum.apk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import com.tapsdk.bootstrap.TapBootstrap;
import com.tapsdk.bootstrap.account.TDSUser;
import com.tds.common.entities.TapConfig;
import com.tds.common.entities.TapDBConfig;
import com.tds.tapdb.b.DeviceInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TapTapTest {
    @Test
    public void initSdkConfiguresTheServicesAndResumesASignedInPlayer() throws Exception {
        Game.signInNewPlayer();
        // A fresh activity with a player still signed in. GetLog must stay empty until InitSDK
        // resumes that player.
        AppActivity next = Game.launch();
        assertEquals("", AppActivity.GetLog(10));
        AppActivity.InitSDK();
        // The same value AppLaunchTest reads as the manifest's clientID meta-data.
        assertEquals("museum-client-id", TapTapConfig.getInstance().getClientID());
        assertTrue(DeviceInfo.isEnabled(next));
        assertTrue(new JSONObject(AppActivity.GetLog(10)).getBoolean("OK"));
        AppActivity.SetLevel(2);
        // Records must carry the channel gameChannel set up by InitSDK.
        assertTrue(lastRecord().contains("\"channel\":\"gameChannel\""));
    }

    @Test
    public void loginReportsTheTokenThenGoesOnlineAndLogoutSignsOut() throws Exception {
        String shortId = Game.signInNewPlayer();
        // Sign-in leaves the login script last. The token JSON sits between the 17 characters of
        // TapTapLoginBack(' and the two closing characters ').
        String script = Game.lastScript();
        assertTrue(script, script.startsWith("TapTapLoginBack('{"));
        JSONObject token = new JSONObject(script.substring("TapTapLoginBack('".length(), script.length() - 2));
        assertTrue(token.has("kid"));
        assertTrue(AppActivity.IsLogged());
        assertTrue(new JSONObject(AppActivity.GetUserInfo()).has("openid"));
        JSONObject found = new JSONObject(AppActivity.SearchUserByShortCode(shortId));
        // The signed-in player shows as online in a search, unlike the logged-out followers in
        // FriendsTest.
        assertTrue(found.getJSONObject("user").getBoolean("isOnline"));
        assertTrue(new JSONObject(AppActivity.GetLog(10)).getBoolean("OK"));
        AppActivity.Logout();
        assertFalse(AppActivity.IsLogged());
    }

    @Test
    public void loginWithoutAClientIdFailsWithAToast() {
        AppActivity activity = Game.launch();
        AppActivity.Logout();
        // A config without a client id makes the next login fail. The failure script quotes fail
        // in double quotes, unlike the single-quoted JSON on success, and the toast shows the
        // SDK's error message.
        TapBootstrap.init(activity, new TapConfig.Builder().build());
        AppActivity.Login();
        assertEquals("TapTapLoginBack(\"fail\")", Game.lastScript());
        assertEquals("TapBootstrap has no client id", ShadowToast.getTextOfLatestToast());
        assertFalse(AppActivity.IsLogged());
    }

    @Test
    public void userAttributesAreReadBackFromThePlayer() {
        Game.signInNewPlayer();
        AppActivity.SetUserAttribute("title", "Curator");
        AppActivity.SetUserAttribute("room", "East");
        assertEquals("Curator", AppActivity.GetUserAttribute("title"));
        assertEquals("East", AppActivity.GetUserAttribute("room"));
    }

    @Test
    public void antiAddictionAnswersThroughTheInitSdkCallback() {
        Game.signInNewPlayer();
        // Age reads 0 before the check. AntiAddiction answers 500, the kit's LOGIN_SUCCESS,
        // through the callback InitSDK registered, and age then reads 18.
        assertEquals(0, AppActivity.GetAge());
        AppActivity.AntiAddiction();
        assertEquals("AntiAddictionBack(500)", Game.lastScript());
        assertEquals(18, AppActivity.GetAge());
    }

    @Test
    public void billboardOpensOnlyWithAServerUrl() throws Exception {
        AppActivity activity = Game.launch();
        AppActivity.InitSDK();
        // The InitSDK setup gives a billboard server URL. Calling init again with only a client id
        // drops the URL, so opening fails with error and detailMessage.
        assertEquals("{\"OK\":true}", AppActivity.OpenBillboardPanel());
        TapBootstrap.init(activity, new TapConfig.Builder().withClientId("id").build());
        JSONObject failed = new JSONObject(AppActivity.OpenBillboardPanel());
        assertFalse(failed.getBoolean("OK"));
        assertTrue(failed.has("error"));
        assertTrue(failed.has("detailMessage"));
    }

    @Test
    public void eachAnalyticsCallSendsOneRecordWithTheInputAndTheDevice() {
        Game.launch();
        AppActivity.InitSDK();
        AppActivity.SetUser("u1", "{\"vip\":true}");
        assertTrue(lastRecord().contains("\"vip\":true"));
        assertTrue(lastRecord().contains("\"model\":\"" + DeviceInfo.getModel() + "\""));
        AppActivity.SetName("Ann");
        assertTrue(lastRecord().contains("\"Ann\""));
        AppActivity.SetLevel(5);
        assertTrue(lastRecord().contains("\"level\":5"));
        AppActivity.TrackEvent("win", "{\"stage\":2}");
        assertTrue(lastRecord().contains("\"stage\":2"));
        AppActivity.UpdateUserAttributes("{\"coins\":9}");
        assertTrue(lastRecord().contains("\"coins\":9"));
        // Five good calls give five records. Invalid JSON input, including an array where an
        // object is expected, sends nothing.
        assertEquals(5, ShadowLog.getLogsForTag("TapDB").size());
        AppActivity.SetUser("u2", "not json");
        AppActivity.TrackEvent("lose", "{");
        AppActivity.UpdateUserAttributes("[]");
        assertEquals(5, ShadowLog.getLogsForTag("TapDB").size());
    }

    @Test
    public void deviceInfoGivesTheDeviceFacts() {
        AppActivity activity = Game.launch();
        SharedPreferences boot = activity.getSharedPreferences(
                activity.getPackageName() + "_tapdb_boot_timestamp", Context.MODE_PRIVATE);
        // now is the boot time, computed as wall clock minus uptime. A stored time 400 ms off is
        // kept. One 5000 ms off is replaced with a fresh value within a second of now, and that
        // value is written back.
        long now = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        boot.edit().putLong("last_boot_timestamp", now - 400).commit();
        assertEquals(now - 400, DeviceInfo.getBootTimestamp(activity));
        assertEquals(now - 400, boot.getLong("last_boot_timestamp", 0));
        boot.edit().putLong("last_boot_timestamp", now - 5000).commit();
        long fresh = DeviceInfo.getBootTimestamp(activity);
        assertTrue(fresh >= now && fresh < now + 1000);
        assertEquals(fresh, boot.getLong("last_boot_timestamp", 0));

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Width and height must differ, so that the larger-first order is really checked.
        assertNotEquals(metrics.widthPixels, metrics.heightPixels);
        assertArrayEquals(new int[] {Math.max(metrics.widthPixels, metrics.heightPixels),
                Math.min(metrics.widthPixels, metrics.heightPixels)}, DeviceInfo.getScreenSize(activity));

        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4294967296L;
        shadowOf(activity.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        // 4294967296 bytes is 4 × 1024^3, shown as 4.00GB. 3 × 262144 blocks of ShadowStatFs's
        // 4096 bytes give 3 GiB, shown as 3.00GB even with no free blocks, so storage reports the
        // total size.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 3 * 262144, 0, 0);
        assertArrayEquals(new String[] {"4.00GB", "3.00GB"}, DeviceInfo.getMemoryAndStorage(activity));

        TapDBConfig disabled = new TapDBConfig();
        disabled.setEnable(false);
        // Bootstrap with TapDB disabled turns DeviceInfo off, and InitSDK turns it back on.
        TapBootstrap.init(activity, new TapConfig.Builder().withTapDBConfig(disabled).build());
        assertFalse(DeviceInfo.isEnabled(activity));
        AppActivity.InitSDK();
        assertTrue(DeviceInfo.isEnabled(activity));
    }

    /**
     * Throws when nothing was logged under TapDB, so call it only after a record is expected.
     */
    private static String lastRecord() {
        List<ShadowLog.LogItem> records = ShadowLog.getLogsForTag("TapDB");
        return records.get(records.size() - 1).msg;
    }
}
