/*
 * Bundles six unrelated deferred actions into one Function0, chosen by kind, and each reads its
 * inputs from the untyped slots owner, payload and extra. Each branch casts those slots to the
 * types it expects, so the caller must pass objects that match the kind or invoke throws
 * ClassCastException. Kinds 0 to 3 run side effects and return Unit. Kind 4 returns the Stripe
 * network client helper's result, and any other kind builds a new object from two state values and
 * a number.
 */
package app.booking.ui;

import B0.U1_2;

import J1.K1_2;

import app.vehicles.ui.SheetDismissEffect;

import androidx.compose.material3.SheetState;

import androidx.compose.runtime.MutableState;

import app.ui.dispatch.DriverBookingDetailsViewModel;

import app.requests.RequestStateHolder;

import analytics.AnalyticsProvider;

import addvehicle.viewmodel.AddVehicleState;

import addvehicle.viewmodel.MakeAndModelSearchState;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;
import com.stripe.android.core.networking.DefaultStripeNetworkClient;
import com.stripe.android.core.networking.StripeRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiActionThunk implements Function0 {

    public final int kind;

    public final Object owner;

    public final Object payload;

    public final Object extra;

    /**
     * The argument order differs from the field order: obj becomes owner, obj2 payload, obj3
     * extra, and the trailing int is the kind.
     */
    public MultiActionThunk(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
        this.extra = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BookingHelpNavigator bookingHelpNavigator = (BookingHelpNavigator) this.owner;
                bookingHelpNavigator.analytics.fetchConfig(2132083605, AnalyticsProvider.FIREBASE);
                BookingHelpNavigator.NavCommand.AccessInstructions accessInstructions =
                        new BookingHelpNavigator.NavCommand.AccessInstructions((Booking) this.extra);
                // Case 0 sends an AccessInstructions command for the booking held in extra to the
                // view model held in payload, after the analytics call.
                RequestStateHolder.RequestSender.send((DriverBookingDetailsViewModel) this.payload, accessInstructions);
                return Unit.INSTANCE;
            case 1:
                K1_2 direction = (K1_2) this.extra;
                // payload must be an AnnotatedString.Range whose a field is a LinkAnnotation; any
                // other tag type throws ClassCastException here.
                androidx.compose.ui.text.LinkAnnotation annotation = (androidx.compose.ui.text.LinkAnnotation) ((androidx.compose.ui.text.AnnotatedString.Range) this.payload).a;
                U1_2 rowBox = (U1_2) this.owner;
                // getClass() only forces a NullPointerException when rowBox is null; rowBox is not
                // otherwise used in this branch.
                rowBox.getClass();
                if (annotation instanceof androidx.compose.ui.text.LinkAnnotation.Url) {
                    androidx.compose.ui.text.LinkAnnotation.Url link = (androidx.compose.ui.text.LinkAnnotation.Url) annotation;
                    link.getClass();
                    try {
                        // An IllegalArgumentException from handing the URL string to direction is
                        // swallowed, so a link that cannot be opened makes the click do nothing
                        // and raises no error.
                        direction.a(link.a);
                    } catch (IllegalArgumentException ignored) {
                        // the link could not be opened; nothing else to do
                    }
                } else if (annotation instanceof androidx.compose.ui.text.LinkAnnotation.Clickable) {
                    // A Clickable link calls its listener only when one is set; annotations of any
                    // other kind do nothing.
                    T1.j listener = ((androidx.compose.ui.text.LinkAnnotation.Clickable) annotation).c;
                    if (listener != null) {
                        listener.a(annotation);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                // Case 2 picks one of two callbacks: payload runs when the make-and-model search
                // is anything but Hidden, and extra runs when it is Hidden, so exactly one runs
                // per call.
                if (!(((AddVehicleState) this.owner).makeAndModelSearchVisibility instanceof MakeAndModelSearchState.Hidden)) {
                    ((Function0) this.payload).invoke();
                    return Unit.INSTANCE;
                }
                ((Function0) this.extra).invoke();
                return Unit.INSTANCE;
            case 3:
                // Case 3 starts SheetDismissEffect in owner's scope with the sheet state and the
                // callback held in extra; invoke returns at once without waiting for the
                // coroutine.
                kotlinx.coroutines.BuildersKt.launch((CoroutineScope) this.owner, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SheetDismissEffect((SheetState) this.payload, (Function0) this.extra, null));
                return Unit.INSTANCE;
            case 4:
                // Case 4 returns whatever DefaultStripeNetworkClient.a yields for the request and
                // file, not Unit.
                return DefaultStripeNetworkClient.a(
                        (DefaultStripeNetworkClient) this.owner, (StripeRequest) this.payload, (File) this.extra);
            default:
                // Every kind above 4, and any negative kind, lands here. It reads the current
                // values of two MutableStates and invokes extra, which must return a Number whose
                // int value is passed on.
                return new x0.v_2(
                        (kotlin.jvm.functions.Function4) ((MutableState) this.owner).getValue(),
                        (Function1) ((MutableState) this.payload).getValue(),
                        ((Number) ((Function0) this.extra).invoke()).intValue());
        }
    }
}
