/*
 * Declares the views and nested bindings of a listing details screen: app bar, toolbar, title and
 * footer texts, two buttons, three section layouts, a frame container and five included bindings.
 * It also keeps ListingDetailsViewModel and BookingTextFormatter variables, which the two abstract
 * setters fill in a subclass. The superclass receives 8 as the count of observed field slots, so a
 * subclass can register up to eight observables, but no registration is done here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.searchparking.ui.BookingTextFormatter;
import app.feature.review.ListingDetailsViewModel;

public abstract class MainContentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Holds 0, which differs from the 8 the constructor passes as its observed-field count.
     */
    public static final int idBase = 0;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final GroupedDetailsBinding headerSection;

    @NonNull
    public final ConstraintLayout sectionOne;
    @NonNull
    public final ConstraintLayout sectionThree;

    @NonNull
    public final ViewModelBinding bottomBar;

    @NonNull
    public final ListingContentBinding listingContent;

    @NonNull
    public final BaseInfoBinding offerSection;

    @NonNull
    public final ConstraintLayout sectionTwo;

    @NonNull
    public final RatingDetailsBinding infoSection;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Variable slot for setViewModel; it stays null until assigned.
     */
    public ListingDetailsViewModel mViewModel;

    public BookingTextFormatter mDetailsViewModel;

    /**
     * The parameters are positional, and headerSection comes second, right after appBar. The field
     * assignments below follow another order, so match arguments by name when editing.
     */
    public MainContentBinding(DataBindingComponent bindingComponent, View root
            , AppBarLayout appBar
            , GroupedDetailsBinding headerSection
            , AppCompatButton primaryButton
            , MaterialButton secondaryButton
            , ConstraintLayout sectionOne
            , ConstraintLayout sectionTwo
            , ConstraintLayout sectionThree
            , MaterialTextView titleText
            , ListingContentBinding listingContent
            , ViewModelBinding bottomBar
            , RatingDetailsBinding infoSection
            , BaseInfoBinding offerSection
            , FrameLayout frameContainer
            , MaterialTextView footerText
            , Toolbar toolbar) {
        super(bindingComponent, root, 8);
        this.frameContainer = frameContainer;
        this.appBar = appBar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.headerSection = headerSection;
        this.bottomBar = bottomBar;
        this.listingContent = listingContent;
        this.sectionOne = sectionOne;
        this.infoSection = infoSection;
        this.offerSection = offerSection;
        this.sectionTwo = sectionTwo;
        this.footerText = footerText;
        this.sectionThree = sectionThree;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    /**
     * This takes a BookingTextFormatter, matching the type of mDetailsViewModel, not a
     * ListingDetailsViewModel. A ListingDetailsViewModel goes through setViewModel() below.
     */
    public abstract void setDetailsViewModel(@Nullable BookingTextFormatter DetailsViewModel);
    /**
     * Takes the ListingDetailsViewModel held in mViewModel; the implementing subclass decides how
     * it reaches the views.
     */
    public abstract void setViewModel(@Nullable ListingDetailsViewModel ViewModel);
}
