package unnamed;

import android.os.Build;

public final class ExtraDataHelper {
    private ExtraDataHelper() {
    }

    /** Adds what every request reports: the api name, the platform and its version. */
    public static void appendCommon(OpenExtraData data, String api) {
        data.put("api", api);
        data.put("os", "android");
        data.put("os_version", Build.VERSION.RELEASE);
    }
}
