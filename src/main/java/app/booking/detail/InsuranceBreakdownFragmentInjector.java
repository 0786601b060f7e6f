/*
 * Declares the method that injects dependencies into an InsuranceBreakdownFragment.
 */
package app.booking.detail;

import com.soldevex.feature.bookings.ui.fragment.InsuranceBreakdownFragment;

public interface InsuranceBreakdownFragmentInjector {
    void inject(InsuranceBreakdownFragment insuranceBreakdownFragment);
}
