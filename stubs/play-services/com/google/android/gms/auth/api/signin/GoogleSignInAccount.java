/* Stand-in for Google Play services, which no package registry serves: only the members this app calls. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}
