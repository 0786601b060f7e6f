/*
 * Coroutine block that calls viewModel.refresh() each time it is invoked; its CoroutineScope
 * argument is not used.
 */
package app.pelnedor

import kotlinx.coroutines.CoroutineScope
import weldelix.WeldeLixViewModel

/** Calls [WeldeLixViewModel.refresh] when launched. */
internal class WaitContinuation(private val viewModel: WeldeLixViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}
