package app.payments.net;

/**
 * Implemented by TextHelpers: whether it is enabled, and the value it currently holds.
 */
public interface BookingController {
    boolean isEnabled();

    Object currentValue();
}
