// Cases of the R8-merged ResultRouter that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import checkout.model2.CheckoutContractResult
import app.resulthost.ResultHost
import app.ui7.CallbackHolder
import com.soldevex.data.model.domain.soldevex.GooglePayPaymentMethodData
import com.soldevex.feature.listing.ui.activity.ListingDetailsActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import kotlinx.coroutines.launch

            /**
             * Kind 0 takes a Google Pay payment method result; a null result, with no method
             * returned, does nothing.
             */
            0 -> {
                val data = p0 as GooglePayPaymentMethodData?
                if (data != null) {
                    val activity = owner as BaseCheckoutActivity2<*, *>
                    // Loading is shown before the coroutine starts, so the screen shows the
                    // payment as in progress. The payment then runs in the activity's lifecycle
                    // scope, which is cancelled when the activity is destroyed.
                    activity.viewModel.showLoading()
                    activity.lifecycleScope.launch { activity.payWithGooglePay(data) }
                }
            }
            /**
             * Kind 1 hands the holder's callback to the host's onResult; when no onResult is set,
             * the safe call skips it.
             */
            1 -> { val result: CallbackHolder = p0 as CallbackHolder; (owner as ResultHost).onResult?.invoke(result.callback) }
            2 -> (owner as GooglePayPaymentMethodLauncher.ResultCallback).onResult(p0 as GooglePayPaymentMethodLauncher.Result)
            else -> {
                // Any other kind sends a non-null checkout result back to whoever opened
                // ListingDetailsActivity; a null result leaves the activity open.
                val request = p0 as CheckoutContractResult?
                if (request != null) {
                    val d: Activity = owner as ListingDetailsActivity
                    // The result goes under "extra_data" with RESULT_OK and is set before finish,
                    // so the caller receives it when the activity closes.
                    Intent().apply { putExtra("extra_data", request) }.also {
                        d.setResult(Activity.RESULT_OK, it); d.finish()
                    }
                }
            }
