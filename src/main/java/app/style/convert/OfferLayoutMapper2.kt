/*
 * Converts a network bottom-sheet specification into a BottomSheetModel. Each child component is
 * mapped, and conditional transitions become TransitionProperties. Each per-state styling group
 * (container, background, border, dimension, flexChild, spacing) is regrouped into
 * BasicStateStylingBlock lists and passed to buildLayout. Wrapper styles go through a second
 * buildLayout and a background pass that carries earlier values forward. The sheet's order comes
 * from the first own block's flexChild, and children are sorted with ElementComparator before the
 * model is built.
 */
@file:JvmName("OfferLayoutMapper2")

package app.style.convert

import app.gallery.model.BackgroundProperties
import app.gallery.model.BasicStateBlockModel
import app.gallery.model.BottomSheetModel
import app.gallery.model.BottomSheetSettings
import app.gallery.model.BottomSheetWrapper
import app.gallery.model.TransitionProperties
import binding.DataBinder
import com.raltetia.core.model.placement.OfferLayout
import network.model.BackgroundStylingProperties
import network.model.BasicStateStylingBlock
import network.model.BottomSheetWrapperStyles
import network.model.ModelSpecification

fun ModelSpecification.ModelBottomSheet.toLayoutModel(
    entryAttribute: Map<String, Int>?,
    offerIndex: OfferLayout?,
    dataBinding: DataBinder,
    layoutType: LayoutType
): BottomSheetModel {
    // Every child is mapped with the same entryAttribute, offerIndex, dataBinding and layoutType
    // as the sheet, and the list keeps input order until it is sorted near the end.
    val children = this.children.map { component ->
        ComponentMapper2.mapComponentNoText(component, entryAttribute, offerIndex, dataBinding, layoutType = layoutType)
    }
    // Null when styles or conditionalTransitions is absent, in which case the model gets no
    // transition.
    val transitionProperties = this.styles?.conditionalTransitions?.let { transitions ->
        val predicates = transitions.predicates.map {
            it.toCondition(layoutType = layoutType)
        }
        val own = transitions.value.own
        // Only the own styles of the transition value feed toRenderParams, and a null own makes
        // every style argument null.
        TransitionProperties(
            predicates,
            transitions.duration,
            toRenderParams(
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
    val elements = this.styles?.elements
    // When elements or own is null, every style argument below is null. Otherwise each list has
    // one entry per own block.
    val layout = buildLayout(
        entryAttribute = entryAttribute,
        children = children,
        size = elements?.own?.size,
        containerProperties = elements?.own?.map { it.defaultStyle.container to buildList {
            // buildList fixes the order pressed, hovered, focussed, disabled, which must match
            // indices 0 to 3 in the following map. A missing state is kept as a null entry, so the
            // list always has four elements and the indexing cannot go out of range.
            add(it.pressed?.container)
            add(it.hovered?.container)
            add(it.focussed?.container)
            add(it.disabled?.container)
        } }?.map { BasicStateStylingBlock(it.first, it.second[0], it.second[1], it.second[2], it.second[3]) },
        background = elements?.own?.map { it.defaultStyle.background to buildList {
            add(it.pressed?.background)
            add(it.hovered?.background)
            add(it.focussed?.background)
            add(it.disabled?.background)
        } }?.map { BasicStateStylingBlock(it.first, it.second[0], it.second[1], it.second[2], it.second[3]) },
        border = elements?.own?.map { it.defaultStyle.border to buildList {
            add(it.pressed?.border)
            add(it.hovered?.border)
            add(it.focussed?.border)
            add(it.disabled?.border)
        } }?.map { BasicStateStylingBlock(it.first, it.second[0], it.second[1], it.second[2], it.second[3]) },
        dimension = elements?.own?.map { it.defaultStyle.dimension to buildList {
            add(it.pressed?.dimension)
            add(it.hovered?.dimension)
            add(it.focussed?.dimension)
            add(it.disabled?.dimension)
        } }?.map { BasicStateStylingBlock(it.first, it.second[0], it.second[1], it.second[2], it.second[3]) },
        flexChild = elements?.own?.map { it.defaultStyle.flexChild to buildList {
            add(it.pressed?.flexChild)
            add(it.hovered?.flexChild)
            add(it.focussed?.flexChild)
            add(it.disabled?.flexChild)
        } }?.map { BasicStateStylingBlock(it.first, it.second[0], it.second[1], it.second[2], it.second[3]) },
        spacing = elements?.own?.map { it.defaultStyle.spacing to buildList {
            add(it.pressed?.spacing)
            add(it.hovered?.spacing)
            add(it.focussed?.spacing)
            add(it.disabled?.spacing)
        } }?.map { BasicStateStylingBlock(it.first, it.second[0], it.second[1], it.second[2], it.second[3]) },
    )
    // Each wrapper block keeps only container and background for every state. A state wrapper is
    // created even when both of its fields are null.
    val wrapperStyles = elements?.wrapper?.map { styleBlock ->
        BasicStateStylingBlock(
            BottomSheetWrapperStyles(styleBlock.defaultStyle.container, styleBlock.defaultStyle.background),
            BottomSheetWrapperStyles(styleBlock.pressed?.container, styleBlock.pressed?.background),
            BottomSheetWrapperStyles(styleBlock.hovered?.container, styleBlock.hovered?.background),
            BottomSheetWrapperStyles(styleBlock.focussed?.container, styleBlock.focussed?.background),
            BottomSheetWrapperStyles(styleBlock.disabled?.container, styleBlock.disabled?.background)
        )
    }
    // The backdrop flag is passed through unchanged as isShowingOverlay.
    val settings = BottomSheetSettings(isShowingOverlay = this.allowBackdropToClose)
    val bottomSheetWrapper = wrapperStyles?.let { properties ->
        val size = properties.size
        val containers = properties.map {
            BasicStateStylingBlock(
                it.defaultStyle.container,
                it.pressed?.container,
                it.hovered?.container,
                it.focussed?.container,
                it.disabled?.container
            )
        }
        val backgrounds = properties.map {
            BasicStateStylingBlock(
                it.defaultStyle.background,
                it.pressed?.background,
                it.hovered?.background,
                it.focussed?.background,
                it.disabled?.background
            )
        }
        val wrapperLayout = buildLayout(
            size = size,
            containerProperties = containers,
            background = backgrounds
        )
        // A second list of the same per-state backgrounds feeds the carry-forward pass below.
        val backgroundBlocks = properties.map {
            BasicStateStylingBlock(
                it.defaultStyle.background,
                it.pressed?.background,
                it.hovered?.background,
                it.focussed?.background,
                it.disabled?.background
            )
        }
        // Backgrounds carry over from earlier blocks; unset states fall back to the default background
        var defaultBg: BackgroundStylingProperties? = null
        var pressedBg: BackgroundStylingProperties? = null
        var hoveredBg: BackgroundStylingProperties? = null
        var focussedBg: BackgroundStylingProperties? = null
        var disabledBg: BackgroundStylingProperties? = null
        // The vars live outside map, so block order matters. For example, if block 1 has default A
        // and pressed B, and block 2 has only hovered C, then block 2 resolves to default A,
        // pressed B, hovered C, focussed A and disabled A.
        val backgroundSet = backgroundBlocks.map { block ->
            block.defaultStyle?.let { defaultBg = it }
            block.pressed?.let { pressedBg = it }
            block.hovered?.let { hoveredBg = it }
            block.focussed?.let { focussedBg = it }
            block.disabled?.let { disabledBg = it }
            val resolved = BasicStateStylingBlock(
                defaultBg,
                pressedBg ?: defaultBg,
                hoveredBg ?: defaultBg,
                focussedBg ?: defaultBg,
                disabledBg ?: defaultBg
            )
            // If no block so far has set a default, the default becomes BackgroundProperties(null,
            // null). Each state with no value of its own and no default stays null.
            BasicStateBlockModel(
                resolved.defaultStyle?.mapImage() ?: BackgroundProperties(null, null),
                resolved.pressed?.mapImage(),
                resolved.hovered?.mapImage(),
                resolved.focussed?.mapImage(),
                resolved.disabled?.mapImage()
            )
        }
        // Only the container properties of wrapperLayout reach the wrapper model.
        BottomSheetWrapper(backgroundSet, wrapperLayout.containerProperties)
    }
    val sortedChildren = children.sortedWith(ElementComparator())
    // Defaults to 0 when there are no own blocks or the first one has no flexChild order. Later
    // blocks are not consulted.
    val order = elements?.own?.getOrNull(0)?.defaultStyle?.flexChild?.order ?: 0
    return BottomSheetModel(
        layout.properties,
        layout.breakpoints,
        order,
        layout.containerProperties,
        settings,
        transitionProperties,
        bottomSheetWrapper,
        sortedChildren
    )
}
