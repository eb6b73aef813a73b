package unnamed;

/** How KwaiOpenApi checks and launches the Kuaishou app. */
public final class KwaiApiOptions {
    public boolean checkInstalled;
    public boolean checkVersion;
    public boolean showLoading;
    public boolean newTask;
}
