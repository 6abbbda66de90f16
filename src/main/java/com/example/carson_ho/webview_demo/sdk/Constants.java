package com.example.carson_ho.webview_demo.sdk;

import java.util.Timer;

public class Constants {
    public static String AppID = "placeholder-app-id";
    public static String NativeID = "placeholder-native-id";
    public static String IntersID = "placeholder-inters-id";

    // Ad images that the game page shows: JPGUrl + a list entry.
    public static String JPGUrl = "file:///android_asset/";
    public static String[] jiazaijpgList = {"loading.png"};
    public static String[] mainjpgList = {"main.png"};

    /**
     * While false, showCP shows no interstitial.
     */
    public static boolean typeCP = true;
    /**
     * While true, the game screen opens without a native ad.
     */
    public static boolean isReward = false;
    /**
     * True while a native ad is shown; a click on the ad clears it.
     */
    public static boolean isShowNative = false;
    // How long timer t4 waits before the next native ad, in ms.
    public static long nativeDelay = 30000;

    public static Timer t1;
    public static ADManager adManager;
}
