/*
 * Runs the pre-booking checkout screen. onCreate reads the form model and the rebook and voice
 * flags from the launching intent, hands them to the view model, and binds the phone, vehicle,
 * payment, EV opt-in and date fields to it. observeViewModel subscribes to the view model's
 * LiveData, and many of those observers re-run setupUi, which recomputes the pay button's title
 * and enabled state. Vehicle picks come back through onActivityResult and the duration picker
 * reports through DurationPickerCallback. Other screens start this one through newIntent or
 * PreBookCheckoutActivityContract, whose extras keys match the ones read in onCreate.
 */
package com.soldevex.feature.checkout.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.activityresult.BaseCheckoutActivity2
import analytics.checkout.trackInitiatedCheckout
import app.ui.binding.CheckoutDetailsBinding
import app.ui.binding.CardTextBinding
import app.ui.binding.ImageTextBinding3
import app.ui.binding.IncludedPairBinding
import app.ui.binding.ProfileItemBinding
import app.ui.binding.ScreenBinding
import app.booking.datepicker.DateSelectionController.SelectionEvent
import checkoutheader.HeaderItem
import checkout.model2.CheckoutContractModel
import checkout.model2.CheckoutContractResult
import app.checkout.ui2.CheckedChangeListener
import app.checkout.ui2.CheckoutDateAdapter
import app.checkout.ui2.DateSelectionFormatter
import checkoutui.animateLayoutChanges
import app.checkout.ui2.bindCheckoutButton
import app.checkout.ui2.bindPaymentFields
import app.checkout.ui2.bindPhoneInput
import app.checkout.ui2.bindTermsAndConditions
import app.checkout.ui2.bindVehicleField
import app.checkout.ui2.observePaymentState
import app.checkout.ui2.observeVehicleState
import app.checkout.ui2.setCheckoutButtonState
import app.checkout.ui2.setupToolbar
import com.soldevex.feature.checkout.data.model.CheckoutType
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import app.ui.decoration.BottomSpacingDecoration
import app.ui4.DimensionUtils.dpToPx
import weldalor.ui.WeldaLorInfoAdapter
import app.evcharging.ConnectorText
import app.checkout5.PreBookCheckoutFormModel
import app.inject.ReservationNavigationImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.host.ActivityHost
import org.joda.time.DateTime
import payment.fullyPaidByWallet
import app.picker.model.DurationPicker
import app.picker.model.PickerItem
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyTypefaceWithDefaults
import app.booking3.VehicleLookupItem
import app.checkout3.CheckoutViewModelVariantA
import viewmodel.PaymentFieldNavigationRouter
import viewmodel.PreBookCheckoutNavigationRouter

/**
 * Implements DurationPickerCallback so that durationPicker can report back to this screen, but
 * onItemSelected leaves picks unhandled.
 */
class PreBookCheckoutActivity : app.activityresult.InjectablePreBookActivity<CheckoutViewModelVariantA, ScreenBinding>(),
    DurationPicker.DurationPickerCallback {

    lateinit var injectedDependency: ReservationNavigationImpl
    /**
     * Created in onCreate; the observer in observeState uses a safe call, so lists that arrive
     * before the adapter exists are dropped.
     */
    var checkoutAdapter: CheckoutDateAdapter? = null
    /**
     * Registered as a callback in onCreate and unregistered in onDestroy; it is shown when a
     * ChangeEndDuration event arrives.
     */
    lateinit var durationPicker: DurationPicker

    /**
     * Registered in a field initializer, which runs before the activity starts, as
     * registerForActivityResult requires; every result is handed unchanged to the view model.
     */
    val monthlyPaymentPlanLauncher =
        registerForActivityResult(MonthlyPaymentPlanActivity.MonthlyPaymentPlanActivityContract()) { result ->
            viewModel.onMonthlyPaymentPlanResult(result)
        }

    /**
     * Lazy, so the ConnectorText receives the activity once it is fully constructed; the adapter
     * is first built when onCreate assigns it to the list.
     */
    val weldaLorInfoAdapter by lazy { WeldaLorInfoAdapter(ConnectorText(this)) }

    /**
     * Activity-scoped through viewModels(), so it survives configuration changes; createViewModel
     * hands this same instance to the base screen.
     */
    val preBookViewModel: CheckoutViewModelVariantA by viewModels()

    override fun createViewModel(): CheckoutViewModelVariantA = preBookViewModel

    /**
     * Picks the pay button's title by precedence: private network, then fully paid by wallet, then
     * free, corporate, cash to pay, invalid dates, and finally the default. For example, with a
     * summary, no private network, no wallet cover, not free, not corporate and a cash text of
     * "X", the title becomes the book-and-pay string formatted with "X".
     */
    override fun setupUi() {
        var title: String? = null
        // While a submission is processing, the title stays null and only the processing flag and
        // submit state are passed on.
        if (!isProcessing) {
            // Both early branches set the button themselves and then return, so the shared call at
            // the end does not run a second time.
            if (hasSummary() && viewModel.listingFieldViewModel.listing.value?.privateNetwork == true) {
                title = getString(com.soldevex.jp.R.string.checkout_button_request)
                setCheckoutButtonState(binding.btnPay, isProcessing, title, canSubmitPayment())
                return
            }
            if (hasSummary() && checkoutData()?.summaryData?.paymentAllocation?.fullyPaidByWallet() == true) {
                title = getString(com.soldevex.jp.R.string.checkout_button_pay_with_credit, cashAllocationText())
                setCheckoutButtonState(binding.btnPay, isProcessing, title, canSubmitPayment())
                return
            }
            // A booking that is both free and corporate falls through to the plain book title,
            // because the free branch requires a non-corporate payment.
            title = if (hasSummary() && isTotalFree && !isCorporatePayment) getString(com.soldevex.jp.R.string.checkout_button_book_free)
            else if (hasSummary() && isCorporatePayment) getString(com.soldevex.jp.R.string.checkout_button_book)
            else if (hasSummary() && !isCorporatePayment && cashAllocationText() != null) getString(
                com.soldevex.jp.R.string.checkout_button_book_and_pay,
                cashAllocationText()
            )
            else if (hasInvalidDates()) getString(com.soldevex.jp.R.string.checkout_button_select_dates)
            else getString(com.soldevex.jp.R.string.checkout_button_checkout)
        }

        setCheckoutButtonState(
            binding.btnPay,
            isProcessing,
            title,
            canSubmitPayment()
        )
    }

    /** The pay button: submits the checkout (ignored while a submission is loading). */
    override fun startCheckout() {
        viewModel.checkout()
    }

    override fun onItemSelected(item: PickerItem?) {}

    /**
     * The base class sees every event first; this screen adds only the handling that opens the
     * duration picker for a change of end duration.
     */
    override fun onEventReceived(data: Any) {
        super.onEventReceived(data)

        if (data is SelectionEvent.ChangeEndDuration) {
            durationPicker.show(null, ActivityHost(this))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // A null summary is ignored; only non-null summaries reach the dispatcher.
        viewModel.checkoutSummary.observe(this) {
            it?.let(carapp.ActionDispatcher(6, this))
        }

        viewModel.listingFieldViewModel.listing.observe(this) {
            setupUi()
        }

        // The button is re-evaluated, and the multi-day alert is shown only for true, so both
        // false and null hide it.
        viewModel.canAddMultibook.observe(this) {
            setupUi()
            binding.alertDays.root.isVisible = it == true
        }

        viewModel.bannerMediator.observe(this) {
            setupUi()
            app.booking.ui.CallbackDispatcher2(3, this)(it)
        }

        viewModel.monthlyParkingMessageLiveData.observe(this) {
            setupUi()
        }

        observeVehicleState(this, this, viewModel, binding.vehicleCheckoutField)
        viewModel.state2.observe(this) { app.checkout.ui2.SwitchCallback(0, binding.vehicleCheckoutField, this)(it) }
        observePaymentState(
            this,
            this,
            viewModel,
            binding.paymentCheckoutField,
            userManager,
        ) {
            setupUi()
        }

        // The setupUi reference is passed in, so the dispatcher itself decides when to refresh the
        // button.
        viewModel.personalDetailsFieldViewModel.uiState.observe(this) { app.checkout.ui2.ActionDispatcher(0, ::setupUi, binding.personalDetailsField)(it) }

        // The observer forwards every value, and showCheckoutBlockedDialog ignores everything
        // except true.
        viewModel.checkoutBlockedLiveData.observe(this) { reason ->
            showCheckoutBlockedDialog(reason)
        }

        viewModel.activeMethods.observe(this) {
            setupUi()
            app.checkout.ui2.CallbackDispatcher(1, this)(it)
        }

        // observeState registers a second observer on the same LiveData that fills the dates list;
        // this one only refreshes the button.
        viewModel.additionalTimes.observe(this) {
            setupUi()
        }

        // Each new plan state replaces the whole Compose content of the payment plan view.
        viewModel.monthlyPaymentPlanState.observe(this) { state ->
            binding.paymentPlanComposeView.setContent { PreBookCheckoutContent(state, this)() }
        }

        // Kept as Compose state so that EventTitleHeader recomposes whenever the polling loop
        // below writes a new name.
        val eventTitleState = mutableStateOf<String?>(null)

        binding.composeHeader.setContent {
            EventTitleHeader(eventTitleState.value)
        }

        // Polls the view model once a second until lifecycleScope cancels the coroutine when the
        // activity is destroyed. A null name leaves the previous title in place.
        lifecycleScope.launch {
            while (isActive) {
                withContext(Dispatchers.Main) {
                    viewModel.getEventName()?.let { eventTitleState.value = it }
                }
                delay(1_000L)
            }
        }

    }

    /**
     * The header's upgrade action is only forwarded to the view model.
     */
    override fun createHeaderItem(): HeaderItem {
        return HeaderItem(onOpenUpgrade = {
            viewModel.onUpgradeMemberClicked()
        })
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.containerCheckoutBanners
    }

    override fun getFooterBinding(): ImageTextBinding3 {
        return binding.containerBestPriceGuarantee
    }

    override fun getSummaryBinding(): IncludedPairBinding {
        return binding.paymentAllocation
    }

    override fun getDetailsBinding(): ProfileItemBinding {
        return binding.paymentCheckoutField
    }

    override fun getLoungeBinding(): CheckoutDetailsBinding {
        return binding.personalDetailsField
    }

    override fun getFastTrackBinding(): CardTextBinding {
        return binding.walletCheckoutField
    }

    override fun createBinding(layoutInflater: LayoutInflater): ScreenBinding {
        return ScreenBinding.inflate(layoutInflater)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 4 && resultCode == 1) {
            viewModel.selectVehicle(data?.getParcelableExtra<VehicleLookupItem>("data"))
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            viewModel.selectVehicle(data?.getParcelableExtra<Vehicle>("data"))
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        callbacks.add(PreBookCheckoutNavigationRouter(ActivityHost(this), this))
        callbacks.add(app.requests.RequestHandler(app.callbacks.ActionHandler2(2, this)))

        // A row's start or end opens its picker (Function2Dispatcher kind 2), whose pick recalculates the price.
        checkoutAdapter = CheckoutDateAdapter(viewModel, DateSelectionFormatter(this)) { it, tag ->
            app.dialog.Function2Dispatcher(2, this)(it, tag)
        }

        durationPicker.addCallback(this)

        setupToolbar(this, binding.checkoutToolbar)

        observeState()

        with(binding) {
            item = viewModel
            // bindPhoneInput below reads user with the double-bang, so this assignment has to come
            // first.
            user = DateSelectionFormatter(this@PreBookCheckoutActivity)

            setupPriceBreakdown()

            // breakdownAdapter comes from pagingController; if that is null, the list is left
            // without an adapter.
            itemList.adapter = breakdownAdapter

            // setup phone input
            personalDetailsField.bindPhoneInput(
                this@PreBookCheckoutActivity,
                user!!,
                phoneNumberUtil
            )

            // setup car field
            vehicleCheckoutField.bindVehicleField(viewModel, personalDetailsField)

            // setup payment field
            paymentCheckoutField.bindPaymentFields(personalDetailsField, viewModel)

            // setup book button
            btnPay.bindCheckoutButton(viewModel, personalDetailsField, scrollView) {
                // Opens the terms sheet under its TAG, so the fragment manager can find it again
                // by that tag.
                TermsPrivacyBottomSheet.newInstance().show(
                    supportFragmentManager,
                    TermsPrivacyBottomSheet.TAG
                )
            }

            btnPay.bindTermsAndConditions(this@PreBookCheckoutActivity)

            // EV opt-in field
            with(evOptInField) {
                val text = root.context.getString(com.soldevex.jp.R.string.ev_opt_in_description)
                val builder = ResourceSpannableBuilder(root.context, text)
                // Sets the highlight string in the body font inside the description, using the
                // spannable builder's own context.
                builder.applyTypefaceWithDefaults(com.soldevex.jp.R.font.body_medium, builder.context.getString(com.soldevex.jp.R.string.ev_opt_in_highlight))
                evOptInDescription.text = builder
                weldaLorList.adapter = weldaLorInfoAdapter
                // The guard keeps a repeated run of this block from stacking a second 12dp spacing
                // onto the same list.
                if (weldaLorList.itemDecorationCount == 0) {
                    weldaLorList.addItemDecoration(
                        BottomSpacingDecoration(dpToPx(12, root.context), true)
                    )
                }
                evOptInContainer.animateLayoutChanges()
                weldaLorContainer.animateLayoutChanges()
                // The switch's listener receives the view model and analytics, so toggling the
                // opt-in reaches both.
                evOptInSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, viewModel, analytics))
            }

            secondList.adapter = checkoutAdapter
            alertDays.root.setOnClickListener(app.checkout.ui2.OptionClickListener(1, this@PreBookCheckoutActivity))

            header.root.setOnClickListener {
                this@PreBookCheckoutActivity.finish()
            }

            contentSection.dateSelectors.changeButton.setOnClickListener {
                viewModel.onChangeDateClicked()
            }

            // The monthly end shows the monthly option, which the driver may change.
            contentSection.monthlySelectors.executePendingBindings()
            contentSection.monthlySelectors.titleText.setOnClickListener(app.activityresult.ClickDispatcher(0, this@PreBookCheckoutActivity))

            // Uses the deprecated untyped getParcelableExtra form, which the suppression on
            // onCreate silences.
            val formModel =
                intent.getParcelableExtra<PreBookCheckoutFormModel>("EXTRA_FORM_MODEL")

            // Both flags default to false when the extra is missing.
            val isRebook = intent.getBooleanExtra("EXTRA_IS_REBOOK", false)

            val isVoiceCheckout = intent.getBooleanExtra("EXTRA_IS_VOICE_CHECKOUT", false)

            viewModel.isVoiceCheckout = isVoiceCheckout

            // The type is set on both the view model and the payment router before
            // trackInitiatedCheckout below, so analytics records REBOOK for a rebook.
            if (isRebook) {
                viewModel.checkoutType = CheckoutType.REBOOK
                (callbacks.firstOrNull { it is PaymentFieldNavigationRouter } as PaymentFieldNavigationRouter).checkoutType =
                    CheckoutType.REBOOK
            }

            // Without a form model the screen finishes, and nothing is loaded or tracked.
            if (formModel != null) {
                viewModel.loadFormModel(formModel)
                // The third argument is true for a guest, that is, when the session is not
                // authenticated.
                analytics.trackInitiatedCheckout(
                    viewModel.checkoutType,
                    formModel.listingId,
                    !userManager.session.isAuthenticated()
                )
            } else {
                finishWithResult()
            }

            contentSection.buttonSection.button.setOnClickListener {
                viewModel.onCheckoutEditClicked()
            }

            // Only LoginRequested is acted on here. The safe cast means nothing opens when no
            // PaymentFieldNavigationRouter is registered.
            viewModel.navigationEvent.observe(this@PreBookCheckoutActivity) { event ->
                when (event) {
                    is PreBookRouterCallbacks.LoginRequested -> {
                        val signUpContractModel = SignUpContractModel(SignUpDestination.LOGIN_TO_PRE_BOOK)
                        (callbacks.firstOrNull { it is PaymentFieldNavigationRouter } as? PaymentFieldNavigationRouter)?.openSignUp(signUpContractModel)
                    }
                    else -> {}
                }
            }

            // An event booking shows the Compose event header and hides the pre-book header and
            // the duration container; any other booking shows the reverse.
            val isEvent = formModel?.event != null
            contentSection.eventsHeader.isVisible = isEvent
            contentSection.prebookHeader.isVisible = !isEvent
            contentSection.containerDuration.isVisible = !isEvent
            if (isEvent) {
                contentSection.eventsHeader.setContent {
                    // The double-bang cannot throw here, because isEvent is true only when
                    // formModel is non-null.
                    EventHeaderContent(formModel!!)
                }
            }
            // For an event, the event is pushed into the monthly plan LiveData, the title is shown
            // and the price guarantee footer is hidden. The return then skips the final line,
            // which hides the title for non-event bookings.
            if (formModel?.event != null) {
                viewModel.monthlyPaymentPlanLiveData.value = formModel.event
                eventTitle.text = formModel.event?.name
                eventTitle.visibility = View.VISIBLE
                containerBestPriceGuarantee.root.isVisible = false
                return
            }
            eventTitle.isVisible = false
        }
    }

    /** The monthly plan card's details: the plans to choose from (the monthly payment plan screen). */
    fun onShowFullCostBreakdown(state: app.checkout3.AbstractCheckoutViewModel.MonthlyPaymentPlanState) =
        app.checkout.ui2.ActionClickListener(1, this, state).onClick(binding.paymentPlanComposeView)

    /** The price breakdown's adapter (made by the base screen in onCreate). */
    val breakdownAdapter: app.checkout.ui2.BreakdownAdapter?
        get() = pagingController

    /** The breakdown list lays its rows out one under another. */
    fun setupPriceBreakdown() {
        binding.itemList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
    }

    /** The additional periods of a multi-booking go to the dates list (a copy: the view model adds to its list in place). */
    fun observeState() {
        viewModel.additionalTimes.observe(this) { checkoutAdapter?.submitList(it?.toList()) }
    }

    /** While the checkout is blocked (no availability for the chosen times) the driver is told so. */
    fun showCheckoutBlockedDialog(blocked: Boolean?) {
        // Only true opens a dialog, and each true value opens a new one; false and null do
        // nothing.
        if (blocked == true) {
            androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(com.soldevex.jp.R.string.checkout_unavailable_message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    /**
     * Clearing the binding's item stops the layout from referencing the view model, and
     * removeCallback undoes the addCallback made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.item = null
        durationPicker.removeCallback(this)
    }

    /**
     * Prices refresh only when the view model tracks an expiry, an expiry time is set, and the
     * current time is past it. For example, resuming five minutes after expiry refreshes, while
     * resuming one minute before it does nothing.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.hasPriceExpiry) {
            val expiresAt = viewModel.priceExpiresAt
            if (expiresAt != null && DateTime().isAfter(expiresAt)) {
                viewModel.refreshPrices()
            }
        }
    }

    companion object {
        /**
         * The three extras keys must match the strings that onCreate reads, or the screen starts
         * without a form model and finishes.
         */
        fun newIntent(
            context: Context,
            formModel: PreBookCheckoutFormModel,
            isRebook: Boolean,
            isVoiceCheckout: Boolean
        ): Intent {
            val intent = Intent(context, PreBookCheckoutActivity::class.java)
            intent.putExtra("EXTRA_FORM_MODEL", formModel)
            intent.putExtra("EXTRA_IS_REBOOK", isRebook)
            intent.putExtra("EXTRA_IS_VOICE_CHECKOUT", isVoiceCheckout)
            return intent
        }
    }

    /**
     * Starts this screen from a CheckoutContractModel and returns its CheckoutContractResult.
     */
    class PreBookCheckoutActivityContract :
        ActivityResultContract<CheckoutContractModel, CheckoutContractResult?>() {

        override fun createIntent(context: Context, input: CheckoutContractModel): Intent {
            return newIntent(context, input.formModel, input.isRebook, input.voiceCheckout)
        }

        @Suppress("DEPRECATION")
        override fun parseResult(resultCode: Int, intent: Intent?): CheckoutContractResult? {
            // Only an OK result with an intent is parsed. A cancel or a missing intent yields
            // null, and so does an absent "EXTRA_DATA" extra.
            if (resultCode == Activity.RESULT_OK && intent != null) {
                return intent.getParcelableExtra("EXTRA_DATA")
            }
            return null
        }
    }

}
