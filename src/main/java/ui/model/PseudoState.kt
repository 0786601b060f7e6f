package ui.model

/**
 * Every flag defaults to false, so PseudoState() has no flag set.
 */
data class PseudoState(
    val isPressed: Boolean = false,
    val isFocused: Boolean = false,
    val isHovered: Boolean = false,
    val isDisabled: Boolean = false,
)
