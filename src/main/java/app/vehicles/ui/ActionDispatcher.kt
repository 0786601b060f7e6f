/*
 * Binds one search result to its callback, exposing them as a no-argument function.
 */
package app.vehicles.ui

import addvehicle.viewmodel.MakeAndModelSearchResult

class ActionDispatcher(
    private val onAction: (MakeAndModelSearchResult) -> Unit,
    private val item: MakeAndModelSearchResult,
) : () -> Unit {
    override fun invoke() {
        onAction(item)
    }
}
