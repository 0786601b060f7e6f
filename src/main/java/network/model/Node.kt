/*
 * Defines the closed set of node kinds that kotlinx.serialization encodes and decodes
 * polymorphically, with each variant wrapping one model object in its node property. Because the
 * class is sealed and every subclass is @Serializable, the serializer knows all variants at
 * compile time and picks one by its @SerialName value.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A new variant needs both annotations and a unique SerialName. Renaming a SerialName changes the
 * encoded value, so data written under the old name no longer decodes.
 */
@Serializable
sealed class Node {
  /**
   * Only this variant parameterizes its model with AccessibilityGroupedLayoutChildren.
   */
  @Serializable
  @SerialName("AccessibilityGrouped")
  data class AccessibilityGrouped(val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>) : Node()

  /**
   * Single-parameter models like this one take only ChildNode.
   */
  @Serializable
  @SerialName("BasicText")
  data class BasicText(val node: BasicTextModel<ChildNode>) : Node()

  @Serializable
  @SerialName("CarouselDistribution")
  data class CarouselDistribution(val node: CarouselDistributionModel<ChildNode>) : Node()

  /**
   * CloseButton, ProgressControl, StaticLink and ToggleButtonStateTrigger all use
   * OuterLayoutNonInteractableChildren as their first type argument.
   */
  @Serializable
  @SerialName("CloseButton")
  data class CloseButton(val node: CloseButtonModel<OuterLayoutNonInteractableChildren, ChildNode>) : Node()

  /**
   * Column, Row, When and ZStack use Node itself as the first type argument, so their models are
   * typed over the full variant set.
   */
  @Serializable
  @SerialName("Column")
  data class Column(val node: ColumnModel<Node, ChildNode>) : Node()

  @Serializable
  @SerialName("GroupedDistribution")
  data class GroupedDistribution(val node: GroupedDistributionModel<ChildNode>) : Node()

  @Serializable
  @SerialName("OneByOneDistribution")
  data class OneByOneDistribution(val node: OneByOneDistributionModel<ChildNode>) : Node()

  @Serializable
  @SerialName("ProgressControl")
  data class ProgressControl(val node: ProgressControlModel<OuterLayoutNonInteractableChildren, ChildNode>) : Node()

  @Serializable
  @SerialName("ProgressIndicator")
  data class ProgressIndicator(val node: ProgressIndicatorModel<ChildNode>) : Node()

  @Serializable
  @SerialName("RichText")
  data class RichText(val node: RichTextModel<ChildNode>) : Node()

  @Serializable
  @SerialName("Row")
  data class Row(val node: RowModel<Node, ChildNode>) : Node()

  /**
   * Both scrollable variants take ScrollableOuterLayoutChildren here rather than Node.
   */
  @Serializable
  @SerialName("ScrollableColumn")
  data class ScrollableColumn(val node: ScrollableColumnModel<ScrollableOuterLayoutChildren, ChildNode>) : Node()

  @Serializable
  @SerialName("ScrollableRow")
  data class ScrollableRow(val node: ScrollableRowModel<ScrollableOuterLayoutChildren, ChildNode>) : Node()

  @Serializable
  @SerialName("StaticIcon")
  data class StaticIcon(val node: StaticIconModel<ChildNode>) : Node()

  @Serializable
  @SerialName("StaticImage")
  data class StaticImage(val node: StaticImageModel<ChildNode>) : Node()

  @Serializable
  @SerialName("StaticLink")
  data class StaticLink(val node: StaticLinkModel<OuterLayoutNonInteractableChildren, ChildNode>) : Node()

  @Serializable
  @SerialName("ToggleButtonStateTrigger")
  data class ToggleButtonStateTrigger(val node: ToggleButtonStateTriggerModel<OuterLayoutNonInteractableChildren, ChildNode>) : Node()

  @Serializable
  @SerialName("When")
  data class When(val node: WhenModel<Node, ChildNode>) : Node()

  @Serializable
  @SerialName("ZStack")
  data class ZStack(val node: ZStackModel<Node, ChildNode>) : Node()
}
