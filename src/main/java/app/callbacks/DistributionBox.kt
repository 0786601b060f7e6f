package app.callbacks

import androidx.compose.foundation.interaction.InteractionSource
import runtime.MutableIntCell

/**
 * Pairs an interaction source with the flag cell StateSnapshotCollector fills.
 */
class DistributionBox(val source: InteractionSource) {
  /**
   * Bit flags of the interactions currently in progress.
   */
  val buffer: MutableIntCell = MutableIntCell(0)
}
