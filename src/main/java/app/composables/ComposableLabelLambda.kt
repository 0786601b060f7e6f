package app.composables

import androidx.compose.runtime.Composer
import kotlin.Unit

class ComposableLabelLambda(
  val label: String
) : Function2<Composer, Int, Unit> {
  override fun invoke(block: Composer, flags: Int) {
    // Skip when nothing changed and the composer allows skipping
    if ((flags and 3) == 2 && block.skipping) {
      block.skipToGroupEnd()
    } else {
      // This must stay paired with the endReplaceGroup below, or the composition groups are
      // unbalanced.
      block.startReplaceGroup(-749039125)
      // Label color left at its default
      ColoredLabel(
        label = label,
        composer = block,
        changedFlags = 0
      )
      block.endReplaceGroup()
    }
  }
}
