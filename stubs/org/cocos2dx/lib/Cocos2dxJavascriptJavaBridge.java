package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x bridge into the JS engine. There is no JS engine here, so the script
 * is only logged under the tag "evalString".
 */
public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        // In this stub the script is only logged, unlike Cocos2d-x, where this call hands the
        // script to the JS engine to run.
        Log.d("evalString", script);
    }
}
