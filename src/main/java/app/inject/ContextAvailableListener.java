/*
 * Context-available hook that performs one-time injection for one of two activity types, chosen by
 * kind. Kind 0 treats the activity as an InjectedActivity and injects through
 * ReservationNavigator; any other kind treats it as a ListingDetailsBase and injects through
 * ActivityHolder. Each branch sets the injected flag before injecting, so repeated callbacks do
 * nothing.
 */
package app.inject;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

import app.ui.callbacks.ActivityHolder;
import app.ui.callbacks.ListingDetailsBase;

import com.soldevex.feature.listing.ui.activity.ListingDetailsActivity;
import com.soldevex.prebook.ui.ReservationActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final int kind;
    public final FragmentActivity activity;

    public ContextAvailableListener(FragmentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(android.content.Context context) {
        switch (this.kind) {
            case 0:
                // Throws ClassCastException if kind is 0 but the activity is not an
                // InjectedActivity that is also a ReservationActivity.
                InjectedActivity injectedActivity = (InjectedActivity) this.activity;
                if (!injectedActivity.injected) {
                    injectedActivity.injected = true;
                    ((ReservationNavigator) injectedActivity.generatedComponent()).openReservation((ReservationActivity) injectedActivity);
                    return;
                }
                return;
            default:
                // Any kind other than 0, negatives included, lands here, so the activity must be a
                // ListingDetailsActivity.
                ListingDetailsBase listingDetailsBase = (ListingDetailsBase) this.activity;
                if (!listingDetailsBase.injected) {
                    listingDetailsBase.injected = true;
                    ((ActivityHolder) listingDetailsBase.generatedComponent()).injectListingDetailsActivity((ListingDetailsActivity) listingDetailsBase);
                    return;
                }
                return;
        }
    }
}
