// Stand-in for Google Pay (play-services-wallet), which no registry serves here: only the members the app
// calls. Every device answers not ready to pay, and no payment sheet can be shown.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }

    /** No payment sheet can be shown here, so nothing is started and no result comes back. */
    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
    }

    /** The stand-in puts no status in result intents. */
    public static Status getStatusFromIntent(Intent data) {
        return null;
    }
}
