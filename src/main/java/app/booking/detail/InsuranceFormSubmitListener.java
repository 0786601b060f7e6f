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

/**
 * Checks every field on each tap without stopping at the first failure, so all errors show
 * together, and submits only when the request can be built.
 */
public final class InsuranceFormSubmitListener implements View.OnClickListener {
    public final InsuranceFormFragment fragment;
    public final boolean requiresDob;

    public InsuranceFormSubmitListener(InsuranceFormFragment insuranceFormFragment, boolean z) {
        this.fragment = insuranceFormFragment;
        this.requiresDob = z;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InsuranceDetailsFormViewModel viewModel = this.fragment.getViewModel();
        // Any earlier submission is cancelled before a new check starts, so two jobs never run
        // from repeated taps.
        kotlinx.coroutines.Job job = viewModel.getJob();
        if (job != null) {
            job.cancel(null);
        }
        MutableLiveData<InsuranceDetailsFormStateModel> formState = viewModel.getFormState();
        // Each tap starts from a new state model before the checks run.
        formState.setValue(new InsuranceDetailsFormStateModel(null, null, null, null, null, null, null, null));
        String value = viewModel.getFirstName().getValue();
        if (value == null || value.length() == 0) {
            viewModel.setFirstNameError();
            value = null;
        }
        String value2 = viewModel.getLastName().getValue();
        if (value2 == null || value2.length() == 0) {
            viewModel.setLastNameError();
            value2 = null;
        }
        boolean requiresDob = this.requiresDob;
        Integer value3;
        Integer value7;
        Number month;
        if (requiresDob) {
            value3 = viewModel.getDayOfBirth().getValue();
            Context context = viewModel.getApplication();
            // Day must be 1 to 31, month 1 to 12 and year 1901 to 2999; a failing value is nulled.
            if (value3 == null || value3.intValue() >= 32 || value3.intValue() <= 0) {
                InsuranceDetailsFormStateModel value4 = formState.getValue();
                formState.setValue(value4 != null ? value4.copy(value4.getFirstNameError(), value4.getLastNameError(), context.getString(2132084641), value4.getMonthError(), value4.getYearError(), value4.getAddressLine1Error(), value4.getCityError(), value4.getPostCodeError()) : null);
                value3 = null;
            }
            Integer value5 = viewModel.getMonthOfBirth().getValue();
            if (value5 == null || value5.intValue() >= 13 || value5.intValue() <= 0) {
                InsuranceDetailsFormStateModel value6 = formState.getValue();
                formState.setValue(value6 != null ? value6.copy(value6.getFirstNameError(), value6.getLastNameError(), value6.getDayError(), context.getString(2132084644), value6.getYearError(), value6.getAddressLine1Error(), value6.getCityError(), value6.getPostCodeError()) : null);
                value5 = null;
            }
            value7 = viewModel.getYearOfBirth().getValue();
            if (value7 == null || value7.intValue() >= 3000 || value7.intValue() <= 1900) {
                viewModel.setDobError();
                value7 = null;
            }
            month = value5;
        } else {
            value7 = null;
            value3 = null;
            month = null;
        }
        String value8 = viewModel.getLine1().getValue();
        if (value8 == null || value8.length() == 0) {
            viewModel.setLine1Error();
            value8 = null;
        }
        String value9 = viewModel.getCity().getValue();
        if (value9 == null || value9.length() == 0) {
            viewModel.setCityError();
            value9 = null;
        }
        // A postcode made only of spaces counts as empty; for example, "AB1 2CD" becomes "AB12CD".
        String value10 = viewModel.getPostcode().getValue();
        String empty = "";
        String postcode;
        // The postcode is sent without spaces
        if (value10 != null && kotlin.text.StringsKt.replace(value10, " ", "", false).length() > 0) {
            postcode = kotlin.text.StringsKt.replace(value10, " ", "", false);
        } else {
            viewModel.setPostcodeError();
            postcode = null;
        }
        InsuranceFormRequest insuranceFormRequest;
        if (value != null && value2 != null && value8 != null && value9 != null && postcode != null) {
            String value11 = viewModel.getLine2().getValue();
            String obj = value11 != null ? value11 : empty;
            insuranceFormRequest = new InsuranceFormRequest(value, value2, value8, obj, value9, postcode);
            if (requiresDob) {
                if (value3 != null && month != null && value7 != null) {
                    String padTwoDigits = TimeFormatKtKt.padTwoDigits(month.intValue());
                    String padTwoDigits2 = TimeFormatKtKt.padTwoDigits(value3.intValue());
                    // Year, month and day are joined with hyphens, month before day; if
                    // padTwoDigits gives "03" and "07", 1985, 3 and 7 become 1985-03-07.
                    insuranceFormRequest.setDob(value7 + "-" + padTwoDigits + "-" + padTwoDigits2);
                } else {
                    // When a date of birth is required, any invalid part drops the whole request,
                    // even if the other fields pass.
                    insuranceFormRequest = null;
                }
            }
        } else {
            insuranceFormRequest = null;
        }
        LiveData booking = viewModel.getBooking();
        Booking value12 = (Booking) booking.getValue();
        Integer id;
        if (value12 != null) {
            id = value12.getId();
        } else {
            id = null;
        }
        if (requiresDob) {
            // This path also needs a booking id other than -1; without one nothing is sent and no
            // progress is shown.
            if (insuranceFormRequest != null && id != null && id.intValue() != -1) {
                ProgressActionsKtKt.showProgress(viewModel);
                // The job is stored so the next tap can cancel it.
                viewModel.submitForm(insuranceFormRequest, id);
                return;
            }
        } else if (insuranceFormRequest != null) {
            String obj4 = insuranceFormRequest.getFirstName();
            String obj5 = insuranceFormRequest.getLastName();
            String obj6 = insuranceFormRequest.getLine1();
            String obj7 = insuranceFormRequest.getLine2();
            String obj8 = insuranceFormRequest.getCity();
            String obj9 = insuranceFormRequest.getPostcode();
            Booking value13 = (Booking) booking.getValue();
            PaymentMethod2 paymentMethod;
            Integer num6;
            if (value13 != null && (paymentMethod = value13.getPaymentMethod()) != null) {
                num6 = paymentMethod.getId();
            } else {
                num6 = null;
            }
            InsuranceSubmissionRequest insuranceSubmissionRequest = new InsuranceSubmissionRequest(obj4, obj5, obj6, obj7, obj8, obj9, id, num6, null, null, null, null, null, null, null, null, null, null, null, null);
            ProgressActionsKtKt.showProgress(viewModel);
            viewModel.setJob(app.ui.dispatch.InsuranceDetailsCheckoutKt.launchInsuranceCheckout(viewModel, insuranceSubmissionRequest, false));
        }
    }
}
