/*
 * Handles a social sign-in result given as a user or an error. A signed-in user is stored first.
 * If the user is new and the registration config allows it, standard consent is given
 * automatically. Otherwise pending standard consent is checked, which either shows a consent wall
 * or finishes authentication. An error hides loading and shows an existing-account dialog or a
 * generic error.
 */
package app.usermanagement.viewmodel

import androidx.lifecycle.viewModelScope
import app.account.ConsentWallModel
import app.booking3.ConsentName
import app.dialog6.buildErrorDialog
import api.errors.ApiErrorChecks
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.networkutil.exceptions.ApiException
import kotlinx.coroutines.launch
import app.viewstate.hide
import app.viewstate.setBuilderState

class SocialLoginResultHandler(
    private val viewModel: SocialLoginViewModel,
) : (User?, Throwable?) -> Unit {
    override fun invoke(user: User?, error: Throwable?) {
        if (user != null) {
            viewModel.userLiveData.value = user
            if (user.isNewUser == true &&
                viewModel.registrationConfig.autoStandardConsent
            ) {
                // The consent map starts empty; autoConsentSocialUserCoroutine gets it along with
                // finishAuth as its result callback.
                val onResult = viewModel::finishAuth
                val consents = LinkedHashMap<ConsentName, Boolean>()
                viewModel.viewModelScope.launch {
                    autoConsentSocialUserCoroutine(
                        viewModel = viewModel,
                        consents = consents,
                        onResult = onResult,
                        user = user,
                    )
                }
            } else {
                val onResult: (User) -> Unit = { viewModel.finishAuth(it) }
                viewModel.viewModelScope.launch {
                    // Get consent states
                    viewModel.consentRepository.getPendingConsents(
                        consentsToCheck = listOf(ConsentName.STANDARD),
                    )
                        .onSuccess { (pendingConsents, _) ->
                            if (pendingConsents.isNotEmpty()) {
                                // Pending consents are copied into the wall model, together with
                                // whether the user is new.
                                val pendingTermsModel = ConsentWallModel(
                                    impliedConsents = ArrayList(pendingConsents),
                                    isNewUser = user.isNewUser == true,
                                )

                                viewModel.send(
                                    SocialLoginViewModel.SocialLoginEvent.ShowConsentWallEvent(
                                        pendingTermsModel,
                                    ),
                                )
                            } else {
                                onResult(user)
                            }
                        }
                        .onFailure {
                            // A failed consent lookup does not block sign-in: authentication
                            // finishes as if nothing were pending.
                            onResult(user)
                        }
                }
            }
        } else if (error != null) {
            viewModel.hide()

            // The existing-account dialog appears only when all three hold: an API error, flagged
            // as already registered, during partial-account registration.
            if (error is ApiException &&
                ApiErrorChecks.isAlreadyRegistered(error.apiError) &&
                viewModel.registrationConfig.isPartialAccountRegistration
            ) {
                viewModel.setBuilderState(
                    buildErrorDialog(
                        viewModel.context,
                        null,
                        error,
                        { viewModel.onExistingAccountDialogDismissed() },
                    ),
                )
            } else {
                viewModel.showError(null, error)
            }
        } else {
            // With neither a user nor an error, only loading is hidden.
            viewModel.hide()
        }
    }
}
