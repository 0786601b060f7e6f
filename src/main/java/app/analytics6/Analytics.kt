/*
 * Gives out one Analytics per instance name, created on first request; each instance builds its
 * own EventQueue and IdentityManager.
 */
package app.analytics6

class Analytics {
    internal val identityManager: IdentityManager
    private val eventQueue: EventQueue

    init {
        eventQueue = EventQueue()
        identityManager = IdentityManager()
    }

    private object InstanceProvider {
        private val LOCK = Object()

        private val instances = LinkedHashMap<String, Analytics>()

        fun getInstance(instanceName: String): Analytics {
            synchronized(LOCK) {
                // getOrPut under LOCK makes concurrent first requests for one name share a single
                // instance.
                return instances.getOrPut(instanceName) { Analytics() }
            }
        }
    }

    companion object {
        fun getInstance(instanceName: String): Analytics {
            return InstanceProvider.getInstance(instanceName)
        }
    }
}
