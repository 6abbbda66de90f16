/*
 * Stand-in for the Xiaomi ad mediation SDK, an ad service that no registry serves. It shows a plain
 * placeholder view instead of real ads. Only the members that this app calls, written from its calls.
 */
package com.xiaomi.ad.mediation.template;

import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

public class MMTemplateAd {
    private final ViewGroup container;
    private View view;

    MMTemplateAd(ViewGroup container) {
        this.container = container;
    }

    public void showAd(final TemplateAdInteractionListener listener) {
        view = MMAdSdk.placeholder(container.getContext(), 0xFF1565C0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        });
        container.addView(view);
        listener.onAdLoaded();
        listener.onAdShow();
    }

    public void destroy() {
        container.removeView(view);
    }

    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdRenderFailed();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
