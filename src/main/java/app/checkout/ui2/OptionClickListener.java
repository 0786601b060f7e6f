/*
 * Dispatches a click by kind to one of these actions: invoking a callback, adding a time slot for
 * a multi-booking checkout, invoking a dispatch lambda, dismissing an onboarding dialog, or
 * selecting a rating of 5. The slot case reads the view model's additional-times LiveData and
 * derives a start and end. It appends a new entry to that same list, refreshes the LiveData, and
 * then resets the date fields.
 */
package app.checkout.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.routing.DispatchLambda;

import com.soldevex.common.ui.widget.CompatRatingBar;
import com.soldevex.feature.searchparking.ui.view.AirportSearchInterstitialView;
import com.soldevex.feature.usermanagement.ui.fragment.dialog.AutoPayOnboardingDialogFragment;

import kotlin.jvm.functions.Function0;

import checkout.model2.CheckoutEnd;
import checkout.state.DateFieldState;
import checkout.state.EndDateFieldState;
import com.soldevex.feature.checkout.data.model.MultiBookCheckoutDate;
import org.joda.time.DateTime;


/*
 * Click listener shared by several views; kind selects the action that runs on the captured target.
 */
public final class OptionClickListener implements View.OnClickListener {

    /**
     * Kinds 0, 1, 6 and 7 have their own case; any other value is taken as the rating bar. target must
     * match the cast of its case.
     */
    public final int kind;
    public final Object target;

    public OptionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return;
            case 1: {
                int i = app.activityresult.BaseCheckoutActivity2.DEFAULT_INT;
                app.checkout3.PreBookCheckoutViewModelBase checkoutViewModelVariantA = ((com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity) target).getViewModel();
                androidx.lifecycle.MutableLiveData<java.util.List<MultiBookCheckoutDate>> mutableLiveData = checkoutViewModelVariantA.getAdditionalTimes();
                // Read only to choose between the two start sources. Null and empty both fall back
                // to the main start date.
                java.util.Collection currentTimes = mutableLiveData.getValue();
                DateTime newStart;
                MultiBookCheckoutDate multiBookCheckoutDate;
                DateFieldState start;
                DateTime selectedDateTime;
                DateTime mainStart;

                // The new entry starts one hour after the last added entry, or after the main start date
                if (currentTimes != null && !currentTimes.isEmpty()) {
                    java.util.List<MultiBookCheckoutDate> times = mutableLiveData.getValue();
                    // A null anywhere in the chain falls back to the current time plus one hour:
                    // the list, its last entry, that entry's start state, or its selected time.
                    // For example, a last entry starting at 10:00 gives a new start of 11:00.
                    if (times != null && (multiBookCheckoutDate = kotlin.collections.CollectionsKt.lastOrNull(times)) != null && (start = multiBookCheckoutDate.getStart()) != null && (selectedDateTime = start.getSelectedDateTime()) != null) {
                        newStart = selectedDateTime.plusHours(1);
                    } else {
                        newStart = new DateTime().plusHours(1);
                    }
                } else {
                    // With no entries yet, the main start picker's value is used. If it has not
                    // emitted or has no selection, the current time is used.
                    DateFieldState startState = checkoutViewModelVariantA.getDatesFieldViewModel().getStartState().getValue();
                    if (startState != null && (mainStart = startState.getSelectedDateTime()) != null) {
                        newStart = mainStart.plusHours(1);
                    } else {
                        newStart = new DateTime().plusHours(1);
                    }
                }
                // The end is the start plus the selected duration in hours. For example, a start
                // of 11:00 with a 3-hour duration ends at 14:00.
                DateTime newEnd = newStart.plusHours(checkoutViewModelVariantA.getSelectedDurationHours());
                java.util.List<MultiBookCheckoutDate> timesToUpdate = mutableLiveData.getValue();
                if (timesToUpdate != null) {
                    // The entry is added to the list object the LiveData already holds, so nothing
                    // is added when that value is null. The id is the low 64 bits of a random
                    // UUID. Start and end both take the dates field's time zone.
                    timesToUpdate.add(new MultiBookCheckoutDate(java.util.UUID.randomUUID().getLeastSignificantBits(), new DateFieldState(false, newStart, null, false, false, checkoutViewModelVariantA.getDatesFieldViewModel().getTimeZone(), false, false), new EndDateFieldState(false, new CheckoutEnd.EndDateTime(newEnd), null, false, checkoutViewModelVariantA.getDatesFieldViewModel().getTimeZone(), true, false), null));
                }
                // Called after the in-place add, which on its own sets no new value on the
                // LiveData.
                app.ui4.LiveDataExtensionsKt.refresh(mutableLiveData);
                // Runs last, after the new slot is already in the list.
                checkoutViewModelVariantA.resetDatesFieldState();
                return;
            }
            case 6:
                int unset = AirportSearchInterstitialView.UNSET;
                ((DispatchLambda) target).invoke();
                return;
            case 7:
                ((AutoPayOnboardingDialogFragment) target).dismiss();
                return;
            default:
                int stability = CompatRatingBar.STABILITY;
                ((CompatRatingBar) target).selectRating(5);
                return;
        }
    }
}
