/*
 * Collects card details for a new payment method in a form, formats and recolours fields as the
 * user types, and hands submission to AddCardPaymentViewModel. Navigation arguments seed the view
 * model once in onCreate, onCreateView wires the inputs, and onViewCreated observes the view
 * model's LiveData. A PaymentDetailsException event means the card needs a challenge. A token
 * whose provider is "stripe" goes through a Stripe instance that reports back via onActivityResult
 * and stripeResultCallback; any other token goes to threeDSManager with threeDsCallback. Each
 * successful path resubmits the same token through submitCardPayment, and a PaymentAdded event
 * ends by handing the parcelled method back to the previous screen or the activity.
 */
package com.soldevex.feature.usermanagement.ui.fragment.addpayment

import com.soldevex.jp.R

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsProvider
import app.account.AccountType
import app.dialog5.AutoDismissImageDialog
import app.payment.toParcel
import app.payment2.AddCardPaymentFragmentArgs
import app.payment2.EnumNameArrayAdapter
import app.payment2.ExpiryEditFocusListener
import app.payment2.ExpiryFieldFocusListener
import app.payment2.PaymentFragment
import app.text.spans.DelimiterTextWatcher
import app.text.spans.NumericInputFilter
import app.threeds.ThreeDsFlow
import app.threeds.isCancelled
import app.threeds.isSuccessful
import app.threeds.ThreeDsResult
import app.ui.binding.FormActivityBinding
import app.ui.input.EndIconTouchListener
import app.ui.input.setInputFilters
import app.ui.input.setOnEditorAction
import app.ui.views.SpinnerItemSelectedListener
import app.ui.views.ViewUtils
import app.ui6.setupToolbarNavigation
import app.usermanagement.viewmodel.AddCardPaymentViewModel
import app.viewstate.EventObserver
import com.soldevex.common.ui.widget.NewInputField
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.SetupIntentResult
import com.stripe.android.Stripe
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import payment.error.PaymentDetailsException
import app.viewstate.hide

/**
 * Fragment to add a card payment method.
 *
 * When the card needs a challenge, a Stripe payment token is handled through the Stripe SDK and
 * any other payment token through the 3DS manager.
 * */
internal class AddCardPaymentFragment : PaymentFragment() {

    /**
     * Scoped to this fragment by viewModels(). The data binding, the field watchers and every
     * observer in onViewCreated share this one instance, so its state outlives configuration
     * changes.
     */
    val viewModel: AddCardPaymentViewModel by viewModels()
    /**
     * Read only in onCreate, and only on first creation.
     */
    private val navigationArgs: AddCardPaymentFragmentArgs by navArgs()

    val cardNumberFormatter = DelimiterTextWatcher(' ', 3, 4)
    val cardNumberLengths = DelimiterTextWatcher(arrayOf(4, 12))
    val cvcFormatter = DelimiterTextWatcher(' ', 4, 4)

    @Inject
    lateinit var threeDSManager: ThreeDsFlow

    /**
     * Receives the Stripe setup-intent outcome from onActivityResult. The SetupIntentResult itself
     * is not inspected: any onSuccess resubmits the token and details kept in stripeChallengeData,
     * so that field must be set before the Stripe action starts.
     */
    private val stripeResultCallback = object : ApiResultCallback<SetupIntentResult> {
        override fun onSuccess(result: SetupIntentResult) {
            viewModel.submitCardPayment(
                paymentToken = stripeChallengeData.paymentToken,
                cardHolderName = stripeChallengeData.cardHolderName,
                billingPostcode = stripeChallengeData.postcode,
                countryCode = stripeChallengeData.countryCode
            )
        }

        override fun onError(e: Exception) {
            viewModel.showGenericError()
        }
    }

    /**
     * Set only in the "stripe" branch of the event observer, just before
     * handleNextActionForSetupIntent. Reading it earlier throws, because it is lateinit.
     */
    private lateinit var stripeChallengeData: PaymentDetailsException

    /** Result handler of the 3DS challenge; the base fragment's pending callback. */
    var threeDsCallback: ((ThreeDsResult) -> Unit)?
        get() = pendingCallback
        set(value) {
            // The property keeps no state of its own: it reads and writes the base fragment's
            // pendingCallback.
            pendingCallback = value
        }

    /**
     * Assigned at the end of onCreateView and read in onViewCreated, so it cannot be used before
     * the view exists.
     */
    lateinit var binding: FormActivityBinding

    /**
     * Registered during construction, as registerForActivityResult requires. Only a granted camera
     * permission launches the scan intent from the view model; a denial does nothing.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                activityResultLauncher.launch(viewModel.getScanCardIntent())
            }
        }

    /**
     * Passes the returned data to the view model without checking the result code, so the data may
     * be null.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            viewModel.setScannedCardData(result.data)
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Stripe SDK returns its setup-intent result through this fragment's onActivityResult.
        // The safe call skips this until the Stripe branch has stored an instance in stripe.
        stripe?.onSetupResult(requestCode, data, stripeResultCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state means recreation: the view model already holds these values, and the
        // analytics event is not logged twice.
        if (savedInstanceState == null) {
            viewModel.excludedPaymentTypes = navigationArgs.excludedPaymentTypes?.toList()
            viewModel.showAllCardTypes = navigationArgs.isStripe
            if (navigationArgs.isFromCheckout) {
                viewModel.analytics.trackEvent(
                    R.string.event_add_payment_first_time_from_checkout,
                    AnalyticsProvider.FIREBASE
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This local binding shadows the field. The listeners below capture it, and the field is
        // assigned only just before returning.
        val binding = FormActivityBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        ViewUtils.setupAppBar(binding.appBar)
        ViewUtils.setupContentLayout(binding.containerForm)

        // Card holder field must process the enter/go key
        binding.inputCardHolder.setOnEditorAction<NewInputField>(EditorInfo.IME_ACTION_NEXT) {
            viewModel.validateCardNumber()
        }

        // Card number field should have a clickable button to launch card scanner
        binding.fifthField.drawableEndRes = R.drawable.ic_camera
        binding.fifthField.editTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_camera,
            0
        )
        binding.fifthField.editTextView.setOnTouchListener(
            EndIconTouchListener(
                binding.fifthField
            ) {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        )

        binding.fifthField.setOnEditorAction<NewInputField>(EditorInfo.IME_ACTION_NEXT) {
            viewModel.validateCardNumber()
        }
        binding.fifthField.editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit. A non-null validateCardNumber() result passes true and
                // gives jpBlack text; null gives jpGrey.
                binding.fifthField.setFieldTextColor(viewModel.validateCardNumber() != null)
            }
        })

        // Post code field must process the enter/go key and show the hint for the device country.
        binding.firstField.setOnEditorAction<NewInputField>(EditorInfo.IME_ACTION_NEXT) {
            viewModel.validatePostCode()
        }
        // A device whose default locale country is US gets the zip-code hint; any other country
        // gets the post-code hint. The country observer in onViewCreated replaces this hint once a
        // country is emitted.
        val isUsDevice = if (Locale.getDefault().country == Locale.US.country) {
            R.string.zip_code_hint_text
        } else {
            R.string.post_code_hint_prolific
        }
        binding.firstField.setHelperText(getString(isUsDevice))

        // Expiry date field.
        binding.thirdField.editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.thirdField.setFieldTextColor(viewModel.parseExpiryDate() != null)
            }
        })
        // Two focus listeners take part here, one on the inner edit text and one on the field
        // wrapper, and each receives this fragment.
        binding.thirdField.editTextView.onFocusChangeListener =
            ExpiryEditFocusListener(this)
        binding.thirdField.addTextWatcher(DelimiterTextWatcher('/', 1, 2))
        binding.thirdField.setOnEditorAction<NewInputField>(EditorInfo.IME_ACTION_NEXT) {
            viewModel.validateExpiryDate()
        }
        binding.thirdField.onFocusChangeListener =
            ExpiryFieldFocusListener(this)
        // Only numeric input and '/' pass the filter, capped at five characters, so "12/27" fills
        // the field exactly.
        binding.thirdField.setInputFilters(
            NumericInputFilter('/'),
            InputFilter.LengthFilter(5)
        )

        // CCV Field must correctly process enter/go key.
        binding.secondField.editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.secondField.setFieldTextColor(viewModel.validatedCvv() != null)
            }
        })

        // This is the last input, so it uses the DONE action instead of NEXT.
        binding.secondField.setOnEditorAction<NewInputField>(EditorInfo.IME_ACTION_DONE) {
            viewModel.validatedCvv()
        }

        // Lists every AccountType value in declaration order. The selection listener's lambda is
        // empty.
        val adapter = EnumNameArrayAdapter<AccountType>(
            requireContext(),
            R.layout.item_spinner_white,
            R.id.spinnerTextItem,
            AccountType.values().toList()
        )
        binding.spinnerField.setAdapter(adapter)
        val spinner = binding.spinnerField.spinner
        spinner.onItemSelectedListener = SpinnerItemSelectedListener(spinner) { }

        binding.submitButton.setOnClickListener {
            // The outcome arrives later as an event on delegateEvents, handled in onViewCreated.
            viewModel.submitCardDetails()
        }

        this.binding = binding
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // The toolbar's home button behaves like the system back button.
            requireActivity().onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hand the view model to the superclass
        observeViewModel(viewModel)
        // No menu resource is passed. The title is set right after.
        setupToolbarNavigation(binding.toolbar, null)
        binding.toolbar.setTitle(getString(R.string.paymentTitle))

        // Only two event kinds act here, PaymentAdded and PaymentDetailsException; any other
        // content is ignored.
        viewModel.delegateEvents.observe(viewLifecycleOwner, EventObserver(onEventUnhandledContent = {
            if (it is AddCardPaymentViewModel.AddCardState.PaymentAdded) {
                // If show returns null, no dismiss listener is attached, so no navigation or
                // result follows.
                val dialog = AutoDismissImageDialog.show(requireActivity(), null)
                dialog?.setOnDismissListener { _ ->
                    val data = it.paymentMethod.toParcel()
                    val navController = findNavController()
                    // The previous destination can read the new method under "data_payment_method"
                    // from its saved state handle.
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "data_payment_method",
                        data
                    )

                    // popBackStack returns false when this is the only destination on the stack.
                    // The same parcel then goes back to the calling activity as the "data" extra,
                    // and the activity finishes.
                    if (!navController.popBackStack()) {
                        activity?.setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra("data", data)
                        })
                        activity?.finish()
                    }
                }
            } else {
                if (it is PaymentDetailsException) {
                    val activity = requireActivity()
                    // The provider is lowercased, so "Stripe" and "STRIPE" both match. A null
                    // provider stays null and falls to the 3DS branch.
                    when (it.paymentToken.provider?.lowercase()) {
                        "stripe" -> {
                            stripeChallengeData = it
                            // Built from the publishable key held by PaymentConfiguration, and
                            // kept in stripe so onActivityResult can route the result.
                            val newStripe = Stripe(
                                requireActivity(),
                                PaymentConfiguration.getInstance(requireContext())
                                    .publishableKey
                            )
                            stripe = newStripe
                            // Passing this fragment makes the result return through
                            // onActivityResult. A null rawPayload throws here.
                            newStripe.handleNextActionForSetupIntent(this, it.paymentToken.rawPayload!!)
                        }
                        else -> {
                            // Set before the challenge starts, and also passed as resultCallback.
                            // Success resubmits the original token and details, cancellation hides
                            // the loading state, and any other result shows the generic error.
                            threeDsCallback = { result ->
                                if (result.isSuccessful) {
                                    viewModel.submitCardPayment(
                                        paymentToken = it.paymentToken,
                                        cardHolderName = it.cardHolderName,
                                        billingPostcode = it.postcode,
                                        countryCode = it.countryCode
                                    )
                                } else if (result.isCancelled) {
                                    viewModel.hide()
                                } else {
                                    viewModel.showGenericError()
                                }
                            }
                            // Launched in the activity's lifecycleScope, so the challenge is tied
                            // to the activity rather than to this fragment's view.
                            activity.lifecycleScope.launch {
                                threeDSManager.startChallengeFromResponse(
                                    activityContext = activity,
                                    paymentToken = it.paymentToken,
                                    challengeLauncher = challengeLauncher,
                                    resultCallback = threeDsCallback
                                )
                            }
                        }
                    }
                }
            }
        }))

        viewModel.cardType.observe(viewLifecycleOwner) {
            // Swaps the end icon for the detected card type, replacing the camera icon set in
            // onCreateView.
            binding.fifthField.drawableEndRes =
                viewModel.getCardTypeIcon(it)
        }

        viewModel.country.observe(viewLifecycleOwner) {
            // Upper-case input is forced only when the country's hint is the UK zip-code string;
            // every other country gets plain text.
            binding.firstField.inputType =
                if (viewModel.getHintStringRes(it) == R.string.zip_code_hint_prolific_uk) {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                } else {
                    InputType.TYPE_CLASS_TEXT
                }

            binding.firstField.setHelperText(getString(viewModel.getHintStringRes(it)))
            // The filters are replaced wholesale for the country.
            binding.firstField.filters = viewModel.getInputFiltersForCountry(it)

            // The CVV field is removed from the layout for countries that restrict CVV, and shown
            // again for others.
            binding.secondField.visibility = if (viewModel.isRestrictCvvCountry(it)) View.GONE
            else View.VISIBLE
        }

        viewModel.uiState.observe(viewLifecycleOwner) {
            // Navigates only when the state carries a NavCommand; any other state is ignored.
            if (it is DelegateAction.StartNavCommand) {
                (it.state as? NavCommand)?.let { navCommand ->
                    navigate(navController = findNavController(), navCommand = navCommand)
                }
            }
        }
    }

    /**
     * A true argument gives jpBlack text and false gives jpGrey. The colour is resolved from the
     * edit text's own context.
     */
    private fun NewInputField.setFieldTextColor(isError: Boolean) {
        val colorRes = if (isError) R.color.jpBlack else R.color.jpGrey
        editTextView.setTextColor(
            ContextCompat.getColor(editTextView.context, colorRes)
        )
    }
}
