package networkutil.callbacks

import app.navigation.bridge.DispatchingAction

interface SuspendRequestHandler {
    /**
     * The result is untyped and nullable, so callers must cast it and handle null.
     */
    suspend fun execute(action: DispatchingAction): Any?
}
