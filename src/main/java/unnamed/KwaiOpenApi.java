/*
 * Opens a Kuaishou app's publisher for one activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class KwaiOpenApi {
    /**
     * All checks default to false, so sendRequest starts the first mapped platform without probing
     * installation or resolution.
     */
    public KwaiApiOptions options = new KwaiApiOptions();
    public final String appId;

    /** Reads the app id from the manifest's KWAI_APP_ID, dropping its first seven characters. */
    public KwaiOpenApi(Activity activity) {
        try {
            // A missing KWAI_APP_ID makes getString return null and this line throw; a value
            // shorter than seven characters throws as well.
            appId = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("KWAI_APP_ID").substring(7);
        } catch (PackageManager.NameNotFoundException error_) {
            // Turns the checked lookup failure into an unchecked one, so callers need no throws
            // clause.
            throw new IllegalStateException(error_);
        }
    }

    /** Starts the first platform's publisher that passes the option checks; false when none does. */
    public boolean sendRequest(KwaiPublishRequest request, Activity activity) {
        PackageManager packageManager = activity.getPackageManager();
        // Platforms are tried in the request's order; the first one that passes every check is
        // started and the rest are skipped.
        for (String platform : request.platforms) {
            String packageName = KwaiAuthApi.PLATFORM_PACKAGES.get(platform);
            // Skips any platform name missing from PLATFORM_PACKAGES; the install check runs only
            // when it is enabled.
            if (packageName == null || (options.checkInstalled && !isInstalled(packageManager, packageName))) continue;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(platform + "://publish"));
            intent.setPackage(packageName);
            intent.putExtra("app_id", request.appId);
            intent.putExtra("transaction", request.transaction);
            intent.putExtra("request_type", request.requestType);
            intent.putStringArrayListExtra("media_paths", request.media.paths);
            if (request.coverPath != null) intent.putExtra("cover_path", request.coverPath);
            intent.putExtra("show_loading", options.showLoading);
            if (options.newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Resolution is checked only after the intent is fully built, so it sees the final
            // package and flags.
            if (options.checkVersion && intent.resolveActivity(packageManager) == null) continue;
            activity.startActivity(intent);
            return true;
        }
        return false;
    }

    private static boolean isInstalled(PackageManager packageManager, String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException error_) {
            return false;
        }
    }
}
