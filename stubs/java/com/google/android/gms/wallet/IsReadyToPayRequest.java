// Stand-in for Google Pay (play-services-wallet); the real SDK is not served by any registry here.
package com.google.android.gms.wallet;

import java.util.Objects;

/** A request asking whether the user can pay with Google Pay, given as request JSON. */
public final class IsReadyToPayRequest {

    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(Objects.requireNonNull(json, "json"));
    }

    public String toJson() {
        return json;
    }
}
