/*
 * Stand-in for the Xiaomi game centre SDK, a sign-in service that no registry serves. Only the members
 * that this app calls, written from its calls.
 */
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
