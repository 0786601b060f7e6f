/*
 * Runs one of three deferred actions, chosen by kind, when invoked with no arguments. Kind 0
 * forwards a picked location to AccountViewModel, kind 1 opens booking management on
 * HomeViewModel, and any other kind delegates to WalletButtonsContent.h and returns its result.
 * owner, argument and extra are untyped, so each case casts them, and a mismatch throws
 * ClassCastException.
 */
package app.booking;

import home.viewmodel.HomeViewModel;

import bookings.session.ActiveStartStopSession;

import com.google.android.gms.maps.model.LatLng;
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;
import com.stripe.android.paymentelement.WalletButtonsViewClickHandler;
import com.stripe.android.paymentsheet.ui.WalletButtonsContent;
import com.stripe.android.paymentsheet.ui.WalletButtonsInteractor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionThunk implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final Object extra;

    public ActionThunk(Object owner, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                AccountViewModel viewModel = (AccountViewModel) owner;
                LatLng latLng = (LatLng) argument;
                // Here extra must be the String and argument the LatLng; onLocationPicked receives
                // them in that order.
                viewModel.onLocationPicked((String) extra, latLng);
                return Unit.INSTANCE;
            }
            case 1: {
                HomeViewModel.UiState.CurrentBookingState.SessionState state = (HomeViewModel.UiState.CurrentBookingState.SessionState) extra;
                // Only an Active session state supplies a session. Any other state, including
                // null, sends null, so onManageBooking must accept a missing session.
                ActiveStartStopSession session = state instanceof HomeViewModel.UiState.CurrentBookingState.SessionState.Active ? ((HomeViewModel.UiState.CurrentBookingState.SessionState.Active) state).session : null;
                ((HomeViewModel) owner).onManageBooking((Booking) argument, session);
                return Unit.INSTANCE;
            }
            default:
                return WalletButtonsContent.h((WalletButtonsContent) owner, (WalletButtonsInteractor.WalletButton.Link) argument, (WalletButtonsViewClickHandler) extra);
        }
    }
}
