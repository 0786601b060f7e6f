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
                // The activity's view model must be CheckoutViewModelVariantA; any other variant
                // throws here.
                app.checkout3.PreBookCheckoutViewModelBase checkoutViewModelVariantA = (app.checkout3.CheckoutViewModelVariantA) ((com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity) target).getViewModel();
                androidx.lifecycle.MutableLiveData<java.util.List<MultiBookCheckoutDate>> mutableLiveData = checkoutViewModelVariantA.getAdditionalTimes();
                java.util.Collection value4 = mutableLiveData.getValue();
                DateTime plusHours;
                MultiBookCheckoutDate multiBookCheckoutDate;
                DateFieldState start;
                DateTime selectedDateTime;
                DateTime selectedDateTime2;

                // The new entry starts one hour after the last added entry, or after the main start date
                if (value4 != null && !value4.isEmpty()) {
                    java.util.List<MultiBookCheckoutDate> value5 = mutableLiveData.getValue();
                    // If the last entry has no start or no selected time, the new start falls back
                    // to the current time, not to the main start.
                    if (value5 != null && (multiBookCheckoutDate = (MultiBookCheckoutDate) kotlin.collections.CollectionsKt.lastOrNull(value5)) != null && (start = multiBookCheckoutDate.getStart()) != null && (selectedDateTime = start.getSelectedDateTime()) != null) {
                        plusHours = selectedDateTime.plusHours(1);
                    } else {
                        plusHours = new DateTime().plusHours(1);
                    }
                } else {
                    // With no added entries, the main start date is the base; without one, the
                    // current time is used.
                    DateFieldState value6 = checkoutViewModelVariantA.getDatesFieldViewModel().getStartState().getValue();
                    if (value6 != null && (selectedDateTime2 = value6.getSelectedDateTime()) != null) {
                        plusHours = selectedDateTime2.plusHours(1);
                    } else {
                        plusHours = new DateTime().plusHours(1);
                    }
                }
                // The end follows from the new start and getSelectedDurationHours(), so every
                // added entry gets the same duration.
                DateTime dateTime2 = plusHours.plusHours(checkoutViewModelVariantA.getSelectedDurationHours());
                java.util.List<MultiBookCheckoutDate> value7 = mutableLiveData.getValue();
                // The entry is appended to the list held by the LiveData. When that list is null
                // nothing is added, but refresh and reset still run.
                if (value7 != null) {
                    value7.add(new MultiBookCheckoutDate(java.util.UUID.randomUUID().getLeastSignificantBits(), new DateFieldState(false, plusHours, null, false, false, checkoutViewModelVariantA.getDatesFieldViewModel().getTimeZone(), false, false), new EndDateFieldState(false, new CheckoutEnd.EndDateTime(dateTime2), null, false, checkoutViewModelVariantA.getDatesFieldViewModel().getTimeZone(), true, false), null));
                }
                app.ui4.LiveDataExtensionsKt.refresh(mutableLiveData);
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
