/*
 * Thin wrappers over android.util.Log for SDK warnings, with or without a throwable, and for
 * errors.
 */
package unnamed;

import android.util.Log;

public final class SdkLog {
    private SdkLog() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
