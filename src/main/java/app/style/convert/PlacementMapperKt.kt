/*
 * Converts an overlay node into an OverlayModel. Children are mapped first and laid out by
 * buildTree using only the default style of each own entry, so no pressed or hovered variants
 * reach the overlay. Conditional transitions become TransitionProperties. The separate wrapper
 * styles feed a second buildTree plus a backdrop list, which together form the optional
 * OverlayWrapper.
 */
package app.style.convert

import app.binding.DataBinder
import app.gallery.model.BackgroundProperties
import app.gallery.model.OverlayModel
import app.gallery.model.OverlaySettings
import app.gallery.model.OverlayWrapper
import app.gallery.model.StatelessValue
import app.gallery.model.TransitionProperties
import com.raltetia.core.model.placement.OfferLayout
import network.model.BackgroundStylingProperties
import network.model.OverlayBox
import network.model.OverlayWrapperStyles
import network.model.StatelessStylingBlock

/**
 * Maps an overlay node and its styles to an [OverlayModel].
 */
internal fun OverlayBox.mapOverlay(
    containerId: Map<String, Int>?,
    offerLayout: OfferLayout?,
    dataBinding: DataBinder,
    layoutType: LayoutType,
): OverlayModel {
    val containers = children.map {
        mapComponentNoText(it, containerId, offerLayout, dataBinding, layoutType)
    }

    val t = styles?.conditionalTransitions
    // Without conditional transitions tp is null. Otherwise each predicate is converted for the
    // layout type, and the own style is resolved into a single style.
    val tp = if (t != null) {
        val cond = t.predicates.map { it.toCondition(layoutType) }
        val own = t.value.own
        val rp = buildStyle(own?.container, own?.background, own?.border, own?.dimension, own?.flexChild, own?.spacing, null)
        TransitionProperties(predicates = cond, duration = t.duration, style = rp)
    } else null

    val wrapper = styles?.elements
    // numberOfLists is 0, not null, when there are no own style entries. The returned model takes
    // its children from this tree rather than from containers directly.
    val tree = buildTree(
        containerIdentifierMap = containerId,
        containerModels = containers,
        numberOfLists = wrapper?.own?.size ?: 0,
        containerStyles = wrapper?.own?.map { StatelessStylingBlock(it.defaultStyle.container) },
        backgroundStyles = wrapper?.own?.map { StatelessStylingBlock(it.defaultStyle.background) },
        borderStyles = wrapper?.own?.map { StatelessStylingBlock(it.defaultStyle.border) },
        dimensionStyles = wrapper?.own?.map { StatelessStylingBlock(it.defaultStyle.dimension) },
        flexChildStyles = wrapper?.own?.map { StatelessStylingBlock(it.defaultStyle.flexChild) },
        spacingStyles = wrapper?.own?.map { StatelessStylingBlock(it.defaultStyle.spacing) },
    )
    // Each wrapper entry keeps only its default container and outer backdrop. With no wrapper
    // styles, s and wrapper2 are null and the model gets no overlay wrapper.
    val s = styles?.elements?.wrapper?.map { StatelessStylingBlock(OverlayWrapperStyles(container = it.defaultStyle.container, outerMessageBackdrop = it.defaultStyle.outerMessageBackdrop)) }
    val wrapper2 = s?.let { who ->
        val rwLists = buildTree(
            numberOfLists = who.size,
            containerStyles = who.map { StatelessStylingBlock(it.defaultValue.container) },
            backgroundStyles = who.map { StatelessStylingBlock(it.defaultValue.outerMessageBackdrop) },
        )
        val backdrops = who.map { StatelessStylingBlock(it.defaultValue.outerMessageBackdrop) }
        // An entry without its own backdrop reuses the last backdrop seen before it.
        var last: BackgroundStylingProperties? = null
        OverlayWrapper(
            backgroundProperties = backdrops.map { block ->
                block.defaultValue?.let { last = it }
                // Example: backdrops [A, none, B] yield images of A, A and B, while a leading
                // entry with no backdrop gets an empty BackgroundProperties with both image fields
                // null.
                StatelessValue(
                    last?.let { mapImage(it) } ?: BackgroundProperties(imageSourceUrl = null, backgroundImage = null)
                )
            },
            containerProperties = rwLists.containerProperties
        )
    }

    return OverlayModel(
        containerProperties = tree.properties,
        children = tree.children,
        aspectRatios = tree.breakpoints,
        order = styles?.elements?.own?.getOrNull(0)?.defaultStyle?.flexChild?.order ?: 0,
        properties = tree.containerProperties,
        overlaySettings = OverlaySettings(allowBackdropToClose = allowBackdropToClose),
        transitionProperties = tp,
        overlayWrapper = wrapper2,
    )
}
