package app.activityresult

import androidx.lifecycle.Observer
import app.checkout3.PreBookCheckoutViewModelBase
import app.payment.intent.UserManager
import checkout.state.PersonalDetailsFieldState
import com.soldevex.feature.checkout.data.model.updatePaymentFieldEnabledState
import com.soldevex.feature.checkout.data.model.updatePersonalDetailsEnabledState
import com.soldevex.feature.checkout.data.model.updateVehicleFieldEnabledState

/**
 * An observer picked by [kind], with [primary] and [secondary] cast to what that kind expects; a
 * kind paired with the wrong types throws ClassCastException.
 */
class TaggedFunction1(val kind: Int, val primary: Any?, val secondary: Any?) : Function1<Any?, Any?>, Observer<Any?> {

    override fun onChanged(value: Any?) {
        invoke(value)
    }

    override fun invoke(arg: Any?): Any? = when (kind) {
        else -> {
            // Kind 3: a personal-details change (a guest signing in, say) re-evaluates which
            // checkout fields are enabled, against the payment state of the moment. Each update
            // writes only when its disabled flag changes, so this does not feed itself.
            arg as PersonalDetailsFieldState?
            val viewModel = primary as PreBookCheckoutViewModelBase
            val userManager = secondary as UserManager
            val paymentState = viewModel.paymentFieldViewModel.paymentState.value
            viewModel.personalDetailsFieldViewModel.uiState.updatePersonalDetailsEnabledState(userManager, paymentState)
            viewModel.vehicleFieldViewModel5.stateLiveData.updateVehicleFieldEnabledState(userManager, paymentState)
            viewModel.paymentFieldViewModel.paymentState.updatePaymentFieldEnabledState(userManager)
            Unit
        }
    }
}
