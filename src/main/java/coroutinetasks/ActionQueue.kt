package coroutinetasks

/**
 * Runs queued actions one at a time in the order they came; an action queued while another runs waits for it.
 */
class ActionQueue {
    private val pending = ArrayDeque<() -> Unit>()
    private var running = false

    fun enqueue(action: () -> Unit) {
        pending.addLast(action)
        if (running) return
        running = true
        try {
            while (pending.isNotEmpty()) pending.removeFirst().invoke()
        } finally {
            running = false
        }
    }
}
