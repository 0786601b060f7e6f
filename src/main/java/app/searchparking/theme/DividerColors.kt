package app.searchparking.theme

/** Colours of dividers. */
object DividerColors {
    val line get() = BorderColors.dividerColor
}
