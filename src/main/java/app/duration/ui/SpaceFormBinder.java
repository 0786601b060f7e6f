/*
 * Defers a VehicleSelectionKt.VehicleSelectionScreen call: the constructor captures the vehicle
 * item state, the listing and four handlers, and invoke passes them to the screen together with
 * the Composer it receives.
 */
package app.duration.ui;

import app.callbacks.ActionHandler;
import app.callbacks.CallbackDispatcher;
import app.callbacks.CallbackRouter;
import app.checkout.CheckoutActionHandler;

import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing;

import duration.model.VehicleItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class SpaceFormBinder implements Function2 {
    public final VehicleItemState form;
    public final JpListing listing;
    public final int flags;
    /**
     * The constructor's third argument, a CheckoutActionHandler, is stored in stateHolder and its
     * fourth, a CallbackDispatcher, in state; invoke passes stateHolder before state, so the
     * screen receives them in constructor order.
     */
    public final CallbackDispatcher state;
    public final CheckoutActionHandler stateHolder;
    public final CallbackRouter viewModel;
    public final ActionHandler navigator;

    public SpaceFormBinder(VehicleItemState vehicleItemState, JpListing jpListing, CheckoutActionHandler checkoutActionHandler, CallbackDispatcher callbackDispatcher, CallbackRouter callbackRouter, ActionHandler actionHandler, int i) {
        this.form = vehicleItemState;
        this.listing = jpListing;
        this.stateHolder = checkoutActionHandler;
        this.state = callbackDispatcher;
        this.viewModel = callbackRouter;
        this.navigator = actionHandler;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Changed flags are the stored flags with bit 0 set, e.g. 0 becomes 1 and 6 becomes 7.
        VehicleSelectionKt.VehicleSelectionScreen(this.form, this.listing, this.stateHolder, this.state, this.viewModel, this.navigator, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
