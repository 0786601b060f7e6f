package draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

/** Scales what [modifier] draws by [scale] about its centre. */
object ScaleModifier {
    fun scale(modifier: Modifier, scale: Float): Modifier = modifier.scale(scale)
}
