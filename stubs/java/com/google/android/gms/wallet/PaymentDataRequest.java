// Stand-in for Google Pay (play-services-wallet); the real SDK is not served by any registry here.
package com.google.android.gms.wallet;

import java.util.Objects;

/** A request to load payment data, given as Google Pay request JSON. */
public final class PaymentDataRequest {

    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(Objects.requireNonNull(json, "json"));
    }

    public String toJson() {
        return json;
    }
}
