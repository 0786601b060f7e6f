/*
 * Extension helpers that tie a date NumberPicker and a platform TimePicker to
 * DailyDateTimePickerViewModel. The TimePicker's internal hour, minute and amPm wheels are found
 * by system id, and the minute wheel is cut to four quarter-hour slots. combineTime and
 * setTimePickerTime translate between those slots and Joda DateTime values. Edits are clamped
 * against the view model's minimum times before being written back.
 */
@file:JvmName("DateTimePickerUtilsKt")
package app.ui.layout

import com.soldevex.jp.R

import android.content.res.Resources
import android.text.format.DateFormat
import android.view.View
import android.widget.DatePicker
import android.widget.NumberPicker
import android.widget.TimePicker
import advertising.formatTimeWithLabel
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerViewModel
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime
import org.joda.time.IllegalFieldValueException
import logging.AppLogger

fun NumberPicker.setupDateValues(
    dates: Array<String>,
    timePicker: TimePicker,
    viewModel: DailyDateTimePickerViewModel
) {
  this.wrapSelectorWheel = false
  this.maxValue = dates.size - 1
  this.minValue = 0
  this.displayedValues = dates

  // The initial state preselects the start time's label, and any other state the end time's label;
  // the label must equal an entry of dates for indexOf to find it.
  val isInitialState = viewModel.uiState.value == DailyDateTimePickerViewModel.UiState.InitialState
  val indexToSet = if (isInitialState) {
    dates.indexOf(viewModel.startTime.formatTimeWithLabel(this.context))
  } else {
    dates.indexOf(viewModel.endTime.formatTimeWithLabel(this.context))
  }

  this.value = indexToSet

  // Both refs are shared by the two listeners below, so value changes made while the wheel spins
  // are held until it stops.
  var isSpinning = Ref.BooleanRef()
  var pendingAction = Ref.ObjectRef<ChangeCallback?>()

  this.setOnScrollListener(ScrollStateListener(isSpinning, pendingAction))

  this.setOnValueChangedListener(
    ValueChangeListener(
      isSpinning,
      this,
      viewModel,
      timePicker,
      pendingAction
    )
  )
}

fun TimePicker.updateTimeFromPicker(
    viewModel: DailyDateTimePickerViewModel,
    onTimeChange: (Unit) -> Unit
) {
  val uiState = viewModel.uiState.value
  // Start edits are raised to minStartTime. End edits are stored first, then raised to minEndTime
  // if earlier. onTimeChange runs afterwards in every case.
  if (uiState is DailyDateTimePickerViewModel.UiState.InitialState) {
    val newTime = viewModel.startTime.combineTime(this)
    val minTime = viewModel.minStartTime

    if (newTime.isBefore(minTime)) {
      viewModel.setStartTime(minTime)
      setTimePickerTime(minTime)
    } else {
      viewModel.setStartTime(newTime)
      setTimePickerTime(newTime)
    }
  } else if (uiState is DailyDateTimePickerViewModel.UiState.Until) {
    val newTime = viewModel.endTime.combineTime(this)

    viewModel.setEndTime(newTime)
    if (viewModel.endTime.isBefore(viewModel.minEndTime())) {
      viewModel.setEndTime(viewModel.minEndTime())
    }

    setTimePickerTime(viewModel.endTime)
  }

  onTimeChange(Unit)
}


fun DateTime.combineTime(timePicker: TimePicker): DateTime {
  val minutePicker = timePicker.findNumberPicker("minute")
  val hour = timePicker.findNumberPicker("hour").value
  // The minute picker shows quarter hours, so its index maps to 0, 15, 30 or 45
  val minute = when (minutePicker.value) {
    0 -> 0
    1 -> PERIOD_15_MINS
    2 -> PERIOD_30_MINS
    else -> PERIOD_45_MINS
  }
  // 12-hour examples: hour 12 with amPm 0 gives 0, hour 3 with amPm 1 gives 15, and hour 12 with
  // amPm 1 stays 12.
  var hourOfDay = if (timePicker.is24HourView) {
    hour
  } else {
    val isPm = timePicker.findNumberPicker("amPm").value
    when {
      isPm == 1 && hour <= 11 -> hour + 12
      isPm == 0 && hour == 12 -> 0
      else -> hour
    }
  }

  return try {
    withHourOfDay(hourOfDay).withMinuteOfHour(minute)
  } catch (ex: IllegalFieldValueException) {
    withHourOfDay(hourOfDay + 1).withMinuteOfHour(minute)
  }
}

// Looks up one of the platform TimePicker's internal number pickers by its system id name
fun TimePicker.findNumberPicker(name: String): NumberPicker {
  // The unchecked cast throws if no view has that id or if it is not a NumberPicker.
  val view = findViewById<View>(Resources.getSystem().getIdentifier(name, "id", "android"))
  return view as NumberPicker
}

internal const val PERIOD_15_MINS = 15
internal const val PERIOD_30_MINS = 30
internal const val PERIOD_45_MINS = 45

fun TimePicker.setTimePickerTime(dateTime: DateTime) {
  try {
    val minutePicker = findNumberPicker("minute")
    val hourPicker = findNumberPicker("hour")
    // In 12-hour view the amPm wheel is set first; hour 0 shows as 12 and hour 15 as 3.
    hourPicker.value =
      if (!is24HourView) {
        findNumberPicker("amPm").value = if (dateTime.hourOfDay < 12) 0 else 1
        if (dateTime.hourOfDay == 0) 12 else dateTime.hourOfDay % 12
      } else dateTime.hourOfDay

    minutePicker.value = when {
      // A minute of 0 is looked up by label, while 15, 30 and 45 map straight to their slot;
      // anything else selects 00.
      dateTime.minuteOfHour == 0 -> {
        minutePicker.displayedValues.indexOf(
          when (dateTime.minuteOfHour) {
            0 -> "00"
            1 -> PERIOD_15_MINS.toString()
            2 -> PERIOD_30_MINS.toString()
            else -> PERIOD_45_MINS.toString()
          }
        )
      }
      dateTime.minuteOfHour == 45 -> 3
      dateTime.minuteOfHour == 30 -> 2
      dateTime.minuteOfHour == PERIOD_15_MINS -> 1
      else -> 0
    }
  } catch (ex: Exception) {
    AppLogger.logger.d(ex)
  }
}


fun TimePicker.setTimePickerTimeIfChanged(dateTime: DateTime) {
  if (hour != dateTime.hourOfDay) {
    hour = dateTime.hourOfDay
  }
  if (minute != dateTime.minuteOfHour) {
    minute = dateTime.minuteOfHour
  }
}

/** The ordinal suffix string (st, nd, rd, th) for the day of [dateTime]. */
@JvmName("dayOrdinalResOf")
fun getDayOrdinalRes(dateTime: DateTime): Int = dateTime.getDayOrdinalRes()

fun DateTime.getDayOrdinalRes(): Int {
  val day = dayOfMonth().get()
  // Days 11, 12 and 13 take th; otherwise the last digit decides, so 21 gives st, 22 nd, 23 rd and
  // 24 th.
  if (day % 100 in 11..13) return R.string.ordinal_th
  return when (day % 10) {
    1 -> R.string.ordinal_st
    2 -> R.string.ordinal_nd
    3 -> R.string.ordinal_rd
    else -> R.string.ordinal_th
  }
}



fun DatePicker.syncDatePicker(dateTime: DateTime) {
  // DatePicker months count from 0 and Joda months from 1, so March is 2 here; updateDate is
  // skipped when the picker already shows the date.
  if (year == dateTime.year && month == dateTime.monthOfYear - 1 && dayOfMonth == dateTime.dayOfMonth) {
    return
  }
  updateDate(dateTime.year, dateTime.monthOfYear - 1, dateTime.dayOfMonth)
}

fun NumberPicker.setDateValue(dateTime: DateTime) {
  val dateFormatted = dateTime.formatTimeWithLabel(context)
  // If the formatted label is not among displayedValues, indexOf yields -1.
  this.value = this.displayedValues.indexOf(dateFormatted)
}

fun TimePicker.setupTimePicker(
    viewModel: DailyDateTimePickerViewModel,
    onTimeChange: (Unit) -> Unit
) {
  try {
    val minutePicker = this.findNumberPicker("minute")
    this.setIs24HourView(DateFormat.is24HourFormat(this.rootView.context))
    // The four slots 0..3 match the labels 00, 15, 30 and 45 built below and the index mapping in
    // combineTime.
    minutePicker.minValue = 0
    minutePicker.maxValue = 3

    val displayedValuesList = buildList(4) {
      for (i in 0 until 60 step 15) {
        val minuteDisplay = String.format("%02d", i)
        add(minuteDisplay)
      }
    }

    minutePicker.displayedValues = displayedValuesList.toTypedArray()
    this.setOnTimeChangedListener(TimePickerChangeListener(this, viewModel, onTimeChange))
    this.findNumberPicker("amPm")
      .setOnValueChangedListener(AmPmChangeListener(this, viewModel, onTimeChange))
  } catch (ex: Exception) {
    AppLogger.logger.d(ex)
  }
}
