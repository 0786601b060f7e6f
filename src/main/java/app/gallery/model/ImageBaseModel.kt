/*
 * Shared shape for two image model variants that carry the same seven values. The base class
 * declares them as open properties and supplies Model's order and breakpoints through its
 * constructor. First and Second only forward their constructor arguments unchanged and add
 * nothing, so the subclass itself is the only thing that tells them apart.
 */
package app.gallery.model

import app.offer.placeholder.CheckoutUiModel

/**
 * With no equals or hashCode override, instances of either variant compare by identity even when
 * all their values match.
 */
internal abstract class ImageBaseModel(
    open val properties: ArrayList<Any>?,
    open val transitionProperties: TransitionProperties?,
    override val breakpoints: Map<Breakpoint, Int>?,
    override val order: Int,
    open val containerProperties: ArrayList<Any>,
    open val borderPropertiesModels: ArrayList<Any>?,
    open val transition: CheckoutUiModel.TextValue,
) : Model() {
    /**
     * Forwards every argument by name to the base constructor.
     */
    class First(
        properties: ArrayList<Any>?,
        transitionProperties: TransitionProperties?,
        breakpoints: Map<Breakpoint, Int>?,
        order: Int,
        containerProperties: ArrayList<Any>,
        borderPropertiesModels: ArrayList<Any>?,
        transition: CheckoutUiModel.TextValue,
    ) : ImageBaseModel(
        properties = properties,
        transitionProperties = transitionProperties,
        breakpoints = breakpoints,
        order = order,
        containerProperties = containerProperties,
        borderPropertiesModels = borderPropertiesModels,
        transition = transition,
    )

    class Second(
        properties: ArrayList<Any>?,
        transitionProperties: TransitionProperties?,
        breakpoints: Map<Breakpoint, Int>?,
        order: Int,
        containerProperties: ArrayList<Any>,
        borderPropertiesModels: ArrayList<Any>?,
        transition: CheckoutUiModel.TextValue,
    ) : ImageBaseModel(
        properties = properties,
        transitionProperties = transitionProperties,
        breakpoints = breakpoints,
        order = order,
        containerProperties = containerProperties,
        borderPropertiesModels = borderPropertiesModels,
        transition = transition,
    )
}
