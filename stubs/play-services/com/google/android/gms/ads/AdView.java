/* Stand-in for Google Play services, which no package registry serves: only the members this app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner: an empty view that counts as loaded once an ad was requested. */
public class AdView extends View {
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String id) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
