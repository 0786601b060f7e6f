/*
 * Holds five Compose entry points behind one Function2, with the stored kind picking the branch.
 * The general constructor takes any kind and untyped fields, while the String/IconSource
 * constructor fixes kind 4 for the badge. Kinds 0 and 4 render and return Unit, while kinds 1 to 3
 * return whatever the called library function returns. Each branch casts source, state and extra
 * to the types its callee expects, so the kind given at construction must match the objects
 * stored.
 */
package app.header;

import com.stripe.android.model.PaymentMethod;
import com.stripe.android.paymentsheet.addresselement.AddressElementNavigator;
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;
import com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;

import androidx.compose.ui.Modifier;

import app.searchparking.ui3.SearchComponentsKt;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import autocomplete.AutocompleteState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import icons.IconSource;

import androidx.compose.runtime.Composer;

public final class ComposeScreenLambda implements Function2 {
    public final int kind;
    public final Object source;
    public final Object state;
    public final Object extra;
    /**
     * The int handed to the callee; only kind 0 treats it as a changed mask to normalize.
     */
    public final int changed;

    public ComposeScreenLambda(int changed, int kind, Object source, Object state, Object extra) {
        this.kind = kind;
        this.source = source;
        this.state = state;
        this.extra = extra;
        this.changed = changed;
    }

    public ComposeScreenLambda(String title, IconSource source, int changed, Modifier extra, int flags) {
        this.kind = 4;
        // For kind 4, state carries the caption text and source carries the icon.
        this.state = title;
        this.source = source;
        this.changed = changed;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                TopBarsKt.LogoTopBar((IconSource) source, (Function0)(state), (ComposableLambda) extra, composer, $changed);
                return Unit.INSTANCE;
            }

            case 1: {
                Composer composer = (Composer) obj;
                // Kinds 1 to 3 unbox the Integer and pass it as the last argument, with changed
                // passed unmodified before the composer.
                int intValue = (Integer) obj2;
                str = (String) extra;
                int i = changed;
                // Arguments go in the order source, state, extra, changed.
                return AutocompleteScreenKt.f((AutocompleteState) source, (AddressElementNavigator)(state), str, i, composer, intValue);
            }

            case 2: {
                Composer composer = (Composer) obj;
                int intValue2 = (Integer) obj2;
                Modifier modifier = (Modifier) extra;
                Object unsafeCvcStateList = source;
                int $changed2 = changed;
                return SavedPaymentMethodTabLayoutUIKt.g((SelectSavedPaymentMethodsInteractor) unsafeCvcStateList,
                        (PaymentSheetScreen.SelectSavedPaymentMethods.CvcRecollectionState)(state),
                        modifier, $changed2, composer, intValue2);
            }

            case 3: {
                Composer composer = (Composer) obj;
                int intValue3 = (Integer) obj2;
                PaymentMethod.SepaDebit unsafeBillingDetails = (PaymentMethod.SepaDebit) extra;
                // For kind 3, source and state are both Strings and extra is the SepaDebit.
                String unsafeSepaMandate = (String) source;
                str = (String) state;
                int unsafeOptions = changed;
                return UpdatePaymentMethodUIKt.m(unsafeSepaMandate, str, unsafeBillingDetails, unsafeOptions, composer, intValue3);
            }

            default:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here the mask comes from a constant rather than from changed, which instead goes
                // to LabeledIconBadge as its third argument.
                int $changed3 = RecomposeScopeImplKt.updateChangedFlags(3073);
                IconSource icon = (IconSource) source;
                Modifier modifier = (Modifier) extra;
                String caption = (String) state;
                SearchComponentsKt.LabeledIconBadge(caption, icon, changed, modifier, composer, $changed3);
                return Unit.INSTANCE;
        }
    }
}
