/*
 * Injection entry point for EvBookingAccessInfoFragment, reached through
 * HiltBookingAccessInfoFragment's generated component.
 */
package app.navigation.handlers;

import com.soldevex.feature.bookings.ui.fragment.details.EvBookingAccessInfoFragment;

public interface AccessInfoInjector {
    void inject(EvBookingAccessInfoFragment driverBookingAccessInfoFragment);
}
