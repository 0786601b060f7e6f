// Stand-in for Google Pay (play-services-wallet), which no registry serves here: only the members the app
// calls. The payment sheet settles at once (see PaymentsClient): its result comes back to the activity's
// onActivityResult with the request code, as the real helper returns it.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import java.lang.reflect.Method;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }

    /**
     * Hands the task's result to the activity once it completes: RESULT_OK with the payment data in the intent,
     * or RESULT_ERROR when the task failed.
     */
    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(done -> new Handler(Looper.getMainLooper()).post(() -> {
            Intent data = new Intent();
            int resultCode = RESULT_ERROR;
            if (done.isSuccessful() && done.getResult() instanceof PaymentData) {
                ((PaymentData) done.getResult()).putIntoIntent(data);
                resultCode = Activity.RESULT_OK;
            }
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod(
                        "onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, requestCode, resultCode, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }));
    }

    /** The stand-in puts no status in result intents. */
    public static Status getStatusFromIntent(Intent data) {
        return null;
    }
}
