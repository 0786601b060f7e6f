/*
 * Converts a network carousel distribution into a gallery CarouselModel. The optional conditional
 * transition becomes TransitionProperties. The per-element default styles go to buildTree as
 * stateless blocks. Viewable items and peek sizes are mapped into the carousel settings, and the
 * model is assembled from these parts with an empty child list.
 */
package app.style.convert

import app.gallery.model.CarouselModel
import app.gallery.model.CarouselSettingsModel
import app.gallery.model.TransitionProperties
import network.model.CarouselDistributionModel
import network.model.PeekThroughSize
import network.model.StatelessStylingBlock
import network.model.WhenPredicate

fun CarouselDistributionModel<WhenPredicate>.toLayoutNode(
    fontMap: Map<String, Int>?,
    layoutType: LayoutType,
): CarouselModel {
    // Null when styles or its conditionalTransitions is absent; otherwise the transition value's
    // own style groups are passed null-safely to toRenderParams.
    val transitionProperties: TransitionProperties? = styles?.conditionalTransitions?.let { transition ->
        TransitionProperties(
            predicates = transition.predicates.map { it.toCondition(layoutType) },
            duration = transition.duration,
            value = transition.value.own.let { own ->
                toRenderParams(own?.container, own?.background, own?.border, own?.dimension, own?.flexChild, own?.spacing, null)
            },
        )
    }

    // Each style list holds one block per element and wraps only the default value, so no pressed
    // or hovered states reach buildTree; with no elements the count is 0 and the lists are null.
    val nodeProperties = buildTree(
        fontMap,
        eventData = emptyList(),
        elementCount = styles?.elements?.own?.size ?: 0,
        containerStyles = styles?.elements?.own?.map { StatelessStylingBlock(it.defaultValue.container) },
        backgroundStyles = styles?.elements?.own?.map { StatelessStylingBlock(it.defaultValue.background) },
        borderStyles = styles?.elements?.own?.map { StatelessStylingBlock(it.defaultValue.border) },
        dimensionStyles = styles?.elements?.own?.map { StatelessStylingBlock(it.defaultValue.dimension) },
        flexChildStyles = styles?.elements?.own?.map { StatelessStylingBlock(it.defaultValue.flexChild) },
        spacingStyles = styles?.elements?.own?.map { StatelessStylingBlock(it.defaultValue.spacing) },
    )

    // Masking keeps only the low eight bits, so 300 becomes 44 and -1 becomes 255.
    val viewableItems = viewableItems.map { it.value.toInt() and 0xFF }
    val peekThroughSize = peekThroughSize.map {
        when (it) {
            is PeekThroughSize.Fixed -> app.gallery.model.Size.Fixed(it.value)
            is PeekThroughSize.Percentage -> app.gallery.model.Size.Fluid(it.value)
        }
    }

    // The order comes from the first element's default flexChild and falls back to 0 when any link
    // in that chain is missing.
    return CarouselModel(
        properties = nodeProperties.properties,
        breakpoints = nodeProperties.breakpoints,
        transitionProperties = transitionProperties,
        children = mutableListOf(),
        order = styles?.elements?.own?.getOrNull(0)?.defaultValue?.flexChild?.order ?: 0,
        containerProperties = nodeProperties.containerProperties,
        settings = CarouselSettingsModel(
            selectableItems = viewableItems,
            peekThroughSize = peekThroughSize,
        )
    )
}
