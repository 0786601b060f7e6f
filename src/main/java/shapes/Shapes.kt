package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

object Shapes {
    /** A circle (fully rounded corners). */
    val round: Shape = CircleShape
}
