package app.providers2

import androidx.compose.animation.core.Spring

/**
 * The fields are mutable, so equals and hashCode change whenever a spring is reassigned.
 */
data class DropPinStateModel(
    var horizontalSpring: Spring? = null,
    var verticalSpringBackground: Spring? = null,
    var verticalSpringContainer: Spring? = null
)
