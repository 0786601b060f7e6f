/*
 * Backs an insurance-details form for a booking. Text-watcher setters copy each field into its own
 * LiveData, and submitForm sends an InsuranceFormRequest on the IO dispatcher. The outcome comes
 * back through submitSucceeded, or through per-field errors in formState, with a dialog only when
 * no field name matches. At creation it loads the saved address (authenticated sessions only) and
 * the user profile. A countdown, started by pingTimer after expiryTime is set, writes the time
 * left once a second and posts false on submitSucceeded when the window closes.
 */
package app.ui.dispatch

import com.soldevex.jp.R

import advertising.padTwoDigits
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.SessionManager
import app.booking.flow.GetUserAddressCoroutine
import app.booking.flow.InsuranceCheckoutRepository
import app.booking.flow.SubmitInsuranceFormCoroutine
import app.dialog5.AlertDialogV2
import app.viewstate.hide
import app.viewstate.setBuilderState
import com.soldevex.feature.checkout.data.model.CheckoutThreeDsChallengeModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.networkutil.ApiResult
import com.soldevex.networkutil.exceptions.ApiException
import featureflags.ApiErrorMessages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.Duration
import paymentrepo.UserRepository
import payment.Address
import request.InsuranceFormRequest
import ui.viewmodel.BaseViewModel

class InsuranceDetailsFormViewModel(
    val repository: InsuranceCheckoutRepository,
    val application: Application,
    session: SessionManager,
    userRepo: UserRepository
) : BaseViewModel() {

    /**
     * Set by each submitForm call to its coroutine; onCleared cancels the one it holds.
     */
    var job: Job? = null
    /**
     * Each countdown tick ends right after launching the next, so this holds the tick still
     * running, and cancelling it stops the countdown.
     */
    private var timerJob: Job? = null

    /**
     * Backs expiryTime; as a lateinit, reading it before expiryTime is assigned throws
     * UninitializedPropertyAccessException, so pingTimer needs it set first.
     */
    private lateinit var windowClosedDate: DateTime

    val checkoutData = MutableLiveData<CheckoutThreeDsChallengeModel>()
    val line1 = MutableLiveData("")
    val line2 = MutableLiveData("")

    /**
     * Start at -1 until the matching setter runs; after that they may also hold null.
     */
    val dayOfBirth = MutableLiveData(-1)
    val monthOfBirth = MutableLiveData(-1)
    val yearOfBirth = MutableLiveData(-1)
    val firstName = MutableLiveData("")
    val lastName = MutableLiveData("")
    val city = MutableLiveData("")
    val postcode = MutableLiveData("")
    val booking = MutableLiveData<Booking>()

    /**
     * Starts with a default model so the set*Error methods have a value to copy.
     */
    val formState = MutableLiveData<InsuranceDetailsFormStateModel>(InsuranceDetailsFormStateModel())
    /**
     * True after a successful submit; pingTimer writes false here once the window has closed.
     */
    val submitSucceeded = MutableLiveData<Boolean>()
    val timeRemaining = MutableLiveData<String>()

    val userAddress = MutableLiveData<Address>()
    val userProfile = MutableLiveData<User>()

    /**
     * When the booking's insurance window closes; the countdown in the title runs until then.
     */
    var expiryTime: DateTime
        get() = windowClosedDate
        set(value) {
            windowClosedDate = value
        }

    // The form fields' text watchers write here; a date part that is not a number arrives as null.
    /** Taps on the form's terms link, for the screen to open the terms; each tap is delivered once. */
    val termsClicks = app.viewstate.EventLiveData<Unit>()

    fun onTermsClicked() {
        termsClicks.value = app.viewstate.Event(Unit)
    }

    fun setFirstName(text: CharSequence) {
        firstName.value = text.toString()
    }

    fun setSurname(text: CharSequence) {
        lastName.value = text.toString()
    }

    fun setDobDay(day: Int?) {
        dayOfBirth.value = day
    }

    fun setDobMonth(month: Int?) {
        monthOfBirth.value = month
    }

    fun setDobYear(year: Int?) {
        yearOfBirth.value = year
    }

    fun setAddressOne(text: CharSequence) {
        line1.value = text.toString()
    }

    fun setAddressTwo(text: CharSequence) {
        line2.value = text.toString()
    }

    fun setCity(text: CharSequence) {
        city.value = text.toString()
    }

    fun setPostCode(text: CharSequence) {
        postcode.value = text.toString()
    }

    /**
     * The address fetch is skipped when the session is not authenticated, and a failed fetch
     * leaves userAddress unset; the profile request runs in either case.
     */
    init {
        if (session.isAuthenticated()) {
            viewModelScope.launch {
                val addressResult = withContext(Dispatchers.IO) {
                    GetUserAddressCoroutine(repository)()
                }
                if (addressResult is ApiResult.SuccessResult) {
                    userAddress.value = addressResult.value
                }
            }
        }
        userRepo.getUserWithCallback(false) { user, _ -> userProfile.value = user }
    }

    /**
     * Walks the keys of the error's meta map, ignoring their values. Each known key writes one
     * inline error, and unknown keys are skipped without counting. Example: meta {city, foo} sets
     * cityError and shows no dialog; meta {foo}, or no meta at all, shows only the dialog.
     */
    fun handleApiError(e: ApiException) {
        var anyFieldMapped = false
        e.apiError.meta?.forEach { (field, _) ->
            when (field) {
                "line_1" -> setLine1Error()
                "city" -> setCityError()
                "first_name" -> setFirstNameError()
                "last_name" -> setLastNameError()
                "postcode" -> setPostcodeError()
                "dob" -> setDobError()
                else -> return@forEach
            }
            // Reached only for matched keys, since the else branch leaves this lambda first.
            anyFieldMapped = true
        }

        val hasFieldErrors = anyFieldMapped

        // Field errors are shown inline on the form. The dialog appears only when none of the
        // returned fields is mapped.
        if (hasFieldErrors) return

        val errorBuilder = AlertDialogV2.Builder().apply { setDestructive()
            setTitle(R.string.security_deposit_charged)
            footnote = ApiErrorMessages.getErrorMessage(e, application)
            negativeButtonRes = R.string.ok
            negativeHandler = null
        }

        setBuilderState(errorBuilder)
    }

    /**
     * Each set*Error copies the current form state with one field's message and keeps the other
     * errors; if formState held null, it stays null.
     */
    fun setLine1Error() {
        val currentForm = formState.value
        formState.value = currentForm?.copy(
            addressLine1Error = application.getString(R.string.address_line_1_error)
        )
    }

    fun setCityError() {
        val currentForm = formState.value
        formState.value = currentForm?.copy(
            cityError = application.getString(R.string.city_empty_error)
        )
    }

    fun setFirstNameError() {
        val currentForm = formState.value
        formState.value = currentForm?.copy(
            firstNameError = application.getString(R.string.first_name_empty_error)
        )
    }

    fun setLastNameError() {
        val currentForm = formState.value
        formState.value = currentForm?.copy(
            lastNameError = application.getString(R.string.last_name_empty_error)
        )
    }

    fun setPostcodeError() {
        val currentForm = formState.value
        formState.value = currentForm?.copy(
            postCodeError = application.getString(R.string.postcode_empty_error)
        )
    }

    /**
     * The date-of-birth error goes into yearError.
     */
    fun setDobError() {
        val currentForm = formState.value
        formState.value = currentForm?.copy(
            yearError = application.getString(R.string.dob_incomplete_error)
        )
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
        job = null
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * The request runs on the IO dispatcher and the result is handled back on viewModelScope.
     * hide() is called first in both outcomes. ApiException errors go to handleApiError for field
     * mapping, and any other error goes to showError.
     */
    fun submitForm(form: InsuranceFormRequest, bookingId: Int) {
        job = viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                SubmitInsuranceFormCoroutine(repository, form, bookingId)()
            }
            when (result) {
                is ApiResult.SuccessResult -> {
                    hide()
                    submitSucceeded.value = true
                }
                is ApiResult.ErrorResult -> {
                    hide()
                    when (val error = result.error) {
                        is ApiException -> {
                            handleApiError(error)
                        }
                        else -> showError(null, error)
                    }
                }
            }
        }
    }

    // Updates the countdown once a second and relaunches itself until the window has closed.
    fun pingTimer() {
        timerJob = viewModelScope.launch {
            if (windowClosedDate.isAfterNow) {
                // Minutes come from the whole duration and seconds from the total seconds mod 60.
                // Example: 125,400 ms left gives 2 minutes and 125 mod 60 = 5 seconds, each passed
                // through padTwoDigits and joined by " : ".
                val minutesLeft = Duration(DateTime(), windowClosedDate)
                timeRemaining.value = minutesLeft.standardMinutes.toInt().padTwoDigits() + " : " + (minutesLeft.millis / 1000).mod(60L).toInt().padTwoDigits()
                delay(1000)
                pingTimer()
            } else {
                // No further tick is launched, so the countdown ends here.
                submitSucceeded.value = false
            }
        }
    }
}
