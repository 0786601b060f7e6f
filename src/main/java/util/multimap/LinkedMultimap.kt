package util.multimap

/**
 * Multimap whose nodes form a circular doubly linked list headed by [sentinel];
 * [nodesByKey] gives direct node access by key.
 */
internal class LinkedMultimap<K,V> {

    public class Node<K,V> internal constructor(internal val key: Int?) {
        internal var values: java.util.ArrayList<V>? = null
        internal var prev: Node<K,V>
        internal var next: Node<K,V>

        /**
         * A new node is a one-element ring, so prev and next are never null.
         */
        init {
            prev = this

            next = this
        }
    }

    // Head of the circular list; it holds no key and links to itself while the list is empty
    internal val sentinel = Node<K,V>(null)
    val nodesByKey =  java.util.HashMap<K,Node<K,V>>()

    override fun toString(): String {
        val result = StringBuilder("LinkedMultimap( ")
        val sentinel = this.sentinel
        var node: Node<K,V> = sentinel.next
        // The walk stops on returning to the sentinel; an empty list prints "LinkedMultimap(  )".
        while (node !== sentinel) {
            result.append('{')
            result.append(node.key)
            result.append(':')
            // Prints the value count, or 0 when values is null, e.g. "{1:2}".
            result.append(
                if ((node.values is java.util.List<*>)) (node.values as java.util.ArrayList<V?>).size else 0
            )
            result.append('}')
            node = node.next
            // The separator goes only between nodes, giving "LinkedMultimap( {1:2}, {3:0} )".
            if (node !== sentinel) {
                result.append(", ")
            }
        }
        result.append(" )")
        return result.toString()
    }
}
