/*
 * Robolectric tests for the kuaishou channel. authorize starts the Kuaishou app for a result with
 * a request URI carrying app_id, scope and state. The activity result completes the pending Answer
 * and clears pendingKwaiAuthResult, the slot that also makes a concurrent second call answer busy.
 * Failure paths cover a cancelled result and a missing app. publishVideo is checked to answer
 * false without a publisher, reject a blank path, and pass the video, cover and app id to the
 * publisher it finds.
 */
package com.ecomvideo.ecom_video_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class KuaishouTest {
    @Test
    public void authorizeStartsKuaishouAndItsResultAnswersTheCode() throws Exception {
        // The nebula package is registered for the view with scheme nebula_app and host authorize,
        // and the request is expected to be addressed to that package.
        Apps.install("com.kuaishou.nebula", "com.kuaishou.nebula.AuthActivity", null, Apps.view("nebula_app", "authorize"));
        MainActivity activity = Apps.start();

        Apps.Answer answer = Apps.call(activity, "kuaishou", "authorize");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.kuaishou.nebula", started.intent.getPackage());
        Uri request = started.intent.getData();
        assertEquals("YOUR_KWAI_APP_ID", request.getQueryParameter("app_id"));
        assertEquals("user_info,user_video_publish", request.getQueryParameter("scope"));

        // The pending result slot is still held, so a second call is refused with the busy code.
        assertEquals("KUAISHOU_AUTHORIZATION_BUSY", Apps.call(activity, "kuaishou", "authorize").code);

        // Delivering RESULT_OK with a code and the request's own state completes the first call
        // with both values.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("code", "ks-code").putExtra("state", request.getQueryParameter("state")));
        Map<?, ?> granted = (Map<?, ?>) answer.value;
        assertEquals("ks-code", granted.get("code"));
        assertEquals(request.getQueryParameter("state"), granted.get("state"));
        assertNull(activity.pendingKwaiAuthResult);
    }

    @Test
    public void aCancelledAuthorizationAnswersFailedAndFreesTheSlot() throws Exception {
        // The gifmaker package under kwai_app with host authorize is another host the authorize
        // call also finds.
        Apps.install("com.smile.gifmaker", "com.smile.gifmaker.AuthActivity", null, Apps.view("kwai_app", "authorize"));
        MainActivity activity = Apps.start();
        Apps.Answer answer = Apps.call(activity, "kuaishou", "authorize");
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;

        // On RESULT_CANCELED, the error_msg extra becomes the failure message.
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, new Intent().putExtra("error_msg", "用户取消"));
        assertEquals("KUAISHOU_AUTHORIZATION_FAILED", answer.code);
        assertEquals("用户取消", answer.message);
        assertNull(activity.pendingKwaiAuthResult);
    }

    @Test
    public void withoutKuaishouAuthorizeFailsToStartAndIsNotLeftBusy() {
        MainActivity activity = Apps.start();
        // Repeating the call shows that a failed start releases the slot; a held slot would answer
        // busy instead.
        assertEquals("AUTHORIZATION_START_FAILED", Apps.call(activity, "kuaishou", "authorize").code);
        assertEquals("AUTHORIZATION_START_FAILED", Apps.call(activity, "kuaishou", "authorize").code);
    }

    @Test
    public void publishVideoStartsTheKuaishouPublisherWithTheVideoAndCover() throws Exception {
        MainActivity activity = Apps.start();
        // With no publisher installed the call answers false rather than an error code, while a
        // path of only spaces is rejected with FILE_PATH_REQUIRED.
        assertEquals(false, Apps.call(activity, "kuaishou", "publishVideo", "filePath", "/videos/a.mp4").value);
        assertEquals("FILE_PATH_REQUIRED", Apps.call(activity, "kuaishou", "publishVideo", "filePath", " ").code);

        Apps.install("com.smile.gifmaker", "com.smile.gifmaker.PublishActivity", null, Apps.view("kwai_app", "publish"));
        assertEquals(true, Apps.call(activity, "kuaishou", "publishVideo",
                "filePath", "/videos/a.mp4", "coverPath", "/videos/a.jpg").value);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.smile.gifmaker", started.getPackage());
        // The video and cover paths are passed as given, not copied or turned into URIs as in the
        // Douyin share.
        assertEquals(Arrays.asList("/videos/a.mp4"), started.getStringArrayListExtra("media_paths"));
        assertEquals("/videos/a.jpg", started.getStringExtra("cover_path"));
        assertEquals("YOUR_KWAI_APP_ID", started.getStringExtra("app_id"));
    }
}
