/*
 * Robolectric tests for the douyin channel's publishVideo method. The video is copied into a
 * douyin_video_share folder in the cache directory, exposed through the app's FileProvider, and
 * handed to the Douyin share activity with a trimmed title; a share reply then answers true. A
 * second test checks the refusal codes for a missing file and for a host whose platform version is
 * 10007 rather than the 10008 the first test accepts.
 */
package com.ecomvideo.ecom_video_app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DouyinPublishTest {
    static final String SHARE_ACTIVITY = "com.ss.android.ugc.aweme.share.SystemShareActivity";

    @Test
    public void publishVideoSharesACopyThroughTheFileProviderAndTheReplyAnswersTrue() throws Exception {
        Apps.install("com.ss.android.ugc.aweme", SHARE_ACTIVITY, Apps.platformVersion(10008), null);
        MainActivity activity = Apps.start();
        File video = new File(activity.getFilesDir(), "clip.mp4");
        // The content need not be a real video; only its bytes are compared with the shared copy.
        byte[] bytes = "not really a video".getBytes(StandardCharsets.UTF_8);
        Files.write(video.toPath(), bytes);

        Apps.Answer answer = Apps.call(activity, "douyin", "publishVideo", "filePath", video.getPath(), "title", "  Hi  ");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SHARE_ACTIVITY, started.getComponent().getClassName());
        assertEquals("Hi", started.getStringExtra("_bytedance_params_title"));
        // The shared path is a content URI, not the original file path. Its last segment names the
        // copy, which ends in -clip.mp4 after a prefix, so the copy can be found in the cache
        // folder and compared byte for byte.
        Uri shared = Uri.parse(started.getStringArrayListExtra("_bytedance_params_media_paths").get(0));
        assertEquals("com.ecomvideo.ecom_video_app.fileprovider", shared.getAuthority());
        assertTrue(shared.getPath(), shared.getPath().endsWith("-clip.mp4"));
        File copy = new File(new File(activity.getCacheDir(), "douyin_video_share"), shared.getLastPathSegment());
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));

        // A type 2 reply with error code 0 is the share reply that completes the pending publish
        // call with true.
        DouyinAuthorizeTest.reply(new Intent().putExtra("_bytedance_params_type", 2).putExtra("_bytedance_params_error_code", 0));
        assertEquals(true, answer.value);
    }

    @Test
    public void publishVideoRefusesAMissingFileAndAnOldDouyin() throws Exception {
        Apps.install("com.ss.android.ugc.aweme", SHARE_ACTIVITY, Apps.platformVersion(10007), null);
        MainActivity activity = Apps.start();
        // The missing file is reported even on the rejected version, so the file check wins over
        // the version check.
        assertEquals("FILE_NOT_FOUND", Apps.call(activity, "douyin", "publishVideo", "filePath", "/no/such.mp4").code);

        File video = new File(activity.getFilesDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[]{1});
        assertEquals("DOUYIN_VERSION_UNSUPPORTED", Apps.call(activity, "douyin", "publishVideo", "filePath", video.getPath()).code);
    }
}
