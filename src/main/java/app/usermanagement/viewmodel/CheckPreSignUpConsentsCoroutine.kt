package app.usermanagement.viewmodel

import androidx.lifecycle.viewModelScope
import app.booking3.ConsentInfo
import app.booking3.ConsentName
import kotlinx.coroutines.launch

/**
 * Loads the pending standard and marketing consents and passes to [callback] the standard consents the user
 * still has to accept, together with the values already known for the others.
 */
public fun RegisterUserViewModel.checkForPreSignUpConsents(callback: (toAccept: List<ConsentInfo>, toDecline: Map<ConsentInfo, Boolean>) -> Unit): Unit {
    viewModelScope.launch {
        // Only the success path is handled, so callback is never called when loading pending
        // consents fails.
        consentRepository.getPendingConsents(listOf(ConsentName.STANDARD, ConsentName.MARKETING)).onSuccess { (pending, _) ->
            val toDecline = mutableMapOf<ConsentInfo, Boolean>()
            val mutableToAccept = mutableListOf<ConsentInfo>()
            pending.forEach {
                if (it.name == ConsentName.STANDARD) {
                    // With auto standard consent the consent is set to true without asking; with
                    // no config it must be accepted.
                    if (registrationConfig.value?.autoStandardConsent == true) {
                        toDecline[it] = true
                    } else {
                        mutableToAccept.add(it)
                    }
                }

                if (it.name == ConsentName.MARKETING) {
                    // Marketing takes the form's marketing box; a box never ticked gives no
                    // consent.
                    toDecline[it] = registrationFormComponentViewModelImp.marketingConsent.value ?: false
                }
            }
            callback(mutableToAccept, toDecline)
        }
    }
}
