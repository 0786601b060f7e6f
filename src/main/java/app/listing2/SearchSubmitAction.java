/*
 * Submits the current reservation selection. On invoke, it reads the place from the MutableState
 * holding a ReservationUiState. When a place is present, it calls onSubmit with that place and the
 * searchTimes from the same state type. When no place is set, nothing is submitted and Unit is
 * returned.
 */
package app.listing2;

import app.reservation.viewmodel.ReservationScreenViewModel;
import com.soldevex.domain.place.PlaceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchSubmitAction implements Function0<Unit> {
    public final int $kind;
    public final androidx.compose.runtime.MutableState $state;
    public final Function2 $onSubmit;

    public SearchSubmitAction(androidx.compose.runtime.MutableState state, Function2 onSubmit, int kind) {
        $kind = kind;
        $state = state;
        $onSubmit = onSubmit;
    }

    @Override
    public final Unit invoke() {
        // Every kind follows the same steps, so the value of kind does not change what happens.
        switch ($kind) {
            case 0:
                // The state is read once for the place and again for searchTimes, so the two come
                // from separate reads of the MutableState.
                PlaceItem place = ((ReservationScreenViewModel.ReservationUiState) $state.getValue()).place;
                // With no place selected, onSubmit is not called at all.
                if (place != null) {
                    $onSubmit.invoke(place, ((ReservationScreenViewModel.ReservationUiState) $state.getValue()).searchTimes);
                    break;
                }
                break;
            default:
                // Repeats case 0: a null place skips the submit, and otherwise place and
                // searchTimes are handed to onSubmit.
                PlaceItem place2 = ((ReservationScreenViewModel.ReservationUiState) $state.getValue()).place;
                if (place2 != null) {
                    $onSubmit.invoke(place2, ((ReservationScreenViewModel.ReservationUiState) $state.getValue()).searchTimes);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
