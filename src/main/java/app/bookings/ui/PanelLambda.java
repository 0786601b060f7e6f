/*
 * Packs four different deferred composable calls into one Function2. It stores three untyped slots
 * and a kind number, and invoke casts the slots to whatever the chosen call needs. Kind 0 calls
 * TextInput, kind 1 calls ParkingInfoCard, kind 2 calls IterableSection, and every other kind runs
 * LifecycleEffect.apply. Each branch builds its changed mask from a fixed constant rather than
 * from a stored value.
 */
package app.bookings.ui;

import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;

import app.compose.lambda.EventParkingInfo;
import app.compose.ui.IterableSectionKt;

import effects.LifecycleEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

// One class backs several composable callbacks; kind selects which body runs.
public final class PanelLambda implements Function2 {
    /**
     * The slots are typed Object, so a mismatched constructor argument fails only when invoke
     * casts it. That failure is a ClassCastException, not a compile or construction error.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * This is the general constructor, and it declares third as a Function1. Kind 1 casts third to
     * String, so that form must be built with the four-argument constructor instead.
     */
    public PanelLambda(Object first, Object second, Function1 third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // p2 is cast and getClass is called on it, so a null or non-Integer p2 throws. Its value
        // is otherwise unused.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        switch (this.kind) {
            case 0:
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                TextInput.TextInput((Modifier) this.first, (String) this.second, (Function1) this.third, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(3073);
                // The first and second slots are swapped here: the card's first argument comes
                // from second.
                EventParkingInfo.ParkingInfoCard((String) this.second, (String) this.first, (String) this.third, composer, changedFlags2);
                return Unit.INSTANCE;
            case 2:
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                IterableSectionKt.IterableSection((Modifier) this.first, (Function2) this.second, (Function1) this.third, composer, changedFlags3);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 lands here, so an unexpected kind runs the lifecycle
            // effect instead of failing. This branch needs first to be Unit, second to be a
            // LifecycleOwner and third to be a Function1.
            default:
                int changedFlags4 = RecomposeScopeImplKt.updateChangedFlags(391);
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.second;
                Function1 function1 = (Function1) this.third;
                LifecycleEffect.apply((Unit) this.first, lifecycleOwner, function1, composer, changedFlags4);
                return Unit.INSTANCE;
        }
    }

    /**
     * This is the kind 1 constructor. Its parameters run second, first, third, which is exactly
     * the order ParkingInfoCard receives them in invoke.
     */
    public PanelLambda(String second, String first, String third, int flags) {
        this.kind = 1;
        this.second = second;
        this.first = first;
        this.third = third;
    }
}
