/*
 * Drives MainActivity and MainActivityWebkit under Robolectric and checks, through the WebView
 * shadow, the loaded URL and settings, both JavaScript interfaces, the volume and back keys, the
 * lifecycle calls, the native and interstitial ads, login logging and two static helpers. The ad
 * SDK answers loads through a message posted to the main looper, so tests idle() after an action
 * before they assert. Tests share static state in Constants and MiCommplatform.account, which
 * resetStatics puts back after each test.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bbn.wzdwj.mi.R;
import com.example.carson_ho.webview_demo.sdk.Constants;
import com.example.carson_ho.webview_demo.sdk.TemplateAd;
import com.tencent.smtt.sdk.QbSdk;
import com.xiaomi.ad.mediation.MMAdSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity game;

    /**
     * Restores the flags and account that tests change, so a later test in the same JVM starts
     * from the defaults.
     */
    @After
    public void resetStatics() {
        Constants.isReward = false;
        Constants.isShowNative = false;
        Constants.typeCP = true;
        MiCommplatform.account = null;
    }

    /**
     * Full Robolectric setup, then an idle so posted ad answers arrive before any assert.
     */
    private void start(Class<? extends MainActivity> screen) {
        game = Robolectric.buildActivity(screen).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast holds because getView() returns a platform WebView in these runs, which gives
     * access to Robolectric's record of loads and interfaces.
     */
    private ShadowWebView web() {
        return shadowOf((android.webkit.WebView) game.mWebview.getView());
    }

    private ViewGroup content() {
        return game.findViewById(android.R.id.content);
    }

    /**
     * Calls the "android" interface by method name through reflection, as page JavaScript would;
     * the first method with that name wins, so overloads are not told apart, and an unknown name
     * throws NoSuchMethodException. setAccessible lets a public method on a non-public bridge
     * class be invoked.
     */
    private Object js(String name, Object... args) throws Exception {
        Object bridge = web().getJavascriptInterface("android");
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                return method.invoke(bridge, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /**
     * Calls onKeyDown directly, skipping key dispatch, so only the activity's own key handling is
     * tested.
     */
    private void key(int keyCode) {
        game.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void bothScreensLoadTheGameWithBothBridges() {
        // start() replaces game on each round.
        for (Class<? extends MainActivity> screen : new Class[]{MainActivity.class, MainActivityWebkit.class}) {
            start(screen);
            assertEquals(game.getString(R.string.url), web().getLastLoadedUrl());
            assertTrue(game.mWebview.getSettings().getJavaScriptEnabled());
            // Universal access from file URLs must stay off.
            assertFalse(((android.webkit.WebView) game.mWebview.getView()).getSettings().getAllowUniversalAccessFromFileURLs());
            assertEquals(H5Bridge.getInstance(), web().getJavascriptInterface("androidBridge"));
            // The check relies on MainActivity running before MainActivityWebkit forces the system
            // WebView, since getIsSysWebViewForcedByOuter is a static query.
            assertEquals(screen == MainActivityWebkit.class, QbSdk.getIsSysWebViewForcedByOuter());
        }
    }

    @Test
    public void jsGivesLogoAndAdImages() throws Exception {
        start(MainActivity.class);
        assertEquals(game.getString(R.string.logoUrl), js("getLogoUrl"));
        // With the default one-entry lists, the count is 1 and index 0 gives JPGUrl plus that
        // entry.
        assertEquals(1, js("getJPGNum_loading"));
        assertEquals("file:///android_asset/loading.png", js("getJPGUrl_loading", 0));
        assertEquals("file:///android_asset/main.png", js("getJPGUrl_main", 0));
        String[] list = Constants.mainjpgList;
        // An empty list must give a count of 0 and an empty string for index 0, not an exception.
        Constants.mainjpgList = new String[0];
        assertEquals(0, js("getJPGNum_main"));
        assertEquals("", js("getJPGUrl_main", 0));
        // Restored by hand, as resetStatics does not cover the image lists.
        Constants.mainjpgList = list;
    }

    @Test
    public void jsShowNoticeOpensNotice() throws Exception {
        start(MainActivity.class);
        js("showNotice");
        idle();
        // The intent the game screen started is used to build Notice_main, whose TextView must
        // show the notice string.
        Intent intent = shadowOf(game).getNextStartedActivity();
        Notice_main notice = Robolectric.buildActivity(Notice_main.class, intent).setup().get();
        assertEquals(notice.getString(R.string.notice), notice.notice.getText().toString());
    }

    @Test
    public void jsShowCPShowsInterstitialOnlyWhenTypeCP() throws Exception {
        start(MainActivity.class);
        // Child count before the call, so an interstitial appears as one extra child at that
        // index.
        int shown = content().getChildCount();
        Constants.typeCP = false;
        js("showCP");
        idle();
        // With typeCP false, nothing is added.
        assertEquals(shown, content().getChildCount());
        Constants.typeCP = true;
        js("showCP");
        idle();
        // The interstitial is added with MATCH_PARENT width.
        View interstitial = content().getChildAt(shown);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, interstitial.getLayoutParams().width);
    }

    @Test
    public void backKeyExitsThroughGameCentre() {
        start(MainActivity.class);
        // The exit listener answers at once, and the back key is expected to kill the process.
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void volumeKeysStepMusicVolume() {
        start(MainActivity.class);
        AudioManager audio = (AudioManager) game.getSystemService(Context.AUDIO_SERVICE);
        // Starts at step 1: one press up gives 2, and three presses down from 2 end at 0, the
        // bottom of the range.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        key(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        key(KeyEvent.KEYCODE_VOLUME_DOWN);
        key(KeyEvent.KEYCODE_VOLUME_DOWN);
        key(KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void pauseResumeAndDestroy() {
        start(MainActivity.class);
        ShadowWebView web = web();
        View decor = game.getWindow().getDecorView();
        // Flags cleared first, so each check proves that the lifecycle call itself hides the
        // navigation bar again.
        decor.setSystemUiVisibility(0);
        game.onPause();
        assertTrue(web.wasOnPauseCalled());
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        decor.setSystemUiVisibility(0);
        game.onResume();
        assertTrue(web.wasOnResumeCalled());
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        // Kept before destroy, which must also detach the view from its parent.
        View view = game.mWebview;
        game.onDestroy();
        assertTrue(web.wasDestroyCalled());
        assertNull(view.getParent());
    }

    @Test
    public void nativeAdShowsAtTopAndAClickBringsTheNextOne() throws Exception {
        start(MainActivity.class);
        // The native ad is expected right after start, in content child 1, pinned top-centre.
        assertTrue(Constants.isShowNative);
        FrameLayout container = (FrameLayout) content().getChildAt(1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals("AD", ((TextView) container.getChildAt(0)).getText().toString());

        // The delay is read when the click schedules the timer, so 50 ms applies to it; set back
        // at once so other code sees 30000.
        Constants.nativeDelay = 50;
        container.getChildAt(0).performClick();
        Constants.nativeDelay = 30000;
        // A click drops the current ad: the flag clears and the container is empty at once.
        assertFalse(Constants.isShowNative);
        assertEquals(0, container.getChildCount());
        // The timer fires on its own thread and posts to the UI thread, so real sleeps and idling
        // are both needed; the wait is capped at 2.5 s.
        for (int i = 0; i < 50 && !Constants.isShowNative; i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(Constants.isShowNative);
        // The next ad lands with one view in content child 2.
        assertEquals(1, ((ViewGroup) content().getChildAt(2)).getChildCount());
    }

    @Test
    public void configIsNullReinitialisesAdSdkAndRewardSkipsAds() {
        start(MainActivity.class);
        // With appId null, loads answer "config is null"; the test expects this to call SDK init
        // again with Constants.AppID and to leave the container empty.
        MMAdSdk.appId = null;
        new TemplateAd(game).initAD();
        idle();
        assertEquals(Constants.AppID, MMAdSdk.appId);
        assertEquals(0, ((ViewGroup) content().getChildAt(2)).getChildCount());

        // With isReward true, a fresh screen shows no native ad, and content holds one child only.
        Constants.isReward = true;
        Constants.isShowNative = false;
        start(MainActivity.class);
        assertFalse(Constants.isShowNative);
        assertEquals(1, content().getChildCount());
    }

    @Test
    public void loginLogsEachAnswer() {
        start(MainActivity.class);
        // With no account the login fails and "登录失败" is logged; with an account the uid is logged,
        // both under the "广告" tag.
        game.Login();
        MiCommplatform.account = new MiAccountInfo("u1", "s1");
        game.Login();
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("广告")) {
            logs.add(item.msg);
        }
        assertTrue(logs.contains("登录失败"));
        assertTrue(logs.contains("uid:  u1"));
    }

    @Test
    public void networkAndDeviceIdHelpers() {
        // Any Activity can serve as the Context, and Notice_main needs no setup of its own.
        Context context = Robolectric.setupActivity(Notice_main.class);
        assertTrue(MainActivity.isNetworkAvailable(context));
        // A null active network must make the helper report no network.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(MainActivity.isNetworkAvailable(context));
        // getIMEI is expected to return the ANDROID_ID stored in settings.
        Settings.System.putString(context.getContentResolver(), Settings.System.ANDROID_ID, "id1");
        assertEquals("id1", MainActivity.getIMEI(context));
    }
}
