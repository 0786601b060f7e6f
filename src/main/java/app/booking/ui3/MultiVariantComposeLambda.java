/*
 * A Compose restart lambda that takes a Composer and an Integer and re-invokes one of three
 * composables with arguments captured at construction. Each constructor fixes variant and fills
 * first, second, third, enabled and changed in its own order. invoke casts the slots back
 * according to that variant. Variants 0 and 1 recompute flags from the captured changed mask and
 * return Unit.INSTANCE. Variant 2 forwards the raw Integer and returns whatever g returns.
 */
package app.booking.ui3;

import app.ui.components.DistributionBox;
import app.ui.components.Level2;

import buttons.ButtonMapper;

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcState;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiVariantComposeLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final Object third;
    public final int changed;

    /**
     * Sets variant 2, with the text in first, the CVC state in second and the value-change
     * callback in third.
     */
    public MultiVariantComposeLambda(String text, boolean enabled, CvcState cvcState, Function1 onValueChange, int changed) {
        this.variant = 2;
        this.first = text;
        this.enabled = enabled;
        this.second = cvcState;
        this.third = onValueChange;
        this.changed = changed;
    }

    /**
     * Sets variant 1, with the button mapper in first, the modifier in second and the distribution
     * box in third.
     */
    public MultiVariantComposeLambda(boolean enabled, ButtonMapper buttonMapper, androidx.compose.ui.Modifier modifier, DistributionBox distributionBox, int changed) {
        this.variant = 1;
        this.enabled = enabled;
        this.first = buttonMapper;
        this.second = modifier;
        this.third = distributionBox;
        this.changed = changed;
    }

    /**
     * Sets variant 0, with the modifier companion in first, the booking in second and the click
     * callback in third.
     */
    public MultiVariantComposeLambda(androidx.compose.ui.Modifier.Companion modifierCompanion, Booking booking, boolean enabled, Function0 onClick, int changed) {
        this.variant = 0;
        this.first = modifierCompanion;
        this.second = booking;
        this.enabled = enabled;
        this.third = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set on the captured mask before updateChangedFlags. For example, a
                // captured changed of 6 becomes 7.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean enabled = this.enabled;
                Function0 onClick = (Function0) this.third;
                BookingComposables.BookingCard((androidx.compose.ui.Modifier.Companion) this.first, (Booking) this.second, enabled, onClick, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.second;
                DistributionBox distributionBox = (DistributionBox) this.third;
                Level2.Render(this.enabled, (ButtonMapper) this.first, modifier, distributionBox, composer2, flags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                // Unlike the other branches, this one unboxes the incoming Integer and passes it
                // through, and it hands over changed unmodified with no updateChangedFlags call.
                int intValue = ((Integer) obj2).intValue();
                Function1 onValueChange = (Function1) this.third;
                int changed = this.changed;
                return CvcRecollectionScreenKt.g((String) this.first, this.enabled, (CvcState) this.second, onValueChange, changed, composer3, intValue);
        }
    }
}
