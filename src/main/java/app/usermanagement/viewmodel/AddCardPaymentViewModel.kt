/*
 * Holds the add-card form as LiveData fields, validates each field on demand and sends a valid
 * card to PaymentMethodRepository, reporting results as dialog state or one-shot events. The card
 * number feeds predictedCardType, which the number, CVV and error checks then read, and uiState
 * receives one error message per field through copy. A submission first runs every validator, then
 * builds a token request and launches a single paymentJob. That job shows progress, calls the
 * repository and passes the Result to handleSubmissionResult, which hides progress and picks a
 * success event, an error dialog or a forwarded challenge exception. The caller sets
 * excludedPaymentTypes before validation for exclusions to apply.
 */
package app.usermanagement.viewmodel

import android.app.Application
import android.content.Intent
import android.text.InputFilter
import com.soldevex.feature.usermanagement.ui.CardScannerActivity
import request.GetPaymentTokenRequest
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsProvider
import app.R
import app.account.CardBrand
import app.account.Country
import app.camera3.AnalyticsTracker
import app.dialog5.AlertDialogV2
import app.viewstate.Event
import com.soldevex.data.model.Result
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.networkutil.exceptions.ApiException
import featureflags.getErrorMessageForResource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import payment.PaymentMethod2
import payment.PaymentToken
import payment.error.PaymentDetailsException
import paymentrepo.PaymentMethodRepository
import java.util.Locale
import ui.viewmodel.BaseViewModel
import app.viewstate.hide
import app.viewstate.setBuilderState
import app.viewstate.showProgress

/** View model for the add card payment form */
class AddCardPaymentViewModel(
    context: Application,
    val analytics: AnalyticsTracker,
    @Suppress("MemberVisibilityCanBePrivate")
    private val paymentMethodRepository: PaymentMethodRepository
) : BaseViewModel() {

    /** Billing country, United States for US locales, otherwise United Kingdom */
    val country = MutableLiveData(
        if (Locale.getDefault().country == Locale.US.country) {
            // Only the country part of the default locale is compared, so any locale whose country
            // is US picks the United States, whatever its language.
            Country.United_States
        } else {
            Country.United_Kingdom
        }
    )

    /** A card number whose predicted card type is in this list is not valid */
    var supportedPaymentTypes: List<PaymentType>? = null

    /**
     * This is used internally to determine if all or some
     * card types are checked ([CardBrand.Companion.allCardTypes])
     */
    var showAllCardTypes = false

    /**
     * At most one submission runs: each launch cancels the previous job, and onCleared cancels the
     * last one.
     */
    private var paymentJob: Job? = null

    val application: Application = context

    @JvmField val cardholderName = MutableLiveData<String>()
    @JvmField val cardNumber = MutableLiveData<String>()
    @JvmField val expiryDate = MutableLiveData<String>()
    @JvmField val cvv = MutableLiveData<String>()
    @JvmField val postcode = MutableLiveData<String>()

    /**
     * asLiveData only collects while the LiveData has an active observer, so value stays null
     * until the form observes it; the readers below treat null as "no brand known".
     */
    val predictedCardType = cardNumber
        .asFlow()
        .onStart {
            CardBrand.Companion
        }
        .distinctUntilChanged { old, new -> old == new }
        .map { cardNumber ->
            if (cardNumber != null) {
                // Brands are tried in the order allCardTypes returns them and the first prefix
                // match wins, so a number with no matching prefix, or an empty one, maps to
                // UNKNOWN.
                CardBrand
                    .allCardTypes(showAllCardTypes)
                    .firstOrNull { isValid -> isValid.hasPrefix(cardNumber) }
                    ?: CardBrand.UNKNOWN
            } else {
                CardBrand.UNKNOWN
            }
        }
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * Starts with a default state; each validator below copies it with one field's error replaced,
     * and does nothing to it if its value is ever null.
     */
    val uiState: MutableLiveData<AddCardPaymentFormStateModel> = MutableLiveData(AddCardPaymentFormStateModel())

    init {
        analytics.fetchConfig(
            R.string.analytics__payment,
            AnalyticsProvider.FIREBASE
        )
    }

    /**
     * Fixed on first use, so expiry checks keep the same "today" for the whole life of the view
     * model, even across midnight.
     */
    val today: LocalDate by lazy {
        LocalDate.now()
    }

    /**
     * Called on the main dispatcher from the submission jobs, after the repository call has
     * finished.
     */
    private fun handleSubmissionResult(result: Result<PaymentMethod2>) {
        // Progress is hidden before branching, so every outcome, including a thrown Loading,
        // leaves no spinner behind.
        hide()
        when (result) {
            is Result.Success -> {
                val paymentMethod = result.value
                // The logged attribute uses the saved method's own payment type, not the brand
                // predicted from the typed number.
                val attributes: Map<String, String> =
                    mapOf(
                        "cardType" to
                        paymentMethod.paymentType.displayName
                    )
                analytics.logTimedEvent(
                    R.string.analytics__event_add_card,
                    attributes,
                    AnalyticsProvider.FIREBASE
                )
                delegateEvents.value = Event(AddCardState.PaymentAdded(paymentMethod))
            }
            is Result.Error -> {
                when (val error = result.error) {
                    is ApiException -> when (error.apiError.code) {
                        // Each known API code gets its own dialog; codes other than these three
                        // fall through to showError.
                        7002 -> {
                            showGenericError()
                        }
                        70003 -> {
                            // The dialog shows the predicted brand's icon only when a brand is
                            // known, and its footnote comes from getErrorMessageForResource on the
                            // error and the billing address description resource.
                            setBuilderState(
                                AlertDialogV2.Builder()
                                    .apply {
                                        setDestructive()
                                        predictedCardType.value?.paymentType?.drawableId
                                            ?.let {
                                                setIcon(it)
                                            }
                                        setMessage(R.string.checkout_add_card_fail_payment_method_heading)
                                        footnote = error.getErrorMessageForResource(
                                            application,
                                            R.string.checkout_billing_address_not_verified_description
                                        )
                                        negativeButtonRes = R.string.ok_dialog
                                        negativeHandler = null
                                    }
                            )
                        }
                        70004 -> {
                            setBuilderState(
                                AlertDialogV2.Builder()
                                    .apply {
                                        setDestructive()
                                        predictedCardType.value?.paymentType?.drawableId
                                            ?.let {
                                                setIcon(it)
                                            }
                                        setMessage(R.string.checkout_cvv_fail_payment_method_heading)
                                        footnote = error.getErrorMessageForResource(application,
                                            R.string.checkout_cvv_fail_payment_method_description)
                                        negativeButtonRes = R.string.ok_dialog
                                        negativeHandler = null
                                    }
                            )
                        }
                        else -> {
                            showError(null, error)
                        }
                    }
                    is PaymentDetailsException -> {
                        // A PaymentDetailsException is forwarded as an event rather than shown;
                        // per submitCardDetails it carries a card that needs a challenge.
                        delegateEvents.value = Event(error)
                    }
                    else -> {
                        if (error != null)
                            showError(null, error)
                    }
                }
            }
            is Result.Loading -> {
                // A finished repository call is treated as never Loading, so that case throws.
                throw IllegalStateException()
            }
        }
    }

    // Start AddCardFragment funs
    fun saveCardPaymentMethodAfterChallenge(
        paymentToken: PaymentToken,
        cardHolderName: String,
        postcode: String,
        countryCode: String
    ) {
        // Cancelling first means a second tap drops the earlier request's result instead of
        // handling two.
        paymentJob?.cancel()
        paymentJob = viewModelScope.launch {
            showProgress()
            val result: Result<PaymentMethod2> = paymentMethodRepository
                .tokeniseCardPayment(
                    paymentToken,
                    cardHolderName,
                    postcode,
                    countryCode
                )

            handleSubmissionResult(result)
        }
    }

    override fun onCleared() {
        super.onCleared()

        paymentJob?.cancel()
        paymentJob = null
    }

    /**
     * Same dialog shape as the error-code dialogs, with a fixed description as footnote.
     */
    fun showGenericError() {
        val instance = AlertDialogV2.Builder()
        val cardTypeIconRes: Int? = predictedCardType.value?.paymentType?.drawableId
        val message = application.getString(R.string.checkout_add_card_error_something_wrong_description)
        setBuilderState(
            instance
                .apply {
                    cardTypeIconRes?.let {
                        setIcon(it)
                    }
                    setMessage(R.string.checkout_add_card_fail_payment_method_heading)
                    footnote = message
                    negativeButtonRes = R.string.ok_dialog
                    negativeHandler = null
                }
        )
    }
    // End AddCardFragment funs

    // Start ValidAddCardPaymentSubmissionModel funs
    /**
     * Should not be used in isolation. To manipulate which properties are in error state
     * use one of the methods below that also update the error state
     */
    fun getValidatedCvv() =
        cvv.value
            ?.takeIf { cvv ->
                cvv.length == (predictedCardType.value?.cvvLength() ?: 3)
            }

    /**
     * Spaces are removed only for the check: "AB CD" passes and is returned with its space, "A-B"
     * fails on the hyphen, and an empty or null name returns null.
     */
    fun validateCardholderName() =
        cardholderName
            .value
            ?.takeIf {
                if (it.isNotEmpty()) {
                    it
                        .replace(" ", "")
                        .let { nameNoSpaces ->
                            CHARS_NOT_ALLOWED_IN_NAME.containsMatchIn(nameNoSpaces).not()
                        }
                } else {
                    false
                }
            }
            .also { validatedCardholderName ->
                val uiStateValue = uiState.value
                // The message is null when the name is valid, which clears any earlier error.
                val msg = if (uiStateValue != null) {
                    if (validatedCardholderName == null) {
                        application.getString(R.string.error_invalid_card_name)
                    } else {
                        null
                    }
                } else {
                    null
                }

                uiState.value = uiStateValue?.copy(
                    cardHolderNameError = msg
                )
            }

    /**
     * Returns the same value as validateCardNumber, adding the error message as a side effect.
     */
    fun updateCardNumberError() =
        validateCardNumber()
            .also { validatedCardNum ->
                val uiStateValue = uiState.value
                val msg = if (uiStateValue != null) {
                    if (validatedCardNum == null) {
                        // When the number fails because its predicted brand is excluded, the
                        // message names that brand; any other failure gets the plain
                        // invalid-number message.
                        if (isPaymentTypeMatched()) {
                            application.getString(
                                R.string.error_invalid_card_number_generic,
                                predictedCardType.value?.paymentType?.displayName.toString()
                            )
                        } else {
                            application.getString(R.string.error_invalid_card_number)
                        }
                    } else {
                        null
                    }
                } else {
                    null // Won't have changed
                }

                uiState.value = uiStateValue?.copy(
                    cardNumberError = msg
                )
            }

    /**
     * Returns the digits with spaces removed, or null. The number must pass some brand's isValid;
     * then, if an exclusion list is set, the predicted brand must not be in it. Prediction uses
     * the raw typed value and may lag behind it, since it comes through LiveData.
     */
    fun validateCardNumber(): String? {
        return cardNumber
            .value
            ?.let {
                it.replace(" ", "")
            }
            ?.takeIf { cardNumber ->
                val isValid = CardBrand
                    .allCardTypes(showAllCardTypes)
                    .firstOrNull {
                        it.isValid(cardNumber)
                    } != null

                isValid && (supportedPaymentTypes.isNullOrEmpty() ||
                        cardNumber.isEmpty() ||
                        isPaymentTypeMatched().not())
            }
    }

    /**
     * Spaces are stripped first: "AB1 2CD" becomes "AB12CD" and passes; null, empty or all-space
     * input fails, as does any character other than an ASCII letter or digit.
     */
    fun updatePostcodeError() =
        postcode
            .value
            ?.replace(" ", "")
            .takeIf {
                it.isNullOrEmpty().not()
            }?.takeIf {
                CHARS_NOT_ALLOWED_IN_POSTCODE.containsMatchIn(it).not()
            }
            .also { validatedPostcode ->
                val uiStateValue = uiState.value
                val msg = if (uiStateValue != null) {
                    if (validatedPostcode == null) {
                        application.getString(R.string.error_invalid_postcode)
                    } else {
                        null
                    }
                } else {
                    null
                }

                uiState.value = uiStateValue?.copy(
                    billingPostcodeError = msg
                )
            }

    /**
     * The CVV length must equal the predicted brand's cvvLength, or 3 while no brand is predicted;
     * wrong length or null gives the security-code error.
     */
    fun validateCvv() =
        getValidatedCvv()
            .also { validatedCvv ->
                val uiStateValue = uiState.value
                val msg = if (uiStateValue != null) {
                    if (validatedCvv == null) {
                        application.getString(R.string.error_invalid_security_code)
                    } else {
                        null
                    }
                } else {
                    null
                }

                uiState.value = uiStateValue?.copy(
                    cardCvvError = msg
                )
            }

    /**
     * Returns month and year as strings without zero padding, so "07/31" yields "7" and "31".
     */
    fun parseExpiryDate(): Pair<String, String>? {
        val today = today
        val tupleReturn =  expiryDate
            .value
            ?.let { expiryDate -> // MM/YY
                if (expiryDate.length != 5) {
                    null
                } else {
                    try {
                        // Takes the last two digits of the current four-digit year for the
                        // comparison with the entered year.
                        val todayYear = "${today.year}"
                            .substring(2, 4)
                            .toInt()

                        val enteredMonth = expiryDate
                            .substring(0, 2)
                            .toInt()

                        val enteredYear = expiryDate
                            .substring(3, 5)
                            .toInt()

                        // Month in 1..12, year from the current two-digit year up to 99
                        when {
                            (enteredMonth in 1..12 &&
                                    todayYear <= enteredYear &&
                                    enteredYear in 0..99)
                            -> {
                                // The entered month and year replace today's, keeping today's day,
                                // so an expiry in the current month equals today and passes, while
                                // an earlier month of this year falls below today and fails.
                                val enteredDate = today
                                    .withYear(enteredYear + 2000)
                                    .withMonthOfYear(enteredMonth)

                                if (enteredDate >= today) {
                                    enteredMonth.toString() to enteredYear.toString()
                                } else {
                                    null
                                }
                            }
                            else -> null
                        }
                    } catch (e: NumberFormatException) {
                        // Non-numeric month or year text ends here as invalid instead of throwing.
                        null
                    }
                }
            }

        return tupleReturn
    }

    fun updateExpiryDateError() =
        parseExpiryDate()
            .also { validatedExpiryDate ->
                val uiStateValue = uiState.value
                val msg = if (uiStateValue != null) {
                    if (validatedExpiryDate == null) {
                        application.getString(R.string.error_invalid_expiry_date)
                    } else {
                        null
                    }
                } else {
                    null
                }

                uiState.value = uiStateValue?.copy(
                    cardExpiryError = msg
                )
            }

    /**
     * False when no exclusion list is set or while no brand is predicted.
     */
    fun isPaymentTypeMatched(): Boolean {
        return supportedPaymentTypes
            ?.any {
                it == predictedCardType.value?.paymentType
            } ?: false
    }
    // End ValidAddCardPaymentSubmissionModel funs

    // Start members read by AddCardPaymentFragment
    /**
     * The payment types the caller excludes (from the navigation arguments); the same list as
     * supportedPaymentTypes, whose brands the card number check rejects.
     */
    var excludedPaymentTypes: List<PaymentType>?
        get() = supportedPaymentTypes
        set(value) {
            // Both names share one backing list, so setting either changes the card number check.
            supportedPaymentTypes = value
        }

    /** The brand predicted from the card number, as it is typed. */
    val cardType get() = predictedCardType

    /** The icon shown at the end of the card field for cardBrand; 0 (none) while no brand is known. */
    fun getCardTypeIcon(cardBrand: CardBrand?): Int = cardBrand?.paymentType?.drawableId ?: 0

    /** Starts the card scanner, which returns the number and the expiry as extras. */
    fun getScanCardIntent(): Intent = Intent(application, CardScannerActivity::class.java)

    /**
     * Takes the scanner's result: the card number is overwritten (null when the extra is
     * missing); the expiry changes only when its extra is present.
     */
    fun setScannedCardData(data: Intent?) {
        // The number is always replaced, so a result without the number extra clears the field.
        cardNumber.value = data?.getStringExtra("extra_card_number")
        data?.getStringExtra("extra_expiry")?.let {
            expiryDate.value = it
        }
    }

    /** Validates the postcode and shows or clears its error. */
    fun validatePostCode() = updatePostcodeError()

    /** Validates the expiry date and shows or clears its error. */
    fun validateExpiryDate() = updateExpiryDateError()

    /** Validates the CVV and shows or clears its error. */
    fun validatedCvv() = validateCvv()

    /** Resubmits the card once its challenge has passed, with the token and details it carried. */
    fun submitCardPayment(
        paymentToken: PaymentToken,
        cardHolderName: String,
        billingPostcode: String,
        countryCode: String
    ) = saveCardPaymentMethodAfterChallenge(paymentToken, cardHolderName, billingPostcode, countryCode)

    /** The postcode hint for country: ZIP code for the United States, UK postcode, or the general one. */
    fun getHintStringRes(country: Country?): Int = when (country) {
        // A null country falls to the general postcode hint.
        Country.United_States -> com.soldevex.jp.R.string.zip_code_hint_text
        Country.United_Kingdom -> com.soldevex.jp.R.string.zip_code_hint_prolific_uk
        else -> com.soldevex.jp.R.string.post_code_hint_prolific
    }

    /** UK postcodes are typed in capitals; other countries take the postcode as typed. */
    fun getInputFiltersForCountry(country: Country?): Array<InputFilter> =
        if (country == Country.United_Kingdom) arrayOf(InputFilter.AllCaps()) else arrayOf()

    /** Countries whose cards are added without a CVV; none is listed in the app. */
    val restrictCvvCountries: Set<Country> = emptySet()

    /** Whether the CVV field is hidden (and not required) for country. */
    fun isRestrictCvvCountry(country: Country?): Boolean = country in restrictCvvCountries

    /**
     * Validates every field, showing each one's error, and when all pass sends the card. A card
     * that needs a challenge comes back as a PaymentDetailsException event; an added card as
     * PaymentAdded.
     */
    fun submitCardDetails() {
        // Every validator runs before any result is checked, so all field errors are shown at once
        // rather than stopping at the first.
        val holderName = validateCardholderName()
        val number = updateCardNumberError()
        val expiry = updateExpiryDateError()
        val billingCountry = country.value
        // For a country in restrictCvvCountries the CVV is sent as an empty string and its error
        // is not updated; with the empty set above, every country validates the CVV.
        val securityCode = if (isRestrictCvvCountry(billingCountry)) "" else validateCvv()
        val billingPostcode = updatePostcodeError()
        if (holderName == null || number == null || expiry == null || securityCode == null ||
            billingPostcode == null || billingCountry == null
        ) {
            // Nothing is sent if any field fails; the errors set above are what the user sees.
            return
        }
        // Builds the request from the validated values, so the number has no spaces and the expiry
        // parts are unpadded.
        val request = GetPaymentTokenRequest.fromCard(
            cardNumber = number,
            expiryMonth = expiry.first,
            expiryYear = expiry.second,
            cvv = securityCode,
            cardHolderName = holderName,
            postcode = billingPostcode,
            countryCode = billingCountry.countryCode
        )
        // Same single-job rule as saveCardPaymentMethodAfterChallenge: a newer submission cancels
        // any running one.
        paymentJob?.cancel()
        paymentJob = viewModelScope.launch {
            showProgress()
            val result = paymentMethodRepository.addCardPaymentMethod(
                request,
                holderName,
                billingPostcode,
                billingCountry.countryCode,
                showAllCardTypes
            )
            // On success the repository returns the saved PaymentMethod2.
            @Suppress("UNCHECKED_CAST")
            handleSubmissionResult(result as Result<PaymentMethod2>)
        }
    }
    // End members read by AddCardPaymentFragment

    data class ValidAddCardPaymentSubmissionModel(
        val cardHolderName: String,
        val cardNumber: String,
        val cardExpiryMonth: String,
        val cardExpiryYear: String,
        val cardCvv: String,
        val billingPostcode: String,
        val countryCode: String
    )

    /**
     * Sent through delegateEvents by handleSubmissionResult when a card is saved.
     */
    sealed class AddCardState {
        data class PaymentAdded(
            val paymentMethod: PaymentMethod2
        ) : AddCardState()
    }

    companion object {
        /**
         * Used on the name with spaces removed, so only ASCII letters are allowed; accented
         * letters, hyphens and apostrophes fail.
         */
        private val CHARS_NOT_ALLOWED_IN_NAME = Regex("[^A-Za-z]")

        /** Allow only letters and numbers; disallow spaces and special characters */
        private val CHARS_NOT_ALLOWED_IN_POSTCODE = Regex("[^A-Za-z0-9]")
    }

}
