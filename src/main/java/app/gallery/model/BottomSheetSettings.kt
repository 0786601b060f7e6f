/*
 * Holds options for bottom sheet behaviour.
 */
package app.gallery.model

/**
 * Controls whether a tap on the backdrop may close the sheet.
 */
internal data class BottomSheetSettings(
    val allowBackdropToClose: Boolean,
)
