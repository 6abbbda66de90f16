/*
 * Checks the launch path: MainApplication's X5 init sets x5Load, then the manifest's launcher
 * activity shows the jkgg splash, sets logosEnd at 3000 ms of main-looper time, and waits for
 * x5Load before it starts MainActivityWebkit, stores the "banben" preference and finishes.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bbn.wzdwj.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    @Test
    public void x5StartUpAndLauncherSplashIntoWebkitScreen() throws Exception {
        // This class runs in a JVM of its own: only MainApplication's X5 init can set x5Load here.
        for (int i = 0; i < 100 && !MainApplication.x5Load; i++) {
            // Real sleeps give the engine setup time to finish, and idling runs anything queued on
            // the main looper; 100 rounds of 50 ms cap the wait near 5 s.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(MainApplication.x5Load);
        // Cleared so the splash sees init as not done and has to wait for it.
        MainApplication.x5Load = false;
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        FirstActivity splash = (FirstActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals(R.drawable.jkgg, shadowOf(splash.iv.getBackground()).getCreatedFromResId());

        // 2900 ms of looper time leaves logosEnd false; the next 100 ms reach 3000 and set it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.logosEnd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.logosEnd);
        // With x5Load still false, no activity may have started, even after real time has passed.
        Thread.sleep(300);
        assertNull(shadowOf(splash).getNextStartedActivity());

        MainApplication.x5Load = true;
        Intent next = null;
        // Polls with real sleeps, up to 2.5 s, until the splash starts its next screen.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivityWebkit.class.getName(), next.getComponent().getClassName());
        assertTrue(app.getSharedPreferences("person", Context.MODE_PRIVATE).getBoolean("banben", false));
        assertTrue(splash.isFinishing());
    }
}
