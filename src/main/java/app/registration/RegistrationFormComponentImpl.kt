/*
 * Backs a registration form as a view model: each field is a LiveData that the screen writes, and
 * validateForm reads them all at once. The dialling-code list loads from the repository once it is
 * observed, and that load also posts a default index chosen by whether background location is
 * allowed. validateForm either clears the errors and runs the caller's callback, or stores one
 * message per failing field in formErrors.
 */
package app.registration

import com.soldevex.jp.R

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.cardscan.PhoneNumberValidator
import app.location.LocationProvider
import dialling.DiallingCodesRepository
import com.soldevex.diallingcodes.domain.DiallingCode
import registration.RegistrationFormStateModel
import ui.viewmodel.BaseViewModel

class RegistrationFormComponentImpl(
    private val context: Application,
    private val diallingCodesRepository: DiallingCodesRepository,
    private val locationManager: LocationProvider
) : BaseViewModel(), RegistrationFormComponent {

    /**
     * Seeded with a default model because the failure branch of validateForm copies the current
     * value.
     */
    override val formErrors: MutableLiveData<RegistrationFormStateModel> =
        MutableLiveData<RegistrationFormStateModel>().apply {
            value = RegistrationFormStateModel()
        }
    override val diallingCodes = liveData<List<DiallingCode>>(viewModelScope.coroutineContext) {
        val dCodes = diallingCodesRepository.handle()
        // Allowed background location picks the US entry, otherwise the UK one; indexOf gives -1
        // if the list lacks that entry.
        val diallingCodeIndex = when (locationManager.isBackgroundAllowed()) {
            true -> dCodes.indexOf(DiallingCode("+1", "US", "United States"))
            false -> dCodes.indexOf(DiallingCode.unitedKingdom)
        }
        // The index is posted, so observers receive it later on the main thread rather than at
        // this call.
        this@RegistrationFormComponentImpl.diallingCodeIndex.postValue(diallingCodeIndex)
        emit(dCodes)
    }
    /**
     * Used inside the diallingCodes block above; that block only runs once observed, after
     * construction has set this field.
     */
    override val diallingCodeIndex: MutableLiveData<Int> = MutableLiveData()
    /** The marketing-consent checkbox of the form; unset counts as not given. */
    val marketingConsent = MutableLiveData<Boolean>()
    override val firstName = MutableLiveData<String?>()
    override val lastName = MutableLiveData<String?>()
    override val email = MutableLiveData<String?>()
    override val postcode = MutableLiveData<String?>()
    override val phoneNumber = MutableLiveData<String?>()
    override val selectedDiallingCode: MutableLiveData<DiallingCode> = MutableLiveData()
    override val submitEnabled = MutableLiveData<Boolean>().apply {
        value = true
    }

    fun validateForm(successCallback: () -> Unit) {
        // A null or empty name fails, while whitespace-only text passes.
        val firstNameValid = firstName.value?.isNotEmpty() == true
        val lastNameValid = lastName.value?.isNotEmpty() == true
        val emailValid = email.value?.let { PhoneNumberValidator.isValidEmail(it) } == true
        val postcodeValid = postcode.value?.let {
            PhoneNumberValidator.isValidPostcode(
                context.resources.getInteger(R.integer.default_country_id),
                it
            )
        } ?: false
        // Whole-string match: optional plus-prefixed digits, optional digits in parentheses, then
        // a digit, more digits or separators, and a final digit; so "12-3" passes but "12" fails,
        // being under three characters.
        val phoneNumberValid = phoneNumber.value?.let {
            "(\\+[0-9]+[\\- \\.]*)?(\\([0-9]+\\)[\\- \\.]*)?([0-9][0-9\\- \\.]+[0-9])".toRegex()
                .matches(it)
        } == true

        // All five checks must pass; success resets the errors to a fresh default model before
        // running the callback.
        if (firstNameValid && lastNameValid && emailValid && postcodeValid && phoneNumberValid) {
            formErrors.value = RegistrationFormStateModel()
            successCallback()
        } else {
            val firstNameError = when (firstNameValid) {
                true -> null
                else -> context.getString(R.string.common_field_mandatory)
            }
            val lastNameError = when (lastNameValid) {
                true -> null
                false -> context.getString(R.string.common_field_mandatory)
            }
            val emailError = when (emailValid) {
                true -> null
                false -> context.getString(R.string.onboarding_field_email_validation)
            }
            val postcodeError = when (postcodeValid) {
                true -> null
                false -> context.getString(R.string.common_field_valid)
            }
            val phoneNumberError = when (phoneNumberValid) {
                true -> null
                false -> context.getString(R.string.diallingcodes_enter_number)
            }

            this.formErrors.value = this.formErrors.value?.copy(
                firstNameError = firstNameError,
                lastNameError = lastNameError,
                emailError = emailError,
                passwordError = postcodeError,
                phoneNumberError = phoneNumberError
            )
        }
    }

}
