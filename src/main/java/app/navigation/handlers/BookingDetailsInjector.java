/*
 * Injection entry point for BookingDetailsFragment, called from
 * HiltBookingDetailsFragmentBase.injectFragment through its generated component.
 */
package app.navigation.handlers;

public interface BookingDetailsInjector {
    void inject(BookingDetailsFragment demandBookingDetailsFragment);
}
