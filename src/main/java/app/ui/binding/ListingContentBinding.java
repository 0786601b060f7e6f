/*
 * Plain view binding for a listing screen whose root is a NestedScrollView. It holds the views and
 * nested bindings for the header, media pager, title, address, description, amenity and other
 * lists, and the price, map and review sections. It only stores references: there are no dirty
 * flags, observers or binding passes, and getRoot returns the scroll view. Nothing here inflates
 * or looks up views, so the caller builds it from views it already has.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.soldevex.base.ui.widget.ExpandableTextLayout;
import com.soldevex.feature.listing.ui.ListingMediaPager;

/**
 * Implements ViewBinding rather than extending ViewDataBinding, so it has no lifecycle owner,
 * variables or rebind scheduling.
 */
public final class ListingContentBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout detailsLayout;

    @NonNull
    public final ExpandableTextLayout description;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    /**
     * These fields hold nested binding objects; reach the views of those sections through their
     * own fields.
     */
    @NonNull
    public final CardBinding2 priceSection;

    @NonNull
    public final EmptyRootBinding mapSection;

    @NonNull
    public final CardButtonBinding reviewSection;

    @NonNull
    public final RecyclerView amenitiesList;

    @NonNull
    public final RecyclerView listOne;

    @NonNull
    public final RecyclerView listTwo;

    @NonNull
    public final RecyclerView listThree;

    @NonNull
    public final RecyclerView listFour;

    @NonNull
    public final ListingMediaPager mediaPager;

    @NonNull
    public final MaterialTextView addressText;

    @NonNull
    public final LinearLayout expandLayout;

    /**
     * After rootView the order is title, detailsLayout, footerLayout, expandLayout, description,
     * headerLayout, amenitiesList, the three sections, mediaPager, addressText, listOne to
     * listFour, then labelOne and labelTwo. Many parameters share a type, so a swapped
     * RecyclerView or ConstraintLayout compiles and only shows up on screen.
     */
    public ListingContentBinding(@NonNull NestedScrollView rootView,
                                  @NonNull AppCompatTextView title,
                                  @NonNull ConstraintLayout detailsLayout,
                                  @NonNull ConstraintLayout footerLayout,
                                  @NonNull LinearLayout expandLayout,
                                  @NonNull ExpandableTextLayout description,
                                  @NonNull ConstraintLayout headerLayout,
                                  @NonNull RecyclerView amenitiesList,
                                  @NonNull CardBinding2 priceSection,
                                  @NonNull EmptyRootBinding mapSection,
                                  @NonNull CardButtonBinding reviewSection,
                                  @NonNull ListingMediaPager mediaPager,
                                  @NonNull MaterialTextView addressText,
                                  @NonNull RecyclerView listOne,
                                  @NonNull RecyclerView listTwo,
                                  @NonNull RecyclerView listThree,
                                  @NonNull RecyclerView listFour,
                                  @NonNull AppCompatTextView labelOne,
                                  @NonNull AppCompatTextView labelTwo) {
        this.rootView = rootView;
        this.title = title;
        this.detailsLayout = detailsLayout;
        this.footerLayout = footerLayout;
        this.expandLayout = expandLayout;
        this.description = description;
        this.headerLayout = headerLayout;
        this.amenitiesList = amenitiesList;
        this.priceSection = priceSection;
        this.mapSection = mapSection;
        this.reviewSection = reviewSection;
        this.mediaPager = mediaPager;
        this.addressText = addressText;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
        this.listFour = listFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the NestedScrollView passed first to the constructor.
        return rootView;
    }
}
