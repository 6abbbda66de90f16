/*
 * Sets up the ad SDK for one Activity, then serves two ad flows: a native template ad that a
 * one-shot Timer reloads after Constants.nativeDelay, and an interstitial that is shown as soon as
 * its load succeeds. The constructor runs SDK init before the first native ad setup.
 */
package com.example.carson_ho.webview_demo.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;
import com.xiaomi.ad.mediation.interstitial.MMAdInterstitial;

import java.util.Timer;
import java.util.TimerTask;

public class ADManager {
    public String TAG = "广告";
    private Activity activity;
    private TemplateAd templateAd;
    private Timer t4;

    public ADManager(Activity activity, Context context, boolean b) {
        this.activity = activity;
        initADSDK();
        templateAd = new TemplateAd(activity);
        templateAd.initAD();
    }

    public void initADSDK() {
        Log.e(TAG, "初始化广告SDK");
        MMAdSdk.init(activity.getApplication(), Constants.AppID);
    }

    /**
     * 重新计时，到时展示下一个原生广告
     */
    public void setTimer_t4() {
        // Cancelling the old Timer first means each call restarts the countdown and only the
        // latest schedule fires.
        if (t4 != null) {
            t4.cancel();
        }
        t4 = new Timer();
        t4.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's own thread, so the reload is posted to the UI
                // thread, where views may be changed.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        templateAd.initAD();
                    }
                });
            }
        }, Constants.nativeDelay);
    }

    /**
     * 插屏广告
     */
    public void initInters() {
        // Each call makes and loads a new interstitial.
        MMAdInterstitial inters = new MMAdInterstitial(activity.getApplication(), Constants.IntersID);
        inters.load(new MMAdConfig(), new MMAdInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialAdLoaded(MMAdInterstitial ad) {
                ad.show(activity);
            }

            @Override
            public void onInterstitialAdLoadError(MMAdError mmAdError) {
                // A failed load is only logged; nothing is retried.
                Log.e(TAG, "onInterstitialAdLoadError: " + mmAdError.toString());
            }
        });
    }
}
