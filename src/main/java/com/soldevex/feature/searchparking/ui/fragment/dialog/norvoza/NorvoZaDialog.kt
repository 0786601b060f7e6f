package com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagSource
import app.dialog3.BaseDialogFragment
import com.google.android.material.chip.Chip
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption

/**
 * The search times picker dialog (start, then until), over the daily date-time picker's view model.
 * Its buttons (PickerClickListener, OptionClickListener) step between the start and until choices
 * and hand the picked times to [listener]; the dialog is created with [newInstance].
 */
class NorvoZaDialog : BaseDialogFragment() {
    /** Told the picked times: hourly/daily times, with the monthly option when until was set to monthly. */
    interface Listener {
        fun onSearchTimesSelected(selectedSearchTimes: SearchTimes.HourlyDaily, selectedMonthlyOption: MonthlyOption?)

        /** The confirm button's call: the same as [onSearchTimesSelected]. */
        fun onSelected(selectedSearchTimes: SearchTimes.HourlyDaily, selectedMonthlyOption: MonthlyOption?) =
            onSearchTimesSelected(selectedSearchTimes, selectedMonthlyOption)
    }

    lateinit var analytics: AnalyticsTracker
    lateinit var featureFlagManager: FeatureFlagSource

    val viewModel: DailyDateTimePickerViewModel by viewModels()

    var listener: Listener? = null

    /** The checked quick-pick chip, unchecked and forgotten when a picker wheel turns (NorvoZaValueListener). */
    @JvmField var selectedChip: Chip? = null

    /** The times the dialog opened with ([newInstance]). */
    var initialSearchTimes: SearchTimes? = null
        private set

    var displayMode: Companion.DisplayMode = Companion.DisplayMode.FULL
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.isAirportSearch = arguments?.getBoolean(KEY_AIRPORT) ?: false
        when (val times = initialSearchTimes) {
            is SearchTimes.HourlyDaily -> {
                viewModel.setStartTime(times.start)
                viewModel.setEndTime(times.end)
            }
            is SearchTimes.Monthly -> {
                viewModel.setStartTime(times.start)
                viewModel.setMonthlySearch(true)
                viewModel.setMonthlyOption(times.option)
            }
            null -> Unit
        }
    }

    /** Drops the until choice: back to an hourly/daily end at the default duration. */
    fun clearUntil() {
        viewModel.setMonthlySearch(false)
        viewModel.setEndTime(viewModel.defaultEndTime(false))
    }

    /** Back to choosing the start, as when the dialog opened. */
    fun clearPickers() {
        viewModel.uiState.value = DailyDateTimePickerViewModel.UiState.InitialState
    }

    companion object {
        enum class DisplayMode { FULL, MINIFIED }

        private const val KEY_AIRPORT = "is_airport_search"

        fun newInstance(
            searchTimes: SearchTimes?,
            isAirportSearch: Boolean,
            displayMode: DisplayMode,
            listener: Listener?,
        ): NorvoZaDialog = NorvoZaDialog().apply {
            arguments = Bundle().apply { putBoolean(KEY_AIRPORT, isAirportSearch) }
            this.initialSearchTimes = searchTimes
            this.displayMode = displayMode
            this.listener = listener
        }
    }
}
