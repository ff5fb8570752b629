/*
 * Handles TapTap sign-in for one AppActivity and then runs the same post-login steps on that
 * activity's friend and IM services. init resumes an already cached user without showing login,
 * while login runs the TapTap flow and reports the result to the script side through
 * TapTapLoginBack.
 */
package com.allania.museum.apk;

import android.widget.Toast;

import com.tapsdk.bootstrap.Callback;
import com.tapsdk.bootstrap.account.TDSUser;
import com.tapsdk.bootstrap.exceptions.TapError;
import com.taptap.sdk.TapLoginHelper;

public class UserService {
    private AppActivity activity;

    public UserService(AppActivity activity) {
        this.activity = activity;
    }

    /**
     * Shared by init and login so both paths bring the friend and IM services up in the same
     * order.
     */
    private void afterLoginSuccess(TDSUser currentUser) {
        activity.friendService.online();
        activity.imService.login(currentUser);
    }

    public void init() {
        TDSUser currentUser = TDSUser.getCurrentUser();
        if (currentUser != null) {
            afterLoginSuccess(currentUser);
        }
    }

    public void login() {
        TDSUser.loginWithTapTap(activity, new Callback<TDSUser>() {
            @Override
            public void onSuccess(TDSUser user) {
                // The token JSON is wrapped in single quotes so the script receives it as a string
                // argument; the script is told before the services start.
                NativeBridge.EvalString("TapTapLoginBack('" + TapLoginHelper.getCurrentAccessToken().toJsonString() + "')");
                afterLoginSuccess(user);
            }

            @Override
            public void onFail(TapError error) {
                // A failure calls TapTapLoginBack with "fail" and skips the post-login steps.
                Toast.makeText(AppActivity.Activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                NativeBridge.EvalString("TapTapLoginBack(\"fail\")");
            }
        }, "public_profile");
    }
}
