/*
 * Builds gallery column models from network column data and copies scrollable column styles into
 * plain ones. toRunNode converts the optional conditional transition. It wraps each element's
 * default, pressed, hovered, focussed and disabled styles into state blocks for buildLayout. It
 * then takes properties, breakpoints, container properties and children from that layout result.
 */
package app.style.convert

import app.gallery.model.Model
import app.gallery.model.TransitionProperties
import network.model.BasicStateStylingBlock
import network.model.ColumnModel
import network.model.ColumnStyle
import network.model.ScrollableColumnStyle

/**
 * noAutoHeight is handed to buildLayout, while noAutoWidth only goes onto the returned model.
 */
internal fun toRunNode(
    model: ColumnModel,
    fontMap: Map<String, Int>?,
    children: List<Model>,
    layoutType: LayoutType,
    noAutoWidth: Boolean = false,
    noAutoHeight: Boolean = false,
): app.gallery.model.ColumnModel {

    // This is the same transition conversion as the carousel converter: the result is null when
    // styles or conditionalTransitions is missing.
    val transitionProperties: TransitionProperties? = model.styles?.conditionalTransitions?.let { transition ->
        TransitionProperties(
            predicates = transition.predicates.map { it.toCondition(layoutType) },
            duration = transition.duration,
            value = transition.value.own.let { own ->
                toRenderParams(own?.container, own?.background, own?.border, own?.dimension, own?.flexChild, own?.spacing, null)
            },
        )
    }

    // Unlike the carousel path, elementCount stays null rather than 0 when there are no elements;
    // each style list has one block per element, with null entries for states the element does not
    // define.
    val nodeProperties = buildLayout(
        fontMap = fontMap,
        children = children,
        elementCount = model.styles?.elements?.own?.size,
        containerStyles = model.styles?.elements?.own?.map { BasicStateStylingBlock(it.defaultStyle.container, it.pressed?.container, it.hovered?.container, it.focussed?.container, it.disabled?.container) },
        backgroundStyles = model.styles?.elements?.own?.map { BasicStateStylingBlock(it.defaultStyle.background, it.pressed?.background, it.hovered?.background, it.focussed?.background, it.disabled?.background) },
        borderStyles = model.styles?.elements?.own?.map { BasicStateStylingBlock(it.defaultStyle.border, it.pressed?.border, it.hovered?.border, it.focussed?.border, it.disabled?.border) },
        dimensionStyles = model.styles?.elements?.own?.map { BasicStateStylingBlock(it.defaultStyle.dimension, it.pressed?.dimension, it.hovered?.dimension, it.focussed?.dimension, it.disabled?.dimension) },
        flexChildStyles = model.styles?.elements?.own?.map { BasicStateStylingBlock(it.defaultStyle.flexChild, it.pressed?.flexChild, it.hovered?.flexChild, it.focussed?.flexChild, it.disabled?.flexChild) },
        spacingStyles = model.styles?.elements?.own?.map { BasicStateStylingBlock(it.defaultStyle.spacing, it.pressed?.spacing, it.hovered?.spacing, it.focussed?.spacing, it.disabled?.spacing) },
        noAutoHeight = noAutoHeight,
    )

    // Children come from the buildLayout result rather than straight from the input list, and
    // order is taken from the first element's default flexChild, or 0 if it is missing.
    return app.gallery.model.ColumnModel(
        properties = nodeProperties.properties,
        breakpoints = nodeProperties.breakpoints,
        containerProperties = nodeProperties.containerProperties,
        transitionProperties = transitionProperties,
        children = nodeProperties.children,
        order = model.styles?.elements?.own?.getOrNull(0)?.defaultStyle?.flexChild?.order ?: 0,
        noAutoWidth = noAutoWidth,
    )
}

/**
 * Passes the container, background, border, dimension, flexChild and spacing groups by position,
 * so this order must match ColumnStyle's constructor parameters.
 */
fun ScrollableColumnStyle.copyStyle(): ColumnStyle {
    return ColumnStyle(this.container, this.background, this.border, this.dimension, this.flexChild, this.spacing)
}
