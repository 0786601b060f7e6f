/*
 * Holds predicates, breakpoints, children, a dark-mode flag, enter and exit transitions and a
 * hidden flag. properties is always null, and toString prints properties=null before the seven
 * fields in declaration order.
 */
package ui.model

data class WhenUiModel(
    val predicates: ArrayList<*>,
    val breakpoints: Map<*, *>,
    val children: ArrayList<*>,
    val isDarkModeEnabled: Boolean,
    val enterTransitions: androidx.compose.animation.EnterTransition,
    val exitTransitions: j0.p0_2,
    val functionallyHidden: Boolean,
) : PropertyHolder {
    override val properties: List<ContainerMapper<ModifierPropertiesUiModel>>?
        get() = null

    override fun toString(): String =
        "WhenUiModel(properties=null, predicates=" + predicates + ", breakpoints=" + breakpoints +
            ", children=" + children + ", isDarkModeEnabled=" + isDarkModeEnabled +
            ", enterTransitions=" + enterTransitions + ", exitTransitions=" + exitTransitions +
            ", functionallyHidden=" + functionallyHidden + ")"
}
