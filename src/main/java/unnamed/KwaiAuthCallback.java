/*
 * Answers the activity's pending Kuaishou authorization with the Kuaishou app's reply.
 */
package unnamed;

import android.text.TextUtils;

import com.ecomvideo.ecom_video_app.MainActivity;

import java.util.HashMap;
import java.util.Map;

public final class KwaiAuthCallback {
    public final int kind;
    public final MainActivity activity;

    public KwaiAuthCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public void success(String code, String state) {
        MethodResult pending = take();
        if (pending == null) return;
        Map<String, Object> reply = new HashMap<>();
        reply.put("code", code);
        reply.put("state", state);
        pending.success(reply);
    }

    public void failure(String message) {
        MethodResult pending = take();
        if (pending == null) return;
        pending.error("KUAISHOU_AUTHORIZATION_FAILED", TextUtils.isEmpty(message) ? "快手授权失败" : message, null);
    }

    // Clears the slot before answering, so the next authorize is not refused as busy.
    private MethodResult take() {
        MethodResult pending = activity.pendingKwaiAuthResult;
        activity.pendingKwaiAuthResult = null;
        return pending;
    }
}
