package alignment

import androidx.compose.ui.Alignment

/** The alignments the app's compose code names. */
object AlignmentValues {
    object AlignmentConstants {
        val topStart: Alignment = Alignment.TopStart
    }
}
