/*
 * Stand-in for the Xiaomi ad mediation SDK, an ad service that no registry serves. It shows a plain
 * placeholder view instead of real ads. Only the members that this app calls, written from its calls.
 */
package com.xiaomi.ad.mediation;

import android.view.ViewGroup;

public class MMAdConfig {
    public int imageWidth;
    public int imageHeight;
    public ViewGroup templateContainer;

    public void setTemplateContainer(ViewGroup container) {
        templateContainer = container;
    }
}
