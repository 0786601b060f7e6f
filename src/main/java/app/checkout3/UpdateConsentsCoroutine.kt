/*
 * Fetches pending STANDARD consents, marks the first one granted in the caller's map, which it
 * mutates, then saves the whole map. onComplete is called once on each outcome shown, before any
 * failure is logged.
 */
package app.checkout3

import advertising.logException
import app.booking3.ConsentInfo
import app.booking3.ConsentName

class UpdateConsentsCoroutine(
        private val viewModel: PersonalDetailsFieldViewModelImp,
        private val consents: LinkedHashMap<ConsentInfo, Boolean>,
        private val onComplete: OnCompleteAction
) {

    suspend fun run() {
        val fetchResult = viewModel.consentRepository.getPendingConsents(listOf(ConsentName.STANDARD))
        // A failed fetch is logged, and onComplete is still called.
        fetchResult.onFailure {
            onComplete.invoke()
            logException(it)
        }.onSuccess {
            // With no pending consent the map is saved unchanged; pending consents after the first
            // are not added.
            if (it.first.isNotEmpty()) {
                val pendingConsent = it.first[0]
                consents[pendingConsent] = true
            }
            val updateResult = viewModel.consentRepository.updateConsents(consents)
            updateResult.onSuccess {
                onComplete.invoke()
            }.onFailure { error ->
                onComplete.invoke()
                logException(error)
            }
        }
    }
}
