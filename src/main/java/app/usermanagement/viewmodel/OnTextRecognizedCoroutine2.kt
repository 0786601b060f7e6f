/*
 * Emits an invalid-card result into the scanner view model's detections.
 */
package app.usermanagement.viewmodel

internal suspend fun onTextRecognizedCoroutine2(viewModel: CardScannerViewModel) {
    viewModel.detections.emit(CardScannerViewModel.CardScanResult.InvalidCardResult)
}
