/*
 * Runs the pay-on-arrival checkout screen. onCreate reads a PoaCheckoutFormModel from the intent
 * and binds the layout's phone, vehicle, payment, pay button, terms and voucher parts to the
 * PoaCheckoutViewModel. It then either loads the listing directly or opens the duration dialog as
 * an overlay, and it finishes at once when no form model is present. observeViewModel turns the
 * view model's events into launches of registration, concession membership and card scanning, as
 * well as alerts and vehicle selection, and those results flow back into the same view model. The
 * class uses members it does not declare, such as viewModel, callbacks, analytics, userManager,
 * pagingController and the flags read by setupUi.
 */
package com.soldevex.feature.checkout.ui.activity

import analytics.checkout.CheckoutAnalytics
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckoutDetailsBinding
import app.ui.binding.ImageTextBinding3
import app.ui.binding.IncludedPairBinding
import app.ui.binding.ProfileItemBinding
import app.ui.binding.ResultsBinding
import app.activityresult.InjectablePoaActivity
import app.checkout5.PoaCheckoutFormModel
import app.checkout.ui2.DateSelectionFormatter
import app.checkout.ui2.bindCheckoutButton
import app.checkout.ui2.bindPaymentFields
import app.checkout.ui2.bindPhoneInput
import app.checkout.ui2.bindTermsAndConditions
import app.checkout.ui2.bindVehicleField
import app.checkout.ui2.bindVoucherActions
import app.checkout.ui2.observePaymentState
import app.checkout.ui2.observeVehicleState
import app.checkout.ui2.setCheckoutButtonState
import app.checkout.ui2.setupToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.journeyapps.barcodescanner.ScanContract
import com.soldevex.feature.checkout.concessions.ui.ConcessionMembershipContract
import com.soldevex.feature.checkout.data.model.CheckoutType
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.soldevex.feature.usermanagement.ui.activity.RegistrationActivity
import header.ActionHeaderItem
import ui.host.ActivityHost
import org.joda.time.DateTime
import payment.fullyPaidByWallet
import app.booking3.VehicleLookupItem
import app.checkout3.CheckoutView
import app.checkout3.CheckoutViewModel
import app.checkout3.LoginFlowView
import app.checkout3.NavigatorActionHandler
import app.checkout3.PoaCheckoutViewModel
import androidx.core.os.bundleOf
import app.account.BaseVehicle
import app.callbacks.ActionHandler
import app.callbacks.PropertyMapper
import app.callbacks.UnaryCallbackDispatcher
import app.callbacks.UiCallbackDispatcher
import app.ui3.SwitchLambda
import app.checkout.ui2.BreakdownAdapter
import app.payment.selection.PoaDurationDialog
import app.auth.mfa.SafeSwitchLambda0
import carapp.ActionDispatcher
import com.soldevex.jp.R

/**
 * The binding type is the generic ViewDataBinding, so every access casts getBinding2() to
 * ResultsBinding.
 */
class PoaCheckoutActivity : InjectablePoaActivity<PoaCheckoutViewModel, ViewDataBinding>() {

    /**
     * viewModels() creates this lazily on first access and keeps it across configuration changes.
     */
    private val viewModel3: PoaCheckoutViewModel by viewModels()

    /** The screen's view model, as the duration dialog hands its edited timing back to it. */
    val checkoutViewModel: PoaCheckoutViewModel get() = viewModel3

    /** Holds the checkout screen for a dialog shown over it, which reaches the screen only through this. */
    class ActivityHolder(val activity: PoaCheckoutActivity)

    /**
     * The launchers are created in property initializers because registerForActivityResult must be
     * called before the activity starts. A null registration result is dropped.
     */
    val registrationLauncher2 = registerForActivityResult(
        RegistrationActivity.RegistrationActivityContract()
    ) { result ->
        result?.let {
            (viewModel as LoginFlowView).onRegisterResult(it)
        }
    }

    /**
     * Every concession launch, whichever of the three events started it, returns here.
     */
    val concessionMembershipLauncher = registerForActivityResult(
        ConcessionMembershipContract(),
    ) { result ->
        (viewModel as PoaCheckoutViewModel).onConcessionMembershipResult(result)
    }

    /**
     * The scan result is passed on unfiltered, including a cancelled scan.
     */
    internal val scanLauncher = registerForActivityResult(ScanContract()) { result ->
        (viewModel as PoaCheckoutViewModel).onCardScanned(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The request handler added next returns true only for a Continue request, and it finishes
        // with the view model's pendingPosition before returning. Any other request yields false.
        callbacks.add(NavigatorActionHandler(ActivityHost(this), this))
        // The post-checkout steps are done: the checkout finishes with its booking.
        callbacks.add(app.requests.RequestHandler { request ->
            (request is app.checkout4.PostCheckoutActionsController.PostCheckoutAction.Continue)
                .also { if (it) finishWithResult(this, checkoutViewModel.pendingPosition) }
        })

        setupToolbar(this, (getBinding2() as ResultsBinding).checkoutToolbar)
        // The summary and loading observers are attached before the fields are bound.
        observeState()

        (getBinding2() as ResultsBinding).let { binding ->
            binding.listingsState = viewModel as PoaCheckoutViewModel
            // detailsState is set here, so the non-null assertion a few lines below holds.
            binding.detailsState = DateSelectionFormatter(this)

            // initAdapter must run before the assignment below, or the grid would receive a null
            // adapter.
            initAdapter()
            binding.gridView.adapter = adapter
            val personalDetailsField = binding.personalDetailsField
            bindPhoneInput(personalDetailsField, this, binding.detailsState!!, personalDetailsHandler)

            val vehicleCheckoutField = binding.vehicleCheckoutField
            // The vehicle and payment fields are both bound with personalDetailsField as well as
            // their own view.
            bindVehicleField(vehicleCheckoutField, viewModel as CheckoutView, personalDetailsField)

            val paymentCheckoutField = binding.paymentCheckoutField
            bindPaymentFields(paymentCheckoutField, personalDetailsField, viewModel)

            val btnPay = binding.btnPay
            bindCheckoutButton(
                btnPay,
                viewModel as LoginFlowView,
                personalDetailsField,
                binding.scrollView,
                { (viewModel as PoaCheckoutViewModel).onPayClicked() },
            )
            bindTermsAndConditions(btnPay, this)

            val parkingVoucher = binding.parkingVoucher
            // The last lambda sends the entered voucher to applyVoucher.
            bindVoucherActions(
                parkingVoucher,
                { SafeSwitchLambda0(2, this, binding)() },
                { viewModel.applyVoucher(it) },
            )

            val checkoutFormModel = intent.getParcelableExtra<PoaCheckoutFormModel>("EXTRA_FORM_MODEL")
            if (checkoutFormModel != null) {
                val viewModel = viewModel as PoaCheckoutViewModel
                // A drive-up flow loads the listing straight away, while any other flow opens the
                // form overlay, which is the duration dialog.
                if (checkoutFormModel.isFromNewDriveUpFlow) {
                    viewModel.loadListing(checkoutFormModel)
                    if (checkoutFormModel.hasSelectedMoreThanMaxItem) {
                        // DateTime() is the current time, so the start is reset to now.
                        viewModel.setStartDateTime(DateTime())
                    }
                } else {
                    viewModel.showOverlay(PoaCheckoutViewModel.Overlay.Form(checkoutFormModel))
                }
                // isBookingFlow is true only for the drive-up flow.
                isBookingFlow = checkoutFormModel.isFromNewDriveUpFlow
                // The last argument reports a guest checkout and is the inverse of the session's
                // authentication.
                CheckoutAnalytics.trackInitiatedCheckout(
                    analytics,
                    CheckoutType.PAY_ON_ARRIVAL,
                    checkoutFormModel.listingId,
                    !userManager.session.isAuthenticated,
                )
            } else {
                // Without a form model there is nothing to check out, so the screen finishes with
                // no data.
                finishWithResult()
            }
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater): ViewDataBinding = ResultsBinding.inflate(layoutInflater)

    /**
     * Each getter hands the base one part of the same ResultsBinding, and the slot names do not
     * match the field names: getDetailsBinding returns the payment field, for example.
     */
    override fun getSummaryBinding(): IncludedPairBinding = (getBinding2() as ResultsBinding).paymentAllocation

    override fun getDetailsBinding(): ProfileItemBinding = (getBinding2() as ResultsBinding).paymentCheckoutField

    override fun getLoungeBinding(): CheckoutDetailsBinding = (getBinding2() as ResultsBinding).personalDetailsField

    override fun createHeaderItem() = ActionHeaderItem { (viewModel as PoaCheckoutViewModel).onHeaderActionClicked() }

    override fun getRecyclerView(): RecyclerView = (getBinding2() as ResultsBinding).containerCheckoutBanners

    override fun getFooterBinding(): ImageTextBinding3 = (getBinding2() as ResultsBinding).containerBestPriceGuarantee

    override fun getFastTrackBinding() = (getBinding2() as ResultsBinding).walletCheckoutField

    /**
     * The casts of viewModel to PoaCheckoutViewModel hold only while this returns viewModel3.
     */
    override fun createViewModel(): PoaCheckoutViewModel = viewModel3

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of the vehicle selection screen
        when {
            // Both branches take the vehicle screen's result from request 4 under "data". A
            // resultCode of 1 carries a VehicleLookupItem, RESULT_OK (-1) carries a Vehicle, and
            // any other code is ignored.
            requestCode == 4 && resultCode == 1 -> {
                val vehicleLookupItem = data?.getParcelableExtra<VehicleLookupItem>("data")
                (viewModel as CheckoutView).selectVehicle(vehicleLookupItem)
            }
            requestCode == 4 && resultCode == RESULT_OK -> {
                val vehicle = data?.getParcelableExtra<Vehicle>("data")
                (viewModel as CheckoutView).selectVehicle(vehicle)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as PoaCheckoutViewModel).overlayEvent.observe(this) { observeShowOverlay(it) }
        (viewModel as PoaCheckoutViewModel).registrationEvent.observe(this) { config ->
            registrationLauncher2.launch(config)
        }
        (viewModel as PoaCheckoutViewModel).registrationForResultEvent.observe(this) { config ->
            RegistrationActivity.startRegistrationForResult(this, config)
        }
        (viewModel as PoaCheckoutViewModel).listingFieldViewModel.selectedItemEvent.observe(this) { model ->
            setVehicle(model)
        }
        (viewModel as PoaCheckoutViewModel).alertEvent.observe(this) { (title, cta, message) ->
            MaterialAlertDialogBuilder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(cta) { dialog, _ -> dialog.dismiss() }
                .show()
        }
        (viewModel as PoaCheckoutViewModel).concessionMembershipEvent.observe(this) {
            // This event and the two below all start the same concession launcher, so their
            // results all meet in onConcessionMembershipResult.
            concessionMembershipLauncher.launch(it)
        }
        (viewModel as PoaCheckoutViewModel).concessionScanResultEvent.observe(this) {
            concessionMembershipLauncher.launch(it)
        }
        (viewModel as PoaCheckoutViewModel).concessionOverlayEvent.observe(this) {
            concessionMembershipLauncher.launch(it)
        }
        (viewModel as PoaCheckoutViewModel).concessionState.observe(this) { PropertyMapper(2, this).invoke(it) }
        (viewModel as PoaCheckoutViewModel).membershipAction.observe(this) { ActionHandler(3, this).invoke(it) }
        (viewModel as PoaCheckoutViewModel).bannerMediator.observe(this) { UiCallbackDispatcher(3, this).invoke(it) }
        (viewModel as PoaCheckoutViewModel).errorMessageRes.observe(this) { ActionDispatcher(5, this).invoke(it) }
        (viewModel as PoaCheckoutViewModel).scanCardEvent.observe(this) {
            // A card-scan event opens the scanner, and its result returns through scanLauncher to
            // onCardScanned.
            scanLauncher.launch(it)
        }
        (viewModel as PoaCheckoutViewModel).checkoutSummary.observe(this) { it?.parkingVoucherConcession?.let(UnaryCallbackDispatcher(2, this)) }
        observeVehicleState(
            this,
            this,
            viewModel as CheckoutView,
            (getBinding2() as ResultsBinding).vehicleCheckoutField,
        )
        // ensureRegistration is the callback passed in, and it only redraws the pay button.
        observePaymentState(
            this,
            this,
            viewModel,
            (getBinding2() as ResultsBinding).paymentCheckoutField,
            userManager,
            ::ensureRegistration,
        )
    }

    /**
     * The first matching branch sets the label. With a summary that is neither corporate, free nor
     * fully paid by wallet, the button reads checkout_button_pay with cashAllocationText.
     */
    override fun setupUi() {
        (getBinding2() as ResultsBinding).btnPay.setCheckoutButtonState(
            isProcessing,
            if (isProcessing) {
                // While processing, the label is null.
                null
            } else {
                when {
                    // The corporate check comes first, so a corporate checkout reads "book" even
                    // when the total is free.
                    hasSummary() && isCorporatePayment -> getString(R.string.checkout_button_book)
                    hasSummary() && isTotalFree && !isCorporatePayment -> getString(R.string.checkout_button_book_free)
                    // fullyPaidByWallet must return exactly true, so a null allocation falls
                    // through to the next branch.
                    hasSummary() && checkoutData?.summaryData?.paymentAllocation?.fullyPaidByWallet() == true -> getString(
                        R.string.checkout_button_pay_with_credit,
                        cashAllocationText,
                    )
                    hasSummary() && !isCorporatePayment -> getString(R.string.checkout_button_pay, cashAllocationText)
                    // This is reached only without a summary, and it asks for dates when they are
                    // invalid.
                    hasInvalidDates() -> getString(R.string.checkout_button_select_dates)
                    else -> getString(R.string.checkout_button_checkout)
                }
            },
            canSubmitPayment(),
        )
    }

    /** The footer's tap: the same checkout as the pay button (the view model ignores it while loading). */
    override fun startCheckout() {
        (viewModel as PoaCheckoutViewModel).onPayClicked()
    }

    /** The pay button follows the summary and the loading flag. */
    private fun observeState() {
        val viewModel = viewModel as PoaCheckoutViewModel
        viewModel.checkoutSummary.observe(this) { it?.let(SwitchLambda(2, this)) }
        // Every change of the loading state redraws the pay button.
        viewModel.loadingState.observe(this) { setupUi() }
    }

    /** The price breakdown under the form: the adapter the base screen builds in onCreate. */
    private var adapter: BreakdownAdapter? = null

    private fun initAdapter() {
        // The adapter is whatever the base built as pagingController.
        adapter = pagingController
    }

    /** The form overlay: the duration dialog over the checkout, which hands its timing back through [ActivityHolder]. */
    private fun observeShowOverlay(overlay: PoaCheckoutViewModel.Overlay) {
        // Only the Form overlay is handled.
        when (overlay) {
            is PoaCheckoutViewModel.Overlay.Form -> {
                val dialog = PoaDurationDialog()
                // The dialog reads the form model under "extra_form_model", a different key from
                // the activity's "EXTRA_FORM_MODEL".
                dialog.arguments = bundleOf("extra_form_model" to overlay.formModel)
                dialog.checkoutActivityHost = ActivityHolder(this)
                dialog.show(supportFragmentManager, "poa_checkout_overlay_dialog_fragment")
            }
        }
    }

    /** A vehicle picked on the listing's field is selected for the checkout. */
    private fun setVehicle(vehicle: BaseVehicle?) {
        (viewModel as CheckoutView).selectVehicle(vehicle)
    }

    /** The payment field's settled states: the pay button is brought up to date. */
    private fun ensureRegistration() {
        // Nothing beyond redrawing the pay button happens here.
        setupUi()
    }
}
