/*
 * Maps each analytics event constant to the string logged as its event name. getValue returns that
 * string, which matches the constant's own name.
 */
package com.prirevo.x_utils.enums;

public enum FirebaseEventType {
    xAppStart("xAppStart"),
    xPaymentAttempt("xPaymentAttempt"),
    xPaymentSucc("xPaymentSucc"),
    xSettingsOpen("xSettingsOpen"),
    xTXAppOpen("xTXAppOpen");

    private final String eventName;

    FirebaseEventType(final String eventName) {
        this.eventName = eventName;
    }

    public final String getValue() {
        return eventName;
    }
}
