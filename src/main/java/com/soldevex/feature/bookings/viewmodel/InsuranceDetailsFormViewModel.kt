/*
 * Holds an insurance details form as observable LiveData fields that a view can bind to, with
 * per-field error messages kept together in one FormErrors value. On creation it fetches existing
 * insurance details into result when the session is authenticated, and it loads the user into user
 * in every case. Each show…Error method sets the localized message for one field and leaves errors
 * already set on other fields in place.
 */
package com.soldevex.feature.bookings.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldevex.data.model.domain.soldevex.InsuranceResult
import com.soldevex.jp.R
import ii.InsuranceRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import rl.Session
import si.FormErrors
import tf.BaseViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import paymentrepo.UserRepository

class InsuranceDetailsFormViewModel(
    private val insuranceRepository: InsuranceRepository,
    private val application: Application,
    session: Session,
    userRepository: UserRepository
) : BaseViewModel() {

    val firstName: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    val lastName: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    /**
     * Day, month and year of birth start at -1 rather than null, so observers always receive an
     * Int before a date is picked.
     */
    val day: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = -1 }
    val month: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = -1 }
    val yearOfBirth: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = -1 }
    val addressLine: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    val city: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    val postcode: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    val phone: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    /**
     * Unlike the fields above, selectedYear has no initial value, so it reads null until something
     * sets it.
     */
    val selectedYear: MutableLiveData<Int> = MutableLiveData<Int>()
    val formErrors: MutableLiveData<FormErrors> = MutableLiveData<FormErrors>().apply { value = FormErrors() }
    val isLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val message: MutableLiveData<String> = MutableLiveData<String>()
    var expiryDate: DateTime? = null

    private var sessionJob: Job? = null

    private var userJob: Job? = null
    val result: MutableLiveData<InsuranceResult> = MutableLiveData<InsuranceResult>()
    val user: MutableLiveData<User> = MutableLiveData<User>()

    init {
        if (session.isAuthenticated) {
            // The fetch runs in viewModelScope, so it is cancelled when the ViewModel is cleared;
            // an unauthenticated session leaves result without a value.
            viewModelScope.launch { result.value = insuranceRepository.getInsuranceDetails() }
        }

        // The throwable is ignored, so user is set to whatever user the callback passes, which may
        // be null.
        userRepository.loadUser(false) { usr: User?, _: Throwable? -> user.value = usr }
    }

    fun showInvalidAddressError() {
        // If formErrors ever held null, the safe call would write null back and the error would
        // not show; it starts as an empty FormErrors, so the copy applies.
        formErrors.value = formErrors.value
            ?.copy(addressError = application.getString(R.string.ppom_details_invalid_address))
    }

    fun showInvalidCityError() {
        formErrors.value = formErrors.value
            ?.copy(cityError = application.getString(R.string.ppom_details_invalid_city))
    }

    fun showInvalidFirstNameError() {
        formErrors.value = formErrors.value?.copy(
            firstNameError = application.getString(R.string.ppom_details_invalid_firstname)
        )
    }

    fun showInvalidYearError() {
        formErrors.value = formErrors.value
            ?.copy(yearError = application.getString(R.string.ppom_details_invalid_year))
    }

    fun showInvalidPostcodeError() {
        formErrors.value = formErrors.value
            ?.copy(postcodeError = application.getString(R.string.ppom_details_invalid_postcode))
    }

    override fun onCleared() {
        super.onCleared()
        sessionJob?.cancel()
        sessionJob = null

        userJob?.cancel()
        userJob = null
    }

    fun showInvalidLastNameError() {
        formErrors.value = formErrors.value
            ?.copy(lastNameError = application.getString(R.string.ppom_details_invalid_lastname))
    }
}
