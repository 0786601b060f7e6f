package app.consent.wall

// Coroutine body launched from the consent wall screen to act on the current consent.
private class NewFlowContinuation(private val viewModel: ConsentWallViewModel) {
    suspend operator fun invoke() {
        // For STANDARD and SPACE_OWNER this only shows a confirmation.
        viewModel.handleConsentAction()
    }
}
