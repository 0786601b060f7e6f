/*
 * Turns one-off events from the social-login view model into Android actions: opening web pages,
 * showing or dismissing dialogs, showing a toast, or finishing the activity with a result. collect
 * suspends inside repeatOnLifecycle, so the event flow is collected only while the activity is at
 * least STARTED, and collection is cancelled and restarted as it stops and starts. Every event
 * passes through the single emit method, which branches on its type.
 */
package auth.sociallogin

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import auth.sociallogin.SocialLoginViewModel.UiEvent
import com.soldevex.auth.ui.sociallogin.SocialLoginActivity
import com.soldevex.common.ui.activity.WebViewActivity
import app.dialog5.AutoDismissImageDialog
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for side-effect events from the ViewModel.
 */
class SideEffectsCollector(val activity: SocialLoginActivity) {

  suspend fun collect() {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
      CollectSideEffects(activity).collect()
    }
  }

  class CollectSideEffects(val activity: SocialLoginActivity) {
    suspend fun collect() {
      activity.viewModel.eventsFlow.collect(SideEffectCollector(activity))
    }

    class SideEffectCollector(val activity: SocialLoginActivity) : FlowCollector<UiEvent> {

      override suspend fun emit(value: UiEvent) {
        when (value) {
          is UiEvent.NavigateToTerms ->
            activity.startActivity(
              WebViewActivity.WebViewIntents.getUrlIntent(
                activity,
                "/terms-and-conditions/"
              )
            )
          is UiEvent.NavigateToPrivacy ->
            activity.startActivity(
              WebViewActivity.WebViewIntents.getPrivacyPolicyIntent(activity)
            )
          is UiEvent.ShowLoading -> activity.dialogHandler.showProgressDialog()
          is UiEvent.HideLoading -> activity.dialogHandler.dismissDialogs()
          is UiEvent.ShowTaskComplete -> {
            // Any progress dialog is dismissed before the completion dialog appears.
            activity.dialogHandler.dismissDialogs()
            // On dismissal the sign-in returns RESULT_OK with isNewUser in "data", as AuthActivity does.
            AutoDismissImageDialog
              .show(activity, null)
              ?.setOnDismissListener {
                // The result is set only in the dismiss listener; if show returns null, no
                // listener is attached and the activity is neither given a result nor finished
                // here.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("data", value.isNewUser))
                activity.finish()
              }
          }
          is UiEvent.GoogleSignInError -> {
            // Loading is hidden before the error message is shown as a long toast.
            activity.dialogHandler.dismissDialogs()
            Toast.makeText(activity, value.message, Toast.LENGTH_LONG).show()
          }
        }
      }
    }
  }
}
