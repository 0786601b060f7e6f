/*
 * Compose body for the consent wall: when it is not skipped, it wraps the given modifier,
 * remembers three click callbacks built from scope and viewModel, and passes them with the UI
 * state to ConsentWallContent. Each callback lives in its own replace group. The order of the
 * groups must stay fixed, because the composer matches remembered slots by their position.
 */
package app.consent.wall

import J1.l1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.callbacks.Conversation
import app.consent.wall.ConsentWallViewModel.ConsentWallUiState
import app.textselection.contextmenu.CaseLambda
import kotlinx.coroutines.CoroutineScope
import s0.K0_2
import s0.c0_2
import ui.ViewModelCallback

// Consent wall content; the remembered callbacks are only recreated when the scope or view model change.
private class ConsentWallContentLambda(
    private val modifier: Modifier,
    private val state: ConsentWallUiState,
    private val scope: CoroutineScope,
    private val viewModel: ConsentWallViewModel
) : Function2<Composer, Int, Unit> {
    /**
     * changed carries the caller's change bits for the parameters, and its low two bits say
     * whether this whole call may be skipped.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the low bits equal 2 (no parameter changed) and the composer allows
        // skipping. For example, changed = 2 while skipping goes straight to skipToGroupEnd.
        if ((changed and 3) != 2 || !composer.skipping) {
            val content = l1_2.a_5
            val arrangement = K0_2()
            val composedModifier = c0_2.d(modifier).composed(content, arrangement)
            composer.startReplaceGroup(-1633490746)
            val changedScope = composer.changedInstance(scope)
            val changedViewModel = composer.changedInstance(viewModel)
            var signupResource = composer.rememberedValue()
            // The plain or runs both changedInstance checks every time, so both values are
            // recorded. The callback is rebuilt on first composition, while the slot is still
            // Composer.Empty, or when either captured instance differs from the last one;
            // otherwise the stored callback is reused.
            if (changedScope or changedViewModel || signupResource == Composer.Empty) {
                signupResource = Conversation(7, scope, viewModel) as Any
                composer.updateRememberedValue(signupResource)
            }
            val onCloseResource = signupResource as Function0<Unit>
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1633490746)
            val changedScope2 = composer.changedInstance(scope)
            val changedViewModel2 = composer.changedInstance(viewModel)
            var rejectionResource = composer.rememberedValue()
            if (changedScope2 or changedViewModel2 || rejectionResource == Composer.Empty) {
                rejectionResource = CaseLambda(10, scope, viewModel) as Any
                composer.updateRememberedValue(rejectionResource)
            }
            val onAcceptLambdaResource = rejectionResource as Function0<Unit>
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            val changedViewModel3 = composer.changedInstance(viewModel)
            var acceptResource = composer.rememberedValue()
            // This callback captures only viewModel, so a new scope alone keeps the stored
            // instance.
            if (changedViewModel3 || acceptResource == Composer.Empty) {
                acceptResource = ViewModelCallback(4, viewModel) as Any
                composer.updateRememberedValue(acceptResource)
            }
            val onRejectResource = acceptResource as Function0<Unit>
            composer.endReplaceGroup()
            // First callback goes to onNext, second to onBack, third to onClose.
            ConsentWallContent(
                modifier = composedModifier,
                state = state,
                onNext = onCloseResource,
                onBack = onAcceptLambdaResource,
                onClose = onRejectResource
            )
        } else {
            // The output this group produced last time is kept unchanged.
            composer.skipToGroupEnd()
        }
    }
}
