package app.homepage;

import androidx.compose.ui.Modifier;

import app.booking2.Duration2;
import app.booking2.DurationSelectorKt;
import app.callbacks.Callback;
import app.driveup2.IconTextRow;
import app.nearby.ui.NearbyRoute;

import driveup.search.viewmodel.SearchDriveUpViewModel;

import handlers.Handler;

import icons.IconSpec;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.RecomposeScopeImplKt;

// One class backs several callbacks; kind selects which body runs.
public final class RecomposeLambda implements Function2 {
    public final int kind;
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;

    /**
     * flags is not kept, and fourth is cast according to kind in invoke, so the arguments must
     * match the chosen kind.
     */
    public RecomposeLambda(Object first, Object second, Object third, Handler fourth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            // For example, (3, 7) clears expanded if it was set, stores 3 and 7, and then runs
            // onChange after both states are updated.
            case 0:
                int firstValue = (Integer) p1;
                int secondValue = (Integer) p2;
                // A first value of zero or less leaves the expanded flag unchanged.
                if (firstValue > 0) {
                    MutableState mutableState = (MutableState) this.second;
                    if ((Boolean) mutableState.getValue()) {
                        mutableState.setValue(Boolean.FALSE);
                    }
                }
                ((IntState) this.third).setIntValue(firstValue);
                ((IntState) this.fourth).setIntValue(secondValue);
                ((Function0) this.first).invoke();
                return Unit.INSTANCE;
            // first must be a SearchResults state, or the cast throws.
            case 1:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
                SearchDriveUpViewModel viewModel = (SearchDriveUpViewModel) this.second;
                Function1 function1 = (Function1) this.third;
                Function2 function2 = (Function2) this.fourth;
                NearbyRoute.showRoute((SearchDriveUpViewModel.UiState.SearchResults) this.first, viewModel, function1, function2, composer, changedFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                Modifier modifier = (Modifier) this.first;
                List list = (List) this.second;
                Duration2 duration = (Duration2) this.third;
                Function1 onSelected = (Function1) this.fourth;
                DurationSelectorKt.DurationSelector(modifier, list, duration, onSelected, composer2, changedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).getClass();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                IconSpec icon = (IconSpec) this.third;
                Callback callback = (Callback) this.fourth;
                IconTextRow.IconText((Modifier) this.first, (String) this.second, icon, callback, composer3, changedFlags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 0 constructor: onChange is stored in first and expanded in second, so argument order
     * differs from field order.
     */
    public RecomposeLambda(Function0 onChange, MutableState expanded, IntState firstState, IntState secondState) {
        this.kind = 0;
        this.first = onChange;
        this.second = expanded;
        this.third = firstState;
        this.fourth = secondState;
    }
}
