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
                /**
                 * Same as case 1 of MultiActionClickListener, but passes the CLOSE value instead
                 * of BACK.
                 */
                ConversationExtensionHeaderView view = (ConversationExtensionHeaderView) target;
                view.r.a.invoke(
                        zendesk.ui.android.conversation.conversationextension.conversationextensionheader.b_2.a_2.CLOSE);
                return;
            case 8:
                ButtonBannerView bannerView = (ButtonBannerView) target;
                bannerView.a.a.invoke();
                bannerView.d();
                return;
            default:
                // Smooth-scroll the carousel to the item after the current one
                ArticleAttachmentCarouselCellView cellView = (ArticleAttachmentCarouselCellView) target;
                ArticleAttachmentCarouselLayoutManager<?> layoutManager = cellView.v;
                int currentIndex = layoutManager.Q0();
                int anchorIndex = layoutManager.R0();
                /**
                 * When the two positions read from the layout manager are equal, the target moves
                 * to the next index. For example, 3 and 3 give a target of 4, while 3 and 5 keep
                 * 5.
                 */
                if (anchorIndex == currentIndex) {
                    anchorIndex = currentIndex + 1;
                }
                androidx.recyclerview.widget.RecyclerView.SmoothScroller scroller = cellView.w;
                /**
                 * The target index is written into the cell's reusable smooth scroller, and the
                 * bounds check below reads it back from there.
                 */
                scroller.a = anchorIndex;
                /**
                 * Scrolling starts only when the target is below the adapter's item count. With 5
                 * items and the current index at 4, the target is 5, so the click does nothing.
                 */
                if (scroller.a < cellView.t.getItemCount()) {
                    layoutManager.C0(scroller);
                    return;
                }
                return;
            case 3:
                /**
                 * Closes the session-complete confirmation dialog.
                 */
                SessionCompleteConfirmationDialog.Factory factory = SessionCompleteConfirmationDialog.factory;
                ((SessionCompleteConfirmationDialog) target).dismiss();
                return;
            case 4:
                LandingActionsAdapter adapter = (LandingActionsAdapter) target;
                /**
                 * The dismissal is tracked even when no home fragment is attached; only hiding the
                 * landing overlay depends on the fragment being present.
                 */
                adapter.ampli.trackDismissed();
                HomeFragment fragment = adapter.homeFragment;
                if (fragment != null) {
                    fragment.hideLandingOverlay();
                }
                return;
            /**
             * Mirror of case 4 in MultiActionClickListener: dismiss, run the hourly-search
             * callback, and record a DECLINED response.
             */
            case 5:
                ((MonthlyUpsellDialog) target).dismiss();
                ((MonthlyUpsellDialog) target).onSearchHourly.invoke();
                ((MonthlyUpsellDialog) target)
                        .trackInteraction(OfferResponseEvents.ResponseStatus.DECLINED);
                return;
            case 9:
                int i2 = ConcessionMembershipActivity.STABILITY;
                ConcessionViewModel viewModel = ((ConcessionMembershipActivity) target).getConcessionViewModel();
                /**
                 * Starts SaveMembershipDataCoroutine in the view model's viewModelScope, so the
                 * save runs asynchronously and is cancelled if the view model is cleared; the
                 * click handler returns at once.
                 */
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SaveMembershipDataCoroutine(viewModel, null), 3);
                return;
            case 11:
                NavigationMenu navigationMenu = (NavigationMenu) target;
                NavigationMenu.OnNavigationMenuListener navigationMenuListener = navigationMenu.listener;
                /**
                 * The listener is optional; when none is set, the menu button click is ignored.
                 */
                if (navigationMenuListener != null) {
                    navigationMenuListener.onMenuButtonClick();
                }
                return;
