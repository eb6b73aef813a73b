/*
 * Stand-in for the Douyin open SDK's MediaContent (the SDK is not served): wraps the shared media.
 */
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public final VideoObject mVideoObject;

    public MediaContent(VideoObject videoObject) {
        this.mVideoObject = videoObject;
    }
}
