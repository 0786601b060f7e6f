/*
 * Runs one of three deferred actions over three untyped slots. Kind 0 launches a SheetCloseEffect,
 * kind 1 delegates to MapClickListenersKt.i, and any other kind builds a lazy list ItemProvider.
 * The required type of first, second and third changes with kind, so a mismatch surfaces as a
 * ClassCastException at invoke time.
 */
package app.vehicles.ui;

import app.compose.lambdas.LazyListState;

import com.google.maps.android.compose.MapApplier;
import com.google.maps.android.compose.MapClickListenersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class SwitchAction implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // kind selects which of the captured actions runs
        switch (this.kind) {
            case 0:
                // Here first must be a CoroutineScope, second a LazyListState and third the
                // Function0 handed to the effect.
                SheetCloseEffect effect = new SheetCloseEffect((LazyListState) this.second, (Function0) third, null);
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) first, null, null, effect, 3);
                return Unit.INSTANCE;
            case 1:
                return MapClickListenersKt.i((MapApplier) first, (Function2) this.second, third);
            default:
                lazylist.ListContent value = (lazylist.ListContent) ((runtime.ValueState) first).getValue();
                lazylist.RepositoryHolder repositoryHolder;
                // Reads the current IntRange from the holder's position and pairs it with the
                // current list content. Each invoke therefore builds a fresh index map and
                // provider from present values.
                lazylayout.RangeIndexMap rangeProvider = new lazylayout.RangeIndexMap((IntRange) (repositoryHolder = (lazylist.RepositoryHolder) this.second).position.range.getValue(), value);
                return new lazylist.ItemProvider(repositoryHolder, value, (androidx.compose.foundation.lazy.a_2) third, rangeProvider);
        }
    }
}
