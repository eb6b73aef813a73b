package unnamed;

/** The kind of Douyin request a pending result waits for. */
public enum DouyinRequestType {
    AUTHORIZATION,
    PUBLISH
}
