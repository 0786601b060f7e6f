/*
 * Declares a single suspending action whose result type is open.
 */
package app.task.handler

interface ActionHandler {
    suspend fun handle(): Any?
}
