package task

/** A running request of result [T] that its owner may cancel before the result arrives. */
interface Cancelable<T> {
    fun cancel()
}
