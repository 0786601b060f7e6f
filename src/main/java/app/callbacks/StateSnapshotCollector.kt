/*
 * Tracks which hover, focus and press interactions are still in progress and publishes them as bit
 * flags. Each start event is added to the shared list, and each end, release or cancel removes the
 * start it refers to. The whole list is then rescanned, and the combined flags are written to the
 * owner's buffer.
 */
package app.callbacks

import collection.GrowableList
import flow.ValueCollector
import interaction.FocusEnd
import interaction.FocusStart
import interaction.HoverEnd
import interaction.HoverStart
import interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

class StateSnapshotCollector<T>(val state: GrowableList<Interaction>, val owner: DistributionBox) : ValueCollector<Interaction> {
  public override suspend fun emit(value: Interaction) {
    val switchedKind = value is HoverStart
    val targetIndex = state
    when {
      switchedKind || value is FocusStart || value is PressInteraction.Press -> {
        targetIndex.add(value)
      }
      value is HoverEnd -> {
        targetIndex.remove(value.start)
      }
      value is FocusEnd -> {
        targetIndex.remove(value.start)
      }
      value is PressInteraction.Release -> {
        targetIndex.remove(value.press)
      }
      value is PressInteraction.Cancel -> {
        targetIndex.remove(value.press)
      }
    }
    // Rebuilding from the full list keeps a flag set while any matching start remains; for
    // example, a hover together with a press gives 2 or 4 = 6.
    val list = targetIndex.content
    val size = targetIndex.size
    var flags = 0
    val state = owner
    var i = 0
    while (i < size) {
      val interaction = list[i] as Interaction
      when {
        interaction is HoverStart -> {
          flags = flags or 2
        }
        interaction is FocusStart -> {
          flags = flags or 1
        }
        interaction is PressInteraction.Press -> {
          flags = flags or 4
        }
      }
      i++
    }
    state.buffer.setInt(flags)
  }
}
