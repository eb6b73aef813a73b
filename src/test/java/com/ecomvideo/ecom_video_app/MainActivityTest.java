/*
 * Robolectric tests for MainActivity's app channel and for the method dispatch shared by its three
 * channels.
 */
package com.ecomvideo.ecom_video_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void appChannelAnswersTheFilesDirectory() {
        MainActivity activity = Apps.start();
        Apps.Answer answer = Apps.call(activity, "app", "appFilesDir");
        System.out.println("MainActivity started; app.appFilesDir answered " + answer.value);
        // The answer is the files directory's absolute path as a string.
        assertEquals(activity.getFilesDir().getAbsolutePath(), answer.value);
    }

    @Test
    public void everyChannelAnswersAnUnknownMethodAsNotImplemented() {
        MainActivity activity = Apps.start();
        for (String channel : new String[]{"douyin", "kuaishou", "app"}) {
            // An unknown method on any channel is answered as not implemented rather than with an
            // error code.
            assertTrue(channel, Apps.call(activity, channel, "shareToMoon").notImplemented);
        }
    }
}
