/*
 * Abstract data binding for the parking search screen. It exposes the map, header, Compose host,
 * interstitial and price text views, keeps the included layouts as their own bindings, and holds
 * the same three variables as the search header. The generated subclass implements the setters and
 * passes those variables on to monthlyPricesLayout.
 */
package searchparking;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AvatarCardBinding;
import app.ui.binding.IconLabelBinding4;
import app.ui.binding.ListingTabsBinding;
import app.ui.binding.RideDetailsBinding;
import app.ui.binding.TextRowBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.textview.MaterialTextView;
import com.soldevex.feature.searchparking.ui.view.AirportSearchInterstitialView;

import app.feature.review.ListingDetailsViewModel;
import app.places.search.SearchParkingViewModel;
import app.searchparking.ui.BookingTextFormatter;

public abstract class SearchParkingDataBinding extends ViewDataBinding {
    public static final int layoutVersion;
    /**
     * Each of these three is the last value given to its setter, and null until then.
     */
    public SearchParkingViewModel monthlyPrices;
    public BookingTextFormatter viewState;
    public ListingDetailsViewModel headerState;
    @NonNull
    public final ComposeView composeContent;
    @NonNull
    public final ConstraintLayout mapContainer;
    @NonNull
    public final AirportSearchInterstitialView interstitialView;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final ConstraintLayout headerContainer;
    @NonNull
    public final MaterialTextView priceText;
    @NonNull
    public final TextRowBinding resultListLayout;
    @NonNull
    public final ListingTabsBinding resultsLayout;
    @NonNull
    public final RideDetailsBinding dropPinLayout;
    @NonNull
    public final AvatarCardBinding headerWrapper;
    @NonNull
    public final IconLabelBinding4 loaderLayout;
    /**
     * Included header binding that SearchParkingDataBindingImpl feeds with the three variables on
     * each binding pass where they are dirty.
     */
    @NonNull
    public final SearchHeaderDataBinding monthlyPricesLayout;

    public abstract void setHeaderState(ListingDetailsViewModel headerState);

    public abstract void setMonthlyPrices(SearchParkingViewModel monthlyPrices);

    public abstract void setViewState(BookingTextFormatter viewState);

    static {
        layoutVersion = 0;
    }

    /**
     * Takes every view and included binding already resolved; the fields are set once here and
     * never reassigned.
     */
    public SearchParkingDataBinding(
            DataBindingComponent component,
            View root,
            AirportSearchInterstitialView interstitialView,
            ConstraintLayout headerContainer,
            ConstraintLayout mapContainer,
            AvatarCardBinding headerWrapper,
            ComposeView composeContent,
            MapView mapView,
            IconLabelBinding4 loaderLayout,
            RideDetailsBinding dropPinLayout,
            MaterialTextView priceText,
            SearchHeaderDataBinding monthlyPricesLayout,
            TextRowBinding resultListLayout,
            ListingTabsBinding resultsLayout) {
        // 7 is the number of observed local fields; the subclass uses ids 0 to 6, covering five
        // included bindings and the two view models.
        super(component, root, 7);
        this.composeContent = composeContent;
        this.mapContainer = mapContainer;
        this.interstitialView = interstitialView;
        this.headerContainer = headerContainer;
        this.headerWrapper = headerWrapper;
        this.mapView = mapView;
        this.loaderLayout = loaderLayout;
        this.dropPinLayout = dropPinLayout;
        this.priceText = priceText;
        this.monthlyPricesLayout = monthlyPricesLayout;
        this.resultListLayout = resultListLayout;
        this.resultsLayout = resultsLayout;
    }
}
