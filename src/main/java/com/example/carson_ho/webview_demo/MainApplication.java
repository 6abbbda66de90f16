/*
 * Starts X5 web engine setup when the process starts and sets the shared x5Load flag once the
 * engine reports that its view init is done.
 */
package com.example.carson_ho.webview_demo;

import android.app.Application;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

public class MainApplication extends Application {
    // FirstActivity waits for this before it leaves the splash.
    public static volatile boolean x5Load = false;

    @Override
    public void onCreate() {
        super.onCreate();
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                Log.d("ryw", "X5 内核加载完成: " + isX5);
                // Set whether isX5 is true or false, so the flag means init has finished, not that
                // X5 is in use.
                x5Load = true;
            }
        });
    }
}
