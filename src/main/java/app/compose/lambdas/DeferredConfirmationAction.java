/*
 * Holds five untyped values whose meaning depends on mode and acts on them when invoked. Mode 0
 * writes a Density and three animation specs into a DrawerStateHolder and returns Unit. Any other
 * mode passes the values to ConfirmationMediator.a and returns its result. The casts in each
 * branch require the constructor arguments to be of the matching types for that mode.
 */
package app.compose.lambdas;

import com.stripe.android.paymentelement.confirmation.ConfirmationDefinition;
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;
import com.stripe.android.paymentelement.confirmation.ConfirmationMediator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Depending on {@code mode}, either applies the captured value and animation specs to a
 * DrawerStateHolder or forwards a launch action to ConfirmationMediator.
 */
public final class DeferredConfirmationAction implements Function0 {
    /**
     * Only 0 is singled out; every other value takes the mediator path.
     */
    public final int mode;
    public final Object owner;
    public final Object option;
    public final Object args;
    public final Object action;
    public final Object value;

    public DeferredConfirmationAction(int mode, Object owner, Object option, Object args, Object action, Object value) {
        this.mode = mode;
        this.owner = owner;
        this.option = option;
        this.args = args;
        this.action = action;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                DrawerStateHolder holder = (DrawerStateHolder) this.owner;
                androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) this.option;
                ui.animation.E_2 animationSpec = (ui.animation.E_2) this.args;
                ui.animation.E_2 animationSpec2 = (ui.animation.E_2) this.action;
                ui.animation.E_2 animationSpec3 = (ui.animation.E_2) this.value;

                // The density goes into the holder's valueState, so readers of that state see the
                // change; the three spec fields are plain assignments.
                holder.valueState.setValue(density);
                holder.openSpec = animationSpec;
                holder.closeSpec = animationSpec2;
                holder.anchorAnimationSpec = animationSpec3;
                return Unit.INSTANCE;
            default:
                // owner must be a ConfirmationMediator here, option an Option, args an Args and
                // action a Launch; value is passed on without a cast.
                ConfirmationMediator mediator = (ConfirmationMediator) this.owner;
                Object value = this.value;
                // The result of a is returned as it is, so in this mode callers may get something
                // other than Unit.
                return ConfirmationMediator.a(mediator, (ConfirmationHandler.Option) this.option, (ConfirmationHandler.Args) this.args, (ConfirmationDefinition.Action.Launch) this.action, value);
        }
    }
}
