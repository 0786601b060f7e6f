package messaging

/** A status message that lists in the order of its sort key (lower keys first). */
interface Message {
    fun sortKey(): Int
}
