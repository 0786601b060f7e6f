/*
 * Declares a generic suspending dispatch of an Action2 that returns a nullable Result of T.
 */
package app.action

import lanrenor.Result

internal interface Store {
    suspend fun <T> dispatch(action: Action2): Result<T>?
}
