/*
 * Casts its argument to a no-argument function, calls it only for its side effects, and returns
 * Unit whatever the id.
 */
package app.callbacks


class ConverterFunction(@JvmField val id: Int) : (Any?) -> Any? {

    override operator fun invoke(block: Any?): Any? {
        return when (id) {
            else -> {
                (block as () -> Any?).invoke()
                Unit
            }
        }
    }
}
