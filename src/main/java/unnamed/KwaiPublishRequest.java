package unnamed;

/** A request to open a Kuaishou app's publisher with the given media. */
public final class KwaiPublishRequest {
    public int requestType;
    public String appId;
    public String transaction;
    public String[] platforms;
    public KwaiMediaInfo media;
    public String coverPath;
}
