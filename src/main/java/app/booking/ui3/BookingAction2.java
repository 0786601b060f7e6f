/*
 * A zero-argument callback whose three fields are untyped slots. invoke casts first, second and
 * third to the types that the branch chosen by variant expects, so each variant must be built with
 * matching arguments or the casts throw ClassCastException. Variant 0 forwards a booking to the
 * home view model. Variant 1 builds a DateTime from the footer's hour and minute and hands it to a
 * Function1. Variant 2 logs analytics and sends a call-user event. Any other value clears a toggle
 * and runs a vehicle search. Every branch returns Unit.INSTANCE.
 */
package app.booking.ui3;

import material.FooterBinding2;

import androidx.compose.runtime.MutableState;

import bookings.session.ActiveStartStopSession;

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.LightUser;

import app.messaging.events.EventTracker;
import app.requests.RequestStateHolder;
import app.ui.dispatch.DriverBookingDetailsViewModel;

import analytics.AnalyticsProvider;

import checkout.ui.viewmodel.VehicleListViewModel;

import home.viewmodel.HomeViewModel;

import toggle.ToggleState;

import org.joda.time.DateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BookingAction2 implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The constructor takes variant last, after the three slots, while invoke switches on it
     * first.
     */
    public BookingAction2(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Booking booking = (Booking) this.second;
                HomeViewModel.UiState.CurrentBookingState bookingState = (HomeViewModel.UiState.CurrentBookingState) this.third;
                HomeViewModel homeViewModel = (HomeViewModel) this.first;
                // Only a state holding a start/stop session supplies it. Any other state, including
                // null, passes null to onManageBooking.
                ActiveStartStopSession activeStartStopSession = bookingState != null ? bookingState.getActiveStartStopSession() : null;
                homeViewModel.onManageBooking(booking, activeStartStopSession);
                return Unit.INSTANCE;
            case 1:
                FooterBinding2 footerBinding2 = (FooterBinding2) this.second;
                DateTime dateTime = (DateTime) this.first;
                // Hour and minute are read from the binding when the callback runs, not when it
                // was built, so the latest picker values are used.
                int hour = footerBinding2.hour.getIntValue();
                DateTime withTime = dateTime.Z(hour).c0(footerBinding2.minute.getIntValue());
                DateTime normalized = withTime.d0();
                DateTime result = normalized.b0();
                ((Function1) this.third).invoke(result);
                return Unit.INSTANCE;
            case 2:
                EventTracker eventTracker = (EventTracker) this.first;
                // The event is logged before the request is sent, so it is already recorded even
                // if sending throws.
                eventTracker.analytics.logEvent(2132083699, AnalyticsProvider.FIREBASE);
                // The third slot supplies the user for the CallUser event, and the view model in
                // the second slot is the target the event is sent to.
                EventTracker.UserEvent.CallUser callUser = new EventTracker.UserEvent.CallUser((LightUser) this.third);
                RequestStateHolder.RequestSender.send((DriverBookingDetailsViewModel) this.second, callUser);
                return Unit.INSTANCE;
            default:
                ((ToggleState) this.first).setToggled(false);
                String text = (String) ((MutableState) this.third).getValue();
                ((VehicleListViewModel) this.second).searchVehicles(text);
                return Unit.INSTANCE;
        }
    }
}
