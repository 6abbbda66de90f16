/*
 * Stand-in for the Xiaomi ad mediation SDK, an ad service that no registry serves. It shows a plain
 * placeholder view instead of real ads. Only the members that this app calls, written from its calls.
 */
package com.xiaomi.ad.mediation;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class MMAdSdk {
    // null until init: before it every load answers "config is null".
    public static String appId;

    public static void init(Application application, String appId) {
        MMAdSdk.appId = appId;
    }

    // Answers go to the main thread through a posted message, never inline.
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static TextView placeholder(Context context, int color) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        return view;
    }
}
