/*
 * Gathers checkout field states into one CheckoutFormData mediator and keeps some fields' disabled
 * flags in step with sign-in state. Each add*Source call registers a source whose changes are
 * copied into the mediator's current value. The mediator must already hold a value, or every
 * update leaves it null. The payment, personal details and vehicle sources also set a shared
 * loading flag to true; none of these bindings set it back to false. The Booking checks and the
 * timer formatter stand alone.
 */
package com.soldevex.feature.checkout.data.model

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.account.googlePayAvailable
import app.payment.intent.UserManager
import checkout.state.DateFieldState
import checkout.state.EndDateFieldState
import checkout.state.PaymentFieldState
import checkout.state.PersonalDetailsFieldState
import checkout.state.VehicleFieldState
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import org.joda.time.DateTime
import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder
import payment.isGooglePayPlaceholder

fun MediatorLiveData<CheckoutFormData>.addAdditionalTimesSource(multiBookDates: MutableLiveData<List<MultiBookDate>>) {
    // When the mediator holds null, copy is skipped and null is assigned again, so the dates are
    // dropped.
    addSource(multiBookDates) { value = value?.copy(additionalTimes = it) }
}

fun MediatorLiveData<CheckoutFormData>.addEndDateSource(endDateFieldDataSource: MutableLiveData<EndDateFieldState>) {
    addSource(endDateFieldDataSource) { value = value?.copy(endTime = it.selectedEnd) }
}

fun MediatorLiveData<CheckoutFormData>.addPaymentSource(
    paymentFieldDataSource: MutableLiveData<PaymentFieldState>,
    loadingState: MutableLiveData<Boolean>
) {
    addSource(paymentFieldDataSource) {
        value = value?.copy(paymentMethod = it.selectedPaymentMethod)
        // Only sets loading to true; a state that is not loading leaves loadingState as it was.
        if (it.isLoading) {
            loadingState.value = true
        }
    }
}

fun MediatorLiveData<CheckoutFormData>.addPersonalDetailsDataSource(
    personalDetailsDataSource: MutableLiveData<PersonalDetailsFieldState>,
    loadingState: MutableLiveData<Boolean>
) {
    // Personal details copy nothing into the form; this source only passes on loading.
    addSource(personalDetailsDataSource) {
        if (it.isLoading) {
            loadingState.value = true
        }
    }
}

fun MediatorLiveData<CheckoutFormData>.addStartDateSource(startDateFieldDataSource: MutableLiveData<DateFieldState>) {
    addSource(startDateFieldDataSource) { value = value?.copy(startTime = it.selectedDateTime) }
}

fun MediatorLiveData<CheckoutFormData>.addVehicleSource(
    vehicleFieldDataSource: MutableLiveData<VehicleFieldState>,
    loadingState: MutableLiveData<Boolean>
) {
    addSource(vehicleFieldDataSource) {
        value = value?.copy(vehicle = it.selectedVehicle)
        if (it.isLoading) {
            loadingState.value = true
        }
    }
}

fun Booking.hasChangedEndTime(time: DateTime?): Boolean {
    val originalBookingEndDate = localEndDate
    // Returns false when either time is null, so a missing original date never counts as a change.
    // Joda DateTime equality also compares chronology and zone, so the same instant in another
    // zone counts as changed.
    return time != null && originalBookingEndDate != null && time != originalBookingEndDate
}

/**
 * Same rule as hasChangedEndTime, applied to localStartDate.
 */
fun Booking.hasChangedStartTime(time: DateTime?): Boolean {
    val originalBookingStartDate = localStartDate
    return time != null && originalBookingStartDate != null && time != originalBookingStartDate
}

// Prints a period as "HH : MM : SS"
fun startStopCheckoutTimerFormatter(): PeriodFormatter {
    // Zero fields still print, padded to two digits: 1 hour 5 seconds gives "01 : 00 : 05". The
    // period is not normalised, so 90 minutes prints "00 : 90 : 00".
    return PeriodFormatterBuilder()
        .printZeroAlways()
        .minimumPrintedDigits(2)
        .appendHours()
        .appendSeparator(" : ")
        .printZeroAlways()
        .minimumPrintedDigits(2)
        .appendMinutes()
        .appendSeparator(" : ")
        .printZeroAlways()
        .minimumPrintedDigits(2)
        .appendSeconds()
        .toFormatter()
}

fun MutableLiveData<PaymentFieldState>.updatePaymentFieldEnabledState(userManager: UserManager) {
    // Disabled only for a signed-out user whose payment info lacks Google Pay; a null info counts
    // as lacking it.
    val isAuthenticated = userManager.authState.isAuthenticated
    val shouldDisablePaymentField =
        !isAuthenticated && value?.paymentMethodsInfo?.googlePayAvailable() != true

    val currentState = value

    // Nothing to do when the disabled flag is already up to date
    if (currentState?.isDisabled == shouldDisablePaymentField) return

    value = currentState?.copy(isDisabled = shouldDisablePaymentField)
}
fun MutableLiveData<PersonalDetailsFieldState>.updatePersonalDetailsEnabledState(userManager: UserManager, paymentFieldState: PaymentFieldState?) {
    val isAuthenticated = userManager.authState.isAuthenticated
    // Signed out with the Google Pay placeholder selected disables personal details. In that same
    // case the vehicle rule below leaves the vehicle field enabled.
    val shouldDisablePersonalFields =
        !isAuthenticated && paymentFieldState?.selectedPaymentMethod?.isGooglePayPlaceholder() == true
    val currentState = value
    // Nothing to do when the disabled flag is already up to date
    if (currentState?.isDisabled == shouldDisablePersonalFields) return
    value = currentState?.copy(isDisabled = shouldDisablePersonalFields)
}
fun MutableLiveData<VehicleFieldState>.updateVehicleFieldEnabledState(userManager: UserManager, paymentFieldState: PaymentFieldState?) {
    val isAuthenticated = userManager.authState.isAuthenticated
    val isGooglePayPlaceholderSelected =
        paymentFieldState?.selectedPaymentMethod?.isGooglePayPlaceholder() == true
    // Opposite test to personal details: signed out and no placeholder selected disables the
    // vehicle field.
    val shouldDisableVehicleField = !isAuthenticated && !isGooglePayPlaceholderSelected

    val currentState = value

    // Nothing to do when the disabled flag is already up to date
    if (currentState?.isDisabled == shouldDisableVehicleField) return

    value = currentState?.copy(isDisabled = shouldDisableVehicleField)
}

// Static forms of the source bindings, as the checkout view models call them (the form model's mediator first).
@JvmName("addAdditionalTimesSourceOf")
fun addAdditionalTimesSource(form: MediatorLiveData<CheckoutFormData>, multiBookDates: MutableLiveData<List<MultiBookDate>>) =
    form.addAdditionalTimesSource(multiBookDates)

/**
 * The extension already compiles to a static method with this same signature, so a distinct JVM
 * name is needed to avoid a clash.
 */
@JvmName("addEndDateSourceOf")
fun addEndDateSource(form: MediatorLiveData<CheckoutFormData>, endDateFieldDataSource: MutableLiveData<EndDateFieldState>) =
    form.addEndDateSource(endDateFieldDataSource)

@JvmName("addStartDateSourceOf")
fun addStartDateSource(form: MediatorLiveData<CheckoutFormData>, startDateFieldDataSource: MutableLiveData<DateFieldState>) =
    form.addStartDateSource(startDateFieldDataSource)

@JvmName("addVehicleSourceOf")
fun addVehicleSource(
    form: MediatorLiveData<CheckoutFormData>,
    vehicleFieldDataSource: MutableLiveData<VehicleFieldState>,
    loadingState: MutableLiveData<Boolean>
) = form.addVehicleSource(vehicleFieldDataSource, loadingState)
