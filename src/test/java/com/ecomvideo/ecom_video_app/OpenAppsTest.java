/*
 * Robolectric tests for opening other apps. douyin's openProduct opens a link in whichever Douyin
 * package resolves it, and kuaishou's openApp launches the installed Kuaishou app; both answer
 * false when nothing can be started.
 */
package com.ecomvideo.ecom_video_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenAppsTest {
    @Test
    public void openProductOpensTheLinkInTheDouyinAppThatResolvesIt() throws Exception {
        Apps.install("com.ss.android.ugc.aweme.lite", "com.ss.android.ugc.aweme.lite.LinkActivity", null,
                Apps.view("https", "v.douyin.com"));
        MainActivity activity = Apps.start();

        assertEquals(true, Apps.call(activity, "douyin", "openProduct", "url", "https://v.douyin.com/item42").value);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The intent is pinned to the lite package that resolves the https v.douyin.com link, with
        // the URL kept as its data.
        assertEquals("com.ss.android.ugc.aweme.lite", started.getPackage());
        assertEquals("https://v.douyin.com/item42", started.getDataString());

        assertEquals(false, Apps.call(activity, "douyin", "openProduct", "url", "   ").value);
        // A blank URL answers false and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void openAppLaunchesTheInstalledKuaishouApp() throws Exception {
        MainActivity activity = Apps.start();
        assertEquals(false, Apps.call(activity, "kuaishou", "openApp").value);

        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Only a package with a MAIN and LAUNCHER filter makes the call succeed; before this
        // install the same call answered false.
        Apps.install("com.kuaishou.nebula", "com.kuaishou.nebula.HomeActivity", null, launcher);
        assertEquals(true, Apps.call(activity, "kuaishou", "openApp").value);
        assertEquals("com.kuaishou.nebula", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }
}
