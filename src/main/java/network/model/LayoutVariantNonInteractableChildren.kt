/*
 * Models the non-interactive children a layout variant can hold, as a closed set of node kinds
 * that kotlinx.serialization decodes polymorphically. Each subclass wraps exactly one node, and
 * every node uses LayoutVariantWhenPredicate as its predicate type. Column, Row, When and ZStack
 * take this same sealed type as their child type, so containers can nest to any depth, while the
 * other kinds end a branch.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each subclass's SerialName is the discriminator value matched during decoding, so renaming one
 * stops payloads that use the old value from decoding.
 */
@Serializable
@SerialName("com.raltetia.network.model.LayoutVariantNonInteractableChildren")
sealed class LayoutVariantNonInteractableChildren {
    @Serializable
    @SerialName("BasicText")
    data class BasicText(
        val node: BasicTextModel<LayoutVariantWhenPredicate>
    ) : LayoutVariantNonInteractableChildren()

    @Serializable
    @SerialName("Column")
    data class Column(
        val node: ColumnBox<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantNonInteractableChildren()

    @Serializable
    @SerialName("DataIcon")
    data class DataIcon(
        val node: IconBox<LayoutVariantWhenPredicate>
    ) : LayoutVariantNonInteractableChildren()

    @Serializable
    @SerialName("DataImage")
    data class DataImage(
        val node: ImageBox<LayoutVariantWhenPredicate>
    ) : LayoutVariantNonInteractableChildren()

    @Serializable
    @SerialName("Row")
    data class Row(
        val node: RowBox<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantNonInteractableChildren()

    /**
     * The StaticIcon discriminator maps to a DatesIncludeBinding node, not an icon box.
     */
    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(
        val node: DatesIncludeBinding<LayoutVariantWhenPredicate>
    ) : LayoutVariantNonInteractableChildren()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(
        val node: StaticImageBox<LayoutVariantWhenPredicate>
    ) : LayoutVariantNonInteractableChildren()

    @Serializable
    @SerialName("When")
    data class When(
        val node: WhenBox<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantNonInteractableChildren()

    @Serializable
    @SerialName("ZStack")
    data class ZStack(
        val node: ZStackBox<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantNonInteractableChildren()
}
