package unnamed;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.ShareParam;

/** A request to open Douyin's publish page with the given media. */
public final class DouyinShareRequest {
    public int targetScene;
    public int requiredVersion;
    public boolean openPublishPage;
    public boolean useFileProvider;
    public String clientKey;
    public String callerPackage;
    public String state;
    public String callerLocalEntry;
    public MediaContent mediaContent;
    public ShareParam shareParam;
}
