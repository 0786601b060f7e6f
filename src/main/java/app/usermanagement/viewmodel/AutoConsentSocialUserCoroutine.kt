/*
 * Accepts the first pending standard consent for a socially signed-in user, saves the consent map,
 * then hands the user to onResult. Fetch or save failures are only logged, and onResult gets the
 * same user either way.
 */
package app.usermanagement.viewmodel

import app.booking3.ConsentInfo
import app.booking3.ConsentName
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import advertising.logException

suspend fun autoConsentSocialUser(viewModel: RegistrationViewModel, consents: LinkedHashMap<ConsentInfo, Boolean>, onResult: (User) -> Unit, socialUser: User) {
    val pendingConsents = viewModel.consentRepository.getPendingConsents(listOf(ConsentName.STANDARD))
    // A failed fetch skips saving any consents.
    pendingConsents.exceptionOrNull()?.let {
        onResult(socialUser)
        logException(it)
        return
    }
    val pending = pendingConsents.getOrThrow()
    // Accept the first pending standard consent on the user's behalf
    if (!pending.first.isEmpty()) consents[pending.first[0]] = true
    viewModel.consentRepository.updateConsents(consents).exceptionOrNull()?.let { logException(it) }
    onResult(socialUser)
}
