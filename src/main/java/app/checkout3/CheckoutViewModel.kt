package app.checkout3

import analytics.AnalyticsProvider
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.PaymentMethodsInformation
import app.account.googlePayAvailable
import app.camera3.FeatureFlagSource
import app.checkout.model.Client
import app.checkout.model.ConcessionMembershipData
import app.checkout.model.MembershipType
import app.checkout4.CheckoutSummaryController
import app.checkout4.PostCheckoutActionsController
import app.dialog.DialogSpec
import app.dialog.listener.DismissCallbackListener
import app.listing.data.CheckoutAddonsEnabled
import app.payment.intent.UserManager
import app.providers2.DispatchingSupplier
import app.requests.Request
import app.usermanagement.callbacks.UsablePaymentMethodsCallback
import app.usermanagement.remote.GetPaymentMethodsRequest as RemoteTaskListener
import app.viewstate.Event
import app.viewstate.EventLiveData
import checkout.model2.ApplicableConcession
import checkout.model2.BreakdownItem
import checkout.model2.CheckoutSummary
import checkout.model2.GooglePayCartPrice
import checkout.model2.UserConcession
import checkout.state.PaymentFieldState
import com.soldevex.data.manager.payment.GooglePayConfig
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.feature.checkout.data.manager.PreCheckoutController
import com.soldevex.feature.checkout.data.model.CheckoutData
import com.soldevex.feature.checkout.data.model.CheckoutDetails
import com.soldevex.feature.checkout.data.model.CheckoutThreeDsChallengeModel
import com.soldevex.feature.checkout.data.model.CheckoutType
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.jp.R
import com.soldevex.networkutil.exceptions.ApiException
import java.text.SimpleDateFormat
import java.util.Locale
import payment.isGooglePayPlaceholder
import request.CheckoutModel
import request.PaymentRequest
import request.CheckoutSubmission
import request.SubmissionOptions
import app.requests.RequestStateHolder
import ui.viewmodel.BaseViewModel
import ui.viewmodel.NavigationForwarder
import ui.viewmodel.bindDialogRequester
import ui.viewmodel.bindLoaderRequester
import ui.viewmodel.observeEvents
import ui.viewmodel.showErrorDialog
import ui.viewmodel.unbindDialogRequester
import ui.viewmodel.unbindInvoker
import ui.viewmodel.unbindLoaderRequester
import app.viewstate.showComplete
import app.dialog.showDialog
import app.viewstate.cancelAll
import app.viewstate.hide

/**
 * Base view model shared by the checkout screens, generic over the checkout-data type `T`.
 *
 * It wires the pre-checkout and post-checkout controllers to this view model and exposes the
 * listing, payment, concession and membership state used by the checkout screens.
 */
abstract class CheckoutViewModel<T : CheckoutDetails>(
    val userManager: UserManager,
    val checkoutSummaryController: CheckoutSummaryController,
    val preCheckoutController: PreCheckoutController,
    val postCheckoutActionsController: PostCheckoutActionsController,
    val listingFieldViewModel: ListingViewModel,
    val paymentFieldViewModel: PaymentMethodsViewModel,
    val featureFlagManager: FeatureFlagSource,
    val vehicleFieldViewModel: VehicleSelectViewModel,
) : BaseViewModel(),
    ListingDetailsHost,
    PaymentMethodsContract,
    PreCheckoutController.Callback {

    abstract class Dismissal : Request() {
        object DismissalNone : Dismissal()
    }

    abstract class Outcome {
        object Completed : Outcome()
        object Cancelled : Outcome()
    }

    sealed class MembershipAction {
        data object AuthenticateUser : MembershipAction()
        data class AddMembership(val data: ConcessionMembershipData) : MembershipAction()
        data class ChangeMembership(val data: ConcessionMembershipData) : MembershipAction()
    }

    sealed class Concession {
        data object NoConcession : Concession()
        data class AvailableConcession(
            val client: Client,
            val membershipNumber: String,
            val expiryDate: String?,
        ) : Concession()

        data class ApplicableConcession(
            val type: MembershipType,
            val client: Client,
            val listingId: Int,
        ) : Concession()
    }

    /** View payloads an effect carries. */
    sealed class ViewEffect {
        data class RequestGooglePay(
            val price: GooglePayCartPrice,
            val excludedPaymentTypes: List<PaymentType>,
        ) : ViewEffect()

        data class SpeakOutText(
            val text: Int,
            val onFinish: () -> Any?,
        ) : ViewEffect()
    }

    var messageDue = false
    var processingCheckout = false
    var refreshRequired = false
    var processingPrices = false

    /** 3DS challenge state. */
    val submissionState = MutableLiveData<CheckoutThreeDsChallengeModel>()

    val loadingState = MutableLiveData<Boolean>()

    val dismissEvents = EventLiveData<Unit>()

    /** The listing field view model under the name the pay-on-exit view model reads. */
    val listingViewModelRef: ListingViewModel get() = listingFieldViewModel

    abstract fun calculateAvailability(applyNewConcession: Boolean)

    /** The name the screens and dispatchers use to rerun [calculateAvailability]. */
    fun setProcessing(processing: Boolean) = calculateAvailability(processing)

    init {
        // The callback and scope set here are cleared in onCleared, so the controller does not
        // call back into this view model after it is gone.
        preCheckoutController.callback = this
        preCheckoutController.coroutineScope = viewModelScope
        observeEvents(preCheckoutController.getRequestState(), NavigationForwarder(this))
        bindLoaderRequester(preCheckoutController)
        bindDialogRequester(preCheckoutController)

        observeEvents(postCheckoutActionsController.getRequestState(), NavigationForwarder(this))
        bindLoaderRequester(postCheckoutActionsController)
        bindDialogRequester(postCheckoutActionsController)
    }

    override val paymentState: MutableLiveData<PaymentFieldState> get() = paymentFieldViewModel.paymentState

    override val listing: MutableLiveData<JpListing>
        get() = listingFieldViewModel.listing

    override fun dismissDetails() {
        listingFieldViewModel.dismissDetails()
    }

    val checkoutSummary = MediatorLiveData<T>()

    val applicableConcessionState = MutableLiveData<ApplicableConcession>()
    val availableConcessionState = MutableLiveData<UserConcession>()
    val errorMessageRes = MutableLiveData<Int>()
    val footerText = MutableLiveData("")
    val concessionState = MediatorLiveData<Concession>()
    val membershipAction = MediatorLiveData<MembershipAction>()

    /**
     * Starts as an empty set rather than null, so observers can read it without a null check.
     */
    val activeMethods = MutableLiveData<Set<Outcome>>(mutableSetOf())

    /**
     * For a signed-in user with no applicable concession, membershipAction keeps its previous
     * value.
     */
    fun updateMembershipAction() {
        if (!userManager.session.isAuthenticated()) {
            membershipAction.value = MembershipAction.AuthenticateUser
        } else {
            val membership = buildMembershipData()
            if (membership != null) {
                membershipAction.value = MembershipAction.AddMembership(membership)
            }
        }
    }

    val bookingState: MutableLiveData<Booking> = MutableLiveData()

    /**
     * Same LiveData instance as bookingState, not a copy; a write to either is seen through both.
     */
    val bookingResult: MutableLiveData<Booking> = bookingState

    fun loadPaymentMethods(listing: JpListing, googlePayStatus: GooglePayConfig.Status, shouldNotify: Boolean, useAndroid: Boolean) {
        val paymentField = paymentFieldViewModel
        // Corporate methods are included only for the provider named "stripe", compared after
        // lower-casing; a missing provider excludes them.
        paymentField.includeCorporate = listing.paymentProvider?.name?.lowercase() == "stripe"

        val state = paymentField.paymentState
        // A missing payment state stays null here. An existing one is marked loading before any
        // request starts, so clicks arriving meanwhile are ignored by onPaymentMethodClicked.
        state.value = state.value?.copy(isLoading = true, isProcessing = false)

        val listingId = listing.id
        val excluded = paymentField.excludedPaymentTypes
        val callback = PaymentMethodsLoadedCallback(paymentField, shouldNotify)
        val paymentUserManager = paymentField.userManager
        // Guests get no saved methods, only what PaymentMethodsInformation.create builds from an
        // empty list, the exclusions and the Google Pay status.
        if (!paymentUserManager.session.isAuthenticated()) {
            // Guests only get the locally available payment methods
            callback.invoke(
                PaymentMethodsInformation.create(paymentUserManager.context, ArrayList(), excluded, googlePayStatus),
            )
        } else {
            val usableCallback = UsablePaymentMethodsCallback(paymentUserManager, callback, excluded, googlePayStatus)
            val remote = paymentUserManager.paymentRepository.remoteSource
            // Any request still in flight is cancelled before it is replaced, so only the newest
            // listing's result reaches the callback.
            remote.activeRequest?.cancel()
            remote.activeRequest = remote.jpRequestFactory.createBuilder("task_get_payment_methods")
                .getPaymentMethods(listingId, if (useAndroid) "ANDROID" else null)
            val listener = RemoteTaskListener(usableCallback, remote)
            val taskRunner = remote.dataHandler
            taskRunner.addListener(remote, listener)
            taskRunner.execute(remote, remote.activeRequest)
        }
    }

    fun requestGooglePay(listing: JpListing, shouldNotify: Boolean) {
        val paymentField = paymentFieldViewModel
        paymentField.includeCorporate = listing.paymentProvider?.name?.lowercase() == "stripe"
        paymentField.paymentProvider = listing.paymentProvider

        val state = paymentField.paymentState
        state.value = state.value?.copy(isLoading = true, isProcessing = false)

        paymentField.delegateEvents.value =
            Event(PaymentMethodsContract.GooglePayEvent.CheckGooglePayAvailability(listing, shouldNotify))
    }

    /**
     * The payment field's plans after the payment-plans screen (the pay-on-arrival view model's
     * name for [requestGooglePay]): the field reloads for [listing] and Google Pay is checked again.
     */
    fun updatePaymentPlans(listing: JpListing, shouldNotify: Boolean) = requestGooglePay(listing, shouldNotify)

    /** Handles a click on the payment field: login, Google Pay preselection or payment method selection. */
    fun onPaymentMethodClicked() {
        val paymentField = paymentFieldViewModel
        val state = paymentField.paymentState
        // isProcessing is cleared before the early returns, so it is reset even when the click is
        // ignored.
        state.value = state.value?.copy(isProcessing = false)
        if (state.value?.isLoading == true) return
        if (state.value?.isDisabled == true) return

        val hasPaymentMethods = state.value?.let {
            it.selectedPaymentMethod != null || it.paymentMethodsInfo?.usablePaymentMethods?.isNotEmpty() == true
        } ?: false
        val googlePaySelected = state.value?.selectedPaymentMethod?.isGooglePayPlaceholder() ?: false
        val paymentUserManager = paymentField.userManager

        // A selected Google Pay placeholder needs a signed-in user; guests get a login-required
        // event and no navigation.
        if (googlePaySelected && !paymentUserManager.session.isAuthenticated()) {
            paymentField.delegateEvents.value = Event(PaymentMethodsContract.PaymentMethodsEvent.GooglePayLoginRequired)
            return
        }
        // Guests without a selection get the Google Pay placeholder preselected when it is available
        if (!paymentUserManager.session.isAuthenticated() && state.value?.selectedPaymentMethod == null) {
            val info = state.value?.paymentMethodsInfo
            if (info != null && info.googlePayAvailable()) {
                val googlePay = state.value?.paymentMethodsInfo?.usablePaymentMethods
                    ?.firstOrNull { it.isGooglePayPlaceholder() }
                state.value = state.value?.copy(selectedPaymentMethod = googlePay)
                return
            }
        }
        if (!paymentUserManager.session.isAuthenticated()) {
            paymentField.send(PaymentMethodsContract.PaymentMethodNavCommand.ShowAuthentication)
        } else if (hasPaymentMethods) {
            paymentField.analytics.logEvent(2132083675, AnalyticsProvider.FIREBASE)
            // hasPaymentMethods can be true from a selected method alone; without payment info
            // nothing is opened.
            val info = state.value?.paymentMethodsInfo ?: return
            val selectedId = state.value?.selectedPaymentMethod?.id
            paymentField.send(
                PaymentMethodsContract.PaymentMethodNavCommand.ShowSelectPaymentMethod(
                    selectedId,
                    info,
                    paymentField.excludedPaymentTypes,
                    paymentField.includeCorporate,
                    paymentField.paymentProvider,
                ),
            )
        } else {
            paymentField.send(
                PaymentMethodsContract.PaymentMethodNavCommand.ShowAddPaymentMethod(
                    paymentField.excludedPaymentTypes,
                    paymentField.includeCorporate,
                    paymentField.paymentProvider,
                ),
            )
        }
    }

    fun setExcludedPaymentTypes(list: List<PaymentType>) {
        paymentFieldViewModel.excludedPaymentTypes = list
    }

    /** Plays the given text once if a message is due. */
    fun showMessageOnce(text: Int) {
        // The flag is cleared before the effect is posted, so repeated calls speak the text at
        // most once per time messageDue is set.
        if (messageDue) {
            messageDue = false
            delegateEvents.value = Event(ViewEffect.SpeakOutText(text, {}))
        }
    }

    /**
     * The selected vehicle registration + the National Trust applicable concession →
     * [ConcessionMembershipData] (null when no National Trust concession applies).
     */
    fun buildMembershipData(): ConcessionMembershipData? {
        val summary = checkoutSummary.value?.summaryData
        // Only the first NATIONAL_TRUST entry is used; further matches are ignored.
        val concession = summary?.applicableConcessions?.firstOrNull { it.client == Client.NATIONAL_TRUST.id }

        val listingId = listingFieldViewModel.listing.value?.id ?: 0
        val registration = vehicleFieldViewModel.stateLiveData.value?.selectedVehicle?.registration

        // Null when no such concession applies. Unknown client or type codes fall back to
        // NATIONAL_TRUST and MEMBERSHIP.
        return concession?.let {
            ConcessionMembershipData(
                Client.fromCode(it.client) ?: Client.NATIONAL_TRUST,
                MembershipType.fromType(it.type) ?: MembershipType.MEMBERSHIP,
                null,
                listingId,
                null,
                null,
                null,
                "",
                registration,
            )
        }
    }

    /**
     * Submits the checkout again with a stored submission and request (after a 3DS challenge);
     * the screen's own handling is its onCheckoutResult.
     */
    fun submitCheckout(submission: CheckoutModel, request: PaymentRequest?, isRetry: Boolean) =
        onCheckoutResult(submission, request, isRetry)

    /**
     * The membership screen's result: a saved membership (true) prices the checkout again so the new
     * concession applies.
     */
    fun onConcessionMembershipResult(saved: Boolean) {
        if (saved) calculateAvailability(true)
    }

    /** Loads the checkout data again, showing the loading state when asked. */
    fun reload(showLoading: Boolean) {
        if (showLoading) {
            loadingState.value = true
        }
        calculateAvailability(false)
    }

    /** Whether the checkout was started by voice (only a pre-book checkout can be). */
    val isVoice: Boolean get() = (this as? PreBookCheckoutViewModelBase)?.isVoiceCheckout ?: false

    /** Takes the loading indicator away (a summary load finished). */
    fun hideLoading() {
        hide()
    }

    /** Clears the selected payment method (the payment field's remove button). */
    fun removePayment() {
        paymentState.value = paymentState.value?.copy(selectedPaymentMethod = null)
    }

    override fun onFailure() {}

    open fun handleError(error: Throwable?) {
        if (error is ApiException) {
            when (error.apiError.code) {
                7002 -> {
                    // false keeps calculateAvailability from applying a new concession when the
                    // dismissed dialog triggers the refresh.
                    val refreshPaymentsCallback = { calculateAvailability(false) }
                    val builder = DialogSpec.Builder()
                    builder.titleRes = 2132083196
                    builder.messageRes = 2132083195
                    builder.positiveButtonRes = 2132083442
                    builder.negativeButtonRes = null
                    builder.onDismissListener = DismissCallbackListener(refreshPaymentsCallback, null)
                    showDialog(builder)
                }

                7019 -> showErrorDialog(error) { calculateAvailability(false) }

                // This code dismisses the screen with no dialog and no refresh.
                7046 -> dismissEvents.value = Event(Unit)

                900018 -> showErrorDialog(error) { calculateAvailability(false) }

                else -> showError(null, error)
            }
        } else if (error != null) {
            showError(null, error)
        }
        // Runs after every branch above, including a null error, so a pending message is still
        // spoken.
        if (messageDue) {
            showMessageOnce(R.string.payment_parking_select_payment_time_message)
        }
    }

    /**
     * Updates the concession state from the price breakdown.
     *
     * @param prices to get the concessions from.
     */
    fun applyConcessions(prices: CheckoutSummary?) {
        // If there is a national trust available concession show this first
        val availableConcession = prices?.availableUserConcessions?.firstOrNull { it.client == Client.NATIONAL_TRUST.id }
        val applied = prices?.applicableConcessions?.firstOrNull { it.client == Client.NATIONAL_TRUST.id }
        // With no listing loaded, listingId falls back to 0.
        val listingId = listingFieldViewModel.listing.value?.id ?: 0

        val currentConcession =
            when {
                // An available user concession takes precedence over an applicable one; only the
                // first matching NATIONAL_TRUST entry of each list is considered.
                availableConcession != null -> {
                    Concession.AvailableConcession(
                        client = Client.fromCode(availableConcession.client ?: "")
                            ?: Client.NATIONAL_TRUST,
                        membershipNumber = availableConcession.membershipNumber ?: "",
                        expiryDate = availableConcession.additionalData?.expiryDate?.run {
                            // Turns a "yyyy-MM-dd HH:mm:ss" value into "dd/MM/yyyy", dropping the
                            // time. Both formats use the device locale.
                            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            val result = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                            try {
                                // A parse failure, or a null result rejected by !!, falls back to
                                // the raw string, so the expiry is never lost, only left
                                // unformatted.
                                result.format(formatter.parse(this)!!)
                            } catch (e: Exception) {
                                this
                            }
                        },
                    )
                }

                applied != null -> {
                    Concession.ApplicableConcession(
                        type = MembershipType.fromType(applied.type) ?: MembershipType.MEMBERSHIP,
                        client = Client.fromCode(applied.client) ?: Client.NATIONAL_TRUST,
                        listingId = listingId,
                    )
                }

                else -> {
                    Concession.NoConcession
                }
            }
        concessionState.value = currentConcession
    }

    public override fun onCleared() {
        super.onCleared()
        val controller = preCheckoutController
        // The job and pending requests are cancelled before the callback and scope are cleared, so
        // work still in flight cannot report to a cleared view model.
        controller.googlePayJob?.cancel(null)
        controller.googlePayJob = null
        controller.requests.cancelAll()
        controller.callback = null
        controller.coroutineScope = null
        unbindInvoker(controller)
        unbindLoaderRequester(controller)
        unbindDialogRequester(controller)

        val postController = postCheckoutActionsController
        unbindInvoker(postController)
        unbindLoaderRequester(postController)
        unbindDialogRequester(postController)
    }

    fun postChallenge(
        request: PaymentRequest,
        payload: String,
        transactionId: String,
        checkoutSubmission: CheckoutData,
        challengeVersion: String,
        challengeUrl: String,
        jwt: String,
        isChallengeFlow: Boolean,
    ) {
        // LiveData.value must be set on the main thread; observers receive the whole challenge
        // model at once.
        submissionState.value =
            CheckoutThreeDsChallengeModel(
                request,
                payload,
                transactionId,
                checkoutSubmission,
                challengeVersion,
                challengeUrl,
                jwt,
                isChallengeFlow,
            )
    }

    /**
     * The checkout controller's 3DS callback: the booking needs a challenge first, so its copied
     * request and the challenge data go to the screen through [postChallenge].
     */
    fun startThreeDSChallenge(
        request: PaymentRequest,
        rawPayload: String,
        transactionId: String,
        checkoutSubmission: CheckoutData,
        challengeVersion: String,
        challengeUrl: String,
        jwt: String,
        isStripe: Boolean,
    ) = postChallenge(request, rawPayload, transactionId, checkoutSubmission, challengeVersion, challengeUrl, jwt, isStripe)

    fun confirmCheckout(
        checkoutSubmission: CheckoutData,
        completeCallback: () -> Unit,
    ) {
        val checkoutType = checkoutSubmission.checkoutType
        showComplete(
            message = when (checkoutType) {
                // Pay-on-arrival and pay-on-exit share one message, extensions get their own, and
                // every other type uses the default.
                CheckoutType.PAY_ON_ARRIVAL, CheckoutType.PAY_ON_EXIT -> R.string.payment_message_confirmation_reminders
                CheckoutType.EXTEND -> R.string.payment_message_confirmation_reminders_extended_pal
                else -> R.string.payment_message_confirmation_reminders_pal
            },
            completion = completeCallback,
        )
    }

    /**
     * A screen's handling of a submitted checkout with its payment request; [confirmed] tells
     * whether the user already confirmed it. Screens that submit through their own controllers
     * override this; by default nothing is submitted.
     */
    open fun onSubmitCheckout(checkoutSubmission: CheckoutSubmission, options: SubmissionOptions?, confirmed: Boolean) {}

    /**
     * An error with an optional retry: without a retry it gets this checkout's own handling
     * ([handleError] with the error alone); with one, the generic error with its retry action.
     */
    fun handleError(retry: (() -> Unit)?, error: Throwable?) {
        if (retry == null) {
            handleError(error)
        } else if (error != null) {
            showError(retry, error)
        }
    }

    /** A failed payment asks for another method: the selected one is cleared. */
    open fun onPaymentReset() = removePayment()

    /** The error of a failed checkout request; a null error shows nothing. */
    open fun handleCheckoutError(error: Throwable?) = handleError(error)

    /** Sends an effect (a [Request]) to the screen, which handles it once. */
    fun onEffect(effect: Request) = RequestStateHolder.RequestSender.send(this, effect)

    /** Shows the message dialog [builder] describes. */
    fun showAlert(builder: dialog.AlertDialog.Builder) {
        dialogEvents.value = Event(builder.toAlertDialogBuilder())
    }

    companion object {
        /** Whether the breakdown item with the given key is toggled on, or null when there is none. */
        @JvmStatic
        fun toggleEnabled(key: String, toCheck: List<BreakdownItem>): Boolean? {
            // Null when no item has the key. Otherwise true exactly when the item's toggleOff is
            // false.
            return toCheck.find { it.key == key }?.let { !it.toggleOff }
        }

        @JvmStatic
        fun buildSmsFees(
            breakdown: List<BreakdownItem>?,
            smsFeesToggleOn: Boolean,
            addOnToChange: String,
        ): CheckoutAddonsEnabled? {
            // A null breakdown gives null. For example, with addOnToChange
            // "sms_reminder_fee_no_toggle" and smsFeesToggleOn true, smsReminderFee is true and
            // smsConfirmationFee is read from the breakdown, or null if that item is absent.
            return breakdown?.let {
                CheckoutAddonsEnabled(
                    smsReminderFee = if (addOnToChange == "sms_reminder_fee_no_toggle") {
                        smsFeesToggleOn
                    } else {
                        toggleEnabled("sms_reminder_fee_no_toggle", it)
                    },
                    smsConfirmationFee = if (addOnToChange == "sms_confirmation_fee_no_toggle") {
                        smsFeesToggleOn
                    } else {
                        toggleEnabled("sms_confirmation_fee_no_toggle", it)
                    },
                )
            }
        }

        /**
         * The listing's excluded payment types; Google Pay is excluded on private networks, and
         * Google Pay and multi-use are excluded when either flag is set.
         */
        @JvmStatic
        fun excludedPaymentTypesFor(
            jpListing: JpListing,
            excludeWallets: Boolean,
            excludeWalletsForced: Boolean,
        ): List<PaymentType> {
            // toMutableList builds a new list, so additions here never change the listing's own
            // list.
            val excluded = jpListing.excludedPaymentMethods?.toMutableList() ?: ArrayList()
            if (jpListing.privateNetwork == true) {
                excluded.add(PaymentType.GOOGLE_PAY)
            }
            if (!excludeWalletsForced && !excludeWallets) {
                return excluded
            }
            // The union keeps the listing's order, appends the two wallet types and drops
            // duplicates. For example, [MULTI_USE] with either flag set gives [MULTI_USE,
            // GOOGLE_PAY].
            return (excluded union listOf(PaymentType.GOOGLE_PAY, PaymentType.MULTI_USE)).toList()
        }
    }
}
