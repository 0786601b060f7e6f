/*
 * Defines a sealed family of layout nodes that all share one set of fields: a nullable style list,
 * a breakpoint-to-Int map, an order, nullable container and transition properties, and a list of
 * child models. Each subclass passes these unchanged to BaseLayoutModel and adds only its own
 * fields: a direction, a response option with a target, an image source with an open target, or a
 * custom state key. The children are Model instances, so layouts nest into a tree.
 * DirectionalModel is the only subclass that requires its children as an ArrayList. The class is
 * sealed, so a `when` over it can be exhaustive, and any new subclass must be handled in those
 * branches.
 */
package app.gallery.model

import com.raltetia.core.model.placement.ResponseOption

internal sealed class BaseLayoutModel(
    val properties: ArrayList<@JvmSuppressWildcards Style<*>>?,
    override val breakpoints: Map<Breakpoint, Int>?,
    override val order: Int,
    val containerProperties: ArrayList<@JvmSuppressWildcards ContainerProperty<*>>?,
    val transitionProperties: TransitionProperties?,
    val children: List<Model>,
) : Model() {
    /**
     * Adds nothing to the shared fields and serves as the layout kind that needs no extra data.
     */
    class GenericModel(
        properties: ArrayList<@JvmSuppressWildcards Style<*>>?,
        breakpoints: Map<Breakpoint, Int>?,
        order: Int,
        containerProperties: ArrayList<@JvmSuppressWildcards ContainerProperty<*>>?,
        transitionProperties: TransitionProperties?,
        children: List<Model>,
    ) : BaseLayoutModel(properties, breakpoints, order, containerProperties, transitionProperties, children)

    /**
     * Generic layout model with direction provided
     */
    class DirectionalModel(
        properties: ArrayList<@JvmSuppressWildcards Style<*>>?,
        breakpoints: Map<Breakpoint, Int>?,
        order: Int,
        containerProperties: ArrayList<@JvmSuppressWildcards ContainerProperty<*>>?,
        transitionProperties: TransitionProperties?,
        children: ArrayList<Model>,
        val direction: Direction,
    ) : BaseLayoutModel(properties, breakpoints, order, containerProperties, transitionProperties, children)

    /**
     * This acts as a Model for Option layout.
     */
    class OptionModel(
        properties: ArrayList<@JvmSuppressWildcards Style<*>>?,
        breakpoints: Map<Breakpoint, Int>?,
        order: Int,
        containerProperties: ArrayList<@JvmSuppressWildcards ContainerProperty<*>>?,
        transitionProperties: TransitionProperties?,
        children: List<Model>,
        val responseOption: ResponseOption?,
        val target: LayoutPlacement?,
    ) : BaseLayoutModel(properties, breakpoints, order, containerProperties, transitionProperties, children)

    /**
     * Clickable image layout with an image source and an open target
     */
    class ClickableImageModel(
        properties: ArrayList<@JvmSuppressWildcards Style<*>>?,
        breakpoints: Map<Breakpoint, Int>?,
        order: Int,
        containerProperties: ArrayList<@JvmSuppressWildcards ContainerProperty<*>>?,
        transitionProperties: TransitionProperties?,
        children: List<Model>,
        val src: String,
        val openTarget: LayoutPlacement,
    ) : BaseLayoutModel(properties, breakpoints, order, containerProperties, transitionProperties, children)

    /**
     * Layout model that carries a custom state key
     */
    class CustomStateModel(
        properties: ArrayList<@JvmSuppressWildcards Style<*>>?,
        breakpoints: Map<Breakpoint, Int>?,
        order: Int,
        containerProperties: ArrayList<@JvmSuppressWildcards ContainerProperty<*>>?,
        transitionProperties: TransitionProperties?,
        children: List<Model>,
        val customStateKey: String,
    ) : BaseLayoutModel(properties, breakpoints, order, containerProperties, transitionProperties, children)
}
