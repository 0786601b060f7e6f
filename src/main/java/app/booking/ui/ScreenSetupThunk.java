/*
 * Holds two deferred actions selected by kind over the slots host, scope and loading. Kind 0
 * records an analytics id, builds a DialogConfig with a message, a footnote and two buttons, and
 * pushes it as builder state to the view model in scope. Any other kind checks a state object and,
 * only if that check passes, launches a coroutine and clears a loading flag.
 */
package app.booking.ui;

import S0.z6_2;

import androidx.compose.runtime.MutableState;

import app.dialog.DialogConfig;

import app.login.TaggedFunction2;

import app.viewstate.StateUpdates;

import app.ui.dispatch.DriverBookingDetailsViewModel;

import analytics.AnalyticsProvider;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenSetupThunk implements Function0 {

    public final int kind;

    public final Object host;

    public final Object scope;

    public final Object loading;

    /**
     * obj goes to host, obj2 to scope and obj3 to loading; the kind is the last argument.
     */
    public ScreenSetupThunk(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.host = obj;
        this.scope = obj2;
        this.loading = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BookingHelpNavigator bookingHelpNavigator = (BookingHelpNavigator) this.host;
                bookingHelpNavigator.analytics.fetchConfig(2132083647, AnalyticsProvider.FIREBASE);
                DialogConfig.Builder builder = new DialogConfig.Builder();
                builder.messageRes = 2132083384;
                builder.footnoteRes = 2132083381;
                Integer num = 2132083383;
                // The negative handler closes over the navigator and the view model held in
                // loading, while the dialog itself goes to the view model held in scope; in kind 0
                // the slot names do not describe their contents.
                CallbackLambda callbackLambda = new CallbackLambda(
                        0, bookingHelpNavigator, (DriverBookingDetailsViewModel) this.loading);
                builder.negativeButtonRes = num;
                builder.negativeHandler = callbackLambda;
                // The positive button gets a TaggedFunction2 with tag 1 bound to the navigator.
                builder.setPositiveButton(2132083382, new TaggedFunction2(1, bookingHelpNavigator));
                StateUpdates.BuilderSender.setBuilderState((DriverBookingDetailsViewModel) this.scope, builder);
                return Unit.INSTANCE;
            default:
                z6_2 state = (z6_2) this.host;
                // When state.b() returns false nothing happens and loading keeps its value.
                if (state.b()) {
                    // The flag is cleared right after launch, without waiting for the launched
                    // coroutine to finish.
                    kotlinx.coroutines.BuildersKt.launch((CoroutineScope) this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new T0.A_2(state, null));
                    ((MutableState) this.loading).setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
