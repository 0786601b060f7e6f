/*
 * Stores the twelve arguments of SearchParkingScreenKt.SearchParkingList, along with the changed
 * flags from construction, and replays the call in invoke with the given composer. Only the stored
 * flags affect the flag argument; invoke's own Integer is ignored. The locals in invoke are
 * straight copies of the fields, in parameter order.
 */
package app.listing2;

import app.reservation.viewmodel.ReservationScreenViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchListItemContent implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final androidx.compose.ui.Modifier modifier;
    public final int $index;
    public final boolean $swipe;
    public final ReservationScreenViewModel.ReservationUiState $state;
    /**
     * A second int next to index; the two are passed side by side, so swapping them at
     * construction would compile and go unnoticed.
     */
    public final int $position;
    public final Function0 $onItemClick;
    public final Function0 $onLongClick;
    public final Function0 $onClick;
    public final Function0 $onSwipe;
    public final Function2 $onBind;
    public final Function1 $onRelease;
    public final Function1 $onSelect;
    /**
     * Source of the flag argument; for a stored 4, invoke passes updateChangedFlags(4 | 1), that
     * is of 5.
     */
    public final int $underbar_changed0;

    public SearchListItemContent(androidx.compose.ui.Modifier modifier, int index, boolean swipe, ReservationScreenViewModel.ReservationUiState state, int position, Function0 onItemClick, Function0 onLongClick, Function0 onClick, Function0 onSwipe, Function2 onBind, Function1 onRelease, Function1 onSelect, int changed) {
        this.modifier = modifier;
        $index = index;
        $swipe = swipe;
        $state = state;
        $position = position;
        $onItemClick = onItemClick;
        $onLongClick = onLongClick;
        $onClick = onClick;
        $onSwipe = onSwipe;
        $onBind = onBind;
        $onRelease = onRelease;
        $onSelect = onSelect;
        $underbar_changed0 = changed;
    }

    @Override
    public final Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // Bit 0 is set on the stored flags before conversion, so an even value moves up by one and
        // an odd value is unchanged.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags($underbar_changed0 | 1);
        androidx.compose.ui.Modifier modifier = this.modifier;
        int i2 = $index;
        boolean z = $swipe;
        ReservationScreenViewModel.ReservationUiState reservationUiState = $state;
        int i3 = $position;
        Function0 function0 = $onItemClick;
        Function0 function02 = $onLongClick;
        Function0 function03 = $onClick;
        Function0 function04 = $onSwipe;
        Function2 function2 = $onBind;
        Function1 function1 = $onRelease;
        Function1 function12 = $onSelect;
        // Arguments follow the constructor's order exactly: Modifier, two ints with a boolean
        // between them, state, then four Function0, a Function2 and two Function1.
        SearchParkingScreenKt.SearchParkingList(modifier, i2, z, reservationUiState, i3, function0, function02, function03, function04, function2, function1, function12, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
