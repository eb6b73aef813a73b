/*
 * The callerLocalEntry named in Douyin requests: the Douyin app starts it with its reply, which is
 * handed to the SDK's event handler before the activity closes.
 */
package com.ecomvideo.ecom_video_app.douyinapi;

import android.app.Activity;
import android.os.Bundle;

import unnamed.DouyinSdk;

public class DouYinEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DouyinSdk.eventHandler != null) {
            DouyinSdk.eventHandler.handleIntent(getIntent());
        }
        finish();
    }
}
