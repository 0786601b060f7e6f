/*
 * Adapts one of nine composable calls to a two-argument Function2 that takes a Composer and an
 * Integer, so a single class can stand in for many small lambdas. kind, fixed at construction,
 * picks the callee. target and arg are captured and passed unchanged, while the Composer and the
 * changed-flags integer come from each invoke call.
 */
package com.stripe.android.customersheet.ui;

import androidx.compose.runtime.Composer;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.customersheet.CustomerSheetViewModel;
import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.link.ui.LinkButtonPreviewData;
import com.stripe.android.link.ui.oauth.OAuthConsentScreenKt;
import com.stripe.android.link.ui.updatecard.UpdateCardScreenKt;
import com.stripe.android.link.ui.updatecard.UpdateCardScreenViewModel;
import com.stripe.android.link.ui.verification.VerificationViewState;
import com.stripe.android.link.ui.wallet.LinkInline2FASectionKt;
import com.stripe.android.paymentelement.EmbeddedPaymentElement;
import com.stripe.android.paymentelement.embedded.content.EmbeddedContent;
import com.stripe.android.paymentelement.embedded.form.FormActivityStateHelper;
import com.stripe.android.paymentelement.embedded.form.FormActivityUIKt;
import com.stripe.android.uicore.elements.SectionUIKt;

import kotlin.jvm.functions.Function2;

// Shared composable lambda; kind selects which composable is invoked.
public final class ComposeLambdaDispatcher implements Function2 {
    /**
     * Forwarded in every branch as the integer just before the Composer.
     */
    public final int arg;
    public final int kind;
    /**
     * Declared as Object and cast in each branch, so its runtime type must match the kind, for
     * example a String for kind 2 or a ResolvableString for any kind above 7.
     */
    public final Object target;

    public ComposeLambdaDispatcher(int arg, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        // Unboxes the second argument, which must be a non-null Integer or invoke throws before
        // any branch runs.
        int intValue = ((Integer) changedObject).intValue();
        switch (kind) {
            case 0:
                return CustomerSheetScreenKt.d((CustomerSheetViewModel) this.target, this.arg, composer, intValue);
            case 1:
                return LinkButtonKt.e((LinkButtonPreviewData) this.target, this.arg, composer, intValue);
            case 2:
                return OAuthConsentScreenKt.c((String) this.target, this.arg, composer, intValue);
            case 3:
                return UpdateCardScreenKt.b((UpdateCardScreenViewModel) this.target, this.arg, composer, intValue);
            case 4:
                return LinkInline2FASectionKt.k((VerificationViewState) this.target, this.arg, composer, intValue);
            case 5:
                return EmbeddedPaymentElement.b((EmbeddedPaymentElement) this.target, this.arg, composer, intValue);
            case 6:
                return EmbeddedContent.a((EmbeddedContent) this.target, this.arg, composer, intValue);
            case 7:
                return FormActivityUIKt.a((FormActivityStateHelper.State) this.target, this.arg, composer, intValue);
            // Reached for kind 8 and for any value outside 0 to 7, negatives included, so an
            // unexpected kind still calls SectionUIKt.d and fails only if target is not a
            // ResolvableString.
            default:
                return SectionUIKt.d((ResolvableString) this.target, this.arg, composer, intValue);
        }
    }
}
