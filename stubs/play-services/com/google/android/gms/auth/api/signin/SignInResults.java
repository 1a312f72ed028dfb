/* Stand-in for Google Play services, which no package registry serves: only the members this app calls. */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

/**
 * Reads what the sign-in screen returned: an extra "account" signs that account in;
 * without it the result fails with the extras "statusCode" and "statusMessage".
 */
public class SignInResults {
    private static final int SIGN_IN_CANCELLED = 12501;

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra("account") == null) {
            return new GoogleSignInResult(null, data == null ? new Status(SIGN_IN_CANCELLED, null)
                    : new Status(data.getIntExtra("statusCode", SIGN_IN_CANCELLED), data.getStringExtra("statusMessage")));
        }
        GoogleSignIn.lastSignedIn = new GoogleSignInAccount();
        return new GoogleSignInResult(GoogleSignIn.lastSignedIn, new Status(0, null));
    }
}
