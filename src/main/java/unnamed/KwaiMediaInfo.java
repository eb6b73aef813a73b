package unnamed;

import java.util.ArrayList;

/** The media files a Kuaishou publish request hands over. */
public final class KwaiMediaInfo {
    public ArrayList<String> paths;
}
