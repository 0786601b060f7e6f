package unit

import androidx.compose.ui.unit.TextUnit

/** The number part of a text size, in its own unit (sp or em). */
object FontScaling {
    fun value(size: TextUnit): Float = size.value
}
