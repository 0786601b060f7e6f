/*
 * When the owning activity's context becomes available, runs dependency injection for one of six
 * activity families, picked by an integer kind fixed at construction. Branches 0, 1, 2, 4 and
 * default each cast the owner to its base class. They then test and set that class's injected
 * flag, cast the activity's generated component to the matching injector, and hand it the concrete
 * activity. Kind 3 instead calls the activity's own inject method. InjectedViewModelActivity
 * registers one of these with kind 0 from its constructor, so the owner's type must match the
 * branch its kind selects.
 */
package app.activityresult;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.GeneratedComponentActivity;
import app.activity.OnDemandActivityInjector;
import androidx.activity.ComponentActivity;
import android.content.Context;
import app.ui.activity.BaseInjectFragmentActivity;
import app.ui.activity.SearchPlaceAndPickTimeListener;
import app.ui7.ProfileWebviewActivityBase;
import searchscreen.BaseSearchParkingActivity;
import app.searchparking.ui3.SearchParkingInjector;
import quavemex.autosetup.AndroidAutoSetupInjector;
import quavemex.autosetup.BaseAutoSetupActivity;

import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity;
import com.soldevex.feature.quavemex.AndroidAutoSetupActivity;
import com.soldevex.feature.searchparking.ui.activity.SearchPlaceAndPickTimeActivity;
import com.soldevex.ondemand.OnDemandActivity;
import com.soldevex.reservation.searchparking.SearchParkingActivity;

public final class ActivityInjectionListener implements OnContextAvailableListener {
    /**
     * The activity to inject; if its type does not match the branch chosen by kind, the casts
     * throw ClassCastException when the callback runs.
     */
    public final ComponentActivity owner;

    public ActivityInjectionListener(ComponentActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Set by the registering activity; 0 to 4 pick their own branches and any other value, such as
     * 5 or -1, falls to the auto-setup branch.
     */
    public final int kind;

    // Injects the owning activity once, through its generated component.
    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 0: {
                InjectedViewModelActivity activity = (InjectedViewModelActivity) this.owner;
                if (!activity.injected) {
                    // Set before inject is called, so a second callback on the same activity finds
                    // true and returns without injecting again.
                    activity.injected = true;
                    ((StartStopCheckoutInjector) activity.generatedComponent()).inject((StartStopCheckoutActivity) activity);
                }
                return;
            }
            case 1: {
                BaseInjectFragmentActivity activity = (BaseInjectFragmentActivity) this.owner;
                if (!activity.injected) {
                    activity.injected = true;
                    ((SearchPlaceAndPickTimeListener) activity.generatedComponent()).onSearchPlaceAndPickTime((SearchPlaceAndPickTimeActivity) activity);
                }
                return;
            }
            case 2: {
                GeneratedComponentActivity activity = (GeneratedComponentActivity) this.owner;
                if (!activity.injected) {
                    activity.injected = true;
                    ((OnDemandActivityInjector) activity.generatedComponent()).injectActivity((OnDemandActivity) activity);
                }
                return;
            }
            // This branch keeps no flag of its own and calls inject on every callback.
            case 3:
                ((ProfileWebviewActivityBase) this.owner).inject();
                return;
            case 4: {
                BaseSearchParkingActivity activity = (BaseSearchParkingActivity) this.owner;
                if (!activity.injected) {
                    activity.injected = true;
                    ((SearchParkingInjector) activity.generatedComponent()).inject((SearchParkingActivity) activity);
                }
                return;
            }
            default: {
                BaseAutoSetupActivity activity = (BaseAutoSetupActivity) this.owner;
                if (!activity.injected) {
                    activity.injected = true;
                    ((AndroidAutoSetupInjector) activity.generatedComponent()).inject((AndroidAutoSetupActivity) activity);
                }
            }
        }
    }
}
