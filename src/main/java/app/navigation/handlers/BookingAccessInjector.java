/*
 * Injection entry point for DriverBookingDetailsFragment, reached through
 * HiltBookingDetailsDialogFragment's generated component.
 */
package app.navigation.handlers;

public interface BookingAccessInjector {
    void inject(DriverBookingDetailsFragment bookingAccessInfoFragment);
}
