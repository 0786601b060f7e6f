/*
 * Routes activity results to one of several handlers. The integer caseId, fixed at construction,
 * picks a branch that casts both the untyped result and the untyped target to the types that
 * branch expects, then acts on them. Branches refresh checkout tariffs and run a pending callback,
 * forward to payment-library entry points, fill a phone number from a hint result, or refresh an
 * account. Any caseId without its own branch falls through to the last one. The pairing of caseId,
 * target and result type must therefore match, or a cast throws ClassCastException.
 */
package app.activityresult

import androidx.activity.result.ActivityResultCallback
import app.checkout3.StartStopCheckoutViewModel
import app.dialog5.AlertDialogV2
import app.fragment.BaseFragment
import app.fragment.base.AddPhoneHintCoroutine
import app.payment.ParcelPaymentMethod
import app.ui7.CallbackHolder
import com.soldevex.diallingcodes.domain.DiallingCode
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import com.soldevex.feature.quavemex.AndroidAutoSetupActivity
import com.soldevex.feature.usermanagement.ui.fragment.AddPhoneNumberFragment
import com.stripe.android.financialconnections.FinancialConnectionsSheetResult
import com.stripe.android.financialconnections.FinancialConnectionsSheetResultCallback
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetForDataLauncher
import com.stripe.android.link.LinkActivity
import com.stripe.android.link.LinkActivityViewModel
import com.stripe.android.link.WebLinkAuthResult
import com.stripe.android.payments.PaymentFlowResult
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import payment.matchingDiallingCode

class ActivityResultHandler(
    @JvmField val caseId: Int,
    @JvmField val target: Any,
) : ActivityResultCallback<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any) {
        when (caseId) {
            0 -> {
                val isSuccessful = result as Boolean
                val viewModel = (target as StartStopCheckoutActivity).viewModel as StartStopCheckoutViewModel
                if (isSuccessful) {
                    // Tariffs are refetched only on success and only when a space is selected; the
                    // stored callback below runs in both cases.
                    viewModel.spaceState.selectedSpace.value?.let { viewModel.fetchTariffs(it.id, true) }
                }
                viewModel.activeCallback?.invoke()
                // Cleared after it runs so the same callback cannot fire again on a later result.
                viewModel.activeCallback = null
            }
            1 -> {
                val holder = result as CallbackHolder
                (target as BaseFragment).pendingCallback?.invoke(holder.callback)
            }
            2 -> {
                FinancialConnectionsSheetForDataLauncher.a(
                    target as FinancialConnectionsSheetResultCallback,
                    result as FinancialConnectionsSheetResult
                )
            }
            3 -> {
                LinkActivity.N(target as LinkActivityViewModel, result as WebLinkAuthResult)
            }
            4 -> {
                Stripe3ds2TransactionActivity.Q(target as Stripe3ds2TransactionActivity, result as PaymentFlowResult.Unvalidated)
            }
            5 -> {
                val data = result as androidx.activity.result.ActivityResult
                val phoneNumber = data.d?.getStringExtra("phone_number_hint_result")
                val fragment = target as AddPhoneNumberFragment
                // When no hint string comes back, focus returns to the form field so the user can
                // type the number.
                if (phoneNumber == null) {
                    fragment.binding.form.requestFocus()
                } else {
                    // The matched dial code is stripped from the hint. For example, a hint of
                    // +441234 with dial code +44 becomes 1234. String.replace removes every
                    // occurrence of the code, not only a leading one.
                    val diallingCode = matchingDiallingCode(phoneNumber, fragment.viewModel.diallingCodes.value as List<DiallingCode>?)
                    val dialCode = diallingCode?.dialCode
                    if (dialCode != null) {
                        fragment.viewModel.phoneNumber.value = phoneNumber.replace(dialCode, "")
                        fragment.binding.form.clearFocus()
                    } else {
                        // Unsupported region: message, footnote and cancel button string resources
                        val builder = AlertDialogV2.Builder()
                        builder.messageRes = 2132082798
                        builder.footnoteRes = 2132082797
                        builder.negativeButtonRes = 2132083442
                        builder.negativeHandler = null
                        // The fragment is handed to AddPhoneHintCoroutine, which runs when the
                        // dialog is dismissed.
                        builder.onDismissListener = AddPhoneHintCoroutine(fragment, null)
                        fragment.dialogHandler.showErrorDialog(builder)
                    }
                }
            }
            else -> {
                // The cast only checks the result type and the value is not used. The account
                // refresh runs for every caseId not matched above.
                result as ParcelPaymentMethod
                (target as AndroidAutoSetupActivity).viewModel.carAndVoicePreferencesUtil.refreshAccount()
            }
        }
    }
}
