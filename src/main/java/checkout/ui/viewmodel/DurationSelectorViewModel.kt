/*
 * Drives a duration picker for a listing checkout. On creation it loads the listing and its
 * tariffs, or builds a default ladder of periods when none qualify, then publishes a UiState with
 * the quick choices, the full list and the first choice's price. Later selections from the UI go
 * through onDurationSelected, which logs an analytics event, finds the matching tariff by minutes
 * and republishes the state with the new price and index. Both paths share the tariffs list,
 * currency and selectedTariff, so selections only match once loading has filled them.
 */
package checkout.ui.viewmodel

import advertising.formatPeriod
import app.analytics4.Ampli
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking2.Duration2
import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagSource
import com.soldevex.data.model.value
import driveup2.DriveUpCheckoutModel
import app.payment.intent.UserManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.listing.suspend.ListingRepository
import app.listing.model.Currency2
import org.joda.time.Period
import payment.Tariff
import payment.fromPenniesToPrice
import data.model.response.ApiMetaResponse
import kotlin.math.roundToInt

class DurationSelectorViewModel(
    savedStateHandle: SavedStateHandle,
    private val listingRepository: ListingRepository,
    private val analytics: AnalyticsTracker,
    private val context: Application,
    private val featureFlagManager: FeatureFlagSource,
    private val userManager: UserManager,
    private val ampli: Ampli
) : ViewModel() {

    private val preselectedData = savedStateHandle.get<DriveUpCheckoutModel>("data")
    /**
     * Starts as loading. A successful load replaces it with a state whose isLoading takes the
     * default false, while a failed load leaves it loading.
     */
    private val stateFlow = MutableStateFlow(UiState(isLoading = true))
    val state = stateFlow.asStateFlow()

    private val events = Channel<Event>(Channel.BUFFERED)

    /**
     * Holds the eligible tariffs plus a trailing custom entry with -1 minutes; onDurationSelected
     * searches this list and reports positions in it.
     */
    private val tariffs = arrayListOf<Tariff>()
    private var currency: Currency2? = null
    private var selectedTariff: Tariff? = null

    init {
        viewModelScope.launch {
            try {
                loadTariffs()
            } catch (e: Throwable) {
                // trySend on the buffered channel does not suspend, so the failure is queued as a
                // ShowError event.
                events.trySend(Event.ShowError(e))
            }
        }
    }

    private suspend fun loadTariffs() {
        // Without preselected data, -1 is passed as the listing id. A null listing value ends the
        // load with an exception.
        val listingId = preselectedData?.listingId ?: -1
        val listing =
            listingRepository.getListing(listingId).value ?: throw Exception("Listing not found")
        val displayTariff = listing.displayTariff == true
        currency = listing.currency

        tariffs.clear()

        if (displayTariff) {
            val resp = listingRepository.getListingTariffs(
                listingId
            ) as ApiMetaResponse<List<Tariff>, *>
            // Keeps only tariffs with no session end that are no longer than the listing's
            // maximum. A missing minutes or maximum counts as 0, so with no maximum only tariffs
            // of zero or missing minutes pass.
            tariffs.addAll(resp.data.filter { it.sessionEnd == null && (it.minutes ?: 0.0) <= (listing.maxBookingLengthMinutes ?: 0) })
        }

        val isDefaultPeriods = tariffs.isEmpty()

        if (isDefaultPeriods) {
            // 15-minute steps up to 2 hours, then 30-minute steps up to 6 hours, then hourly steps up to 24 hours
            val defaultPeriods = arrayListOf<Period>()
            // Yields 15 to 120 minutes. The next loop adds 150 to 360 and the last adds 420 to
            // 1440, for 34 entries in all.
            for (i in 1..8) {
                defaultPeriods.add(Period.millis(900000 * i))
            }
            val quarterHourEnd = defaultPeriods.last()
            for (i in 1..8) {
                defaultPeriods.add(quarterHourEnd.plusMillis(1800000 * i))
            }
            val halfHourEnd = defaultPeriods.last()
            for (i in 1 until 19) {
                defaultPeriods.add(halfHourEnd.plusMillis(3600000 * i))
            }
            tariffs.addAll(defaultPeriods.map {
                Tariff(it.toStandardMinutes().minutes.toDouble(), it.formatPeriod(context), null, null)
            })
        }
        // Quick selectors; the extra entry with -1 minutes stands for a custom duration
        val size = tariffs.size
        val durations = arrayListOf<Tariff>()
        val allDurations = arrayListOf<Duration2>()

        // The defaults fill an empty list, so tariffs is never empty here and last() succeeds. The
        // custom entry keeps every other field of the last tariff.
        val extendedDuration = tariffs.last().copy(minutes = -1.0)

        // With four or fewer tariffs, every tariff is a quick choice followed by the custom entry,
        // and allDurations stays empty.
        if (size <= 4) {
            durations.addAll(tariffs)
            durations.add(extendedDuration)
            tariffs.add(extendedDuration)
        } else {
            // Select the first, two middle and the last tariff as the durations to show
            durations.add(tariffs[0])
            // For the 34 default periods, 34*.33 rounds to 11 and 34*.66 rounds to 22, picking 240
            // and 780 minutes between 15 and 1440.
            durations.add(tariffs[(size * .33).roundToInt()])
            durations.add(tariffs[(size * .66).roundToInt()])
            durations.add(tariffs[size - 1])
            tariffs.add(extendedDuration)
            // Built after the custom entry is appended, so allDurations lines up index for index
            // with tariffs.
            allDurations.addAll(tariffs.map { it.toDuration() })
        }

        // The price is formatted with the loaded currency, or left empty when the tariff has none.
        selectedTariff = durations.first()
        val selectionData = UiState(
            quickDurations = durations.map { it.toDuration() }.toList(),
            allDurations = allDurations.toList(),
            price = selectedTariff?.price?.fromPenniesToPrice(currency)?.formatted ?: "",
            isDefaultPeriods = isDefaultPeriods,
            selectedDuration = durations.first().toDuration(),
            selectedDurationIndex = 0
        )
        stateFlow.value = selectionData
    }

    fun onDurationSelected(duration: Duration2, isNowTime: Boolean) {
        if (isNowTime) {
            ampli.nowDurationSelected(duration.minutes)
        } else {
            ampli.laterDurationSelected(duration.minutes)
        }
        // The first tariff with equal minutes wins, so duplicate minute values resolve to the
        // earliest one. Fractional tariffs never match: 22.5 minutes becomes a Duration2 of 22,
        // and 22.0 is not 22.5. With no match, the state and selectedTariff stay unchanged.
        val selectedTariff = tariffs.withIndex().find { it.value.minutes == duration.minutes.toDouble() }
        if (selectedTariff != null) {
            this.selectedTariff = selectedTariff.value
            val state = stateFlow.value
            stateFlow.value = UiState(
                quickDurations = state.quickDurations,
                allDurations = state.allDurations,
                price = selectedTariff.value.price?.fromPenniesToPrice(currency)?.formatted ?: "",
                isLoading = state.isLoading,
                isDefaultPeriods = state.isDefaultPeriods,
                selectedDuration = duration,
                selectedDurationIndex = selectedTariff.index
            )
        }
    }

    /**
     * Truncates fractional minutes toward zero. Missing minutes become 0 and missing text becomes
     * an empty string.
     */
    private fun Tariff.toDuration(): Duration2 {
        return Duration2(
            minutes?.toInt() ?: 0,
            displayCopy ?: ""
        )
    }



    sealed class Event {
        data class ShowError(
            val throwable: Throwable
        ) : Event()

        data class NavigateToPayment(
            val tariff: Tariff?,
            val isOverMaxTimeTariff: Boolean
        ) : Event()
    }

    /**
     * The default index of -1 marks that nothing is selected. After a selection, the index is a
     * position in tariffs.
     */
    data class UiState(
        val quickDurations: List<Duration2> = listOf(),
        val allDurations: List<Duration2> = listOf(),
        val selectedDuration: Duration2? = null,
        val selectedDurationIndex: Int = -1,
        val price: String = "",
        val isLoading: Boolean = false,
        val isDefaultPeriods: Boolean = false
    )
}
