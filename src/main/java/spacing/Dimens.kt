package spacing

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object Dimens {
    /** Padding with the given start, top and end (in dp) and no bottom; [mask] is the caller's default-argument mask. */
    fun paddingValues(mask: Int, start: Float, top: Float, end: Float): PaddingValues =
        PaddingValues(start = start.dp, top = top.dp, end = end.dp, bottom = 0.dp)
}
