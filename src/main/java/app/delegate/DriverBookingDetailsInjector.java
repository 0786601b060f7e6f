/*
 * Injection entry point the component exposes for DriverBookingDetailsActivity members.
 */
package app.delegate;

import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity;

public interface DriverBookingDetailsInjector {
    void injectDriverBookingDetailsActivity(DriverBookingDetailsActivity activity);
}
