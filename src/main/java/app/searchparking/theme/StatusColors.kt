package app.searchparking.theme

import androidx.compose.ui.graphics.Color

/**
 * These are literals rather than tokens, so changes to ColorTokens never reach them.
 */
object StatusColors {
    val successColor = Color(0xFF23A437)
    val warningColor = Color(0xFF004D25)
    val errorColor = Color(0xFFDAF1DE)
    /** Background of a highlighted row (a plan's savings): the light green. */
    val highlightBackground get() = errorColor
}
