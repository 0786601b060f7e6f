/*
 * Defines the closed set of node kinds a serialized UI layout tree can contain, decoded
 * polymorphically with kotlinx.serialization. Each subclass wraps exactly one model object. Most
 * models take UiNode as their child type, which makes the tree recursive, and WhenPredicate as
 * their condition type. The @SerialName on each subclass is the discriminator string read from and
 * written to the payload.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class UiNode {

    /**
     * Because the children are typed as UiNode, a column can nest any other node kind, including
     * another Column.
     */
    @Serializable
    @SerialName("Column")
    data class Column(val node: ColumnModel<UiNode, WhenPredicate>) : UiNode()

    @Serializable
    @SerialName("Row")
    data class Row(val node: RowModel<UiNode, WhenPredicate>) : UiNode()

    @Serializable
    @SerialName("ZStack")
    data class ZStack(val node: ZStackModel<UiNode, WhenPredicate>) : UiNode()

    @Serializable
    @SerialName("CloseButton")
    data class CloseButton(val node: CloseButtonModel<UiNode, WhenPredicate>) : UiNode()

    /**
     * This model takes only the predicate type, so unlike Column it names no UiNode child type.
     */
    @Serializable
    @SerialName("CarouselDistribution")
    data class CarouselDistribution(val node: CarouselDistributionModel<WhenPredicate>) : UiNode()

    @Serializable
    @SerialName("ScrollableColumn")
    data class ScrollableColumn(val node: ScrollableColumnModel<UiNode, WhenPredicate>) : UiNode()

    @Serializable
    @SerialName("ScrollableRow")
    data class ScrollableRow(val node: ScrollableRowModel<UiNode, WhenPredicate>) : UiNode()

    /**
     * This model is the one exception here: its children use AccessibilityGroupedLayoutChildren
     * instead of UiNode, and it has no WhenPredicate parameter.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    data class AccessibilityGrouped(val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>) : UiNode()

    @Serializable
    @SerialName("Overlay")
    data class Overlay(val node: OverlayModel<UiNode, WhenPredicate>) : UiNode()

    @Serializable
    @SerialName("BottomSheet")
    data class BottomSheet(val node: BottomSheetModel<UiNode, WhenPredicate>) : UiNode()

    /**
     * WhenModel carries both the child type and WhenPredicate, like most container models in this
     * hierarchy.
     */
    @Serializable
    @SerialName("When")
    data class When(val node: WhenModel<UiNode, WhenPredicate>) : UiNode()

    @Serializable
    @SerialName("DataImage")
    data class DataImage(val node: DataImageModel<WhenPredicate>) : UiNode()

    @Serializable
    @SerialName("DataIcon")
    data class DataIcon(val node: DataIconModel<WhenPredicate>) : UiNode()

    @Serializable
    @SerialName("BasicText")
    data class BasicText(val node: BasicTextModel<WhenPredicate>) : UiNode()

    @Serializable
    @SerialName("RichText")
    data class RichText(val node: RichTextModel<WhenPredicate>) : UiNode()

    @Serializable
    @SerialName("ProgressIndicator")
    data class ProgressIndicator(val node: ProgressIndicatorModel<WhenPredicate>) : UiNode()

    @Serializable
    @SerialName("SlideStateTrigger")
    data class SlideStateTrigger(val node: SlideStateTriggerModel<WhenPredicate>) : UiNode()

    @Serializable
    @SerialName("OneByOneDistribution")
    data class OneByOneDistribution(val node: OneByOneDistributionModel<WhenPredicate>): UiNode()

    @Serializable
    @SerialName("GroupedDistribution")
    data class GroupedDistribution(val node: GroupedDistributionModel<WhenPredicate>): UiNode()

    @Serializable
    @SerialName("ProgressControl")
    data class ProgressControl(val node: ProgressControlModel<UiNode, WhenPredicate>): UiNode()

    @Serializable
    @SerialName("ToggleButtonStateTrigger")
    data class ToggleButtonStateTrigger(val node: ToggleButtonStateTriggerModel<UiNode, WhenPredicate>): UiNode()

    @Serializable
    @SerialName("CreativeResponse")
    data class CreativeResponse(val node: CreativeResponseModel<UiNode, WhenPredicate>) : UiNode()

    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(val node: StaticIconModel<WhenPredicate>) : UiNode()

    @Serializable
    @SerialName("StaticLink")
    data class StaticLink(val node: StaticLinkModel<UiNode, WhenPredicate>) : UiNode()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(val node: StaticImageModel<WhenPredicate>) : UiNode()
}
