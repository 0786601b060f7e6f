package app.pelnedor

import an.E_2
import weldelix.WeldeLixViewModel

/** Calls [WeldeLixViewModel.refresh] when launched. */
internal class WaitContinuation(private val viewModel: WeldeLixViewModel) : suspend (E_2) -> Unit {
    override suspend fun invoke(p1: E_2) {
        // Nothing is guarded here, so every launch triggers another refresh.
        viewModel.refresh()
    }
}
