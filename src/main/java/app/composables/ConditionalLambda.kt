/*
 * Wraps one of two composables chosen by composableKind: kind 0 draws content as a label in the
 * secondary brand colour, and any other kind runs content as a composable lambda with a content
 * alpha set around it. The type of content must match the kind, or the cast throws. Both branches
 * skip when Compose reports nothing changed.
 */
package app.composables

import androidx.compose.material.LocalColors
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.luminance
import app.searchparking.theme.ThemeColors
import kotlin.Unit

class ConditionalLambda(
  val composableKind: Int,
  val content: Any
) : Function2<Composer, Int, Unit> {
  override fun invoke(block: Composer, flags: Int) {
    when (composableKind) {
      0 -> {
        // Skip when nothing changed and the composer allows skipping
        if ((flags and 3) == 2 && block.skipping) {
          block.skipToGroupEnd()
        } else {
          // content is the label text
          ColoredLabel(
            label = content as String,
            labelColor = ThemeColors.secondaryBrandColor,
            composer = block,
            changedFlags = 48
          )
        }
      }
      else -> {
        // Same skip test as kind 0, written inverted.
        if (((flags and 3) != 2 || !block.skipping)) {
          // Full alpha when the content color contrasts with the theme, 0.87 otherwise
          val luminance = block.consume(LocalContentColor).luminance()
          // On a light theme, luminance 0.8 gives alpha 1 and luminance 0.3 gives 0.87; a dark
          // theme reverses this.
          val highContrast = if (block.consume(LocalColors).isLight) luminance > 0.5 else luminance < 0.5
          val alpha = if (highContrast) 1.0f else 0.87f

          CompositionLocalProvider(
            LocalContentAlpha provides alpha,
            content as @Composable () -> Unit,
            block,
            8
          )
        } else {
          block.skipToGroupEnd()
        }
      }
    }
  }
}
