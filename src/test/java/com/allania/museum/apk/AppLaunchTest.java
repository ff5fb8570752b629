/*
 * Robolectric tests of start-up. The package's launch intent must open the fire AppActivity, which
 * becomes the static AppActivity.Activity and keeps its three services across a restart. The
 * static bridge must report the manifest's app facts and hand scripts to the engine only once the
 * main looper runs.
 */
package com.allania.museum.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {
    @Test
    public void launcherStartsTheFireActivityWithServicesThatSurviveARestart() throws Exception {
        // Looked up through the package manager, so the test follows the manifest's launcher
        // entry. With no such entry the intent is null and getComponent throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.allania.museum.apk.fire");
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        // The cast is unchecked. It holds because the fire class is assignable to AppActivity,
        // which Game.launch also relies on.
        @SuppressWarnings("unchecked")
        ActivityController<AppActivity> controller =
                Robolectric.buildActivity((Class<AppActivity>) launcher, launch).setup();
        AppActivity activity = controller.get();
        assertSame(com.allania.museum.apk.fire.AppActivity.class, activity.getClass());
        assertSame(activity, AppActivity.Activity);
        IMService chat = activity.imService;
        FriendService friends = activity.friendService;
        UserService user = activity.userService;
        assertNotNull(chat);
        // A full stop and restart. The assertSame checks below need the same services kept, not
        // new ones built on start or resume.
        controller.pause().stop().restart().start().resume();
        assertSame(chat, activity.imService);
        assertSame(friends, activity.friendService);
        assertSame(user, activity.userService);
    }

    @Test
    public void appFactsComeFromTheManifestAndScriptsReachTheEngine() {
        Game.launch();
        assertEquals("com.allania.museum.apk.fire", NativeBridge.GetApplicationID());
        assertEquals("1.1.34", NativeBridge.GetVersion());
        assertEquals("museum-client-id", NativeBridge.GetMateData("clientID"));
        assertNull(NativeBridge.GetMateData("absent"));
        // Nothing is logged under evalString yet, because the script runs from a task posted to
        // the main looper, and only Game.lastScript idles that looper.
        NativeBridge.EvalString("x()");
        assertEquals(0, ShadowLog.getLogsForTag("evalString").size());
        assertEquals("x()", Game.lastScript());
    }
}
