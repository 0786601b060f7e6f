/*
 * Turns a tree of UiNode layout nodes into a tree of Model objects by recursing over each node
 * type. Plain text, data images and creative responses are built here: their per-state styles are
 * regrouped into BasicStateStylingBlock lists, and their conditional transitions become
 * TransitionProperties. Scrollable columns and rows are rebuilt as ColumnModel or RowModel and
 * passed to the same builders as plain columns and rows. Every other variant is handed to its own
 * extension function. Breakpoints, layout, binder and layout type pass down unchanged. The
 * response key is inherited by descendants, except that a CreativeResponse replaces it for its
 * subtree, and mapComponentNoText starts with none.
 */
@file:JvmName("ComponentMapper2")

package app.style.convert

import binding.DataBinder
import com.google.android.gms.internal.measurement.d0_2
import com.raltetia.core.model.placement.CreativeImage
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.core.model.placement.ResponseOption
import errors.NotImplementedException
import network.model.BasicStateStylingBlock
import network.model.ColumnElements
import network.model.ColumnModel
import network.model.ColumnTransitions
import network.model.ConditionalStyleTransition
import network.model.GeneralProperties
import network.model.HiddenBehavior
import network.model.InTransition
import network.model.LayoutStyle
import network.model.LinkOpenTarget
import network.model.OutTransition
import network.model.RowElements
import network.model.RowModel
import network.model.RowTransitions
import network.model.UiNode
import app.gallery.model.BaseLayoutModel.OptionModel
import app.gallery.model.BaseTextModel.PlainTextModel
import app.gallery.model.ComponentRole
import app.gallery.model.However
import app.gallery.model.ImageModel
import app.gallery.model.InTransitionModel.FadeInTransition
import app.gallery.model.LayoutPlacement
import app.gallery.model.Model
import app.gallery.model.OutTransitionModel.FadeOutTransition
import app.gallery.model.TransitionProperties
import app.gallery.model.ThemeUrlModel
import app.gallery.model.WhenTransition

// Converts a layout node into its model; the response key is handed down to children for data binding.
fun UiNode.mapComponent(
    breakpoints: Map<String, Int>?,
    layout: OfferLayout?,
    responseKey: String?,
    dataBinding: DataBinder,
    layoutType: LayoutType
): Model = when (val node = this) {
    is UiNode.BasicText -> {
        val component = node.node
        // Each predicate becomes a condition for the given layout type, and the duration is
        // copied. The own transition style fills buildStyling's seven positional slots in the same
        // order in all three built-in branches. A text node passes null in the first and third
        // slots and supplies its text style in the last.
        val transitions = component.styles?.conditionalTransitions?.let {
            val own = it.value.own
            TransitionProperties(
                conditions = it.predicates.map { p -> p.toCondition(layoutType) },
                duration = it.duration,
                styling = buildStyling(
                    null,
                    own?.background,
                    null,
                    own?.dimension,
                    own?.flexChild,
                    own?.spacing,
                    own?.text
                )
            )
        }
        // Each entry is one set of state styles, with a required default and optional pressed,
        // hovered, focussed and disabled styles.
        val stateText = component.styles?.elements?.own
        // orEmpty makes textStates an empty list when the node has no element styles, so
        // buildBoundProperties always receives a list. The general styles below stay null in that
        // case instead.
        val textStates = stateText.orEmpty().map {
            BasicStateStylingBlock(
                default = it.default.text,
                pressed = it.pressed?.text,
                hovered = it.hovered?.text,
                focussed = it.focussed?.text,
                disabled = it.disabled?.text
            )
        }
        // The non-text parts of each state are grouped into GeneralProperties. An absent state
        // still yields a GeneralProperties, with all four fields null, rather than a null entry.
        val general = stateText?.map {
            BasicStateStylingBlock(
                default = GeneralProperties(it.default.dimension, it.default.spacing, it.default.flexChild, it.default.background),
                pressed = GeneralProperties(it.pressed?.dimension, it.pressed?.spacing, it.pressed?.flexChild, it.pressed?.background),
                hovered = GeneralProperties(it.hovered?.dimension, it.hovered?.spacing, it.hovered?.flexChild, it.hovered?.background),
                focussed = GeneralProperties(it.focussed?.dimension, it.focussed?.spacing, it.focussed?.flexChild, it.focussed?.background),
                disabled = GeneralProperties(it.disabled?.dimension, it.disabled?.spacing, it.disabled?.flexChild, it.disabled?.background)
            )
        }
        // order comes from the first entry's default flexChild. With entries whose orders are 3
        // then 5 it is 3, and it is 0 when there are no styles, no flexChild or no order. The text
        // value is resolved by the binder from the node value, the inherited response key and the
        // layout.
        PlainTextModel(
            styles = general?.let { mapStyles(it) },
            transitions = transitions,
            breakpoints = breakpoints.toMapScreenBreakpoints(),
            order = stateText?.firstOrNull()?.default?.flexChild?.order ?: 0,
            boundProperties = buildBoundProperties(textStates),
            value = dataBinding.bindCheckout(component.value, responseKey, layout)
        )
    }
    is UiNode.Column -> Column(node.node, breakpoints, node.node.children.map {
        // Children are converted depth first with the same arguments, so the inherited response
        // key reaches every descendant until a CreativeResponse replaces it.
        it.mapComponent(breakpoints, layout, responseKey, dataBinding, layoutType)
    }, layoutType)
    is UiNode.CreativeResponse -> {
        val component = node.node
        // Option nodes fill the container and border slots from their own transition style and
        // pass null in the last slot, since they carry no text style.
        val transitions = component.styles?.conditionalTransitions?.let { ct ->
            val own = ct.value.own
            TransitionProperties(
                conditions = ct.predicates.map { p -> p.toCondition(layoutType) },
                duration = ct.duration,
                styling = buildStyling(
                    own?.container,
                    own?.background,
                    own?.border,
                    own?.dimension,
                    own?.flexChild,
                    own?.spacing,
                    null
                )
            )
        }
        // The six per-property lists below are built from this list index by index. Each therefore
        // has the same length as styles, which matches the size passed to buildLayout.
        val styles = component.styles?.elements?.own

        // buildLayout gets an empty map in its second slot. Its result supplies the properties,
        // breakpoints and container properties of the OptionModel.
        val renderTreeProperties = buildLayout(
            breakpoints,
            emptyMap(),
            styles?.size,
            containers = styles?.map {
                // Each block picks one property out of every state; an absent state gives null for
                // that property. The same pattern repeats for backgrounds, borders, dimensions,
                // flexChilds and spacings.
                BasicStateStylingBlock(
                    default = it.default.container,
                    pressed = it.pressed?.container,
                    hovered = it.hovered?.container,
                    focussed = it.focussed?.container,
                    disabled = it.disabled?.container,
                )
            },
            backgrounds = styles?.map {
                BasicStateStylingBlock(
                    default = it.default.background,
                    pressed = it.pressed?.background,
                    hovered = it.hovered?.background,
                    focussed = it.focussed?.background,
                    disabled = it.disabled?.background,
                )
            },
            borders = styles?.map {
                BasicStateStylingBlock(
                    default = it.default.border,
                    pressed = it.pressed?.border,
                    hovered = it.hovered?.border,
                    focussed = it.focussed?.border,
                    disabled = it.disabled?.border,
                )
            },
            dimensions = styles?.map {
                BasicStateStylingBlock(
                    default = it.default.dimension,
                    pressed = it.pressed?.dimension,
                    hovered = it.hovered?.dimension,
                    focussed = it.focussed?.dimension,
                    disabled = it.disabled?.dimension
                )
            },
            flexChilds = styles?.map {
                BasicStateStylingBlock(
                    default = it.default.flexChild,
                    pressed = it.pressed?.flexChild,
                    hovered = it.hovered?.flexChild,
                    focussed = it.focussed?.flexChild,
                    disabled = it.disabled?.flexChild,
                )
            },
            spacings = styles?.map {
                BasicStateStylingBlock(
                    default = it.default.spacing,
                    pressed = it.pressed?.spacing,
                    hovered = it.hovered?.spacing,
                    focussed = it.focussed?.spacing,
                    disabled = it.disabled?.spacing,
                )
            }
        )

        // The first four OptionModel arguments are positional: properties, breakpoints, the first
        // default flexChild order (0 when missing) and container properties.
        OptionModel(
            renderTreeProperties.properties,
            renderTreeProperties.breakpoints,
            styles?.firstOrNull()?.default?.flexChild?.order ?: 0,
            renderTreeProperties.containerProperties,
            transitions = transitions,
            children = component.children.map {
                // Children receive this node's own responseKey instead of the inherited one, so
                // any text bound in this subtree uses this response. The converted children are
                // then sorted with SortingComparator, so their final order is set after
                // conversion.
                it.mapComponent(breakpoints, layout, component.responseKey, dataBinding, layoutType)
            }.sortedWith(SortingComparator()),
            selection = dataBinding.bind(component.responseKey, ResponseOption::class.java, layout),
            behavior = if (component.openLinks == LinkOpenTarget.Internal) {
                // Only LinkOpenTarget.Internal maps to Internally; every other target value falls
                // to Externally.
                LayoutPlacement.Internally
            } else {
                LayoutPlacement.Externally
            }
        )
    }
    is UiNode.DataImage -> {
        val component = node.node
        // Data images pass null in the first and last buildStyling slots and fill the background,
        // border, dimension, flexChild and spacing slots.
        val transitions = component.styles?.conditionalTransitions?.let {
            val own = it.value.own
            TransitionProperties(
                conditions = it.predicates.map { p -> p.toCondition(layoutType) },
                duration = it.duration,
                styling = buildStyling(
                    null,
                    own?.background,
                    own?.border,
                    own?.dimension,
                    own?.flexChild,
                    own?.spacing,
                    null
                )
            )
        }
        val styles = component.styles?.elements?.own
        // As for text, every state becomes a GeneralProperties, and the list stays null when there
        // are no element styles, which leaves the model's styles null.
        val states = styles?.map {
            BasicStateStylingBlock(
                default = GeneralProperties(it.default.dimension, it.default.spacing, it.default.flexChild, it.default.background),
                pressed = GeneralProperties(it.pressed?.dimension, it.pressed?.spacing, it.pressed?.flexChild, it.pressed?.background),
                hovered = GeneralProperties(it.hovered?.dimension, it.hovered?.spacing, it.hovered?.flexChild, it.hovered?.background),
                focussed = GeneralProperties(it.focussed?.dimension, it.focussed?.spacing, it.focussed?.flexChild, it.focussed?.background),
                disabled = GeneralProperties(it.disabled?.dimension, it.disabled?.spacing, it.disabled?.flexChild, it.disabled?.background),
            )
        }
        // The image is looked up by imageKey as a CreativeImage for this layout and may be null.
        // The icon then uses a fixed fallback for its value, and darkValue and altText are null.
        val image = dataBinding.bind(component.imageKey, CreativeImage::class.java, layout)

        // offerIconUrl is always null on this path. order follows the same first-default-flexChild
        // rule as text, giving 0 when it is absent.
        ImageModel(
            styles = states?.let { mapStyles(it) },
            transitions = transitions,
            breakpoints = breakpoints.toMapScreenBreakpoints(),
            order = styles?.firstOrNull()?.default?.flexChild?.order ?: 0,
            offerIconUrl = null,
            icon = ThemeUrlModel(
                value = image?.c() ?: "",
                darkValue = image?.b()
            ),
            altText = image?.a()
        )
    }

    is UiNode.StaticImage -> node.node.toLayout(breakpoints, layoutType)
    is UiNode.StaticLink -> node.node.toLayoutModelWithMode(breakpoints, layout, dataBinding, layoutType)
    is UiNode.RichText -> node.node.buildPresentation(breakpoints, layout, responseKey, dataBinding, layoutType)
    is UiNode.Row2 -> Row(node.node, breakpoints, node.node.children.map {
        // Rows recurse exactly like columns, keeping the inherited response key for all children.
        it.mapComponent(breakpoints, layout, responseKey, dataBinding, layoutType)
    }, layoutType)
    is UiNode.When -> However(
        breakpoints = breakpoints.toMapScreenBreakpoints(),
        conditions = node.node.predicates.map { it.toCondition(layoutType) },
        children = node.node.children.map { it.mapComponent(breakpoints, layout, responseKey, dataBinding, layoutType) },
        transition = node.node.transition?.let { t ->
            WhenTransition(
                inTransition = t.inTransition?.map {
                    // Each in-transition variant maps to its model counterpart and carries only
                    // the duration from its settings. The when has no else branch, so every
                    // variant must be listed for it to compile.
                    when (it) {
                        is InTransition.FadeIn -> FadeInTransition(it.settings.duration)
                    }
                },
                outTransition = t.outTransition?.map {
                    // Out-transitions follow the same one-to-one mapping; a null list on either
                    // side stays null in the WhenTransition.
                    when (it) {
                        is OutTransition.FadeOut -> FadeOutTransition(it.settings.duration)
                    }
                }
            )
        },
        visually = when (node.node.hide) {
            // A null hide value yields a null role; the two hidden behaviours map one to one onto
            // ComponentRole.
            null -> null
            HiddenBehavior.Visually -> ComponentRole.Visually
            // The order below is found by converting the first child a second time, with a null
            // response key, and keeping only its order. With no children it is 0.
            HiddenBehavior.Functionally -> ComponentRole.Functionally
        },
        order = node.node.children
            .firstOrNull()
            ?.let { it.mapComponent(breakpoints, layout, null, dataBinding, layoutType).order }
            ?: 0,
    )
    is UiNode.Wrapper -> node.node.child.toWrappedLayout(breakpoints, dataBinding, layoutType)
    is UiNode.ZStack ->
        d0_2.u(node.node, breakpoints, node.node.children.map {
            // Children are converted with the inherited response key before being passed on,
            // together with the layout type and a false flag.
            it.mapComponent(breakpoints, layout, responseKey, dataBinding, layoutType)
        }, layoutType, false)

    is UiNode.DataIcon -> node.node.toPlacementLayout(breakpoints, layout, dataBinding, layoutType)
    is UiNode.SlideStateTrigger -> throw NotImplementedException()
    is UiNode.ToggleButtonStateTrigger -> node.node.toLayoutModelCompact(breakpoints, layout, dataBinding, layoutType)
    is UiNode.CloseButton -> node.node.toLayoutModel(breakpoints, layout, dataBinding, layoutType)
    is UiNode.ScrollableColumn -> {
        // Children are converted first because the list is used twice: inside the rebuilt
        // ColumnModel and as Column's own children argument.
        val children = node.node.children.map {
            it.mapComponent(breakpoints, layout, responseKey, dataBinding, layoutType)
        }
        val styles = node.node.styles
        // Each state is copied with copyStyle. The default is required, and the other states stay
        // null when absent.
        val states = styles?.elements?.own?.map { elementsOwnStyles ->
            BasicStateStylingBlock(
                default = elementsOwnStyles.default.copyStyle(),
                pressed = elementsOwnStyles.pressed?.copyStyle(),
                hovered = elementsOwnStyles.hovered?.copyStyle(),
                focussed = elementsOwnStyles.focussed?.copyStyle(),
                disabled = elementsOwnStyles.disabled?.copyStyle()
            )
        }
        // Unlike the built-in leaf branches, the predicates are carried over unconverted here;
        // only the own transition style is copied into ColumnTransitions.
        val conditionalTransitions = styles?.conditionalTransitions?.let { transition ->
            ConditionalStyleTransition(
                predicates = transition.predicates,
                duration = transition.duration,
                value = ColumnTransitions(
                    value = transition.value.own?.copyStyle()
                )
            )
        }
        // The style is only kept when element states are present
        val style = states?.let {
            LayoutStyle(
                ColumnElements(states = it),
                conditionalTransitions = conditionalTransitions
            )
        }
        // The scrollable node is rebuilt as a ColumnModel, so it goes through the same Column
        // builder as a plain column node.
        Column(ColumnModel(style, children), breakpoints, children, layoutType)
    }
    is UiNode.ScrollableRow -> {
        // As for scrollable columns, children are converted once and reused both in the RowModel
        // and as Row's children argument.
        val children = node.node.children.map {
            it.mapComponent(breakpoints, layout, responseKey, dataBinding, layoutType)
        }
        val styles = node.node.styles
        // States are converted with toRowStyle, with a required default and nullable other states.
        val states = styles?.elements?.own?.map { elementsOwnStyles ->
            BasicStateStylingBlock(
                default = elementsOwnStyles.default.toRowStyle(),
                pressed = elementsOwnStyles.pressed?.toRowStyle(),
                hovered = elementsOwnStyles.hovered?.toRowStyle(),
                focussed = elementsOwnStyles.focussed?.toRowStyle(),
                disabled = elementsOwnStyles.disabled?.toRowStyle()
            )
        }
        // Predicates again pass through unconverted, and only the own style is converted into
        // RowTransitions.
        val conditionalTransitions = styles?.conditionalTransitions?.let { transition ->
            ConditionalStyleTransition(
                predicates = transition.predicates,
                duration = transition.duration,
                value = RowTransitions(
                    value = transition.value.own?.toRowStyle()
                )
            )
        }
        // The style is only kept when element states are present
        val style = states?.let {
            LayoutStyle(
                RowElements(states = it),
                conditionalTransitions = conditionalTransitions
            )
        }
        // The rebuilt RowModel is passed to the same Row builder that plain row nodes use.
        Row(RowModel(style, children), breakpoints, children, layoutType)
    }
    is UiNode.BottomSheet -> node.node.toBottomSheetLayout(breakpoints, layout, dataBinding, layoutType)
    is UiNode.CarouselDistribution -> node.node.toLayoutNode(breakpoints, layoutType)
    is UiNode.GroupedDistribution -> node.node.convertLayout(breakpoints, layoutType)
    is UiNode.OneByOneDistribution -> node.node.toFlatLayout(breakpoints, layoutType)
    is UiNode.Overlay -> node.node.toOverlayLayout(breakpoints, layout, dataBinding, layoutType)
    is UiNode.ProgressControl -> node.node.toDirectionalLayout(breakpoints, layout, dataBinding, layoutType)
    is UiNode.ProgressIndicator -> node.node.buildPlacementModel(breakpoints, layout, dataBinding, layoutType)
    is UiNode.StaticIcon -> node.node.toOfferLayout(breakpoints, layoutType)
}

// Maps the node without a response key.
fun UiNode.mapComponentNoText(
    breakpoints: Map<String, Int>?,
    layout: OfferLayout?,
    dataBinding: DataBinder,
    layoutType: LayoutType
): Model = mapComponent(breakpoints, layout, null, dataBinding, layoutType)
