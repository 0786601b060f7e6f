/*
 * Wraps one of four composable calls that take two captured objects and two captured integers, as
 * a Function2 over a Composer and an Integer. kind selects the callee at invoke time. Kinds 0 and
 * 1 pass payload first, while kind 2 and any other value pass target, a Modifier, first.
 */
package com.stripe.android.customersheet.ui;

import callbacks.ResultCallback;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import com.stripe.android.customersheet.CustomerSheetViewState;
import com.stripe.android.link.theme.ColorKt;
import com.stripe.android.link.ui.ScrollableTopLevelColumnKt;
import com.stripe.android.shoppay.ShopPayButtonKt;
import com.stripe.android.uicore.SectionStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import handlers.Callback;

// Shared composable lambda; kind selects which composable is invoked.
public final class ComposeSwitchLambda implements Function2 {
    public final int firstArg;
    public final int kind;
    public final Object payload;
    public final int secondArg;
    public final Object target;

    /**
     * Stores payload and target in the positions that the switch reads for kinds 0 and 1.
     */
    public ComposeSwitchLambda(Object payload, Object target, int firstArg, int secondArg, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        return switch (kind) {
            case 0 -> CustomerSheetScreenKt.c((CustomerSheetViewState.UpdatePaymentMethod) this.payload, (Modifier) this.target, this.firstArg, this.secondArg, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 1 -> ColorKt.a((SectionStyle) this.payload, (Function2) this.target, this.firstArg, this.secondArg, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 2 -> ScrollableTopLevelColumnKt.a((Modifier) this.target, (ResultCallback) this.payload, this.firstArg, this.secondArg, (Composer) composerObject, ((Integer) changedObject).intValue());
            // Handles kind 3 and every other value outside 0 to 2; payload must then be a
            // Function0.
            default -> ShopPayButtonKt.a((Modifier) this.target, (Function0) this.payload, this.firstArg, this.secondArg, (Composer) composerObject, ((Integer) changedObject).intValue());
        };
    }

    /**
     * Takes the Modifier first but still stores it in target and the callback in payload, so both
     * constructors leave the fields in the layout that the switch reads.
     */
    public ComposeSwitchLambda(Modifier modifier, Callback callback, int firstArg, int secondArg, int kind) {
        this.kind = kind;
        this.target = modifier;
        this.payload = callback;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
