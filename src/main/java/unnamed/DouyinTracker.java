/*
 * Records the SDK's analytics events as log lines: the analytics server is not rebuilt.
 */
package unnamed;

import android.util.Log;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

public final class DouyinTracker {
    private DouyinTracker() {
    }

    public static void trackInvoke(String api) {
        Log.d("DouyinTracker", "invoke " + api);
    }

    public static void trackAuthLaunch(Authorization.Request request, String hostName) {
        Log.d("DouyinTracker", "auth launch " + hostName + " scope " + request.scope);
    }

    public static void trackCallHost(String packageName, String api) {
        Log.d("DouyinTracker", "call host " + packageName + " for " + api);
    }

    /** The known host's name for the package, else the package itself. */
    public static String hostNameFor(String packageName) {
        for (DouyinHostInfo info : DouyinHost.KNOWN) {
            if (info.packageName.equals(packageName)) return info.hostName;
        }
        return packageName;
    }
}
