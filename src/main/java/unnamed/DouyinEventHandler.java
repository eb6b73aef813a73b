/*
 * Turns the Douyin app's reply intent into the answer of the pending Douyin call.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class DouyinEventHandler {
    public final int version;

    public DouyinEventHandler(int version) {
        this.version = version;
    }

    public void handleIntent(Intent intent) {
        // The reply's request type is 1 for authorization and 2 for publish; a missing extra reads
        // as 0, and the intent is then ignored.
        int type = intent.getIntExtra("_bytedance_params_type", 0);
        // Only an explicit error code of 0 counts as success; a missing code defaults to -1 and is
        // treated as failure.
        boolean ok = intent.getIntExtra("_bytedance_params_error_code", -1) == 0;
        String message = intent.getStringExtra("_bytedance_params_error_msg");
        if (type == 1) {
            if (ok) {
                Map<String, Object> reply = new HashMap<>();
                reply.put("authCode", intent.getStringExtra("_bytedance_params_authcode"));
                reply.put("state", intent.getStringExtra("_bytedance_params_state"));
                reply.put("grantedPermissions", intent.getStringExtra("_bytedance_params_granted_permission"));
                // succeed answers only when the pending call waits for authorization; otherwise
                // the reply is dropped and the call stays pending.
                DouyinPendingResult.INSTANCE.succeed(DouyinRequestType.AUTHORIZATION, reply);
            } else {
                // fail clears whatever call is pending, whatever its type, and uses a fixed
                // message when the app sent none.
                DouyinPendingResult.INSTANCE.fail("DOUYIN_AUTHORIZATION_FAILED",
                        TextUtils.isEmpty(message) ? "抖音授权失败" : message);
            }
        } else if (type == 2) {
            if (ok) {
                DouyinPendingResult.INSTANCE.succeed(DouyinRequestType.PUBLISH, true);
            } else {
                DouyinPendingResult.INSTANCE.fail("DOUYIN_PUBLISH_FAILED",
                        TextUtils.isEmpty(message) ? "抖音发布失败" : message);
            }
        }
    }
}
