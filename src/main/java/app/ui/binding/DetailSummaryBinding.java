/*
 * An abstract data binding for a place summary card. It holds an icon, eleven text views such as
 * title, price, status, rating, distance, hours and notes, and a constraint container. A subclass
 * implements setViewModel, which takes a DriveUpSearchLocationViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.places.search.DriveUpSearchLocationViewModel;

public abstract class DetailSummaryBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView amount;
    @NonNull
    public final AppCompatTextView date;
    @NonNull
    public final AppCompatTextView time;
    @NonNull
    public final AppCompatTextView price;
    @NonNull
    public final AppCompatTextView status;
    @NonNull
    public final AppCompatTextView rating;
    @NonNull
    public final AppCompatTextView distance;
    @NonNull
    public final AppCompatTextView hours;
    @NonNull
    public final AppCompatTextView notes;
    @NonNull
    public final ConstraintLayout container;

    /**
     * The view model starts null, and nothing in this class assigns it.
     */
    public DriveUpSearchLocationViewModel viewModel;

    /**
     * Eleven text views of the same type follow the icon in a fixed order. Swapping two of them
     * compiles but stores the wrong view in a field.
     */
    public DetailSummaryBinding(DataBindingComponent _bindingComponent, View _root,
            AppCompatImageView icon, AppCompatTextView title,
            AppCompatTextView subtitle, AppCompatTextView amount,
            AppCompatTextView date, AppCompatTextView time,
            AppCompatTextView price, AppCompatTextView status,
            AppCompatTextView rating, AppCompatTextView distance,
            AppCompatTextView hours, AppCompatTextView notes,
            ConstraintLayout container) {
        // One observable local field is reserved for a subclass to watch.
        super(_bindingComponent, _root, 1);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.date = date;
        this.time = time;
        this.price = price;
        this.status = status;
        this.rating = rating;
        this.distance = distance;
        this.hours = hours;
        this.notes = notes;
        this.container = container;
    }

    /**
     * Null is allowed, so an implementation must cope with a cleared model.
     */
    public abstract void setViewModel(@Nullable DriveUpSearchLocationViewModel viewModel);
}
