/*
 * Abstract data-binding base for the activity_pre_book_checkout screen, holding its app bar, two
 * ComposeViews, three RecyclerViews, a scroll view and a set of included sub-bindings. The
 * constructor takes views under one set of parameter names and stores them under different field
 * names, so fields match parameters by position. Two abstract setters take a
 * DateSelectionFormatter and a CheckoutViewModelVariantA, and nullable getters read them back from
 * mUser and mItem. The static inflate and bind methods use the default component and let the
 * binder mapper build the concrete binding. A few getters give other names to existing fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ScreenBinding extends androidx.databinding.ViewDataBinding {

    public static final int defaultId;

    static {
        // Assigned once, when the class loads, and 0 from then on.
        defaultId = 0;
    }

    public ScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, app.ui.binding.LinearBinding alertDays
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
        // Nine observable local fields are reserved for this screen in ViewDataBinding.
        super(bindingComponent, root, 9);
        // Parameters and fields are named differently: directions goes to btnPay, directionsButton
        // to mapSection, directionsIcon to checkoutToolbar, guideline to containerCheckoutBanners,
        // main to actionsLayout, overflow to fabButton, and so on down the list; the names line up
        // only by position.
        this.alertDays = alertDays;
        this.appBar = appBar;
        this.composeHeader = composeHeader;
        this.btnPay = directions;
        this.mapSection = directionsButton;
        this.checkoutToolbar = directionsIcon;
        this.containerBestPriceGuarantee = directionsMargin;
        this.containerCheckoutBanners = guideline;
        this.coordinatorLayout = listContainer;
        this.actionsLayout = main;
        this.fabButton = overflow;
        this.parentList = parentList;
        this.contentSection = recyclerContent;
        this.recyclerView = recyclerView;
        this.paymentAllocation = sideNav;
        this.paymentCheckoutField = signInOrJoinButton;
        this.paymentPlanComposeView = toolbarContent;
        this.personalDetailsField = toolbarIcon;
        this.toolbarList = toolbarList;
        this.scrollView = toolbarParent;
        this.vehicleCheckoutField = toolbarRecycler;
        this.walletCheckoutField = topSettings;
    }

    /**
     * Abstract: the concrete subclass decides how user and item are applied; getUser and getItem
     * read only the mUser and mItem fields.
     */
    public abstract void setUser(app.checkout.ui2.DateSelectionFormatter user);
    public abstract void setItem(app.checkout3.CheckoutViewModelVariantA item);


    @NonNull
    public final app.ui.binding.LinearBinding alertDays;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeHeader;
    @NonNull
    public final app.ui.binding.ButtonProgressBinding btnPay;
    @NonNull
    public final app.ui.binding.TextLayoutBinding mapSection;
    @NonNull
    public final app.ui.binding.ToolbarTitleBinding checkoutToolbar;
    @NonNull
    public final app.ui.binding.ImageTextBinding3 containerBestPriceGuarantee;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView containerCheckoutBanners;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.LinearLayout actionsLayout;
    @NonNull
    public final app.ui.binding.ItemListBinding fabButton;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView parentList;
    @NonNull
    public final app.ui.binding.CheckoutSummaryBindingBase contentSection;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final app.ui.binding.IncludedPairBinding paymentAllocation;
    @NonNull
    public final app.ui.binding.ProfileItemBinding paymentCheckoutField;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView paymentPlanComposeView;
    @NonNull
    public final app.ui.binding.CheckoutDetailsBinding personalDetailsField;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView toolbarList;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final app.ui.binding.ProgressItemBinding2 vehicleCheckoutField;
    @NonNull
    public final app.ui.binding.CardTextBinding walletCheckoutField;
    public app.checkout.ui2.DateSelectionFormatter mUser;
    public app.checkout3.CheckoutViewModelVariantA mItem;

    @androidx.annotation.Nullable
    public app.checkout.ui2.DateSelectionFormatter getUser() {
        // The constructor does not set mUser, so this returns null until something assigns the
        // field.
        return mUser;
    }

    @androidx.annotation.Nullable
    public app.checkout3.CheckoutViewModelVariantA getItem() {
        // Null until mItem is assigned; the constructor leaves it unset.
        return mItem;
    }

    /** Inflates the screen's layout (activity_pre_book_checkout); the app's binder mapper makes its binding. */
    @NonNull
    public static ScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Unlike CheckRowBinding, this class has no overload that takes a component; the default
        // component is always used.
        return androidx.databinding.ViewDataBinding.<ScreenBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.activity_pre_book_checkout, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScreenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // A null parent and attachToRoot false create the screen detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenBinding bind(@NonNull View view) {
        // The cast relies on the mapper returning a ScreenBinding for this layout id.
        return (ScreenBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.soldevex.jp.R.layout.activity_pre_book_checkout);
    }

    /** The price breakdown list (recyclerView). */
    public androidx.recyclerview.widget.RecyclerView getItemList() {
        // Returns the same object as the public recyclerView field.
        return recyclerView;
    }

    /** The list of a multi-booking's additional periods (toolbarList). */
    public androidx.recyclerview.widget.RecyclerView getSecondList() {
        // Same object as the public toolbarList field.
        return toolbarList;
    }

    /** The screen's header (the checkout toolbar). */
    public app.ui.binding.ToolbarTitleBinding getHeader() {
        // Returns the checkoutToolbar field, which the constructor fills from its directionsIcon
        // parameter.
        return checkoutToolbar;
    }

    /** The event's name under the summary (parentList). */
    public com.google.android.material.textview.MaterialTextView getEventTitle() {
        // Same object as the public parentList field.
        return parentList;
    }

    /** The EV opt-in block (the included layout_checkout_ev_opt_in, held as fabButton). */
    public app.ui.binding.ItemListBinding getEvOptInField() {
        // Returns fabButton, which the constructor fills from its overflow parameter.
        return fabButton;
    }
}
