/*
 * Defines the closed set of node kinds allowed as children in this layout position, with each
 * variant wrapping exactly one model so kotlinx.serialization can decode a polymorphic tree. The
 * serial name in the input's class discriminator picks the variant, and that variant's model is
 * decoded from the rest of the object. Column, Row, When and ZStack pass this sealed class back
 * into their models, so nesting can recurse through this same set.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ScrollableOuterLayoutChildren {

    /**
     * AccessibilityGrouped is the only variant whose model takes
     * AccessibilityGroupedLayoutChildren instead of ChildNode or this class.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    data class AccessibilityGrouped(
        val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>,
    ) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("BasicText")
    data class BasicText(
        val node: BasicTextModel<ChildNode>,
    ) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("CarouselDistribution")
    data class CarouselDistribution(
        val node: CarouselDistributionModel<ChildNode>,
    ) : ScrollableOuterLayoutChildren()

    /**
     * CloseButton, ProgressControl, StaticLink and ToggleButtonStateTrigger give their models
     * OuterLayoutNonInteractableChildren as the first type argument, unlike the container
     * variants.
     */
    @Serializable
    @SerialName("CloseButton")
    data class CloseButton(
        val node: CloseButtonModel<OuterLayoutNonInteractableChildren, ChildNode>,
    ) : ScrollableOuterLayoutChildren()

    /**
     * Passing ScrollableOuterLayoutChildren as the model's first type argument lets a Column hold
     * any variant listed here, itself included.
     */
    @Serializable
    @SerialName("Column")
    data class Column(
        val node: ColumnModel<ScrollableOuterLayoutChildren, ChildNode>,
    ) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("GroupedDistribution")
    data class GroupedDistribution(
        val node: GroupedDistributionModel<ChildNode>,
    ) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("OneByOneDistribution")
    data class OneByOneDistribution(
        val node: OneByOneDistributionModel<ChildNode>,
    ) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("ProgressControl")
    data class ProgressControl(
        val node: ProgressControlModel<OuterLayoutNonInteractableChildren, ChildNode>,
    ) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("ProgressIndicator")
    data class ProgressIndicator(
        val node: ProgressIndicatorModel<ChildNode>,
    ) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("RichText")
    data class RichText(
        val node: RichTextModel<ChildNode>,
    ) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("Row")
    data class Row(
        val node: RowModel<ScrollableOuterLayoutChildren, ChildNode>,
    ) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(
        val node: StaticIconModel<ChildNode>,
    ) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(
        val node: StaticImageModel<ChildNode>,
    ) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("StaticLink")
    data class StaticLink(
        val node: StaticLinkModel<OuterLayoutNonInteractableChildren, ChildNode>,
    ) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("ToggleButtonStateTrigger")
    data class ToggleButtonStateTrigger(
        val node: ToggleButtonStateTriggerModel<OuterLayoutNonInteractableChildren, ChildNode>,
    ) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("When")
    data class When(
        val node: WhenModel<ScrollableOuterLayoutChildren, ChildNode>,
    ) : ScrollableOuterLayoutChildren()

    @Serializable
    @SerialName("ZStack")
    data class ZStack(
        val node: ZStackModel<ScrollableOuterLayoutChildren, ChildNode>,
    ) : ScrollableOuterLayoutChildren()
}
