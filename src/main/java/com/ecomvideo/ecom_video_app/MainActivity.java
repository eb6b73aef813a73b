/*
 * The app's one screen. It registers the method channels that the UI layer calls and keeps the
 * state those calls share: each SDK's one-time setup flag and the pending Kuaishou authorization.
 */
package com.ecomvideo.ecom_video_app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import unnamed.KwaiAuthApi;
import unnamed.MethodCallHandler;
import unnamed.MethodResult;
import unnamed.ShareMethodHandler;

public class MainActivity extends Activity {
    public boolean douyinSdkInitialized;
    public boolean kwaiSdkInitialized;
    public MethodResult pendingKwaiAuthResult;
    public final Map<String, MethodCallHandler> channels = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channels.put("douyin", new ShareMethodHandler(this, 0));
        channels.put("kuaishou", new ShareMethodHandler(this, 1));
        channels.put("app", new ShareMethodHandler(this, 2));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Kuaishou app answers authorization as this activity's result.
        if (KwaiAuthApi.instance != null) {
            KwaiAuthApi.instance.onActivityResult(requestCode, resultCode, data);
        }
    }
}
