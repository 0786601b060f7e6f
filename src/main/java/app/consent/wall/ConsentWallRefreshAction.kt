/*
 * Runs one suspending step by delegating to the view model's proceedIfStandard.
 */
package app.consent.wall

internal class ConsentWallRefreshAction(
    private val viewModel: ConsentWallViewModel,
) {
    suspend fun run() = viewModel.proceedIfStandard()
}
