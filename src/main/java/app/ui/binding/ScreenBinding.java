package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Abstract screen binding. 12 of its 22 fields are nested bindings rather than views. Subclasses
 * implement setUser and setItem.
 */
public abstract class ScreenBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Always 0, set by the static block.
     */
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    /**
     * All 22 fields come through one positional list. Several share a type (three RecyclerViews,
     * two ComposeViews), so swapping same-typed arguments still compiles.
     */
    public ScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, app.ui.binding.AlertDaysBinding alertDays
            , com.google.android.material.appbar.AppBarLayout appBar, androidx.compose.ui.platform.ComposeView composeHeader
            , app.ui.binding.ButtonProgressBinding directions, app.ui.binding.TextLayoutBinding directionsButton
            , app.ui.binding.ToolbarTitleBinding directionsIcon, app.ui.binding.ImageTextBinding3 directionsMargin
            , androidx.recyclerview.widget.RecyclerView guideline, androidx.coordinatorlayout.widget.CoordinatorLayout listContainer
            , android.widget.LinearLayout main, app.ui.binding.ItemListBinding overflow
            , com.google.android.material.textview.MaterialTextView parentList, app.ui.binding.CheckoutSummaryBindingBase recyclerContent
            , androidx.recyclerview.widget.RecyclerView recyclerView, app.ui.binding.IncludedPairBinding sideNav
            , app.ui.binding.ProfileItemBinding signInOrJoinButton, androidx.compose.ui.platform.ComposeView toolbarContent
            , app.ui.binding.CheckoutDetailsBinding toolbarIcon, androidx.recyclerview.widget.RecyclerView toolbarList
            , androidx.core.widget.NestedScrollView toolbarParent, app.ui.binding.ProgressItemBinding2 toolbarRecycler
            , app.ui.binding.CardTextBinding topSettings) {
        super(bindingComponent, root, 9);
        this.alertDays = alertDays;
        this.appBar = appBar;
        // composeHeader and toolbarContent are both ComposeViews.
        this.composeHeader = composeHeader;
        this.directions = directions;
        this.directionsButton = directionsButton;
        this.directionsIcon = directionsIcon;
        this.directionsMargin = directionsMargin;
        // guideline is a RecyclerView; with recyclerView and toolbarList there are three
        // RecyclerView fields.
        this.guideline = guideline;
        this.listContainer = listContainer;
        this.main = main;
        this.overflow = overflow;
        this.parentList = parentList;
        this.recyclerContent = recyclerContent;
        this.recyclerView = recyclerView;
        this.sideNav = sideNav;
        // signInOrJoinButton is a ProfileItemBinding with its own setProfile and setItem.
        // setProfile takes the same DateSelectionFormatter type as setUser here. Its setItem takes
        // PaymentMethodsContract, not CheckoutViewModelVariantA.
        this.signInOrJoinButton = signInOrJoinButton;
        this.toolbarContent = toolbarContent;
        this.toolbarIcon = toolbarIcon;
        this.toolbarList = toolbarList;
        this.toolbarParent = toolbarParent;
        this.toolbarRecycler = toolbarRecycler;
        this.topSettings = topSettings;
    }

    public abstract void setUser(app.checkout.ui2.DateSelectionFormatter user);
    public abstract void setItem(app.checkout3.CheckoutViewModelVariantA item);


    @NonNull
    public final app.ui.binding.AlertDaysBinding alertDays;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeHeader;
    @NonNull
    public final app.ui.binding.ButtonProgressBinding directions;
    @NonNull
    public final app.ui.binding.TextLayoutBinding directionsButton;
    @NonNull
    public final app.ui.binding.ToolbarTitleBinding directionsIcon;
    @NonNull
    public final app.ui.binding.ImageTextBinding3 directionsMargin;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView guideline;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout listContainer;
    @NonNull
    public final android.widget.LinearLayout main;
    @NonNull
    public final app.ui.binding.ItemListBinding overflow;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView parentList;
    @NonNull
    public final app.ui.binding.CheckoutSummaryBindingBase recyclerContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final app.ui.binding.IncludedPairBinding sideNav;
    @NonNull
    public final app.ui.binding.ProfileItemBinding signInOrJoinButton;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView toolbarContent;
    @NonNull
    public final app.ui.binding.CheckoutDetailsBinding toolbarIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView toolbarList;
    @NonNull
    public final androidx.core.widget.NestedScrollView toolbarParent;
    @NonNull
    public final app.ui.binding.ProgressItemBinding2 toolbarRecycler;
    @NonNull
    public final app.ui.binding.CardTextBinding topSettings;
    /**
     * mUser and mItem are not set by the constructor and stay null until assigned.
     */
    public app.checkout.ui2.DateSelectionFormatter mUser;
    public app.checkout3.CheckoutViewModelVariantA mItem;
}
