/*
 * Runs a web page that can start a Google Pay payment through a JavaScript bridge. The page calls
 * startGooglePay with an amount and a callback name. The activity stores the name, registers a
 * result listener and asks the manager to fetch payment methods with request code 5. The wallet
 * result comes back through onActivityResult, which passes code 5 to the page callback and any
 * other code to the Stripe setup handler. The bridge can also hide the loader or close the screen
 * with a result.
 */
package com.soldevex.common.ui.activity

import com.google.android.gms.wallet.PaymentData
import app.analytics4.session
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import app.ui7.GooglePayWebViewActivityBase
import app.dialog2.StripeSetupResultCallback
import com.soldevex.data.manager.payment.GooglePayManager
import com.soldevex.data.model.domain.soldevex.GooglePayPaymentMethodData
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.AppLogger
import payment.GooglePayMethod
import payment.PaymentToken
import checkout.model2.GooglePayCartPrice
import app.threeds.ThreeDsFlow

@AndroidEntryPoint
class GooglePayWebViewActivity : GooglePayWebViewActivityBase() {

    /**
     * Function name from the latest startGooglePay call; empty until the page calls it.
     */
    var callbackFunction: String = ""

    @Inject
    lateinit var googlePayManager: GooglePayManager

    @Inject
    lateinit var threeDSManager: ThreeDsFlow

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            5 -> {
                data?.let { intent ->
                    val paymentData = PaymentData.getFromIntent(intent)
                    // Hand the payment data back to the page's JavaScript callback
                    val result = paymentData?.toJson()?.replace("\\", "\\\\")?.replace("'", "\\'")
                    // Backslashes are doubled before single quotes are escaped, so the JSON fits
                    // in the single-quoted argument without the quote escapes being doubled again.
                    // When no payment data is found, the template writes the text null.
                    binding.webView.loadUrl("javascript:${callbackFunction}('${result}')")
                }
            }

            else -> {
                // Any other request code is treated as a Stripe setup result; if stripe is null,
                // nothing happens.
                stripe?.onSetupResult(
                    requestCode,
                    data,
                    StripeSetupResultCallback(this, googlePayManager)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch { googlePayManager.selectPaymentMethod(emptyList(), false) }
        binding.webView.webViewClient = GooglePayWebClient()
        googlePayManager.onWalletEvent(this)
    }

    override fun addJsInterface(webView: WebView) {
        // Page scripts see this as AppInterface, and only members marked @JavascriptInterface can
        // be called.
        webView.addJavascriptInterface(GooglePayInterface(), "AppInterface")
    }

    /** The page's loading indicator (the screen's progress bar). */
    private val progressIndicator: android.view.View get() = binding.progressBar

    /** Hides a view (the loading indicator once the page says it is ready). */
    private fun android.view.View.hide() {
        visibility = android.view.View.GONE
    }

    /** A failed wallet payment shows as the screen's error dialog. */
    private fun showGooglePayError(e: GooglePayManager.GooglePayException?) {
        // A null exception is replaced with one built from two nulls, so showError always receives
        // an exception.
        showError(null, e ?: GooglePayManager.GooglePayException(null, null))
    }

    inner class GooglePayWebClient : ActivityWebViewClient(null) {
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            // Runs for every request the page makes, adding the marker and session headers before
            // the base client answers.
            request?.requestHeaders?.put("X-JP-WEBVIEW", "true")
            ampli.session?.let {
                request?.requestHeaders?.put("X-JP-AMPLITUDE-SESSION-ID", it.sessionId.toString())
            }
            return super.shouldInterceptRequest(view, request)
        }
    }

    inner class GooglePayInterface {
        @JavascriptInterface
        fun startGooglePay(total: Int, currencyCode: String, countryCode: String, callbackFunction: String) {
            val cartPrice = GooglePayCartPrice(total, currencyCode)
            this@GooglePayWebViewActivity.callbackFunction = callbackFunction
            googlePayManager.setResultListener(object : GooglePayManager.GooglePayResultListener {
                override fun onPaymentSuccess(
                    paymentToken: PaymentToken,
                    paymentMethodData: GooglePayPaymentMethodData
                ) {
                    // A stripe provider, in any letter case, is handled at once. Any other
                    // provider, null included, first starts threeDSManager's challenge, and the
                    // same handling is stored in pendingDismissCallback and also passed to that
                    // challenge.
                    when (paymentToken.provider?.lowercase(Locale.ROOT)) {
                        "stripe" -> handleGooglePayToken(paymentToken, paymentMethodData)
                        else -> {
                            pendingDismissCallback = { handleGooglePayToken(paymentToken, paymentMethodData) }
                            lifecycleScope.launch {
                                threeDSManager.startChallengeFromResponse(
                                    this@GooglePayWebViewActivity,
                                    paymentToken,
                                    threeDSLauncher,
                                    pendingDismissCallback
                                )
                            }
                        }
                    }
                }

                override fun onPaymentFailure(
                    googlePayMethod: GooglePayMethod?,
                    e: GooglePayManager.GooglePayException?
                ) {
                    binding.root.post { showGooglePayError(e) }
                }
            })
            // Bridge calls arrive off the main thread, so view work is posted. The fetch runs
            // after the listener is set, and 5 is the code that onActivityResult matches.
            binding.root.post { googlePayManager.fetchPaymentMethods(cartPrice, emptyList(), 5, false) }
        }

        @JavascriptInterface
        fun hideLoading(){
            binding.root.post { progressIndicator.hide() }
        }

        @JavascriptInterface
        fun iwpStatus(status: String){
            binding.root.post { progressIndicator.hide() }
            AppLogger.info("Parking insured: $status")
            // The page's status string goes back under insurance_status with RESULT_OK.
            setResult(RESULT_OK, Intent().putExtra("insurance_status", status))
            finish()
        }

        @JavascriptInterface
        fun finishAddFlow() {
            // Closes with RESULT_OK and no data.
            setResult(RESULT_OK)
            finish()
        }
    }
}
