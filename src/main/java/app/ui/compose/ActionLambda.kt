/*
 * Applies a picked time to a held date: hour and minute replace those in the state, seconds and
 * millis are zeroed, the callback gets the result, and the flag state is set false.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState





import org.joda.time.DateTime

class ActionLambda : (Any?) -> Unit {
  private var kind = 0
  private var callback: Any? = null
  private var holder: Any? = null
  private var flagState: Any? = null

  constructor(callback: Any?, holder: Any?, flagState: Any?, kind: Int) {
    this.kind = kind
    this.callback = callback
    this.holder = holder
    this.flagState = flagState
  }

  override fun invoke(value: Any?) {
    when (kind) {
      else -> {
        // Any kind takes this branch; a value that is not a DateTime throws ClassCastException.
        val selectedDate = value as DateTime
        var dateState = holder as MutableState<DateTime>
        dateState.value = dateState.value
          .withHourOfDay(selectedDate.hourOfDay)
          .withMinuteOfHour(selectedDate.minuteOfHour)
          .withSecondOfMinute(0)
          .withMillisOfSecond(0)
        (callback as (DateTime) -> Unit).invoke(dateState.value.withSecondOfMinute(0).withMillisOfSecond(0))
        (flagState as MutableState<Boolean>).value = false
      }
    }
  }
}
