/*
 * Tween spec with a duration, a delay and an easing. It is compared by value and always becomes a
 * VectorTweenSpec, whatever the converter.
 */
package ui.animation

class TweenSpec<T>(
    val durationMillis: Int = 300,
    val delayMillis: Int = 0,
    val easing: Easing = AnimationDefaults.EaseInOut
) : AnimationSpecProvider<T> {
    override fun equals(other: Any?): Boolean {
        return other is TweenSpec<*> &&
            other.durationMillis == durationMillis &&
            other.delayMillis == delayMillis &&
            other.easing == easing
    }

    override fun hashCode(): Int {
        // Mixes the same three fields that equals compares. For example, 300 ms with no delay
        // gives (9300 + easing hash) * 31.
        return (durationMillis * 31 + easing.hashCode()) * 31 + delayMillis
    }

    override fun <V : AnimationVector> createAnimation(converter: TwoWayConverter<T, V>): VectorSpec<V> {
        return VectorTweenSpec(durationMillis, delayMillis, easing)
    }
}
