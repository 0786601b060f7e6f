package app.action

import lanrenor.Result

/**
 * The store a realtime client reports to until the conversation store replaces it: it takes no
 * action, and answers every dispatch with null (not handled).
 */
internal class ActionStore : Store {
    override suspend fun <T> dispatch(action: Action2): Result<T>? = null
}
