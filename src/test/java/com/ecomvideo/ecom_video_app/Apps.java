package com.ecomvideo.ecom_video_app;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.DouyinPendingResult;
import unnamed.MethodCall;
import unnamed.MethodResult;

/** Starts the app, calls its channels, and installs the other apps a phone would have. */
final class Apps {
    private Apps() {
    }

    /** Records what a call answered. */
    static final class Answer implements MethodResult {
        Object value;
        String code;
        String message;
        boolean notImplemented;

        @Override
        public void success(Object result) {
            value = result;
        }

        @Override
        public void error(String code, String message, Object details) {
            this.code = code;
            this.message = message;
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
        }
    }

    /** Starts the app as a new process would: with no Douyin call pending from an earlier test. */
    static MainActivity start() {
        DouyinPendingResult.INSTANCE.result = null;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Calls channel.method with key, value pairs as its arguments. */
    static Answer call(MainActivity activity, String channel, String method, Object... keyValues) {
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            arguments.put((String) keyValues[i], keyValues[i + 1]);
        }
        Answer answer = new Answer();
        activity.channels.get(channel).onMethodCall(new MethodCall(method, arguments), answer);
        return answer;
    }

    /** Installs a package with one exported activity, its meta-data and its intent filter (both optional). */
    static void install(String packageName, String activityName, Bundle metaData, IntentFilter filter) throws Exception {
        ApplicationInfo application = new ApplicationInfo();
        application.packageName = packageName;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = activityName;
        activity.exported = true;
        activity.metaData = metaData;
        activity.applicationInfo = application;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = application;
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(info);
        packages.addOrUpdateActivity(activity);
        if (filter != null) {
            packages.addIntentFilterForActivity(new ComponentName(packageName, activityName), filter);
        }
    }

    static Bundle platformVersion(int version) {
        Bundle metaData = new Bundle();
        metaData.putInt("BD_PLATFORM_SDK_VERSION", version);
        return metaData;
    }

    /** A VIEW filter, in the default category, for scheme://host. */
    static IntentFilter view(String scheme, String host) {
        IntentFilter filter = new IntentFilter("android.intent.action.VIEW");
        filter.addCategory("android.intent.category.DEFAULT");
        filter.addDataScheme(scheme);
        filter.addDataAuthority(host, null);
        return filter;
    }
}
