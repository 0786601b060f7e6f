/*
 * Asks the view model to refresh with true, suspending until it returns.
 */
package app.pelnedor

import weldelix.WeldeLixViewModel

suspend fun WeldeLixRefreshCoroutine(viewModel: WeldeLixViewModel) {
    viewModel.refresh(true)
}
