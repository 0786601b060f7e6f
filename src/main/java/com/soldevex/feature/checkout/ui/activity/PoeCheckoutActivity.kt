/*
 * Hosts the POE checkout navigation graph and routes Google sign-in, Google Pay and Stripe setup
 * results to the checkout fragment's view model or this activity's view model. onCreate inflates
 * the graph with the intent's extras and registers this activity on the injected managers;
 * onDestroy clears the same registrations. Google Pay tokens from Stripe are handled at once, and
 * other tokens first go through a 3DS challenge. Failures that have a method but no postcode show
 * a postal code dialog first.
 */
package com.soldevex.feature.checkout.ui.activity

import analytics.AnalyticsProvider
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.activityresult.InjectablePoeActivity
import com.soldevex.R
import com.soldevex.data.manager.payment.GooglePayManager
import com.soldevex.data.model.domain.soldevex.GooglePayPaymentMethodData
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.feature.usermanagement.ui.activity.RegistrationActivity
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import app.mfa.AuthLauncher
import javax.inject.Inject
import kotlinx.coroutines.launch
import payment.GooglePayMethod
import payment.PaymentToken
import app.checkout3.PoeCheckoutViewModel
import app.payment.selection.PostalCodeDialog
import app.requests.RequestHandler
import app.dialog2.StripeSetupResultCallback
import app.threeds.ThreeDsFlow as ThreeDs2Manager

class PoeCheckoutActivity : InjectablePoeActivity(), AuthLauncher.Callback,
    GooglePayManager.GooglePayResultListener, GooglePayManager.PaymentMethodCallback {

    @Inject lateinit var googlePayManager: GooglePayManager
    @Inject lateinit var threeDSManager: ThreeDs2Manager
    @Inject lateinit var googleAuthManager: AuthLauncher
    private val viewModel: PoeCheckoutViewModel by viewModels()

    /**
     * This is registered when the activity is constructed, because registerForActivityResult must
     * be called before the activity starts. Each registration result goes straight to the view
     * model.
     */
    val registrationLauncher: ActivityResultLauncher<RegistrationConfig> = registerForActivityResult(
        RegistrationActivity.RegistrationActivityContract()
    ) { result -> viewModel.onRegistrationResult(result) }
    /**
     * Holds at most one postal code dialog at a time, and its dismiss callback sets it back to
     * null.
     */
    private var activeDialog: PostalCodeDialog? = null

    /**
     * Finds the checkout fragment among the children of the primary navigation fragment.
     */
    private fun findCheckoutFragment(): PoeCheckoutFragment? {
        val navHostFragment = supportFragmentManager.primaryNavigationFragment
        val checkoutFragments =
            navHostFragment?.childFragmentManager?.fragments
        if(navHostFragment == null || checkoutFragments == null){
            return null
        }
        // Only the first child fragment is checked. If the current destination is another type,
        // the cast gives null, and every caller then does nothing.
        return checkoutFragments.firstOrNull() as? PoeCheckoutFragment
    }

    /**
     * Auth results go to the checkout fragment's view model, and they are dropped if no checkout
     * fragment is shown.
     */
    override fun onComplete(result: Any) {
        findCheckoutFragment()?.getViewModelActivity()?.onResult(result)
    }

    override fun onPaymentSuccess(
        paymentToken: PaymentToken,
        paymentMethodData: GooglePayPaymentMethodData
    ) {
        // With orEmpty, a null provider never matches, so it takes the 3DS path. The comparison
        // ignores case, so "Stripe" matches.
        if (paymentToken.provider.orEmpty().lowercase() == "stripe") {
            handleGooglePayToken(paymentToken, paymentMethodData)
        } else {
            // Non-Stripe tokens go through a 3DS challenge before the token is handled
            pendingDismissCallback = {
                handleGooglePayToken(paymentToken, paymentMethodData)
            }

            // The challenge runs in lifecycleScope, so the coroutine is cancelled when the
            // activity is destroyed. In this branch the token is handled only through
            // pendingDismissCallback.
            lifecycleScope.launch {
                threeDSManager.startChallengeFromResponse(
                    this@PoeCheckoutActivity,
                    paymentToken,
                    threeDSLauncher,
                    pendingDismissCallback
                )
            }
        }
    }

    override fun finish() {
        super.finish()
        // The event is logged after super.finish(), so it is recorded on every finish call,
        // whatever triggers it.
        analytics.logTimedEvent(R.string.analytics_attribute_finish, stamp = AnalyticsProvider.FIREBASE)
    }

    override fun onPaymentMethodSelected(googlePayPaymentMethodData: GooglePayPaymentMethodData) {
        lifecycleScope.launch {
            // The activity's view model learns of the Google Pay user only when registration calls
            // onRegistered.
            findCheckoutFragment()?.getViewModelActivity()?.preCheckoutController?.registerNewUser(
                googlePayPaymentMethodData,
                onRegistered = {
                    viewModel.onGooglePayUserRegistered(googlePayPaymentMethodData)
                }
            )
        }
    }

    override fun onPaymentFailure(
        googlePayMethod: GooglePayMethod?,
        exception: GooglePayManager.GooglePayException?
    ) {
        // A Google Pay result without a postcode asks the user for one first
        if (googlePayMethod != null && googlePayMethod.postcode.isNullOrEmpty()) {
            // An open dialog is dismissed first, so only one postal code prompt is shown.
            activeDialog?.dismiss()
            val verificationDialog: PostalCodeDialog = PostalCodeDialog.DialogFactory.create(
                this,
                { activeDialog = null },
                {
                    dialog->
                    activeDialog?.dismiss()
                    // The original method and exception are passed on unchanged, as in the else
                    // branch.
                    findCheckoutFragment()?.getViewModelActivity()?.preCheckoutController?.onGooglePayResult(googlePayMethod, exception)
                }
            )
            activeDialog = verificationDialog
            verificationDialog.show()
        } else {
            findCheckoutFragment()?.getViewModelActivity()?.preCheckoutController?.onGooglePayResult(
                googlePayMethod,
                exception
            )
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Auth and Google Pay codes go to their managers. Any other code is offered to stripe, and
        // nothing happens if stripe is null.
        if (requestCode == REQUEST_CODE_GOOGLE_AUTH) {
            googleAuthManager.handleIntent(data)
        } else if (requestCode == REQUEST_CODE_GOOGLE_PAY) {
            googlePayManager.onActivityResult(resultCode, data)
        } else {
            stripe?.onSetupResult(
                requestCode,
                data,
                StripeSetupResultCallback(this, googlePayManager)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_poe_checkout)
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.fragment_nav_host
        ) as NavHostFragment
        val navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(R.navigation.nav_poe_checkout)
        navController.setGraph(navGraph, intent.extras)

        // onDestroy removes this observer and clears each listener set here, so the managers keep
        // no callbacks into a destroyed activity.
        lifecycle.addObserver(googlePayManager)
        googleAuthManager.callback = this
        googlePayManager.setResultListener(this)
        googlePayManager.setPaymentMethodCallback(this)
        bindViewModel(viewModel)
        // A config that is a RegistrationConfig launches the registration activity, and any other
        // config is ignored.
        callbacks.add(RequestHandler { config -> (config as? RegistrationConfig)?.let { registrationLauncher.launch(it) } })
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(googlePayManager)
        googleAuthManager.callback = null
        googlePayManager.setResultListener(null)
        googlePayManager.setPaymentMethodCallback(null)
    }

    private companion object {
        private const val REQUEST_CODE_GOOGLE_AUTH = 3013
        private const val REQUEST_CODE_GOOGLE_PAY = 1
    }
}
