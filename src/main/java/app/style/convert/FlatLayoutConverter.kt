/*
 * Converts a OneByOneDistributionModel with WhenPredicate conditions into the OneByOneModel used
 * by the gallery. Optional conditional transitions become TransitionProperties. The own styling
 * elements are wrapped, one category at a time, in ConversionSequence lists and passed with the
 * breakpoints to buildTree. The tree's properties, breakpoint values and style states are then
 * combined with the transition width and the first element's flex order.
 */
package app.style.convert

import app.gallery.model.OneByOneModel
import app.gallery.model.SizeSpec
import app.gallery.model.TransitionProperties
import network.model.ConversionSequence
import network.model.OneByOneDistributionModel
import network.model.Transition
import network.model.WhenPredicate

fun OneByOneDistributionModel<WhenPredicate>.toFlatLayout(
    breakpoints: Map<String, Int>?,
    layoutType: LayoutType
): OneByOneModel {

    val styles = this.styles

    // Null when there are no styles or no conditional transitions. Otherwise each predicate is
    // mapped for the given layoutType, and the target's own styles, container included, become
    // render params.
    val transitionProperties = styles?.conditionalTransitions?.let {
        TransitionProperties(
            condition = it.predicates.map { predicate ->
                ConditionMapper.toCondition(
                    predicate = predicate,
                    type = layoutType
                )
            },
            duration = it.duration,
            property = it.value.own.let { own ->
                toRenderParams(
                    containerStyle = own?.container,
                    background = own?.background,
                    border = own?.border,
                    dimension = own?.dimension,
                    flexChild = own?.flexChild,
                    spacing = own?.spacing
                )
            }
        )
    }

    val ownStylingBlock = styles?.elements?.own

    // Each list holds one entry per own styling element, in the same order. With no styling block
    // the count is 0 and every list is null.
    val layoutTreeContext = buildTree(
        breakpoints,
        emptyList(),
        ownStylingBlock?.size ?: 0,
        ownStylingBlock?.map { ConversionSequence(it.defaultValue.container) },
        ownStylingBlock?.map { ConversionSequence(it.defaultValue.background) },
        ownStylingBlock?.map { ConversionSequence(it.defaultValue.border) },
        ownStylingBlock?.map { ConversionSequence(it.defaultValue.dimension) },
        ownStylingBlock?.map { ConversionSequence(it.defaultValue.flexChild) },
        ownStylingBlock?.map { ConversionSequence(it.defaultValue.spacing) }
    )

    // A FadeInOut transition yields a fixed width taken from its settings value.
    val widthSpec = when (val value = transition) {
        is Transition.FadeInOut -> SizeSpec.FixedSize(width = value.settings.value)
    }

    // Items start as an empty list, and arrangement falls back to 0 when the first element or its
    // flex order is missing.
    return OneByOneModel(
        properties = layoutTreeContext.properties,
        breakpointValues = layoutTreeContext.breakpoints,
        containerStyleState = layoutTreeContext.styleStates,
        transitionProperties = transitionProperties,
        animatedSize = widthSpec,
        items = arrayListOf(),
        arrangement = ownStylingBlock?.getOrNull(0)?.defaultValue?.flexChild?.order ?: 0
    )
}
