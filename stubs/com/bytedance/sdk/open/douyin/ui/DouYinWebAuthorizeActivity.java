/*
 * Stand-in for the Douyin open SDK's web sign-in page (the SDK and Douyin's sign-in server are not
 * rebuilt): a plain activity that the web authorization fallback starts.
 */
package com.bytedance.sdk.open.douyin.ui;

import android.app.Activity;

public class DouYinWebAuthorizeActivity extends Activity {
}
