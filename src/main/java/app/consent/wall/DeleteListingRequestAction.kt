/*
 * Deselects the current consent and advances, or returns null without a call when there is no
 * current consent.
 */
package app.consent.wall

internal class DeleteListingRequestAction(
    private val viewModel: ConsentWallViewModel,
) {
    suspend fun run() = viewModel.currentConsent()?.let { consent ->
        viewModel.updateSelectionAndAdvance(consent = consent, isSelected = false)
    }
}
