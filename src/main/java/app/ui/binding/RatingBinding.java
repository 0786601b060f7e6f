/*
 * Holds the icon, title and rating bar views of a rating row and declares setViewModel, through
 * which a subclass takes a booking overview view model. The viewModel field starts null, and the 2
 * given to the base constructor is the number of local field slots a subclass may observe.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.places.search.BookingOverviewViewModel;

import com.google.android.material.textview.MaterialTextView;
import com.soldevex.common.ui.widget.CompatRatingBar;

public abstract class RatingBinding extends ViewDataBinding {
    public static final int VIEW_ID = 0;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final CompatRatingBar ratingBar;
    @NonNull
    public final MaterialTextView title;
    public BookingOverviewViewModel viewModel;

    public RatingBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView icon, MaterialTextView title, CompatRatingBar ratingBar) {
        super(bindingComponent, root, 2);
        this.icon = icon;
        this.title = title;
        this.ratingBar = ratingBar;
    }

    public abstract void setViewModel(BookingOverviewViewModel bookingOverviewViewModel);
}
