/*
 * Keeps one shared instance that holds the current Activity and WebView, which setActivity and
 * setWebView replace.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;

import com.tencent.smtt.sdk.WebView;

// The "androidBridge" object that the game page calls.
public class H5Bridge {
    private static H5Bridge instance;
    private Activity activity;
    private WebView webView;

    /**
     * Synchronized, so callers on different threads still get one instance.
     */
    public static synchronized H5Bridge getInstance() {
        if (instance == null) {
            instance = new H5Bridge();
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }
}
