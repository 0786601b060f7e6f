/*
 * Declares the method that injects dependencies into a ChargingFragment.
 */
package app.booking.detail;

import com.soldevex.feature.bookings.ui.fragment.ChargingFragment;

public interface ChargingFragmentInjector {
    void inject(ChargingFragment chargingFragment);
}
