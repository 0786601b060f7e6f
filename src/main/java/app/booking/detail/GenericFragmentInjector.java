/*
 * Declares the method that injects dependencies into a BookingsFragment.
 */
package app.booking.detail;

public interface GenericFragmentInjector {
    void inject(BookingsFragment bookingsFragment);
}
