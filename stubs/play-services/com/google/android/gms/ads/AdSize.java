/* Stand-in for Google Play services, which no package registry serves: only the members this app calls. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
