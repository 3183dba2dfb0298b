/*
 * Stand-in for Google Pay's payment data request (com.google.android.gms.wallet.PaymentDataRequest; not served):
 * the request JSON.
 */
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
