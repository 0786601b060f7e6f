/*
 * Converts the parsed layout schema tree into the layout model tree used for rendering, and
 * provides small helpers that read those models. The entry point is `toLayoutModel`, which
 * recurses through children. It turns each breakpoint's styles into `StylingModel` values through
 * `mapStateStyles` or `mapBasicStateStyles`, both of which rely on `toStylingModel`. Containers
 * whose first default style has a background image are built without that image and then passed to
 * `withBackgroundImage`. Read-side helpers (`valueForState`, `ThemeColor.valueFor`,
 * `findDistribution`, `withOverflow`) pick values from the built models by breakpoint, pseudo
 * state, dark mode or overflow setting.
 */
package ui.model

import android.annotation.SuppressLint
import androidx.compose.ui.Modifier
import binding.BindingSchema
import colors.parseHexColor
import layout.AccessibilityGroupSchema
import layout.AlignSelfSchema
import layout.AlignmentSchema
import layout.BackgroundPropertiesModel
import layout.BasicContainerStylesSchema
import layout.BasicStateStyles
import layout.BorderSchema
import layout.BorderStyleSchema
import layout.BreakpointSchema
import layout.ButtonSchema
import layout.CarouselSchema
import layout.ColumnSchema
import layout.ContainerStylesSchema
import layout.ContainerStylingSchema
import layout.DataImageSchema
import layout.ElementStylesSchema
import layout.HeightModeSchema
import layout.InTransitionSchema
import layout.JustificationSchema
import layout.JustifySelfSchema
import layout.LayoutSchema
import layout.LinkOpenTarget
import layout.OneByOneSchema
import layout.OutTransitionSchema
import layout.OverflowSchema
import layout.OverlaySchema
import layout.ProgressIndicatorSchema
import layout.RowSchema
import layout.StaticImageSchema
import layout.StyleStates
import layout.TextSchema
import layout.TextStylingSchema
import layout.TimerSchema
import layout.WhenHideCondition
import layout.WhenSchema
import layout.WidthModeSchema
import layout.ZStackSchema
import layout.resolveColor
import layout.resolveUrl
import navigation.LinkOpenMode

/** Parses a hex color string, falling back to the unspecified color when it can't be parsed. */
fun String.toColor(): androidx.compose.ui.graphics.Color {
    // `parseHexColor` does the parsing, and its result goes straight to the Compose `Color`
    // constructor. Any `RuntimeException` thrown while parsing is caught, so a malformed string
    // never reaches the caller as an exception.
    return try {
        androidx.compose.ui.graphics.Color(parseHexColor(this))
    } catch (e: RuntimeException) {
        // Every parse failure yields this one fixed constant, so callers cannot tell a bad string
        // from a value that parsed to it.
        androidx.compose.ui.graphics.Color.l
    }
}

/** Depth-first search for the first distribution model in the layout tree. */
fun LayoutModel.findDistribution(): DistributionModel? {
    // Searches depth-first in pre-order, trying children in list order, and returns the first hit.
    // `OneByOneModel`, `CarouselModel` and `GroupedDistributionModel` return themselves without
    // looking at their children, so a distribution nested inside another is never reached. Leaf
    // models return null at once. Overlay, column, accessibility group, row, z-stack and when
    // models recurse.
    when (this) {
        is OverlayModel -> {
            // The size is read once before the loop. Index access then walks every child, and the
            // first non-null result ends the whole search.
            val size = children.size
            for (index in 0 until size) {
                val distribution = children[index].findDistribution()
                if (distribution != null) {
                    return distribution
                }
            }
        }
        is BasicTextModel -> return null
        is RichTextModel -> return null
        is StaticLinkModel -> return null
        is ColumnModel -> {
            val size = children.size
            for (index in 0 until size) {
                val distribution = children[index].findDistribution()
                if (distribution != null) {
                    return distribution
                }
            }
        }
        is OneByOneModel -> return this
        is CarouselModel -> return this
        is GroupedDistributionModel -> return this
        is AccessibilityGroupModel -> {
            val size = children.size
            for (index in 0 until size) {
                val distribution = children[index].findDistribution()
                if (distribution != null) {
                    return distribution
                }
            }
        }
        is ProgressIndicatorModel -> return null
        is RowModel -> {
            val size = children.size
            for (index in 0 until size) {
                val distribution = children[index].findDistribution()
                if (distribution != null) {
                    return distribution
                }
            }
        }
        is DataImageModel -> return null
        is CloseButtonModel -> return null
        is StaticImageModel -> return null
        is ZStackModel -> {
            val size = children.size
            for (index in 0 until size) {
                val distribution = children[index].findDistribution()
                if (distribution != null) {
                    return distribution
                }
            }
        }
        is WhenModel -> {
            val size = children.size
            for (index in 0 until size) {
                val distribution = children[index].findDistribution()
                if (distribution != null) {
                    return distribution
                }
            }
        }
        is IndicatorItemModel -> return null
        is ToggleButtonModel -> return null
        is CreativeResponseModel -> return null
        is TimerModel -> return null
    }
    // Reached when a container has no children, or when none of its subtrees holds a distribution.
    return null
}

/**
 * Only the two explicit targets map to their own modes. A null target, or any other target value,
 * falls through to External.
 */
fun toLinkOpenMode(target: LinkOpenTarget?): LinkOpenMode {
    return when (target) {
        LinkOpenTarget.Internally -> LinkOpenMode.Internal
        LinkOpenTarget.Passthrough -> LinkOpenMode.Passthrough
        else -> LinkOpenMode.External
    }
}

/** Picks the value for the active pseudo state at the given breakpoint, falling back to the default value. */
fun <T> valueForState(pseudoState: PseudoState, breakpointIndex: Int, states: List<StateBlock<T>>?): T? {
    // Each lookup is index-based, so a breakpoint index beyond the list, or a null list, leaves
    // every candidate null and the function returns null.
    val defaultValue = states?.getOrNull(breakpointIndex)?.default
    val pressedValue = states?.getOrNull(breakpointIndex)?.pressed
    val focussedValue = states?.getOrNull(breakpointIndex)?.focussed
    val hoveredValue = states?.getOrNull(breakpointIndex)?.hovered
    val disabledValue = states?.getOrNull(breakpointIndex)?.disabled
    // The priority is pressed, then focused, then hovered, then default. A state flag only wins if
    // that state has a value. Example: isPressed true with no pressed value, and isHovered true
    // with a hovered value, returns the hovered value.
    if (pseudoState.isPressed && pressedValue != null) {
        return pressedValue
    }
    if (pseudoState.isFocused && focussedValue != null) {
        return focussedValue
    }
    if (pseudoState.isHovered && hoveredValue != null) {
        return hoveredValue
    }
    // The default itself may be null when the style block has no default at that index.
    return defaultValue
}

/**
 * Dark mode prefers the dark value but falls back to light when no dark value exists. Light mode
 * always returns light, which may be null.
 */
fun ThemeColor.valueFor(isDarkMode: Boolean): String? {
    if (isDarkMode) {
        val darkValue = dark
        if (darkValue != null) {
            return darkValue
        }
    }
    return light
}

@SuppressLint("ComposeComposableModifier", "ComposableModifierFactory")
fun Modifier.withOverflow(overflow: OverflowModel, orientation: androidx.compose.foundation.gestures.Orientation, composer: androidx.compose.runtime.Composer): Modifier {
    // The composer tracks groups as a stack, so this outer group must be closed before returning
    // on every path. Each scroll branch opens its own inner group with a distinct key, so changing
    // orientation replaces that group instead of reusing its slots.
    composer.startReplaceableGroup(-1781849498)
    val result = when (overflow) {
        OverflowModel.Visible -> this
        // Hidden and Clip both apply the same `m1.h_2.b` modifier, so they behave the same.
        OverflowModel.Hidden -> then(m1.h_2.b(Modifier))
        OverflowModel.Clip -> then(m1.h_2.b(Modifier))
        // Scroll and Auto share one path. The only difference between orientations is the boolean
        // passed to `m0.F_2.c`: true for Vertical and false for anything else.
        OverflowModel.Scroll, OverflowModel.Auto -> {
            if (orientation == androidx.compose.foundation.gestures.Orientation.Vertical) {
                composer.startReplaceableGroup(-1077302914)
                val scrolled = then(m0.F_2.c(Modifier, m0.F_2.b(composer), true))
                composer.endReplaceableGroup()
                scrolled
            } else {
                composer.startReplaceableGroup(-1077302819)
                val scrolled = then(m0.F_2.c(Modifier, m0.F_2.b(composer), false))
                composer.endReplaceableGroup()
                scrolled
            }
        }
    }
    // Closes the outer group after `result` is chosen. The Visible, Hidden and Clip paths never
    // open an inner group.
    composer.endReplaceableGroup()
    return result
}

/**
 * Only Center and End get their own constants, so Start and Stretch both fall through to the same
 * default constant.
 */
fun FlexAlignmentModel.toHorizontalAlignment(): androidx.compose.ui.BiasAlignment.a_2 {
    if (this == FlexAlignmentModel.Center) {
        return androidx.compose.ui.Alignment.Companion.n
    }
    if (this == FlexAlignmentModel.End) {
        return androidx.compose.ui.Alignment.Companion.o
    }
    return androidx.compose.ui.Alignment.Companion.m
}

/**
 * Dispatches on the concrete schema type. Buttons, text, carousel, static image, z-stack, data
 * image, accessibility group and timer are delegated to their own mappers, while containers are
 * built inline and recurse into their children with the same `isDarkMode`.
 */
fun LayoutSchema.toLayoutModel(isDarkMode: Boolean): LayoutModel {
    return when (this) {
        is ButtonSchema.CloseButton -> mapButton(this, isDarkMode)
        is ButtonSchema.CreativeResponse -> mapButton(this, isDarkMode)
        is ButtonSchema.StaticLink -> mapButton(this, isDarkMode)
        is ButtonSchema.ToggleButton -> mapButton(this, isDarkMode)
        is ButtonSchema.ProgressControl -> mapButton(this, isDarkMode)
        is ColumnSchema -> {
            // Conditional transitions become a styling model without text styles, plus mapped
            // predicates. When the schema has no conditional transitions, the styles and
            // predicates stay null and the duration defaults to 0.
            val transitions = conditionalTransitions
            val transitionStyles = if (transitions != null) {
                toStylingModel(transitions.value.elementStyles, transitions.value.containerStyles, null)
            } else {
                null
            }
            val transitionPredicates = transitions?.predicates?.map { mapPredicate(it) }
            val transitionDuration = transitions?.duration ?: 0
            val defaultAlignment = androidx.compose.ui.Alignment.Companion.m
            val columnStyles = styles
            val columnContainerStyles = containerStyles
            val columnChildren = children
            // The wrapper path is taken only when the first breakpoint's default state has a
            // background image. Images set on later breakpoints or on non-default states do not
            // trigger it.
            if (columnStyles != null && columnStyles.firstOrNull()?.default?.background?.image != null) {
                // The background image is drawn by a wrapper, so the states themselves go without it.
                val properties = columnStyles.mapIndexed { index, state ->
                    mapStateStyles(
                        StyleStates(
                            ElementStylesSchema.withoutBackgroundImage(state.default),
                            state.pressed?.let { ElementStylesSchema.withoutBackgroundImage(it) },
                            state.hovered?.let { ElementStylesSchema.withoutBackgroundImage(it) },
                            state.focussed?.let { ElementStylesSchema.withoutBackgroundImage(it) },
                            state.disabled?.let { ElementStylesSchema.withoutBackgroundImage(it) }
                        ),
                        columnContainerStyles?.getOrNull(index),
                        null
                    )
                }
                // A null container-styles list falls back to a single-entry default arrangement
                // and alignment. An empty list stays empty here, unlike overflows below.
                val arrangements = columnContainerStyles?.map { columnArrangement(it.justifyContent, it.gap) }
                    ?: listOf(StateBlock(androidx.compose.foundation.layout.Arrangement.c))
                val alignments = columnContainerStyles?.map { columnAlignment(it.alignItems) }
                    ?: listOf(StateBlock(defaultAlignment))
                // There are two different fallbacks here. An entry with no overflow maps to
                // Visible through `mapOverflow`, while a null or empty list becomes a single Auto.
                // Example: two entries, one with Scroll and one without, give [Scroll, Visible].
                val overflows = columnContainerStyles?.map { mapOverflow(it.overflow?.default) }
                    ?.takeIf { it.isNotEmpty() } ?: listOf(OverflowModel.Auto)
                // Children are converted recursively before the column is built, so the entire
                // subtree is mapped eagerly.
                val childModels = columnChildren.map { it.toLayoutModel(isDarkMode) }
                val column = ColumnModel(
                    properties, arrangements, alignments, overflows, accessibilityGrouped, childModels,
                    transitionStyles, transitionPredicates, transitionDuration
                )
                // Index 0 cannot be out of range here because the branch condition already
                // required a first style entry.
                val firstStyling = properties[0].default
                val background = columnStyles.firstOrNull()?.default?.background
                // The column, built without the image, is handed to `withBackgroundImage` along
                // with the original first default background, which still carries the image. The
                // cast throws if that background is not a `BackgroundPropertiesModel`.
                return withBackgroundImage(
                    column, firstStyling, background as BackgroundPropertiesModel, transitionStyles,
                    transitionPredicates, transitionDuration, isDarkMode
                )
            }
            // Without styles, `properties` stays null rather than becoming an empty list.
            val properties = columnStyles?.mapIndexed { index, state ->
                mapStateStyles(state, columnContainerStyles?.getOrNull(index), null)
            }
            val arrangements = columnContainerStyles?.map { columnArrangement(it.justifyContent, it.gap) }
                ?: listOf(StateBlock(androidx.compose.foundation.layout.Arrangement.c))
            val alignments = columnContainerStyles?.map { columnAlignment(it.alignItems) }
                ?: listOf(StateBlock(defaultAlignment))
            val overflows = columnContainerStyles?.map { mapOverflow(it.overflow?.default) }
                ?.takeIf { it.isNotEmpty() } ?: listOf(OverflowModel.Auto)
            val childModels = columnChildren.map { it.toLayoutModel(isDarkMode) }
            ColumnModel(
                properties, arrangements, alignments, overflows, accessibilityGrouped, childModels,
                transitionStyles, transitionPredicates, transitionDuration
            )
        }
        is RowSchema -> {
            // The row branch follows the column branch step for step. It differs only in using the
            // row arrangement and alignment mappers and different fallback constants.
            val transitions = conditionalTransitions
            val transitionStyles = if (transitions != null) {
                toStylingModel(transitions.value.elementStyles, transitions.value.containerStyles, null)
            } else {
                null
            }
            val transitionPredicates = transitions?.predicates?.map { mapPredicate(it) }
            val transitionDuration = transitions?.duration ?: 0
            val defaultAlignment = androidx.compose.ui.Alignment.Companion.j
            val rowStyles = styles
            val rowContainerStyles = containerStyles
            val rowChildren = children
            // As in the column branch, only the first breakpoint's default background image
            // decides whether the row is wrapped.
            if (rowStyles != null && rowStyles.firstOrNull()?.default?.background?.image != null) {
                // The background image is drawn by a wrapper, so the states themselves go without it.
                val properties = rowStyles.mapIndexed { index, state ->
                    mapStateStyles(
                        StyleStates(
                            ElementStylesSchema.withoutBackgroundImage(state.default),
                            state.pressed?.let { ElementStylesSchema.withoutBackgroundImage(it) },
                            state.hovered?.let { ElementStylesSchema.withoutBackgroundImage(it) },
                            state.focussed?.let { ElementStylesSchema.withoutBackgroundImage(it) },
                            state.disabled?.let { ElementStylesSchema.withoutBackgroundImage(it) }
                        ),
                        rowContainerStyles?.getOrNull(index),
                        null
                    )
                }
                val arrangements = rowContainerStyles?.map { rowArrangement(it.justifyContent, it.gap) }
                    ?: listOf(StateBlock(androidx.compose.foundation.layout.Arrangement.a))
                val alignments = rowContainerStyles?.map { rowAlignment(it.alignItems) }
                    ?: listOf(StateBlock(defaultAlignment))
                val overflows = rowContainerStyles?.map { mapOverflow(it.overflow?.default) }
                    ?.takeIf { it.isNotEmpty() } ?: listOf(OverflowModel.Auto)
                val childModels = rowChildren.map { it.toLayoutModel(isDarkMode) }
                val row = RowModel(
                    properties, arrangements, alignments, overflows, accessibilityGrouped, childModels,
                    transitionStyles, transitionPredicates, transitionDuration
                )
                val firstStyling = properties[0].default
                val background = rowStyles.firstOrNull()?.default?.background
                return withBackgroundImage(
                    row, firstStyling, background as BackgroundPropertiesModel, transitionStyles,
                    transitionPredicates, transitionDuration, isDarkMode
                )
            }
            val properties = rowStyles?.mapIndexed { index, state ->
                mapStateStyles(state, rowContainerStyles?.getOrNull(index), null)
            }
            val arrangements = rowContainerStyles?.map { rowArrangement(it.justifyContent, it.gap) }
                ?: listOf(StateBlock(androidx.compose.foundation.layout.Arrangement.a))
            val alignments = rowContainerStyles?.map { rowAlignment(it.alignItems) }
                ?: listOf(StateBlock(defaultAlignment))
            val overflows = rowContainerStyles?.map { mapOverflow(it.overflow?.default) }
                ?.takeIf { it.isNotEmpty() } ?: listOf(OverflowModel.Auto)
            val childModels = rowChildren.map { it.toLayoutModel(isDarkMode) }
            RowModel(
                properties, arrangements, alignments, overflows, accessibilityGrouped, childModels,
                transitionStyles, transitionPredicates, transitionDuration
            )
        }
        is TextSchema.Basic -> mapText(this, isDarkMode)
        is TextSchema.Rich -> mapText(this, isDarkMode)
        is ProgressIndicatorSchema -> {
            // Progress indicators reuse the row arrangement and alignment mappers, but they have
            // no overflow list and no background-image wrapper.
            val indicatorStyles = styles
            val indicatorContainerStyles = containerStyles
            val properties = indicatorStyles?.mapIndexed { index, state ->
                mapStateStyles(state, indicatorContainerStyles?.getOrNull(index), null)
            }
            val arrangements = indicatorContainerStyles?.map { rowArrangement(it.justifyContent, it.gap) }
                ?: listOf(StateBlock(androidx.compose.foundation.layout.Arrangement.a))
            val alignments = indicatorContainerStyles?.map { rowAlignment(it.alignItems) }
                ?: listOf(StateBlock(androidx.compose.ui.Alignment.Companion.j))
            // The indicator binding decides which value drives the indicator. See `mapBinding` for
            // how unknown state keys are resolved.
            val binding = mapBinding(indicator)
            val indicatorItem = mapIndicatorItem(indicatorStyle, isDarkMode)
            // The seen and active item styles are optional and stay null when absent, while the
            // base indicator style is always mapped.
            val seenIndicatorItem = seenIndicatorStyle?.let { mapIndicatorItem(it, isDarkMode) }
            val activeIndicatorItem = activeIndicatorStyle?.let { mapIndicatorItem(it, isDarkMode) }
            val transitions = conditionalTransitions
            val transitionStyles = if (transitions != null) {
                toStylingModel(transitions.value.elementStyles, transitions.value.containerStyles, null)
            } else {
                null
            }
            val transitionPredicates = transitions?.predicates?.map { mapPredicate(it) }
            val transitionDuration = transitions?.duration ?: 0
            ProgressIndicatorModel(
                properties, arrangements, alignments, binding, indicatorItem, seenIndicatorItem,
                activeIndicatorItem, startPosition, accessibilityHidden, transitionStyles, transitionPredicates,
                transitionDuration
            )
        }
        is CarouselSchema -> mapCarousel(this, isDarkMode)
        is OverlaySchema -> {
            val overlayStyles = styles
            val overlayContainerStyles = containerStyles
            val properties = overlayStyles?.mapIndexed { index, state ->
                mapStateStyles(state, overlayContainerStyles?.getOrNull(index), null)
            }
            // The backdrop color comes only from the first wrapper background entry's default
            // color, resolved for the current theme. If it is missing, the fixed fallback constant
            // is used.
            val wrapperColor = wrapperStyles?.background?.getOrNull(0)?.default?.color
                ?.let { resolveColor(it, isDarkMode) }
            val backgroundColor = if (wrapperColor != null) wrapperColor.toColor() else androidx.compose.ui.graphics.Color.l
            // `toInt` truncates toward zero, so a radius of 12.9 becomes 12. Only the first
            // container-style entry's default border is read.
            val borderRadius = overlayContainerStyles?.getOrNull(0)?.border?.default?.borderRadius?.toInt()
            val allowBackdropToClose = settings?.allowBackdropToClose ?: false
            val childModels = children.map { it.toLayoutModel(isDarkMode) }
            // An overlay's background image becomes a separate `StaticImageModel`. Scale and
            // position fall back to fixed constants when unset, and the image gets no styles of
            // its own.
            val backgroundImage = overlayStyles?.firstOrNull()?.default?.background?.image
            val imageModel = if (backgroundImage != null) {
                val url = resolveUrl(backgroundImage.url, isDarkMode)
                val scale = backgroundImage.scale
                val contentScale = if (scale != null) mapContentScale(scale) else androidx.compose.ui.layout.ContentScale.Companion.b
                val position = backgroundImage.position
                val alignment = if (position != null) mapImagePosition(position) else androidx.compose.ui.Alignment.Companion.a
                StaticImageModel(styles = null, url = url, contentScale = contentScale, alignment = alignment)
            } else {
                null
            }
            val containerColorValue = overlayStyles?.firstOrNull()?.default?.background?.color
                ?.let { resolveColor(it, isDarkMode) }
            // The container color falls back to a different constant than the backdrop color
            // above.
            val containerColor = if (containerColorValue != null) containerColorValue.toColor() else androidx.compose.ui.graphics.Color.k
            // Same overflow rule as for columns: an absent or empty list becomes a single Auto,
            // and an entry without overflow maps to Visible.
            val overflows = overlayContainerStyles?.map { mapOverflow(it.overflow?.default) }
                ?.takeIf { it.isNotEmpty() } ?: listOf(OverflowModel.Auto)
            val transitions = conditionalTransitions
            val transitionStyles = if (transitions != null) {
                toStylingModel(transitions.value.elementStyles, transitions.value.containerStyles, null)
            } else {
                null
            }
            val transitionPredicates = transitions?.predicates?.map { mapPredicate(it) }
            val transitionDuration = transitions?.duration ?: 0
            OverlayModel(
                properties, backgroundColor, borderRadius, allowBackdropToClose, childModels, imageModel,
                containerColor, overflows, transitionStyles, transitionPredicates, transitionDuration
            )
        }
        is OneByOneSchema -> {
            // Alignment for each breakpoint combines the default `justifyContent` and `alignItems`
            // into one alignment. Without container styles, a single fixed alignment is used.
            val alignments = containerStyles?.map {
                BasicStateBlock(mapAlignment(it.justifyContent.default, it.alignItems.default))
            } ?: listOf(BasicStateBlock(androidx.compose.ui.Alignment.Companion.a))
            val transitions = conditionalTransitions
            val transitionStyles = if (transitions != null) {
                toStylingModel(transitions.value.elementStyles, transitions.value.containerStyles, null)
            } else {
                null
            }
            val transitionPredicates = transitions?.predicates?.map { mapPredicate(it) }
            val transitionDuration = transitions?.duration ?: 0
            val oneByOneChildren = children
            val oneByOneContainerStyles = containerStyles
            val oneByOneStyles = styles
            val transitionSettings = transition
            // The same first-default background-image test as the column and row branches decides
            // whether the one-by-one is wrapped.
            if (oneByOneStyles != null && oneByOneStyles.firstOrNull()?.default?.background?.image != null) {
                // The background image is drawn by a wrapper, so the states themselves go without it.
                val properties = oneByOneStyles.mapIndexed { index, state ->
                    mapBasicStateStyles(
                        BasicStateStyles(ElementStylesSchema.withoutBackgroundImage(state.default)),
                        oneByOneContainerStyles?.getOrNull(index)
                    )
                }
                val transitionModel = mapTransition(transitionSettings)
                // Unlike `properties`, these state properties are mapped from the unmodified
                // styles, so they keep the background image.
                val stateProperties = oneByOneStyles.mapIndexed { index, state ->
                    mapBasicStateStyles(state, oneByOneContainerStyles?.getOrNull(index))
                }
                val childModels = oneByOneChildren.map { it.toLayoutModel(isDarkMode) }
                // A fixed list holding 1 is passed on both paths, whatever the number of children.
                val viewableItems = listOf(1)
                val oneByOne = OneByOneModel(
                    properties, childModels, viewableItems, alignments, transitionModel, stateProperties,
                    transitionStyles, transitionPredicates, transitionDuration
                )
                val firstStyling = properties[0].default
                val background = oneByOneStyles.firstOrNull()?.default?.background
                return withBackgroundImage(
                    oneByOne, firstStyling, background as BackgroundPropertiesModel, transitionStyles,
                    transitionPredicates, transitionDuration, isDarkMode
                )
            }
            // On this path, `properties` and `stateProperties` are built by identical calls from
            // the same inputs, and both are null without styles.
            val properties = oneByOneStyles?.mapIndexed { index, state ->
                mapBasicStateStyles(state, oneByOneContainerStyles?.getOrNull(index))
            }
            val stateProperties = oneByOneStyles?.mapIndexed { index, state ->
                mapBasicStateStyles(state, oneByOneContainerStyles?.getOrNull(index))
            }
            val transitionModel = mapTransition(transitionSettings)
            val childModels = oneByOneChildren.map { it.toLayoutModel(isDarkMode) }
            val viewableItems = listOf(1)
            OneByOneModel(
                properties, childModels, viewableItems, alignments, transitionModel, stateProperties,
                transitionStyles, transitionPredicates, transitionDuration
            )
        }
        is StaticImageSchema -> mapStaticImage(this, isDarkMode)
        is WhenSchema -> {
            // The predicates and breakpoints are mapped, and the children are converted with the
            // current dark-mode flag. That flag is also stored on the `WhenModel`.
            val predicateModels = predicates.map { mapPredicate(it) }
            val breakpointModels = mapBreakpoints(breakpoints)
            val childModels = children.map { it.toLayoutModel(isDarkMode) }
            val whenTransition = transition
            val inTransitions = whenTransition?.inTransitions
            // Starts from a fixed enter transition. Each `FadeIn` entry is folded in through `b`
            // with a tween of its duration, in list order, and any other transition kind is
            // skipped.
            var enterTransition: androidx.compose.animation.EnterTransition = androidx.compose.animation.EnterTransition.a
            if (inTransitions != null) {
                for (inTransition in inTransitions) {
                    if (inTransition is InTransitionSchema.FadeIn) {
                        enterTransition = enterTransition.b(j0.Q_2.c(androidx.compose.animation.core.tween(inTransition.duration)))
                    }
                }
            }
            val outTransitions = whenTransition?.outTransitions
            // Built the same way as the enter transition, but only from `FadeOut` entries, each
            // using a tween of its own duration.
            var exitTransition: j0.p0_2 = androidx.compose.animation.ExitTransition.a
            if (outTransitions != null) {
                for (outTransition in outTransitions) {
                    if (outTransition is OutTransitionSchema.FadeOut) {
                        exitTransition = exitTransition.b(j0.Q_2.d(androidx.compose.animation.core.tween(outTransition.duration)))
                    }
                }
            }
            // Only Functional sets the flag. A null hide condition, or any other value, gives
            // false.
            val hideFunctionally = when (hide) {
                WhenHideCondition.Functional -> true
                else -> false
            }
            WhenModel(
                predicateModels, breakpointModels, childModels, isDarkMode, enterTransition, exitTransition,
                hideFunctionally
            )
        }
        is ZStackSchema -> mapZStack(this, isDarkMode)
        is DataImageSchema -> mapDataImage(this, isDarkMode)
        is AccessibilityGroupSchema -> mapAccessibilityGroup(this, isDarkMode)
        is TimerSchema -> mapTimer(this, isDarkMode)
    }
}

/**
 * The vertical counterpart of `toHorizontalAlignment`: Center and End get their own constants, and
 * Start and Stretch share the default.
 */
fun FlexAlignmentModel.toVerticalAlignment(): androidx.compose.ui.BiasAlignment.b_2 {
    if (this == FlexAlignmentModel.Center) {
        return androidx.compose.ui.Alignment.Companion.k
    }
    if (this == FlexAlignmentModel.End) {
        return androidx.compose.ui.Alignment.Companion.l
    }
    return androidx.compose.ui.Alignment.Companion.j
}

@SuppressLint("ModifierFactoryExtensionFunction")
fun toStylingModel(
    elementStyles: ElementStylesSchema?,
    containerStyles: ContainerStylingSchema?,
    textStyles: TextStylingSchema?
): StylingModel {
    // Each field is taken independently from nullable sources, so a missing section leaves that
    // field null rather than failing. The exceptions are justification and item alignment, which
    // default to Start.
    val weight = elementStyles?.flexChild?.weight
    val offsetSchema = elementStyles?.spacing?.offset
    val offset = if (offsetSchema != null) Bc.z_2.e(offsetSchema.x, offsetSchema.y) else null
    // Raw dimension numbers are converted to `Dp` as floats, while the percentage values are
    // passed through unchanged.
    val minWidth = elementStyles?.dimension?.minWidth?.let { androidx.compose.ui.unit.Dp(it.toFloat()) }
    val maxWidth = elementStyles?.dimension?.maxWidth?.let { androidx.compose.ui.unit.Dp(it.toFloat()) }
    val minHeight = elementStyles?.dimension?.minHeight?.let { androidx.compose.ui.unit.Dp(it.toFloat()) }
    val maxHeight = elementStyles?.dimension?.maxHeight?.let { androidx.compose.ui.unit.Dp(it.toFloat()) }
    val width = elementStyles?.dimension?.width?.let { androidx.compose.ui.unit.Dp(it.toFloat()) }
    val height = elementStyles?.dimension?.height?.let { androidx.compose.ui.unit.Dp(it.toFloat()) }
    val widthPercent = elementStyles?.dimension?.widthPercent
    val heightPercent = elementStyles?.dimension?.heightPercent
    val widthMode = elementStyles?.dimension?.widthMode
    // A width mode of WrapContent maps to 0, any other mode maps to 1, and no mode gives null. The
    // height factor below uses the same rule.
    val widthFactor = if (widthMode != null) {
        if (widthMode is WidthModeSchema.WrapContent) 0.0f else 1.0f
    } else {
        null
    }
    val heightMode = elementStyles?.dimension?.heightMode
    val heightFactor = if (heightMode != null) {
        if (heightMode is HeightModeSchema.WrapContent) 0.0f else 1.0f
    } else {
        null
    }
    val shadowSchema = containerStyles?.shadow
    val shadow = if (shadowSchema != null) {
        val shadowColor = ThemeColor(shadowSchema.color.light, shadowSchema.color.dark)
        // Missing blur and spread default to 0, while the shadow color and offset are always read
        // from the schema.
        val shadowBlur = shadowSchema.blur ?: 0f
        val shadowSpread = shadowSchema.spread ?: 0.0f
        val shadowOffset = Bc.z_2.e(shadowSchema.offset.x, shadowSchema.offset.y)
        ShadowModel(shadowColor, shadowBlur, shadowSpread, shadowOffset)
    } else {
        null
    }
    val borderSchema = containerStyles?.border
    val border = if (borderSchema != null) {
        val borderColor = ThemeColor(borderSchema.borderColor.light, borderSchema.borderColor.dark)
        // Only Solid maps to Solid, so every other border style becomes Dashed.
        val borderStyle = if (borderSchema.borderStyle == BorderStyleSchema.Solid) {
            BorderStyleModel.Solid
        } else {
            BorderStyleModel.Dashed
        }
        BorderModel(borderColor, borderSchema.borderRadius, borderSchema.borderWidth, borderStyle, borderSchema.inset)
    } else {
        null
    }
    val blur = containerStyles?.blur
    val backgroundColorSchema = elementStyles?.background?.color
    val backgroundColor = if (backgroundColorSchema != null) {
        ThemeColor(backgroundColorSchema.light, backgroundColorSchema.dark)
    } else {
        null
    }
    val paddingSchema = elementStyles?.spacing?.padding
    val padding = if (paddingSchema != null) {
        androidx.compose.foundation.layout.PaddingValues(paddingSchema.left, paddingSchema.top, paddingSchema.right, paddingSchema.bottom)
    } else {
        null
    }
    val marginSchema = elementStyles?.spacing?.margin
    val margin = if (marginSchema != null) {
        androidx.compose.foundation.layout.PaddingValues(marginSchema.left, marginSchema.top, marginSchema.right, marginSchema.bottom)
    } else {
        null
    }
    val rotation = elementStyles?.dimension?.rotation
    // A missing justification or item alignment falls back to Start. Self alignments below instead
    // stay null when unset and fall back to Start only for unmatched values.
    val justification = when (containerStyles?.justifyContent) {
        JustificationSchema.Center -> JustificationModel.Center
        JustificationSchema.Start -> JustificationModel.Start
        JustificationSchema.End -> JustificationModel.End
        null -> JustificationModel.Start
    }
    val alignItems = when (containerStyles?.alignItems) {
        AlignmentSchema.Center -> FlexAlignmentModel.Center
        AlignmentSchema.Start -> FlexAlignmentModel.Start
        AlignmentSchema.End -> FlexAlignmentModel.End
        AlignmentSchema.Stretch -> FlexAlignmentModel.Stretch
        null -> FlexAlignmentModel.Start
    }
    val alignSelf = when (elementStyles?.flexChild?.alignSelf) {
        null -> null
        AlignSelfSchema.End -> FlexAlignmentModel.End
        AlignSelfSchema.Center -> FlexAlignmentModel.Center
        AlignSelfSchema.Stretch -> FlexAlignmentModel.Stretch
        else -> FlexAlignmentModel.Start
    }
    val justifySelf = when (elementStyles?.flexChild?.justifySelf) {
        null -> null
        JustifySelfSchema.Center -> FlexAlignmentModel.Center
        JustifySelfSchema.End -> FlexAlignmentModel.End
        JustifySelfSchema.Stretch -> FlexAlignmentModel.Stretch
        else -> FlexAlignmentModel.Start
    }
    val gap = containerStyles?.gap
    val textColorSchema = textStyles?.textColor
    val textColor = if (textColorSchema != null) {
        ThemeColor(textColorSchema.light, textColorSchema.dark)
    } else {
        null
    }
    // The font size is passed, together with a fixed long constant, to `Ab.u_2.n`, and it stays
    // null when no font size is set.
    val fontSize = textStyles?.fontSize?.let { Ab.u_2.n(4294967296L, it) }
    val fontWeight = mapFontWeight(textStyles?.fontWeight)
    val maxLines = textStyles?.maxLines
    // The positional order must match the `StylingModel` constructor exactly. The literal `false`
    // sits between `margin` and `rotation`, so moving arguments here silently shifts fields.
    return StylingModel(
        weight, offset, minWidth, maxWidth, minHeight, maxHeight, width, height, widthPercent, heightPercent,
        widthFactor, heightFactor, shadow, border, blur, backgroundColor, padding, margin, false, rotation,
        justification, alignItems, alignSelf, justifySelf, gap, textColor, fontSize, fontWeight, maxLines
    )
}

fun mapBinding(data: BindingSchema): BindingModel {
    return when (data) {
        is BindingSchema.State -> {
            val value = data.key.name
            // The state key is matched by name against each `BindingStateKey` value. An unknown
            // name falls back to `OFFER_POSITION` instead of failing, and a null plain value
            // becomes an empty string.
            val key = BindingStateKey.values().firstOrNull { it.value == value }
            BindingModel.State(key ?: BindingStateKey.OFFER_POSITION)
        }
        is BindingSchema.Value -> BindingModel.Value(data.value ?: "")
        is BindingSchema.None -> BindingModel.None
    }
}

fun mapStateStyles(
    properties: StyleStates<ElementStylesSchema>,
    containerStyles: ContainerStylesSchema?,
    borders: StyleStates<BorderSchema>?
): StateBlock<StylingModel> {
    // Each pseudo state takes its container properties from the same state of `containerStyles`.
    // Its border falls back to the matching state of `borders` when the container has none.
    val defaultStyling = toStylingModel(
        properties.default,
        ContainerStylingSchema(
            alignItems = containerStyles?.alignItems?.default,
            justifyContent = containerStyles?.justifyContent?.default,
            border = containerStyles?.border?.default ?: borders?.default,
            shadow = containerStyles?.shadow?.default,
            gap = containerStyles?.gap?.default,
            blur = containerStyles?.blur?.default
        ),
        null
    )
    // A non-default state is built only when element styles exist for that state. Container styles
    // set for pressed, hovered, focused or disabled are dropped when the matching element state is
    // null.
    val pressedProperties = properties.pressed
    val pressedStyling = if (pressedProperties != null) {
        toStylingModel(
            pressedProperties,
            ContainerStylingSchema(
                alignItems = containerStyles?.alignItems?.pressed,
                justifyContent = containerStyles?.justifyContent?.pressed,
                border = containerStyles?.border?.pressed ?: borders?.pressed,
                shadow = containerStyles?.shadow?.pressed,
                gap = containerStyles?.gap?.pressed,
                blur = containerStyles?.blur?.pressed
            ),
            null
        )
    } else {
        null
    }
    val hoveredProperties = properties.hovered
    val hoveredStyling = if (hoveredProperties != null) {
        toStylingModel(
            hoveredProperties,
            ContainerStylingSchema(
                alignItems = containerStyles?.alignItems?.hovered,
                justifyContent = containerStyles?.justifyContent?.hovered,
                border = containerStyles?.border?.hovered ?: borders?.hovered,
                shadow = containerStyles?.shadow?.hovered,
                gap = containerStyles?.gap?.hovered,
                blur = containerStyles?.blur?.hovered
            ),
            null
        )
    } else {
        null
    }
    val focussedProperties = properties.focussed
    val focussedStyling = if (focussedProperties != null) {
        toStylingModel(
            focussedProperties,
            ContainerStylingSchema(
                alignItems = containerStyles?.alignItems?.focussed,
                justifyContent = containerStyles?.justifyContent?.focussed,
                border = containerStyles?.border?.focussed ?: borders?.focussed,
                shadow = containerStyles?.shadow?.focussed,
                gap = containerStyles?.gap?.focussed,
                blur = containerStyles?.blur?.focussed
            ),
            null
        )
    } else {
        null
    }
    val disabledProperties = properties.disabled
    val disabledStyling = if (disabledProperties != null) {
        toStylingModel(
            disabledProperties,
            ContainerStylingSchema(
                alignItems = containerStyles?.alignItems?.disabled,
                justifyContent = containerStyles?.justifyContent?.disabled,
                border = containerStyles?.border?.disabled ?: borders?.disabled,
                shadow = containerStyles?.shadow?.disabled,
                gap = containerStyles?.gap?.disabled,
                blur = containerStyles?.blur?.disabled
            ),
            null
        )
    } else {
        null
    }
    return StateBlock(defaultStyling, pressedStyling, hoveredStyling, focussedStyling, disabledStyling)
}

/**
 * A null map gives an empty map. Keys map one-to-one, so the entry count is preserved and the
 * integer values are copied unchanged.
 */
fun mapBreakpoints(breakpoints: Map<BreakpointSchema, Int>?): Map<BreakpointModel, Int> {
    return breakpoints?.entries?.associate { entry ->
        val breakpoint = when (entry.key) {
            BreakpointSchema.Landscape -> BreakpointModel.Landscape
            BreakpointSchema.Portrait -> BreakpointModel.Portrait
            BreakpointSchema.Mobile -> BreakpointModel.Mobile
            BreakpointSchema.Desktop -> BreakpointModel.Desktop
        }
        breakpoint to entry.value
    } ?: emptyMap()
}

/**
 * A null overflow maps to Visible. This is why a container-style entry without overflow yields
 * Visible, even though a missing list yields Auto at the call sites.
 */
fun mapOverflow(overflow: OverflowSchema?): OverflowModel {
    return overflow?.let {
        when (it) {
            OverflowSchema.Visible -> OverflowModel.Visible
            OverflowSchema.Hidden -> OverflowModel.Hidden
            OverflowSchema.Scroll -> OverflowModel.Scroll
            OverflowSchema.Auto -> OverflowModel.Auto
        }
    } ?: OverflowModel.Visible
}

fun mapBasicStateStyles(
    properties: BasicStateStyles<ElementStylesSchema>,
    containerStyles: BasicContainerStylesSchema?
): BasicStateBlock<StylingModel> {
    // Only the default state is mapped, and the container gap is not passed here, unlike in
    // `mapStateStyles`.
    val styling = toStylingModel(
        properties.default,
        ContainerStylingSchema(
            alignItems = containerStyles?.alignItems?.default,
            justifyContent = containerStyles?.justifyContent?.default,
            border = containerStyles?.border?.default,
            shadow = containerStyles?.shadow?.default,
            blur = containerStyles?.blur?.default
        ),
        null
    )
    return BasicStateBlock(styling)
}
