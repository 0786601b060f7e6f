/*
 * Exposes the user's vehicles as LiveData for a checkout vehicle picker, whose mode is select,
 * edit or delete. The repository flow is reduced with successOrNull. Each list is passed through
 * withLicensePlates using licensePlatesEnabled as read at that emission, and repeated equal lists
 * are dropped.
 */
package com.soldevex.feature.checkout.viewmodel

import androidx.lifecycle.asLiveData
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldevex.data.model.successOrNull
import dagger.hilt.android.lifecycle.HiltViewModel
import ff.UiEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.ui4.BaseViewModel
import app.booking3.withLicensePlates
import paymentrepo.VehicleRepository as VehiclesRepository

@HiltViewModel
internal class SelectVehicleViewModel @Inject constructor(
    private val vehiclesRepository: VehiclesRepository
) : BaseViewModel() {
    private val selectedVehicleId = MutableLiveData<Int>()
    private val modeLiveData = MutableLiveData<VehicleMode>()
    val vehiclesState = (
        vehiclesRepository.getVehiclesFlow()
            .successOrNull()
            .map { it?.withLicensePlates(licensePlatesEnabled) }
            // A changed vehicle list switches the screen back to selection mode
            .distinctUntilChanged { oldList, newList ->
                if (oldList != newList) modeLiveData.value = VehicleMode.SELECT
                oldList == newList
            }
    ).asLiveData(viewModelScope.coroutineContext)
    @VisibleForTesting
    @set:JvmName("setLoadingFlag")
    var loading = false
    @VisibleForTesting
    var licensePlatesEnabled = false
    @VisibleForTesting
    var hasSelection = false

    init {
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
