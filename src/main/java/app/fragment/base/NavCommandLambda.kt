/*
 * Bundles three unrelated reactions behind one object that is both a function and an observer. The
 * type code given at construction picks the behaviour and decides how target and input are cast.
 * Code 0 handles a phone-number effect, code 1 forwards a chosen payment method's id, and any
 * other code copies card form errors onto fields. A mismatched target or input fails with
 * ClassCastException.
 */
package app.fragment.base

import android.content.ActivityNotFoundException
import android.content.Intent
import app.payment.ParcelPaymentMethod
import app.requests.Request
import app.usermanagement.viewmodel.AddPhoneNumberViewModel
import app.usermanagement.viewmodel.CardPaymentFormState
import com.soldevex.feature.usermanagement.ui.fragment.AddPhoneNumberFragment
import com.soldevex.feature.usermanagement.ui.fragment.AutoPaySetupFragment
import com.soldevex.feature.usermanagement.ui.fragment.addpayment.AddCardPaymentFragment

internal class NavCommandLambda(
  private val type: Int,
  private val target: Any
) : (Any?) -> Any?, androidx.lifecycle.Observer<Any?> {
  /** Kind 1 also observes the payment method a screen hands back (auto-pay setup). */
  override fun onChanged(value: Any?) {
    invoke(value)
  }

  override fun invoke(nC: Any?): Any? {
    return when (type) {
      0 -> {
        val navCommand = nC  as Request
        if (navCommand is AddPhoneNumberViewModel.AddPhoneNumberEffect.AddPhoneNumberDismissed) {
          val intent = Intent(Intent.ACTION_MAIN)
          intent.addCategory(Intent.CATEGORY_APP_MESSAGING)
          try {
            (target as AddPhoneNumberFragment).startActivity(intent)
          } catch (e: ActivityNotFoundException) {
            // No messaging app to open; ignored
          }
          // Returns true once the dismissal effect is seen, even when no app could be started, and
          // false for any other request.
          true
        } else {
          false
        }
      }
      1 -> {
        val card = nC as ParcelPaymentMethod
        (target as AutoPaySetupFragment).viewModel.onPaymentMethodSelected(card.id)
        Unit
      }
      else -> {
        val state = nC as CardPaymentFormState
        with((target as AddCardPaymentFragment).binding) {
          // Field positions do not follow the order of the state: fourthField gets the holder
          // name, fifthField the number, thirdField the expiry, secondField the CVV and firstField
          // the postcode.
          fourthField.setError(state.cardHolderNameError)
          fifthField.setError(state.cardNumberError)
          thirdField.setError(state.cardExpiryError)
          secondField.setError(state.cardCvvError)
          firstField.setError(state.billingPostcodeError)
        }
      }
    }
  }
}
