package app.car;

import app.ui.dispatch.DriverBookingDetailsViewModel2;

/**
 * Entry point that the car bookings list (DriverBookingsScreens) resolves from the application;
 * the root component implements it.
 */
public interface CarListState {
    DriverBookingDetailsViewModel2 driverBookingDetailsViewModel();
}
