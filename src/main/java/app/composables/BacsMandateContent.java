/*
 * Replays one of three composables as a (Composer, Integer) function, selected by kind. Kind 0
 * draws ListItemComponents.IconTitleItem, kind 1 draws ClockFaceComposables.ClockFace, and any
 * other kind calls BacsMandateButtonKt.a. The three Object fields are cast to each target's
 * parameter types, so what they hold depends on kind. Fields built for one kind and read by
 * another throw ClassCastException.
 */
package app.composables;

import app.compose.lambdas.ClockContentLambda;
import app.compose.lambdas.ClockFaceComposables;
import app.compose.lambdas.PrefsEditor;

import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateButtonKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateButtonType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BacsMandateContent implements Function2 {
    public final int kind;
    public final Object mandateType;
    public final Object text;
    public final Object callback;
    public final int flags;

    public BacsMandateContent(int flags, int kind, Object mandateType, Object text, Object callback) {
        this.kind = kind;
        this.mandateType = mandateType;
        this.text = text;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * Shortcut that always builds kind 0, taking the Modifier.Companion, String and Function0 that
     * IconTitleItem needs.
     */
    public BacsMandateContent(androidx.compose.ui.Modifier.Companion mandateType, String text, int flags, Function0 callback, int extraFlags) {
        this.kind = 0;
        this.mandateType = mandateType;
        this.text = text;
        this.flags = flags;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Kind 0 passes the stored flags as an ordinary argument and uses a fixed
                // updateChangedFlags(1) as its change bits.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                int flags = this.flags;
                Function0 callback = (Function0) this.callback;
                ListItemComponents.IconTitleItem((androidx.compose.ui.Modifier.Companion) mandateType, (String) text, flags, callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Kind 1 derives its change bits from the stored flags with bit 0 set, so stored
                // flags 4 become 5.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ClockContentLambda clock = (ClockContentLambda) this.callback;
                ClockFaceComposables.ClockFace((androidx.compose.ui.Modifier) mandateType, (PrefsEditor) text, clock, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                // Unlike the other kinds, this branch passes the caller's Integer through
                // unchanged as change bits. It returns whatever BacsMandateButtonKt.a returns
                // instead of Unit.
                int intValue = (Integer) changedObj;
                Function0 callback = (Function0) this.callback;
                int flags = this.flags;
                return BacsMandateButtonKt.a((BacsMandateButtonType) mandateType, (String) text, callback, flags, composer, intValue);
            }
        }
    }
}
