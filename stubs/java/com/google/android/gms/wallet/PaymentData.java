// Stand-in for Google Pay (play-services-wallet), which no registry serves here: only the members the app
// calls. The device answers not ready to pay unless a test sets a wallet account (PaymentsClient.setWalletAccount).
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    /** Reads the payment data a result intent carries as JSON under this class's name; null when absent. */
    public static PaymentData getFromIntent(Intent data) {
        String json = data == null ? null : data.getStringExtra("com.google.android.gms.wallet.PaymentData");
        return json == null ? null : new PaymentData(json);
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    /** Puts this payment data into a result intent, where getFromIntent reads it. */
    public void putIntoIntent(Intent data) {
        data.putExtra("com.google.android.gms.wallet.PaymentData", json);
    }

    public String toJson() {
        return json;
    }
}
