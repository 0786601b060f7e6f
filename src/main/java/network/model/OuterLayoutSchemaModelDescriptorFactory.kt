/*
 * Supplies the kotlinx.serialization serializer for the sealed OuterLayoutSchemaModel hierarchy,
 * which has 21 layout and control subtypes ranging from rows and stacks to buttons and images. The
 * first argument is the base type's serial name, and the two arrays are parallel, so entry i of
 * the class array is handled by entry i of the serializer array. On decoding, the subtype is
 * chosen by matching the input's type discriminator against each subtype serializer's serial name,
 * and encoding writes that same name out. To add a subtype, put it into both arrays at the same
 * position.
 */
package network.model

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Builds the sealed-class serializer for [OuterLayoutSchemaModel], pairing every subtype
 * with its own serializer in the same order.
 */
object OuterLayoutSchemaModelDescriptorFactory : () -> KSerializer<OuterLayoutSchemaModel> {
    /**
     * Each call builds a new serializer rather than returning a cached one. SealedClassSerializer
     * requires both arrays to have the same length and throws on construction if they differ. A
     * swapped pair of the same length is not caught here, so a class would be mapped to another
     * subtype's serializer.
     */
    override fun invoke(): KSerializer<OuterLayoutSchemaModel> = SealedClassSerializer(
        "com.raltetia.network.model.OuterLayoutSchemaModel",
        OuterLayoutSchemaModel::class,
        arrayOf<KClass<out OuterLayoutSchemaModel>>(
            OuterLayoutSchemaModel.Row::class,
            OuterLayoutSchemaModel.Column::class,
            OuterLayoutSchemaModel.StripLayout::class,
            OuterLayoutSchemaModel.ZStack::class,
            OuterLayoutSchemaModel.Overlay::class,
            OuterLayoutSchemaModel.ProgressControl::class,
            OuterLayoutSchemaModel.BottomSheet::class,
            OuterLayoutSchemaModel.ScrollableRow::class,
            OuterLayoutSchemaModel.ScrollableColumn::class,
            OuterLayoutSchemaModel.When::class,
            OuterLayoutSchemaModel.OneByOneDistribution::class,
            OuterLayoutSchemaModel.CarouselDistribution::class,
            OuterLayoutSchemaModel.GroupedDistribution::class,
            OuterLayoutSchemaModel.AccessibilityGrouped::class,
            OuterLayoutSchemaModel.DataImageCarousel::class,
            OuterLayoutSchemaModel.ToggleButton::class,
            OuterLayoutSchemaModel.CloseButton::class,
            OuterLayoutSchemaModel.ProgressIndicator::class,
            OuterLayoutSchemaModel.CatalogStackedCollection::class,
            OuterLayoutSchemaModel.CatalogResponseButton::class,
            OuterLayoutSchemaModel.StaticImage::class,
        ),
        arrayOf<KSerializer<out OuterLayoutSchemaModel>>(
            OuterLayoutSchemaModel.Row.serializer(),
            OuterLayoutSchemaModel.Column.serializer(),
            OuterLayoutSchemaModel.StripLayout.serializer(),
            OuterLayoutSchemaModel.ZStack.serializer(),
            OuterLayoutSchemaModel.Overlay.serializer(),
            OuterLayoutSchemaModel.ProgressControl.serializer(),
            OuterLayoutSchemaModel.BottomSheet.serializer(),
            OuterLayoutSchemaModel.ScrollableRow.serializer(),
            OuterLayoutSchemaModel.ScrollableColumn.serializer(),
            OuterLayoutSchemaModel.When.serializer(),
            OuterLayoutSchemaModel.OneByOneDistribution.serializer(),
            OuterLayoutSchemaModel.CarouselDistribution.serializer(),
            OuterLayoutSchemaModel.GroupedDistribution.serializer(),
            OuterLayoutSchemaModel.AccessibilityGrouped.serializer(),
            OuterLayoutSchemaModel.DataImageCarousel.serializer(),
            OuterLayoutSchemaModel.ToggleButton.serializer(),
            OuterLayoutSchemaModel.CloseButton.serializer(),
            OuterLayoutSchemaModel.ProgressIndicator.serializer(),
            OuterLayoutSchemaModel.CatalogStackedCollection.serializer(),
            OuterLayoutSchemaModel.CatalogResponseButton.serializer(),
            OuterLayoutSchemaModel.StaticImage.serializer(),
        ),
    )
}
