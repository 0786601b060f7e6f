/*
 * Routes activity results to one of three handlers, picked by the index given at construction. The
 * second constructor argument means something different for each index: the HomeActivity for 0, a
 * financial-connections result callback for 1, and a GooglePayLauncher result callback for any
 * other value. Each branch casts both the stored object and the incoming result to the types its
 * handler expects.
 */
package app.home.listeners;

import androidx.activity.result.ActivityResultCallback;

import analytics.AnalyticsProvider;

import com.soldevex.home.ui.view.HomeActivity;
import com.stripe.android.financialconnections.FinancialConnectionsSheetResult;
import com.stripe.android.financialconnections.FinancialConnectionsSheetResultCallback;
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetForDataLauncher;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;

import home.viewmodel.HomeViewModel;

public final class ResultDispatcher implements ActivityResultCallback {
    // 0: HomeActivity; 1: financial connections result callback; otherwise: Google Pay result callback.
    public final int target;
    /**
     * The field is typed as Object because its class depends on target. A mismatch throws
     * ClassCastException in onActivityResult.
     */
    public final Object launcherIntArray;

    public ResultDispatcher(int target, Object params) {
        this.target = target;
        this.launcherIntArray = params;
    }

    @Override
    public final void onActivityResult(Object any) {
        switch (target) {
            case 0: {
                int resultCode = (Integer) any;
                int i = HomeActivity.INT_TWO;
                // Only a result code of -1 records the analytics event. Every other code is
                // ignored.
                if (resultCode == -1) {
                    HomeViewModel viewModel = ((HomeActivity) launcherIntArray).getViewModel();
                    viewModel.analytics.track(2132083708, AnalyticsProvider.FIREBASE);
                }
                break;
            }
            case 1:
                FinancialConnectionsSheetForDataLauncher.b(
                        (FinancialConnectionsSheetResultCallback) launcherIntArray,
                        (FinancialConnectionsSheetResult) any);
                break;
            default:
                GooglePayLauncher.e((GooglePayLauncher.ResultCallback) launcherIntArray,
                        (GooglePayLauncher.Result) any);
                break;
        }
    }
}
