/*
 * Stand-in for the Xiaomi ad mediation SDK, an ad service that no registry serves. It shows a plain
 * placeholder view instead of real ads. Only the members that this app calls, written from its calls.
 */
package com.xiaomi.ad.mediation.interstitial;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

public class MMAdInterstitial {
    /**
     * This stub ignores the tag ID; the real SDK loads the ad for that ID.
     */
    public MMAdInterstitial(Application application, String tagId) {
    }

    public void load(MMAdConfig config, final InterstitialAdListener listener) {
        MMAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (MMAdSdk.appId == null) {
                    listener.onInterstitialAdLoadError(new MMAdError(-1, "config is null"));
                } else {
                    listener.onInterstitialAdLoaded(MMAdInterstitial.this);
                }
            }
        });
    }

    // Covers the screen until it is clicked.
    public void show(Activity activity) {
        View view = MMAdSdk.placeholder(activity, 0xE0000000);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
    }

    public interface InterstitialAdListener {
        void onInterstitialAdLoaded(MMAdInterstitial ad);

        void onInterstitialAdLoadError(MMAdError error);
    }
}
