package app.checkout.ui2;

import app.ui.binding.RecyclerSearchBinding;

import analytics.AnalyticsProvider;

import app.analytics4.Ampli;
import app.analytics4.BloomreachViewEvents;
import app.analytics4.ClickEvent;
import app.analytics4.OfferResponseEvents;

import app.booking.dialog.MonthlyUpsellDialog;

import booking.dialogs.BookingQrCodeDialog;

import app.dialog5.AlertDialog2;

import app.ui.dispatch.ChargingViewModel;

import coroutines.CoroutineJob;

import concession.ConcessionViewModel;

import Kg.LandingActionsAdapter;

import airportsearch.AirportSearchCallback;

import reflection.DelegatedProperty;

import android.text.Editable;
import android.view.View;

import com.soldevex.common.ui.widget.CompatRatingBar;
import com.soldevex.feature.bookings.ui.fragment.ChargingFragment;
import com.soldevex.feature.checkout.concessions.ui.ConcessionMembershipActivity;
import com.soldevex.feature.home.HomeFragment;
import com.soldevex.feature.searchparking.ui.activity.SearchAirportsActivity;
import com.soldevex.feature.searchparking.ui.view.AirportSearchInterstitialView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


/*
 * Click listener shared by several views; kind selects the action that runs on the captured target.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Kinds 0 to 11 have their own case; any other value, negative included, selects a rating of
     * 4. target must be the type each case casts to, or the click throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public MultiActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return;
            case 2:
                int zero = SearchAirportsActivity.ZERO;
                RecyclerSearchBinding binding = (RecyclerSearchBinding)
                target;
                // getText() can return null; clearing edits the existing text in place.
                Editable editableText = binding.searchField.getText();
                if (editableText != null) {
                    editableText.clear();
                }
                return;
            case 3:
                LandingActionsAdapter adapter = (LandingActionsAdapter) target;
                final Ampli ampli = adapter.ampli;
                // Both events are tracked even when no HomeFragment is attached. The interstitial
                // is shown only if the adapter still holds one.
                Ampli.track(ampli, new ClickEvent(2));
                Ampli.track(ampli, new BloomreachViewEvents(2));
                HomeFragment fragment = adapter.homeFragment;
                if (fragment != null) {
                    fragment.showLandingInterstitial();
                }
                return;
            // The dialog is dismissed before onSearchMonthly runs, and ACCEPTED is tracked only
            // after the callback returns.
            case 4:
                ((MonthlyUpsellDialog) target).dismiss();
                ((MonthlyUpsellDialog) target).onSearchMonthly.invoke();
                ((MonthlyUpsellDialog) target)
                        .trackInteraction(OfferResponseEvents.ResponseStatus.ACCEPTED);
                return;
            case 5:
                int unset = AirportSearchInterstitialView.UNSET;
                ((AirportSearchCallback) target).invoke();
                return;
            case 7:
                HomeFragment fragment1 = (HomeFragment) target;
                fragment1.getAnalytics().fetchConfig(
                        2132083728,
                        AnalyticsProvider.FIREBASE);
                fragment1.openDirections();
                return;
            case 8:
                DelegatedProperty<Object>[] delegatedProperties = ChargingFragment.delegatedProperties;
                ChargingViewModel viewModel = ((ChargingFragment) target).getViewModel();
                // The retry job is cancelled and the field cleared before stopCharging(false). A
                // null job means no retry is pending.
                CoroutineJob coroutineJob = viewModel.retryJob;
                if (coroutineJob != null) {
                    coroutineJob.cancel(null);
                }
                viewModel.retryJob = null;
                viewModel.stopCharging(false);
                return;
            case 9:
                BookingQrCodeDialog.Factory factory =
                        BookingQrCodeDialog.factory;
                ((BookingQrCodeDialog) target).dismiss();
                return;
            case 10:
                // The positive listener is optional and receives the dialog and -1. The dialog is
                // dismissed whether or not a listener is set.
                Function2 listener = ((AlertDialog2) target).getBuilder().getPositiveHandler();
                if (listener != null) {
                    listener.invoke(((AlertDialog2) target), -1);
                }
                ((AlertDialog2) target).dismiss();
                return;
            case 11:
                int i = ConcessionMembershipActivity.STABILITY;
                ConcessionViewModel viewModel1 = ((ConcessionMembershipActivity) target).getConcessionViewModel();
                // Only a CloseEvent is posted here; observers of mutableEvents decide what closing
                // means.
                viewModel1.mutableEvents.setValue(ConcessionViewModel.ConcessionEvent.CloseEvent.INSTANCE);
                return;
            default:
                int stability = CompatRatingBar.STABILITY;
                ((CompatRatingBar) target).selectRating(4);
                return;
        }
    }
}
