/*
 * Holds typed references to the views and included bindings of a booking details layout, plus two
 * bound variables, booking and viewModel, that a concrete subclass such as BookingDetailBinding
 * fills and reacts to. The view fields are assigned once in the constructor and are final. The two
 * variables are public and non-final, and the subclass setters write them, mark the binding dirty
 * and request a rebind. Subclasses supply the view instances, so which view lands in which field
 * depends entirely on the order of the arguments they pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.soldevex.feature.listing.ui.widget.ListingMediaGridView;
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;

import app.ui.dispatch.DriverBookingDetailsViewModel;

public abstract class BookingBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView countText;
    @NonNull
    public final IconTextBinding firstAction;
    @NonNull
    public final MaterialTextView guestText;
    @NonNull
    public final LinearLayoutCompat detailsLayout;
    @NonNull
    public final ListingMediaGridView mediaGrid;
    @NonNull
    public final MaterialButton tertiaryButton;
    @NonNull
    public final IconTextBinding secondAction;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialTextView ownerText;
    /**
     * Booking last given to setBooking, possibly null; BookingDetailBinding reads it while binding
     * the listing title.
     */
    public Booking booking;
    /**
     * BookingDetailBinding reads this only when a button is clicked, not while binding views.
     */
    public DriverBookingDetailsViewModel viewModel;
    @NonNull
    public final IconTextBinding thirdAction;
    @NonNull
    public final MaterialTextView statusText;
    @NonNull
    public final MaterialTextView priceText;
    @NonNull
    public final LabelBinding warningSection;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final AppCompatImageView thumbnail;

    public BookingBinding(DataBindingComponent _bindingComponent, View _root,
            MaterialTextView statusText, IconTextBinding firstAction,
            IconTextBinding secondAction, IconTextBinding thirdAction,
            MaterialTextView priceText, MaterialButton primaryButton,
            AppCompatButton secondaryButton, MaterialButton tertiaryButton,
            LinearLayoutCompat detailsLayout, LabelBinding warningSection,
            MaterialTextView ownerText, MaterialTextView guestText,
            ListingMediaGridView mediaGrid, AppCompatImageView thumbnail,
            MaterialTextView countText) {
        // The 5 tells ViewDataBinding how many local field ids can hold observed objects.
        // BookingDetailBinding uses ids 0 to 4, for its four included bindings and the view model.
        super(_bindingComponent, _root, 5);
        this.statusText = statusText;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.priceText = priceText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.detailsLayout = detailsLayout;
        this.warningSection = warningSection;
        this.ownerText = ownerText;
        this.guestText = guestText;
        this.mediaGrid = mediaGrid;
        this.thumbnail = thumbnail;
        this.countText = countText;
    }

    public abstract void setBooking(@Nullable Booking booking);

    public abstract void setViewModel(@Nullable DriverBookingDetailsViewModel viewModel);
}
