package app.car;

import app.camera3.AnalyticsTracker;
import com.soldevex.feature.checkout.viewmodel.CheckoutViewModel;

/**
 * Entry point that the car checkout screen (CheckoutScreen) resolves from the application; the
 * root component implements it.
 */
public interface CarState {
    AnalyticsTracker analytics();

    CarSelectionModel selectionModel();

    CheckoutViewModel checkoutViewModel();
}
