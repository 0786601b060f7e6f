/*
 * Injection entry point for EvDriverBookingDetailsFragment, reached through
 * HiltDriverBookingDetailsFragment's generated component.
 */
package app.navigation.handlers;

import com.soldevex.feature.bookings.ui.fragment.details.EvDriverBookingDetailsFragment;

public interface DriverBookingDetailsInjector {
    void inject(EvDriverBookingDetailsFragment driverBookingDetailsFragment);
}
