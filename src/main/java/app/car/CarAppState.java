package app.car;

/**
 * Entry point that the car booking details screen (BookingDetailsScreen) resolves from the
 * application and initializes once when the screen is built; the root component implements it.
 */
public interface CarAppState {
    void initialize();
}
