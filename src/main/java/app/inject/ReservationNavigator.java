package app.inject;

import com.soldevex.prebook.ui.ReservationActivity;

/**
 * One-method component contract that InjectedActivity calls once to inject itself.
 */
public interface ReservationNavigator {
    void openReservation(ReservationActivity reservationActivity);
}
