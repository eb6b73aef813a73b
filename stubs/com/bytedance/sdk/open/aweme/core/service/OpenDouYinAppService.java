/*
 * Stand-in for the Douyin open SDK's OpenDouYinAppService (the SDK is not served): a service that
 * may take over launching the Douyin app for authorization.
 */
package com.bytedance.sdk.open.aweme.core.service;

import android.app.Activity;
import android.content.Intent;

public interface OpenDouYinAppService {
    void authWithStartApp(Activity activity, Intent intent);
}
