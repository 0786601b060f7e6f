/*
 * Stores the current Identity behind a read-write lock and passes each newly set, different
 * Identity to every listener in its set, which is guarded by a separate monitor.
 */
package app.analytics6

import java.util.LinkedHashSet
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class IdentityManager {
    /**
     * Passing true makes the lock fair, so waiting threads acquire it roughly in arrival order.
     */
    private val lock = ReentrantReadWriteLock(true)

    private val listenersLock = Object()

    private var identity = Identity()

    private val listeners = LinkedHashSet<(Identity) -> Unit>()

    fun setIdentity(identity: Identity) {
        val previousIdentity = inReadLock { this.identity }
        inWriteLock {
            this.identity = identity
        }
        // Data-class equality: an equal Identity is still stored but triggers no listener call.
        if (identity != previousIdentity) {
            // Listeners are copied under the lock and notified outside of it
            val safeListeners = inIdentityListenersLock {
                listeners.toSet()
            }
            safeListeners.forEach {
                it.invoke(identity)
            }
        }
    }

    private inline fun inReadLock(block: () -> Identity): Identity {
        return lock.read { block() }
    }

    private inline fun inWriteLock(block: () -> Unit) {
        lock.write { block() }
    }

    private inline fun <T> inIdentityListenersLock(block: () -> T): T {
        return synchronized(listenersLock) { block() }
    }
}
