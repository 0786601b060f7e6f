package app.pelnedor

import weldelix.WeldeLixViewModel

/**
 * Makes the same refresh(true) call as WeldeLixRefreshCoroutine and suspends until it
 * returns.
 */
suspend fun ResolutionLauncherCoroutine(viewModel: WeldeLixViewModel) {
    viewModel.refresh(true)
}
