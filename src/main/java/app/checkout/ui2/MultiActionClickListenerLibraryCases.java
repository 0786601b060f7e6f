// Cases of the R8-merged MultiActionClickListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.exponea.sdk.view.InAppMessageRichstyleSlideIn;
import zendesk.ui.android.conversation.conversationextension.conversationextensionheader.ConversationExtensionHeaderView;
import app.ui.binding.RecyclerSearchBinding;
import analytics.AnalyticsProvider;
import app.analytics4.Ampli;
import app.analytics4.BloomreachViewEvents;
import app.analytics4.ClickEvent;
import app.analytics4.OfferResponseEvents;
import app.booking.dialog.MonthlyUpsellDialog;
import booking.dialogs.BookingQrCodeDialog;
import concession.ConcessionViewModel;
import Kg.LandingActionsAdapter;
import airportsearch.AirportSearchCallback;
import android.text.Editable;
import com.soldevex.feature.checkout.concessions.ui.ConcessionMembershipActivity;
import com.soldevex.feature.home.HomeFragment;
import com.soldevex.feature.searchparking.ui.activity.SearchAirportsActivity;
import com.soldevex.feature.searchparking.ui.view.AirportSearchInterstitialView;

            case 1:
                /**
                 * Casts the target to the extension header view and calls invoke on its r.a with
                 * the BACK value; case 2 of OptionClickListener does the same with CLOSE.
                 */
                ConversationExtensionHeaderView view1 = (ConversationExtensionHeaderView) target;
                view1.r.a.invoke(
                        zendesk.ui.android.conversation.conversationextension.conversationextensionheader.b_2.a_2.BACK);
                return;
            case 6:
                InAppMessageRichstyleSlideIn.a((InAppMessageRichstyleSlideIn) target, view);
                return;
            case 2:
                int zero = SearchAirportsActivity.ZERO;
                RecyclerSearchBinding binding = (RecyclerSearchBinding)
                target;
                /**
                 * getText can return null, hence the check; clearing the Editable in place empties
                 * the search field without replacing its text object.
                 */
                Editable editableText = binding.searchField.getText();
                if (editableText != null) {
                    editableText.clear();
                }
                return;
            case 3:
                LandingActionsAdapter adapter = (LandingActionsAdapter) target;
                /**
                 * Both events are tracked on the same Ampli instance before the interstitial is
                 * requested. The tracking always runs, but the interstitial is skipped when the
                 * adapter has no home fragment.
                 */
                final Ampli ampli = adapter.ampli;
                Ampli.track(ampli, new ClickEvent(2));
                Ampli.track(ampli, new BloomreachViewEvents(2));
                HomeFragment fragment = adapter.homeFragment;
                if (fragment != null) {
                    fragment.showLandingInterstitial();
                }
                return;
            /**
             * Dismisses the upsell first, then runs its monthly-search callback and records an
             * ACCEPTED response; case 5 of OptionClickListener is the declining counterpart and
             * runs the hourly search instead.
             */
            case 4:
                ((MonthlyUpsellDialog) target).dismiss();
                ((MonthlyUpsellDialog) target).onSearchMonthly.invoke();
                ((MonthlyUpsellDialog) target)
                        .trackInteraction(OfferResponseEvents.ResponseStatus.ACCEPTED);
                return;
            /**
             * Runs the airport search callback with no arguments.
             */
            case 5:
                int unset = AirportSearchInterstitialView.UNSET;
                ((AirportSearchCallback) target).invoke();
                return;
            case 7:
                HomeFragment fragment1 = (HomeFragment) target;
                /**
                 * Calls fetchConfig on the fragment's analytics with a resource id and the
                 * Firebase provider, then opens directions.
                 */
                fragment1.getAnalytics().fetchConfig(
                        2132083728,
                        AnalyticsProvider.FIREBASE);
                fragment1.openDirections();
                return;
            /**
             * Closes the booking QR code dialog.
             */
            case 9:
                BookingQrCodeDialog.Factory factory =
                        BookingQrCodeDialog.factory;
                ((BookingQrCodeDialog) target).dismiss();
                return;
            case 11:
                int i = ConcessionMembershipActivity.STABILITY;
                ConcessionViewModel viewModel1 = ((ConcessionMembershipActivity) target).getConcessionViewModel();
                /**
                 * Emits the singleton CloseEvent through the view model's mutable events, so
                 * anything observing them receives the close request.
                 */
                viewModel1.mutableEvents.setValue(ConcessionViewModel.ConcessionEvent.CloseEvent.INSTANCE);
                return;
