package duration.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.BaseVehicle
import app.analytics4.Ampli
import app.bookings.ui.DurationValues
import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import app.format.MessageFormatter
import app.listing.suspend.ListingRepository
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import data.model.response.DurationInputType
import duration.model.DurationState
import duration.model.DurationTariffs
import duration.model.VehicleItemState
import duration.model.toVehicleItemState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import payment.Tariff
import paymentrepo.DefaultVehiclesRepository

/**
 * Duration picker for one listing and one vehicle, made through [Factory] with the listing and the
 * vehicle the screen starts from. The tariffs come from the listing repository; every change of
 * tariffs, vehicle, picked index or typed-in duration is turned into one [DurationOption] by
 * [DurationUiStateCombiner]. The vehicle type is internal to the module, so the constructor, the
 * [Factory] and [DurationOption]'s vehicle are too.
 */
class DurationSelectViewModel internal constructor(
    val listing: JpListing,
    vehicleItemState: VehicleItemState,
    private val listingRepository: ListingRepository,
    private val accountRepository: DefaultVehiclesRepository,
    private val analytics: AnalyticsTracker,
    val featureFlags: FeatureFlagSource,
    private val localeProvider: MessageFormatter,
    val ampli: Ampli,
) : ViewModel() {

    internal interface Factory {
        fun create(listing: JpListing, vehicleItemState: VehicleItemState): DurationSelectViewModel
    }

    enum class DurationError {
        LESS_THAN_MINIMUM,
        EXCEEDS_MAX_STAY,
    }

    data class SimpleDurationSelectionInfo(
        val durationInputType: DurationInputType,
        val durationSelectVariant: FeatureFlagKey.Variant?,
    )

    data class DurationOption internal constructor(
        val countryCode: String,
        internal val selectedVehicle: VehicleItemState?,
        val showEditableTime: Boolean,
        val durations: List<DurationState>,
        val visibleDurations: List<DurationState>,
        val canEdit: Boolean,
        val selectedTariff: Tariff?,
        val maxBookingLength: DurationValues,
        val minDuration: DurationValues,
        val selectedDuration: DurationValues,
        val simpleDurationSelectionInfo: SimpleDurationSelectionInfo,
        val durationError: DurationSelectViewModel.DurationError?,
        val pricingAvailable: Boolean,
    )

    sealed interface DurationEvent {
        /** Loading the listing's tariffs failed. */
        data class Failure(val error: Throwable) : DurationEvent

        /** A pick that can't be priced: carries the error that blocks it, or null. */
        data class Result(val result: DurationSelectViewModel.DurationError?) : DurationEvent

        /** A priced pick: the tariff and the option it was made in. */
        data class Selected(val selection: Tariff, val details: DurationOption) : DurationEvent

        /**
         * Whether a duration error is showing. Not an event of [eventFlow]: it is held in
         * [stateFlow], which the combiner clears on every combine.
         */
        data class DurationError(val visible: Boolean)
    }

    private val tariffs = MutableStateFlow<DurationTariffs>(DurationTariffs.EmptyTariffs)
    private val selectedVehicle = MutableStateFlow<VehicleItemState?>(vehicleItemState)
    private val selectedIndex = MutableStateFlow(0)

    /** A typed-in duration in minutes; 0 when the duration comes from the tariff list. */
    val selectedDuration = MutableStateFlow(0)

    /** Set to true to drop the picked index and typed-in duration. */
    val resetFlow = MutableStateFlow(false)

    val stateFlow = MutableStateFlow(DurationEvent.DurationError(false))

    private val events = Channel<DurationEvent>(Channel.BUFFERED)
    val eventFlow: Flow<DurationEvent> = events.receiveAsFlow()

    private val combiner = DurationUiStateCombiner(this)

    val uiState: StateFlow<DurationOption?> =
        combine(tariffs, selectedVehicle, selectedIndex, selectedDuration) { tariffs, vehicle, index, minutes ->
            combiner.combine(tariffs, vehicle, index, minutes, tariffs.tariffs.isNotEmpty())
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        viewModelScope.launch {
            resetFlow.collect { reset ->
                if (reset) {
                    selectedIndex.value = 0
                    selectedDuration.value = 0
                    resetFlow.value = false
                }
            }
        }
    }

    /**
     * Loads the listing's tariffs. A listing that shows no tariffs, or that has none, leaves the
     * list empty; a failed request is reported as [DurationEvent.Failure].
     */
    suspend fun loadDurations() {
        if (!listing.displayTariff) {
            tariffs.value = DurationTariffs.EmptyTariffs
            return
        }
        try {
            val response = listingRepository.getListingTariffs(listing.id)
            val meta = response.metadata
            val inputType = meta?.durationPickerSettings?.durationInputType ?: DurationInputType.DETAILED
            tariffs.value = DurationTariffs.ListingTariffs(response.data, inputType, meta?.minimumDurationMinutes ?: 0)
            selectedIndex.value = 0
        } catch (e: Exception) {
            events.send(DurationEvent.Failure(e))
        }
    }

    /**
     * Confirms the current pick, with [vehicle] as the vehicle when one is given. A priced pick is
     * sent as [DurationEvent.Selected]; otherwise [DurationEvent.Result] carries the error.
     */
    suspend fun selectDuration(vehicle: BaseVehicle?) {
        if (vehicle != null) {
            selectedVehicle.value = vehicle.toVehicleItemState()
        }
        val option = uiState.value ?: return
        val chosen = option.copy(selectedVehicle = selectedVehicle.value)
        val tariff = chosen.selectedTariff
        if (tariff != null && chosen.pricingAvailable) {
            events.send(DurationEvent.Selected(tariff, chosen))
        } else {
            events.send(DurationEvent.Result(chosen.durationError))
        }
    }

    /**
     * Splits minutes into whole days, hours and minutes; 1565 gives 1 day, 2 hours and 5 minutes.
     */
    fun splitMinutes(totalMinutes: Int): DurationValues =
        DurationValues(totalMinutes / (24 * 60), totalMinutes % (24 * 60) / 60, totalMinutes % 60)
}
