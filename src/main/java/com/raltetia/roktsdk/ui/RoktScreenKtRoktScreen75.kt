/*
 * Suspending callback that ignores its coroutine scope and sends UiEvent.Retry to the view model.
 */
package com.raltetia.roktsdk.ui

import kotlinx.coroutines.CoroutineScope
import offer.event.UiEvent

internal class RoktScreen75(val viewModel: RoktViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setEvent(UiEvent.Retry)
    }
}
