package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bytedance.sdk.open.aweme.init.DouYinSdkContext;

public final class DouyinSdk {
    /** Takes the Douyin app's replies; set by the handler's one-time setup. */
    public static DouyinEventHandler eventHandler;

    private DouyinSdk() {
    }

    /** An api for the activity, or null while no client key is set. */
    public static DouyinOpenApi create(Activity activity) {
        String clientKey = DouYinSdkContext.inst().getClientKey();
        if (TextUtils.isEmpty(clientKey)) return null;
        return new DouyinOpenApi(activity, clientKey);
    }

    public static String componentClassName(String packageName, String name) {
        return packageName + "." + name;
    }

    /** The BD_PLATFORM_SDK_VERSION meta-data of that activity, or -1 when either is missing. */
    public static int platformVersion(Context context, String packageName, String activityClass) {
        try {
            ActivityInfo info = context.getPackageManager().getActivityInfo(
                    new ComponentName(packageName, activityClass), PackageManager.GET_META_DATA);
            return info.metaData == null ? -1 : info.metaData.getInt("BD_PLATFORM_SDK_VERSION", -1);
        } catch (PackageManager.NameNotFoundException error_) {
            return -1;
        }
    }
}
