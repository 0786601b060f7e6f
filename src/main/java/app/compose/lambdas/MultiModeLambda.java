/*
 * Serves three different composable calls through one Function2 class, and the constructor used
 * decides which one. The Function0/Modifier/AppBarState form forwards to ContainerMapper.appBar,
 * the SelectPaymentMethod form to CustomerSheetScreenKt.l, and the two-String form to
 * OnrampKYCRefreshScreenKt.d. Each constructor stores its arguments in the same four Object-typed
 * slots plus $index and $$changed, and invoke casts the slots back according to mode. A slot's
 * meaning therefore depends on mode, so a new constructor needs a mode and slot layout that match
 * the casts in its branch.
 */
package app.compose.lambdas;

import androidx.compose.ui.Modifier;
import appbar.AppBarState;
import com.stripe.android.customersheet.CustomerSheetViewState;
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt;
import com.stripe.android.link.onramp.ui.OnrampKYCRefreshScreenKt;
import androidx.compose.runtime.internal.ComposableLambda;
import handlers.Callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class MultiModeLambda implements Function2 {
    // Selects which composable the call is forwarded to; set by the constructor used.
    public final int mode;
    public final Object $primary;
    public final Object $secondary;
    /**
     * Holds the ComposableLambda content in mode 0, the second handler in mode 1 and the Function2
     * content in mode 2.
     */
    public final Callback $this_AsyncImage;
    public final Object $extra;
    /**
     * In mode 0 this is OR-ed with 1 and passed through updateChangedFlags, so an index of 2
     * becomes 3. In modes 1 and 2 it is passed raw.
     */
    public final int $index;
    /**
     * Passed raw in every mode. Mode 0 hands it to appBar as its last argument, the defaults word.
     */
    public final int $$changed;

    public MultiModeLambda(CustomerSheetViewState.SelectPaymentMethod state, Function1 firstHandler, Function1 secondHandler, Modifier modifier, int index, int changed) {
        this.mode = 1;
        this.$primary = state;
        this.$secondary = firstHandler;
        this.$this_AsyncImage = secondHandler;
        this.$extra = modifier;
        this.$index = index;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Mode is final and only the three constructors set it, to 0, 1 or 2, so the default
        // branch serves mode 2.
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The unboxed changed argument is discarded in this branch and the flags come from
                // $index instead, so an $index of 0 is sent as updateChangedFlags(1).
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.$index | 1);
                ComposableLambda content = (ComposableLambda) this.$this_AsyncImage;
                int defaults = this.$$changed;
                ContainerMapper.appBar((Function0) this.$primary, (Modifier) this.$extra, (AppBarState) this.$secondary, content, composer, flags, defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                int index = this.$index;
                int changed = this.$$changed;
                // Returns whatever l returns rather than Unit, and passes the invocation's changed
                // int as the last argument.
                return CustomerSheetScreenKt.l((CustomerSheetViewState.SelectPaymentMethod) this.$primary, (Function1) this.$secondary, (Function1) this.$this_AsyncImage, (Modifier) this.$extra, index, changed, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                int index = this.$index;
                int changed = this.$$changed;
                // Here $extra and $secondary are cast to String, matching the two-String
                // constructor's layout.
                return OnrampKYCRefreshScreenKt.d((String) this.$extra, (String) this.$secondary, (Function2) this.$this_AsyncImage, (Function0) this.$primary, index, changed, composer, intValue);
            }
        }
    }

    /**
     * Mode 2 keeps the action in $primary and the two texts in $extra and $secondary.
     */
    public MultiModeLambda(String firstText, String secondText, Function2 content, Function0 action, int index, int changed) {
        this.mode = 2;
        this.$extra = firstText;
        this.$secondary = secondText;
        this.$this_AsyncImage = content;
        this.$primary = action;
        this.$index = index;
        this.$$changed = changed;
    }

    /**
     * Mode 0 lays out $primary, $extra, $secondary and $this_AsyncImage to match the casts done
     * for appBar.
     */
    public MultiModeLambda(Function0 onClick, Modifier modifier, AppBarState state, ComposableLambda content, int index, int changed) {
        this.mode = 0;
        this.$primary = onClick;
        this.$extra = modifier;
        this.$secondary = state;
        this.$this_AsyncImage = content;
        this.$index = index;
        this.$$changed = changed;
    }
}
