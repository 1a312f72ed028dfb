/* Stand-in for Google Play services, which no package registry serves: only the members this app calls. */
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.SignInResults;

public class Auth {
    public static final SignInResults GoogleSignInApi = new SignInResults();
}
