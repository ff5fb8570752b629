package com.tds.tapdb.sdk;

import android.content.Context;

import com.tds.tapdb.b.DeviceInfo;
import com.tds.tapdb.b.g;
import com.tds.tapdb.b.r;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for TapDB analytics. While TapDB is enabled, each call makes one JSON record with the
 * input, the user id and DeviceInfo's device properties, and hands it to the sender r.
 */
public class TapDB {
    public static void init(Context context, String clientId, String channel, boolean enable) {
        g.i().start(context, clientId, channel, enable);
    }

    public static void setUser(String userId, JSONObject properties) {
        g.i().userId = userId;
        send(new Record("user_login").put("properties", properties));
    }

    public static void clearUser() {
        g.i().userId = null;
    }

    public static void setName(String name) {
        send(new Record("set_name").put("name", name));
    }

    public static void setLevel(int level) {
        send(new Record("set_level").put("level", level));
    }

    public static void trackEvent(String name, JSONObject properties) {
        send(new Record("event").put("name", name).put("properties", properties));
    }

    public static void userUpdate(JSONObject properties) {
        send(new Record("user_update").put("properties", properties));
    }

    private static void send(Record record) {
        Context context = g.i().context;
        if (context == null || !DeviceInfo.isEnabled(context)) return;
        int[] screen = DeviceInfo.getScreenSize(context);
        String[] memoryAndStorage = DeviceInfo.getMemoryAndStorage(context);
        record.put("client_id", g.i().clientId)
                .put("channel", g.i().channel)
                .put("user_id", g.i().userId)
                .put("model", DeviceInfo.getModel())
                .put("brand", DeviceInfo.getBrand())
                .put("os_version", DeviceInfo.getOsVersion())
                .put("cpu_abi", DeviceInfo.getCpuAbi())
                .put("bitness", DeviceInfo.getBitness())
                .put("screen", screen[0] + "x" + screen[1])
                .put("ram", memoryAndStorage[0])
                .put("rom", memoryAndStorage[1])
                .put("boot_timestamp", DeviceInfo.getBootTimestamp(context));
        r.a(record.json.toString());
    }

    private static class Record {
        final JSONObject json = new JSONObject();

        Record(String type) {
            put("type", type);
        }

        Record put(String key, Object value) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }
    }
}
