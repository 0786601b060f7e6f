/*
 * Holds the start and end picks for the picker pair and turns them into one clamped state. The UI
 * writes to the two mutable flows, and combine recomputes the state whenever either one changes.
 * stateIn shares the result in viewModelScope while it is collected, starting from the unclamped
 * initial dates.
 */
package app.ui.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import org.joda.time.DateTime

@HiltViewModel(assistedFactory = StartAndEndDateTimePickerViewModel.Factory::class)
class StartAndEndDateTimePickerViewModel @AssistedInject constructor(
    @Assisted initialStartDate: DateTime,
    @Assisted initialEndDate: DateTime,
    @Assisted val minStartDate: DateTime,
    @Assisted val maxStartDate: DateTime,
    @Assisted maxEndDate: DateTime,
) : ViewModel() {

    /**
     * Hilt calls create with the five dates at runtime; the composable supplies them when the
     * ViewModel for a given key is first built.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            initialStartDate: DateTime,
            initialEndDate: DateTime,
            minStartDate: DateTime,
            maxStartDate: DateTime,
            maxEndDate: DateTime,
        ): StartAndEndDateTimePickerViewModel
    }

    // Flows for selected start and end date
    val startDateFlow = MutableStateFlow(initialStartDate)
    /**
     * Both flows hold raw picks and accept any value; only the derived state is clamped.
     */
    val endDateFlow = MutableStateFlow(initialEndDate)

    // Start is kept within [minStartDate, maxStartDate]; end is kept after start and capped at maxEndDate
    val state: StateFlow<StartAndEndDateTimePickerState> =
        startDateFlow.combine(endDateFlow) { startDate, endDate ->
            val validStart = when {
                startDate.isBefore(minStartDate) -> minStartDate
                // A start past maxStartDate is capped at maxStartDate.
                startDate.isAfter(maxStartDate) -> maxStartDate
                else -> startDate
            }
            // An end on or before the clamped start becomes the start plus 60 minutes. For
            // example, with a start of 10:00, an end of 09:30 or 10:00 becomes 11:00.
            val validEnd = when {
                endDate.isBefore(validStart) -> validStart.plusMinutes(60)
                endDate.isAfter(validStart) -> when {
                    // Only an end strictly after the start reaches this cap, and it becomes
                    // maxEndDate if it lies past it.
                    endDate.isAfter(maxEndDate) -> maxEndDate
                    else -> endDate
                }

                else -> validStart.plusMinutes(60)
            }

            // The initial fields keep the raw picks as written into the flows, while the selected
            // fields hold the clamped values; minEnd is 15 minutes after the clamped start.
            StartAndEndDateTimePickerState(
                initialStartDate = startDate,
                initialEndDate = endDate,
                minStartDate = minStartDate,
                maxStartDate = maxStartDate,
                minEnd = validStart.plusMinutes(15),
                maxEndDate = maxEndDate,
                selectedStartDate = validStart,
                selectedEndDate = validEnd
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = StartAndEndDateTimePickerState(
                initialStartDate = initialStartDate,
                initialEndDate = initialEndDate,
                minStartDate = minStartDate,
                maxStartDate = maxStartDate,
                minEnd = initialStartDate.plusMinutes(60),
                maxEndDate = maxEndDate,
                selectedStartDate = initialStartDate,
                selectedEndDate = initialEndDate
            )
        )

    /**
     * An immutable snapshot that the composable collects to draw both pickers and report the
     * selected pair.
     */
    data class StartAndEndDateTimePickerState(
        val initialStartDate: DateTime,
        val initialEndDate: DateTime,
        val minStartDate: DateTime,
        val maxStartDate: DateTime,
        val minEnd: DateTime,
        val maxEndDate: DateTime,
        val selectedStartDate: DateTime,
        val selectedEndDate: DateTime
    )
}
