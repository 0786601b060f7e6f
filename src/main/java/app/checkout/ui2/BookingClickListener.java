package app.checkout.ui2;

import binding.ActionsBinding;
import binding.PriceBinding;

import app.checkout3.CheckoutView;

import android.view.View;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;

import app.booking.charging.BookingAction;
import kotlin.jvm.functions.Function1;

import analytics.AnalyticsProvider;

import app.camera3.AnalyticsTracker;

import checkout.state.VehicleFieldState;

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;

/*
 * Click listener shared by several views; kind selects the action that runs on the captured objects.
 */
public final class BookingClickListener implements View.OnClickListener {

    /**
     * Kind 0 expects target CheckoutView, secondary PriceBinding and payload ActionsBinding. Every
     * other kind expects AnalyticsTracker, an action callback and Booking. A mismatched object throws
     * ClassCastException only when the view is clicked.
     */
    public final int kind;
    public final Object target;
    public final Object secondary;
    public final Object payload;

    public BookingClickListener(Object target, Object secondary, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.secondary = secondary;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                CheckoutView view = (CheckoutView) target;
                VehicleFieldState vehicleState = view
                        .getState2().getValue();
                // A null vehicle state counts as enabled, so the field opens.
                if (vehicleState != null && vehicleState.isDisabled()) {
                    // Scroll the enclosing NestedScrollView to the anchor instead of opening the field
                    NestedScrollView scrollView = null;
                    // The scroll view is looked for exactly two parents above the binding root.
                    // With any other nesting it is not found and the click does nothing.
                    ViewParent parent = ((PriceBinding) secondary)
                            .root.getParent();
                    if (parent != null) {
                        parent = parent.getParent();
                    }
                    if (parent instanceof NestedScrollView) {
                        scrollView = (NestedScrollView) parent;
                    }
                    if (scrollView != null) {
                        scrollView.smoothScrollTo(0, ((ActionsBinding) payload)
                                .root.getTop());
                    }
                } else {
                    view.showError2();
                }
                break;
            default:
                // Any kind other than 0 lands here, including negative values.
                AnalyticsProvider provider = AnalyticsProvider.FIREBASE;
                ((AnalyticsTracker) target).fetchConfig(2132083603, provider);
                BookingAction.ContactCS action = new BookingAction.ContactCS(
                        (Booking) payload);
                ((Function1) secondary).invoke(action);
                break;
        }
    }
}
