package com.soldevex.feature.checkout.viewmodel

import androidx.activity.k_2
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cardinalcommerce.a.l0_2
import com.soldevex.data.model.mapSuccess
import com.soldevex.data.model.successOrNull
import dagger.hilt.android.lifecycle.HiltViewModel
import ff.UiEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.ui4.BaseViewModel
import tl.withLicensePlates
import wl.VehicleSuccessMapper
import wl.VehiclesRepository

@HiltViewModel
internal class SelectVehicleViewModel @Inject constructor(
    private val vehiclesRepository: VehiclesRepository
) : BaseViewModel() {
    private val selectedVehicleId = MutableLiveData<Int>()
    private val modeLiveData = MutableLiveData<VehicleMode>()
    /**
     * Plate formatting reads licensePlatesEnabled as it stands when each list arrives. Changing
     * the flag alone re-emits nothing.
     */
    val vehiclesState = l0_2.f(
        k_2.x(
            k_2.t(vehiclesRepository.service.getVehicles().mapSuccess(VehicleSuccessMapper)),
            vehiclesRepository.updateNotifier.updates()
        )
            .successOrNull()
            .map { it?.withLicensePlates(licensePlatesEnabled) }
            // A changed vehicle list switches the screen back to selection mode
            .distinctUntilChanged { oldList, newList ->
                if (oldList != newList) modeLiveData.value = VehicleMode.SELECT
                // Returning equality drops repeated lists. The comparator runs only from the
                // second emission on, so the first list never resets the mode.
                oldList == newList
            },
        viewModelScope.coroutineContext,
        2
    )
    @VisibleForTesting
    var loading = false
    @VisibleForTesting
    var licensePlatesEnabled = false
    @VisibleForTesting
    var hasSelection = false

    init {
        // Sets the starting mode, because the first emitted list never reaches the reset in the
        // comparator.
        modeLiveData.value = VehicleMode.SELECT
    }

    sealed class VehicleEvent : UiEvent() {
        object AddNewVehicle :
            VehicleEvent()

        object Dismiss : VehicleEvent()
        data class EditVehicle(val vehicleId: Int) : VehicleEvent()
    }

    enum class VehicleMode {
        SELECT,
        EDIT,
        DELETE
    }
}
