/*
 * Holds styling for the area around a bottom sheet.
 */
package app.gallery.model

internal data class BottomSheetWrapper(
    val background: ArrayList<@JvmSuppressWildcards Style<*>>?,
    val containerProperties: ArrayList<@JvmSuppressWildcards ContainerProperty<*>>?,
)
