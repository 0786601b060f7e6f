/*
 * Routes activity results to several different screens through one callback class. Each instance
 * is built with a kind and a target, and the kind decides both how the untyped result is cast and
 * what the target is cast to. Results are written into the target's view model or views, or passed
 * on to a static handler. Each cast happens only when a result arrives, so a kind paired with the
 * wrong target or result type throws ClassCastException at delivery rather than at construction.
 */
package app.activityresult

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.checkout3.CheckoutViewModel
import app.launchers.ResultWrapper
import app.results.ActivityResult
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.feature.usermanagement.ui.fragment.addpayment.AddCardPaymentFragment
import com.stripe.android.financialconnections.FinancialConnectionsSheetResult
import com.stripe.android.financialconnections.FinancialConnectionsSheetResultCallback
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetForDataLauncher
import com.stripe.android.link.LinkActivity
import com.stripe.android.link.LinkActivityResult
import com.stripe.android.link.LinkActivityViewModel
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import com.stripe.android.stripe3ds2.transaction.ChallengeResult

/**
 * The kind is matched against the literals 0 to 5; every other value falls to the card-scan
 * branch.
 */
class ActivityResultDispatcher2(val kind: Int, val target: Any, ) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                // Any non-null Boolean, true or false, hides the payment plans; only a null result
                // leaves them as they are.
                val it = result as Boolean?
                if (it != null) {
                    ((this.target as CheckoutActivity).viewModel as CheckoutViewModel).setPaymentPlansVisible(false)
                }
            }
            1 -> {
                val isEnable = result as ResultWrapper

                // A non-null token is stored in paymentToken before submitPayment runs; a null
                // value submits nothing and re-enables the pay button.
                isEnable.value?.let {
                    (this.target as PoeCheckoutFragment).viewModel.paymentToken.value = isEnable.value
                    (this.target as PoeCheckoutFragment).viewModel.submitPayment()
                } ?: run {
                    (this.target as PoeCheckoutFragment).binding.paymentFooter.payButton.isEnabled = true
                }
            }
            2 -> {
                // Kinds 2 to 4 hand the target and the result, each cast to the parameter type of
                // the static call, straight on.
                FinancialConnectionsSheetForDataLauncher.c(target as FinancialConnectionsSheetResultCallback, result as FinancialConnectionsSheetResult)
            }
            3 -> {
                LinkActivity.M(target as LinkActivityViewModel, result as LinkActivityResult)
            }
            4 -> {
                Stripe3ds2TransactionActivity.P((target as Cc.a_2), result as ChallengeResult )
            }
            5 -> {
                // An empty list still answers the callback, with an empty array rather than null.
                // The callback is cleared afterwards in every case, so it is answered at most
                // once; if it is already null, nothing is delivered.
                val uris = result as List<Uri>

                (if (uris.isNotEmpty()) {
                    (target as WebViewActivity).filePathCallback?.onReceiveValue(uris.toTypedArray())
                } else {
                    (target as WebViewActivity).filePathCallback?.onReceiveValue(arrayOf())
                }).also {
                    (target as WebViewActivity).filePathCallback = null
                }
            }
            else -> {
                // The card number is overwritten even when the data or the extra is missing, which
                // sets it to null, while the expiry date is written only when its extra is
                // present.
                val activityResult = result as ActivityResult
                (target as AddCardPaymentFragment).viewModel.cardNumber.value = activityResult.data?.getStringExtra("extra_card_number")
                activityResult.data?.getStringExtra("extra_expiry")?.let {
                    (target as AddCardPaymentFragment).viewModel.expiryDate.value = it
                }
            }
        }
    }
}
