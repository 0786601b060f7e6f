/*
 * Bundles one of two Compose calls as a Function2 of a Composer and a changed value. Each
 * constructor fixes the variant and stores its arguments in shared Object and int fields. The
 * String, List and Function1 form sets variant 0, and invoke then calls
 * DurationPickerKt.OptionSelector. The DistributionBox, Modifier and BankAccount form sets variant
 * 1, and invoke then forwards to PaymentDetailsKt.h. invoke casts the fields back, so they must
 * hold the types given by the constructor that set the variant.
 */
package app.datepicker;

import com.stripe.android.link.ui.wallet.PaymentDetailsKt;
import com.stripe.android.model.ConsumerPaymentDetails;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.DistributionBox;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PaymentDetailsContent implements Function2 {
    // Selects which of the two lambda bodies runs.
    public final int variant;
    public final Object onEdit;
    public final Object savedPaymentDetailsModifier;
    public final int savedPaymentDetailsIndex;
    public final Object savedPaymentDetails;
    public final int removeClickedId;

    public PaymentDetailsContent(String onEdit, List savedPaymentDetailsModifier, int savedPaymentDetailsIndex, Function1 savedPaymentDetails, int removeClickedId) {
        this.variant = 0;
        this.onEdit = onEdit;
        this.savedPaymentDetailsModifier = savedPaymentDetailsModifier;
        this.savedPaymentDetailsIndex = savedPaymentDetailsIndex;
        this.savedPaymentDetails = savedPaymentDetails;
        this.removeClickedId = removeClickedId;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0:
                {
                    // Variant 0 ignores invoke's changed argument and builds its mask from
                    // removeClickedId with the lowest bit set.
                    DurationPickerKt.OptionSelector((String) this.onEdit, (List) this.savedPaymentDetailsModifier, this.savedPaymentDetailsIndex, (Function1) this.savedPaymentDetails, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.removeClickedId | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Variant 1 passes invoke's changed argument through as an Integer and returns
                    // the call's result directly, not Unit.INSTANCE.
                    return PaymentDetailsKt.h((DistributionBox) this.onEdit, (androidx.compose.ui.Modifier) this.savedPaymentDetailsModifier,
                            (ConsumerPaymentDetails.BankAccount) this.savedPaymentDetails, this.savedPaymentDetailsIndex, this.removeClickedId, (Composer) composer, (Integer) changed);
                }
        }
    }

    /**
     * The arguments come in a different order from the fields: savedPaymentDetails is taken before
     * savedPaymentDetailsIndex.
     */
    public PaymentDetailsContent(DistributionBox onEdit, androidx.compose.ui.Modifier savedPaymentDetailsModifier, ConsumerPaymentDetails.BankAccount savedPaymentDetails, int savedPaymentDetailsIndex, int removeClickedId) {
        this.variant = 1;
        this.onEdit = onEdit;
        this.savedPaymentDetailsModifier = savedPaymentDetailsModifier;
        this.savedPaymentDetails = savedPaymentDetails;
        this.savedPaymentDetailsIndex = savedPaymentDetailsIndex;
        this.removeClickedId = removeClickedId;
    }
}
