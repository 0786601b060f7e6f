// Stand-in for Google Pay (play-services-wallet), which no registry serves here: only the members the app
// calls. The device answers not ready to pay unless a test sets a wallet account (PaymentsClient.setWalletAccount).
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
