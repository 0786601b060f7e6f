/*
 * Holds nullable, reassignable spring animations for a pin's horizontal and two vertical motions.
 */
package app.providers2

import androidx.dynamicanimation.animation.SpringAnimation

data class DropPinStateModel(
    var horizontalSpring: SpringAnimation? = null,
    var verticalSpringBackground: SpringAnimation? = null,
    var verticalSpringContainer: SpringAnimation? = null
)
