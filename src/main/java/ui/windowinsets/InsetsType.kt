package ui.windowinsets

/**
 * The padding a view had before any window insets were applied to it, handed to an insets
 * consumer next to the insets themselves so that it can add them to the original values.
 */
data class InsetsType(val left: Int, val top: Int, val right: Int, val bottom: Int)
