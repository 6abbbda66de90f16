/*
 * Shows the notice string resource as the activity's whole content, in one TextView built in code.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.bbn.wzdwj.mi.R;

public class Notice_main extends Activity {
    /**
     * MainActivityTest reads this to check the shown text.
     */
    TextView notice;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notice = new TextView(this);
        notice.setText(R.string.notice);
        setContentView(notice);
    }
}
