/*
 * Stand-in for the Xiaomi ad mediation SDK, an ad service that no registry serves. It shows a plain
 * placeholder view instead of real ads. Only the members that this app calls, written from its calls.
 */
package com.xiaomi.ad.mediation.template;

import android.app.Application;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate {
    /**
     * This stub ignores the tag ID; the real SDK loads the ad for that ID.
     */
    public MMAdTemplate(Application application, String tagId) {
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final TemplateAdListener listener) {
        MMAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (MMAdSdk.appId == null) {
                    listener.onTemplateAdLoadError(new MMAdError(-1, "config is null"));
                } else {
                    listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(config.templateContainer)));
                }
            }
        });
    }

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> list);

        void onTemplateAdLoadError(MMAdError error);
    }
}
