package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The Douyin apps' packages, in the order of DouyinHost.KNOWN. */
public final class DouyinPackages {
    public static final List<String> ALL = new ArrayList<>();

    static {
        for (DouyinHostInfo info : DouyinHost.KNOWN) {
            ALL.add(info.packageName);
        }
    }

    private DouyinPackages() {
    }
}
