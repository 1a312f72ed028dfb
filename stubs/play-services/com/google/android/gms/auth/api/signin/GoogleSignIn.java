/* Stand-in for Google Play services, which no package registry serves: only the members this app calls. */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

/** Keeps the account of the last successful sign-in result for this process. */
public class GoogleSignIn {
    static GoogleSignInAccount lastSignedIn;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedIn;
    }
}
