/*
 * Common contract for container models: state-keyed modifier properties and styling blocks, plus
 * the transition property, predicates and duration.
 */
package ui.model

interface ContainerUiModel {
    val properties: List<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?
    val alignments: List<BasicStateBlockUiModel<TextStylingUiModel>>

    // animation
    val transitionPredicates: List<TransitionPredicate>?
    val transitionProperty: ModifierPropertiesUiModel?
    val transitionDuration: Int
}
