/*
 * Declares the method that injects dependencies into an InsuranceFormFragment.
 */
package app.booking.detail;

import com.soldevex.feature.bookings.ui.fragment.InsuranceFormFragment;

public interface InsuranceFormFragmentInjector {
    void inject(InsuranceFormFragment insuranceFormFragment);
}
