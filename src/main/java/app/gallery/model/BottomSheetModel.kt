/*
 * Holds a bottom sheet node: its styles, layout position, settings, wrapper and nested child
 * models.
 */
package app.gallery.model

/**
 * Because this is a data class, equality and copy cover every field, including the children.
 */
internal data class BottomSheetModel(
    val properties: ArrayList<@JvmSuppressWildcards Style<*>>?,
    override val breakpoints: Map<Breakpoint, Int>?,
    override val order: Int,
    val containerProperties: ArrayList<@JvmSuppressWildcards ContainerProperty<*>>?,
    val settings: BottomSheetSettings?,
    val transitionProperties: TransitionProperties?,
    val bottomSheetWrapper: BottomSheetWrapper?,
    val children: List<Model>,
) : Model()
