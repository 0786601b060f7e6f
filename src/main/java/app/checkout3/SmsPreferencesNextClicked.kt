package app.checkout3

import app.viewstate.hide
import com.soldevex.data.model.Result
import kotlinx.coroutines.CoroutineScope

/**
 *
 *  Saves the SMS preferences when next is clicked; once saved, [SmsPreferencesViewModel.smsPreferencesVisible]
 *  turns false (the screen closes), while a failed save keeps it shown
 *
 *  @property viewModel the view model that owns the user manager and the result live data
 *  @property emailOptIn Toggle value of whether the user has opted in/out of receiving emails
 *  @property smsOptIn Toggle value of whether the user has opted in/out of receiving sms messages
 */
internal class SmsPreferencesNextClicked(
    private val viewModel: SmsPreferencesViewModel,
    private val emailOptIn: Boolean,
    private val smsOptIn: Boolean
) {

    /**
     * Only Success and Error are handled, so any other result leaves the view as it is. hide()
     * runs on either outcome before the result is published: true on success, false on error.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {

        // The repository is reached through the view model's public userManager, so this class
        // keeps no reference of its own.
        with(viewModel) {
            // runs on the IO dispatcher inside the repository
            when (userManager.userRepository.updateSmsPreferences(emailOptIn, smsOptIn)) {
                is Result.Success<*> -> {
                    hide()
                    smsPreferencesVisible.value = false
                }
                is Result.Error -> {
                    hide()
                    smsPreferencesVisible.value = true
                }
                else -> {}
            }
        }
    }
}
