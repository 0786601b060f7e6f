/*
 * Abstract data binding for the search header layout. It holds three bound variables and two
 * exposed views, a Compose host and an included ListingDetailsBinding. The generated subclass
 * implements the setters, which mark dirty state and schedule a rebind.
 */
package searchparking;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ListingDetailsBinding;

import app.feature.review.ListingDetailsViewModel;
import app.places.search.SearchParkingViewModel;
import app.searchparking.ui.BookingTextFormatter;

public abstract class SearchHeaderDataBinding extends ViewDataBinding {
    /**
     * Each of these three is the last value passed to its setter, and null until then.
     */
    public SearchParkingViewModel monthlyPrices;
    public BookingTextFormatter viewState;
    public ListingDetailsViewModel headerState;
    @NonNull
    public final ComposeView composeContent;
    @NonNull
    public final ListingDetailsBinding headerLayout;

    public abstract void setHeaderState(ListingDetailsViewModel headerState);

    public abstract void setMonthlyPrices(SearchParkingViewModel monthlyPrices);

    public abstract void setViewState(BookingTextFormatter viewState);

    public SearchHeaderDataBinding(
            DataBindingComponent component,
            View root,
            ListingDetailsBinding headerLayout,
            ComposeView composeContent) {
        // 3 is the number of observed local fields; the subclass uses ids 0 to 2 for headerState,
        // monthlyPrices and headerLayout.
        super(component, root, 3);
        this.headerLayout = headerLayout;
        this.composeContent = composeContent;
    }
}
