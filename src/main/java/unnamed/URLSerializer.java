/*
 * A Kuaishou sign-in request, written as the URL that a Kuaishou app opens.
 */
package unnamed;

import android.net.Uri;

import com.kwai.auth.login.kwailogin.applogin.AuthScopes;

public final class URLSerializer {
    public String appId;
    public AuthScopes scopes;
    public String state;
    public int authMode;
    public String responseType;
    public String[] platforms;
    public String sdkVersion;
    public KwaiAuthData authData;

    /** Appends a non-empty scope, separated by a comma from what the builder already holds. */
    public static void appendScope(StringBuilder builder, String scope) {
        if (scope == null || scope.isEmpty()) return;
        if (builder.length() > 0) builder.append(',');
        builder.append(scope);
    }

    /** The request as {@code <platform>://authorize?...}, its values encoded. */
    public String url(String platform) {
        return new Uri.Builder().scheme(platform).authority("authorize")
                .appendQueryParameter("app_id", authData.appId)
                .appendQueryParameter("scope", authData.scope)
                .appendQueryParameter("state", authData.state)
                .appendQueryParameter("response_type", authData.responseType)
                .appendQueryParameter("auth_mode", String.valueOf(authMode))
                .appendQueryParameter("sdk_version", authData.sdkVersion)
                .build().toString();
    }
}
