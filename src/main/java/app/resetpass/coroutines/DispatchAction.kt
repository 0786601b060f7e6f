/*
 * Runs one action chosen by an integer kind, casting the payload to the type that kind expects:
 * logging a storage failure, starting registration behind pre-sign-up consent checks, launching a
 * password reset, or finishing an activity for any other kind. A payload of the wrong type makes
 * the cast throw ClassCastException. Each branch ends in Unit so invoke fits Function0<Any>.
 */
package app.resetpass.coroutines

import advertising.logInfo
import advertising.logException
import androidx.lifecycle.viewModelScope
import com.soldevex.auth.ui.AuthActivity
import com.soldevex.core.domain.StorageException
import kotlinx.coroutines.launch
import analytics.AnalyticsProvider
import app.conversationscreen.ActionFunction
import app.login.DispatchFunction2
import app.usermanagement.viewmodel.checkForPreSignUpConsents
import app.usermanagement.viewmodel.RegisterUserViewModel
import com.soldevex.jp.R

class DispatchAction(private val kind: Int, private val payload: Any?) : Function0<Any> {
  override fun invoke(): Any =
      when (kind) {
        6 -> {
          val e = payload as StorageException
          logInfo("CacheDataSource", "readFromCache failed: ${e.message}")
          logException(e)
          Unit
        }
        20 -> {
          val viewModel = payload as RegisterUserViewModel
          // The loading state is shown before the branch, so both registration paths start from
          // it.
          viewModel.showLoading()
          val config = viewModel.registrationConfig.value
          // A partial-account config continues with ActionFunction kind 7; a null config or a full
          // registration logs a Firebase event and continues with DispatchFunction2 kind 9.
          if (config != null && config.isPartialAccountRegistration) {
            val next = ActionFunction(7, viewModel)
            viewModel.checkForPreSignUpConsents(
                next::invoke
                )
          } else {
            val provider = AnalyticsProvider.FIREBASE
            viewModel.analytics.logEvent(R.string.event_dispatch_next, provider)
            val next = DispatchFunction2(9, viewModel)
            viewModel.checkForPreSignUpConsents(next::invoke
                )
          }
          Unit
        }
        0 -> {
          val viewModel = payload as ResetPasswordViewModel
          // invoke returns before the reset finishes, and the launched work is cancelled along
          // with viewModelScope.
          viewModel.viewModelScope.launch { viewModel.onResetPasswordClicked() }
          Unit
        }
        else -> {
          (payload as AuthActivity).finish()
          Unit
        }
      }
}
