/*
 * Converts gallery model values into Compose layout values and builds the box that puts a
 * background image behind a child. toAlignment picks a BiasAlignment from a transition style and a
 * placement. buildBox turns BackgroundProperties into an ImageUiModel layer and wraps it, followed
 * by the child, in a new BoxUiModel. toContentScale maps Density to the ContentScale used for that
 * image. The functions share no state and can be called in any order.
 */
package ui.model

import androidx.compose.ui.layout.ContentScale
import app.gallery.model.BackgroundProperties
import app.gallery.model.Density
import app.gallery.model.PlacementLayout
import app.gallery.model.TransitionStyle
import app.gallery.model.resolve
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment

/**
 * Resolves the alignment in two levels: the transition style picks a group of three alignments and
 * the placement picks one inside it, so SlideStyle with CenterLayout gives Alignment.Companion.i;
 * any other placement falls back to the StartLayout entry of its group.
 */
internal fun toAlignment(
    horizontalArrangement: PlacementLayout,
    verticalAlignment: TransitionStyle
): BiasAlignment {
    return when (verticalAlignment) {
        TransitionStyle.SlideStyle -> {
            when (horizontalArrangement) {
                PlacementLayout.StartLayout -> Alignment.Companion.h
                PlacementLayout.CenterLayout -> Alignment.Companion.i
                PlacementLayout.EndLayout -> Alignment.Companion.g
                else -> Alignment.Companion.h
            }
        }
        TransitionStyle.FadeStyle -> {
            when (horizontalArrangement) {
                PlacementLayout.StartLayout -> Alignment.Companion.e
                PlacementLayout.CenterLayout -> Alignment.Companion.f
                PlacementLayout.EndLayout -> Alignment.Companion.d
                else -> Alignment.Companion.e
            }
        }
        TransitionStyle.ScaleStyle -> {
            when (horizontalArrangement) {
                PlacementLayout.StartLayout -> Alignment.Companion.b
                PlacementLayout.CenterLayout -> Alignment.Companion.c
                PlacementLayout.EndLayout -> Alignment.Companion.a
                else -> Alignment.Companion.b
            }
        }
        // NoneStyle ignores the placement and returns the same alignment as FadeStyle with
        // StartLayout.
        TransitionStyle.NoneStyle -> Alignment.Companion.e
    }
}

// Wraps this child in a box whose first child is the background image layer
internal fun ChildModel.buildBox(
    modifierPropertiesUiModel: ModifierPropertiesUiModel,
    backgroundProperties: BackgroundProperties,
    transitionProperty: ModifierPropertiesUiModel?,
    transitionPredicates: List<TransitionPredicate>?,
    animationDuration: Int,
    isDarkTheme: Boolean,
): BoxUiModel {
    // Copies both light and dark variants of the color; with no background color the model stays
    // null and the layer gets no color.
    val backgroundColorModel = backgroundProperties.backgroundColor?.let {
        ThemeColorUiModel(it.light, it.dark)
    }

    // Background layer properties: the background color plus the placement values of the wrapped child
    val boxProperties = ModifierPropertiesUiModel(
        0f, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        backgroundColorModel,
        null, null, true, null,
        modifierPropertiesUiModel.bias,
        modifierPropertiesUiModel.horizontalChainWeight,
        modifierPropertiesUiModel.verticalChainWeight,
        modifierPropertiesUiModel.layoutWeight,
        null, null, null, null, null,
    )
    // The image layer gets only this single state block, so it carries the background color and
    // the child's bias and weights, not the child's full properties.
    val boxWithBgColorProperties = listOf(BasicStateBlockUiModel(boxProperties))
    // With no background image the layer is still built, with an empty URL,
    // ContentScale.Companion.b and Alignment.Companion.a.
    val backgroundImage = backgroundProperties.backgroundImage

    // The image is listed before the wrapped child, added as this, matching its role as the
    // background layer; it reuses the caller's transition settings so it animates with the child,
    // and its URL is resolved for isDarkTheme now, so a theme change needs a new buildBox call.
    val children = listOf<ChildModel>(
        ImageUiModel(
            defaultPropertiesUiModel = boxWithBgColorProperties,
            imageUrl = backgroundImage?.let { it.url.resolve(isDarkTheme) } ?: "",
            transitionProperty = transitionProperty,
            transitionPredicates = transitionPredicates,
            transitionDuration = animationDuration,
            imageDensity = backgroundImage?.scaleType?.toContentScale()
                ?: ContentScale.Companion.b,
            imageAlignment = backgroundImage?.position?.mapAlignment()
                ?: Alignment.Companion.a
        ),
        this
    )

    // The outer box takes the child's full modifier properties, Auto overflow, no alignments and
    // no transition of its own, leaving animation to the image layer and the child.
    return BoxUiModel(
        properties = listOf(BasicStateBlockUiModel(modifierPropertiesUiModel)),
        overflow = listOf(Overflow.Auto),
        transitionPredicates = null,
        transitionProperty = null,
        transitionDuration = 0,
        children = children,
        groupDescendants = false,
        alignments = null
    )
}

/**
 * Maps each Density to a fixed ContentScale with no else branch, so a new Density value makes this
 * when fail to compile; Comfortable gives the same scale buildBox uses when the image has no
 * scaleType.
 */
internal fun Density.toContentScale(): ContentScale =
    when (this) {
        Density.Compact -> ContentScale.Companion.e
        Density.Regular -> ContentScale.Companion.a
        Density.Comfortable -> ContentScale.Companion.b
    }
