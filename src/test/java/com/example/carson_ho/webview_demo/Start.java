/*
 * Walks the app from launch to the game screen and prints what it finds: the splash drawable, the
 * screen the splash started, the game's URL and JavaScript interfaces, and the native ad. Each
 * step feeds the next: the launch intent names the splash, the intent the splash starts names the
 * game screen, and setup of that screen loads the page and its ad. Nothing is asserted, so a break
 * shows up as an exception, such as a null next intent.
 */
package com.example.carson_ho.webview_demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.carson_ho.webview_demo.sdk.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/**
 * The start command's example, not part of the test run. Robolectric plays the host: it starts the
 * launcher activity that the manifest names, runs the clock and starts what the app asks it to.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the launch intent, so this follows the manifest rather than a fixed
        // class.
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // The first content child carries the background drawable whose resource name is printed.
        View splash = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("Launcher " + screen.getClass().getSimpleName() + " shows drawable "
                + app.getResources().getResourceEntryName(shadowOf(splash.getBackground()).getCreatedFromResId()));
        Intent next = null;
        // Each round advances 100 ms of looper time and sleeps 20 ms of real time, so work off the
        // main thread such as X5 setup can finish; the loop stops after 10 s of looper time or
        // once the splash starts something.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(screen).getNextStartedActivity();
        }
        System.out.println("Splash finished: " + screen.isFinishing() + "; it started " + next.getComponent().getShortClassName());
        // The cast assumes the splash started one of the game screens.
        MainActivity game = (MainActivity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Idles so posted ad answers arrive before the ad container is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWebView web = shadowOf((android.webkit.WebView) game.mWebview.getView());
        System.out.println("Game screen " + game.getClass().getSimpleName() + " loaded " + web.getLastLoadedUrl());
        System.out.println("JavaScript bridges: androidBridge=" + web.getJavascriptInterface("androidBridge")
                + ", android=" + web.getJavascriptInterface("android"));
        // Content child 1 is read as the native ad container, and its first child as the ad view.
        ViewGroup ad = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(1);
        System.out.println("Native ad shown: " + Constants.isShowNative + ", " + ad.getChildAt(0) + " \""
                + ((TextView) ad.getChildAt(0)).getText() + "\" in " + ad);
    }
}
