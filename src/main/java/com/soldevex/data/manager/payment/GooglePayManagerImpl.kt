/*
 * Runs the Google Pay checkout step: it decides whether Google Pay can be offered, shows the
 * payment sheet, and turns the chosen card into a payment method through the repository.
 * Availability comes either from a Stripe launcher's ready callback, which completes a deferred
 * flag, or from the wallet API's ready-to-pay check. The result is stored in config.status, which
 * fetchPaymentMethods reads before showing anything. Sheet results arrive through the launcher
 * callback or onActivityResult; signed-in users get a token request on the lifecycle scope, and
 * signed-out users get the data through the activity callback. Outcomes and errors go to the
 * single result listener, which onDestroy clears.
 */
package com.soldevex.data.manager.payment

import com.soldevex.jp.R

import app.dialog2.BaseActivity

import app.checkout2.BaseCheckoutFragment

import app.ui6.ErrorDialogController as DialogHandler

import app.camera3.FeatureFlagManager

import logging.AppLogger

import payment.PaymentMethod2
import payment.GooglePayMethod
import paymentrepo.requestPaymentToken
import payment.PaymentToken

import payment.Price
import checkout.model2.GooglePayCartPrice

import paymentrepo.PaymentMethodRepository

import request.GetPaymentTokenRequest as TokenRequest

import app.payment.intent.UserManager

import app.data.payment.GooglePayRequests
import app.data.payment.GoogleWalletApiImp

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner

import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.soldevex.data.model.Result
import com.soldevex.data.model.toResource
import com.soldevex.data.model.domain.soldevex.GooglePayPaymentMethodData
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.networkutil.exceptions.ApiException
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher

import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GooglePayManagerImpl(
    private val coroutineScope: LifecycleCoroutineScope,
    private val config: GooglePayConfig,
    private val googleWalletApi: GoogleWalletApiImp,
    private val paymentMethodRepository: PaymentMethodRepository,
    private val dialogHandler: DialogHandler,
    private val userManager: UserManager,
    private val featureFlagManager: FeatureFlagManager
) : GooglePayManager {
    /**
     * Set by onWalletEvent or handleSessionResult, and each call replaces the previous launcher;
     * until one has run, the launcher path in fetchPaymentMethods presents nothing.
     */
    private var googlePayLauncher: GooglePayPaymentMethodLauncher? = null
    private var listener: GooglePayManager.GooglePayResultListener? = null
    private var activityCallback: BaseActivity? = null
    /**
     * Holds the one in-flight token request; starting another cancels it, so only the latest
     * result reaches the listener.
     */
    private var paymentJob: Job? = null
    /**
     * Caches only the launcher-path check; once true, later launcher checks return config.status
     * without awaiting again.
     */
    private var availabilityChecked = false

    // Completed by the launcher's ready callback with whether Google Pay is available
    private val backgroundScope = CompletableDeferred<Boolean>()

    override fun setPaymentMethodCallback(callback: GooglePayManager.PaymentMethodCallback?) {
        // The callback is stored as a BaseActivity and cast back to PaymentMethodCallback when a
        // signed-out user picks a card; passing null clears it.
        activityCallback = callback as BaseActivity?
    }

    override suspend fun selectPaymentMethod(
        excludedPaymentTypes: List<PaymentType>,
        useLaunchers: Boolean
    ): GooglePayConfig.Status {
        return checkGooglePayAvailability(excludedPaymentTypes, useLaunchers)
    }

    override fun onWalletEvent(activity: BaseActivity) {
        val config = buildLauncherConfig(activity)
        // The ready callback completes the shared deferred, and CompletableDeferred keeps only the
        // first value, so a launcher created later cannot change an availability already reported.
        googlePayLauncher = GooglePayPaymentMethodLauncher(
            activity,
            config,
            { isReady -> backgroundScope.complete(isReady) },
            ::onGooglePayResult
        )
    }

    /**
     * Same launcher setup as onWalletEvent, but bound to the fragment, with the merchant name read
     * from the fragment's context.
     */
    override fun handleSessionResult(fragment: BaseCheckoutFragment<*>) {
        val context = fragment.requireContext()
        val config = buildLauncherConfig(context)
        googlePayLauncher = GooglePayPaymentMethodLauncher(
            fragment,
            config,
            { isReady -> backgroundScope.complete(isReady) },
            ::onGooglePayResult
        )
    }

    /**
     * Every branch closes the progress dialog shown by fetchPaymentMethods before anything is
     * reported.
     */
    private fun onGooglePayResult(result: GooglePayPaymentMethodLauncher.Result) {
        when (result) {
            is GooglePayPaymentMethodLauncher.Result.Completed -> {
                dialogHandler.dismissDialogs()
                // As in onActivityResult: signed-in users get a payment token, others the callback.
                val paymentData = GooglePayPaymentMethodData.fromStripeResponse(result.paymentMethod)
                // Signed-in users go straight to a token request; for signed-out users the data
                // goes to the activity callback, and nothing happens if no callback is set.
                if (userManager.session.isAuthenticated()) {
                    requestPayment(paymentData)
                } else {
                    (activityCallback as GooglePayManager.PaymentMethodCallback?)
                        ?.onPaymentMethodSelected(paymentData)
                }
            }

            GooglePayPaymentMethodLauncher.Result.Canceled -> {
                dialogHandler.dismissDialogs()
                // A cancel reaches the listener with both the method and the error null.
                listener?.onPaymentFailure(null, null)
            }

            is GooglePayPaymentMethodLauncher.Result.Failed -> {
                dialogHandler.dismissDialogs()
                reportError("google pay launcher failed. error code: ${result.errorCode}", result.error)
            }
        }
    }

    /**
     * Handles the result of the AutoResolveHelper path started in fetchPaymentMethods; result
     * codes other than the three below are ignored and leave the progress dialog up.
     */
    override fun onActivityResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                // Missing intent data, missing payment data and malformed JSON all become null
                // here and end in the error branch below; only a JSON parse failure is also
                // logged.
                val paymentData = data
                    ?.let { PaymentData.getFromIntent(it) }
                    ?.toJson()
                    ?.let {
                        try {
                            GooglePayPaymentMethodData.fromJson(it)
                        } catch (e: JSONException) {
                            AppLogger.logException(e)
                            null
                        }
                    }

                // Unlike the failure branches, this branch does not dismiss the progress dialog,
                // so it stays visible into the token request or the activity callback.
                if (paymentData != null) {
                    if (userManager.session.isAuthenticated()) {
                        requestPayment(paymentData)
                    } else {
                        (activityCallback as GooglePayManager.PaymentMethodCallback?)
                            ?.onPaymentMethodSelected(paymentData)
                    }
                } else {
                    dialogHandler.dismissDialogs()
                    reportError("failed to extract google pay payment data from raw data.", null)
                }
            }

            Activity.RESULT_CANCELED -> {
                dialogHandler.dismissDialogs()
                listener?.onPaymentFailure(null, null)
            }

            AutoResolveHelper.RESULT_ERROR -> {
                dialogHandler.dismissDialogs()
                // getStatusFromIntent may return null, in which case the message reads "status
                // code: null".
                val status = AutoResolveHelper.getStatusFromIntent(data)
                reportError("AutoResolveHelper result error. status code: ${status?.statusCode}", null)
            }
        }
    }

    override fun setResultListener(listener: GooglePayManager.GooglePayResultListener?) {
        this.listener = listener
    }

    override fun fetchPaymentMethods(
        price: GooglePayCartPrice,
        excludedPaymentTypes: List<PaymentType>,
        requestCode: Int,
        useLaunchers: Boolean
    ) {
        // This relies on config.status written by selectPaymentMethod; while the status is still
        // UNKNOWN or is UNAVAILABLE, the listener gets a failure and no dialog is shown.
        val status = config.status
        val googlePayAvailable = status == GooglePayConfig.Status.AVAILABLE
        if (!googlePayAvailable) {
            listener?.onPaymentFailure(
                null,
                GooglePayManager.GooglePayException("Google pay unavailable", null)
            )
            return
        }

        dialogHandler.showProgressDialog()

        // The launcher path uses the launcher created earlier and presents a null pennies amount
        // as 0; if no launcher exists, present is skipped and the progress dialog stays up.
        if (useLaunchers) {
            // use google pay launchers
            googlePayLauncher?.present(price.currency, price.pennies ?: 0)

        } else {
            //use google pay api to manually fetch google pay data and process it.
            val isAuth: Boolean = !userManager.session.isAuthenticated()
            val errorCallback: (String) -> Unit = { message ->
                dialogHandler.dismissDialogs()
                reportError(message, null)
            }

            val paymentDataRequestJson = try {
                // A new JSONObject is parsed from the base request's string form, so the fields
                // put below go into that copy.
                val request = JSONObject(GooglePayRequests.baseRequest.toString())
                // Card networks are narrowed by excludedPaymentTypes, and the third argument is
                // isAuth as computed above, the negation of the session's authenticated state.
                val cardPaymentMethod = GooglePayRequests.gatewayPaymentMethod(
                    googleWalletApi.envConfig,
                    GooglePayRequests.filterCardNetworks(excludedPaymentTypes),
                    isAuth
                )
                request.put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod))
                request.put("transactionInfo", GooglePayRequests.transactionInfo(price))
                request.put("emailRequired", true)
                request.put("shippingAddressRequired", false)
                request
            } catch (e: JSONException) {
                // Any JSON failure while building turns into null, which errorCallback reports
                // without the exception.
                null
            }

            if (paymentDataRequestJson == null) {
                errorCallback("failed to parse paymentDataRequestJson")
            } else {
                val paymentDataRequest = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())
                val paymentDataTask = googleWalletApi.walletClient.loadPaymentData(paymentDataRequest)
                val activity = googleWalletApi.activity as Activity
                // The sheet's outcome is delivered as the activity's result under requestCode, and
                // onActivityResult handles it by result code.
                AutoResolveHelper.resolveTask(paymentDataTask, activity, requestCode)
            }
        }

    }

    /**
     * Builds a token request from the Stripe token when the payment data carries one, otherwise
     * from the raw Google Pay data, then fetches the token on the IO dispatcher within the
     * lifecycle scope.
     */
    override fun requestPayment(gpPaymentData: GooglePayPaymentMethodData) {
        val tokenRequest =
            if (gpPaymentData.stripeToken != null) {
                TokenRequest.fromStripe(gpPaymentData.stripeToken)
            } else {
                TokenRequest.fromGooglePay(gpPaymentData, null)
            }

        // Cancelling first means that two quick completions produce one listener call, for the
        // later one.
        paymentJob?.cancel()
        paymentJob = coroutineScope.launch {
            dialogHandler.showProgressDialog()

            val result = withContext(Dispatchers.IO) {
                paymentMethodRepository.requestPaymentToken(tokenRequest)
            }

            // Loading throws IllegalStateException, so only Success and Error continue; the
            // Success branch does not dismiss the progress dialog.
            when (val resource = result.toResource()) {
                is Result.Loading -> throw IllegalStateException()
                is Result.Success -> {
                    val jpPaymentMethod = GooglePayMethod.from(resource.value, gpPaymentData)

                    // The built method is passed to the listener's onPaymentFailure with a null
                    // error, the same call that cancels and errors use.
                    this@GooglePayManagerImpl.listener?.onPaymentFailure(jpPaymentMethod, null)
                }

                is Result.Error -> {
                    dialogHandler.dismissDialogs()
                    reportError("failed to get jp payment token: " + resource.error, resource.error)
                }
            }
        }
    }

    /**
     * Cancels any token request and drops the listener, so callbacks arriving after destruction
     * report to no one; the launcher and activity callback are kept.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        paymentJob?.cancel()
        paymentJob = null

        listener = null
        dialogHandler.dismissDialogs()
    }

    /**
     * Same flow as requestPayment, but it starts from a token already in hand and sends it through
     * paymentTokenRequest; the two share paymentJob, so either one cancels the other.
     */
    override fun onPaymentAuthorized(
        paymentToken: PaymentToken,
        paymentMethodData: GooglePayPaymentMethodData
    ) {
        paymentJob?.cancel()
        paymentJob = coroutineScope.launch {
            dialogHandler.showProgressDialog()

            val result = withContext(Dispatchers.IO) {
                paymentMethodRepository.paymentTokenRequest(paymentToken)
            }

            when (val resource = result.toResource()) {
                is Result.Loading -> throw IllegalStateException()
                is Result.Success -> {
                    val jpPaymentMethod = GooglePayMethod.from(resource.value, paymentMethodData)

                    this@GooglePayManagerImpl.listener?.onPaymentFailure(jpPaymentMethod, null)
                }

                is Result.Error -> {
                    dialogHandler.dismissDialogs()
                    reportError("failed to get jp payment method: " + resource.error, resource.error)
                }
            }
        }
    }

    /**
     * Appropriately check the availability of Google pay depending on the flow.
     */
    private suspend fun checkGooglePayAvailability(
        excludedPaymentTypes: List<PaymentType>,
        useLaunchers: Boolean
    ): GooglePayConfig.Status {
        // A disabled config short-circuits to UNAVAILABLE without touching the launcher or the
        // wallet API.
        if (!config.enabled) {
            config.status = GooglePayConfig.Status.UNAVAILABLE
            return config.status

        } else if (useLaunchers) {
            if (availabilityChecked) return config.status
            // Suspends until a launcher's ready callback completes the deferred; if no launcher is
            // ever created, this stays suspended until the scope is cancelled.
            val isGooglePayAvailable: Boolean = backgroundScope.await()

            config.status =
                if (isGooglePayAvailable) GooglePayConfig.Status.AVAILABLE else GooglePayConfig.Status.UNAVAILABLE
            availabilityChecked = true

        } else {
            // use google pay api to manually process the google pay result.
            val isAuthenticated: Boolean = !userManager.session.isAuthenticated()
            val isReadyToPay =
                googleWalletApi.isReadyToPay(excludedPaymentTypes, isAuthenticated)

            when (isReadyToPay) {
                true -> {
                    config.status = GooglePayConfig.Status.AVAILABLE
                }

                else -> {
                    config.status = GooglePayConfig.Status.UNAVAILABLE
                }
            }
        }

        return config.status
    }

    /**
     * Uses the production environment, the US country code and the merchant name from the given
     * context's resources, and does not require an existing payment method.
     */
    private fun buildLauncherConfig(context: Context): GooglePayPaymentMethodLauncher.Config {
        return GooglePayPaymentMethodLauncher.Config(
            GooglePayEnvironment.Production,
            Locale.US.country,
            context.getString(R.string.google_pay_merchant_name),
            existingPaymentMethodRequired = false
        )
    }

    /**
     * Only an ApiException is kept as the cause; any other throwable is dropped, so the exception
     * that is logged and delivered carries just the message.
     */
    private fun reportError(message: String, e: Throwable?) {
        val ex = if (e is ApiException) {
            GooglePayManager.GooglePayException(message, e)
        } else {
            GooglePayManager.GooglePayException(message, null)
        }

        AppLogger.logException(ex)
        listener?.onPaymentFailure(null, ex)
    }
}
