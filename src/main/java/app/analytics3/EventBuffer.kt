/*
 * Holds an insertion-ordered key set and key-value map, exposed as plain Java fields.
 */
package app.analytics3

internal class EventBuffer {
    @JvmField
    val seenKeys: LinkedHashSet<Any?> = LinkedHashSet()

    @JvmField
    val cache: LinkedHashMap<Any?, Any?> = LinkedHashMap()
}
