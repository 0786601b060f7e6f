package app.ui.compose

import app.booking.ui.CaseDispatchFunction1
import androidx.compose.runtime.MutableState

import app.messages.MessageStatus
import app.messaging5.ListItem

import java.io.FileWriter

import kotlin.math.abs

import o0.l1_2
import androidx.compose.foundation.gestures.FlingBehavior
import o0.x_2

import org.joda.time.DateTime

/**
 * Behavior is chosen by kind: 0 applies a picked time, 1 handles a message tap, 2 writes to a
 * file, any other value runs the fling branch. Fields are cast per kind, so the constructor used
 * must match.
 */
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

  constructor(messageItem: ListItem.TextMessageItem, dispatch: CaseDispatchFunction1, callback: (Any?) -> Unit) {
    this.kind = 1
    this.holder = messageItem
    this.flagState = dispatch
    this.callback = callback
  }

  constructor(scrollState: x_2, source: l1_2, scope: an.q0_2, flingBehavior: FlingBehavior) {
    this.kind = 3
    this.callback = scrollState
    this.holder = scope
    this.flagState = flingBehavior
  }

  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        val selectedDate = p1 as DateTime
        var dateState = holder as MutableState<DateTime>
        // Only hour and minute come from the picked value; the date is kept, and seconds and
        // millis are zeroed.
        dateState.value = dateState.value
          .withHourOfDay(selectedDate.hourOfDay)
          .withMinuteOfHour(selectedDate.minuteOfHour)
          .withSecondOfMinute(0)
          .withMillisOfSecond(0)
        (callback as (DateTime) -> Unit).invoke(dateState.value.withSecondOfMinute(0).withMillisOfSecond(0))
        (flagState as MutableState<Boolean>).value = false
      }
      1 -> {
        val keyboardType = p1 as String
        val messageItem = holder as ListItem.TextMessageItem
        // Failed deliveries pass the message to callback; the string argument is dispatched only
        // otherwise.
        if (messageItem.status is MessageStatus.FailedDelivery) {
          callback.let { cb ->
            val itemId = messageItem.message
            (cb as (Any?) -> Unit).invoke(itemId)
          }
        } else {
          (flagState as CaseDispatchFunction1).invoke(keyboardType)
        }
      }
      2 -> {
        val fileWriter = p1 as FileWriter
        (callback as nq.b_2).b.let {
          fileWriter.write(it.b(flagState as Class<*>, holder))
        }
      }
      else -> {
        val distance = p1 as Float
        val scrollState = callback as x_2
        // The same multiplier is applied to the consumed amount, so consumed and distance share a
        // sign before comparison.
        val multiplier = if (scrollState.N) 1f else -1f
        val direction = multiplier * distance
        val convertedDirection = with(scrollState.M) {
          direction.h().e()
        }
        val flingBehavior = flagState as FlingBehavior
        val consumed = run {
          val consumedByScroll = flingBehavior.a(convertedDirection)
          multiplier * with(scrollState.M) {
            consumedByScroll.e().g()
          }
        }
        // Only logs when less than the full distance was consumed; nothing else changes.
        if (abs(consumed) < abs(distance)) {
          val logMessage = "Scroll animation cancelled because scroll was not consumed (${consumed} < ${distance})"
          an.s0_2.c(holder as an.q0_2, logMessage)
        }
      }
    }
  }
}
