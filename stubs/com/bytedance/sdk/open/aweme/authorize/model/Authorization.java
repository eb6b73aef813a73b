/*
 * Stand-in for the Douyin open SDK's Authorization (the SDK is not served): the request model only.
 */
package com.bytedance.sdk.open.aweme.authorize.model;

import android.os.Bundle;
import android.text.TextUtils;

public final class Authorization {
    private Authorization() {
    }

    /** An authorization request, written into the bundle that the Douyin app reads. */
    public static class Request {
        public String scope;
        public String state;
        public String callerLocalEntry;
        public boolean isSupportLite = false;
        public Bundle extras;
        public Object openExtraData;

        public boolean checkArgs() {
            return !TextUtils.isEmpty(scope) && !TextUtils.isEmpty(state);
        }

        public void toBundle(Bundle bundle) {
            bundle.putInt("_bytedance_params_type", 1);
            bundle.putString("_bytedance_params_state", state);
            bundle.putString("_bytedance_params_scope", scope);
            bundle.putString("_bytedance_params_from_entry", callerLocalEntry);
            if (extras != null) bundle.putBundle("_bytedance_params_extra", extras);
            if (openExtraData != null) bundle.putString("_bytedance_params_open_extra_data", openExtraData.toString());
        }
    }
}
