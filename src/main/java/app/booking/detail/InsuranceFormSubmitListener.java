/*
 * Validates the insurance details form when its submit view is clicked, then starts one of two
 * submissions. Each field is read from the fragment's view model and checked on its own, so every
 * invalid field gets its error in the same pass; a bad value is nulled so no request is built.
 * With requiresDob the date of birth is checked too and the form goes to submitForm with the
 * booking id; otherwise a checkout request carrying the booking's payment method is launched and
 * its job kept.
 */
package app.booking.detail;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import advertising.TimeFormatKtKt;

import app.ui.dispatch.InsuranceDetailsCheckout;
import app.ui.dispatch.InsuranceDetailsFormStateModel;
import app.ui.dispatch.InsuranceDetailsFormViewModel;

import app.viewstate.ProgressActionsKtKt;

import com.soldevex.feature.bookings.ui.fragment.InsuranceFormFragment;
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;
import payment.PaymentMethod2;

import request.InsuranceFormRequest;
import request.InsuranceSubmissionRequest;

public final class InsuranceFormSubmitListener implements View.OnClickListener {
    public final InsuranceFormFragment fragment;
    /**
     * Decides both whether day, month and year are validated and which submit path onClick takes.
     */
    public final boolean requiresDob;

    public InsuranceFormSubmitListener(InsuranceFormFragment fragment, boolean requiresDob) {
        this.fragment = fragment;
        this.requiresDob = requiresDob;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InsuranceDetailsFormViewModel viewModel = this.fragment.getViewModel();
        // Cancels a checkout job left from an earlier click before this attempt.
        kotlinx.coroutines.Job job = viewModel.getJob();
        if (job != null) {
            job.cancel(null);
        }
        MutableLiveData<InsuranceDetailsFormStateModel> formState = viewModel.getFormState();
        // Clears all eight error slots first, so only errors found by this click stay shown.
        formState.setValue(new InsuranceDetailsFormStateModel(null, null, null, null, null, null, null, null));
        String firstName = viewModel.getFirstName().getValue();
        if (firstName == null || firstName.length() == 0) {
            viewModel.setFirstNameError();
            firstName = null;
        }
        String lastName = viewModel.getLastName().getValue();
        if (lastName == null || lastName.length() == 0) {
            viewModel.setLastNameError();
            lastName = null;
        }
        boolean requiresDob = this.requiresDob;
        Integer day;
        Integer year;
        Number month;
        if (requiresDob) {
            day = viewModel.getDayOfBirth().getValue();
            Context context = viewModel.getApplication();
            // Only 1 to 31 passes; 0, 32 or an empty field puts the day message from resources
            // into the day slot of a copy of the current state, keeping every other error already
            // set.
            if (day == null || day.intValue() >= 32 || day.intValue() <= 0) {
                InsuranceDetailsFormStateModel state = formState.getValue();
                formState.setValue(state != null ? state.copy(state.getFirstNameError(), state.getLastNameError(), context.getString(2132084641), state.getMonthError(), state.getYearError(), state.getAddressLine1Error(), state.getCityError(), state.getPostCodeError()) : null);
                day = null;
            }
            Integer monthOfBirth = viewModel.getMonthOfBirth().getValue();
            // Same pattern for the month, where only 1 to 12 passes.
            if (monthOfBirth == null || monthOfBirth.intValue() >= 13 || monthOfBirth.intValue() <= 0) {
                InsuranceDetailsFormStateModel state = formState.getValue();
                formState.setValue(state != null ? state.copy(state.getFirstNameError(), state.getLastNameError(), state.getDayError(), context.getString(2132084644), state.getYearError(), state.getAddressLine1Error(), state.getCityError(), state.getPostCodeError()) : null);
                monthOfBirth = null;
            }
            year = viewModel.getYearOfBirth().getValue();
            // Bounds are exclusive, so years 1901 to 2999 pass and 1900 fails.
            if (year == null || year.intValue() >= 3000 || year.intValue() <= 1900) {
                viewModel.setDobError();
                year = null;
            }
            month = monthOfBirth;
        } else {
            year = null;
            day = null;
            month = null;
        }
        String line1 = viewModel.getLine1().getValue();
        if (line1 == null || line1.length() == 0) {
            viewModel.setLine1Error();
            line1 = null;
        }
        String city = viewModel.getCity().getValue();
        if (city == null || city.length() == 0) {
            viewModel.setCityError();
            city = null;
        }
        String rawPostcode = viewModel.getPostcode().getValue();
        String empty = "";
        // Only space characters are removed, so an input of spaces alone fails; e.g. "12 34" is
        // sent as "1234".
        String postcode;
        // The postcode is sent without spaces
        if (rawPostcode != null && kotlin.text.StringsKt.replace(rawPostcode, " ", "", false).length() > 0) {
            postcode = kotlin.text.StringsKt.replace(rawPostcode, " ", "", false);
        } else {
            viewModel.setPostcodeError();
            postcode = null;
        }
        InsuranceFormRequest insuranceFormRequest;
        if (firstName != null && lastName != null && line1 != null && city != null && postcode != null) {
            String line2 = viewModel.getLine2().getValue();
            String line2OrEmpty = line2 != null ? line2 : empty;
            insuranceFormRequest = new InsuranceFormRequest(firstName, lastName, line1, line2OrEmpty, city, postcode);
            if (requiresDob) {
                // When a date of birth is required, a failed day, month or year drops the whole
                // request even with a valid address; otherwise the date is joined as year, month
                // and day with hyphens, month and day each passed through padTwoDigits.
                if (day != null && month != null && year != null) {
                    String paddedMonth = TimeFormatKtKt.padTwoDigits(month.intValue());
                    String paddedDay = TimeFormatKtKt.padTwoDigits(day.intValue());
                    insuranceFormRequest.setDob(year + "-" + paddedMonth + "-" + paddedDay);
                } else {
                    insuranceFormRequest = null;
                }
            }
        } else {
            insuranceFormRequest = null;
        }
        LiveData booking = viewModel.getBooking();
        Booking bookingValue = (Booking) booking.getValue();
        Integer id;
        // A missing booking leaves id null, which blocks the date-of-birth path below.
        if (bookingValue != null) {
            id = bookingValue.getId();
        } else {
            id = null;
        }
        if (requiresDob) {
            // An id of -1 is rejected like a null one; then, as with an invalid form, the click
            // ends after setting errors and shows no progress.
            if (insuranceFormRequest != null && id != null && id.intValue() != -1) {
                ProgressActionsKtKt.showProgress(viewModel);
                viewModel.submitForm(insuranceFormRequest, id);
                return;
            }
        } else if (insuranceFormRequest != null) {
            String requestFirstName = insuranceFormRequest.getFirstName();
            String requestLastName = insuranceFormRequest.getLastName();
            String requestLine1 = insuranceFormRequest.getLine1();
            String requestLine2 = insuranceFormRequest.getLine2();
            String requestCity = insuranceFormRequest.getCity();
            String requestPostcode = insuranceFormRequest.getPostcode();
            Booking latestBooking = (Booking) booking.getValue();
            PaymentMethod2 paymentMethod;
            Integer paymentMethodId;
            // No booking or no payment method leaves paymentMethodId null, and the request is
            // still sent.
            if (latestBooking != null && (paymentMethod = latestBooking.getPaymentMethod()) != null) {
                paymentMethodId = paymentMethod.getId();
            } else {
                paymentMethodId = null;
            }
            // The last twelve arguments are null, and unlike the other path the id may be null
            // here.
            InsuranceSubmissionRequest insuranceSubmissionRequest = new InsuranceSubmissionRequest(requestFirstName, requestLastName, requestLine1, requestLine2, requestCity, requestPostcode, id, paymentMethodId, null, null, null, null, null, null, null, null, null, null, null, null);
            ProgressActionsKtKt.showProgress(viewModel);
            // Keeps the returned job so the next click cancels it at the top of onClick.
            viewModel.setJob(app.ui.dispatch.InsuranceDetailsCheckoutKt.launchInsuranceCheckout(viewModel, insuranceSubmissionRequest, false));
        }
    }
}
