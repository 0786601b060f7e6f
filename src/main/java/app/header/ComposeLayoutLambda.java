/*
 * Holds two Compose restart bodies behind one Function2 of (Composer, Integer), chosen by
 * constructor. Kind 0 re-invokes TopBar with two ComposableLambdas and a Function0. Kind 1
 * re-invokes MessageCard with a Modifier, an IterableMessage and a Function1. Both OR bit 0 into
 * the stored changed mask before passing it through updateChangedFlags.
 */
package app.header;

import androidx.compose.ui.Modifier;

import app.compose.ui.MessageComposablesKt;

import androidx.compose.runtime.internal.ComposableLambda;

import iterable.messages.IterableMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class ComposeLayoutLambda implements Function2 {
    public final int kind;
    /**
     * Holds a Modifier for kind 1 but a ComposableLambda, TopBar's first argument, for kind 0.
     */
    public final Object modifier;
    public final Object state;
    /**
     * Holds a Function1 action for kind 1 and a Function0 for kind 0; invoke casts it according to
     * kind.
     */
    public final Object onAction;
    public final int changed;

    public ComposeLayoutLambda(Modifier modifier, IterableMessage state, Function1 onAction, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.state = state;
        this.onAction = onAction;
        this.changed = changed;
    }

    public ComposeLayoutLambda(ComposableLambda modifier, Function0 onAction, ComposableLambda state, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.onAction = onAction;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The kind set by the constructor decides each cast below; a mismatch throws
        // ClassCastException.
        switch (i) {
            case 0:
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposableLambda modifier = (ComposableLambda) this.modifier;
                ComposableLambda composableLambda = (ComposableLambda) this.state;
                TopBarsKt.TopBar(modifier, (Function0) this.onAction, composableLambda, composer, $changed);
                return Unit.INSTANCE;

            default:
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IterableMessage message = (IterableMessage) this.state;
                Function1 action = (Function1) this.onAction;
                MessageComposablesKt.MessageCard((Modifier) this.modifier, message, action, composer, $changed2);
                return Unit.INSTANCE;
        }
    }
}
