/*
 * Drives a pay-on-exit checkout screen. It binds the personal details, vehicle, payment, auto-pay
 * and voucher fields of the checkout layout to PoeCheckoutViewModel, and it sets the pay button's
 * label and enabled state from the view model's checkout summary and loading state. Results from
 * the scanner, vehicle, payment-method, registration, concession and SMS-preference screens come
 * back through launchers or onActivityResult and are written into the view model, mostly as a copy
 * of the summary with a new barcode or voucher code. onCreate registers lifecycle callbacks and
 * request handlers on lifecycleActions. onResume starts a periodic end-time refresh held in the
 * view model's pendingJob, and onPause cancels it. Camera permission results lead either to the
 * scanner or to a rationale or settings dialog.
 */
package com.soldevex.feature.checkout.ui.fragment

import app.payment.intent.UserManager
import app.ui.adapters.DiallingCodeAdapter
import app.dialog5.AlertDialogV2 as AlertDialogModel
import app.dialog5.title
import app.dialog5.negativeButton
import app.ui6.show
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.launcher.RegistrationIntentFactory as AuthNavigation
import analytics.checkout.trackInitiatedCheckout
import app.checkout2.HiltBaseFragment
import app.checkout3.CheckoutNavigationHandler as AuthNavigationHandler
import app.checkout3.CheckoutNavigationViewModel as CheckoutNavigationHandler
import app.checkout3.PoeCheckoutViewModel
import app.checkout3.RegistrationInitializer as RegistrationHandler
import app.checkout.ui2.DateSelectionFormatter
import app.checkout.ui2.BreakdownAdapter as PriceBreakdownAdapter
import app.checkout.ui2.setCheckoutButtonState as bindPayButton
import checkoutviews.observePayment
import app.checkout.ui2.observeCheckoutState as observePersonalDetails
import app.checkout.ui2.observeVehicleState as observeVehicle
import app.checkout.ui2.bindVoucherActions as setupParkingVoucher
import app.checkout.ui2.bindCheckoutButton as setupPayButton
import app.checkout.ui2.bindTermsAndConditions as setupPayButtonTerms
import app.checkout.ui2.bindPaymentFields as setupPaymentField
import app.checkout.ui2.bindPhoneInput as setupPersonalDetails
import app.checkout.ui2.bindVehicleField as setupVehicleField
import com.journeyapps.barcodescanner.ScanContract
import com.soldevex.common.ui.activity.scanner.BarcodeScannerUtil
import com.soldevex.feature.checkout.concessions.ui.ConcessionMembershipContract
import com.soldevex.feature.checkout.data.model.CheckoutDetails
import com.soldevex.feature.checkout.data.model.CheckoutType
import com.soldevex.feature.checkout.data.model.PoeCheckoutModel
import com.soldevex.feature.checkout.data.model.isParkingCurrentlyWithinValidationUntil
import com.soldevex.feature.checkout.data.model.ui.form.PoeCheckoutFormModel
import com.soldevex.feature.checkout.ui.activity.SmsPreferencesContract
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.soldevex.feature.usermanagement.ui.activity.RegistrationActivity
import com.soldevex.networkutil.exceptions.ApiException
import app.consent.ConsentNavigation
import app.checkout4.PostCheckoutActionsController.PostCheckoutActionsRouter
import app.ui.binding.CheckoutFragmentBinding
import dates.toDisplayDateTime
import app.extensions.autoCleared
import app.dialog6.ManualBarcodeEntryFragment as ManualBarcodeEntryDialog
import api.errors.ApiError as ErrorResponse
import app.viewstate.EventObserver
import app.fragment.showDialog
import app.ui6.setupToolbarNavigation as setupToolbar
import app.format.ScanState as BarcodeScannerDelegate
import app.format.CameraPermissionAction
import app.format.CameraPermissionRequester as BarcodeScannerNavigator
import app.format.MessageFormatter as JpTextFactory
import ui.host.FragmentHost
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.location.LocationProvider
import observers.LifecycleCallback
import app.payment.ParcelPaymentMethod as PaymentMethodParcel
import app.payment.toDomain
import payment.fullyPaidByWallet
import payment.isCorporatePaymentMethod
import app.text.spans.ResourceSpannableBuilder as StyledStringBuilder
import app.text.spans.applyTypefaceWithDefaults as setFont
import stripepay.PaymentResultCallback
import app.help.ContactHelper.setPrivacyAndTermsText as useGlobalLinkifier
import app.threeds.ThreeDsFlow
import app.analytics4.Ampli as AmpliTracker
import app.booking3.VehicleLookupItem as VehicleSelection
import app.checkout3.CheckoutViewModel
import app.login.MultiBranchCallback
import app.callbacks.ZeroArgDispatcher
import app.callbacks.CallbackDispatcher
import app.callbacks.CallbackRouter
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import com.soldevex.jp.R

/**
 * Also acts as the scanner's result callback, so barcodes from scanState reach onResult here.
 */
class PoeCheckoutFragment :
  HiltBaseFragment<PoeCheckoutViewModel>(),
  BarcodeScannerDelegate.ResultCallback {

  @Inject internal lateinit var jpTextFactory: JpTextFactory
  @Inject lateinit var threeDsFlow: ThreeDsFlow
  @Inject lateinit var locationProvider: LocationProvider
  @Inject lateinit var authNavigation: AuthNavigation
  @Inject lateinit var consentNavigation: ConsentNavigation
  /**
   * Created in onCreate, attached to itemList in onCreateView and fed by the priceBreakdown
   * observer, so it must exist before the view is built.
   */
  private var breakdownAdapter: PriceBreakdownAdapter? = null

  /**
   * Hands the base class the instance from the viewModels delegate below. The delegate is lazy, so
   * the view model resolves on the first call and not at construction.
   */
  override fun createViewModel(): PoeCheckoutViewModel = poeViewModel

  private val poeViewModel by viewModels<PoeCheckoutViewModel>()

  /**
   * Recomputes the pay button from the given checkout plus the view model's current summary,
   * loading flag and personal-details state. Both the summary observer and the loading observer
   * call it.
   */
  private fun updatePayButton(checkout: PoeCheckoutModel) {
    val isLoading = viewModel.loadingState.value ?: false
    val isValid = checkout.isValid()
    val possibleCancellationFee = checkout.summaryData != null
    val corporate = isCorporatePaymentMethod(checkout.paymentMethod)
    // Both the cash amount and the wallet flag are read from the view model's current summary, not
    // from the checkout passed in.
    val cash = viewModel.checkoutSummary.value?.summaryData?.paymentAllocation?.cash?.formatted.toString()
    val fullyPaid = viewModel.checkoutSummary.value?.summaryData?.paymentAllocation?.fullyPaidByWallet() == true
    // When the parking is already within its validation window, the button is disabled and shows
    // the valid-until label instead of a price.
    val fullyAuthorised = isParkingCurrentlyWithinValidationUntil(viewModel.checkoutSummary.value)
    val needsDateTime = checkout.startDateTime == null || checkout.endDateTime == null

    val validatorState = viewModel.personalDetailsFieldViewModel.uiState.value

    // All of these must hold to enable the button: summaryData present, form valid, not loading,
    // not already authorised, and a personal-details state that is either disabled or editable. A
    // null validator state alone keeps the button disabled.
    val enabled = possibleCancellationFee && isValid && !isLoading && !fullyAuthorised &&
      validatorState != null && (validatorState.isDisabled || validatorState.isEditableState())

    // The branches are checked in order, and the first match wins. A corporate method that is also
    // fully paid by wallet shows the business label, because the corporate branch comes first.
    // With summaryData present, a method that isn't corporate, a wallet covering everything and no
    // loading, the label is the pay-with-credit text with the cash amount.
    val text = when {
      isLoading -> null
      fullyAuthorised -> {
        // Only the first validation entry's end time is used; without one, the label gets an empty
        // string in its place.
        val endTime = viewModel.checkoutSummary.value?.summaryData?.validation?.data?.getOrNull(0)?.endTime
        getString(
          R.string.poe_checkout_valid_until,
          if (endTime != null) endTime.toDisplayDateTime(requireContext(), 524289) else "",
        )
      }
      possibleCancellationFee && corporate -> getString(R.string.checkout_button_book_business)
      possibleCancellationFee && fullyPaid -> getString(R.string.checkout_button_pay_with_credit, cash)
      needsDateTime -> getString(R.string.checkout_button_select_dates)
      else -> getString(R.string.checkout_button_pay, cash)
    }
    // The label is uppercased; while loading it stays null.
    binding.btnPay.bindPayButton(isLoading, text?.uppercase(), enabled)
  }

  /**
   * Lazy, so the camera permission requester for this fragment is built on first use. The apply
   * block points its results back at onResult.
   */
  private val scanState: BarcodeScannerDelegate by lazy {
    BarcodeScannerDelegate(BarcodeScannerNavigator(this)).apply { resultCallback = this@PoeCheckoutFragment }
  }

  /**
   * Wraps a fixed error code in an ApiException and passes it to the view model's handleError; the
   * scan launcher uses this when nothing was read.
   */
  private fun showApiError() {
    viewModel.handleError(
      ApiException(ErrorResponse(7002, null, null, null, null, null)),
    )
  }

  /**
   * Copies the barcode into the checkout summary. If the summary is still null, it stays null and
   * the code is dropped. The processing flag is cleared either way.
   */
  override fun onResult(barcode: String) {
    viewModel.checkoutSummary.value = viewModel.checkoutSummary.value?.copy(barcode = barcode)
    viewModel.setProcessing(false)
  }

  /**
   * The ZXing scan contract returns null contents when nothing was read, and that case becomes an
   * error. Otherwise the barcode goes into the summary just as in onResult.
   */
  private val scanLauncher = registerForActivityResult(
    ScanContract(),
  ) { result ->
    if (result?.contents == null) {
      showApiError()
      return@registerForActivityResult
    }

    viewModel.apply {
      checkoutSummary.value = checkoutSummary.value?.copy(barcode = result.contents)
      setProcessing(false)
    }
  }

  @Inject lateinit var ampli: AmpliTracker
  @Inject lateinit var userManager: UserManager

  // Set by FragmentInjector with the activity's and the app's checkout collaborators (the Google Pay manager,
  // date picker, feature flags and JSON are the base's).
  lateinit var navigationHelper: app.camera3.AnalyticsTracker
  /** The consent repository (the app component's pricingRepository). */
  lateinit var pricingRepository: paymentrepo.ConsentRepository

  /**
   * Created in onCreate and shared by the phone input binding and the personal-details observer.
   */
  private var diallingCodeAdapter: DiallingCodeAdapter? = null

  var checkoutDetails: CheckoutDetails? = null

  /**
   * Routes results by request code. Code 4 carries a vehicle under "data": a lookup item with
   * result code 1, or a Vehicle with RESULT_OK. Code 3 refreshes the selection and forces the
   * first item. Code 5 turns a parcelled payment method into its domain form and adds it. Code 6
   * runs the next post-checkout action whatever the result.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    when {
      requestCode == 4 && resultCode == 1 -> {
        val result = data?.getParcelableExtra<VehicleSelection>("data")
        viewModel.selectVehicle(result)
      }

      requestCode == 4 && resultCode == Activity.RESULT_OK -> {
        val newVehicle = data?.getParcelableExtra<Vehicle>("data")
        viewModel.selectVehicle(newVehicle)
      }

      requestCode == 3 && resultCode == Activity.RESULT_OK -> {
        viewModel.refreshSelection(forceSelectFirst = true)
      }

      requestCode == 5 && resultCode == Activity.RESULT_OK -> {
        data?.getParcelableExtra<PaymentMethodParcel>("data")?.let { parcelable ->
          val auth = parcelable.toDomain()
          viewModel.paymentFieldViewModel.addPaymentMethod(auth)
        }
      }

      // Launched in lifecycleScope, so the action is dropped if the fragment is destroyed first.
      requestCode == 6 -> lifecycleScope.launch {
        viewModel.postCheckoutActionsController.runNextAction()
      }

      else -> if (stripe?.onPaymentResult(requestCode, data, PaymentResultCallback(this)) == true) return
    }

    // This block runs after the when for every branch that doesn't return. Only request code 9876
    // with RESULT_OK reaches the parsing.
    scanState.apply {
      if (requestCode == 9876 && resultCode == Activity.RESULT_OK) {
        val result = BarcodeScannerUtil.parseScanResult(requestCode, resultCode, data)
        // A null parse result opens the manual entry dialog and returns, so onResult is never
        // called with null.
        if (result == null) {
          // Scanning gave nothing, so let the user type the code in
          val scanNavigator = requester
          val dialog = ManualBarcodeEntryDialog()
          // The dialog's scan icon reopens the scanner through the controller's owner (the camera
          // permission requester); a typed code is passed on as the scan result.
          dialog.manualEntryController = app.manualentry.ManualEntryController(scanNavigator) { code: String -> resultCallback?.onResult(code) }
          // The dialog goes to the requester's fragment and is shown on that fragment's parent
          // manager under a fixed tag.
          val host = scanNavigator.fragment
          showDialog(host, dialog, "manual_bar_code_entry_dialog", host.parentFragmentManager)
          return
        }
        resultCallback?.onResult(result)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The list mixes lifecycle callbacks with request handlers. The launchers passed here already
    // exist, because property initializers run at construction, before onCreate.
    with(lifecycleActions) {
      add(
        LifecycleCallback {
          lifecycleScope.launch {
            viewModel.postCheckoutActionsController.runNextAction()
          }
        },
      )
      add(LifecycleCallback { viewModel.refreshSelection(forceSelectFirst = false) })
      add(RegistrationHandler(FragmentHost(this@PoeCheckoutFragment), registrationLauncher2, true))
      add(app.requests.RequestHandler(CallbackRouter(4, requireActivity())))
      add(CheckoutNavigationHandler(FragmentHost(this@PoeCheckoutFragment), this@PoeCheckoutFragment))
      add(AuthNavigationHandler(authNavigation, FragmentHost(this@PoeCheckoutFragment), this@PoeCheckoutFragment, CheckoutType.PAY_ON_EXIT))
      add(
        PostCheckoutActionsRouter(
          FragmentHost(this@PoeCheckoutFragment),
          lifecycleScope,
          { viewModel.refreshListingAndSession(isFirstLoad = false) },
          consentNavigation,
        ),
      )
      // The post-checkout steps are done: the checkout finishes with its booking, as its openers read it ("data"); the
      // steps' run on each resume ends with nothing to finish while no booking is made.
      add(
        app.requests.RequestHandler { request ->
          (request is app.checkout4.PostCheckoutActionsController.PostCheckoutAction.Continue && viewModel.bookingState.value != null).also {
            // Finishes with the booking id, or -1 if the booking state was cleared between the
            // check and this read.
            if (it) requireActivity().run { setResult(Activity.RESULT_OK, Intent().putExtra("data", viewModel.bookingState.value?.id ?: -1)); finish() }
          }
        },
      )
      // Returns true, so the request counts as handled, only for ShowBreakdownInfo; its key is
      // passed to the dispatcher.
      add(app.requests.RequestHandler { (it as? PoeCheckoutViewModel.ScreenAction.ShowBreakdownInfo)?.let { info -> carapp.ActionDispatcher(8, this@PoeCheckoutFragment)(info.key) } != null })
    }
    // Only the LifecycleCallback entries are registered with the lifecycle here, which is why the
    // ones added above run on lifecycle events.
    lifecycleActions.filterIsInstance<LifecycleCallback>().forEach(lifecycle::addObserver)

    breakdownAdapter = PriceBreakdownAdapter(
      { viewModel.onBreakdownInfoClicked(it) },
      { viewModel.onBreakdownActionClicked(it) },
    )
    diallingCodeAdapter = DiallingCodeAdapter(requireContext(), R.layout.spinner_dialling_code_item)
    // This is the first read of the lazy formModel, so missing arguments fail here.
    viewModel.setFormModel(formModel)
    // Records the checkout start with the listing id and whether the user is a guest.
    trackInitiatedCheckout(analytics, CheckoutType.PAY_ON_EXIT, formModel.listingId, !userManager.session.isAuthenticated())
  }

  /**
   * Lazy, so the arguments are read on first use in onCreate and not at construction. A missing
   * "formModel" (the key its openers put the form under) throws.
   */
  private val formModel: PoeCheckoutFormModel by lazy {
    requireNotNull(
      requireArguments().getParcelable("formModel"),
    )
  }

  /**
   * Results from the SMS preferences screen go to the router; the smsPreferencesRequest observer
   * launches it.
   */
  private val intentLauncher = registerForActivityResult(SmsPreferencesContract(), app.activityresult.ActivityResultRouter(2, this)::onActivityResult)

  var binding: CheckoutFragmentBinding by autoCleared()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = CheckoutFragmentBinding.inflate(layoutInflater, container, false).apply {
      lifecycleOwner = viewLifecycleOwner
      priceModel = viewModel
      paymentState = DateSelectionFormatter(requireContext())
      // Fails fast if the text factory wasn't injected
      jpTextFactory
      itemList.adapter = breakdownAdapter
      // The non-null assertion holds because paymentState was assigned a few lines above.
      personalDetailsField.setupPersonalDetails(
        requireActivity(),
        paymentState!!,
        diallingCodeAdapter,
      )
      vehicleCheckoutField.setupVehicleField(
        viewModel,
        personalDetailsField,
      )
      paymentCheckoutField.setupPaymentField(personalDetailsField, viewModel)

      // The auto-pay label, a bold title then ": " and the on text, is built only when the
      // formatter is present. Otherwise the description text is set to null.
      val formatter = paymentState
      val autoPayViewModel = viewModel
      val autoPayText = autoPayField.descriptionText
      var autoPayLabel: SpannableStringBuilder? = null
      if (formatter != null) {
        val context = formatter.context
        val title = context.getString(R.string.poe_checkout_auto_pay_title)
        val label = StyledStringBuilder(context, title)
        label.setFont(R.font.body_bold)
        autoPayLabel = label.append(": ").append(context.getString(R.string.poe_checkout_auto_pay_on))
      }
      autoPayText.text = autoPayLabel
      // Toggling the checkbox only updates the view model, and tapping the description opens the
      // auto-pay info.
      autoPayField.checkBox.setOnCheckedChangeListener { _, isChecked ->
        autoPayViewModel.setAutoPayEnabled(isChecked)
      }
      autoPayField.descriptionText.setOnClickListener { autoPayViewModel.onAutoPayInfoClicked() }

      // The trailing lambda runs the dispatcher with this fragment when the button's action fires.
      btnPay.setupPayButton(
        viewModel,
        personalDetailsField,
        scrollView,
      ) { ZeroArgDispatcher(4, this@PoeCheckoutFragment)() }
      btnPay.setupPayButtonTerms(requireContext())
      // The camera action goes through scanState, so a scan ends in onResult. A typed voucher code
      // is copied into the summary, and a null summary stays null.
      parkingVoucher.setupParkingVoucher(
        CameraPermissionAction(scanState),
        { code ->
          viewModel.checkoutSummary.value = viewModel.checkoutSummary.value?.copy(voucherCode = code)
        },
      )
    }
    return binding.root
  }

  /**
   * After registration returns, waits two seconds before dismissing the keyboard. lifecycleScope
   * cancels the wait if the fragment is destroyed first.
   */
  private val registrationLauncher2 = registerForActivityResult(RegistrationActivity.RegistrationActivityContract()) {
    lifecycleScope.launch {
      delay(2.seconds)
      viewModel.keyboardDismiss.emitBlocking()
    }
  }

  /**
   * The refresh job runs in viewModelScope, which outlives the view, so it has to be cancelled
   * here to stop refreshing while paused.
   */
  override fun onPause() {
    super.onPause()
    viewModel.pendingJob?.cancel()
    viewModel.pendingJob = null
  }

  /**
   * Handles only code 9877. A grant lets the requester carry on. A denial shows a dialog that
   * always has a "not now" button.
   */
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (requestCode == 9877) {
      val navigator = scanState.requester
      // An empty results array, which Android gives for an interrupted request, counts as a
      // denial.
      if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        navigator.requestCameraPermission()
        return
      }
      val host = navigator.fragment
      val dialogHandler = host.dialogHandler
      val builder = AlertDialogModel.Builder()
      builder.title(R.string.permission_dialog_title)
      builder.messageRes = R.string.camera_permission_rationale_message
      builder.negativeButton(R.string.not_now, null)
      // Falls back to the camera permission name when the permissions array is empty.
      if (host.shouldShowRequestPermissionRationale(permissions.firstOrNull() ?: Manifest.permission.CAMERA)) {
        builder.positiveButtonRes = R.string.permission_dialog_allow
        // Asks again with the same code, so the answer comes back to this method.
        builder.positiveAction = {
          host.requestPermissions(arrayOf(Manifest.permission.CAMERA), 9877)
        }
      } else {
        // The permission was denied for good, so only the app settings can grant it
        builder.positiveButtonRes = R.string.location_permission_open_settings
        builder.positiveAction = {
          host.startActivity(
            Intent(
              Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
              Uri.fromParts("package", host.requireContext().packageName, null),
            ),
          )
        }
      }
      dialogHandler.show(builder)
    }
  }

  /**
   * Cancels any leftover job before starting a new one, so repeated resumes don't stack refresh
   * loops. The end time is refreshed once at once, and then periodically.
   */
  override fun onResume() {
    super.onResume()
    viewModel.pendingJob?.cancel()
    viewModel.pendingJob = null

    viewModel.refreshEndDateTime()

    viewModel.pendingJob = viewModel.viewModelScope.launch {
      viewModel.refreshEndDateTimePeriodically()
    }
  }

  /**
   * Launched for both the add and the change membership actions; the result goes straight to the
   * view model.
   */
  private val concessionLauncher = registerForActivityResult(ConcessionMembershipContract()) {
    viewModel.onConcessionMembershipResult(it)
  }

  /**
   * Dismisses the keyboard at once, unlike the delayed launcher above. The payment observer and
   * the AuthenticateUser action both launch it.
   */
  private val registrationLauncher = registerForActivityResult(RegistrationActivity.RegistrationActivityContract()) {
    viewModel.keyboardDismiss.emitBlocking()
  }

  /**
   * Every observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed and
   * added again when the view is rebuilt.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupToolbar(binding.toolbarLayout.toolbar, null)
    registerViewModel(viewModel)
    viewModel.priceBreakdown.observe(viewLifecycleOwner) { breakdownAdapter?.submitList(it) }
    // The summary and loading observers both recompute the pay button, so a change to either one
    // updates its label and state.
    viewModel.checkoutSummary.observe(viewLifecycleOwner) { it?.let(::updatePayButton) }
    viewModel.loadingState.observe(viewLifecycleOwner) { viewModel.checkoutSummary.value?.let(::updatePayButton) }
    viewLifecycleOwner.observePersonalDetails(viewModel, binding.personalDetailsField, diallingCodeAdapter) {
      viewModel.validatePersonalDetails()
    }
    viewLifecycleOwner.observeVehicle(requireActivity(), viewModel, binding.vehicleCheckoutField)
    viewLifecycleOwner.observePayment(requireActivity(), viewModel, binding.paymentCheckoutField, userManager) {
      registrationLauncher.launch(it)
    }
    viewModel.refreshEvent.observe(viewLifecycleOwner) { viewModel.refreshListingAndSession(isFirstLoad = false) }
    // Any new submission state starts a submit.
    viewModel.submissionHandler.submissionState.observe(viewLifecycleOwner) { viewModel.submit() }
    viewModel.submissionState.observe(viewLifecycleOwner) { challenge ->
      val activity = requireActivity() as app.dialog2.BaseActivity
      // The activity must be a BaseActivity; its dismiss callback is set before the challenge
      // starts, and the same callback is passed to the flow.
      activity.pendingDismissCallback = app.auth.mfa.SwitchLambda1(3, this, challenge) as (app.threeds.ThreeDsResult) -> Unit
      lifecycleScope.launch { threeDsFlow.startChallenge(activity, challenge, activity.threeDSLauncher, activity.pendingDismissCallback) }
    }
    // Two observers share this LiveData and run in the order they are registered: first the view
    // model's change handler, then the dispatcher.
    viewModel.vehicleFieldViewModel.stateLiveData.observe(viewLifecycleOwner) { viewModel.onVehicleChanged(it) }
    viewModel.vehicleFieldViewModel.stateLiveData.observe(viewLifecycleOwner) { CallbackDispatcher(8, this).invoke(it) }
    viewModel.activeMethods.observe(viewLifecycleOwner) { viewModel.selectPaymentMethodIfEmpty(it) }
    viewModel.activeMethods.observe(viewLifecycleOwner) { CallbackRouter(9, this).invoke(it) }
    // Any change in the available concessions clears the listing selection locally, without
    // clearing it remotely.
    viewModel.availableConcessionState.observe(viewLifecycleOwner) { viewModel.listingFieldViewModel.clearSelection(clearRemote = false) }
    viewModel.errorMessageRes.observe(viewLifecycleOwner) { showBanner(it) }
    viewModel.footerText.observe(viewLifecycleOwner) { binding.textPaidByPhone.setText(it) }
    viewModel.concessionState.observe(viewLifecycleOwner) { MultiBranchCallback(8, this).invoke(it) }
    viewModel.membershipAction.observe(viewLifecycleOwner) {
      when (it) {
        is CheckoutViewModel.MembershipAction.AddMembership -> concessionLauncher.launch(it.data)
        is CheckoutViewModel.MembershipAction.ChangeMembership -> concessionLauncher.launch(it.data)
        is CheckoutViewModel.MembershipAction.AuthenticateUser -> registrationLauncher.launch(RegistrationConfig(false, false, false, false))
      }
    }
    viewModel.smsPreferencesRequest.observe(viewLifecycleOwner) { intentLauncher.launch(it) }
    viewModel.delegateEvents.observe(viewLifecycleOwner, EventObserver { navigateTo(it) })

    // Marketing consent is only offered to guests
    if (!userManager.session.isAuthenticated()) {
      // The terms text gets its links and is shown only for guests. For signed-in users it keeps
      // the visibility set in the layout.
      binding.personalDetailsField.textView.let {
        useGlobalLinkifier(requireActivity(), it)
        it.visibility = View.VISIBLE
      }

      binding.personalDetailsField.optInCheckBox.visibility = View.VISIBLE
    }
  }
}
