/*
 * Defines the closed set of layout node kinds that kotlinx.serialization decodes polymorphically.
 * Each subclass wraps exactly one node model, and the subclass's SerialName is the discriminator
 * value that selects it in the serialized form. The generic arguments bind each model to this
 * schema's own child, predicate and action types.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed and serializable, the serializer knows every subclass at compile
 * time, so a payload whose discriminator matches none of the SerialName values below fails to
 * decode.
 */
@Serializable
@SerialName("com.raltetia.network.model.LayoutVariantSchemaModel")
sealed class LayoutVariant {
    /**
     * This is the only variant whose model takes no predicate type argument, and its children use
     * AccessibilityGroupedLayoutChildren instead of LayoutVariantChild.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    data class AccessibilityGrouped(
        val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>
    ) : LayoutVariant()

    /**
     * This model takes only the predicate type argument and no child type, like DataIcon,
     * DataImage, RichText, StaticIcon and StaticImage.
     */
    @Serializable
    @SerialName("BasicText")
    data class BasicText(
        val node: BasicTextModel<LayoutVariantWhenPredicate>
    ) : LayoutVariant()

    /**
     * CloseButton, CreativeResponse, StaticLink and ToggleButtonStateTrigger are the variants
     * whose models also take Action2 as a type argument.
     */
    @Serializable
    @SerialName("CloseButton")
    data class CloseButton(
        val node: CloseButtonModel<Action2, LayoutVariantWhenPredicate>
    ) : LayoutVariant()

    /**
     * SerialName values are matched exactly against the discriminator, so renaming one breaks
     * decoding of payloads that already use the old name.
     */
    @Serializable
    @SerialName("Column")
    data class Column(
        val node: ColumnModel<LayoutVariantChild, LayoutVariantWhenPredicate>
    ) : LayoutVariant()

    @Serializable
    @SerialName("CreativeResponse")
    data class CreativeResponse(
        val node: CreativeResponseModel<Action2, LayoutVariantWhenPredicate>
    ) : LayoutVariant()

    @Serializable
    @SerialName("DataIcon")
    data class DataIcon(
        val node: DataIconModel<LayoutVariantWhenPredicate>
    ) : LayoutVariant()

    @Serializable
    @SerialName("DataImage")
    data class DataImage(
        val node: DataImageModel<LayoutVariantWhenPredicate>
    ) : LayoutVariant()

    @Serializable
    @SerialName("RichText")
    data class RichText(
        val node: RichTextModel<LayoutVariantWhenPredicate>
    ) : LayoutVariant()

    @Serializable
    @SerialName("Row")
    data class Row(
        val node: RowModel<LayoutVariantChild, LayoutVariantWhenPredicate>
    ) : LayoutVariant()

    /**
     * Unlike Column and Row, the scrollable containers type their children as LayoutNode rather
     * than LayoutVariantChild.
     */
    @Serializable
    @SerialName("ScrollableColumn")
    data class ScrollableColumn(
        val node: ScrollableColumnModel<LayoutNode, LayoutVariantWhenPredicate>
    ) : LayoutVariant()

    @Serializable
    @SerialName("ScrollableRow")
    data class ScrollableRow(
        val node: ScrollableRowModel<LayoutNode, LayoutVariantWhenPredicate>
    ) : LayoutVariant()

    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(
        val node: StaticIconModel<LayoutVariantWhenPredicate>
    ) : LayoutVariant()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(
        val node: StaticImageModel<LayoutVariantWhenPredicate>
    ) : LayoutVariant()

    @Serializable
    @SerialName("StaticLink")
    data class StaticLink(
        val node: StaticLinkModel<Action2, LayoutVariantWhenPredicate>
    ) : LayoutVariant()

    @Serializable
    @SerialName("ToggleButtonStateTrigger")
    data class ToggleButtonStateTrigger(
        val node: ToggleButtonStateTriggerModel<Action2, LayoutVariantWhenPredicate>
    ) : LayoutVariant()

    @Serializable
    @SerialName("When")
    data class When(
        val node: WhenModel<LayoutVariantChild, LayoutVariantWhenPredicate>
    ) : LayoutVariant()

    @Serializable
    @SerialName("ZStack")
    data class ZStack(
        val node: ZStackModel<LayoutVariantChild, LayoutVariantWhenPredicate>
    ) : LayoutVariant()
}
