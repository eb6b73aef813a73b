/*
 * Starts Kuaishou sign-in in an installed Kuaishou app and hands the app's reply, which arrives as
 * the starting activity's result, to the request's callback. PLATFORM_PACKAGES is the one table of
 * Kuaishou platforms and their apps.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class KwaiAuthApi {
    public static final Map<String, String> PLATFORM_PACKAGES = new HashMap<>();

    static {
        PLATFORM_PACKAGES.put("kwai_app", "com.smile.gifmaker");
        PLATFORM_PACKAGES.put("nebula_app", "com.kuaishou.nebula");
    }

    public static Context appContext;
    public static KwaiAuthApi instance;
    public static String appId;

    public final int requestCode;
    public final boolean newTask;
    public KwaiAuthCallback callback;

    public KwaiAuthApi(int requestCode, boolean newTask) {
        this.requestCode = requestCode;
        this.newTask = newTask;
    }

    public static KwaiAuthApi getInstance() {
        return instance;
    }

    /** Starts the first platform's app that can take the request; false when none can. */
    public boolean sendRequest(Activity activity, URLSerializer request, KwaiAuthCallback callback) {
        for (String platform : request.platforms) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.url(platform)));
            intent.setPackage(PLATFORM_PACKAGES.get(platform));
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.getPackage() == null || intent.resolveActivity(activity.getPackageManager()) == null) continue;
            activity.startActivityForResult(intent, requestCode);
            this.callback = callback;
            return true;
        }
        return false;
    }

    /** Answers the kept callback from the sign-in page's result; other request codes are ignored. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        KwaiAuthCallback kept = callback;
        if (requestCode != this.requestCode || kept == null) return;
        callback = null;
        String code = data == null ? null : data.getStringExtra("code");
        if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(code)) {
            kept.success(code, data.getStringExtra("state"));
        } else {
            kept.failure(data == null ? null : data.getStringExtra("error_msg"));
        }
    }
}
