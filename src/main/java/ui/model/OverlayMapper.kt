/*
 * Builds an OverlayUiModel from an OverlayModel for light or dark mode. Style lists come from
 * buildSimpleStyle, which pairs each property with the container property at the same index. The
 * overlay alignment comes from the first property's horizontalAlignSelf or, failing that, from the
 * wrapper's first container. Images and colours are resolved for the mode with fixed fallbacks,
 * and all results go straight into the constructor.
 */
package ui.model

import androidx.compose.ui.layout.ContentScale
import app.gallery.model.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color

internal fun OverlayModel.toOverlayUiModel(isDarkMode: Boolean): OverlayUiModel {
    // A shorter or null containerProperties gives null for unmatched indices, and a null
    // properties list yields null.
    val overlayId = properties?.mapIndexed { index, generalProperty ->
        buildSimpleStyle(generalProperty = generalProperty, containerProperties = containerProperties?.getOrNull(index))
    }

    // All three flags test the same value; if properties is null or empty or the chain breaks, all
    // are false and the fallback below runs.
    val useParentAlignments =
        properties?.firstOrNull()?.defaultValue?.childPropertiesModel?.horizontalAlignSelf == AnimationStrategy.Center
    val isStartAligned = properties?.firstOrNull()?.defaultValue
        ?.childPropertiesModel?.horizontalAlignSelf == AnimationStrategy.Bottom

    val isEndAlign = properties?.firstOrNull()?.defaultValue
        ?.childPropertiesModel?.horizontalAlignSelf == AnimationStrategy.Top

    // Example: AnimationStrategy.Bottom sets isStartAligned and picks Alignment.Companion.h, while
    // Center picks e and Top picks b.
    var overlayId1 = when {
        useParentAlignments -> Alignment.Companion.e
        isStartAligned -> Alignment.Companion.h
        isEndAlign -> Alignment.Companion.b
        else -> null
    }

    // Without an own alignment, derive it from the first container's alignment and arrangement.
    if (overlayId1 == null) {
        val containerAlign =
            overlayWrapper?.containerProperties?.getOrNull(0)?.alignments?.defaultValue
        val arrangement = overlayWrapper?.containerProperties?.getOrNull(0)?.arrangements?.defaultValue

        // A missing arrangement counts as StartLayout for the three named styles, so ScaleStyle
        // with no arrangement gives b. With no alignment, a null arrangement gives b, but
        // StartLayout falls to else and gives e. Every branch assigns a value, so overlayId1 is
        // non-null afterwards.
        overlayId1 = when (containerAlign) {
            TransitionStyle.ScaleStyle -> when (arrangement ?: PlacementLayout.StartLayout) {
                PlacementLayout.EndLayout -> Alignment.Companion.a
                PlacementLayout.StartLayout -> Alignment.Companion.b
                PlacementLayout.CenterLayout -> Alignment.Companion.c
                else -> Alignment.Companion.b
            }

            TransitionStyle.FadeStyle -> when (arrangement ?: PlacementLayout.StartLayout) {
                PlacementLayout.EndLayout -> Alignment.Companion.d
                PlacementLayout.StartLayout -> Alignment.Companion.e
                PlacementLayout.CenterLayout -> Alignment.Companion.f
                else -> Alignment.Companion.e
            }

            TransitionStyle.SlideStyle -> when (arrangement ?: PlacementLayout.StartLayout) {
                PlacementLayout.EndLayout -> Alignment.Companion.g
                PlacementLayout.StartLayout -> Alignment.Companion.h
                PlacementLayout.CenterLayout -> Alignment.Companion.i
                else -> Alignment.Companion.h
            }

            null -> when (arrangement) {
                PlacementLayout.EndLayout -> Alignment.Companion.d
                PlacementLayout.CenterLayout -> Alignment.Companion.f
                null -> Alignment.Companion.b
                else -> Alignment.Companion.e
            }

            else -> Alignment.Companion.e
        }
    }

    // False unless settings sets it.
    val allowBackdropToClose = settings?.allowBackdropToClose ?: false
    // Only the first background entry feeds the backdrop image and colour.
    val backDropBackgroundProperty = overlayWrapper?.background?.getOrNull(0)
    val defaultValue = backDropBackgroundProperty?.defaultValue

    val backImage = defaultValue?.backgroundImage
    val backDropBackImageScale = backImage?.scaleType?.toContentScale() ?: ContentScale.Companion.b
    val backDropBackImagePosition = backImage?.position?.let {
        it.mapAlignment()
    } ?: Alignment.Companion.e
    // Created only when a light URL exists; the dark URL may be null.
    val overlayUrl = backImage?.url?.urlLight?.let { ThemeUrlUiModel(it, backImage.url?.urlDark) }
    // The backdrop falls back to Color.l, while backgroundColor below falls back to Color.k.
    val backDropBackColor = defaultValue?.backgroundColor?.resolve(isDarkMode)?.parseSize() ?: Color.l

    // Same inputs and index pairing as overlayId.
    val idOverlayProperties = this@toOverlayUiModel.properties?.mapIndexed { index, overlayProperty ->
        buildSimpleStyle(overlayProperty, containerProperties?.getOrNull(index))
    }
    // The right-hand children is still the receiver's list, because the new local is not in scope
    // in its own initializer.
    val children = children.map {
        it.convertComponent(isDarkMode)
    }
    // Read from the first property only; a missing position falls back to Alignment.Companion.a
    // here, not e as for the backdrop.
    val backgroundImageUiModel =
        properties?.firstOrNull()?.defaultValue?.background?.backgroundImage
            ?.let {
                val url = it.url.resolve(isDarkMode)
                val keyScale = it.scaleType?.toContentScale() ?: ContentScale.Companion.b
                ImageUiModel(
                    properties = null,
                    url = url,
                    scale = keyScale,
                    alignment = it.position?.mapAlignment() ?: Alignment.Companion.a
                )
            }
    val backgroundColor = properties?.firstOrNull()?.defaultValue
        ?.background?.backgroundColor?.resolve(isDarkMode)?.parseSize() ?: Color.k

    // Gives one Overflow per container property, and a null or empty list becomes
    // listOf(Overflow.Auto), so the result is never empty.
    val simpleOverflowList = containerProperties?.map { it.overflow?.defaultValue.toOverflow() }
        ?.ifEmpty { null }
        ?: listOf(Overflow.Auto)

    // Null when transitionProperties is absent; otherwise buildStyle receives the general and
    // container styles and null.
    val transitionProperty = transitionProperties?.run {
        buildStyle(
            style.general,
            style.container,
            null
        )
    }
    val transitionPredicates = transitionProperties?.predicates?.map {
        it.toPredicate()
    }
    // The transition's priority supplies transitionDuration, which is 0 when absent.
    val transitionDuration = transitionProperties?.priority ?: 0

    return OverlayUiModel(
        properties = overlayId,
        overlayAlignment = overlayId1,
        backdropImageUrl = overlayUrl,
        backdropImagePosition = backDropBackImagePosition,
        backdropImageScale = backDropBackImageScale,
        allowBackdropToClose = allowBackdropToClose,
        backDropBackgroundColor = backDropBackColor,
        overlayProperties = idOverlayProperties,
        children = children,
        backgroundImageUiModel = backgroundImageUiModel,
        backgroundColor = backgroundColor,
        overflow = simpleOverflowList,
        transitionProperty = transitionProperty,
        transitionPredicates = transitionPredicates,
        transitionDuration = transitionDuration
    )
}
