package ui.model

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

/**
 * Builds the carousel model. When the first property block's background has an image, the carousel
 * is wrapped with buildBox; otherwise the carousel model is returned as is.
 */
fun CarouselModel.toLayoutModel(isLazyLayout: Boolean): LayoutModel {
    // Each item's style has its background removed. The item at index i takes container properties
    // from index i, or null when there are fewer container entries.
    val carouselItems = this.properties?.mapIndexed { index, block ->
        var style = GeneralPropertiesModel.withoutBackground(block.defaultValue)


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
    // Defaults to 0 when there are no transition properties.
    val priority = this.transitionProperties?.priority ?: 0
    // Used as the single alignment when there are no container properties.
    val arrangement = Alignment.j

    // Only the first property block decides whether the background image path is taken.
    val generalPropertiesModel = this.properties?.firstOrNull()?.defaultValue
    var backgroundImage = generalPropertiesModel?.background?.backgroundImage

    if (backgroundImage != null) {
        val alignments = this.containerProperties?.map {
            SingleValueMapper(it.alignment.value.toHorizontalAlignment())
        } ?: listOf(SingleValueMapper(arrangement))
        val itemSizes = this.settings.itemSizes.map { it.toAlignment() }
        // Containers without a gap are dropped, so gap positions can differ from container
        // positions.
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

        // A non-null backgroundImage means properties had a first element, so carouselItems is
        // non-null and index 0 exists.
        val properties = carouselItems!![0].value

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

        return carouselUiModel
    }
}

fun Size2.toAlignment() : Dimension {
    return when(this) {
        is Size2.Fixed -> {
            return Dimension.Fixed(this.value)
        }
        is Size2.Fluid -> {
            return Dimension.Fraction(this.value)
        }
    }
}
