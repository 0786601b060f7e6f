/*
 * Holds a carousel node with its styles, position, settings and child models.
 */
package app.gallery.model

/**
 * Extends GroupedBaseModel, unlike most siblings, and overrides its children as an ArrayList. The
 * settings field is required.
 */
internal data class CarouselModel(
    val properties: ArrayList<@JvmSuppressWildcards Style<*>>?,
    override val breakpoints: Map<Breakpoint, Int>?,
    override val order: Int,
    val containerProperties: ArrayList<@JvmSuppressWildcards ContainerProperty<*>>?,
    val settings: CarouselSettingsModel,
    val transitionProperties: TransitionProperties?,
    override val children: ArrayList<Model>,
) : GroupedBaseModel()
