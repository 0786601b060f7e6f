/*
 * Declares one suspending entry point that takes an Action2 and returns a nullable Result of Unit.
 */
package app.action

internal interface ActionHandler {
    suspend fun handle(action: Action2): Result<Unit>?
}
