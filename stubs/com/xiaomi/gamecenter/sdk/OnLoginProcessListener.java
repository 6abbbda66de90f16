/*
 * Stand-in for the Xiaomi game centre SDK, a sign-in service that no registry serves. Only the members
 * that this app calls, written from its calls.
 */
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public interface OnLoginProcessListener {
    void finishLoginProcess(int code, MiAccountInfo info);
}
