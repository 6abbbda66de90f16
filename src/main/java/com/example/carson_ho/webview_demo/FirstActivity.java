/*
 * Shows a splash image sequence and then opens the web game screen once both the splash has
 * finished and MainApplication.x5Load is true. postDelay runs on the main thread and steps through
 * logos, setting logosEnd after the last image. A background thread polls both flags every 100 ms.
 * It then saves under "banben" whether the device is Android 6.0 or newer and starts
 * MainActivityWebkit on those devices, MainActivity otherwise.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bbn.wzdwj.mi.R;

public class FirstActivity extends Activity {
    /**
     * Drawable ids shown in order; ind indexes both logos and delays, so delays needs at least as
     * many entries as logos.
     */
    int[] logos;
    int ind;
    ImageView iv;
    Context context;
    public static Activity activity;
    TextView  tishi;
    ViewGroup vg;
    /**
     * Volatile because postDelay sets it on the main thread while the polling thread reads it.
     */
    public volatile boolean logosEnd=false;
    long[] delays;

    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        activity=this;
        context=this;
        // The image list is chosen by the configured orientation string; both branches currently
        // hold the same single image.
        if(this.getString(R.string.screenOrientation).equals("sensorLandscape")){
            logos=new int[]{
                    R.drawable.jkgg,
            };
        }
        if(this.getString(R.string.screenOrientation).equals("portrait")){
            logos=new int[]{
                    R.drawable.jkgg,
            };
        }
        // Milliseconds each image stays on screen; with one entry the splash lasts 3000 ms.
        delays=new long[]{
                3000,
        };
        iv = new ImageView(this);
        iv.setBackgroundResource(logos[ind]);
        setContentView(iv);
        final SharedPreferences sp = context.getSharedPreferences("person", context.MODE_PRIVATE);

        final SharedPreferences.Editor edit = sp.edit();
        // The timer chain must be started here, or logosEnd never becomes true and the polling
        // thread loops forever.
        postDelay();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 等待 X5 内核加载完成且启动图播放结束
                while(true){
                    // Both the X5 load from the application and the end of the splash are required
                    // before leaving.
                    if(MainApplication.x5Load && logosEnd){
                        break;
                    }
                    try{
                        Thread.sleep(100);
                    }catch (Exception e){

                    }
                }
                Intent intent=null;
                // SDK_INT of 23 or more sends the user to the system-WebView activity; commit
                // writes the flag synchronously, which is acceptable on this background thread.
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
                    edit.putBoolean("banben", true);
                    edit.commit();
                    //这个是高版本的
                    Log.d("ryw", "高版本==============");
                    intent = new Intent(FirstActivity.this, MainActivityWebkit.class);
                }else{
                    edit.putBoolean("banben", false);
                    Log.d("ryw", "use x5 kit低版本6.0以下 来这里 =================");
                    edit.commit();
                    intent = new Intent(FirstActivity.this, MainActivity.class);
                }

                startActivity(intent);
                finish();
            }
        }).start();
    }

    /**
     * Each call schedules one step on the calling thread's Looper after delays[ind], the delay of
     * the image now shown. With one logo, after 3000 ms ind becomes 1, which is at least
     * logos.length, so logosEnd is set and the activity finishes. Otherwise the next image is
     * shown and the step is scheduled again.
     */
    public void postDelay(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ind++;
                if(ind>=logos.length){
                    logosEnd=true;
                    finish();
                }else{
                    iv.setBackgroundResource(logos[ind]);
                    postDelay();
                }
            }
        },delays[ind]);
    }
}
