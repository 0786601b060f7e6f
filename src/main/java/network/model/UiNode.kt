package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Polymorphic root of the layout tree; each subclass is picked by its class discriminator during
 * decoding. Containers take UiNode as a type argument, so children nest recursively, while leaf
 * nodes are parameterized only by Element.
 */
@Serializable
sealed class UiNode {

    /**
     * The SerialName strings are the wire values of the discriminator. Renaming one breaks
     * decoding of payloads that use the old name, and two subclasses must never share a name.
     */
    @Serializable
    @SerialName("Column")
    data class Column(val node: ColumnBox<UiNode, Element>) : UiNode()

    @Serializable
    @SerialName("Row")
    data class Row(val node: RowBox<UiNode, Element>) : UiNode()

    @Serializable
    @SerialName("ZStack")
    data class ZStack(val node: ZStackBox<UiNode, Element>) : UiNode()

    @Serializable
    @SerialName("CloseButton")
    data class CloseButton(val node: CloseButtonModel<UiNode, Element>) : UiNode()

    @Serializable
    @SerialName("CarouselDistribution")
    data class CarouselDistribution(val node: CarouselDistributionModel<Element>) : UiNode()

    @Serializable
    @SerialName("ScrollableColumn")
    data class ScrollableColumn(val node: PriceSectionBinding<UiNode, Element>) : UiNode()

    @Serializable
    @SerialName("ScrollableRow")
    data class ScrollableRow(val node: ScrollRowBox<UiNode, Element>) : UiNode()

    /**
     * Children here are typed as AccessibilityGroupedLayoutChildren rather than UiNode, so only
     * that type can appear beneath this node.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    data class AccessibilityGrouped(val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>) : UiNode()

    @Serializable
    @SerialName("Overlay")
    data class Overlay(val node: OverlayBox<UiNode, Element>) : UiNode()

    @Serializable
    @SerialName("BottomSheet")
    data class BottomSheet(val node: BottomSheetModel<UiNode, Element>) : UiNode()

    @Serializable
    @SerialName("When")
    data class When(val node: WhenBox<UiNode, Element>) : UiNode()

    @Serializable
    @SerialName("DataImage")
    data class DataImage(val node: ImageBox<Element>) : UiNode()

    @Serializable
    @SerialName("DataIcon")
    data class DataIcon(val node: IconBox<Element>) : UiNode()

    @Serializable
    @SerialName("BasicText")
    data class BasicText(val node: BasicTextModel<Element>) : UiNode()

    @Serializable
    @SerialName("RichText")
    data class RichText(val node: ChoiceMapper<Element>) : UiNode()

    @Serializable
    @SerialName("ProgressIndicator")
    data class ProgressIndicator(val node: ProgressBox<Element>) : UiNode()

    @Serializable
    @SerialName("SlideStateTrigger")
    data class SlideStateTrigger(val node: SlideTriggerBox<Element>) : UiNode()

    @Serializable
    @SerialName("OneByOneDistribution")
    data class OneByOneDistribution(val node: OneByOneBox<Element>): UiNode()

    @Serializable
    @SerialName("GroupedDistribution")
    data class GroupedDistribution(val node: DistributionBox<Element>): UiNode()

    @Serializable
    @SerialName("ProgressControl")
    data class ProgressControl(val node: ProgressControlBox<UiNode, Element>): UiNode()

    @Serializable
    @SerialName("ToggleButtonStateTrigger")
    data class ToggleButtonStateTrigger(val node: ToggleTrigger<UiNode, Element>): UiNode()

    @Serializable
    @SerialName("CreativeResponse")
    data class CreativeResponse(val node: NavigatorCallback<UiNode, Element>) : UiNode()

    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(val node: DatesIncludeBinding<Element>) : UiNode()

    @Serializable
    @SerialName("StaticLink")
    data class StaticLink(val node: LinkAction<UiNode, Element>) : UiNode()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(val node: StaticImageBox<Element>) : UiNode()
}
