/*
 * Holds the activity and its meta-data in static fields for script-facing helpers. Init must run
 * first; after that, EvalString runs JavaScript on the GL thread and the getters read package
 * data.
 */
package com.allania.museum.apk;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class NativeBridge {
    public static AppActivity Activity;
    private static Bundle MetaData;

    public static void EvalString(String message) {
        // Queues the script and returns without waiting for it to run.
        Activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(message));
    }

    public static String GetApplicationID() {
        return Activity.getApplicationInfo().packageName;
    }

    public static String GetMateData(String key) {
        if (MetaData == null) return "";
        // Gives "" before Init has loaded meta-data or when the activity has none, but null for a
        // key missing from it.
        return MetaData.getString(key);
    }

    public static String GetVersion() {
        Context context = Activity.getApplicationContext();
        try {
            PackageInfo packageInfo = context
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    static void Init(AppActivity activity) {
        Activity = activity;
        ComponentName name = activity.getComponentName();
        try {
            PackageManager packageManager = activity.getPackageManager();
            ActivityInfo activityInfo = packageManager.getActivityInfo(name, PackageManager.GET_META_DATA);
            // A lookup failure only prints a stack trace and leaves MetaData null.
            MetaData = activityInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
