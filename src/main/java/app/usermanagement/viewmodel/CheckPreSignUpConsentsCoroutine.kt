package app.usermanagement.viewmodel

import app.booking3.ConsentInfo
import app.booking3.ConsentName
import kotlinx.coroutines.CoroutineScope

/**
 * Launched in the view model's scope before an account is created or completed: fetches the
 * pending standard consents and hands them to [next] with the consents accepted so far (none yet).
 * [next] shows the consent wall when the list is not empty and otherwise goes on at once. A failed
 * fetch gives an empty list, so sign-up is never blocked by it.
 */
class CheckPreSignUpConsentsCoroutine(
    private val viewModel: RegisterUserViewModel,
    private val next: (Any?, Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pending = viewModel.consentRepository.getPendingConsents(listOf(ConsentName.STANDARD)).getOrNull()
        next.invoke(pending?.first.orEmpty(), emptyMap<ConsentInfo, Boolean>())
    }
}
