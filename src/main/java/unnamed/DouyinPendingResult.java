/*
 * Holds the one Douyin call waiting for the Douyin app's reply. Every member works under the lock
 * of INSTANCE.
 */
package unnamed;

public final class DouyinPendingResult {
    public static final DouyinPendingResult INSTANCE = new DouyinPendingResult();

    public MethodResult result;
    public DouyinRequestType type;

    private DouyinPendingResult() {
    }

    /** Keeps the result and returns true, or refuses it as busy while another is pending. */
    public static boolean register(MethodResult methodResult, DouyinRequestType type) {
        synchronized (INSTANCE) {
            if (INSTANCE.result != null) {
                methodResult.error("DOUYIN_REQUEST_BUSY", "抖音请求正在进行中", null);
                return false;
            }
            INSTANCE.result = methodResult;
            INSTANCE.type = type;
            return true;
        }
    }

    public void fail(String code, String message) {
        MethodResult pending = take(null);
        if (pending != null) pending.error(code, message, null);
    }

    /** Answers the pending result only when it waits for this type of request. */
    public void succeed(DouyinRequestType type, Object value) {
        MethodResult pending = take(type);
        if (pending != null) pending.success(value);
    }

    // Clears and returns the pending result, when there is one of the given type (any type for null).
    private synchronized MethodResult take(DouyinRequestType wanted) {
        if (result == null || (wanted != null && wanted != type)) return null;
        MethodResult pending = result;
        result = null;
        type = null;
        return pending;
    }
}
