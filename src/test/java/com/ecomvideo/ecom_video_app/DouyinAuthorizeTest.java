/*
 * Robolectric tests for the douyin channel's authorize method. A call starts the Douyin app's
 * authorize activity for a result, and a reply intent delivered later through the entry activity
 * completes the pending Answer. The tests cover the success path, where the state is echoed back,
 * and the busy guard on a second call. They also cover a refused reply, a missing app, and the
 * fallback to the web page when only the lite host is installed.
 */
package com.ecomvideo.ecom_video_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bytedance.sdk.open.douyin.ui.DouYinWebAuthorizeActivity;
import com.ecomvideo.ecom_video_app.douyinapi.DouYinEntryActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DouyinAuthorizeTest {
    /**
     * Class the authorize request must target inside the Douyin host. The same name is installed
     * under both the main and the lite package, so only the package differs between the app path
     * and the web path.
     */
    static final String AUTHORIZE_ACTIVITY = "com.ss.android.ugc.aweme.openauthorize.AwemeAuthorizedActivity";

    /** Sends a reply the way the Douyin app does: by starting the caller's entry activity. */
    static void reply(Intent reply) {
        // Building and creating the entry activity with the reply as its intent is all a reply
        // takes. The tests read the Answer right after, so the pending call is expected to be
        // answered during create().
        Robolectric.buildActivity(DouYinEntryActivity.class, reply).create();
    }

    @Test
    public void authorizeStartsDouyinAndItsReplyAnswersTheAuthCode() throws Exception {
        Apps.install("com.ss.android.ugc.aweme", AUTHORIZE_ACTIVITY, Apps.platformVersion(1), null);
        MainActivity activity = Apps.start();

        Apps.Answer answer = Apps.call(activity, "douyin", "authorize");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AUTHORIZE_ACTIVITY, started.intent.getComponent().getClassName());
        assertEquals("com.ss.android.ugc.aweme", started.intent.getComponent().getPackageName());
        // The request's state is captured here because the reply must carry the same value, and
        // the granted map is checked to echo it back.
        String state = started.intent.getStringExtra("_bytedance_params_state");
        assertEquals("YOUR_DOUYIN_CLIENT_KEY", started.intent.getStringExtra("_bytedance_params_client_key"));
        assertEquals(activity.getPackageName(), started.intent.getStringExtra("_bytedance_params_type_caller_package"));

        // While the first authorization still awaits its reply, a second call is refused with the
        // busy code rather than replacing it.
        assertEquals("DOUYIN_REQUEST_BUSY", Apps.call(activity, "douyin", "authorize").code);

        // Type 1 with error code 0 is the success reply; it carries the auth code and the captured
        // state.
        reply(new Intent().putExtra("_bytedance_params_type", 1).putExtra("_bytedance_params_error_code", 0)
                .putExtra("_bytedance_params_authcode", "code-7").putExtra("_bytedance_params_state", state));
        Map<?, ?> granted = (Map<?, ?>) answer.value;
        assertEquals("code-7", granted.get("authCode"));
        assertEquals(state, granted.get("state"));
    }

    @Test
    public void aRefusedReplyAnswersAuthorizationFailed() throws Exception {
        Apps.install("com.ss.android.ugc.aweme", AUTHORIZE_ACTIVITY, Apps.platformVersion(1), null);
        Apps.Answer answer = Apps.call(Apps.start(), "douyin", "authorize");

        // Type 2 is the reply kind the publish test uses for sharing, so it must leave a pending
        // authorization unanswered. The following type 1 reply with a nonzero error code then
        // answers the failure code and message.
        reply(new Intent().putExtra("_bytedance_params_type", 2).putExtra("_bytedance_params_error_code", 0));
        assertNull("a share reply does not answer an authorization", answer.value);
        reply(new Intent().putExtra("_bytedance_params_type", 1).putExtra("_bytedance_params_error_code", -2));
        assertEquals("DOUYIN_AUTHORIZATION_FAILED", answer.code);
        assertEquals("抖音授权失败", answer.message);
    }

    @Test
    public void withoutDouyinAuthorizeIsUnavailable() {
        // With no Douyin package installed, the call is refused at once with the unavailable code.
        assertEquals("DOUYIN_UNAVAILABLE", Apps.call(Apps.start(), "douyin", "authorize").code);
    }

    @Test
    public void withOnlyTheLiteHostAuthorizeFallsBackToTheWebPage() throws Exception {
        Apps.install("com.ss.android.ugc.aweme.lite", AUTHORIZE_ACTIVITY, Apps.platformVersion(1), null);
        MainActivity activity = Apps.start();

        // Only the lite package is installed, so the web sign-in page is started plainly instead
        // of an activity started for a result, and it asks for the user_info scope.
        Apps.call(activity, "douyin", "authorize");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DouYinWebAuthorizeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("user_info", started.getStringExtra("_bytedance_params_scope"));
    }
}
