/*
 * Runs one of three behaviours chosen by mode and can be used as a function or as a LiveData
 * observer. Mode 0 starts a Google Pay request, and mode 4 refreshes which vehicle and payment
 * fields are enabled on a PoeCheckoutViewModel. Every other mode refreshes personal-details and
 * payment fields on an ExtendCheckoutViewModel. value holds the target, aux holds the payment data
 * or the user, and each branch returns Unit.
 */
package app.activityresult


import checkout.state.PaymentFieldState
import viewmodel.ExtendCheckoutViewModel
import app.payment.intent.UserManager
import com.soldevex.data.model.domain.soldevex.GooglePayPaymentMethodData
import com.soldevex.feature.checkout.data.model.updatePaymentFieldEnabledState
import com.soldevex.feature.checkout.data.model.updatePersonalDetailsEnabledState
import app.checkout3.PoeCheckoutViewModel
import com.soldevex.feature.checkout.data.model.updateVehicleFieldEnabledState

/** One-argument function that picks one of several callbacks by [mode], using [value] and [aux] as its captured values. */
class SwitchedCallback(
    @JvmField val mode: Int,
    @JvmField val value: Any?,
    @JvmField val aux: Any?
) : (Any?) -> Any?, androidx.lifecycle.Observer<Any?> {

  /** As a LiveData observer (the checkout view models' observeForever), each change runs [invoke]. */
  override fun onChanged(changed: Any?) {
    invoke(changed)
  }

  /**
   * Only the else branch uses the argument; modes 0 and 4 ignore it.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(oldOrTo: Any?): Any? = when (mode) {
    0 -> {
      (value as BaseCheckoutActivity2<*, *>).googlePayManager.requestPayment(aux as GooglePayPaymentMethodData)
      Unit
    }

    4 -> {
      (value as PoeCheckoutViewModel).run {
        // Mode 4 reads the payment state's current value, which may be null, instead of the
        // argument, and updates the vehicle fields from it before the payment field.
        val paymentState = paymentFieldViewModel.paymentState.value
        val user = aux as UserManager
        vehicleFieldViewModel.stateLiveData.updateVehicleFieldEnabledState(user, paymentState)
        paymentFieldViewModel.paymentState.updatePaymentFieldEnabledState(user)
      }
      Unit
    }

    else -> {
      (value as ExtendCheckoutViewModel).run {
        // Modes 1 to 3 also end up here; the argument must be a non-null PaymentFieldState, or the
        // cast throws.
        val state = oldOrTo as PaymentFieldState
        val user = aux as UserManager
        personalDetailsFieldViewModel.uiState.updatePersonalDetailsEnabledState(user, state)
        paymentFieldViewModel.paymentState.updatePaymentFieldEnabledState(user)
      }
      Unit
    }

  }
}
