/*
 * Serves as the shared base of the checkout screens: it connects injected Google Pay, sign-in,
 * date picker and 3DS helpers to a checkout view model that subclasses supply. onCreate registers
 * this activity as the listener on each helper and creates the view model, and onDestroy undoes
 * those registrations. Subclasses must then call initViewModel to bind and observe it. Listener
 * callbacks and onActivityResult turn external results into view model calls, and the companion's
 * finishWithResult ends the screen.
 */
package app.activityresult

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import api.errors.ApiError
import app.booking.datepicker.DateSelectionController
import app.callbacks.ActionHandler2
import app.callbacks.PaymentSuccessCallback
import app.checkout3.CheckoutViewModel
import app.checkout3.CheckoutView
import app.checkout3.LoginFlowView
import app.dialog2.BaseActivity
import app.dialog2.StripeSetupResultCallback
import app.booking.ui.CaseDispatchFunction1
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig.Companion.buildRegistrationConfig
import app.mfa.AuthLauncher
import app.payment.selection.PaymentSelectionDialog
import app.payment.selection.PostalCodeDialog
import app.payment.selection.SelectVehicleDialog
import app.picker.model.DateTimePickerListener
import app.requests.RequestHandler
import app.routing.DispatchLambda
import app.threeds.ThreeDsFlow
import analytics.AnalyticsProvider
import app.viewstate.EventObserver
import com.soldevex.data.manager.payment.GooglePayManager
import com.soldevex.data.model.domain.soldevex.GooglePayPaymentMethodData
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.checkout.data.model.CheckoutDetails
import com.soldevex.feature.checkout.data.model.CheckoutThreeDsChallengeModel
import com.soldevex.feature.checkout.ui.activity.SmsPreferencesContract
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import com.soldevex.networkutil.exceptions.ApiException
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlin.jvm.internal.FunctionAdapter
import org.joda.time.DateTime
import payment.GooglePayMethod
import payment.PaymentToken
import payment.getMinDurationDefaultInMinutes
import checkout.model2.CheckoutContractResult
import checkout.model2.CheckoutEnd

/**
 * VM is tied to T, so a subclass's view model and its checkout details type always agree.
 */
abstract class BaseCheckoutActivity<VM : CheckoutViewModel<T>, T : CheckoutDetails> : BaseActivity(),
    DateTimePickerListener.DateChangeListener, AuthLauncher.Callback, GooglePayManager.GooglePayResultListener,
    GooglePayManager.PaymentMethodCallback, PaymentSelectionDialog.Listener, SelectVehicleDialog.SelectionListener {
    /**
     * Assigned in onCreate from createViewModel; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM
    /**
     * Read only by finishWithResult, where it chooses between opening booking details and
     * returning a result to the caller.
     */
    var isBookingFlow: Boolean = false

    @Inject
    lateinit var googleAuthManager: AuthLauncher

    @Inject
    lateinit var googlePayManager: GooglePayManager

    @Inject
    lateinit var dateTimePicker: DateTimePickerListener

    @Inject
    lateinit var threeDSManager: ThreeDsFlow

    @Inject
    lateinit var json: Json

    /**
     * Holds the postcode dialog currently shown, so a later failure can dismiss it before
     * replacing it.
     */
    var bottomSheet: PostalCodeDialog? = null

    var threeDsChallenge: CheckoutThreeDsChallengeModel? = null

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity starts, as registerForActivityResult requires.
     */
    open val smsPreferencesLauncher: ActivityResultLauncher<SmsPreferencesInput> =
        registerForActivityResult(SmsPreferencesContract(), ActivityResultRouter(0, this)::onActivityResult)

    abstract fun getCheckoutConfig(): CheckoutEnd?

    abstract fun createViewModel(): VM

    abstract fun getStartDateTime(): DateTime?

    abstract fun onEventReceived(event: Any)

    /**
     * The view model is created before onWalletEvent, and listeners registered here are cleared
     * again in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(googlePayManager)
        dateTimePicker.onPicked(this)
        googleAuthManager.setCallback(this)
        googlePayManager.setResultListener(this)
        googlePayManager.setPaymentMethodCallback(this)
        viewModel = createViewModel()
        googlePayManager.onWalletEvent(this)
    }

    /**
     * Called at the end of BaseCheckoutActivity2.onCreate, once the view model and the binding exist.
     */
    fun initViewModel() {
        // Depends on viewModel, so this must run after onCreate.
        bindViewModel(viewModel)
        observeViewModel()
        viewModel.delegateEvents.observe(this, EventObserver(ElementWrapper(0, this)))
    }

    fun showPaymentError() {
        // Reports a payment failure through the view model's normal error handling, as an ApiError
        // with code 7002 and every other field null.
        viewModel.handleError(ApiException(ApiError(7002, null, null, null, null, null)))
    }

    fun retryCheckout(challenge: CheckoutThreeDsChallengeModel) {
        // Resubmits the stored submission and request, with the third argument set to true.
        viewModel.submitCheckout(challenge.checkoutSubmission, challenge.request, true)
    }

    open fun observeViewModel() {
        viewModel.submissionState.observe(this, FunctionObserver(ActionHandler2(1, this)))
        viewModel.dismissEvents.observe(this, FunctionObserver(app.ui3.SwitchLambda(1, this)))
    }

    override fun onPaymentSuccess(token: PaymentToken, paymentMethodData: GooglePayPaymentMethodData) {
        // The provider is compared case-insensitively, so "Stripe" takes this path. A null
        // provider gives null, which never equals "stripe", so it goes through the 3DS path.
        if (token.provider?.lowercase() == "stripe") {
            handleGooglePayToken(token, paymentMethodData)
            return
        }
        // Stored before the coroutine starts so that the !! below finds it set. The coroutine runs
        // in lifecycleScope and is cancelled when the activity is destroyed.
        pendingDismissCallback = PaymentSuccessCallback(this, token, paymentMethodData, 1)
        lifecycleScope.launch {
            threeDSManager.startChallengeFromResponse(
                this@BaseCheckoutActivity,
                token,
                threeDSLauncher,
                pendingDismissCallback!!
            )
        }
    }

    override fun onPaymentMethodSelected(paymentData: GooglePayPaymentMethodData) {
        lifecycleScope.launch {
            viewModel.preCheckoutController.submitGooglePayPaymentMethod(paymentData,
                CaseDispatchFunction1(1, this@BaseCheckoutActivity, paymentData)
            )
        }
    }

    override fun onPaymentFailure(data: GooglePayMethod?, error: GooglePayManager.GooglePayException?) {
        // A Google Pay result without a postcode asks the user for one first
        if (data != null && data.postcode.isNullOrEmpty()) {
            // Any dialog already open is dismissed first, so only one postcode dialog shows.
            bottomSheet?.dismiss()
            this.bottomSheet = PostalCodeDialog.DialogFactory.create(
                this,
                { DispatchLambda(2, this)() },
                PaymentFailureCallback(data, this, error, 0)
            )
            this.bottomSheet?.show()
            return
        }
        // Reached when data is null or already has a postcode; the data and the error are passed
        // on unchanged.
        viewModel.preCheckoutController.onGooglePayResult(data, error)
    }

    /**
     * Checks run in order and the first match returns: request code 3013 goes to sign-in, 1 to
     * Google Pay, then a Stripe setup result, and finally a Stripe payment result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 3013) {
            googleAuthManager.handleIntent(data)
            return
        }

        if (requestCode == 1) {
            googlePayManager.onActivityResult(resultCode, data)
            return
        }

        // Only a true result consumes the intent; false, or null when stripe is null, falls
        // through to onPaymentResult.
        if (stripe?.onSetupResult(requestCode, data, StripeSetupResultCallback(this, googlePayManager)) == true) {
            return
        }

        stripe?.onPaymentResult(requestCode, data, BackgroundStyle(this))
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Logged after super.onBackPressed, so the up button also records it through
        // onOptionsItemSelected.
        analytics.logTimedEvent(2132083686, stamp = AnalyticsProvider.FIREBASE)
    }

    /**
     * Mirrors onCreate, so the injected helpers keep no listener reference to this destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(googlePayManager)
        dateTimePicker.onCancelled(this)
        googleAuthManager.setCallback(null)
        googlePayManager.setResultListener(null)
        googlePayManager.setPaymentMethodCallback(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDateChanged(requestCode: String, datetime: DateTime) {
        // Unknown keys are ignored, and a view model that is not a DateSelectionController makes
        // the safe cast null, so nothing changes. Start dates also pass a minimum duration read
        // with featureFlagManager and json.
        when (requestCode) {
            "key_start_date_picker" -> {
                (viewModel as? DateSelectionController)?.setStartDateTime(datetime, getMinDurationDefaultInMinutes(featureFlagManager, json))
            }
            "key_end_date_picker" -> {
                (viewModel as? DateSelectionController)?.setEndDateTime(CheckoutEnd.EndDateTime(datetime))
            }
        }
    }

    override fun onComplete(result: Any) {
        // The local copy lets the smart cast to LoginFlowView work, which it cannot do on the
        // mutable property.
        val viewModel = viewModel
        if (viewModel is LoginFlowView) {
            viewModel.onResult(result)
        }
    }

    override fun onPaymentMethodSelected(paymentMethodUuid: Int) {
        viewModel.paymentFieldViewModel.selectPaymentMethod(paymentMethodUuid)
    }

    override fun onPaymentMethodDeleted(uuid: Int) {
        viewModel.paymentFieldViewModel.selectPaymentMethodById(uuid)
    }

    override fun onVehicleSelected(id: Int) {
        (viewModel as? CheckoutView)?.selectVehicle(id = id)
    }

    /**
     * Adapts a lambda to a LiveData Observer. Equality and hashCode both go through the wrapped
     * function, so two wrappers of the same function are equal.
     */
    class FunctionObserver(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                // Any Observer that is also a FunctionAdapter compares by its delegate, not only
                // another FunctionObserver.
                return functionDelegate == other.functionDelegate
            }
            return false
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

        override fun getFunctionDelegate(): Function<*> = function

    }

    /** The companion's finishWithResult for this screen, in the no-argument form the checkout screens call. */
    fun finishWithResult() = finishWithResult(this)

    companion object {

        // In the booking flow, booking details open only when bookingResult is non-null, and no
        // result is set, so the caller sees the default RESULT_CANCELED. Otherwise RESULT_OK is
        // set; for example, bookingId 42 puts a CheckoutContractResult with bookingId 42 under
        // EXTRA_DATA and 42 under "data". A non-null checkoutDetails is written afterwards and
        // replaces that EXTRA_DATA.
        fun finishWithResult(
            activity: BaseCheckoutActivity<*, *>,
            bookingId: Int? = null,
            checkoutDetails: CheckoutContractResult? = null
        ) {
            if (activity.isBookingFlow) {
                activity.viewModel.bookingResult.value?.let {
                    val intent = android.content.Intent(activity, DriverBookingDetailsActivity::class.java).apply {
                        putExtra("extra_booking_made_id", it.id)
                        putExtra("is_from_checkout", true)
                        putExtra("is_voice", false)
                    }
                    activity.startActivity(intent)
                }
            } else {
                val intent = android.content.Intent()
                bookingId?.let {
                    val data = CheckoutContractResult().apply {
                        this.bookingId = it
                        // Defaults to false when the launching intent lacks the extra.
                        this.isRebook = activity.intent.getBooleanExtra("EXTRA_IS_REBOOK", false)
                        this.isVoice = activity.viewModel.isVoice
                    }
                    intent.putExtra("EXTRA_DATA", data)
                    intent.putExtra("data", it)
                }
                checkoutDetails?.let {
                    intent.putExtra("EXTRA_DATA", it)
                }
                activity.setResult(Activity.RESULT_OK, intent)
            }
            // Runs on every path, even when the booking flow found no booking result and opened
            // nothing.
            activity.finish()
        }

        fun createRegistrationConfig(
            isNewMinimalRegistration: Boolean,
        ): RegistrationConfig {
            // Only the second argument varies with the caller; the other three are fixed as false,
            // true and false.
            return RegistrationConfig.buildRegistrationConfig(
                false,
                isNewMinimalRegistration,
                true,
                false
            )
        }
    }

}
