/*
 * Kotlin callback that turns a booking lookup result into a HomeViewModel event. A booking opens
 * fleet details or regular details, and an error is shown through showError. When booking and
 * error are both null, nothing happens.
 */
package app.home.callbacks;

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;

import app.booking3.BookingExtensionsKt;
import app.requests.RequestStateHolder;
import ui.viewmodel.BaseViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookingResultHandler implements Function2 {
    public final HomeViewModel callback;
    public final boolean notifyOnly;

    public BookingResultHandler(HomeViewModel homeViewModel, boolean notifyOnly) {
        this.callback = homeViewModel;
        this.notifyOnly = notifyOnly;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object bookingArg, Object errorArg) {
        Booking booking = (Booking) bookingArg;
        Throwable error = (Throwable) errorArg;
        BaseViewModel viewModel = callback;
        // A non-null booking takes priority, and any error passed with it is ignored.
        if (booking != null) {
            if (BookingExtensionsKt.isFenbeRoOrPrivateNetwork(booking)) {
                RequestStateHolder.RequestSender.send(viewModel, new HomeViewModel.Event.ShowFleetBookingDetails(booking));
            } else if (!BookingExtensionsKt.isActiveStartStopSession(booking)) {
                RequestStateHolder.RequestSender.send(viewModel, new HomeViewModel.Event.ShowBookingDetails(booking, notifyOnly));
            }
        } else if (error != null) {
            viewModel.showError(null, error);
        }
        return Unit.INSTANCE;
    }
}
