/*
 * A spec that builds a vector-level spec for a given converter.
 */
package ui.animation

interface AnimationSpecProvider<T> : AnimationSpec<T> {
    fun <V : AnimationVector> createAnimation(converter: TwoWayConverter<T, V>): VectorSpec<V>
}
