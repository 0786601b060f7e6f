/*
 * Declares the observable state of a registration form: editable text fields, the dialling-code
 * list with its chosen index and code, per-field errors and the submit flag.
 */
package app.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.soldevex.diallingcodes.domain.DiallingCode
import registration.RegistrationFormStateModel

interface RegistrationFormComponent {
    val firstName: MutableLiveData<String?>
    val lastName: MutableLiveData<String?>
    val email: MutableLiveData<String?>
    val postcode: MutableLiveData<String?>
    /**
     * The only read-only member, so holders of this interface cannot replace the list.
     */
    val diallingCodes: LiveData<List<DiallingCode>>
    val diallingCodeIndex: MutableLiveData<Int>
    val phoneNumber: MutableLiveData<String?>
    val selectedDiallingCode: MutableLiveData<DiallingCode>
    val formErrors: MutableLiveData<RegistrationFormStateModel>
    val submitEnabled: MutableLiveData<Boolean>
}
