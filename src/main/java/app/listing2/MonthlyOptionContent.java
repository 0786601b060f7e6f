/*
 * Holds the arguments for MonthlyOptionSheet.MonthlyOptionDialog so that invoke can call it again
 * with the composer it is given. invoke ignores its Integer argument, and the constructor drops
 * its changed value. The flags always come from the fixed value 391 passed through
 * updateChangedFlags.
 */
package app.listing2;

import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MonthlyOptionContent implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final boolean $auto;
    public final Function0 $onClick;
    public final MonthlyOption $option;
    public final Function1 $onChange;

    public MonthlyOptionContent(boolean auto, Function0 onClick, MonthlyOption option, Function1 onChange, int changed) {
        this.$auto = auto;
        this.$onClick = onClick;
        this.$option = option;
        this.$onChange = onChange;
    }

    @Override
    public final Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // The flags do not depend on any stored or passed value, so every call uses the same
        // result.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(391);
        MonthlyOptionSheet.MonthlyOptionDialog(this.$auto, this.$onClick, this.$option, this.$onChange, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
