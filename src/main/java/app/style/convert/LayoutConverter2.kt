/*
 * Converts a StaticImageModel with WhenPredicate conditions into an ImageModel. The own styling
 * elements feed two passes. The first folds dimension, spacing, flex child and background for each
 * interaction state into running GeneralProperties and maps each element's block through
 * mapStateStyles. The second collects each state's border and passes the blocks to toBorders. The
 * result also carries the converted breakpoint keys, the light and dark theme URLs, the alt text
 * and the first element's flex order.
 */
package app.style.convert

import app.gallery.model.ImageModel
import app.gallery.model.ThemeUrlModel
import app.gallery.model.TransitionProperties
import network.model.BasicStateStylingBlock
import network.model.GeneralProperties
import network.model.StaticImageModel
import network.model.WhenPredicate
import network.model.mergeBackground
import network.model.mergeDimension
import network.model.mergeFlexChild
import network.model.mergeStyles
import network.model.mergeText

fun StaticImageModel<WhenPredicate>.toLayout(
    breakpoints: Map<String, Int>?,
    layoutType: LayoutType
): ImageModel {
    val styles = this.styles

    // No container style is passed to toRenderParams here, so the transition carries only
    // background, border, dimension, flex child and spacing.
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
                    background = own?.background,
                    border = own?.border,
                    dimension = own?.dimension,
                    flexChild = own?.flexChild,
                    spacing = own?.spacing
                )
            }
        )
    }

    val ownElements = styles?.elements?.own

    //General styling properties
    var pressed: GeneralProperties? = null
    var hovered: GeneralProperties? = null
    var focussed: GeneralProperties? = null
    var disabled: GeneralProperties? = null
    var default: GeneralProperties? = null
    // The five vars live outside the map, so each element is merged with the values built up from
    // all earlier elements. Element 1's default merges with element 0's result, element 2's with
    // that, and so on. The list therefore holds one running result per element, which relies on
    // map visiting elements in order.
    val generalStates = ownElements?.map {
        val defaults = it.defaultStyle
        // For the first element default is still null, so every merge receives null as its second
        // argument.
        default = GeneralProperties(
            dimension = defaults.dimension.mergeDimension(default?.dimension),
            spacing = defaults.spacing.mergeText(default?.spacing),
            flexChild = defaults.flexChild.mergeFlexChild(default?.flexChild),
            background = defaults.background.mergeBackground(default?.background)
        )

        val hPressed = it.pressed
        // A state absent on this element still reaches mergeStyles, with a null receiver and the
        // running value as argument, so each state var is reassigned for every element.
        pressed = hPressed?.let { state ->
            GeneralProperties(
                dimension = state.dimension,
                spacing = state.spacing,
                flexChild = state.flexChild,
                background = state.background
            )
        }.mergeStyles(pressed)

        val hHovered = it.hovered
        hovered = hHovered?.let { state ->
            GeneralProperties(
                dimension = state.dimension,
                spacing = state.spacing,
                flexChild = state.flexChild,
                background = state.background
            )
        }.mergeStyles(hovered)

        val hFocussed = it.focussed
        focussed = hFocussed?.let { state ->
            GeneralProperties(
                dimension = state.dimension,
                spacing = state.spacing,
                flexChild = state.flexChild,
                background = state.background
            )
        }.mergeStyles(focussed)

        val hDisabled = it.disabled
        disabled = hDisabled?.let { state ->
            GeneralProperties(
                dimension = state.dimension,
                spacing = state.spacing,
                flexChild = state.flexChild,
                background = state.background
            )
        }.mergeStyles(disabled)

        // Built from the running values after this element's merges, so each entry reflects this
        // element and all earlier ones.
        BasicStateStylingBlock(
            defaultStyle = default,
            pressed = pressed,
            hovered = hovered,
            focussed = focussed,
            disabled = disabled
        ).mapStateStyles()
    }

    //Border styling properties
    val borderStates = ownElements?.map {
        // Borders skip the running merge: each element keeps only its own border per state, with
        // null for absent states.
        BasicStateStylingBlock(
            defaultStyle = it.defaultStyle.border,
            pressed = it.pressed?.border,
            hovered = it.hovered?.border,
            focussed = it.focussed?.border,
            disabled = it.disabled?.border
        )
    }

    // Rebuilds one block per index from borderStates. With no own elements the range is empty and
    // toBorders receives an empty list.
    val borders = (0 until (ownElements?.size ?: 0))
        .map { index ->
            BasicStateStylingBlock(
                defaultStyle = borderStates?.getOrNull(index)?.defaultStyle,
                pressed = borderStates?.getOrNull(index)?.pressed,
                hovered = borderStates?.getOrNull(index)?.hovered,
                focussed = borderStates?.getOrNull(index)?.focussed,
                disabled = borderStates?.getOrNull(index)?.disabled
            )
        }
        .toBorders(isStateBased = false)

    // Order falls back to 0 when there is no first element or flex order. The theme URLs and alt
    // text are copied from the source model.
    return ImageModel(
        breakpoints = breakpoints.convertKeys(),
        states = generalStates,
        order = ownElements?.getOrNull(0)?.defaultStyle?.flexChild?.order ?: 0,
        themeUrl = ThemeUrlModel(
            light = url.light,
            dark = url.dark
        ),
        alt = alt,
        borders = borders,
        transitionProperties = transitionProperties
    )
}
