/*
 * Implements TwoWayConverter by returning the two lambdas passed to the constructor.
 */
package ui.animation

class TwoWayConverterImpl<T, V : AnimationVector>(
    private val convertToVector: (T) -> V,
    private val convertFromVector: (V) -> T
) : TwoWayConverter<T, V> {
    override fun getConvertToVector() = convertToVector
    override fun getConvertFromVector() = convertFromVector
}
