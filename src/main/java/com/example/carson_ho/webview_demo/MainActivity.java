/*
 * Hosts the game page in an X5 WebView loaded from R.string.url. Two JavaScript objects are
 * exposed: H5Bridge as "androidBridge", and an anonymous object as "android". The "android" object
 * serves the logo URL and ad image URLs and counts from Constants, opens Notice_main, and triggers
 * interstitials through Constants.adManager. onCreate fills the static context and logoUrl, so
 * readers of those fields depend on this activity having been created. The back key goes through
 * the MiCommplatform exit dialog and the volume keys through AudioMngHelper. The lifecycle methods
 * pause, resume and finally tear down the WebView.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.bbn.wzdwj.mi.R;
import com.example.carson_ho.webview_demo.sdk.ADManager;
import com.example.carson_ho.webview_demo.sdk.Constants;
import com.lemuellabs.h5box.H5Box;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MainActivity extends Activity {
    /**
     * Static so other classes can reach this activity's context; it is reassigned on every
     * onCreate.
     */
    public static Context context;
    public static String logoUrl;
    public static boolean iconFlag=true;
    public Activity activity;
    ViewGroup vg;
    String TAG = "adsdk-open-";
    public boolean isCallback=false;
    public String loginUID="";
    WebView mWebview;
    WebSettings mWebSettings;
    public boolean isLoadGame=false;
    AudioMngHelper audio;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logoUrl=this.getString(R.string.logoUrl);

        activity=this;
        context=this;

        // Cancels any timer left in Constants.t1 and clears the field, so later code sees no
        // pending timer.
        if (Constants.t1 != null) {
            Constants.t1.cancel();
            Constants.t1 = null;
        }

        mWebview = new WebView(this);
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setAppCacheEnabled(true);
        mWebview.setFocusableInTouchMode(true);
        mWebview.setFocusable(true);
        String appCacheDir = getApplication().getCacheDir().getAbsolutePath();
        // getDir creates the private "cache" directory if it is absent; the returned path itself
        // is not used.
        getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        mWebview.getSettings().setAppCachePath(appCacheDir);
        mWebview.getSettings().setDatabaseEnabled(true);

        // The bridge needs the activity and WebView before the page can call it through
        // "androidBridge".
        H5Bridge.getInstance().setActivity(this);
        H5Bridge.getInstance().setWebView(mWebview);

        mWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // This second call overrides LOAD_DEFAULT, so cached resources are used whenever present
        // and the network only when they are missing.
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        mWebview.getSettings().setAllowFileAccess(true);

        mWebSettings = mWebview.getSettings();
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mWebview.loadUrl(this.getString(R.string.url));
        setContentView(mWebview);

        // The setWebViewClient call further down replaces this client, so its in-view URL handling
        // applies only until then.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        mWebview.addJavascriptInterface(H5Bridge.getInstance(), "androidBridge");

        // Methods marked @JavascriptInterface are callable from the page as android.name(). They
        // do not run on the UI thread, which is why showNotice posts its startActivity through
        // runOnUiThread.
        mWebview.addJavascriptInterface(new Object(){
            @JavascriptInterface
            public void showNotice(){
                System.out.println("JS调Java原生广告");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent=new Intent(MainActivity.this,Notice_main.class);
                        startActivity(intent);
                    }
                });

            }

            @JavascriptInterface
            public String getLogoUrl(){
                Log.e("getLogoUrl","getLogoUrl: ");
                return logoUrl;
            }

            @JavascriptInterface
            public String getJPGUrl_loading(int index){
                if (Constants.jiazaijpgList.length==0){
                    return "";
                }
                Log.e("广告","加载界面图片地址: "+ Constants.JPGUrl+ Constants.jiazaijpgList[index]);
                return Constants.JPGUrl + Constants.jiazaijpgList[index];
            }

            @JavascriptInterface
            public String getJPGUrl_main(int index){
                if (Constants.mainjpgList.length==0){
                    return "";
                }
                Log.e("广告","主界面图片地址: "+ Constants.JPGUrl+ Constants.mainjpgList[index]);
                return Constants.JPGUrl + Constants.mainjpgList[index];
            }

            @JavascriptInterface
            public int getJPGNum_loading(){
                Log.e("广告","加载界面图片数量: "+Constants.jiazaijpgList.length);
                return Constants.jiazaijpgList.length;
            }

            @JavascriptInterface
            public int getJPGNum_main(){
                Log.e("广告","主界面图片数量: "+ Constants.mainjpgList.length);
                return Constants.mainjpgList.length;
            }

            @JavascriptInterface
            public void showCP(){
                Log.e("广告","游戏内置插屏点");
                // The interstitial is requested only when Constants.typeCP is set, and it goes
                // through the adManager created at the end of onCreate.
                if (Constants.typeCP){
                    Constants.adManager.initInters();
                }
            }
        },"android");

        mWebview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                System.out.println("标题在这里");
            }

            @Override
            public void onProgressChanged(WebView view, int progres) {
                if(progres<100){
                    System.out.println("加载进度"+progres+"%");
                }else if(progres==100){
                    System.out.println("加载进度"+progres+"%");
                }
            }
        });

        // This client takes the place of the one set above and only logs start and finish of page
        // loads.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap facIcon) {
                System.out.println("开始加载了");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                System.out.println("结束加载了");
            }


        });

        // H5Box is attached to the activity and WebView at construction; no reference to it is
        // kept here.
        new H5Box(activity, mWebview);
        audio = new AudioMngHelper(this);
        // The ad manager is created after the WebView is fully configured, and is shared through
        // Constants.
        Constants.adManager = new ADManager(activity,context,false);

    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        System.out.println("-------------onKeyDown--------keyCode"+keyCode);

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d(TAG, "用户点击返回按钮");
            // The exit dialog is asynchronous; the process is killed only from its callback.
            MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
                @Override
                public void onExit(int code) {
                    if (code == 10001) {
                        // 点击确定退出游戏
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }
            });
        }
        // 调节声音键
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // The new level is computed by AudioMngHelper and applied through setVoice100.
            audio.setVoice100(audio.subVoice100());
            return true;
        }
        // 调节声音键
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            audio.setVoice100(audio.addVoice100());
            return true;

        }
        return false;
    }


    @Override
    protected void onPause() {
        // The WebView is paused before super; the system bars are hidden again on both pause and
        // resume.
        mWebview.onPause();
        super.onPause();
        SDKDemoUtils.hideBottomUIMenu(activity);
    }

    @Override
    protected void onResume() {
        mWebview.onResume();
        // resumeTimers restarts JavaScript timers, which are shared by all WebViews in the
        // process.
        mWebview.resumeTimers();
        super.onResume();
        SDKDemoUtils.hideBottomUIMenu(activity);
    }

    @Override
    protected void onDestroy() {
        // The null check plus nulling the field afterwards lets this teardown run only once.
        if (mWebview!=null){

            // Loading an empty page first stops running page content, then history is cleared. The
            // view is detached from its parent so destroy() runs on a view outside the hierarchy.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();

            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;

        }

        super.onDestroy();
    }
    //判断网络是否连接
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * ping www.baidu.com，判断网络是否可用
     *
     * @return ping 成功返回 true
     */
    public static final boolean ping() {

        String result = null;
        try {
            String ip = "www.baidu.com";
            Process p = Runtime.getRuntime().exec("ping -c 3 -w 100 " + ip);

            // 读取ping的内容，可以不加
            InputStream input = p.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(input));
            StringBuffer stringBuffer = new StringBuffer();
            String content = "";
            while ((content = in.readLine()) != null) {
                stringBuffer.append(content);
            }
            System.out.println("------ping-----result content : " + stringBuffer.toString());
            // ping的状态
            int status = p.waitFor();
            in.close();
            p.destroy();
            if (status == 0) {
                result = "success";
                return true;
            } else {
                result = "failed";
            }

        } catch (IOException e) {
            result = "IOException";
        } catch (InterruptedException e) {
            result = "InterruptedException";
        } finally {
            System.out.println("------result-----result =  " + result);
        }
        return false;
    }

    /**
     * Reads the ANDROID_ID setting through Settings.System and returns it as is, possibly null.
     */
    public static String getIMEI(Context context) {
        return Settings.System.getString(context.getContentResolver(),
                Settings.System.ANDROID_ID);
    }


    /**
     * Starts the MiCommplatform login flow; the outcome arrives asynchronously in
     * finishLoginProcess as a code and is reported by log only.
     */
    public void Login() {
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {

            @Override
            public void finishLoginProcess(int code, MiAccountInfo info) {
                switch (code){
                    case 0:
                        //登录成功
                        Log.e("广告","uid:  "+info.getUid());
                        // info is only dereferenced in the success case, where the SDK supplies
                        // the account.
                        info.getSessionId();
                        break;
                    case -102:
                        //登录失败
                        Log.e("广告","登录失败");
                        break;
                    case -12:
                        //取消登录
                        Log.e("广告","取消登录");
                        break;
                    case -18006:
                        //登录操作正在进行中
                        Log.e("广告","登录操作正在进行中");
                        break;
                    default:
                        break;
                }

            }
        });
    }
}
