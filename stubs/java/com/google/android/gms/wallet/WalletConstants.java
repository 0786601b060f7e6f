// Stand-in for Google Pay (play-services-wallet), which no registry serves here: only the members the app
// calls. The device answers not ready to pay unless a test sets a wallet account (PaymentsClient.setWalletAccount).
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;
    public static final int THEME_DARK = 0;
    public static final int THEME_LIGHT = 1;

    private WalletConstants() {
    }
}
