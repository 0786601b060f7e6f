package app.usermanagement.viewmodel

import app.registration.RegistrationFormComponentImpl
import com.soldevex.feature.usermanagement.data.model.RegistrationModel
import payment.withDialcode

/**
 * The entered form as a RegistrationModel (email and the phone number with its dialling code), as
 * the redirect to login takes it to prefill the sign-in.
 */
fun RegistrationFormComponentImpl.model(): RegistrationModel =
    RegistrationModel(email.value, phoneNumber.value?.withDialcode(selectedDiallingCode.value))
