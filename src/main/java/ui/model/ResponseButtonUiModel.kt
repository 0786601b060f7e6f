/*
 * Describes a response button for layout: container properties, arrangements, alignments,
 * children, transition settings, an optional response option and a link target, serving
 * PropertyHolder and LayoutModel through its own fields.
 */
package ui.model

import offer.event.LinkTarget

data class ResponseButtonUiModel(
    override val properties: ArrayList<ContainerMapper<ModifierPropertiesUiModel>>?,
    val horizontalArrangements: List<ContainerMapper<androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical>>,
    val verticalAlignments: List<ContainerMapper<androidx.compose.ui.Alignment.Horizontal>>,
    override val children: ArrayList<ChildModel>,
    override val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: ArrayList<TransitionPredicate>?,
    override val transitionDuration: Int,
    val responseOption: ResponseOptionUiModel?,
    val openTarget: LinkTarget
) : PropertyHolder, LayoutModel {
    /**
     * LayoutModel's viewableItems reads straight from transitionPredicates.
     */
    override val viewableItems: List<TransitionPredicate>?
        get() = transitionPredicates
    /**
     * contentAlignments returns the horizontal arrangements list itself.
     */
    override val contentAlignments: List<ContainerMapper<androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical>>
        get() = horizontalArrangements

    /**
     * peekThroughSize returns verticalAlignments, the same list callers can read directly.
     */
    override val peekThroughSize: List<ContainerMapper<androidx.compose.ui.Alignment.Horizontal>>
        get() = verticalAlignments
}
