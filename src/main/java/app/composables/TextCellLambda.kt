package app.composables

import androidx.compose.runtime.Composer
import kotlin.Unit
import zendesk.ui.android.conversation.textcell.TextCellView

class TextCellLambda(
  val composableKind: Int,
  val textCell: Any
) : Function2<Composer, Int, Unit> {
  override fun invoke(block: Composer, flags: Int) {
    // Kind 0 needs a String in textCell, and other kinds need a TextCellView; a mismatch throws
    // ClassCastException.
    when (composableKind) {
      0 -> {
        // Skip when nothing changed and the composer allows skipping
        if ((flags and 3) == 2 && block.skipping) {
          block.skipToGroupEnd()
        } else {
          // textCell is a String; label color left at its default
          ColoredLabel(
            label = textCell as String,
            composer = block,
            changedFlags = 0
          )
        }
      }
      else -> {
        if ((flags and 3) == 2 && block.skipping) {
          block.skipToGroupEnd()
        } else {
          // textCell is a TextCellView from Zendesk
          textCell as TextCellView
          val alpha = textCell.v

          // Both light states get the same color with alpha applied, and the dark states stay
          // null.
          CellColors(
            light = textCell.x.value.copy(alpha = alpha),
            pressedLight = textCell.x.value.copy(alpha = alpha),
            dark = null,
            pressedDark = null,
            onClickEvent = null,
            composer = block,
            changedFlags = 0
          )
        }
      }
    }
  }
}
