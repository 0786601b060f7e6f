/*
 * Backs an add-card form. LiveData fields hold the raw input. Validator methods turn each field
 * into a cleaned value or null and record a matching message in formState. A card-type prediction
 * is derived from the number as it is typed, and it drives the CVV length rule, the dialog icons
 * and the check against paymentTypes. The companion's handleAddCardResult takes a finished
 * DataResult, hides progress and turns the result into an event, a dialog or generic error
 * handling. expiryFromInput parses an MM/YY string against a date taken once per instance.
 */
package com.soldevex.feature.usermanagement.viewmodel

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.ui4.BaseViewModel
import cardform.CardFormState
import cards.CardType
import cards.Country
import com.soldevex.data.model.DataResult
import com.soldevex.data.model.domain.soldevex.PaymentMethod
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.data.task.JpRequest
import com.soldevex.data.task.apiErrorMessage
import com.soldevex.jp.R
import dialogs.AlertDialogFactory
import failures.UiHandledException
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import paymentrepo.PaymentMethodRepository
import analytics.AnalyticsProvider
import viewstate.StateUpdate

class AddCardPaymentViewModel(
    private val application: Application,
    private val analytics: AnalyticsTracker,
    private val paymentMethodRepository: PaymentMethodRepository
) : BaseViewModel() {
    val cardHolderName = MutableLiveData<String>()
    val cardNumber = MutableLiveData<String>()
    val expiry = MutableLiveData<String>()
    val cvv = MutableLiveData<String>()
    val postCode = MutableLiveData<String>()
    /**
     * Defaults to Country.United_Kingdom; none of the validators here read it.
     */
    val country = MutableLiveData<Country>().apply { value = Country.United_Kingdom }
    /**
     * Each emitted number is mapped by PredictedCardTypeAction, but values compared equal to the
     * last emitted one are dropped: typing 4, 41, 411, 4111 emits only 4 and 41, so the prediction
     * rests on those characters until the number is cut back below three. Because asLiveData
     * collects only while observed, value stays null with no observer, and the validators then
     * fall back to defaults.
     */
    val predictedCardType = cardNumber.asFlow()
        // Loads the CardType companion before collection starts
        .onStart { CardType.Companion }
        .distinctUntilChanged(CardFieldsValidator)
        .map(::PredictedCardTypeAction)
        .asLiveData(viewModelScope.coroutineContext)
    /**
     * Starts non-null because every validator writes through copy on the current value; if it were
     * set to null, the validators would leave it null.
     */
    val formState = MutableLiveData<CardFormState>().apply {
        value = CardFormState()
    }
    /**
     * These getters resolve the string on each access, so messages follow the application's
     * current resources.
     */
    private val errorMessageThreeDsFailed: String
        get() = application.getString(R.string.add_card_payment_error_message_three_ds_failed)
    private val errorMessageAppCardNumber: String
        get() = application.getString(R.string.add_card_payment_error_card_number)
    private fun errorMessageAppCardNumberExcluded(paymentType: PaymentType?): String =
        application.getString(
            R.string.add_card_payment_error_card_number_excluded,
            paymentType?.displayName.toString()
        )

    private fun errorMessageAppCardExpiry(): String =
        application.getString(R.string.add_card_payment_error_card_expiry_format)
    private val errorMessageAppCardCvv: String
        get() = application.getString(R.string.add_card_payment_error_card_cvv)
    private val errorMessageAppCardHolderName: String
        get() = application.getString(R.string.add_card_payment_error_card_holder_name)
    private val errorMessageAppCardPostCode: String
        get() = application.getString(R.string.add_card_payment_error_billing_post_code)

    /**
     * Computed on the first expiry check and kept for the life of this instance, so a form left
     * open keeps that first date.
     */
    private val nowForThisMonth by lazy(NowSupplier)

    var predictionJob: Job? = null
    /**
     * A number whose predicted paymentType is in this list fails validateCardNumber; null or empty
     * means no restriction.
     */
    var paymentTypes: List<PaymentType>? = null

    init {
        // Logged once per view model instance.
        analytics.trackEvent(R.string.event_view_add_payment, AnalyticsProvider.FIREBASE)
    }

    /**
     * False when paymentTypes is null or there is no prediction; true only when the predicted
     * paymentType equals an entry in the list.
     */
    fun isPaymentTypeSelected(): Boolean =
        paymentTypes?.any { paymentType ->
            predictedCardType.value?.paymentType == paymentType
        } ?: false

    /**
     * Builds a dismiss-only dialog, with the predicted type's icon when it has one, and hands it
     * to showDialog.
     */
    fun showThreeDsError() {
        val paymentType = predictedCardType.value?.paymentType
        val drawableId = paymentType?.drawableId
        val message = errorMessageThreeDsFailed
        val builder = AlertDialogFactory.AlertDialogBuilder().apply {
            applyDefaults()
            drawableId?.let { icon(it) }
            title(R.string.add_card_payment_error_title_add_failed)
            this.message = message
            positiveButton = R.string.ok
            positiveAction = null
        }
        showDialog(builder)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels whatever job predictionJob holds before dropping the reference.
        predictionJob?.cancel()
        predictionJob = null
    }

    companion object {
        /**
         * Expects a finished result, because LoadingResult throws. hideProgress runs before any
         * branch, so every outcome clears progress. Success logs the card type's displayName and
         * posts PaymentAdded on eventLiveData. API errors are sorted by code, UiHandledException
         * is posted as it is, other errors go to handleError, and a null error does nothing.
         */
        @JvmStatic
        fun handleAddCardResult(
            model: AddCardPaymentViewModel,
            result: DataResult<PaymentMethod>
        ) {
            model.hideProgress()
            val errors = model.eventLiveData
            when (result) {
                is DataResult.SuccessResult -> {
                    val resultModel = result.value
                    model.analytics.trackEventWithMetadata(
                        R.string.event_add_payment_success,
                        mapOf("cardType" to resultModel.paymentType.displayName),
                        AnalyticsProvider.FIREBASE
                    )
                    errors.value = StateUpdate(Event.PaymentAdded(resultModel))
                }
                is DataResult.ErrorResult -> {
                    val error = result.error
                    if (error is JpRequest.ApiException) {
                        when (error.apiError.code) {
                            // Code 7002 reuses the fixed message and dialog from showThreeDsError.
                            7002 -> {
                                model.showThreeDsError()
                            }
                            // Shows the server's message through apiErrorMessage, with a local
                            // fallback string, under the add-failed title.
                            70003 -> {
                                val paymentType = model.predictedCardType.value?.paymentType
                                val drawableId = paymentType?.drawableId
                                val builder = AlertDialogFactory.AlertDialogBuilder().apply {
                                    applyDefaults()
                                    drawableId?.let { icon(it) }
                                    title(R.string.add_card_payment_error_title_add_failed)
                                    message = apiErrorMessage(
                                        error,
                                        model.application,
                                        R.string.add_card_payment_error_message_add_failed
                                    )
                                    positiveButton = R.string.ok
                                    positiveAction = null
                                }
                                model.showDialog(builder)
                            }
                            // Same dialog as 70003, but with the exists title and fallback.
                            70004 -> {
                                val paymentType = model.predictedCardType.value?.paymentType
                                val drawableId = paymentType?.drawableId
                                val builder = AlertDialogFactory.AlertDialogBuilder().apply {
                                    applyDefaults()
                                    drawableId?.let { icon(it) }
                                    title(R.string.add_card_payment_error_title_add_exists)
                                    message = apiErrorMessage(
                                        error,
                                        model.application,
                                        R.string.add_card_payment_error_message_add_exists
                                    )
                                    positiveButton = R.string.ok
                                    positiveAction = null
                                }
                                model.showDialog(builder)
                            }
                            else -> {
                                model.handleError(error, null)
                            }
                        }
                    } else if (error is UiHandledException) {
                        errors.value = StateUpdate(error)
                    } else if (error != null) {
                        model.handleError(error, null)
                    }
                }
                is DataResult.LoadingResult ->
                    throw IllegalStateException()
            }
        }

        /**
         * Only a five-character value is read: mm comes from characters 0-1 and yy from 3-4, and
         * the character between is not checked. yy must be at least the two digits at positions
         * 2-3 of now.n(), and mm must be in 1..12. The date from now.w(2000 + yy).v(mm) must also
         * not be before now. For "07/29" the pair is ("7", "29"), since toInt drops the leading
         * zero. A non-numeric part throws NumberFormatException and yields null.
         */
        @JvmStatic
        fun AddCardPaymentViewModel.expiryFromInput(): Pair<String, String>? {
            val now = nowForThisMonth
            return expiry.value
                ?.takeIf { it.length == 5 }
                ?.let { date ->
                    try {
                        val currentShortYear = now.n().toString().substring(2, 4).toInt()
                        date.run {
                            val mm = substring(0, 2).toInt()
                            val yy = substring(3, 5).toInt()
                            (yy >= currentShortYear && mm in 1..12 && yy < 100).takeIf { it }
                                ?.let {
                                    now
                                        .w(2000 + yy)
                                        .v(mm)
                                        .takeIf { it >= now }
                                        ?.let { mm.toString() to yy.toString() }
                                }
                        }
                    } catch (e: NumberFormatException) {
                        // silently move on
                        null
                    }
                }
        }
    }

    /**
     * The single event, posted wrapped in StateUpdate when the add succeeds.
     */
    sealed class Event {
        data class PaymentAdded(val paymentMethod: PaymentMethod) : Event()
    }

    data class ValidAddCardPaymentSubmissionModel(
        val cardHolderName: String,
        val cardNumber: String,
        val cardExpiryMonth: String,
        val cardExpiryYear: String,
        val cardCvv: String,
        val billingPostcode: String,
        val countryCode: String,
    )

    /**
     * Only the length is compared: it must equal the predicted type's cvvLength(), or 3 when there
     * is no prediction. A null cvv never matches.
     */
    fun validCvv(): String? {
        val vCvv = cvv.value
        val vCardType = predictedCardType.value
        return vCvv.takeIf { it?.length == (vCardType?.cvvLength() ?: 3) }
    }

    /**
     * Returns the name unchanged, spaces included, when it is non-empty and holds only ASCII
     * letters once spaces are removed; a hyphen or accented letter fails it. The holder-name error
     * in formState is then set or cleared to match.
     */
    fun validateCardHolderName(): String? =
        cardHolderName.value
            ?.takeIf { it.length > 0 }
            ?.takeUnless { Pattern.compile("[^A-Za-z]").matcher(it.replace(" ", "")).find() }
            .also { name ->
                formState.value = formState.value?.let {
                    it.copy(
                        cardHolderNameError = if (name == null) errorMessageAppCardHolderName else null
                    )
                }
            }

    /**
     * Returns the number with spaces removed, or null. It passes when any CardType reports it
     * valid and, if paymentTypes is non-empty, the predicted type is not in it. formState is left
     * alone here; updateCardNumberError records the result.
     */
    fun validateCardNumber(): String? =
        cardNumber.value?.run {
            replace(" ", "")
                .let { maybeCardNumber ->
                    maybeCardNumber
                        .takeIf { CardType.allCardTypes().find { t -> t.isValid(maybeCardNumber) } != null }
                        ?.takeIf {
                            paymentTypes.isNullOrEmpty()
                                    || maybeCardNumber.isEmpty()
                                    || !isPaymentTypeSelected()
                        }
                }
        }

    /**
     * On failure, the message names the predicted payment type when that type is in paymentTypes;
     * otherwise the generic card-number message is used.
     */
    fun updateCardNumberError(): String? =
        validateCardNumber()
            .also { number ->
                formState.value = formState.value?.let {
                    it.copy(
                        cardNumberError = if (number == null) {
                            if (isPaymentTypeSelected()) {
                                errorMessageAppCardNumberExcluded(
                                    predictedCardType.value?.paymentType
                                )
                            } else {
                                errorMessageAppCardNumber
                            }
                        } else {
                            null
                        }
                    )
                }
            }

    /**
     * Wraps validCvv and records its outcome in formState.
     */
    fun validateCvv(): String? =
        validCvv()
            .also { validatedCvv ->
                formState.value = formState.value?.let {
                    it.copy(
                        cvvError = if (validatedCvv == null) { errorMessageAppCardCvv } else { null }
                    )
                }
            }

    /**
     * Returns the (month, year) strings from expiryFromInput and records the outcome in formState.
     */
    fun validateExpiry(): Pair<String, String>? =
        expiryFromInput()
            .also { validatedExpiry ->
                formState.value = formState.value?.let {
                    it.copy(
                        expiryError = if (validatedExpiry == null) { errorMessageAppCardExpiry() } else { null }
                    )
                }
            }

    /**
     * Strips spaces, then rejects an empty result or any character that is not an ASCII letter or
     * digit: "AB1 2CD" gives "AB12CD", while "AB1-2CD" gives null and sets the error.
     */
    fun validatePostCode(): String? =
        postCode.value
            ?.run { replace(" ", "").takeIf { it.length > 0 } }
            ?.run { takeUnless { Pattern.compile("[^A-Za-z0-9]").matcher(this).find() } }
            .also { validatedPostCode ->
                formState.value = formState.value?.let {
                    it.copy(
                        postCodeError = if (validatedPostCode == null) { errorMessageAppCardPostCode } else { null }
                    )
                }
            }
}
