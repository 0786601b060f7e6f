/*
 * Function0 that either delegates to CustomerSheetScreenKt.g with its captured callback or calls
 * that callback with false, depending on kind.
 */
package com.stripe.android.customersheet.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction0 implements Function0 {
    public final Function1 callback;
    public final int kind;

    public SwitchFunction0(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CustomerSheetScreenKt.g(this.callback);
            // Every kind other than 0 lands here: it reports false to the callback and returns
            // Unit.
            default:
                Function1 function1 = this.callback;
                Boolean bool = Boolean.FALSE;
                function1.invoke(bool);
                return Unit.INSTANCE;
        }
    }
}
