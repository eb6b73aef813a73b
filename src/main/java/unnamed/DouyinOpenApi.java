/*
 * Sends requests to an installed Douyin app on behalf of one activity, which it holds weakly.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.List;

public final class DouyinOpenApi {
    public final WeakReference<Activity> activityRef;
    public final String clientKey;

    public DouyinOpenApi(Activity activity, String clientKey) {
        this.activityRef = new WeakReference<>(activity);
        this.clientKey = clientKey;
    }

    /** True when the main Douyin app (not only the lite one) is installed. */
    public boolean isAppInstalled() {
        Activity activity = activityRef.get();
        if (activity == null) return false;
        for (DouyinHost host : DouyinHost.listInstalled(activity)) {
            if (host.info.hostName.equals("douyin")) return true;
        }
        return false;
    }

    /**
     * Opens the share page of the first installed host that supports the request's version;
     * false when none does or the activity is gone.
     */
    public boolean share(DouyinShareRequest request) {
        Activity activity = activityRef.get();
        if (activity == null) return false;
        DouyinHost target = null;
        List<DouyinHost> hosts = DouyinHost.listInstalled(activity);
        for (DouyinHost host : hosts) {
            if (host.supports(2, request.requiredVersion)) {
                target = host;
                break;
            }
        }
        if (target == null) return false;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(target.info.packageName, target.entryActivity(2)));
        intent.putExtra("_bytedance_params_type", 2);
        intent.putExtra("_bytedance_params_client_key", request.clientKey);
        intent.putExtra("_bytedance_params_type_caller_package", request.callerPackage);
        intent.putExtra("_bytedance_params_state", request.state);
        intent.putExtra("_bytedance_params_from_entry", request.callerLocalEntry);
        intent.putStringArrayListExtra("_bytedance_params_media_paths", request.mediaContent.mVideoObject.mVideoPaths);
        if (request.shareParam != null) {
            intent.putExtra("_bytedance_params_title", request.shareParam.titleObject.title);
        }
        intent.putExtra("_bytedance_params_target_scene", request.targetScene);
        intent.putExtra("_bytedance_params_open_publish_page", request.openPublishPage);
        intent.putExtra("_bytedance_params_use_file_provider", request.useFileProvider);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
        DouyinTracker.trackCallHost(target.info.packageName, "share");
        return true;
    }
}
