/*
 * Holds typed references to the views of a screen with an app bar, a header, a content area, a
 * progress bar, a list and a toolbar, and declares a view-model setter for a subclass to
 * implement. This abstract base only stores what its constructor receives; inflating the views and
 * applying bindings are left to a concrete subclass. layoutName is itself a nested
 * DetailSummaryBinding, so the views it covers are reached through that object rather than
 * directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class AppBarContentBinding extends androidx.databinding.ViewDataBinding {

    public static final int defaultId;

    static {
        // Assigned once, when the class loads, and 0 from then on.
        defaultId = 0;
    }

    public AppBarContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, com.google.android.material.appbar.AppBarLayout addressShieldGuideline
            , android.widget.FrameLayout contentContainer, androidx.constraintlayout.widget.ConstraintLayout contentSection
            , androidx.constraintlayout.widget.ConstraintLayout footerPadding, androidx.constraintlayout.widget.ConstraintLayout headerSection
            , androidx.appcompat.widget.AppCompatImageView logo, androidx.appcompat.widget.AppCompatImageView magnify
            , app.ui.binding.DetailSummaryBinding layoutName, androidx.constraintlayout.widget.ConstraintLayout mainLayout
            , android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView recyclerView
            , androidx.appcompat.widget.Toolbar toolbar, androidx.appcompat.widget.AppCompatTextView toolbarTitle) {
        // The 3 passed to ViewDataBinding is the number of observable local fields it tracks for
        // this layout, so up to three observed objects can be registered against this binding.
        super(bindingComponent, root, 3);
        this.addressShieldGuideline = addressShieldGuideline;
        this.contentContainer = contentContainer;
        this.contentSection = contentSection;
        this.footerPadding = footerPadding;
        this.headerSection = headerSection;
        this.logo = logo;
        this.magnify = magnify;
        this.layoutName = layoutName;
        this.mainLayout = mainLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Abstract: the concrete subclass decides how the view model is applied, and mViewModel below
     * is a field it can hold it in.
     */
    public abstract void setViewModel(app.places.search.DriveUpSearchLocationViewModel viewModel);


    @NonNull
    public final com.google.android.material.appbar.AppBarLayout addressShieldGuideline;
    @NonNull
    public final android.widget.FrameLayout contentContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentSection;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerPadding;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerSection;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView magnify;
    @NonNull
    public final app.ui.binding.DetailSummaryBinding layoutName;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView toolbarTitle;
    /**
     * Not final and not set by the constructor, so unlike the view fields above it is null until
     * something assigns it.
     */
    public app.places.search.DriveUpSearchLocationViewModel mViewModel;
}
