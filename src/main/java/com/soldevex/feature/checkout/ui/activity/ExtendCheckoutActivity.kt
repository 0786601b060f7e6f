/*
 * Runs the checkout screen for extending a booking. A caller launches it through the nested
 * contract with an ExtendCheckoutFormModel, and onCreate reads that model back and passes it to
 * extendParentBooking. onCreate also binds the phone, payment, pay-button and terms views to the
 * view model. After that, observeViewModel re-runs setupUi whenever the summary, listing or action
 * stream changes, and setupUi picks the pay button's label from the current state.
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
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.FragmentActivity
import app.checkout3.CheckoutViewModel
import app.payment.intent.UserManager
import app.ui.binding.ProfileItemBinding
import checkout.state.PaymentFieldState
import androidx.recyclerview.widget.LinearLayoutManager
import app.picker.model.DateTimePickerListener
import app.ui.binding.ListingFragmentBinding
import app.activityresult.InjectableExtendActivity
import app.checkout.ui2.DateSelectionFormatter
import app.checkout.ui2.bindCheckoutButton
import app.checkout.ui2.bindPaymentFields
import app.checkout.ui2.bindPhoneInput
import app.checkout.ui2.bindTermsAndConditions
import app.checkout.ui2.observePaymentState
import app.checkout.ui2.setCheckoutButtonState
import app.checkout.ui2.setupToolbar
import app.checkout5.ExtendCheckoutFormModel
import kotlinx.coroutines.launch
import payment.fullyPaidByWallet
import app.requests.RequestHandler
import viewmodel.ExtendCheckoutViewModel
import com.soldevex.jp.R

class ExtendCheckoutActivity : InjectableExtendActivity<ExtendCheckoutViewModel, ListingFragmentBinding>() {
    class ExtendCheckoutActivityContract : ActivityResultContract<ExtendCheckoutFormModel, Int?>() {
        override fun createIntent(context: Context, input: ExtendCheckoutFormModel): Intent =
            Intent(context, ExtendCheckoutActivity::class.java).apply {
                putExtra(RESULT_DATA_KEY, input)
            }

        /**
         * Any result code other than RESULT_OK, or a missing intent, yields null. An OK result
         * that has no "data" extra falls back to RESULT_OK (-1), and a cancelled result gives
         * null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Int? =
            intent?.takeIf { resultCode == Activity.RESULT_OK }?.getIntExtra("data", Activity.RESULT_OK)
    }

    /**
     * This is created lazily on first access and scoped to this activity, and createViewModel
     * hands this same instance to the base class.
     */
    private val extendCheckoutViewModel: ExtendCheckoutViewModel by viewModels()

    override fun getFooterBinding() = binding.headerLayout

    override fun getRecyclerView() = binding.recyclerList

    override fun getSummaryBinding() = binding.paymentMethodLayout

    override fun getDetailsBinding() = binding.parkingVoucherLayout

    override fun getLoungeBinding() = binding.durationLayout

    override fun getFastTrackBinding() = binding.buttonLayout

    override fun createViewModel(): ExtendCheckoutViewModel = extendCheckoutViewModel

    /**
     * Each action is handled in a coroutine on lifecycleScope, so pending work is cancelled once
     * the activity is destroyed.
     */
    override fun createHeaderItem(): RequestHandler = RequestHandler { checkoutUiAction ->
        lifecycleScope.launch {
            viewModel.handleUiAction(checkoutUiAction)
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater): ListingFragmentBinding =
        ListingFragmentBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbacks.add(RequestHandler(carapp.ActionDispatcher(4, this)))
        setupToolbar(binding.toolbarLayout)
        setupActionBar()

        val formatter = DateSelectionFormatter(this)

        binding.apply {
            listingModel = viewModel
            // The formatter is stored on the binding here and read back as paymentState below, so
            // this block must run first.
            paymentState = formatter
        }
        setupRecycler()
        val adapter = pagingController
        binding.secondList.apply {
            this.adapter = adapter
            // Shown unless the space is known not to be on a private network
            visibility = if (viewModel.listingFieldViewModel.listing.value?.privateNetwork != false) View.VISIBLE else View.GONE
        }

        val personalDetailsField = binding.durationLayout
        // This value is non-null only because the apply block above set it, and reordering those
        // steps would make it throw.
        val dateTimePicker = binding.paymentState!!
        personalDetailsField.bindPhoneInput(this, dateTimePicker, personalDetailsHandler)

        val paymentCheckoutField = binding.parkingVoucherLayout
        paymentCheckoutField.bindPaymentFields(personalDetailsField, viewModel)

        val payButton = binding.personalDetailsLayout
        payButton.bindCheckoutButton(viewModel, personalDetailsField, binding.scrollContainer) { viewModel.handleAction() }
        payButton.bindTermsAndConditions(this)

        // The key matches the one the contract's createIntent uses. Without a form model there is
        // nothing to extend, so the screen finishes.
        val formModel = intent.getParcelableExtra<ExtendCheckoutFormModel>(RESULT_DATA_KEY)
        if (formModel != null) {
            viewModel.extendParentBooking(formModel)
        } else {
            finishWithResult(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this screen from the date-time picker through onCancelled once the base class
        // has finished its own teardown.
        getObserverRegistry().removeObserver(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            // Any change to the summary, listing or action stream rebuilds the pay button's label
            // and state through setupUi.
            checkoutSummary.observe(this@ExtendCheckoutActivity) {
                setupUi()
            }
            listingFieldViewModel.listing.observe(this@ExtendCheckoutActivity) {
                setupUi()
            }
            actionStream.observe(this@ExtendCheckoutActivity) {
                setupUi()
            }
            bookingStartDate.observe(this@ExtendCheckoutActivity) {
                invalidateOptionsMenu()
            }
        }
        // This call resolves to the private overload below, so every payment field update reaches
        // handleUiAction as a UI action.
        observePaymentState(this, viewModel, binding.parkingVoucherLayout, userManager) { uiAction ->
            lifecycleScope.launch {
                viewModel.handleUiAction(uiAction)
            }
        }
    }

    override fun setupUi() {
        // The branches are tried in order and the first match wins. While processing, the label is
        // null, and with neither time changed the button asks for new times. With a summary, one
        // of the next five branches always matches, because a corporate payment stops at the third
        // and any other payment at the fifth. For example, a corporate booking fully paid by
        // wallet shows the credit label. The date and default labels are reached only without a
        // summary.
        val description = when {
            isProcessing -> null
            !viewModel.hasChangedStartTime() && !viewModel.hasChangedEndTime() -> getString(R.string.checkout_button_change_times)
            else -> when {
                hasSummary() && checkoutData?.summaryData?.paymentAllocation?.fullyPaidByWallet() == true -> getString(R.string.checkout_button_pay_with_credit, cashAllocationText())
                hasSummary() && viewModel.listingFieldViewModel.listing.value?.privateNetwork == true -> getString(R.string.checkout_button_private_network)
                hasSummary() && isCorporatePayment -> getString(R.string.checkout_button_book)
                hasSummary() && isTotalFree -> getString(R.string.checkout_button_extend_free)
                hasSummary() && !isCorporatePayment -> getString(R.string.checkout_button_pay_amount, cashAllocationText())
                hasInvalidDates() -> getString(R.string.checkout_button_select_dates)
                else -> getString(R.string.checkout_button_checkout)
            }
        }
        binding.personalDetailsLayout.setCheckoutButtonState(isProcessing, description, canSubmitPayment)
    }

    /**
     * The payment field's observer for this screen, which takes each settled payment state as an
     * action: [onAction] gets the field's state whenever the pay button would be brought up to date.
     */
    private fun observePaymentState(
        context: FragmentActivity,
        viewModel: CheckoutViewModel<*>,
        binding: ProfileItemBinding,
        userManager: UserManager,
        onAction: (PaymentFieldState?) -> Unit,
    ) {
        // updateCheckoutButtonCallback is not a parameter of this method, so the call goes to the
        // imported observePaymentState. Each callback reads the payment state's value as it stands
        // at that moment.
        observePaymentState(context, viewModel, binding, userManager, updateCheckoutButtonCallback = {
            onAction(viewModel.paymentFieldViewModel.paymentState.value)
        })
    }

    /** The footer's tap: the same checkout as the pay button. */
    override fun startCheckout() {
        viewModel.handleAction()
    }

    /** The toolbar's up arrow, which onOptionsItemSelected treats as back. */
    private fun setupActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /** The price breakdown list is a vertical list. */
    private fun setupRecycler() {
        binding.secondList.layoutManager = LinearLayoutManager(this)
    }

    /** The date-time picker, with which the screen registered itself as a date listener in onCreate. */
    private fun getObserverRegistry(): DateTimePickerListener = dateTimePicker

    /**
     * Removal goes through the picker's onCancelled, so onDestroy's removeObserver(this) requires
     * the activity to be a DateChangeListener.
     */
    private fun DateTimePickerListener.removeObserver(listener: DateTimePickerListener.DateChangeListener) =
        onCancelled(listener)

    companion object {
        // Both the contract's createIntent and onCreate use this key, so the model written at
        // launch is the one read back.
        private const val RESULT_DATA_KEY = "EXTRA_FORM_MODEL"
    }

}
