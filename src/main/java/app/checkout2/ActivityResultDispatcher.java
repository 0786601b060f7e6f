/*
 * Activity-result callback that hands a result to the view model of the MainActivity passed in as
 * target, which runs its location-permission handler.
 */
package app.checkout2;

import androidx.activity.result.ActivityResultCallback;


import com.soldevex.common.ui.activity.MainActivity;
import com.stripe.android.paymentsheet.DefaultPaymentSheetLauncher;



// Dispatches activity results according to the callback kind.
public final class ActivityResultDispatcher implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public ActivityResultDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        Object target = this.target;
        // Default is the only case, so every kind value takes this path and needs a MainActivity
        // target.
        switch (kind) {
            default:
                ((Boolean) result).getClass();
                int requestCode = MainActivity.defaultRequestCode;
                ((MainActivity) target).getViewModel().onLocationPermissionResult();
                return;
        }
    }
}
