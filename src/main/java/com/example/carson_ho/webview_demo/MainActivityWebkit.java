package com.example.carson_ho.webview_demo;

import android.os.Bundle;

import com.tencent.smtt.sdk.QbSdk;

// The game screen on the system WebKit engine (SDK 23 and up).
public class MainActivityWebkit extends MainActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so any web view built there uses the system engine.
        QbSdk.forceSysWebView();
        super.onCreate(savedInstanceState);
    }
}
