/*
 * Converts three network component models (a close button, a static link and a toggle state
 * trigger) into their matching BaseLayoutModel variants, all through the same pipeline. Each
 * function turns an optional conditional transition into TransitionProperties. It then splits
 * every styling element into six per-property-group state lists and hands them to
 * buildLayoutProperties on the instance map. Children are mapped recursively through mapComponent
 * with the same map, layout, binder and layout type, then sorted by order. The functions share no
 * state and need no particular call order.
 */
package app.style.convert

import app.gallery.model.BaseLayoutModel
import app.gallery.model.LayoutPlacement
import app.gallery.model.TransitionProperties
import binding.DataBinder
import com.raltetia.core.model.placement.OfferLayout
import network.model.BasicStateStylingBlock
import network.model.CloseButtonModel
import network.model.LinkOpenTarget
import network.model.StaticLinkModel
import network.model.ToggleButtonStateTriggerModel
import network.model.UiNode
import network.model.WhenPredicate

/**
 * Extension function for CloseButtonModel.
 *
 * Returns a [BaseLayoutModel.GenericModel] (Close Button layout).
 */
fun CloseButtonModel<UiNode, WhenPredicate>.toLayoutModel(
    instanceGuidMap: Map<String, Int>?,
    layout: OfferLayout?,
    dataBinding: DataBinder,
    layoutType: LayoutType
): BaseLayoutModel.GenericModel {
    val layoutStyle = styles
    // Null when styles or its conditionalTransitions is null. Only the own part of the transition
    // value feeds the render parameters, each predicate is converted against layoutType, and the
    // seventh argument to buildTransitionStyle is always null here.
    val transitionProps = layoutStyle?.conditionalTransitions?.let { ct ->
        val transitionStyle = ct.value.own
        TransitionProperties(
            conditions = ct.predicates.map { it.toCondition(layoutType) },
            duration = ct.duration,
            renderParams = buildTransitionStyle(
                transitionStyle?.container,
                transitionStyle?.background,
                transitionStyle?.border,
                transitionStyle?.dimension,
                transitionStyle?.flexChild,
                transitionStyle?.spacing,
                null
            )
        )
    }
    // Each entry holds a default style plus optional pressed, hovered, focused and disabled
    // overrides, and the same list drives all six splits below.
    val buttonElement = layoutStyle?.elements?.own
    // Null when there are no styles, and 0 for an empty list, in which case every per-group list
    // below is empty too.
    val stateCount = buttonElement?.size

    // Split each state block into one block per property group
    val states = buttonElement?.map { block ->
        BasicStateStylingBlock(
            block.defaultStyle.container,
            block.pressed?.container,
            block.hovered?.container,
            block.focused?.container,
            block.disabled?.container
        )
    }
    // Every per-group list keeps the length and order of buttonElement, so index i in each list
    // refers to the same element; for example, default background B with only a pressed override P
    // becomes BasicStateStylingBlock(B, P, null, null, null).
    val backgroundStates = buttonElement?.map { block ->
        BasicStateStylingBlock(
            block.defaultStyle.background,
            block.pressed?.background,
            block.hovered?.background,
            block.focused?.background,
            block.disabled?.background
        )
    }
    val borderStates = buttonElement?.map { block ->
        BasicStateStylingBlock(
            block.defaultStyle.border,
            block.pressed?.border,
            block.hovered?.border,
            block.focused?.border,
            block.disabled?.border
        )
    }
    val dimensionStates = buttonElement?.map { block ->
        BasicStateStylingBlock(
            block.defaultStyle.dimension,
            block.pressed?.dimension,
            block.hovered?.dimension,
            block.focused?.dimension,
            block.disabled?.dimension
        )
    }
    val flexChildStates = buttonElement?.map { block ->
        BasicStateStylingBlock(
            block.defaultStyle.flexChild,
            block.pressed?.flexChild,
            block.hovered?.flexChild,
            block.focused?.flexChild,
            block.disabled?.flexChild
        )
    }
    val spacingStates = buttonElement?.map { block ->
        BasicStateStylingBlock(
            block.defaultStyle.spacing,
            block.pressed?.spacing,
            block.hovered?.spacing,
            block.focused?.spacing,
            block.disabled?.spacing
        )
    }

    // The map may be null, so buildLayoutProperties must accept a nullable receiver; the first
    // argument is always an empty list in these mappers, and the state lists are passed in a fixed
    // group order that must match its parameters.
    val layoutProps = instanceGuidMap.buildLayoutProperties(
        listOf(),
        stateCount,
        states,
        backgroundStates,
        borderStates,
        dimensionStates,
        flexChildStates,
        spacingStates
    )
    // This local shadows the model's own children property; each child is mapped with a null third
    // argument, and sortedBy is stable, so children with orders 2, 0, 2 come out as 0, 2, 2 with
    // the two 2s kept in source order.
    val children = children
        .map { it.mapComponent(instanceGuidMap, layout, null, dataBinding, layoutType) }
        .sortedBy { it.order }

    // The node's order comes from the first element's default flexChild order, and it falls back
    // to 0 when styles, the element list, that first entry, its flexChild or its order is missing.
    return BaseLayoutModel.GenericModel(
        properties = layoutProps.properties,
        breakpointProperties = layoutProps.breakpoints,
        order = styles?.elements?.own?.getOrNull(0)?.defaultStyle?.flexChild?.order ?: 0,
        containerProperties = layoutProps.containerProperties,
        transitionProperties = transitionProps,
        children = children
    )
}

/**
 * Extension function for StaticLinkModel.
 *
 * Returns a [BaseLayoutModel.ClickableImageModel] (clickable image layout).
 */
fun StaticLinkModel<UiNode, WhenPredicate>.toLayoutModel(
    instanceGuidMap: Map<String, Int>?,
    layout: OfferLayout?,
    dataBinding: DataBinder,
    layoutType: LayoutType,
): BaseLayoutModel.ClickableImageModel {
    val layoutStyle = styles
    // Built the same way as in the close button mapper: null without conditional transitions,
    // otherwise predicates converted with layoutType and only the own transition style rendered.
    val transitionProps = layoutStyle?.conditionalTransitions?.let { ct ->
        val transitionStyle = ct.value.own
        TransitionProperties(
            conditions = ct.predicates.map { it.toCondition(layoutType) },
            duration = ct.duration,
            renderParams = buildTransitionStyle(
                transitionStyle?.container,
                transitionStyle?.background,
                transitionStyle?.border,
                transitionStyle?.dimension,
                transitionStyle?.flexChild,
                transitionStyle?.spacing,
                null
            )
        )
    }
    // A when expression used as a value must be exhaustive, so a new LinkOpenTarget value makes
    // this stop compiling until a branch is added.
    val linkOpenTo = when (this.open) {
        LinkOpenTarget.Internally -> LayoutPlacement.Internally
        LinkOpenTarget.Externally -> LayoutPlacement.Externally
    }
    // Each entry carries a default style plus optional state overrides, and the lists below are
    // split from it index by index.
    val linkElement = layoutStyle?.elements?.own
    // Null without styles and 0 for an empty element list, matching the lengths of the six lists
    // built from linkElement.
    val stateCount = linkElement?.size

    // Split each state block into one block per property group
    val states = linkElement?.map { block ->
        BasicStateStylingBlock(
            block.defaultStyle.container,
            block.pressed?.container,
            block.hovered?.container,
            block.focused?.container,
            block.disabled?.container
        )
    }
    // Background, border, dimension, flexChild and spacing lists follow the same pattern, so they
    // stay index-aligned with states.
    val backgroundStates = linkElement?.map { block ->
        BasicStateStylingBlock(
            block.defaultStyle.background,
            block.pressed?.background,
            block.hovered?.background,
            block.focused?.background,
            block.disabled?.background
        )
    }
    val borderStates = linkElement?.map { block ->
        BasicStateStylingBlock(
            block.defaultStyle.border,
            block.pressed?.border,
            block.hovered?.border,
            block.focused?.border,
            block.disabled?.border
        )
    }
    val dimensionStates = linkElement?.map { block ->
        BasicStateStylingBlock(
            block.defaultStyle.dimension,
            block.pressed?.dimension,
            block.hovered?.dimension,
            block.focused?.dimension,
            block.disabled?.dimension
        )
    }
    val flexChildStates = linkElement?.map { block ->
        BasicStateStylingBlock(
            block.defaultStyle.flexChild,
            block.pressed?.flexChild,
            block.hovered?.flexChild,
            block.focused?.flexChild,
            block.disabled?.flexChild
        )
    }
    val spacingStates = linkElement?.map { block ->
        BasicStateStylingBlock(
            block.defaultStyle.spacing,
            block.pressed?.spacing,
            block.hovered?.spacing,
            block.focused?.spacing,
            block.disabled?.spacing
        )
    }

    // Same call shape as the other mappers, including the empty first list and the fixed group
    // order of the state lists.
    val layoutProps = instanceGuidMap.buildLayoutProperties(
        listOf(),
        stateCount,
        states,
        backgroundStates,
        borderStates,
        dimensionStates,
        flexChildStates,
        spacingStates
    )
    // Children are mapped with a null third argument and then stable-sorted by order, so ties keep
    // their source order.
    val children = children.map { it.mapComponent(instanceGuidMap, layout, null, dataBinding, layoutType) }.sortedBy { it.order }

    // Unlike the other two results, this one also carries the model's src as the image model and
    // the resolved open target.
    return BaseLayoutModel.ClickableImageModel(
        properties = layoutProps.properties,
        breakpointProperties = layoutProps.breakpoints,
        order = styles?.elements?.own?.getOrNull(0)?.defaultStyle?.flexChild?.order ?: 0,
        containerProperties = layoutProps.containerProperties,
        transitionProperties = transitionProps,
        children = children,
        imageModel = src,
        openLinkTo = linkOpenTo,
    )
}

/**
 * Extension function for ToggleButtonStateTriggerModel.
 *
 * Returns a [BaseLayoutModel.CustomStateModel] (custom state trigger layout).
 */
fun ToggleButtonStateTriggerModel<UiNode, WhenPredicate>.toLayoutModel(
    instanceGuidMap: Map<String, Int>?,
    layout: OfferLayout?,
    dataBinding: DataBinder,
    layoutType: LayoutType
): BaseLayoutModel.CustomStateModel {
    val layoutStyle = styles
    // Null unless conditional transitions are present; the seventh buildTransitionStyle argument
    // is always null here.
    val transitionProps = layoutStyle?.conditionalTransitions?.let { ct ->
        val transitionStyle = ct.value.own
        TransitionProperties(
            conditions = ct.predicates.map { it.toCondition(layoutType) },
            duration = ct.duration,
            renderParams = buildTransitionStyle(
                transitionStyle?.container,
                transitionStyle?.background,
                transitionStyle?.border,
                transitionStyle?.dimension,
                transitionStyle?.flexChild,
                transitionStyle?.spacing,
                null
            )
        )
    }
    // The element list drives stateCount and all six per-group state lists below.
    val buttonElement = layoutStyle?.elements?.own
    // Null when styles are absent, and 0 when the element list is empty.
    val stateCount = buttonElement?.size

    // Split each state block into one block per property group
    val states = buttonElement?.map { block ->
        BasicStateStylingBlock(
            block.defaultStyle.container,
            block.pressed?.container,
            block.hovered?.container,
            block.focused?.container,
            block.disabled?.container
        )
    }
    // Kept index-aligned with states, as are the border, dimension, flexChild and spacing lists
    // that follow.
    val backgroundStates = buttonElement?.map { block ->
        BasicStateStylingBlock(
            block.defaultStyle.background,
            block.pressed?.background,
            block.hovered?.background,
            block.focused?.background,
            block.disabled?.background
        )
    }
    val borderStates = buttonElement?.map { block ->
        BasicStateStylingBlock(
            block.defaultStyle.border,
            block.pressed?.border,
            block.hovered?.border,
            block.focused?.border,
            block.disabled?.border
        )
    }
    val dimensionStates = buttonElement?.map { block ->
        BasicStateStylingBlock(
            block.defaultStyle.dimension,
            block.pressed?.dimension,
            block.hovered?.dimension,
            block.focused?.dimension,
            block.disabled?.dimension
        )
    }
    val flexChildStates = buttonElement?.map { block ->
        BasicStateStylingBlock(
            block.defaultStyle.flexChild,
            block.pressed?.flexChild,
            block.hovered?.flexChild,
            block.focused?.flexChild,
            block.disabled?.flexChild
        )
    }
    val spacingStates = buttonElement?.map { block ->
        BasicStateStylingBlock(
            block.defaultStyle.spacing,
            block.pressed?.spacing,
            block.hovered?.spacing,
            block.focused?.spacing,
            block.disabled?.spacing
        )
    }

    // The layout properties come back as properties, breakpoints and containerProperties, which
    // the result below takes directly.
    val layoutProps = instanceGuidMap.buildLayoutProperties(
        listOf(),
        stateCount,
        states,
        backgroundStates,
        borderStates,
        dimensionStates,
        flexChildStates,
        spacingStates
    )
    // Children are mapped recursively with the same inputs and then stable-sorted by order.
    val children = children.map { it.mapComponent(instanceGuidMap, layout, null, dataBinding, layoutType) }.sortedBy { it.order }

    // Besides the shared fields, customStateKey is copied straight from the model, and order again
    // defaults to 0 when the first element lacks a flexChild order.
    return BaseLayoutModel.CustomStateModel(
        properties = layoutProps.properties,
        breakpointProperties = layoutProps.breakpoints,
        order = styles?.elements?.own?.getOrNull(0)?.defaultStyle?.flexChild?.order ?: 0,
        containerProperties = layoutProps.containerProperties,
        transitionProperties = transitionProps,
        children = children,
        customStateKey = customStateKey
    )
}
