/*
 * Serves three roles chosen by kind. Kinds 0 and 1 replay composable calls: rootBox with a
 * selection manager and content lambda, and DiscoveryList with an item list and callback. Kind 2
 * is a completion handler that receives a loaded listing or an error. first, second and third are
 * cast per branch, so kinds 0 and 1 need the first constructor and kind 2 needs the second.
 */
package app.callbacks;

import androidx.compose.ui.Modifier;

import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing;

import app.feature.review.ListingDetailsViewModel;
import dialogs.AlertDialog2;
import app.discovery.ui.DiscoveryListKt;
import factory.HashCombiner;
import androidx.compose.runtime.RecomposeScopeImplKt;
import functional.Callback;
import app.viewstate.ResultActions;
import app.viewstate.StateUpdates;
import androidx.compose.runtime.internal.ComposableLambda;
import app.providers2.SearchResultItem;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.text.selection.SelectionManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KindedPairAction3 implements Function2 {
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * The flags parameter is not stored; the masks in invoke come from constants.
     */
    public KindedPairAction3(Modifier first, Object second, Callback third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0: return renderRoot((Composer) arg1, (Integer) arg2);
            case 1: return renderDiscoveryList((Composer) arg1, (Integer) arg2);
            // For kind 2 the two arguments are a JpListing, which may be null, and a Throwable,
            // which is never read.
            default: return onListingLoaded((JpListing) arg1, (Throwable) arg2);
        }
    }

    private Object renderRoot(Composer composer, int intValue) {
        int changed = RecomposeScopeImplKt.updateChangedFlags(385);
        SelectionManager textState = (SelectionManager) second;
        ComposableLambda content = (ComposableLambda) third;
        IndicatorItemMapper.rootBox((Modifier) first, textState, content, composer, changed);
        return Unit.INSTANCE;
    }

    private Object renderDiscoveryList(Composer composer, int intValue) {
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        List items = (List) second;
        Function1 callback = (Function1) third;
        DiscoveryListKt.DiscoveryList((Modifier) first, items, callback, composer, changed);
        return Unit.INSTANCE;
    }

    private Object onListingLoaded(JpListing listing, Throwable throwable) {
        JpListing listing2 = listing;
        ListingDetailsViewModel viewModel = (ListingDetailsViewModel) first;
        // getClass only dereferences viewModel, so a null first fails here, before anything is
        // hidden.
        viewModel.getClass();
        // Hiding runs before the branch, so it happens on both success and failure.
        ResultActions.DefaultImpls.hide(viewModel);
        if (listing2 != null) {
            SearchResultItem searchResultItem = (SearchResultItem) second;
            // The item receives the loaded listing first. startBooking then gets the listing
            // passed to the constructor, the item's search result, and two false flags.
            searchResultItem.setListing(listing2);
            viewModel.startBooking((JpListing) third, searchResultItem.getParkingSearchResult(), false, false);
        } else {
            // A null listing shows an alert built from fixed string resources with no action,
            // pushed through the view model's builder state.
            AlertDialog2.Builder builder = HashCombiner.newBuilder();
            builder.titleRes = 2132083541;
            builder.messageRes = 2132083547;
            builder.positiveRes = 2132083442;
            builder.action = null;
            StateUpdates.DefaultImpls.setBuilderState(viewModel, builder);
        }
        return Unit.INSTANCE;
    }

    public KindedPairAction3(ListingDetailsViewModel first, SearchResultItem second, JpListing third) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
