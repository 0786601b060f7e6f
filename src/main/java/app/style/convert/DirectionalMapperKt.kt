/*
 * Converts a progress-control node into a directional stack model. Each child is mapped first,
 * then the children and the node's own per-state style entries are passed to buildLayout. Its
 * result supplies the container, breakpoint and layout properties of the returned model.
 * Conditional transitions and the direction are read directly from the node.
 */
package app.style.convert

import app.binding.DataBinder
import app.gallery.model.Direction
import app.gallery.model.StackModel
import app.gallery.model.TransitionProperties
import com.raltetia.core.model.placement.OfferLayout
import network.model.BasicStateStylingBlock
import network.model.ProgressControlModel
import network.model.UiNode
import network.model.WhenPredicate

/**
 * Resolves a stack with horizontal or vertical direction model.
 */
internal fun ProgressControlModel<UiNode, WhenPredicate>.mapDirectional(
    containerId: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: DataBinder,
    layoutType: LayoutType,
): StackModel.DirectionalModel {
    // Children are mapped once, and the same list is both laid out by buildLayout and stored on
    // the model, so both see identical child models.
    val children = this.children.map {
        mapComponentNoText(it, containerId, offerLayout, dataBinding, layoutType)
    }
    val wrapper = styles?.elements
    // Each own style entry becomes one BasicStateStylingBlock per style category, pairing its
    // default value with the pressed, hovered, focussed and disabled variants. When styles or
    // elements are absent, every list and numBlocks is null.
    val container = buildLayout(
        containerIds = containerId,
        models = children,
        numBlocks = styles?.elements?.own?.size,
        containerStyles = wrapper?.own?.map { BasicStateStylingBlock(it.defaultStyle.container, it.pressed?.container, it.hovered?.container, it.focussed?.container, it.disabled?.container) },
        backgroundStyles = wrapper?.own?.map { BasicStateStylingBlock(it.defaultStyle.background, it.pressed?.background, it.hovered?.background, it.focussed?.background, it.disabled?.background) },
        borderStyles = wrapper?.own?.map { BasicStateStylingBlock(it.defaultStyle.border, it.pressed?.border, it.hovered?.border, it.focussed?.border, it.disabled?.border) },
        dimensionStyles = wrapper?.own?.map { BasicStateStylingBlock(it.defaultStyle.dimension, it.pressed?.dimension, it.hovered?.dimension, it.focussed?.dimension, it.disabled?.dimension) },
        flexChildStyles = wrapper?.own?.map { BasicStateStylingBlock(it.defaultStyle.flexChild, it.pressed?.flexChild, it.hovered?.flexChild, it.focussed?.flexChild, it.disabled?.flexChild) },
        spacingStyles = wrapper?.own?.map { BasicStateStylingBlock(it.defaultStyle.spacing, it.pressed?.spacing, it.hovered?.spacing, it.focussed?.spacing, it.disabled?.spacing) },
    )

    // The order comes from the flex-child order of the first own entry's default style and falls
    // back to 0 when there is no such entry.
    return StackModel.DirectionalModel(
        containerProperties = container.properties,
        children = children,
        aspectRatios = container.breakpoints,
        order = styles?.elements?.own?.getOrNull(0)?.defaultStyle?.flexChild?.order ?: 0,
        properties = container.containerProperties,
        transitionProperties = styles?.conditionalTransitions?.let { t ->
            TransitionProperties(
                predicates = t.predicates.map { it.toCondition(layoutType) },
                duration = t.duration,
                style = t.value.own.let { buildStyle(it?.container, it?.background, it?.border, it?.dimension, it?.flexChild, it?.spacing, null) },
            )
        },
        direction = when (direction) {
            // Forward steps become a vertical stack and Backward steps a horizontal one.
            ProgressStepsDirection.Forward -> Direction.Vertical
            ProgressStepsDirection.Backward -> Direction.Horizontal
        }
    )
}
