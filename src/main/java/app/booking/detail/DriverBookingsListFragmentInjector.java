/*
 * Declares the method that injects dependencies into a DriverBookingsListFragment.
 */
package app.booking.detail;

import com.soldevex.feature.bookings.ui.fragment.DriverBookingsListFragment;

public interface DriverBookingsListFragmentInjector {
    void inject(DriverBookingsListFragment driverBookingsListFragment);
}
