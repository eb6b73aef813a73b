/*
 * Stand-in for the Douyin open SDK's ShareParam (the SDK is not served): the share's title.
 */
package com.bytedance.sdk.open.aweme.base;

public class ShareParam {
    public TitleObject titleObject;
}
