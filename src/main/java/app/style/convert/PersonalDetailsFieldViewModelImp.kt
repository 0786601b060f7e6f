/*
 * Converts a network progress-indicator box and its styles into view models for the box and its
 * indicators. mergeStyles overlays one ComponentStyles on another, field by field.
 * buildPlacementModel uses it so that each indicator, seen and active block inherits unset values
 * from earlier blocks, and seen and active blocks also take values from the indicator block at the
 * same index. buildComponentTree splits each list of per-state blocks into per-property lists for
 * transformStyles and transformTextStyles. The indicator list must be built before the seen and
 * active lists, which read it by index. Transitions for the box and for each indicator kind share
 * one set of predicates and one duration.
 */
package app.style.convert

import app.binding.DataBinder
import app.binding.model.BindingValue
import app.gallery.model.BaseTextModel
import app.gallery.model.ProgressIndicatorItemStyleModel
import app.gallery.model.ProgressIndicatorModel
import app.gallery.model.TransitionProperties
import com.raltetia.core.model.placement.OfferLayout
import network.model.BasicStateStylingBlock
import network.model.ComponentStyles
import network.model.ContainerStylingProperties
import network.model.ProgressIndicatorModel as ProgressBox
import network.model.Shadow
import network.model.WhenPredicate
import network.model.mergeBackground
import network.model.mergeDimension
import network.model.mergeFlexChild
import network.model.mergeSpacing

// Values of the first styles win; missing ones are taken from the second styles.
fun mergeStyles(style: ComponentStyles?, other: ComponentStyles?): ComponentStyles? {
    // A null first style returns the second style unchanged. With a non-null first style, a new
    // ComponentStyles is always built, even when the second style is null.
    if (style == null) return other
    val container = when {
        // The container is null only when neither side has one. Otherwise it is merged field by
        // field, so a first container with only alignItems set still takes justifyContent and
        // overflow from the second.
        style.container == null && other?.container == null -> null
        else -> ContainerStylingProperties(
            justifyContent = style.container?.justifyContent ?: other?.container?.justifyContent,
            alignItems = style.container?.alignItems ?: other?.container?.alignItems,
            shadow = when {
                // Shadow uses the same field-wise rule, but its color is required. If either side
                // has a shadow and neither supplies a color, requireNotNull throws
                // IllegalArgumentException. For example, a first shadow with offsetX 2 and no
                // color, over a second shadow with a color, yields offsetX 2 with the second's
                // color.
                style.container?.shadow == null && other?.container?.shadow == null -> null
                else -> Shadow(
                    offsetX = style.container?.shadow?.offsetX ?: other?.container?.shadow?.offsetX,
                    offsetY = style.container?.shadow?.offsetY ?: other?.container?.shadow?.offsetY,
                    blurRadius = style.container?.shadow?.blurRadius ?: other?.container?.shadow?.blurRadius,
                    spreadRadius = style.container?.shadow?.spreadRadius ?: other?.container?.shadow?.spreadRadius,
                    color = requireNotNull(style.container?.shadow?.color ?: other?.container?.shadow?.color),
                )
            },
            overflow = style.container?.overflow ?: other?.container?.overflow,
        )
    }
    // The other groups go to their own merge functions, each called with the first side's value
    // first so that it keeps precedence.
    return ComponentStyles(
        container = container,
        background = mergeBackground(style.background, other?.background),
        border = mergeBorders(style.border, other?.border),
        dimension = mergeDimension(style.dimension, other?.dimension),
        text = mergeTextStyles(style.text, other?.text),
        flexChild = mergeFlexChild(style.flexChild, other?.flexChild),
        spacing = mergeSpacing(style.spacing, other?.spacing),
    )
}

/**
 * Builds an item style model from a list of per-state blocks of full styles, one block per list
 * entry, with the given transition shared by the item and its text model.
 */
fun buildComponentTree(
    list: List<BasicStateStylingBlock<ComponentStyles>>,
    transition: TransitionProperties?,
): ProgressIndicatorItemStyleModel {
    // Each list passed here holds one wrapper per input block, in input order, so index i in every
    // group list belongs to input block i. count passes the number of blocks.
    val transformed = transformStyles(
        count = list.size,
        containers = list.map {
            // Each wrapper keeps the five states in the order default, pressed, hovered, focussed,
            // disabled. Only default is read without a null check.
            BasicStateStylingBlock(
                it.default.container,
                it.pressed?.container,
                it.hovered?.container,
                it.focussed?.container,
                it.disabled?.container,
            )
        },
        backgrounds = list.map {
            BasicStateStylingBlock(
                it.default.background,
                it.pressed?.background,
                it.hovered?.background,
                it.focussed?.background,
                it.disabled?.background,
            )
        },
        borders = list.map {
            BasicStateStylingBlock(
                it.default.border,
                it.pressed?.border,
                it.hovered?.border,
                it.focussed?.border,
                it.disabled?.border,
            )
        },
        dimensions = list.map {
            BasicStateStylingBlock(
                it.default.dimension,
                it.pressed?.dimension,
                it.hovered?.dimension,
                it.focussed?.dimension,
                it.disabled?.dimension,
            )
        },
        flexChildren = list.map {
            BasicStateStylingBlock(
                it.default.flexChild,
                it.pressed?.flexChild,
                it.hovered?.flexChild,
                it.focussed?.flexChild,
                it.disabled?.flexChild,
            )
        },
        spacings = list.map {
            BasicStateStylingBlock(
                it.default.spacing,
                it.pressed?.spacing,
                it.hovered?.spacing,
                it.focussed?.spacing,
                it.disabled?.spacing,
            )
        },
    )
    // Text styles go through a separate transform and reach only the text model, not the item's
    // own styles.
    val textStyles = transformTextStyles(
        list.map {
            BasicStateStylingBlock(
                it.default.text,
                it.pressed?.text,
                it.hovered?.text,
                it.focussed?.text,
                it.disabled?.text,
            )
        }
    )
    val bindingValue = BindingValue.Text("")
    // The order comes only from the first block's default flexChild. Later blocks and other states
    // never affect it, and an empty list or an unset order gives 0.
    val order = list.getOrNull(0)?.default?.flexChild?.order ?: 0
    val styles = transformed.styles
    // The text model reuses the same transformed styles and transition as the item it belongs to.
    val textModel = BaseTextModel.Basic(styles, transition, null, order, textStyles, bindingValue)
    return ProgressIndicatorItemStyleModel(styles, transformed.stateStyles, transition, textModel)
}

/**
 * When styles is null, every style-derived value is null or empty, but an indicator model is still
 * built from an empty list.
 */
internal fun ProgressBox<WhenPredicate>.buildPlacementModel(
    map: Map<String, Int>?,
    layout: OfferLayout?,
    dataBinding: DataBinder,
    layoutType: LayoutType,
): ProgressIndicatorModel {
    // Transitions exist only when conditionalTransitions is set. The box's own transition passes
    // null for text, while the three indicator transitions below pass their text styles.
    val ownTransition = styles?.conditionalTransitions?.let { transition ->
        val own = transition.value.own
        TransitionProperties(
            transition.predicates.map { mapPredicate(it, layoutType) },
            transition.duration,
            transformTransitionStyles(
                own?.container,
                own?.background,
                own?.border,
                own?.dimension,
                own?.flexChild,
                own?.spacing,
                null,
            ),
        )
    }
    val elements = styles?.elements
    // This call uses the overload that takes the map and an empty list first. When elements is
    // null, the count and all group lists are null too.
    val ownStyles = transformStyles(
        map,
        emptyList(),
        elements?.own?.size,
        elements?.own?.map {
            BasicStateStylingBlock(
                it.default.container,
                it.pressed?.container,
                it.hovered?.container,
                it.focussed?.container,
                it.disabled?.container,
            )
        },
        elements?.own?.map {
            BasicStateStylingBlock(
                it.default.background,
                it.pressed?.background,
                it.hovered?.background,
                it.focussed?.background,
                it.disabled?.background,
            )
        },
        elements?.own?.map {
            BasicStateStylingBlock(
                it.default.border,
                it.pressed?.border,
                it.hovered?.border,
                it.focussed?.border,
                it.disabled?.border,
            )
        },
        elements?.own?.map {
            BasicStateStylingBlock(
                it.default.dimension,
                it.pressed?.dimension,
                it.hovered?.dimension,
                it.focussed?.dimension,
                it.disabled?.dimension,
            )
        },
        elements?.own?.map {
            BasicStateStylingBlock(
                it.default.flexChild,
                it.pressed?.flexChild,
                it.hovered?.flexChild,
                it.focussed?.flexChild,
                it.disabled?.flexChild,
            )
        },
        elements?.own?.map {
            BasicStateStylingBlock(
                it.default.spacing,
                it.pressed?.spacing,
                it.hovered?.spacing,
                it.focussed?.spacing,
                it.disabled?.spacing,
            )
        },
    )

    // Each indicator block inherits the unset values of the blocks before it.
    val indicatorStyles = elements?.indicator?.let { blocks ->
        var mergedDefault: ComponentStyles? = null
        var mergedPressed: ComponentStyles? = null
        var mergedHovered: ComponentStyles? = null
        var mergedFocussed: ComponentStyles? = null
        var mergedDisabled: ComponentStyles? = null
        // The merged states carry across iterations, and mergeStyles(null, previous) returns
        // previous, so a state a block leaves out repeats the last merged one. For example, if
        // block 0 sets a pressed background and block 1 has no pressed state, block 1's pressed
        // state is block 0's.
        blocks.map { block ->
            mergedDefault = mergeStyles(block.default, mergedDefault)
            mergedPressed = mergeStyles(block.pressed, mergedPressed)
            mergedHovered = mergeStyles(block.hovered, mergedHovered)
            mergedFocussed = mergeStyles(block.focussed, mergedFocussed)
            mergedDisabled = mergeStyles(block.disabled, mergedDisabled)
            // The cast holds because mergeStyles with a non-null first argument never returns
            // null. The other states stay null until some block sets them.
            BasicStateStylingBlock(
                mergedDefault as ComponentStyles,
                mergedPressed,
                mergedHovered,
                mergedFocussed,
                mergedDisabled,
            )
        }
    } as List<BasicStateStylingBlock<ComponentStyles>>? ?: emptyList()

    // Seen blocks are merged cumulatively like indicator blocks. Each result is then laid over the
    // indicator style at the same index, so seen values win and indicator values fill the gaps.
    // Seen blocks past the end of the indicator list get no fill.
    val seenIndicatorStyles = buildList<BasicStateStylingBlock<ComponentStyles>> {
        val seen = elements?.seenIndicator
        if (seen != null) {
            var mergedDefault: ComponentStyles? = null
            var mergedPressed: ComponentStyles? = null
            var mergedHovered: ComponentStyles? = null
            var mergedFocussed: ComponentStyles? = null
            var mergedDisabled: ComponentStyles? = null
            // lastIndex ends as the last seen index, so dropping lastIndex + 1 skips one indicator
            // style per seen block.
            var lastIndex = -1
            val merged = seen.mapIndexed { index, block ->
                mergedDefault = mergeStyles(block.default, mergedDefault)
                mergedPressed = mergeStyles(block.pressed, mergedPressed)
                mergedHovered = mergeStyles(block.hovered, mergedHovered)
                mergedFocussed = mergeStyles(block.focussed, mergedFocussed)
                mergedDisabled = mergeStyles(block.disabled, mergedDisabled)
                val result = BasicStateStylingBlock(
                    mergeStyles(mergedDefault, indicatorStyles.getOrNull(index)?.default) as ComponentStyles,
                    mergeStyles(mergedPressed, indicatorStyles.getOrNull(index)?.pressed),
                    mergeStyles(mergedHovered, indicatorStyles.getOrNull(index)?.hovered),
                    mergeStyles(mergedFocussed, indicatorStyles.getOrNull(index)?.focussed),
                    mergeStyles(mergedDisabled, indicatorStyles.getOrNull(index)?.disabled),
                )
                lastIndex = index
                result
            }
            addAll(merged)
            // Without active styles the remaining indicator styles follow the seen ones.
            if (elements?.activeIndicator.isNullOrEmpty()) {
                // For example, 2 seen blocks, 5 indicator styles and no active blocks give the 2
                // merged entries followed by indicator entries 2 to 4, five in all.
                addAll(indicatorStyles.drop(if (lastIndex == -1) 0 else lastIndex + 1))
            }
        } else if (elements?.activeIndicator?.size == 0) {
            // With no seen list, indicator styles are copied only when the active list exists but
            // is empty. A null or non-empty active list leaves this list empty, so the seen model
            // becomes null.
            addAll(indicatorStyles)
        }
    }

    // Active blocks use the same cumulative merge over indicator styles, but never over seen
    // styles. Indicator styles past the last active index are always appended. Without an active
    // list the result equals the indicator styles.
    val activeIndicatorStyles = buildList<BasicStateStylingBlock<ComponentStyles>> {
        val active = elements?.activeIndicator
        if (active != null) {
            var mergedDefault: ComponentStyles? = null
            var mergedPressed: ComponentStyles? = null
            var mergedHovered: ComponentStyles? = null
            var mergedFocussed: ComponentStyles? = null
            var mergedDisabled: ComponentStyles? = null
            var lastIndex = -1
            val merged = active.mapIndexed { index, block ->
                mergedDefault = mergeStyles(block.default, mergedDefault)
                mergedPressed = mergeStyles(block.pressed, mergedPressed)
                mergedHovered = mergeStyles(block.hovered, mergedHovered)
                mergedFocussed = mergeStyles(block.focussed, mergedFocussed)
                mergedDisabled = mergeStyles(block.disabled, mergedDisabled)
                val result = BasicStateStylingBlock(
                    mergeStyles(mergedDefault, indicatorStyles.getOrNull(index)?.default) as ComponentStyles,
                    mergeStyles(mergedPressed, indicatorStyles.getOrNull(index)?.pressed),
                    mergeStyles(mergedHovered, indicatorStyles.getOrNull(index)?.hovered),
                    mergeStyles(mergedFocussed, indicatorStyles.getOrNull(index)?.focussed),
                    mergeStyles(mergedDisabled, indicatorStyles.getOrNull(index)?.disabled),
                )
                lastIndex = index
                result
            }
            addAll(merged)
            addAll(indicatorStyles.drop(if (lastIndex == -1) 0 else lastIndex + 1))
        } else {
            addAll(indicatorStyles)
        }
    }

    // The indicator, seen and active transitions reuse the same predicates and duration, mapped
    // again for each one, and differ only in which style set is transformed.
    val indicatorTransition = styles?.conditionalTransitions?.let { transition ->
        val indicatorStyle = transition.value.indicator
        TransitionProperties(
            transition.predicates.map { mapPredicate(it, layoutType) },
            transition.duration,
            transformTransitionStyles(
                indicatorStyle?.container,
                indicatorStyle?.background,
                indicatorStyle?.border,
                indicatorStyle?.dimension,
                indicatorStyle?.flexChild,
                indicatorStyle?.spacing,
                indicatorStyle?.text,
            ),
        )
    }
    val seenTransition = styles?.conditionalTransitions?.let { transition ->
        val seenStyle = transition.value.seenIndicator
        TransitionProperties(
            transition.predicates.map { mapPredicate(it, layoutType) },
            transition.duration,
            transformTransitionStyles(
                seenStyle?.container,
                seenStyle?.background,
                seenStyle?.border,
                seenStyle?.dimension,
                seenStyle?.flexChild,
                seenStyle?.spacing,
                seenStyle?.text,
            ),
        )
    }
    val activeTransition = styles?.conditionalTransitions?.let { transition ->
        val activeStyle = transition.value.activeIndicator
        TransitionProperties(
            transition.predicates.map { mapPredicate(it, layoutType) },
            transition.duration,
            transformTransitionStyles(
                activeStyle?.container,
                activeStyle?.background,
                activeStyle?.border,
                activeStyle?.dimension,
                activeStyle?.flexChild,
                activeStyle?.spacing,
                activeStyle?.text,
            ),
        )
    }

    // The bound value comes from the box's indicator property, with null as the second argument
    // and the given layout.
    val bindingValue = dataBinding.bind(indicator, null, layout)
    // The indicator model is always built, while the seen and active models are null when their
    // lists are empty.
    val indicatorModel = buildComponentTree(indicatorStyles, indicatorTransition)
    val seenModel = seenIndicatorStyles.ifEmpty { null }?.let { buildComponentTree(it, seenTransition) }
    val activeModel = activeIndicatorStyles.ifEmpty { null }?.let { buildComponentTree(it, activeTransition) }
    // Positions below 1 fall back to the first one.
    val position = startPosition?.let { if (it > 0) it else 1 } ?: 1
    // Only an explicit false counts as accessible. Both null and true give false.
    val isAccessible = accessibilityHidden == false
    // The order is read from the first own block's default flexChild, or 0 if any link is missing.
    // Indicator blocks do not affect it.
    val order = elements?.own?.getOrNull(0)?.default?.flexChild?.order ?: 0
    return ProgressIndicatorModel(
        ownStyles.styles,
        ownStyles.breakpoints,
        order,
        ownStyles.stateStyles,
        ownTransition,
        bindingValue,
        indicatorModel,
        seenModel,
        activeModel,
        position,
        isAccessible,
    )
}
