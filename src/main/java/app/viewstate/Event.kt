package app.viewstate

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
public class Event<out T>(val content: T) {

    /**
     * The first reader claims the content; every later call gets null.
     */
    var handled: Boolean = false
        private set

    /**
     * Returns the content and prevents its use again.
     */
    public fun getContentIfNotHandled(): T? {
        // With several observers on one Event, only the first sees the content.
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }
}

/** Makes one-shot [Event]s: each call gives a new event, so the same content still counts as new. */
object EventContainer {
    fun <T> create(content: T): Event<T> = Event(content)
}
