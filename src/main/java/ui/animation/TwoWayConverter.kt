/*
 * A pair of functions that convert a value to an animation vector and back.
 */
package ui.animation

import androidx.compose.animation.core.AnimationVector

interface TwoWayConverter<T, V : AnimationVector> {
    fun getConvertToVector(): (T) -> V
    fun getConvertFromVector(): (V) -> T
}
