/* Stand-in for Google Play services, which no package registry serves: only the members this app calls. */
package com.google.android.gms.common.api;

public class Status {
    private final int code;
    private final String message;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getStatusMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + code + ", statusMessage=" + message + "}";
    }
}
