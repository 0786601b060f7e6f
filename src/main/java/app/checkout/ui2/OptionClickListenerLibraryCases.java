// Cases of the R8-merged OptionClickListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import zendesk.ui.android.common.buttonbanner.ButtonBannerView;
import zendesk.ui.android.conversation.articleviewer.articleattachmentcarousel.ArticleAttachmentCarouselCellView;
import zendesk.ui.android.conversation.articleviewer.articleattachmentcarousel.ArticleAttachmentCarouselLayoutManager;
import zendesk.ui.android.conversation.conversationextension.conversationextensionheader.ConversationExtensionHeaderView;
import app.checkout3.CheckoutViewModelVariantA;
import app.checkout3.PreBookCheckoutViewModelBase;
import androidx.lifecycle.ViewModelKt;
import app.analytics4.OfferResponseEvents;
import app.booking.dialog.MonthlyUpsellDialog;
import app.payment.selection.SessionCompleteConfirmationDialog;
import app.ui4.LiveDataExtensionsKt;
import checkout.model2.CheckoutEnd;
import checkout.state.DateFieldState;
import checkout.state.EndDateFieldState;
import com.soldevex.common.ui.widget.navigation.NavigationMenu;
import com.soldevex.feature.checkout.concessions.ui.ConcessionMembershipActivity;
import com.soldevex.feature.checkout.data.model.MultiBookCheckoutDate;
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity;
import com.soldevex.feature.home.HomeFragment;
import concession.ConcessionViewModel;
import concession.SaveMembershipDataCoroutine;
import kotlinx.coroutines.BuildersKt;
import Kg.LandingActionsAdapter;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import org.joda.time.DateTime;

            case 2:
                ConversationExtensionHeaderView view = (ConversationExtensionHeaderView) target;
                // Same header callback as the back button, but passing CLOSE.
                view.r.a.invoke(
                        zendesk.ui.android.conversation.conversationextension.conversationextensionheader.b_2.a_2.CLOSE);
                return;
            case 8:
                ButtonBannerView bannerView = (ButtonBannerView) target;
                // The banner's callback runs before d().
                bannerView.a.a.invoke();
                bannerView.d();
                return;
            default:
                // Smooth-scroll the carousel to the item after the current one
                ArticleAttachmentCarouselCellView cellView = (ArticleAttachmentCarouselCellView) target;
                ArticleAttachmentCarouselLayoutManager<?> layoutManager = cellView.v;
                int currentIndex = layoutManager.Q0();
                int anchorIndex = layoutManager.R0();
                // When both indices match, the next item is the target. For example, 3 and 3 give
                // 4.
                if (anchorIndex == currentIndex) {
                    anchorIndex = currentIndex + 1;
                }
                androidx.recyclerview.widget.RecyclerView.SmoothScroller scroller = cellView.w;
                scroller.a = anchorIndex;
                // Scrolls only when the target index is below the item count. With 4 items, target
                // 4 is skipped, so clicking on the last item does nothing.
                if (scroller.a < cellView.t.getItemCount()) {
                    layoutManager.C0(scroller);
                    return;
                }
                return;
        PreBookCheckoutViewModelBase checkoutViewModelVariantA;
        DateTime plusHours;
        MultiBookCheckoutDate multiBookCheckoutDate;
        DateFieldState start;
        DateTime selectedDateTime;
        DateTime selectedDateTime2;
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
            case 9:
                int i2 = ConcessionMembershipActivity.STABILITY;
                ConcessionViewModel viewModel = ((ConcessionMembershipActivity) target).getConcessionViewModel();
                // Saving runs in a coroutine tied to the view model, so the click returns before
                // the save finishes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SaveMembershipDataCoroutine(viewModel, null), 3);
                return;
            case 11:
                NavigationMenu navigationMenu = (NavigationMenu) target;
                // A missing listener makes the menu button a no-op.
                NavigationMenu.OnNavigationMenuListener navigationMenuListener = navigationMenu.listener;
                if (navigationMenuListener != null) {
                    navigationMenuListener.onMenuButtonClick();
                }
                return;
