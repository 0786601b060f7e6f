/*
 * Declares the abstract data-binding class for the listing_fragment layout. It holds an app bar, a
 * coordinator, a scroll container, two RecyclerViews, a button row and many included section
 * bindings. Two variables, an ExtendCheckoutViewModel listingModel and a DateSelectionFormatter
 * paymentState, are set through abstract setters left to the concrete binding. Every static
 * inflate and bind overload ends in ViewDataBinding with the listing_fragment layout id and,
 * unless a component is passed, the default DataBindingComponent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.checkout.ui2.DateSelectionFormatter;
import viewmodel.ExtendCheckoutViewModel;

public abstract class ListingFragmentBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ButtonProgressBinding personalDetailsLayout;

    @NonNull
    public final ToolbarTitleBinding toolbarLayout;

    @NonNull
    public final ImageTextBinding3 headerLayout;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TextPairBinding footerLayout;

    @NonNull
    public final SearchInfoBinding vehicleLayout;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final TitleSubtitleBinding actionLayout;

    @NonNull
    public final TextPairBinding3 listHeaderLayout;

    @NonNull
    public final IncludedPairBinding paymentMethodLayout;

    @NonNull
    public final ProfileItemBinding parkingVoucherLayout;

    @NonNull
    public final CheckoutDetailsBinding durationLayout;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final BaseVehicleBinding contentLayout;

    @NonNull
    public final CardTextBinding buttonLayout;

    public ExtendCheckoutViewModel listingModel;

    public DateSelectionFormatter paymentState;

    public ListingFragmentBinding(DataBindingComponent _bindingComponent, View _root,
                                  AppBarLayout appBar, ButtonProgressBinding personalDetailsLayout,
                                  ToolbarTitleBinding toolbarLayout, ImageTextBinding3 headerLayout,
                                  RecyclerView recyclerList, CoordinatorLayout coordinatorLayout,
                                  TextPairBinding footerLayout, SearchInfoBinding vehicleLayout,
                                  LinearLayout buttonRow, TitleSubtitleBinding actionLayout,
                                  TextPairBinding3 listHeaderLayout, IncludedPairBinding paymentMethodLayout,
                                  ProfileItemBinding parkingVoucherLayout, CheckoutDetailsBinding durationLayout,
                                  RecyclerView secondList, NestedScrollView scrollContainer,
                                  BaseVehicleBinding contentLayout, CardTextBinding buttonLayout) {
        // 11 is the count of local field ids, 0 to 10, under which the concrete binding may
        // register observed objects.
        super(_bindingComponent, _root, 11);
        // Every argument is stored in the field of the same name, in the constructor's order; no
        // view is looked up here.
        this.appBar = appBar;
        this.personalDetailsLayout = personalDetailsLayout;
        this.toolbarLayout = toolbarLayout;
        this.headerLayout = headerLayout;
        this.recyclerList = recyclerList;
        this.coordinatorLayout = coordinatorLayout;
        this.footerLayout = footerLayout;
        this.vehicleLayout = vehicleLayout;
        this.buttonRow = buttonRow;
        this.actionLayout = actionLayout;
        this.listHeaderLayout = listHeaderLayout;
        this.paymentMethodLayout = paymentMethodLayout;
        this.parkingVoucherLayout = parkingVoucherLayout;
        this.durationLayout = durationLayout;
        this.secondList = secondList;
        this.scrollContainer = scrollContainer;
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
    }

    /**
     * Abstract, so the concrete binding supplies how a new listing model is stored and observed.
     */
    public abstract void setListingModel(ExtendCheckoutViewModel listingModel);

    /**
     * Abstract like setListingModel; the concrete binding stores the formatter and decides what it
     * refreshes.
     */
    public abstract void setPaymentState(DateSelectionFormatter paymentState);

   // Static members in the form generated binding classes have, keyed to layout listing_fragment.
   @androidx.annotation.NonNull
   public static ListingFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Delegates to the four-argument overload with the default component, so both paths share
      // one inflateInternal call.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ListingFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // inflateInternal inflates listing_fragment into root, attaching it when attachToRoot is
      // true, and returns the binding the library maps to that layout; the type argument fixes the
      // cast target.
      return androidx.databinding.ViewDataBinding.<ListingFragmentBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.listing_fragment, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static ListingFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      // One-argument form: inflates with no parent and no attach, through the two-argument
      // overload.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ListingFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // Without a parent, layout params that need one are not applied, and the caller adds getRoot
      // to a hierarchy itself.
      return androidx.databinding.ViewDataBinding.<ListingFragmentBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.listing_fragment, null, false, component);
   }

   public static ListingFragmentBinding bind(@androidx.annotation.NonNull android.view.View view) {
      // Binds an already inflated listing_fragment root with the default component.
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ListingFragmentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // The cast holds only if view is the root of a listing_fragment layout.
      return (ListingFragmentBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.listing_fragment);
   }
}
