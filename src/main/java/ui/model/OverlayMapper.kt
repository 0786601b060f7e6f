package ui.model

import G1.g_2
import app.gallery.model.*
import i1.d_2
import p1.A_2

/**
 * isDarkMode selects the light or dark variant of every color and image URL resolved here.
 */
fun OverlayModel.toOverlayUiModel(isDarkMode: Boolean): OverlayUiModel {
    // Each property pairs with the container property at the same index. A shorter or null
    // containerProperties list gives null for the unmatched ones.
    val overlayId = properties?.mapIndexed { index, generalProperty ->
        buildSimpleStyle(generalProperty = generalProperty, containerProperties = containerProperties?.getOrNull(index))
    }

    // Only the first property's horizontalAlignSelf is checked, and the when below takes the first
    // match in this order.
    val useParentAlignments =
        properties?.firstOrNull()?.defaultValue?.childPropertiesModel?.horizontalAlignSelf == AnimationStrategy.Center
    val isStartAligned = properties?.firstOrNull()?.defaultValue
        ?.childPropertiesModel?.horizontalAlignSelf == AnimationStrategy.Bottom

    val isEndAlign = properties?.firstOrNull()?.defaultValue
        ?.childPropertiesModel?.horizontalAlignSelf == AnimationStrategy.Top

    var overlayId1 = when {
        useParentAlignments -> d_2.a_2.e
        isStartAligned -> d_2.a_2.h
        isEndAlign -> d_2.a_2.b
        else -> null
    }

    // Without an own alignment, derive it from the first container's alignment and arrangement.
    if (overlayId1 == null) {
        val containerAlign =
            overlayWrapper?.containerProperties?.getOrNull(0)?.alignments?.defaultValue
        val arrangement = overlayWrapper?.containerProperties?.getOrNull(0)?.arrangements?.defaultValue

        // A missing arrangement counts as StartLayout for the three known alignments. With no
        // alignment at all, a missing arrangement gives b, not e.
        overlayId1 = when (containerAlign) {
            TransitionStyle.ScaleStyle -> when (arrangement ?: PlacementLayout.StartLayout) {
                PlacementLayout.EndLayout -> d_2.a_2.a
                PlacementLayout.StartLayout -> d_2.a_2.b
                PlacementLayout.CenterLayout -> d_2.a_2.c
                else -> d_2.a_2.b
            }

            TransitionStyle.FadeStyle -> when (arrangement ?: PlacementLayout.StartLayout) {
                PlacementLayout.EndLayout -> d_2.a_2.d
                PlacementLayout.StartLayout -> d_2.a_2.e
                PlacementLayout.CenterLayout -> d_2.a_2.f
                else -> d_2.a_2.e
            }

            TransitionStyle.SlideStyle -> when (arrangement ?: PlacementLayout.StartLayout) {
                PlacementLayout.EndLayout -> d_2.a_2.g
                PlacementLayout.StartLayout -> d_2.a_2.h
                PlacementLayout.CenterLayout -> d_2.a_2.i
                else -> d_2.a_2.h
            }

            null -> when (arrangement) {
                PlacementLayout.EndLayout -> d_2.a_2.d
                PlacementLayout.CenterLayout -> d_2.a_2.f
                null -> d_2.a_2.b
                else -> d_2.a_2.e
            }

            else -> d_2.a_2.e
        }
    }

    // A missing settings object leaves allowBackdropToClose false.
    val allowBackdropToClose = settings?.allowBackdropToClose ?: false
    val backDropBackgroundProperty = overlayWrapper?.background?.getOrNull(0)
    val defaultValue = backDropBackgroundProperty?.defaultValue

    val backImage = defaultValue?.backgroundImage
    val backDropBackImageScale = backImage?.scaleType?.toContentScale() ?: g_2.a_2.b
    val backDropBackImagePosition = backImage?.position?.let {
        it.mapAlignment()
    } ?: d_2.a_2.e
    // The backdrop URL exists only when a light URL is present. The dark URL may still be null.
    val overlayUrl = backImage?.url?.urlLight?.let { ThemeUrlUiModel(it, backImage.url?.urlDark) }
    // The backdrop falls back to A_2.l, while backgroundColor below falls back to A_2.k.
    val backDropBackColor = defaultValue?.backgroundColor?.resolve(isDarkMode)?.parseSize() ?: A_2.l

    val idOverlayProperties = this@toOverlayUiModel.properties?.mapIndexed { index, overlayProperty ->
        buildSimpleStyle(overlayProperty, containerProperties?.getOrNull(index))
    }
    val children = children.map {
        it.convertComponent(isDarkMode)
    }
    val backgroundImageUiModel =
        properties?.firstOrNull()?.defaultValue?.background?.backgroundImage
            ?.let {
                val url = it.url.resolve(isDarkMode)
                val keyScale = it.scaleType?.toContentScale() ?: g_2.a_2.b
                ImageUiModel(
                    properties = null,
                    url = url,
                    scale = keyScale,
                    alignment = it.position?.mapAlignment() ?: d_2.a_2.a
                )
            }
    val backgroundColor = properties?.firstOrNull()?.defaultValue
        ?.background?.backgroundColor?.resolve(isDarkMode)?.parseSize() ?: A_2.k

    // A null or empty containerProperties list yields a single Auto entry, so overflow is never
    // empty.
    val simpleOverflowList = containerProperties?.map { it.overflow?.defaultValue.toOverflow() }
        ?.ifEmpty { null }
        ?: listOf(Overflow.Auto)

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
    // priority serves as the duration, and it is 0 when transitionProperties is null.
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
