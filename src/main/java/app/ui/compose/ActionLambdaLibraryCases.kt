// Cases of the R8-merged ActionLambda that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.booking.ui.CaseDispatchFunction1
import app.messages.MessageStatus
import app.messaging5.ListItem
import java.io.FileWriter
import kotlin.math.abs
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ContentInViewNode

  /**
   * Kind 1 keeps the message item in `holder`, the dispatch function in `flagState` and the
   * callback in `callback`. Case 1 reads them back from those same slots.
   */
  constructor(messageItem: ListItem.TextMessageItem, dispatch: CaseDispatchFunction1, callback: (Any?) -> Unit) {
    this.kind = 1
    this.holder = messageItem
    this.flagState = dispatch
    this.callback = callback
  }

  /**
   * Kind 3 puts the scroll node in `callback`, the job in `holder` and the fling behaviour in
   * `flagState`. `source` is not stored.
   */
  constructor(scrollState: ContentInViewNode, source: UpdatableAnimationState, scope: kotlinx.coroutines.Job, flingBehavior: FlingBehavior) {
    this.kind = 3
    this.callback = scrollState
    this.holder = scope
    this.flagState = flingBehavior
  }

      /**
       * A message whose status is `FailedDelivery` hands its message to the callback. Any other
       * status passes `p1`, as a `String`, to the dispatch function instead.
       */
      1 -> {
        val keyboardType = p1 as String
        val messageItem = holder as ListItem.TextMessageItem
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
        val scrollState = callback as ContentInViewNode
        // `multiplier` is 1 or -1 according to `scrollState.N`. It is applied both to the distance
        // passed in and to the amount returned, so the two compare in the same sign.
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
        // Only magnitudes are compared. For example, a distance of 100f with 60f consumed passes
        // the job in `holder` and the message to `an.s0_2.c`, while 100f consumed logs nothing.
        if (abs(consumed) < abs(distance)) {
          val logMessage = "Scroll animation cancelled because scroll was not consumed (${consumed} < ${distance})"
          an.s0_2.c(holder as kotlinx.coroutines.Job, logMessage)
        }
      }
