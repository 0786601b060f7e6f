/*
 * Abstract data-binding holder for the checkout layout activity_poa_checkout. It holds the app
 * bar, two recycler views, a scroll view, a coordinator and thirteen included bindings, plus two
 * variables that concrete subclasses apply through setDetailsState and setListingsState. Getters
 * give some slots a second name, and static methods inflate the layout or bind an existing view,
 * always with the default component.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.checkout.ui2.DateSelectionFormatter;
import app.checkout3.PoaCheckoutViewModel;

public abstract class ResultsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    /**
     * Nothing in this class assigns this field or detailsState; only subclasses read or write
     * them.
     */
    public PoaCheckoutViewModel listingsState;

    public DateSelectionFormatter detailsState;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ButtonProgressBinding btnPay;

    @NonNull
    public final ToolbarTitleBinding checkoutToolbar;

    @NonNull
    public final ButtonImageBinding sortBinding;

    @NonNull
    public final ImageTextBinding3 toolbarBinding;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final TextPairBinding emptyBinding;

    @NonNull
    public final SearchInfoBinding searchInfoBinding;

    @NonNull
    public final ProfileCardBinding profileCardBinding;

    @NonNull
    public final ActionButtonsBinding actionButtonsBinding;

    @NonNull
    public final IncludedPairBinding includedPairBinding;

    @NonNull
    public final ProfileItemBinding paymentCheckoutField;

    @NonNull
    public final CheckoutDetailsBinding personalDetailsField;

    @NonNull
    public final RecyclerView heroView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ProgressItemBinding2 vehicleCheckoutField;

    @NonNull
    public final CardTextBinding footerActionsBinding;

    static {
        DEFAULT_VALUE = 0;
    }

    public ResultsBinding(DataBindingComponent component, View parent, AppBarLayout appBar, ButtonProgressBinding headerBinding2, ToolbarTitleBinding filterBinding2, ButtonImageBinding sortBinding, ImageTextBinding3 toolbarBinding, RecyclerView listView, CoordinatorLayout coordinator, TextPairBinding emptyBinding, SearchInfoBinding searchInfoBinding, ProfileCardBinding profileCardBinding, ActionButtonsBinding actionButtonsBinding, IncludedPairBinding includedPairBinding, ProfileItemBinding paymentCheckoutField, CheckoutDetailsBinding personalDetailsField, RecyclerView heroView, NestedScrollView scrollView, ProgressItemBinding2 progressItemBinding2, CardTextBinding footerActionsBinding) {
        // 11 reserves observable slots, local field ids 0 to 10, for the concrete subclass to
        // register.
        super(component, parent, 11);
        this.appBar = appBar;
        // Parameter names differ from field names, so position alone pairs them: headerBinding2
        // becomes btnPay, filterBinding2 becomes checkoutToolbar, and progressItemBinding2 becomes
        // vehicleCheckoutField.
        this.btnPay = headerBinding2;
        this.checkoutToolbar = filterBinding2;
        this.sortBinding = sortBinding;
        this.toolbarBinding = toolbarBinding;
        this.listView = listView;
        this.coordinator = coordinator;
        this.emptyBinding = emptyBinding;
        this.searchInfoBinding = searchInfoBinding;
        this.profileCardBinding = profileCardBinding;
        this.actionButtonsBinding = actionButtonsBinding;
        this.includedPairBinding = includedPairBinding;
        this.paymentCheckoutField = paymentCheckoutField;
        this.personalDetailsField = personalDetailsField;
        this.heroView = heroView;
        this.scrollView = scrollView;
        this.vehicleCheckoutField = progressItemBinding2;
        this.footerActionsBinding = footerActionsBinding;
    }

    /** The slots under the names the screen reads them by. */
    @NonNull
    public IncludedPairBinding getPaymentAllocation() {
        // Returns the includedPairBinding field itself; the getters below also only alias existing
        // slots, so either name reaches the same binding.
        return includedPairBinding;
    }

    @NonNull
    public ImageTextBinding3 getContainerBestPriceGuarantee() {
        return toolbarBinding;
    }

    @NonNull
    public CardTextBinding getWalletCheckoutField() {
        return footerActionsBinding;
    }

    @NonNull
    public RecyclerView getContainerCheckoutBanners() {
        // The same RecyclerView as listView; getGridView below likewise returns heroView.
        return listView;
    }

    /** The voucher row (scan, enter and apply a code). */
    @NonNull
    public ActionButtonsBinding getParkingVoucher() {
        return actionButtonsBinding;
    }

    @NonNull
    public RecyclerView getGridView() {
        return heroView;
    }

    /** The add-membership row (layout_checkout_add_membership). */
    @NonNull
    public ButtonImageBinding getContainerAddMembership() {
        return sortBinding;
    }

    /** The membership card row (layout_checkout_view_membership). */
    @NonNull
    public ProfileCardBinding getContainerViewMembership() {
        return profileCardBinding;
    }

    /**
     * Abstract; only the concrete binding decides how the new formatter reaches the included
     * layouts.
     */
    public abstract void setDetailsState(DateSelectionFormatter modelDetailsState);

    public abstract void setListingsState(PoaCheckoutViewModel modelListingsState);

    /** Inflates the screen's layout (activity_poa_checkout); the app's binder mapper makes its binding. */
    @NonNull
    public static ResultsBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Unlike the other bindings' inflate methods, no overload here takes a component, so the
        // default component is always used.
        return androidx.databinding.ViewDataBinding.<ResultsBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.activity_poa_checkout, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResultsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates detached: a null root and attachToRoot false, so the caller adds getRoot() to
        // the hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResultsBinding bind(@NonNull View view) {
        // Calls ViewDataBinding's static bind with the default component and this layout id; the
        // cast expects a view inflated from activity_poa_checkout.
        return (ResultsBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.soldevex.jp.R.layout.activity_poa_checkout);
    }
}
