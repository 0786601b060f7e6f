/*
 * Draws the card scanner screen for the activity using its view model, a scan callback and an
 * onFinish that finishes the activity. remember(activity) keeps both callback objects across
 * recompositions and rebuilds them only when the activity instance changes.
 */
package com.soldevex.feature.usermanagement.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dialog.Function2Dispatcher
import app.cardscan.CardScannerScreen

@Composable
fun CardScannerContentFunction(activity: CardScannerActivity) {
        val viewModel = activity.viewModel
        val scanCallback = remember(activity) { Function2Dispatcher(9, activity) }
        val onFinish = remember(activity) { CardScannerFinishFunction(activity) }
        CardScannerScreen(
            viewModel,
            scanCallback::invoke,
            onFinish
        )
}
