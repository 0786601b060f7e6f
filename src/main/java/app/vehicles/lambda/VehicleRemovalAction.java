/*
 * Action that picks a vehicle by stored index from VehicleSearchViewModel.vehicles, emits a
 * NavigateBack event carrying it, then replaces the UI state with a reset copy. Out-of-range
 * indexes do nothing.
 */
package app.vehicles.lambda;

import checkout.ui.viewmodel.VehicleSearchViewModel;

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class VehicleRemovalAction implements Function0 {
    public final VehicleSearchViewModel viewModel;
    public final int index;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        VehicleSearchViewModel viewModel = this.viewModel;
        int index = this.index;
        // Both bounds are checked: with three vehicles, indexes 0 to 2 act, while -1 or 3 return
        // without any event or state change.
        if (index >= 0) {
            ArrayList vehicles = viewModel.vehicles;
            if (index < vehicles.size()) {
                // The vehicle is looked up at invocation time, so changes to the list after
                // construction change which vehicle the index selects.
                viewModel.errorChannel.b(new VehicleSearchViewModel.Event.NavigateBack((Vehicle) vehicles.get(index)));
                MutableStateFlow mutableStateFlow = viewModel.uiState;
                // Replaces the current state with a copy built from false and EmptyList.a.
                mutableStateFlow.i(null, VehicleSearchViewModel.UiState.copy$default((VehicleSearchViewModel.UiState) mutableStateFlow.getValue(), false, EmptyList.a, 1));
            }
        }
        return Unit.INSTANCE;
    }

    public VehicleRemovalAction(VehicleSearchViewModel vehicleSearchViewModel, int i) {
        this.viewModel = vehicleSearchViewModel;
        this.index = i;
    }
}
