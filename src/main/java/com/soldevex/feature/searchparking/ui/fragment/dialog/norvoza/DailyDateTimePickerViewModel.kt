package com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza

import advertising.formatTimeWithLabel
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.analytics5.AnalyticsLogConfigurator
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import kotlinx.serialization.json.Json
import payment.getMinDurationDefaultInMinutes
import payment.toDurationConfig
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import ui.viewmodel.BaseViewModel

class DailyDateTimePickerViewModel(
    defaultSearchTimes: SearchTimes.HourlyDaily,
    private val featureFlagManager: FeatureFlagSource,
    private val json: Json,
    private val amplitudeAnalytics: AnalyticsLogConfigurator,
) : BaseViewModel() {
    /**
     * Read once at construction, so later flag changes do not affect this instance.
     */
    private val minDurationMinutes = getMinDurationDefaultInMinutes(featureFlagManager, json)
    /**
     * Fixed lower bound used by setStartTime, 15 minutes before the initial default start.
     */
    val minStartTime: DateTime = defaultSearchTimes.start.minusMinutes(15)
    var startTime: DateTime = defaultSearchTimes.start
        private set
    /**
     * Declaration order matters. startTime is already set here, and isAirportSearch is still
     * false, so the airport branch never applies to this initial value.
     */
    var endTime: DateTime = defaultEndTime(false)
        private set
    var monthlyOption: MonthlyOption = MonthlyOption.Weekdays()
        private set
    var isMonthlySearch: Boolean = false
        private set
    var isAirportSearch: Boolean = false

    val uiState: MutableLiveData<UiState> = MutableLiveData(UiState.InitialState)
    val dateTimes: MutableLiveData<Array<DateTime?>> = MutableLiveData()
    /**
     * This is the same LiveData instance as dateTimes, not a copy.
     */
    val dateTimesLive: MutableLiveData<Array<DateTime?>> = dateTimes
    val labels: MutableLiveData<Array<String?>> = MutableLiveData()
    val labelsLive: MutableLiveData<Array<String?>> = labels

    /**
     * Airport takes precedence over nearby. For nearby, parkNearbyDefaultDuration is in hours, so
     * a value of 2 gives 120 minutes. Without a config it gives 15 minutes.
     */
    fun defaultEndTime(isNearby: Boolean): DateTime = when {
        isAirportSearch -> startTime.plusDays(3)
        isNearby -> {
            val durationConfig =
                featureFlagManager.getFlag(FeatureFlagKey<String?>(null, "parking_duration_hours")).toDurationConfig(json)

            startTime.plusMinutes(if (durationConfig != null) durationConfig.parkNearbyDefaultDuration * 60 else 15)
        }

        else -> startTime.plusMinutes(minDurationMinutes)
    }

    fun minEndTime(): DateTime {
        return startTime.plusMinutes(15)
    }

    fun setMonthlySearch(isMonthly: Boolean) {
        when {
            // Leaving monthly always enables Next. Entering it re-checks the current option.
            uiState.value is UiState.Until && !isMonthly ->
                uiState.value = UiState.Until(true)

            uiState.value is UiState.Until -> {
                val option = monthlyOption
                uiState.value = UiState.Until(
                    !(option is MonthlyOption.SelectedDays && option.selectedDays.size != 3)
                )
            }
        }

        isMonthlySearch = isMonthly
    }

    fun setEndTime(value: DateTime) {
        val minEndTime = minEndTime()
        endTime = if (value.isBefore(minEndTime)) minEndTime else value
    }

    fun setMonthlyOption(value: MonthlyOption) {
        // Next stays enabled unless SelectedDays holds a count other than 3. For example, 2 or 4
        // selected days disables it.
        val isNextButtonEnabled =
            !(value is MonthlyOption.SelectedDays && value.selectedDays.size != 3)

        // InitialState is left unchanged. Only the Until and MonthlyOnlyMini states carry the
        // flag.
        when {
            uiState.value is UiState.MonthlyOnlyMini ->
                uiState.value = UiState.MonthlyOnlyMini(isNextButtonEnabled)

            uiState.value is UiState.Until ->
                uiState.value = UiState.Until(isNextButtonEnabled)
        }

        monthlyOption = value
    }

    fun setStartTime(value: DateTime) {
        val minStartTime = minStartTime
        startTime = if (value.isBefore(minStartTime)) minStartTime else value

        // When the new start time is in the future, regenerate the end date from the new start date
        if (Date(value.millis).after(Date())) {
            // Uses the newly stored startTime with the non-nearby duration.
            setEndTime(defaultEndTime(false))
        }
    }

    fun loadDates(context: Context) {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance().apply {
            add(Calendar.MONTH, 12)
        }

        // This is the number of whole days in the next 12 months, typically 365, or 366 when a 29
        // February falls in that span. The conversion truncates.
        val diff =
            TimeUnit.DAYS.convert(endDate.timeInMillis - startDate.timeInMillis, TimeUnit.MILLISECONDS)
                .toInt()

        val dateTimeList = arrayOfNulls<DateTime>(diff)
        val labelList = arrayOfNulls<String>(diff)

        for (i in 0 until diff) {
            // Use Calendar in the loop  and only convert to DateTime for storage
            val dateTime = DateTime(startDate)
            dateTimeList[i] = dateTime
            labelList[i] = dateTime.formatTimeWithLabel(context)

            startDate.add(Calendar.DATE, 1)
        }

        // Dates are published before labels, so an observer of dateTimes may briefly see the
        // previous labels.
        dateTimes.value = dateTimeList
        labels.value = labelList
    }

    /** Whether the until choice is a monthly one. */
    val untilEnabled: Boolean get() = isMonthlySearch

    /** The monthly option of a monthly until, else null (an hourly/daily until). */
    val untilTime: MonthlyOption? get() = if (isMonthlySearch) monthlyOption else null

    /** The dates the date wheel offers, by wheel position (null until loadDates has run). */
    val timeOptions: MutableLiveData<Array<DateTime?>> get() = dateTimes

    /** Stores the picked until date, held to the earliest end. */
    fun setUntilDate(value: DateTime) = setEndTime(value)

    /** The bound the picked until date is held to: the earliest end after the start. */
    fun maxUntilDate(): DateTime = minEndTime()

    sealed class UiState {
        object InitialState : UiState()
        data class Until(val isNextButtonEnabled: Boolean) : UntilState()

        /** The states in which the picker sets the until (end) date. */
        sealed class UntilState : UiState()
        data class MonthlyOnlyMini(val isNextButtonEnabled: Boolean) : UiState()
    }

    /** Set when the parking ends on the day after the start; the start then moves a day on. */
    var endsNextDay: Boolean = false

    /** True once the driver has picked the end time (on the time picker or a duration chip). */
    var isTimeSet: Boolean = false
        private set

    /** This is the daily picker: its duration chips count days. */
    val isDaily: Boolean = true

    /** The end time being picked. */
    val selectedTime: DateTime
        get() = endTime

    /** The time the date and time pickers show: the end time being picked. */
    val pickerTime: DateTime
        get() = endTime

    /** The start, kept at or after minStartTime (see setStartTime). */
    var startDate: DateTime
        get() = startTime
        set(value) = setStartTime(value)

    /** Call form of the [startDate] setter that the pickers' listeners use. */
    @JvmName("pickStartDate")
    fun setStartDate(value: DateTime) = setStartTime(value)

    /** The end, kept at least 15 minutes after the start (see setEndTime). */
    var endDate: DateTime
        get() = endTime
        set(value) = setEndTime(value)

    /** Posted each time the picked end time or monthly option changes. */
    val updateEvents: MutableLiveData<Unit> = MutableLiveData()

    /** Posted to close the picker without a result. */
    val dismissEvents: MutableLiveData<Unit> = MutableLiveData()

    /** Picks [time] as the end time (see setEndTime) and reports the change. */
    fun setSelectedTime(time: DateTime) {
        setEndTime(time)
        isTimeSet = true
        updateEvents.value = Unit
    }

    /** The monthly option the picker opens on; null keeps the default. */
    fun setInitialOption(option: MonthlyOption?) {
        if (option != null) {
            monthlyOption = option
        }
    }

    /** Loads the dates the date picker offers. */
    fun init(context: Context) {
        loadDates(context)
    }

    fun onEvent(event: DailyDateTimePickerEvent) {
        when (event) {
            // The monthly option shown or chosen becomes the view model's option.
            is DailyDateTimePickerEvent.UpdateFlow -> {
                setMonthlyOption(event.option)
                updateEvents.value = Unit
            }
        }
    }
}
