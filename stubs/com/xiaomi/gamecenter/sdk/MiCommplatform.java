/*
 * Stand-in for the Xiaomi game centre SDK, a sign-in service that no registry serves. Only the members
 * that this app calls, written from its calls.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class MiCommplatform {
    private static final MiCommplatform instance = new MiCommplatform();
    // Only a test's own call gives it an account; without one a login fails.
    public static MiAccountInfo account;

    public static MiCommplatform getInstance() {
        return instance;
    }

    // The player confirms the exit at once.
    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(10001);
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (account == null) {
            listener.finishLoginProcess(-102, null);
        } else {
            listener.finishLoginProcess(0, account);
        }
    }
}
