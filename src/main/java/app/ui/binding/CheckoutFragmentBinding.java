/*
 * Declares the abstract data-binding class for the fragment_poe_checkout layout. It holds an app
 * bar, a coordinator, a scroll view, a list and twelve included section bindings, such as the pay
 * button, voucher, vehicle and payment method. Two variables, a DateSelectionFormatter
 * paymentState and a PoeCheckoutViewModel priceModel, are set through abstract setters that the
 * concrete subclass fills in. The static inflate and bind methods look up the concrete binding for
 * the layout through ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.checkout.ui2.DateSelectionFormatter;
import app.checkout3.PoeCheckoutViewModel;

public abstract class CheckoutFragmentBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CheckboxTextBinding autoPayField;

    @NonNull
    public final ButtonProgressBinding btnPay;

    @NonNull
    public final ToolbarTitleBinding toolbarLayout;

    @NonNull
    public final ButtonImageBinding addMembershipLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final ProfileCardBinding vehicleLayout;

    @NonNull
    public final SearchInfoBinding dateSelectorsLayout;

    @NonNull
    public final ActionButtonsBinding parkingVoucher;

    @NonNull
    public final IncludedPairBinding paymentMethodLayout;

    @NonNull
    public final ProfileItemBinding paymentCheckoutField;

    @NonNull
    public final CheckoutDetailsBinding personalDetailsField;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ProgressItemBinding2 vehicleCheckoutField;

    @NonNull
    public final CardTextBinding buttonLayout;

    /** The footer text under the pay button (the view model's footerText). */
    public final androidx.appcompat.widget.AppCompatTextView textPaidByPhone;

    /**
     * Assigning this field directly skips the dirty flag and rebind that setPaymentState adds.
     */
    public DateSelectionFormatter paymentState;

    /**
     * Set through setPriceModel, which also registers the model so that its property changes
     * trigger a rebind.
     */
    public PoeCheckoutViewModel priceModel;

    public CheckoutFragmentBinding(DataBindingComponent _bindingComponent, View _root, AppBarLayout appBar,
                                   CheckboxTextBinding voucherLayout, ButtonProgressBinding personalDetailsLayout,
                                   ToolbarTitleBinding toolbarLayout, ButtonImageBinding addMembershipLayout, CoordinatorLayout coordinatorLayout,
                                   ConstraintLayout constraintRoot, ProfileCardBinding vehicleLayout, SearchInfoBinding dateSelectorsLayout,
                                   ActionButtonsBinding payButtonLayout, IncludedPairBinding paymentMethodLayout,
                                   ProfileItemBinding parkingVoucherLayout, CheckoutDetailsBinding durationLayout, RecyclerView itemList,
                                   NestedScrollView scrollContainer, ProgressItemBinding2 autoPayLayout, CardTextBinding buttonLayout) {
        // 11 is the number of local field ids, 0 to 10, that this binding may observe; the
        // concrete binding registers priceModel as id 10.
        super(_bindingComponent, _root, 11);
        // Arguments are stored by position, and several parameter names differ from the field they
        // fill: voucherLayout goes to autoPayField, personalDetailsLayout to btnPay,
        // payButtonLayout to parkingVoucher, parkingVoucherLayout to paymentCheckoutField,
        // durationLayout to personalDetailsField, scrollContainer to scrollView and autoPayLayout
        // to vehicleCheckoutField.
        this.appBar = appBar;
        this.autoPayField = voucherLayout;
        this.btnPay = personalDetailsLayout;
        this.toolbarLayout = toolbarLayout;
        this.addMembershipLayout = addMembershipLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.constraintRoot = constraintRoot;
        this.vehicleLayout = vehicleLayout;
        this.dateSelectorsLayout = dateSelectorsLayout;
        this.parkingVoucher = payButtonLayout;
        this.paymentMethodLayout = paymentMethodLayout;
        this.paymentCheckoutField = parkingVoucherLayout;
        this.personalDetailsField = durationLayout;
        this.itemList = itemList;
        this.scrollView = scrollContainer;
        this.vehicleCheckoutField = autoPayLayout;
        this.buttonLayout = buttonLayout;
        // Found by id rather than passed in, so it is null if the layout has no text_paid_by_phone
        // view.
        this.textPaidByPhone = (androidx.appcompat.widget.AppCompatTextView) _root.findViewById(com.soldevex.jp.R.id.text_paid_by_phone);
    }

    public abstract void setPaymentState(DateSelectionFormatter paymentState);

    public abstract void setPriceModel(PoeCheckoutViewModel priceModel);

    @NonNull
    public static CheckoutFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CheckoutFragmentBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.fragment_poe_checkout, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckoutFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent and no attach, so the caller adds getRoot to its own hierarchy.
        return inflate(inflater, null, false);
    }

    public static CheckoutFragmentBinding bind(@NonNull View view) {
        // view must be the root of an inflated fragment_poe_checkout layout for the cast to hold.
        return (CheckoutFragmentBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.soldevex.jp.R.layout.fragment_poe_checkout);
    }
}
