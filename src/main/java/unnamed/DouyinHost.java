/*
 * An installed Douyin app, seen from the context that probes it. KNOWN is the one table of Douyin
 * apps, in the order they are tried.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public final class DouyinHost {
    public static final DouyinHostInfo[] KNOWN = {
            new DouyinHostInfo("douyin", "com.ss.android.ugc.aweme"),
            new DouyinHostInfo("douyinLite", "com.ss.android.ugc.aweme.lite"),
    };

    public final Context context;
    public final DouyinHostInfo info;

    public DouyinHost(Context context, DouyinHostInfo info) {
        this.context = context;
        this.info = info;
    }

    /** The known hosts that are installed, in table order. */
    public static List<DouyinHost> listInstalled(Context context) {
        List<DouyinHost> installed = new ArrayList<>();
        for (DouyinHostInfo info : KNOWN) {
            try {
                context.getPackageManager().getPackageInfo(info.packageName, 0);
                installed.add(new DouyinHost(context, info));
            } catch (PackageManager.NameNotFoundException error_) {
                // not installed
            }
        }
        return installed;
    }

    /** The host activity for a request type: 1 authorization, 2 share. */
    public String entryActivity(int type) {
        return type == 1 ? "com.ss.android.ugc.aweme.openauthorize.AwemeAuthorizedActivity"
                : "com.ss.android.ugc.aweme.share.SystemShareActivity";
    }

    /** True when the host's activity for that type reports at least the given platform version. */
    public boolean supports(int type, int version) {
        return DouyinSdk.platformVersion(context, info.packageName, entryActivity(type)) >= version;
    }
}
