/* Stand-in for Google Play services, which no package registry serves: only the members this app calls. */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    /** Finds the account of an earlier sign-in, or fails. */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.lastSignedIn;
        return new Task<GoogleSignInAccount>(account, account == null ? new Exception("Sign-in required") : null);
    }

    /** The sign-in screen. */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
