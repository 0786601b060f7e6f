/*
 * Zero-argument action whose meaning depends on kind, reusing three untyped slots. Kind 0 reads
 * the selected id from a ScreenState held in a MutableState, hands it to a Function1 and logs the
 * checkout page; any other kind opens a barrier through OpenBarrierViewModel using a booking's
 * listing security code.
 */
package app.vehicles.lambda;

import androidx.compose.runtime.MutableState;

import app.analytics4.PageNameEvents;
import app.header.CallbackDispatcher;
import fg.Barrier;
import app.ui.dispatch.OpenBarrierViewModel;

import checkout.ui.viewmodel.AddressFragment;

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BookingCheckoutAction implements Function0 {
    /**
     * The constructor takes the three slots first and kind last.
     */
    public final int kind;
    public final Object target;
    public final Object booking;
    public final Object owner;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Integer num = ((AddressFragment.ScreenState) ((MutableState) booking).getValue()).selection.id;
                // A missing selection id becomes -1: a null id passes -1, an id of 42 passes 42.
                Integer result = num != null ? num.intValue() : -1;
                ((Function1) target).invoke(result);
                ((AddressFragment) owner).pageTracker.trackPage(PageNameEvents.PageName.CHECKOUT);
                return Unit.INSTANCE;
            default:
                OpenBarrierViewModel viewModel = (OpenBarrierViewModel) target;
                String securityCode = ((Booking) booking).getListing().getSecurityCode();
                int id = ((Barrier) owner).getId();
                CallbackDispatcher callback = new CallbackDispatcher(12, viewModel, securityCode);
                // The barrier id comes from owner and the code from booking's listing, so for this
                // kind the slots must hold a Barrier and a Booking.
                viewModel.barrierRepository.open(id, callback);
                return Unit.INSTANCE;
        }
    }

    public BookingCheckoutAction(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.booking = obj2;
        this.owner = obj3;
    }
}
