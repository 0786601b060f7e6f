package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.Rokt

/**
 * Network error handler for layout loading failures.
 */
internal class NetworkErrorHandler(private val viewModel: RoktViewModel) : () -> Unit {
    override operator fun invoke() {
        // Takes no arguments, so the unload reason here is always NETWORK_ERROR.
        viewModel.handleResponseFailure(Rokt.UnloadReasons.NETWORK_ERROR)
    }
}
