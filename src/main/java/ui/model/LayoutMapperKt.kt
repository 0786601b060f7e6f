/*
 * Converts gallery model values into Compose UI models. Scale types become ContentScale values,
 * variants become alignments, and an image model becomes either an ImageUiModel or a box that
 * wraps the image as its background. The image mapping builds the transition style, predicates and
 * duration once, then maps each state block through LayoutMapper.buildResponsiveStyles with the
 * border model at the same index. Which shape is returned depends only on whether the first state
 * block's default value has a background image.
 */
package ui.model

import androidx.compose.ui.layout.ContentScale
import app.gallery.model.BackgroundPropertiesModel
import app.gallery.model.ImageModel
import app.gallery.model.ScaleType
import app.gallery.model.ScaleTypeContain
import app.gallery.model.ScaleTypeCover
import app.gallery.model.ScaleTypeStretch
import app.gallery.model.Variant
import app.gallery.model.resolve
import androidx.compose.ui.Alignment

/**
 * Cover crops to fill the bounds, contain fits inside them, and stretch fills the bounds without
 * keeping the aspect ratio.
 */
public fun mapScaleType(scaleType: ScaleType): ContentScale = when (scaleType) {
    ScaleTypeCover -> ContentScale.Crop
    ScaleTypeContain -> ContentScale.Fit
    ScaleTypeStretch -> ContentScale.FillBounds
}

/**
 * The when is used as a value with no else branch, so it must cover every variant; a new variant
 * will not compile until it gets a branch here.
 */
public fun Variant.mapAlignment(): Alignment {
    return when (this) {
        Variant.Ghost -> Alignment.TopCenter
        Variant.TextOnly -> Alignment.Center
        Variant.Default -> Alignment.BottomCenter
        Variant.Elevated -> Alignment.CenterStart
        Variant.Tonal -> Alignment.CenterEnd
        Variant.Filled -> Alignment.BottomStart
        Variant.Outlined -> Alignment.BottomEnd
        Variant.Link -> Alignment.TopStart
        Variant.Plain -> Alignment.TopEnd
    }
}

/**
 * isDarkTheme picks the URL through resolve and is also passed on to the box, so both result
 * shapes follow the same theme.
 */
public fun ImageModel.toLayoutUiModel(
    isDarkTheme: Boolean
): PropertyHolder {
    val transition = transitionProperties
    // The transition style is built only from the general and container parts, with null as the
    // third argument, and both result shapes share it.
    val transitionProperty = transition?.let {
        LayoutMapper.buildStyle(
            it.style.general,
            it.style.container,
            null
        )
    }

    val transitionPredicates = transition?.predicates?.map(PredicateEvaluator::toPredicate)
    // Falls back to 0 when there is no transition or no priority, so the duration is never null.
    val transitionDuration = transition?.priority ?: 0

    // A background image on the default state is rendered as a box wrapping the image
    return if (properties?.firstOrNull()?.defaultValue?.background?.backgroundImage != null) {
        // Every state block is copied with its background removed, so the background is carried
        // only by the box built below. Border models are matched by index, and getOrNull turns any
        // missing one into null.
        val properties = properties.mapIndexed { index, model ->
            LayoutMapper.buildResponsiveStyles(
                model.copy(
                    defaultValue = model.defaultValue.withoutBackground(),
                    pressed = model.pressed?.withoutBackground(),
                    hovered = model.hovered?.withoutBackground(),
                    focussed = model.focussed?.withoutBackground(),
                    disabled = model.disabled?.withoutBackground()
                ),
                null,
                borderPropertiesModels?.getOrNull(index)
            )
        }
        // A blank alt becomes null, so an empty or whitespace-only text is treated as absent.
        val imageLayoutModel = ImageUiModel(
            alt = alt?.takeIf { it.isNotBlank() },
            url = url.resolve(isDarkTheme),
            properties = properties,
            scale = mapScaleType(scaleType),
            transitionProperty = transitionProperty,
            transitionPredicates = transitionPredicates,
            transitionDuration = transitionDuration
        )

        // The modifier comes from the first stripped block, while backgroundProperties uses the
        // original, unstripped background. That cast cannot fail, because this branch runs only
        // when that background holds an image.
        LayoutMappings.buildBox(
            backgroundImageUiModel = imageLayoutModel,
            modifierPropertiesUiModel = (properties[0] as BasicStateBlockUiModel<ModifierPropertiesUiModel>).defaultValue,
            backgroundProperties = this.properties.firstOrNull()?.defaultValue?.background as BackgroundPropertiesModel,
            transitionProperty=transitionProperty,
            transitionPredicates =transitionPredicates,
            transitionDuration = transitionDuration,
            isDarkTheme = isDarkTheme
        )
    } else {
        // Without a background image, state blocks keep their backgrounds and are mapped as they
        // are; a null properties list stays null.
        val properties = properties?.mapIndexed { index, basicStateBlockModel ->
            LayoutMapper.buildResponsiveStyles(
                basicStateBlockModel,
                null,
                borderPropertiesModels?.getOrNull(index)
            )
        }

        ImageUiModel(
            properties = properties,
            url = url.resolve(isDarkTheme),
            alt = alt?.takeIf { it.isNotBlank() },
            scale = mapScaleType(scaleType),
            transitionProperty = transitionProperty,
            transitionPredicates = transitionPredicates,
            transitionDuration = transitionDuration
        )
    }
}
