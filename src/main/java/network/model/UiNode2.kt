/*
 * Describes a tree of UI nodes that kotlinx.serialization encodes and decodes polymorphically.
 * Each subclass wraps one model in its `node` property and is identified in the encoded data by
 * its @SerialName. Column, Row, ZStack and When take UiNode2 itself as their child type, so these
 * containers can nest to any depth. Other variants either narrow their children to a dedicated
 * child type or take no child type at all.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class UiNode2 {

    /**
     * The three distribution variants take only WhenPredicate as a type argument, with no child
     * type parameter.
     */
    @Serializable
    @SerialName("OneByOneDistribution")
    data class OneByOneDistribution(
        val node: OneByOneDistributionModel<WhenPredicate>,
    ) : UiNode2()

    @Serializable
    @SerialName("GroupedDistribution")
    data class GroupedDistribution(
        val node: GroupedDistributionModel<WhenPredicate>,
    ) : UiNode2()

    @Serializable
    @SerialName("CarouselDistribution")
    data class CarouselDistribution(
        val node: CarouselDistributionModel<WhenPredicate>,
    ) : UiNode2()

    @Serializable
    @SerialName("Column")
    data class Column(
        val node: ColumnModel<UiNode2, WhenPredicate>,
    ) : UiNode2()

    /**
     * ScrollableColumn and ScrollableRow take ScrollableOuterLayoutChildren rather than UiNode2.
     * What can be placed inside them is therefore limited to that type.
     */
    @Serializable
    @SerialName("ScrollableColumn")
    data class ScrollableColumn(
        val node: ScrollableColumnModel<ScrollableOuterLayoutChildren, WhenPredicate>,
    ) : UiNode2()

    @Serializable
    @SerialName("Row")
    data class Row(
        val node: RowModel<UiNode2, WhenPredicate>,
    ) : UiNode2()

    @Serializable
    @SerialName("ScrollableRow")
    data class ScrollableRow(
        val node: ScrollableRowModel<ScrollableOuterLayoutChildren, WhenPredicate>,
    ) : UiNode2()

    @Serializable
    @SerialName("ZStack")
    data class ZStack(
        val node: ZStackModel<UiNode2, WhenPredicate>,
    ) : UiNode2()

    @Serializable
    @SerialName("When")
    data class When(
        val node: WhenModel<UiNode2, WhenPredicate>,
    ) : UiNode2()

    /**
     * AccessibilityGrouped is the only variant whose model takes no WhenPredicate argument. Its
     * children come from AccessibilityGroupedLayoutChildren.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    data class AccessibilityGrouped(
        val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>,
    ) : UiNode2()

    @Serializable
    @SerialName("BasicText")
    data class BasicText(
        val node: BasicTextModel<WhenPredicate>,
    ) : UiNode2()

    @Serializable
    @SerialName("RichText")
    data class RichText(
        val node: RichTextModel<WhenPredicate>,
    ) : UiNode2()

    @Serializable
    @SerialName("ProgressIndicator")
    data class ProgressIndicator(
        val node: ProgressIndicatorModel<WhenPredicate>,
    ) : UiNode2()

    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(
        val node: StaticIconModel<WhenPredicate>,
    ) : UiNode2()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(
        val node: StaticImageModel<WhenPredicate>
    ) : UiNode2()

    /**
     * CloseButton, StaticLink, ToggleButtonStateTrigger and ProgressControl all use
     * OuterLayoutNonInteractableChildren as their child type, so their content comes from that
     * type instead of the full UiNode2 hierarchy.
     */
    @Serializable
    @SerialName("CloseButton")
    data class CloseButton(
        val node: CloseButtonModel<OuterLayoutNonInteractableChildren, WhenPredicate>,
    ) : UiNode2()

    @Serializable
    @SerialName("StaticLink")
    data class StaticLink(
        val node: StaticLinkModel<OuterLayoutNonInteractableChildren, WhenPredicate>,
    ) : UiNode2()

    @Serializable
    @SerialName("ToggleButtonStateTrigger")
    data class ToggleButtonStateTrigger(
        val node: ToggleButtonStateTriggerModel<OuterLayoutNonInteractableChildren, WhenPredicate>,
    ) : UiNode2()

    @Serializable
    @SerialName("ProgressControl")
    data class ProgressControl(
        val node: ProgressControlModel<OuterLayoutNonInteractableChildren, WhenPredicate>,
    ) : UiNode2()
}
