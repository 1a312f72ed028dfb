/* Stand-in for Google Play services, which no package registry serves: only the members this app calls. */
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
