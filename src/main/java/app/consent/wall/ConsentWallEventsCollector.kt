/*
 * Turns the view model's one-off effects into UI actions. collectEvents subscribes an EventSink to
 * the effects flow, and the sink maps each effect to one action. Error and rejection effects go to
 * the optional dialog controller. The two delete confirmations launch the consent web view
 * activity with the matching action, each through its own launcher. Closing hands the result code,
 * data and completion flag to onResult.
 */
package app.consent.wall

import app.account.ConsentWallModel
import app.ui6.ErrorDialogController
import androidx.activity.compose.ManagedActivityResultLauncher
import com.soldevex.common.ui.activity.ConsentManagementWebViewActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Unit

/**
 * callbacks becomes the sink's errorDialogController and may be null.
 */
internal class ConsentWallEventsCollector(
    private val viewModel: ConsentWallViewModel,
    private val callbacks: ErrorDialogController?,
    private val deleteAccountLauncher: ManagedActivityResultLauncher<ConsentManagementWebViewActivity.Action, Int>,
    private val deleteListingLauncher: ManagedActivityResultLauncher<ConsentManagementWebViewActivity.Action, Int>,
    private val onResult: (Int, ConsentWallModel?, Boolean?) -> Unit,
) {
    // The effects flow never completes, so collecting it never returns.
    suspend fun collectEvents(): Nothing = viewModel.effects.collect(
        EventSink(callbacks, deleteAccountLauncher, deleteListingLauncher, onResult)
    )

    /**
     * Handles effects one at a time, in the order the flow emits them.
     */
    private class EventSink(
        private val errorDialogController: ErrorDialogController?,
        private val deleteAccountLauncher: ManagedActivityResultLauncher<ConsentManagementWebViewActivity.Action, Int>,
        private val deleteListingLauncher: ManagedActivityResultLauncher<ConsentManagementWebViewActivity.Action, Int>,
        private val onResult: (Int, ConsentWallModel?, Boolean?) -> Unit,
    ) : FlowCollector<ConsentWallViewModel.ConsentWallEffect> {
        override suspend fun emit(value: ConsentWallViewModel.ConsentWallEffect) {
            // With a null errorDialogController, Error and ShowRejectionDialog effects are
            // consumed and do nothing. Error passes null as handleError's first argument, together
            // with the throwable.
            when (value) {
                is ConsentWallViewModel.ConsentWallEffect.Error -> errorDialogController
                    ?.handleError(null, value.throwable)

                is ConsentWallViewModel.ConsentWallEffect.ShowDeleteAccountConfirmation -> deleteAccountLauncher
                    .launch(ConsentManagementWebViewActivity.Action.DELETE_ACCOUNT)

                is ConsentWallViewModel.ConsentWallEffect.ShowDeleteListingConfirmation -> deleteListingLauncher
                    .launch(ConsentManagementWebViewActivity.Action.DELETE_LISTING)

                is ConsentWallViewModel.ConsentWallEffect.ShowRejectionDialog ->
                    errorDialogController?.showErrorDialog(builder = value.builder)

                is ConsentWallViewModel.ConsentWallEffect.CloseConsentWall ->
                    onResult(value.result, value.data, value.isComplete)
            }
        }
    }
}
