/*
 * Holds rich-text display state: container properties, text and link styling, transition settings
 * and a link target, shared through PropertyHolder and ContainerUiModel.
 */
package ui.model

import offer.event.LinkTarget

data class RichTextUiModel(
    override val properties: ArrayList<ContainerMapper<ModifierPropertiesUiModel>>?,
    val styling: List<ContainerMapper<TextStylingUiModel>>,
    override val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: ArrayList<TransitionPredicate>?,
    override val transitionDuration: Int,
    val linkStyling: List<ContainerMapper<TextStylingUiModel>>,
    val linkTarget: LinkTarget
) : PropertyHolder, ContainerUiModel {
    /**
     * ContainerUiModel's children are the transition predicates, not child models.
     */
    override val children: ArrayList<TransitionPredicate>?
        get() = this@RichTextUiModel.transitionPredicates
    /**
     * alignments returns the text styling list.
     */
    override val alignments: List<ContainerMapper<TextStylingUiModel>>
        get() = this@RichTextUiModel.styling
}
