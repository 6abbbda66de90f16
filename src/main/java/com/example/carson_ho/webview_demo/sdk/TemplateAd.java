/*
 * Loads a template ad from the mediation SDK and shows it in a frame laid over the activity's
 * content. The constructor reads screen metrics and preferences. initAD creates the loader and
 * calls requestAd, which builds a container and loads into it. A successful load stores the first
 * ad in mAd and shows it at once, while load errors go to mAdError. Show callbacks set
 * Constants.isShowNative and restart the shared manager's timer on error, click or dismissal.
 * initAD must run before requestAd, because requestAd uses mAdTemplate.
 */
package com.example.carson_ho.webview_demo.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

public class TemplateAd {
    private MMAdTemplate mAdTemplate;
    SharedPreferences person;
    SharedPreferences.Editor edit;
    public String TAG = "广告";
    /**
     * Static, so it takes the value of Constants.NativeID once, when the class is initialized.
     */
    private static String TEMPLATE_AD = Constants.NativeID;
    private Activity activity;


    private int AD_PADDING_SIZE_BIG = 0;
    private int mSize = 0;
    private FrameLayout flContainer;


    private MutableLiveData<MMTemplateAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private ViewGroup mContainer;

    /**
     * These defaults last only until the constructor replaces them with the real display size
     * through setScreenSize.
     */
    private int ScreenWidth = 1280, ScreenHeight = 720;
    private float ScreenDensity = 1;



    /**
     * 读取屏幕尺寸和密度
     */
    public TemplateAd(Activity activity) {

        this.activity = activity;
        person = activity.getSharedPreferences("person", Context.MODE_PRIVATE);
        edit = person.edit();

        DisplayMetrics dm = this.activity.getResources().getDisplayMetrics();
        ScreenDensity = dm.density;
        Log.e(TAG, "ScreenDensity:" + ScreenDensity);
        setScreenSize(dm.widthPixels, dm.heightPixels);
    }


    /**
     * 初始化原生广告
     */
    public void initAD() {
        // When Constants.isReward is set, no loader is created and no request is made.
        if (Constants.isReward)
            return;
        Log.e(TAG, "初始化原生广告");
        // onCreate is called on the new loader before any load.
        mAdTemplate = new MMAdTemplate(activity.getApplication(), TEMPLATE_AD);
        mAdTemplate.onCreate();

        requestAd();
    }

    public void requestAd() {

        MMAdConfig adConfig = new MMAdConfig();

        adConfig.imageHeight = 1920; //广告大图宽高比例和容器的宽高比保持一致效果最好
        adConfig.imageWidth = 1080;
        //父容器需要在手机可见区域内，不可见区域广告无法正常展现
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getScreenWidth() / 2 + 50, FrameLayout.LayoutParams.WRAP_CONTENT);
        flContainer = new FrameLayout(activity);
        flContainer.bringToFront();
        // The container is half the screen width plus 50 px wide and wraps its height. For
        // example, a 1080 px wide screen gives 590 px.
        params.topMargin = 50;                         //距离父容器上侧边距
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;    //显示的位置  顶部居中
        // Each call to requestAd adds another container to the activity's content.
        activity.addContentView(flContainer, params);  //放进容器
        adConfig.setTemplateContainer(flContainer);


        mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
                    @Override
                    public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                        // Only the first ad in the list is kept. A null or empty list is reported
                        // through mAdError with code -100.
                        if (list != null && !list.isEmpty()) {
                            mAd.setValue(list.get(0));
                            showAD();
                        } else
                            mAdError.setValue(new MMAdError(-100));
                    }

                    @Override
                    public void onTemplateAdLoadError(MMAdError mmAdError) {
                        Log.e(TAG, "onTemplateAdLoadError: "+mmAdError.toString() );

                        mAdError.setValue(mmAdError);
                        // This exact message makes the shared manager re-run SDK initialization.
                        // The load is not retried here.
                        if (mmAdError.errorMessage.equals("config is null")){
                            Constants.adManager.initADSDK();
                        }
                    }
                }
        );


    }


    public void showAD() {

        // mAd is read without a null check, so this depends on a prior successful load.
        // onTemplateAdLoaded calls it right after setting mAd.
        mAd.getValue().showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "onAdLoaded: ");

            }

            @Override
            public void onAdRenderFailed() {
                Log.e(TAG, "onAdRenderFailed: ");

            }

            @Override
            public void onError(MMAdError mmAdError) {
                Log.e(TAG, "onError: "+mmAdError.toString() );
                Constants.isShowNative = false;
                Constants.adManager.setTimer_t4();

            }

            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow: ");

                // The flag is true only while an ad is showing. Error, click and dismissal set it
                // back to false.
                Constants.isShowNative = true;

            }

            @Override
            public void onAdClicked() {
                Log.e(TAG, "onAdClicked: ");
                Constants.adManager.setTimer_t4();

                Constants.isShowNative = false;

                // The ad is destroyed, but mAd still holds the same object afterwards.
                if (mAd.getValue() != null)
                    mAd.getValue().destroy();


            }

            @Override
            public void onAdDismissed() {
                Log.e(TAG, "onAdDismissed: ");
                Constants.adManager.setTimer_t4();

                Constants.isShowNative = false;

                if (mAd.getValue() != null)
                    mAd.getValue().destroy();


            }

        });

    }




    public int getScreenWidth() {
        return ScreenWidth;
    }

    public int getScreenHeight() {
        return ScreenHeight;
    }

    /**
     * requestAd reads the stored width through getScreenWidth to size its container.
     */
    public void setScreenSize(int width, int height) {
        Log.e(TAG, "ScreenWidth:" + width + " ScreenHeight:" + height);
        ScreenWidth = width;
        ScreenHeight = height;
    }
}
