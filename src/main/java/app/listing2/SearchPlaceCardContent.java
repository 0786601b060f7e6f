/*
 * Captures the arguments of SearchParkingScreenKt.SearchParkingScreen: an enabled flag, the search
 * times, the selected place and six callbacks. Two flag words are also stored, and invoke replays
 * the call with the composer it is given. Only the first flag word is adjusted before the call;
 * the second goes through as it was stored. invoke's own Integer argument is ignored.
 */
package app.listing2;

import com.soldevex.domain.place.PlaceItem;
import com.soldevex.feature.searchparking.data.model.SearchTimes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchPlaceCardContent implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final boolean $enabled;
    public final SearchTimes $times;
    public final PlaceItem $place;
    public final Function0 $onClick;
    public final Function0 $onDismiss;
    public final Function0 $onOpen;
    public final Function0 $onCancel;
    public final Function2 $onConfirm;
    public final Function0 $onReset;
    /**
     * First flag word; invoke sets its bit 0 and passes it through updateChangedFlags.
     */
    public final int $underbar_changed0;
    /**
     * Second flag word, taken from the constructor's defaults argument and passed untouched as the
     * last argument of SearchParkingScreen.
     */
    public final int $underbar_changed1;

    public SearchPlaceCardContent(boolean enabled, SearchTimes times, PlaceItem place, Function0 onClick, Function0 onDismiss, Function0 onOpen, Function0 onCancel, Function2 onConfirm, Function0 onReset, int changed, int defaults) {
        this.$enabled = enabled;
        this.$times = times;
        this.$place = place;
        this.$onClick = onClick;
        this.$onDismiss = onDismiss;
        this.$onOpen = onOpen;
        this.$onCancel = onCancel;
        this.$onConfirm = onConfirm;
        this.$onReset = onReset;
        this.$underbar_changed0 = changed;
        this.$underbar_changed1 = defaults;
    }

    @Override
    public final Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // With a stored value of 0, the input becomes 0 | 1 = 1; a value that is already odd stays
        // the same.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$underbar_changed0 | 1);
        boolean z = this.$enabled;
        SearchTimes searchTimes = this.$times;
        PlaceItem place = this.$place;
        Function0 function0 = this.$onClick;
        Function0 function02 = this.$onDismiss;
        Function0 function03 = this.$onOpen;
        Function0 function04 = this.$onCancel;
        Function2 function2 = this.$onConfirm;
        Function0 function05 = this.$onReset;
        // The adjusted first word comes after the composer, and the raw second word is last;
        // swapping the two would still compile.
        SearchParkingScreenKt.SearchParkingScreen(z, searchTimes, place, function0, function02, function03, function04, function2, function05, composer, updatedChanged, this.$underbar_changed1);
        return Unit.INSTANCE;
    }
}
