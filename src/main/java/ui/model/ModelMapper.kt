/*
 * Converts gallery layout, carousel, response-option and size models into this package's UI
 * models. BaseLayoutModel.toLayoutModel first computes arrangements, alignments, children,
 * per-state styles and transitions. It then picks a UI type by subtype and, when the first state's
 * default background has an image, wraps the result through wrapInBackground.
 * CarouselModel.toLayoutModel follows the same shape, using buildBox as the wrapper, while the
 * remaining functions translate enums and sizes.
 */
package ui.model

import app.gallery.model.BaseLayoutModel
import app.gallery.model.BasicStateBlockModel
import app.gallery.model.Direction
import com.raltetia.core.model.placement.Action
import com.raltetia.core.model.placement.ResponseOption
import com.raltetia.core.model.placement.SignalType
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

/**
 * Every subtype branch below reuses the same styles, alignments, arrangements, children and
 * transition values, and only adds its own fields. hasLink reaches both child conversion and
 * wrapInBackground.
 */
@Suppress("CyclomaticComplexMethod", "LongMethod")
internal fun BaseLayoutModel.toLayoutModel(
    hasLink: Boolean,
): ComponentUiModel {
    // One arrangement block per container entry, built from that entry's arrangements and gaps.
    // With no container properties, a single block is built with only defaultValue Arrangement.a.
    val arrangements = containerProperties?.map {
        toArrangementStates(it.arrangements, it.gaps)
    } ?: listOf(BasicStateBlockUiModel(defaultValue = Arrangement.a))

    // Same shape as arrangements: one block per container entry, else one block with defaultValue
    // Alignment.Companion.j.
    val alignments = containerProperties?.map {
        toAlignmentStates(it.alignments)
    } ?: listOf(BasicStateBlockUiModel(defaultValue = Alignment.Companion.j))

    val layointChildren = children.map { child ->
        convertComponent(child, hasLink)
    }
    // Only the first state's default value decides this; an image on a later entry or on a pressed
    // or hovered variant does not trigger wrapping.
    val hasBackground = properties
        ?.firstOrNull()?.defaultValue?.background?.backgroundImage != null

    // With a background image, the states drop their background and the model is wrapped with it below
    val modifiersProperties =
        properties?.mapIndexed { index, state ->
            val containerProperty = containerProperties?.getOrNull(index)
            // Every state of every entry goes through withoutBackground, not only the first; null
            // variants stay null through the safe calls.
            val pendingModifier = if (hasBackground) {
                BasicStateBlockModel(
                    defaultValue = state.defaultValue.withoutBackground(),
                    pressed = state.pressed?.withoutBackground(),
                    hovered = state.hovered?.withoutBackground(),
                    focussed = state.focussed?.withoutBackground(),
                    disabled = state.disabled?.withoutBackground(),
                )
            } else {
                state
            }

            // Entry i pairs with container properties at index i, and getOrNull gives null when
            // that list is null or shorter. For example, three states and one container entry
            // leave the second and third with a null container.
            buildResponsiveStyles(pendingModifier, containerProperty, null)
        }

    val transitionProperties = this.transitionProperties
    // Null when there are no transition properties or no style in them.
    val transitionProperty = transitionProperties?.style?.let {
        buildStyle(it.generalProperties, it.containerProperties, null)
    }

    // The list is null rather than empty when transitionProperties or its predicates are null.
    val transitionPredicates = transitionProperties?.predicates?.map {
        PredicateEvaluator.toPredicate(it)
    }

    // Each branch builds its subtype's UI model, and transitionDuration takes the transition
    // priority, or 0 without transition properties.
    return when (this) {
        is BaseLayoutModel.GenericModel -> CloseButtonUiModel(
            properties = modifiersProperties,
            contentAlignments = alignments,
            peekThroughSize = arrangements,
            transitionProperty = transitionProperty,
            transitionPredicates = transitionPredicates,
            transitionDuration = transitionProperties?.priority ?: 0,
            children = layointChildren,
        ).let {
            // When hasBackground is true, properties has a first element with a non-null
            // background. So modifiersProperties is non-null and non-empty, the !! and [0]
            // succeed, and the throw is not reached. The wrapper gets the first entry's stripped
            // default style and the original background.
            if (hasBackground) {
                wrapInBackground(
                    it,
                    modifiersProperties!![0].defaultValue,
                    properties?.firstOrNull()?.defaultValue?.background
                        ?: throw NullPointerException(
                            "null cannot be cast to non-null type com.raltetia.core.model.layout.BackgroundPropertiesModel",
                        ),
                    transitionProperty,
                    transitionPredicates,
                    transitionProperties?.priority ?: 0,
                    hasLink,
                )
            } else {
                it
            }
        }

        is BaseLayoutModel.OptionModel -> ResponseButtonUiModel(
            properties = modifiersProperties,
            contentAlignments = alignments,
            peekThroughSize = arrangements,
            children = layointChildren,
            transitionProperty = transitionProperty,
            transitionPredicates = transitionPredicates,
            transitionDuration = transitionProperties?.priority ?: 0,
            responseOption = toResponseModel(responseOption),
            openPlacement = mapPlacement(target),
        ).let {
            if (hasBackground) {
                wrapInBackground(
                    it,
                    modifiersProperties!![0].defaultValue,
                    properties?.firstOrNull()?.defaultValue?.background
                        ?: throw NullPointerException(
                            "null cannot be cast to non-null type com.raltetia.core.model.layout.BackgroundPropertiesModel",
                        ),
                    transitionProperty,
                    transitionPredicates,
                    transitionProperties?.priority ?: 0,
                    hasLink,
                )
            } else {
                it
            }
        }

        is BaseLayoutModel.ClickableImageModel -> StaticLinkUiModel(
            properties = modifiersProperties,
            contentAlignments = alignments,
            peekThroughSize = arrangements,
            transitionProperty = transitionProperty,
            transitionPredicates = transitionPredicates,
            transitionDuration = transitionProperties?.priority ?: 0,
            children = layointChildren,
            source = source,
            openPlacement = mapPlacement(openTarget),
        ).let {
            if (hasBackground) {
                wrapInBackground(
                    it,
                    modifiersProperties!![0].defaultValue,
                    properties?.firstOrNull()?.defaultValue?.background
                        ?: throw NullPointerException(
                            "null cannot be cast to non-null type com.raltetia.core.model.layout.BackgroundPropertiesModel",
                        ),
                    transitionProperty,
                    transitionPredicates,
                    transitionProperties?.priority ?: 0,
                    hasLink,
                )
            } else {
                it
            }
        }

        is BaseLayoutModel.DirectionalModel -> ProgressControlUiModel(
            properties = modifiersProperties,
            contentAlignments = alignments,
            peekThroughSize = arrangements,
            transitionProperty = transitionProperty,
            transitionPredicates = transitionPredicates,
            transitionDuration = transitionProperties?.priority ?: 0,
            direction = when (direction) {
                // The when must cover every Direction value, so a new value needs a branch here
                // before this compiles.
                Direction.Vertical -> FlowDirection.InteractionMarkerSecondary
                Direction.Horizontal -> FlowDirection.InteractionMarkerPrimary
            },
            children = layointChildren,
        ).let {
            if (hasBackground) {
                wrapInBackground(
                    it,
                    modifiersProperties!![0].defaultValue,
                    properties?.firstOrNull()?.defaultValue?.background
                        ?: throw NullPointerException(
                            "null cannot be cast to non-null type com.raltetia.core.model.layout.BackgroundPropertiesModel",
                        ),
                    transitionProperty,
                    transitionPredicates,
                    transitionProperties?.priority ?: 0,
                    hasLink,
                )
            } else {
                it
            }
        }

        is BaseLayoutModel.CustomStateModel -> ToggleButtonUiModel(
            properties = modifiersProperties,
            contentAlignments = alignments,
            peekThroughSize = arrangements,
            transitionProperty = transitionProperty,
            transitionPredicates = transitionPredicates,
            transitionDuration = transitionProperties?.priority ?: 0,
            children = layointChildren,
            customStateKey = customStateKey,
        ).let {
            if (hasBackground) {
                wrapInBackground(
                    it,
                    modifiersProperties!![0].defaultValue,
                    properties?.firstOrNull()?.defaultValue?.background
                        ?: throw NullPointerException(
                            "null cannot be cast to non-null type com.raltetia.core.model.layout.BackgroundPropertiesModel",
                        ),
                    transitionProperty,
                    transitionPredicates,
                    transitionProperties?.priority ?: 0,
                    hasLink,
                )
            } else {
                it
            }
        }
    }
}

/**
 * A null option gives null. Otherwise each accessor result is copied field by field, and only the
 * action and signal type are translated.
 */
fun toResponseModel(responseOption: ResponseOption?): ResponseOptionUiModel? {
    return if (responseOption != null) {
        ResponseOptionUiModel(
            instanceId = responseOption.b(),
            header = when (responseOption.a()) {
                // A null action gives a null header; Url and CaptureOnly map to the ButtonMapper
                // values of the same name.
                null -> null
                Action.Url -> ButtonMapper.Url
                Action.CaptureOnly -> ButtonMapper.CaptureOnly
            },
            campaignId = responseOption.d(),
            creativeId = responseOption.i(),
            signalType = when (responseOption.h()) {
                // Signal type has no null case here and maps name for name onto Level2.
                SignalType.SignalResponse -> Level2.SignalResponse
                SignalType.SignalGatedResponse -> Level2.SignalGatedResponse
            },
            shortLabel = responseOption.f(),
            longLabel = responseOption.e(),
            shortSuccessLabel = responseOption.g(),
            isPositive = responseOption.k(),
            url = responseOption.j(),
            ignoreBranch = responseOption.c(),
        )
    } else {
        null
    }
}

/**
 * Inverse of the signal mapping in toResponseModel, so a round trip returns the same SignalType.
 */
fun Level2.toSignalType(): SignalType {
    return when (this) {
        Level2.SignalResponse -> SignalType.SignalResponse
        Level2.SignalGatedResponse -> SignalType.SignalGatedResponse
    }
}

/**
 * Carousel counterpart of BaseLayoutModel.toLayoutModel: it builds a CarouselUiModel and wraps it
 * with buildBox when the first block's default background has an image. isLazyLayout reaches each
 * child's conversion and buildBox.
 */
fun CarouselModel.toLayoutModel(isLazyLayout: Boolean): LayoutModel {
    // When the first block has a background image, each item's style has its background removed. The item at index i takes container properties
    // from index i, or null when there are fewer container entries.
    val carouselItems = this.properties?.mapIndexed { index, block ->
        var style = if (this.properties?.firstOrNull()?.defaultValue?.background?.backgroundImage != null) {
            GeneralPropertiesModel.withoutBackground(block.defaultValue)
        } else {
            block.defaultValue
        }


        val itemsProperties = this.containerProperties?.getOrNull(index)

        buildSimpleStyle(StatelessStylingBlock(style), itemsProperties)
    }
    val transitionStyle =  this.transitionProperties?.let {
        val style = buildStyle(it.transitionProperty.property, it.transitionProperty.duration, null)
        style
    }
    val predicate = this.transitionProperties?.predicates?.map {
        it.toPredicate()
    }
    // Missing transition properties give priority 0, which becomes the model's transitionDuration.
    val priority = this.transitionProperties?.priority ?: 0
    val arrangement = Alignment.j

    val generalPropertiesModel = this.properties?.firstOrNull()?.defaultValue
    var backgroundImage = generalPropertiesModel?.background?.backgroundImage

    // Both branches build the same CarouselUiModel, and only this branch wraps it.
    if (backgroundImage != null) {
        val alignments = this.containerProperties?.map {
            SingleValueMapper(it.alignment.value.toHorizontalAlignment())
        } ?: listOf(SingleValueMapper(arrangement))
        // Item sizes come from settings rather than container properties, and they fill
        // peekThroughSize.
        val itemSizes = this.settings.itemSizes.map { it.toAlignment() }
        // Entries without a gap are dropped rather than kept as null, so gaps can be shorter than
        // containerProperties. For example, gap values 8, none and 16 give two entries, Dp(8) and
        // Dp(16).
        val gaps = this.containerProperties?.mapNotNull { containerProperty ->
            containerProperty.gap?.let { SingleValueMapper(Dp(it.defaultValue)) }
        }
        val children = this.children.map{ it.convertComponent(isLazyLayout) }

        val carouselUiModel = CarouselUiModel(
            carouselItems,
            children,
            this.settings.viewableItems,
            alignments,
            itemSizes,
            gaps,
            transitionStyle,
            predicate,
            priority
        )

        // The first item exists because backgroundImage was read from the first properties block,
        // which mapIndexed turned into item 0.
        val properties = carouselItems!![0].value

        // The cast holds because a non-null backgroundImage implies a non-null background; the
        // wrapped result is returned in place of the bare carousel.
        val mapper = buildBox(
            carouselUiModel,
            properties,
            generalPropertiesModel?.background as BackgroundPropertiesModel,
            transitionStyle,
            predicate,
            priority,
            isLazyLayout
        )

        return mapper
    } else {
        val alignments = this.containerProperties?.map {
            SingleValueMapper(it.alignment.value.toHorizontalAlignment())
        } ?: listOf(SingleValueMapper(arrangement))
        val itemSizes = this.settings.itemSizes.map { it.toAlignment() }
        val gaps = this.containerProperties?.mapNotNull { containerProperty ->
            containerProperty.gap?.let { SingleValueMapper(Dp(it.defaultValue)) }
        }
        val children = this.children.map{ it.convertComponent(isLazyLayout) }

        val carouselUiModel = CarouselUiModel(
            carouselItems,
            children,
            this.settings.viewableItems,
            alignments,
            itemSizes,
            gaps,
            transitionStyle,
            predicate,
            priority
        )

        // Without a background image, the carousel is returned with no box around it.
        return carouselUiModel
    }
}

/**
 * A fixed size keeps its value as Dimension.Fixed, and a fluid size becomes Dimension.Fraction of
 * the same value.
 */
fun Size.toAlignment() : Dimension {
    return when(this) {
        is Size.Fixed -> {
            return Dimension.Fixed(this.value)
        }
        is Size.Fluid -> {
            return Dimension.Fraction(this.value)
        }
    }
}
