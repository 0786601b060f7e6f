package ti

/**
 * The app's in-process event bus: view models register while they live and unregister when
 * cleared. A posted event reaches every registered [Subscriber], in registration order.
 */
class EventBus {

    /** A registered object that takes the bus's events. */
    interface Subscriber {
        fun onEvent(event: Any)
    }

    private val registered = ArrayList<Any>()

    @Synchronized
    fun register(subscriber: Any) {
        if (!registered.contains(subscriber)) {
            registered.add(subscriber)
        }
    }

    @Synchronized
    fun unregister(subscriber: Any) {
        registered.remove(subscriber)
    }

    fun post(event: Any) {
        val subscribers = synchronized(this) { registered.toList() }
        subscribers.filterIsInstance<Subscriber>().forEach { it.onEvent(event) }
    }

    companion object {
        /** The one bus the app's view models share. */
        val default = EventBus()
    }
}
