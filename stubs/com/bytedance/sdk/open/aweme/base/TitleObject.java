/*
 * Stand-in for the Douyin open SDK's TitleObject (the SDK is not served).
 */
package com.bytedance.sdk.open.aweme.base;

public class TitleObject {
    public String title;
}
