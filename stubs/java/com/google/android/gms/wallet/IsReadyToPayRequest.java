// Stand-in for Google Pay (play-services-wallet), which no registry serves here: only the members the app
// calls. The device answers not ready to pay unless a test sets a wallet account (PaymentsClient.setWalletAccount).
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }

    public String toJson() {
        return json;
    }
}
