/*
 * Function1 that routes its argument, together with a captured callback, to one of two static
 * helpers chosen by kind.
 */
package com.stripe.android.customersheet.ui;

import scan.CardScanResult;

import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.ui.core.cardscan.DefaultPaymentCardRecognitionClient;

import kotlin.jvm.functions.Function1;

public final class SwitchFunction1 implements Function1 {
    public final Function1 callback;
    public final int kind;

    public SwitchFunction1(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return CustomerSheetScreenKt.k(this.callback, (PaymentSelection) value);
            // Any kind other than 0 treats the value as a CardScanResult; a value of another type
            // throws ClassCastException here.
            default:
                return DefaultPaymentCardRecognitionClient.b(this.callback, (CardScanResult) value);
        }
    }
}
