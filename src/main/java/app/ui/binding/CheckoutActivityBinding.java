/*
 * Binds the checkout screen: a coordinator layout holding an app bar with the checkout toolbar, a
 * scroll area of sections and a pay button. The sections are included from the duration, EV
 * opt-in, personal details, vehicle, payment method and cancellation policy layouts. Two variables
 * feed it: setUser supplies a date-selection formatter and setItem a checkout view model, and
 * executeBindings forwards each to the section bindings that take it. A full invalidation also
 * styles the app bar, toolbar, coordinator and actions layout. A dirty mask, written under the
 * object's lock by the setters, onFieldChange and invalidateAll, decides which steps a rebind
 * runs; every included binding is rebound after those steps.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import app.checkout.ui2.DateSelectionFormatter;
import app.checkout3.CheckoutViewModelVariantA;
import app.ui.util.ViewUtils;
import androidx.viewbinding.ViewBindings;
import app.view.binding.ViewExtensions;
import com.soldevex.jp.R;

public final class CheckoutActivityBinding extends ScreenBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Twenty-three binding slots. Each setIncludes call names a parent slot (0 to 3) and the
        // layouts included in it with their slot numbers; for example, the five form sections
        // under slot 2 fill slots 10 to 14.
        INCLUDES = new ViewDataBinding.IncludedLayouts(23);
        INCLUDES.setIncludes(0, new String[]{"layout_checkout_pay_btn"}, new int[]{15}, new int[]{R.layout.layout_checkout_pay_btn});
        INCLUDES.setIncludes(1, new String[]{"layout_checkout_toolbar"}, new int[]{8}, new int[]{R.layout.layout_checkout_toolbar});
        INCLUDES.setIncludes(2, new String[]{"layout_checkout_ev_opt_in", "layout_checkout_personal_details", "layout_checkout_vehicle", "layout_checkout_payment_method", "layout_checkout_cancellation_policy"}, new int[]{10, 11, 12, 13, 14}, new int[]{R.layout.layout_checkout_ev_opt_in, R.layout.layout_checkout_personal_details, R.layout.layout_checkout_vehicle, R.layout.layout_checkout_payment_method, R.layout.layout_checkout_cancellation_policy});
        INCLUDES.setIncludes(3, new String[]{"list_item_default_checkout_duration"}, new int[]{9}, new int[]{R.layout.list_item_default_checkout_duration});
        // Views that have ids but no binding expressions get fixed slots here (4 to 7 and 16 to
        // 22) so mapBindings can hand them to the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkout_activity_view_4, 4);
        sViewsWithIds.put(R.id.checkout_view_4, 5);
        sViewsWithIds.put(R.id.checkout_view_5, 6);
        sViewsWithIds.put(R.id.checkout_view_6, 7);
        sViewsWithIds.put(R.id.checkout_activity_compose_16, 16);
        sViewsWithIds.put(R.id.checkout_scroll_17, 17);
        sViewsWithIds.put(R.id.checkout_activity_list_18, 18);
        sViewsWithIds.put(R.id.checkout_list_18, 19);
        sViewsWithIds.put(R.id.checkout_activity_compose_20, 20);
        sViewsWithIds.put(R.id.checkout_activity_text_21, 21);
        sViewsWithIds.put(R.id.checkout_list_19, 22);
    }

    public CheckoutActivityBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array with one entry per slot,
        // filled from the include and id tables; entries stay null for views not found.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, INCLUDES, sViewsWithIds));
    }

    private CheckoutActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 to 7 are plain views wrapped by their own view-binding helpers. Each is guarded
        // so an absent view yields a null field instead of a failed bind. The other slots are cast
        // straight to their view or binding types.
        super(bindingComponent, root, bindLinearLayout(bindings[4]), (AppBarLayout) bindings[1], (ComposeView) bindings[16], (ButtonProgressBinding) bindings[15], (TextLayoutBinding) bindings[14], (ToolbarTitleBinding) bindings[8], bindings[6] != null ? ImageTextBinding3.bind((View) bindings[6]) : null, (RecyclerView) bindings[19], (CoordinatorLayout) bindings[0], (LinearLayout) bindings[3], (ItemListBinding) bindings[10], (MaterialTextView) bindings[21], (CheckoutSummaryBindingBase) bindings[9], (RecyclerView) bindings[18], bindings[5] != null ? IncludedPairBinding.bind((View) bindings[5]) : null, (ProfileItemBinding) bindings[13], (ComposeView) bindings[20], (CheckoutDetailsBinding) bindings[11], (RecyclerView) bindings[22], (NestedScrollView) bindings[17], (ProgressItemBinding2) bindings[12], bindings[7] != null ? CardTextBinding.bind((View) bindings[7]) : null);
        // All bits are set until invalidateAll below replaces the mask with the full-rebind bit.
        this.mDirtyFlags = -1;
        // Views located through their layout tags have those tags cleared now that they are
        // mapped.
        appBar.setTag(null);
        // Registering each included binding as contained ties it to this binding's lifecycle owner
        // and rebinds. The null checks skip any include absent from the tree.
        if (this.btnPay != null) {
            setContainedBinding(this.btnPay);
        }
        if (this.mapSection != null) {
            setContainedBinding(this.mapSection);
        }
        if (this.checkoutToolbar != null) {
            setContainedBinding(this.checkoutToolbar);
        }
        this.coordinatorLayout.setTag(null);
        this.actionsLayout.setTag(null);
        if (this.fabButton != null) {
            setContainedBinding(this.fabButton);
        }
        if (this.contentSection != null) {
            setContainedBinding(this.contentSection);
        }
        ((LinearLayout) bindings[2]).setTag(null);
        if (this.paymentCheckoutField != null) {
            setContainedBinding(this.paymentCheckoutField);
        }
        if (this.personalDetailsField != null) {
            setContainedBinding(this.personalDetailsField);
        }
        if (this.vehicleCheckoutField != null) {
            setContainedBinding(this.vehicleCheckoutField);
        }
        // The root is tagged with this binding so the library can return it for that root later.
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    // Binds the included layout, which must contain its image view.
    private static LinearBinding bindLinearLayout(Object view) {
        // A null slot gives a null binding rather than an error.
        if (view == null) {
            return null;
        }
        View layoutView = (View) view;
        // The image view is only checked for, not kept. When it is absent, the
        // NullPointerException names the missing id's resource name.
        if ((AppCompatImageView) ViewBindings.findChildViewById(layoutView, R.id.resource_name) == null) {
            String resourceName = layoutView.getResources().getResourceName(R.id.resource_name);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast assumes the slot holds the LinearLayoutCompat root of that included layout.
        return new LinearBinding((LinearLayoutCompat) layoutView);
    }

    @Override
    public final void setUser(DateSelectionFormatter user) {
        this.mUser = user;
        synchronized (this) {
            // 0x400 (1024) is the user bit; 29 matches the id setVariable routes to this setter.
            this.mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void setItem(CheckoutViewModelVariantA item) {
        // Registering the item under local field 8 makes its change notices reach onFieldChange(8,
        // ...), which sets the same 256 bit as this setter.
        updateRegistration(8, item);
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        // 34 is the id setVariable routes to this setter.
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DateSelectionFormatter user = this.mUser;
        CheckoutViewModelVariantA item = this.mItem;
        // 3072 is 1024 | 2048 and 2304 is 256 | 2048, so each variable is pushed when its own
        // setter ran or on a full invalidation. For example, after only setItem the mask is 256:
        // itemFlags is 256, userFlags is 0, and only the item reaches the sections.
        long userFlags = 3072 & dirtyFlags;
        long itemFlags = 2304 & dirtyFlags;
        // 0x800 (2048) is set only by invalidateAll. This setup of the app bar, toolbar home
        // button and title, coordinator and actions elevation therefore runs on the first pass and
        // after each full invalidation.
        if ((dirtyFlags & 0x800L) != 0) {
            ViewUtils.setUpAppBar(this.appBar);
            this.checkoutToolbar.setHomeVisible(Boolean.TRUE);
            this.checkoutToolbar.setTitle(String.format(this.getRoot().getResources().getString(R.string.checkout_list_header)));
            ViewUtils.setUpCoordinatorLayout(this.coordinatorLayout);
            ViewExtensions.applyCardElevation(this.actionsLayout);
        }
        if (userFlags != 0) {
            // The same formatter goes to four sections, each through its own setter; a null user
            // is passed on as it is.
            this.contentSection.setDateRange(user);
            this.paymentCheckoutField.setProfile(user);
            this.personalDetailsField.setViewModel(user);
            this.vehicleCheckoutField.setOwner(user);
        }
        if (itemFlags != 0) {
            this.contentSection.setSummary(item);
            this.paymentCheckoutField.setItem(item);
            this.personalDetailsField.setDetails(item);
            this.vehicleCheckoutField.setItem(item);
        }
        // Included bindings are rebound every pass in this fixed order, after their variables
        // above were set, so they apply the new values.
        executeBindingsOn(this.checkoutToolbar);
        executeBindingsOn(this.contentSection);
        executeBindingsOn(this.fabButton);
        executeBindingsOn(this.personalDetailsField);
        executeBindingsOn(this.vehicleCheckoutField);
        executeBindingsOn(this.paymentCheckoutField);
        executeBindingsOn(this.mapSection);
        executeBindingsOn(this.btnPay);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending when this mask is non-zero or any contained binding reports work; the checks
        // stop at the first hit.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.checkoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.contentSection.hasPendingBindings()) {
            return true;
        }
        if (this.fabButton.hasPendingBindings()) {
            return true;
        }
        if (this.personalDetailsField.hasPendingBindings()) {
            return true;
        }
        if (this.vehicleCheckoutField.hasPendingBindings()) {
            return true;
        }
        if (this.paymentCheckoutField.hasPendingBindings()) {
            return true;
        }
        if (this.mapSection.hasPendingBindings()) {
            return true;
        }
        if (this.btnPay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment drops any finer bits, since 2048 already selects every step in
            // executeBindings.
            this.mDirtyFlags = 2048L;
        }
        this.checkoutToolbar.invalidateAll();
        this.contentSection.invalidateAll();
        this.fabButton.invalidateAll();
        this.personalDetailsField.invalidateAll();
        this.vehicleCheckoutField.invalidateAll();
        this.paymentCheckoutField.invalidateAll();
        this.mapSection.invalidateAll();
        this.btnPay.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 7 are the included bindings and 8 is the item registered in setItem. Only
        // fieldId 0, the whole-object change, sets the matching bit (1 up to 256) and returns
        // true.
        switch (localFieldId) {
            case 0:
                return onChangeListHeader((ToolbarTitleBinding) object, fieldId);
            case 1:
                return onChangeMapSection((TextLayoutBinding) object, fieldId);
            case 2:
                return onChangeActionsSection((CheckoutDetailsBinding) object, fieldId);
            case 3:
                return onChangeFabButton((ItemListBinding) object, fieldId);
            case 4:
                return onChangeContentSection((CheckoutSummaryBindingBase) object, fieldId);
            case 5:
                return onChangeSearchBar((ButtonProgressBinding) object, fieldId);
            case 6:
                return onChangePriceSection((ProgressItemBinding2) object, fieldId);
            case 7:
                return onChangeProfileItem((ProfileItemBinding) object, fieldId);
            case 8:
                return onChangeItem((CheckoutViewModelVariantA) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is handed to each included binding as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.checkoutToolbar.setLifecycleOwner(lifecycleOwner);
        this.contentSection.setLifecycleOwner(lifecycleOwner);
        this.fabButton.setLifecycleOwner(lifecycleOwner);
        this.personalDetailsField.setLifecycleOwner(lifecycleOwner);
        this.vehicleCheckoutField.setLifecycleOwner(lifecycleOwner);
        this.paymentCheckoutField.setLifecycleOwner(lifecycleOwner);
        this.mapSection.setLifecycleOwner(lifecycleOwner);
        this.btnPay.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeListHeader(ToolbarTitleBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeMapSection(TextLayoutBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeActionsSection(CheckoutDetailsBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeFabButton(ItemListBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeContentSection(CheckoutSummaryBindingBase binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeSearchBar(ButtonProgressBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangePriceSection(ProgressItemBinding2 binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeProfileItem(ProfileItemBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeItem(CheckoutViewModelVariantA viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, telling the caller this layout has no such variable.
        if (29 == variableId) {
            setUser((DateSelectionFormatter) variable);
        } else if (34 == variableId) {
            setItem((CheckoutViewModelVariantA) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
