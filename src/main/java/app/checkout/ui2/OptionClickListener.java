package app.checkout.ui2;

import app.checkout3.CheckoutViewModelVariantA;
import app.checkout3.PreBookCheckoutViewModelBase;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics4.OfferResponseEvents;

import app.booking.dialog.MonthlyUpsellDialog;

import app.payment.selection.SessionCompleteConfirmationDialog;

import app.routing.DispatchLambda;

import app.ui4.LiveDataExtensionsKt;

import checkout.model2.CheckoutEnd;

import checkout.state.DateFieldState;
import checkout.state.EndDateFieldState;

import com.soldevex.common.ui.widget.CompatRatingBar;
import com.soldevex.common.ui.widget.navigation.NavigationMenu;
import com.soldevex.feature.checkout.concessions.ui.ConcessionMembershipActivity;
import com.soldevex.feature.checkout.data.model.MultiBookCheckoutDate;
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity;
import com.soldevex.feature.home.HomeFragment;
import com.soldevex.feature.searchparking.ui.view.AirportSearchInterstitialView;
import com.soldevex.feature.usermanagement.ui.fragment.dialog.AutoPayOnboardingDialogFragment;

import concession.ConcessionViewModel;
import concession.SaveMembershipDataCoroutine;

import kotlinx.coroutines.BuildersKt;

import Kg.LandingActionsAdapter;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.joda.time.DateTime;


/*
 * Click listener shared by several views; kind selects the action that runs on the captured target.
 */
public final class OptionClickListener implements View.OnClickListener {

    /**
     * Kinds 0 to 10 have their own case; any other value is taken as the navigation menu. target must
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
        PreBookCheckoutViewModelBase checkoutViewModelVariantA;
        DateTime plusHours;
        MultiBookCheckoutDate multiBookCheckoutDate;
        DateFieldState start;
        DateTime selectedDateTime;
        DateTime selectedDateTime2;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return;
            case 1:
                int i = PreBookCheckoutActivity.defaultCode;
                // The activity's view model must be CheckoutViewModelVariantA; any other variant
                // throws here.
                checkoutViewModelVariantA = (CheckoutViewModelVariantA) ((PreBookCheckoutActivity) target).getViewModel();
                androidx.lifecycle.MutableLiveData<List<MultiBookCheckoutDate>> mutableLiveData = checkoutViewModelVariantA.additionalTimes;
                Collection value4 = mutableLiveData.getValue();

                // The new entry starts one hour after the last added entry, or after the main start date
                if (value4 != null && !value4.isEmpty()) {
                    List<MultiBookCheckoutDate> value5 = mutableLiveData.getValue();
                    // If the last entry has no start or no selected time, the new start falls back
                    // to the current time, not to the main start.
                    if (value5 != null && (multiBookCheckoutDate = (MultiBookCheckoutDate) CollectionsKt.lastOrNull(value5)) != null && (start = multiBookCheckoutDate.getStart()) != null && (selectedDateTime = start.getSelectedDateTime()) != null) {
                        plusHours = selectedDateTime.plusHours(1);
                    } else {
                        plusHours = new DateTime().plusHours(1);
                    }
                } else {
                    // With no added entries, the main start date is the base; without one, the
                    // current time is used.
                    DateFieldState value6 = checkoutViewModelVariantA.datesFieldViewModel.startState.getValue();
                    if (value6 != null && (selectedDateTime2 = value6.getSelectedDateTime()) != null) {
                        plusHours = selectedDateTime2.plusHours(1);
                    } else {
                        plusHours = new DateTime().plusHours(1);
                    }
                }
                // The end follows from the new start and getSelectedDurationHours(), so every
                // added entry gets the same duration.
                DateTime dateTime2 = plusHours.plusHours(checkoutViewModelVariantA.getSelectedDurationHours());
                List<MultiBookCheckoutDate> value7 = mutableLiveData.getValue();
                // The entry is appended to the list held by the LiveData. When that list is null
                // nothing is added, but refresh and reset still run.
                if (value7 != null) {
                    value7.add(new MultiBookCheckoutDate(0L, new DateFieldState(false, plusHours, null, false, false, checkoutViewModelVariantA.datesFieldViewModel.timeZone, 29, null), new EndDateFieldState(false, new CheckoutEnd.EndDateTime(dateTime2), null, false, checkoutViewModelVariantA.datesFieldViewModel.timeZone, 13, null), null, 9, null));
                }
                LiveDataExtensionsKt.refresh(mutableLiveData);
                checkoutViewModelVariantA.resetDatesFieldState();
                return;
            case 3:
                SessionCompleteConfirmationDialog.Factory factory = SessionCompleteConfirmationDialog.factory;
                ((SessionCompleteConfirmationDialog) target).dismiss();
                return;
            case 4:
                LandingActionsAdapter adapter = (LandingActionsAdapter) target;
                // The dismissal is tracked even when no HomeFragment is attached; the overlay is
                // hidden only if one is.
                adapter.ampli.trackDismissed();
                HomeFragment fragment = adapter.homeFragment;
                if (fragment != null) {
                    fragment.hideLandingOverlay();
                }
                return;
            case 5:
                ((MonthlyUpsellDialog) target).dismiss();
                ((MonthlyUpsellDialog) target).onSearchHourly.invoke();
                ((MonthlyUpsellDialog) target)
                        .trackInteraction(OfferResponseEvents.ResponseStatus.DECLINED);
                return;
            case 6:
                int unset = AirportSearchInterstitialView.UNSET;
                ((DispatchLambda) target).invoke();
                return;
            case 7:
                ((AutoPayOnboardingDialogFragment) target).dismiss();
                return;
            case 9:
                int i2 = ConcessionMembershipActivity.STABILITY;
                ConcessionViewModel viewModel = ((ConcessionMembershipActivity) target).getConcessionViewModel();
                // Saving runs in a coroutine tied to the view model, so the click returns before
                // the save finishes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SaveMembershipDataCoroutine(viewModel, null), 3);
                return;
            case 10:
                int stability = CompatRatingBar.STABILITY;
                ((CompatRatingBar) target).selectRating(5);
                return;
            default:
                NavigationMenu navigationMenu = (NavigationMenu) target;
                // A missing listener makes the menu button a no-op.
                NavigationMenu.OnNavigationMenuListener navigationMenuListener = navigationMenu.listener;
                if (navigationMenuListener != null) {
                    navigationMenuListener.onMenuButtonClick();
                }
                return;
        }
    }
}
