/*
 * Stand-in for the Kuaishou SDK's AuthScopes (the SDK is not served): the scopes a sign-in asks for.
 */
package com.kwai.auth.login.kwailogin.applogin;

import android.text.TextUtils;

public class AuthScopes {
    public String mScopeRequired;
    public String mScopeOptional0;
    public String mScopeOptional1;

    public boolean isValid() {
        return !TextUtils.isEmpty(mScopeRequired);
    }
}
