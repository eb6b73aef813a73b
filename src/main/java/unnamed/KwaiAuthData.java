/*
 * Carries the values that URLSerializer.url writes into a sign-in URL; the constructor sets every
 * field except appId, which starts null.
 */
package unnamed;

import com.kwai.auth.login.kwailogin.applogin.AuthScopes;

/** The values a Kuaishou sign-in URL carries. */
public final class KwaiAuthData {
    public final AuthScopes scopes;
    public final String scope;
    public final String state;
    public final String responseType;
    public final String sdkVersion;
    /**
     * Assigned after construction; url sends it as the app_id parameter.
     */
    public String appId;

    public KwaiAuthData(AuthScopes scopes, String scope, String state, String responseType, String sdkVersion) {
        this.scopes = scopes;
        this.scope = scope;
        this.state = state;
        this.responseType = responseType;
        this.sdkVersion = sdkVersion;
    }
}
