/*
 * Routes a single-argument callback by an integer kind, so one class can stand in for several
 * listeners. Each branch casts the argument and the target to the types it expects, and a
 * mismatched cast throws ClassCastException. The branches do the following: show an alert for
 * non-blank text, tint a FAB from a phone-number check, set registration toolbar and subtitle
 * text, or open a sheet dialog for an options request. Any other kind restarts a vehicle model
 * search.
 */
package app.booking.detail

import app.requests.Request
import app.dialog5.SheetDialog
import app.dialog5.AlertDialogV2
import com.soldevex.common.ui.activity.MainActivity
import app.usermanagement.viewmodel.SearchVehicleModelsCoroutine
import app.usermanagement.viewmodel.VehicleSearchViewModel
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import com.soldevex.feature.usermanagement.ui.fragment.RegisterUserFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.fragment.app.FragmentActivity
import app.cardscan.PhoneNumberValidator
import app.ui.layout.setFabTint
import com.soldevex.feature.usermanagement.ui.fragment.AddEmailFragment

class NavigationCommandHandler(
    val kind: Int,
    val target: Any?,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // Kinds 3 to 6 have their own branches; every other kind, including 0, falls through to
        // the vehicle search branch.
        when (kind) {
            3 -> {
                val text = p as String?
                val activity = target as MainActivity
                // Null, empty or whitespace-only text returns Unit without showing any dialog.
                if (text != null && text.count() > 0 && !text.isBlank()) {
                    val dialogHandler = activity.dialogHandler
                    with(AlertDialogV2.Builder()) {
                        titleRes = 2132082830
                        message = text
                        negativeButtonRes = 2132084428
                        negativeHandler = null
                        dialogHandler.showDialog(this)
                    }
                }
                return Unit
            }
            4 -> {
                val query = p as String?
                val fragment = target as AddEmailFragment
                val email = fragment.viewModel.errorMessage.value
                // A null value counts as invalid, so the FAB gets the invalid tint until the view
                // model holds a value that passes PhoneNumberValidator.
                val isValid = email != null && PhoneNumberValidator.isValid(email)
                val binding = fragment.binding
                binding.fab.setFabTint(isValid)
                return Unit
            }
            5 -> {
                val config = p as RegistrationConfig?
                val fragment = target as RegisterUserFragment
                val sendFieldCommand = fragment.binding
                // A null config still uses the full-registration title and description.

                val title = if (config != null && config.isPartialAccountRegistration) {
                    fragment.getString(2132084741)
                } else {
                    fragment.getString(2132084740)
                }
                sendFieldCommand.toolbar.title = title

                val subtitle = if (config != null && config.isPartialAccountRegistration) {
                    fragment.getString(2132084728)
                } else {
                    fragment.getString(2132084730)
                }
                sendFieldCommand.subtitleText.text = subtitle
                return Unit
            }
            6 -> {
                val request = p as Request
                if (request is SheetDialog.DialogAction.ShowOptionsDialog) {
                    SheetDialog(target as FragmentActivity, request.builder).show()
                    // Returns true only for a ShowOptionsDialog request after showing it; any
                    // other request type returns false.
                    return true
                }
                return false
            }
            else -> {
                val input = p as String?
                val viewModel = target as VehicleSearchViewModel
                // The previous search job is cancelled on every input, including empty or null,
                // before any new job is launched.
                viewModel.searchJob?.cancel(null)
                val query = input?.trim()
                // Searching starts at three characters; shorter input only stops loading
                if (query != null && query.length >= 3) {
                    // For example, "  abc " trims to "abc" (length 3), so loading is set and the
                    // new job is stored back on the view model for the next cancel.
                    viewModel.uiState.value = viewModel.uiState.value?.copy(isLoading = true)
                    viewModel.searchJob =
                        viewModel.viewModelScope.launch(
                            block = SearchVehicleModelsCoroutine(
                                viewModel,
                                query,
                                null
                            ) as suspend CoroutineScope.() -> Unit
                        )
                } else if (query != null && query.isNotEmpty()) {
                    // One or two characters: loading is cleared but the existing results stay as
                    // they are.
                    viewModel.uiState.value = viewModel.uiState.value?.copy(isLoading = false)
                } else {
                    // Null or empty-after-trim input resets to no loading and an empty list,
                    // unless the state was null, in which case it stays null.
                    viewModel.uiState.value = if (viewModel.uiState.value != null) VehicleSearchViewModel.UiState(
                        false,
                        emptyList()
                    ) else null
                }
                return Unit
            }
        }
    }
}
