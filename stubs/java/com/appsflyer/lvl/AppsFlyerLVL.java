// Stand-in for the optional licence-verification add-on of the attribution SDK (a Google Play
// licensing client that no registry serves). The SDK's classes name it, so the JVM needs it to load
// them; Play licensing can't run here, so every check reports a failure (nothing is verified).
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    /** What the SDK hears back from a licence check. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    /** No licensing service exists here: the check fails. */
    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("no licensing service"));
    }
}
