/*
 * Stand-in for Google Pay's payment data (com.google.android.gms.wallet.PaymentData; not served): the response
 * JSON carried in a result intent.
 */
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    /** The result intent's extra holding the response JSON. */
    public static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    /** The payment data in the intent, or null when it holds none. */
    public static PaymentData getFromIntent(Intent intent) {
        String json = intent.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
