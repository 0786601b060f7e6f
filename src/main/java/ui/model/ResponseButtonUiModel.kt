package ui.model

import offer.event.LinkTarget

/**
 * responseOption may be null, but openTarget must always be given.
 */
data class ResponseButtonUiModel(
    override val properties: ArrayList<ContainerMapper<ModifierPropertiesUiModel>>?,
    val horizontalArrangements: List<ContainerMapper<s0.b_2.e_2>>,
    val verticalAlignments: List<ContainerMapper<i1.d_2.c_2>>,
    override val children: ArrayList<ChildModel>,
    override val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: ArrayList<TransitionPredicate>?,
    override val transitionDuration: Int,
    val responseOption: ResponseOptionUiModel?,
    val openTarget: LinkTarget
) : PropertyHolder, LayoutModel {
    /**
     * The LayoutModel members read straight through to constructor lists. They hold no state of
     * their own, so copy() changes show through.
     */
    override val viewableItems: List<TransitionPredicate>?
        get() = transitionPredicates
    override val contentAlignments: List<ContainerMapper<s0.b_2.e_2>>
        get() = horizontalArrangements

    override val peekThroughSize: List<ContainerMapper<i1.d_2.c_2>>
        get() = verticalAlignments
}
