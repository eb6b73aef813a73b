package unnamed;

/** One Douyin app that can host SDK requests: its short host name and its package. */
public final class DouyinHostInfo {
    public final String hostName;
    public final String packageName;

    public DouyinHostInfo(String hostName, String packageName) {
        this.hostName = hostName;
        this.packageName = packageName;
    }
}
