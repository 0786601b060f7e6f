/*
 * Wraps a title-and-subtitle row as a composable function object, passing its stored text, style,
 * colour and click handler through whenever Compose does not skip it.
 */
package app.composables

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import kotlin.Unit

class ComposableTextLambda(
  val text: String,
  val subtitle: String,
  val maxLines: Int,
  val color: Int,
  val textStyle: AnnotatedString,
  val onClick: () -> Unit
) : Function2<Composer, Int, Unit> {
  override fun invoke(block: Composer, flags: Int) {
    // Skip when nothing changed and the composer allows skipping
    if ((flags and 3) == 2 && block.skipping) {
      block.skipToGroupEnd()
    } else {
      // Passing 0 as changed leaves the row to compare every argument itself.
      TitleSubtitleRow(
        text = text,
        subtitle = subtitle,
        maxLines = maxLines,
        color = color,
        textStyle = textStyle,
        onClick = onClick,
        composer = block,
        changed = 0
      )
    }
  }
}
