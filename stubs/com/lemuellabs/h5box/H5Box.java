/*
 * Stand-in for H5Box, an outside library that no registry serves: only the constructor that this app
 * calls, and it does nothing.
 */
package com.lemuellabs.h5box;

import android.app.Activity;

import com.tencent.smtt.sdk.WebView;

public class H5Box {
    public H5Box(Activity activity, WebView webView) {
    }
}
