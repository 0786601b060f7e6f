/*
 * Base for pre-book checkout screens: subclasses supply the binding and section views, and this
 * class wires them to the shared checkout view model. onCreate registers the screen's callback
 * components, inflates the binding, builds the phone-code and breakdown adapters, and attaches the
 * banner list before calling initViewModel. observeViewModel then ties the summary, loading,
 * best-price, fast-track and lounge LiveData to this activity's lifecycle. Submit eligibility,
 * totals and dates are all read from the latest checkoutSummary value. Results come back through
 * two registered launchers and through onActivityResult, which dispatches on request code.
 */
package app.activityresult

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import advertising.logInfo
import app.analytics4.Ampli
import app.booking.DispatchingFunction2
import app.booking.ui.CallbackDispatcher2
import app.account.ConsentWallModel
import app.callbacks.ActionHandler2
import app.callbacks.CallbackRouter
import app.callbacks.DeferredAction
import app.callbacks.LambdaDispatcher4
import app.chart.ViewGroupFunction
import app.checkout.ui2.BreakdownAdapter
import app.checkout.ui2.CheckoutBannerAdapterBinder
import app.checkout.ui2.LambdaDispatcher
import app.checkout.ui2.observeCheckoutState
import app.checkout3.AbstractCheckoutViewModel
import app.checkout3.PaymentMethodsContract.GooglePayEvent
import app.checkout3.CheckoutNavigationHandler
import app.checkout3.AbstractCheckoutViewModel as CheckoutViewModel
import app.checkout3.LoginFlowView
import app.checkout3.RegistrationInitializer
import app.checkout4.PostCheckoutActionsController.PostCheckoutActionsRouter as PostCheckoutActionsRouterHolder
import app.checkout5.PreBookCheckoutFormModel
import app.consent.ConsentNavigation
import app.dialog5.AlertDialogV2
import app.dialog6.buildAddManualPaymentMethodDialog
import app.format.MessageFormatter
import app.help.ContactHelper
import ui.host.ActivityHost
import app.launcher.RegistrationIntentFactory
import app.location.LocationProvider
import logging.AppLogger
import app.payment.ParcelPaymentMethod
import app.payment.intent.UserManager
import payment.isCorporatePaymentMethod
import app.payment.toDomain
import app.requests.RequestHandler
import app.ui.adapters.DiallingCodeAdapter
import app.ui.binding.CardTextBinding
import app.ui.binding.CheckoutDetailsBinding
import app.ui.binding.ImageTextBinding3
import app.ui.binding.IncludedPairBinding
import app.ui.binding.ProfileItemBinding
import app.ui.decoration.BottomSpacingDecoration
import app.ui4.DimensionUtils
import ui.adapter.create
import com.soldevex.R
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.data.model.domain.soldevex.GooglePayPaymentMethodData
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.feature.checkout.data.model.CheckoutItem as CheckoutMessage
import com.soldevex.feature.checkout.data.model.CheckoutType
import com.soldevex.feature.checkout.data.model.PreBookCheckoutModel
import com.soldevex.feature.usermanagement.ui.activity.RegistrationActivity
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import checkout.model2.CheckoutEnd
import checkout.model2.isValid
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * VM is the checkout view model subclass and VB the data-binding type that createBinding returns;
 * the parent is fixed to PreBookCheckoutModel as its model type.
 */
abstract class BaseCheckoutActivity2<VM : AbstractCheckoutViewModel, VB : ViewDataBinding> :
    BaseCheckoutActivity<VM, PreBookCheckoutModel>() {

    companion object {
        /** The class's constant that its dialog listeners read on first use (loading the class). */
        const val DEFAULT_INT = 0
    }

    @Inject
    lateinit var tracker: Ampli

    @Inject
    lateinit var jpTextFactory: MessageFormatter

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var pricingFormatter: LocationProvider

    @Inject
    lateinit var authNavigation: RegistrationIntentFactory

    @Inject
    lateinit var consentNavigation: ConsentNavigation
    /**
     * Assigned in onCreate from createBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    /**
     * Stays null until onCreate builds it with the dialling-code item layout, so both public
     * getters below can return null before then.
     */
    private var loadingDialog: DiallingCodeAdapter? = null

    /** The phone-code dropdown's adapter, as the screens hand it to their phone field. */
    val personalDetailsHandler: DiallingCodeAdapter? get() = loadingDialog
    /**
     * Returns the same adapter instance as personalDetailsHandler.
     */
    val phoneNumberUtil: DiallingCodeAdapter? get() = loadingDialog
    /**
     * Set in onCreate, so it is null until then.
     */
    var pagingController: BreakdownAdapter? = null
    /**
     * Built when the activity is constructed, from three binders; the banner binder sends clicks
     * to handleBannerClickEvent.
     */
    private val adapter = create(ViewGroupFunction(1),
        CheckoutBannerAdapterBinder(this::handleBannerClickEvent),
        LambdaDispatcher(0))

    /** The banner list's adapter (the screens fill it from the view model's banners). */
    val bannerAdapter get() = adapter
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED. The callback launches in lifecycleScope and forces the
     * result non-null, so a null result throws NullPointerException inside the coroutine.
     */
    val googlePayLauncher: ActivityResultLauncher<GooglePayPaymentMethodData> = registerForActivityResult(
        UserManagementActivity.RequestPhoneActivityResults()
    ) { paymentMethod: GooglePayPaymentMethodData? ->
        lifecycleScope.launch {
            val checkoutViewModel: CheckoutViewModel = viewModel
            val data = paymentMethod!!
            checkoutViewModel.preCheckoutController.submitGooglePayPaymentMethod(
                data,
                SwitchedCallback(0, this@BaseCheckoutActivity2, data)
            )
        }
    }
    /**
     * Registered at construction like googlePayLauncher; onCreate hands it to the
     * RegistrationInitializer component.
     */
    val registrationLauncher: ActivityResultLauncher<RegistrationConfig> = registerForActivityResult(
        RegistrationActivity.RegistrationActivityContract(),
        RegistrationResultCallback(0, this)
    )

    abstract fun createBinding(inflater: LayoutInflater): VB

    /** The screen's binding (as createBinding made it). */
    fun getBinding2(): VB = binding

    abstract fun createHeaderItem(): RequestHandler

    abstract fun getDetailsBinding(): ProfileItemBinding

    abstract fun getFastTrackBinding(): CardTextBinding

    abstract fun getFooterBinding(): ImageTextBinding3

    abstract fun getLoungeBinding(): CheckoutDetailsBinding

    abstract fun getRecyclerView(): RecyclerView

    abstract fun getSummaryBinding(): IncludedPairBinding

    abstract fun startCheckout()

    /** Lays the pay button out for the current state (ConnectionTask kind 1 runs it). */
    abstract fun setupUi()

    /**
     * The current summary value; it is null until the view model publishes one, and every check
     * below treats null as "no data".
     */
    val checkoutData: PreBookCheckoutModel?
        get() = viewModel.checkoutSummary.value

    /**
     * A loading state that has not been set yet counts as not processing.
     */
    val isProcessing: Boolean
        get() = viewModel.loadingState.value ?: false

    /**
     * True only when the summary price is exactly 0 pennies; a missing summary or price compares
     * null with 0, which gives false.
     */
    val isTotalFree: Boolean
        get() {
            val data = checkoutData
            return data?.summaryData?.price?.pennies == 0
        }

    /**
     * Requires a summary, a valid model and no loading in progress. The payment check below must
     * then pass, and the personal-details state must be present and either disabled or editable.
     */
    val canSubmitPayment: Boolean
        get() {
            if (!hasSummary()
                || checkoutData?.isValid() != true
                || isProcessing
            ) {
                return false
            }
            // Paying with parking credit requires enough credit to cover the final price
            val parkingCreditOk =
                if (checkoutData?.paymentMethod?.paymentType == PaymentType.PARKING_CREDIT) {
                    // A missing "final_price" entry counts as 0, and missing remaining credit also
                    // counts as 0. For example, final 1500 against credit 1000 blocks submission,
                    // while 1000 against 1000 passes.
                    val priceEarnings =
                        checkoutData?.summaryData?.price?.breakdown?.find { it.key == "final_price" }?.pennies
                            ?: 0
                    val remainingCredit = checkoutData?.paymentMethod?.remainingCreditPennies ?: 0
                    (priceEarnings <= remainingCredit)
                } else {
                    true
                }
            if (parkingCreditOk) {
                val value =
                    viewModel.personalDetailsFieldViewModel.uiState.value
                // A null personal-details state blocks submission even when payment is fine.
                if (value != null && (value.isDisabled || value.isEditableState())) {
                    return true
                }
            }
            return false
        }

    val isCorporatePayment: Boolean
        get() = isCorporatePaymentMethod(checkoutData?.paymentMethod)

    val cashAllocationText: String?
        get() = checkoutData?.summaryData?.paymentAllocation?.cash?.formatted

    // The same state read in call form, as the screens' button code reads it.
    fun checkoutData(): PreBookCheckoutModel? = checkoutData

    /**
     * The JVM getter for the property isProcessing is already named isProcessing(), so this
     * function needs another JVM name to avoid a signature clash. isTotalFree and
     * isCorporatePayment below have the same clash, while the get-prefixed getters of the other
     * properties do not.
     */
    @JvmName("isProcessingNow")
    fun isProcessing(): Boolean = isProcessing

    @JvmName("isTotalFreeNow")
    fun isTotalFree(): Boolean = isTotalFree

    fun canSubmitPayment(): Boolean = canSubmitPayment

    @JvmName("isCorporatePaymentNow")
    fun isCorporatePayment(): Boolean = isCorporatePayment

    fun cashAllocationText(): String? = cashAllocationText

    /**
     * Prefers the summary's end time and falls back to the form model passed in the launching
     * intent under "EXTRA_FORM_MODEL"; it returns null when both are absent.
     */
    final override fun getCheckoutConfig(): CheckoutEnd? {
        return checkoutData?.endDateTime
            ?: intent.getParcelableExtra<PreBookCheckoutFormModel>("EXTRA_FORM_MODEL")?.endDateTime
    }

    /**
     * Resolves the start time the same way: summary first, then the intent's form model.
     */
    final override fun getStartDateTime(): DateTime? {
        return checkoutData?.startDateTime
            ?: intent.getParcelableExtra<PreBookCheckoutFormModel>("EXTRA_FORM_MODEL")?.startDateTime
    }

    /**
     * Calls super first, then acts on request codes 3, 5, 6 and 7 and ignores every other code.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        logInfo(
            "Checkout",
            "onActivityResult"
        )
        super.onActivityResult(requestCode, resultCode, data)
        // Payment plans are made visible only on RESULT_OK; any other result does nothing.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                viewModel.setPaymentPlansVisible(true)
            }
            return
        } else if (requestCode == 6) {
            // Runs the next post-checkout action whatever the result code was.
            lifecycleScope.launch {
                val prebookViewModel: CheckoutViewModel = viewModel
                prebookViewModel.postCheckoutActionsController.runNextAction()
            }
            return
        } else if (requestCode == 5) {
            // On RESULT_OK, a payment method in the "data" extra is converted to the domain type
            // and added to the payment field. A missing intent or extra is skipped, and a non-OK
            // result adds nothing.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    var paymentMethod: ParcelPaymentMethod? =
                        data.getParcelableExtra<ParcelPaymentMethod?>("data")
                    if (paymentMethod != null) {
                        val prebookViewModel: CheckoutViewModel = viewModel
                        var method = paymentMethod.toDomain()
                        prebookViewModel.paymentFieldViewModel.addPaymentMethod(method)
                    }
                }
                return
            }
        } else if (requestCode == 7) {
            // Runs regardless of result code, and forces the current listing non-null, so a
            // missing listing throws NullPointerException.
            val vm: CheckoutViewModel = viewModel
            vm.requestGooglePay(
                viewModel.listingFieldViewModel.listing.value!!,
                false
            )
            AppLogger.debug("Alex: this is a callback from top up so we should refresh payment")
        }
    }

    /**
     * Every observer is bound to this activity as lifecycle owner, so updates arrive only while it
     * is active and stop when it is destroyed.
     */
    public override fun observeViewModel() {
        super.observeViewModel()
        val successLiveData =
            viewModel.checkoutSummary
        val checkoutDataObserver = SwitchLambda(2, this)
        successLiveData.observe(this, checkoutDataObserver)
        // Receives loadingDialog as it stands at call time, which is null unless onCreate has
        // already assigned it.
        observeCheckoutState(
            this,
            viewModel as LoginFlowView,
            getLoungeBinding(),
            loadingDialog
        ) { onAuthenticationRequired() }
        val loadingState =
            viewModel.loadingState
        val loadingObserver = ActionHandler2(4, this)
        // The lambda unwraps the observer call so the handler receives each emitted loading value.
        loadingState.observe(this) { loadingObserver(it) }
        val bestPriceGuarantee =
            viewModel.bestPriceGuarantee
        val bestPriceObserver = LambdaDispatcher4(2, this)
        bestPriceGuarantee.observe(this, bestPriceObserver)
        val fastTrackLiveData =
            viewModel.fastTrackStateLiveData
        fastTrackLiveData.observe(this, this::manageFastTrackUiState)
        val loungeLiveData =
            viewModel.loungeStateLiveData
        loungeLiveData.observe(this, this::manageAirportLoungeUiState)
    }

    /**
     * The callback components are added before the binding exists, and the binding must be set as
     * content before the adapters and views are reached through it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val checkoutComps = callbacks
        checkoutComps.add(createHeaderItem())
        val handler = CallbackRouter(5, this)
        checkoutComps.add(RequestHandler(handler))
        checkoutComps.add(
            RegistrationInitializer(
                ActivityHost(this),
                registrationLauncher,
                false
            )
        )
        checkoutComps.add(
            CheckoutNavigationHandler(
                authNavigation,
                ActivityHost(this),
                this,
                CheckoutType.PARK_ONLY
            )
        )
        checkoutComps.add(
            PostCheckoutActionsRouterHolder(
                ActivityHost(this),
                lifecycleScope,
                CallbackDispatcher2(4, this) as (ConsentWallModel?) -> Unit,
                consentNavigation
            )
        )
        // The binding gets this activity as lifecycle owner so its LiveData expressions update
        // with the screen.
        binding = createBinding(layoutInflater)
        binding.setLifecycleOwner(this)
        setContentView(binding.root)
        loadingDialog = DiallingCodeAdapter(this, R.layout.spinner_dialling_code_item)
        pagingController = BreakdownAdapter(
            DispatchingFunction2(1, this),
            AbstractEntry(1, this)
        )

        // The banner adapter built at construction is attached here, with a bottom-spacing
        // decoration from DimensionUtils.
        getRecyclerView().adapter = adapter
        val spacing =
            DimensionUtils.getDimensionPixelSize(20, this)
        getRecyclerView().addItemDecoration(
            BottomSpacingDecoration(
                spacing,
                false
            )
        )

        // Tapping the footer starts checkout through the subclass's startCheckout.
        getFooterBinding().root.setOnClickListener { startCheckout() }
        // For signed-out users, the privacy and terms text and the continue view are shown. Each
        // lookup is nullable, so layouts without those ids skip that step.
        if (!viewModel.userManager.session.isAuthenticated) {
            val rootView = binding.root
            val privacyText = rootView.findViewById<TextView?>(R.id.footerContainer)
            if (privacyText != null) {
                ContactHelper.setPrivacyAndTermsText(this, privacyText)
                privacyText.setVisibility(View.VISIBLE)
            }
            val dialogView = rootView.findViewById<View?>(R.id.continueCheckout)
            if (dialogView != null) {
                dialogView.setVisibility(View.VISIBLE)
            }
        }
        // With the binding and the screen's handlers in place, the view model's state is bound and observed.
        initViewModel()
    }

    /**
     * Only three banner kinds react to a click, and any other kind is ignored. The unavailable
     * banner shows an error dialog whose negative button has no handler.
     */
    fun handleBannerClickEvent(banner: CheckoutMessage) {
        if (banner is CheckoutMessage.MonthlyParking) {
            startActivity(WebViewActivity.WebViewIntents.getCancellationPolicyIntent(this, null))
        } else if (banner is CheckoutMessage.NoAvailabilityError) {
            viewModel.onPaymentPlansUpdated()
        } else if (banner is CheckoutMessage.Unavailable) {
            dialogHandler.showErrorDialog(
                AlertDialogV2.Builder()
                    .setMessageRes(R.string.checkout_unavailable_message)
                    .setFootnoteRes(R.string.checkout_pre_filled_data)
                    .setNegativeButtonRes(R.string.dialog_negative_text)
                    .setNegativeHandler(null)
            )
        }
    }

    /** Shows the airport lounge ancillary form for [state] (empty when it is not visible). */
    fun manageAirportLoungeUiState(state: AbstractCheckoutViewModel.LoungeState) {
        bindTransientState(state)
    }

    /**
     * True once the current summary carries summary data.
     */
    fun hasSummary(): Boolean {
        return checkoutData?.summaryData != null
    }

    /**
     * A missing start time counts as invalid, while a missing end time does not. When an end time
     * is present, its own isValid decides the result.
     */
    fun hasInvalidDates(): Boolean {
        return if (checkoutData?.startDateTime == null) {
            true
        } else {
            val endDateTime = checkoutData?.endDateTime
            endDateTime != null && !endDateTime.isValid()
        }
    }

    /**
     * Only a GooglePayEvent.Reset is handled; it shows the add-manual-payment-method dialog, and
     * every other event is ignored.
     */
    public override fun onEventReceived(data: Any) {
        if (data is GooglePayEvent.Reset) {
            dialogHandler.showErrorDialog(
                buildAddManualPaymentMethodDialog(
                    DeferredAction(2, this),
                    this
                )
            )
        }
    }
}
