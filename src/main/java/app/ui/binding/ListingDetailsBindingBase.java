/*
 * Abstract data-binding base for a details screen. It holds final references to its views and to
 * the bindings of its nested layouts: header, price, review, host header, stats, rating and
 * footer. It reserves three observable local fields for its subclass and leaves setViewModel to
 * the subclass, which stores the model in the mutable viewModel field and drives the views from
 * it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dispatch.DriverBookingDetailsViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.soldevex.feature.listing.ui.widget.ListingMediaGridView;

public abstract class ListingDetailsBindingBase extends androidx.databinding.ViewDataBinding
{
    public static final int defaultFlags;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final AppCompatTextView addressText;
    @NonNull
    public final ConstraintLayout bottomBar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final MaterialTextView descriptionText;
    @NonNull
    public final CardImageTextBinding headerBinding;
    @NonNull
    public final TitleCardBinding reviewSection;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final MaterialButton tertiaryButton;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView priceText;
    @NonNull
    public final TextCardBinding statsSection;
    @NonNull
    public final ItemHeaderBinding hostHeader;
    @NonNull
    public final ListingMediaGridView mediaGrid;
    @NonNull
    public final ConstrainedTextBinding priceSection;
    @NonNull
    public final RecyclerView thumbnailList;
    @NonNull
    public final CardBinding ratingSection;
    /**
     * The only non-final field: the subclass's setViewModel assigns it, and it is null until then.
     */
    public DriverBookingDetailsViewModel viewModel;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final MaterialButton shareButton;
    @NonNull
    public final SingleLayoutBinding footerSection;
    @NonNull
    public final MaterialButton primaryButton;

    static {
        defaultFlags = 0;
    }

    /**
     * Arguments are positional and their order differs from the field order, so a subclass must
     * pass views in exactly this sequence; many share a type, so a swap compiles and binds the
     * wrong view.
     */
    public ListingDetailsBindingBase(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final MaterialTextView titleText, final MaterialTextView subtitleText, final ConstraintLayout contentLayout, final MaterialCardView cardView, final MaterialButton primaryButton, final CardImageTextBinding headerBinding, final AppCompatTextView addressText, final MaterialButton secondaryButton, final MaterialButton tertiaryButton, final RecyclerView thumbnailList, final MaterialButton shareButton, final ConstrainedTextBinding priceSection, final TitleCardBinding reviewSection, final ItemHeaderBinding hostHeader, final TextCardBinding statsSection, final ConstraintLayout bottomBar, final ListingMediaGridView mediaGrid, final MaterialTextView descriptionText, final CardBinding ratingSection, final ScrollView scrollView, final MaterialTextView priceText, final SingleLayoutBinding footerSection) {
        // 3 is the number of observable local fields reserved; the subclass's registrations must
        // use ids 0 to 2.
        super(bindingComponent, view, 3);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.primaryButton = primaryButton;
        this.headerBinding = headerBinding;
        this.addressText = addressText;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.thumbnailList = thumbnailList;
        this.shareButton = shareButton;
        this.priceSection = priceSection;
        this.reviewSection = reviewSection;
        this.hostHeader = hostHeader;
        this.statsSection = statsSection;
        this.bottomBar = bottomBar;
        this.mediaGrid = mediaGrid;
        this.descriptionText = descriptionText;
        this.ratingSection = ratingSection;
        this.scrollView = scrollView;
        this.priceText = priceText;
        this.footerSection = footerSection;
    }

    /**
     * The subclass stores the model, registers what it observes and requests a rebind.
     */
    public abstract void setViewModel(final DriverBookingDetailsViewModel viewModel);
}
