/*
 * Static helpers that collect device facts from Build fields, system settings, ActivityManager,
 * StatFs and a getprop shell call, and return them as strings or small arrays. Only two keep
 * state: the CPU ABI is cached in a static field after the first lookup, and the boot timestamp is
 * kept in SharedPreferences so repeated calls give a stable value. No method depends on another
 * having run first.
 */
package com.tds.tapdb.b;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.DecimalFormat;

public class DeviceInfo {
    public static String cpuAbi;

    // Reuses the stored boot time if the newly computed one differs by less than a second.
    public static long getBootTimestamp(Context context) {
        if (context == null) {
            return 0;
        }
        // With no stored value lastTs stays 0, so the delta is large and the new value is stored.
        long lastTs = 0;
        SharedPreferences p = context.getSharedPreferences(context.getPackageName() + "_tapdb_boot_timestamp", Context.MODE_PRIVATE);
        if (p != null) {
            lastTs = p.getLong("last_boot_timestamp", 0);
        }
        // Wall-clock time minus time since boot gives an estimated boot moment, which shifts
        // slightly from call to call.
        long nowTs = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        long deltaTs = nowTs - lastTs;
        // Reuse happens only when the new estimate is later by 1 to 999 ms; for example stored
        // 1000000 and new 1000400 returns 1000000, but new 999900 is stored and returned.
        if (deltaTs < 1000L && deltaTs > 0) {
            return lastTs;
        }
        if (p != null) {
            SharedPreferences.Editor bootEditor = p.edit();
            bootEditor.putLong("last_boot_timestamp", nowTs);
            bootEditor.apply();
        }
        return nowTs;
    }

    public static String getCpuAbi() {
        // Runs the shell lookup only while the cache is empty.
        if (TextUtils.isEmpty(cpuAbi)) {
            Process process = null;
            try {
                process = Runtime.getRuntime().exec("getprop ro.product.cpu.abi");
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String abi = reader.readLine();
                // x86 is tested first, so a value such as x86_64 also maps to "x86".
                if (abi.contains("x86")) {
                    cpuAbi = "x86";
                } else if (abi.contains("armeabi-v7a")) {
                    cpuAbi = "armeabi-v7a";
                } else if (abi.contains("arm64-v8a")) {
                    cpuAbi = "arm64-v8a";
                } else {
                    cpuAbi = "armeabi";
                }
            } catch (Exception ex) {
                // Any failure, including a null readLine that makes contains throw, falls back to
                // "armeabi".
                cpuAbi = "armeabi";
            } finally {
                // destroy also closes the process's streams, and so the reader's.
                if (process != null) process.destroy();
            }
        }
        return cpuAbi;
    }

    public static String getBrand() {
        String brand = Build.BRAND;
        return TextUtils.isEmpty(brand) ? "" : brand;
    }

    // Returns {longer side, shorter side} in pixels.
    public static int[] getScreenSize(Context context) {
        int[] size = new int[2];
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int realWidth = dm.widthPixels;
        int realHeight = dm.heightPixels;
        // Sorting the two sides gives the same result in either orientation, for example 1080 by
        // 2400 gives {2400, 1080}.
        if (realHeight > realWidth) {
            int temp = realWidth;
            realWidth = realHeight;
            realHeight = temp;
        }
        size[0] = realWidth;
        size[1] = realHeight;
        return size;
    }

    public static String getModel() {
        String model = Build.MODEL;
        return TextUtils.isEmpty(model) ? "" : model;
    }

    public static String getPureMode(Context context) {
        // Only a stored 0 gives "pure"; a missing setting reads as -1 and gives null.
        if (Settings.Secure.getInt(context.getContentResolver(), "pure_mode_state", -1) == 0) {
            return "pure";
        }
        return null;
    }

    /**
     * Builds "model brand", putting "unknown" in place of any empty part.
     */
    public static String getDeviceName() {
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            model = "unknown";
        }
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            brand = "unknown";
        }
        return model + " " + brand;
    }

    public static String[] getMemoryAndStorage(Context context) {
        String[] parms = new String[2];
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        long memorySize = memoryInfo.totalMem;
        DecimalFormat df = new DecimalFormat("0.00");
        // Bytes are divided by the float constant and formatted with two decimals, for example
        // 2147483648 bytes gives "2.00GB".
        parms[0] = df.format(memorySize / 1.07374182E9f) + "GB";
        StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
        // The block size is cast to long before multiplying so a large block count cannot overflow
        // int.
        parms[1] = df.format(((long) fs.getBlockSize()) * fs.getBlockCount() / 1.07374182E9f) + "GB";
        return parms;
    }

    public static String getOsVersion() {
        String osVersion = Build.VERSION.RELEASE;
        // Only null becomes "UNKNOWN"; an empty release string is returned unchanged.
        if (osVersion == null) {
            return "UNKNOWN";
        }
        return osVersion;
    }

    public static boolean isEnabled(Context context) {
        return g.i().c(context);
    }

    public static String getBitness() {
        // Any listed 64-bit ABI is enough to report "64".
        if (Build.SUPPORTED_64_BIT_ABIS.length > 0) {
            return "64";
        }
        return "32";
    }

    public static boolean isXiaomi() {
        String mf = Build.MANUFACTURER;
        r.a("manufacturer:" + mf);
        // The comparison ignores case, and a null manufacturer gives false.
        if ("xiaomi".equalsIgnoreCase(mf)) {
            return true;
        }
        return false;
    }
}
