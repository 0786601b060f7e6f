package app.car;

import app.ui.dispatch.CarBookingsViewModel;

/**
 * Entry point that the car bookings list (DriverBookingsScreens) resolves from the application;
 * the root component implements it.
 */
public interface CarListState {
    CarBookingsViewModel driverBookingDetailsViewModel();
}
