package ui.model

/**
 * UI model of a row.
 *
 * @property properties             Optional state-aware properties of the row.
 * @property horizontalArrangements Horizontal arrangement entries per state.
 * @property verticalAlignments     Vertical alignment entries per state.
 * @property overflow               Overflow entries of the row.
 * @property groupDescendants       Whether the descendants are grouped.
 * @property children               Child nodes of the row.
 * @property transitionProperty     Optional properties applied by a transition.
 * @property transitionPredicates   Optional predicates of the transition.
 * @property transitionDuration     Duration of the transition.
 */
data class RowUiModel(
    override val properties:   ArrayList<BasicStateBlockUiModel<NavigatorCallback>>?,
    val horizontalArrangements: List<BasicStateBlockUiModel<androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical>>,
    val verticalAlignments:    List<BasicStateBlockUiModel<androidx.compose.ui.Alignment.Horizontal>>,
    val overflow:              List<NavGraph>,
    val groupDescendants:      Boolean,
    val children:              ArrayList<Any>,
    val transitionProperty:    NavigatorCallback?,
    val transitionPredicates:  ArrayList<Any>?,
    val transitionDuration:    Int,
) : PropertyHolder
