/*
 * Binds the checkout screen: an app bar, a coordinator root and twelve included bindings, fed from
 * two variables, a DateSelectionFormatter (detailsState) and a PoaCheckoutViewModel
 * (listingsState). Setters and field-change callbacks set bits in dirtyFlags and request a rebind.
 * executeBindings clears the bits, passes the formatter and the view model to the includes that
 * need them, sets fixed titles only on a full rebind, then runs every include's pass. The view
 * model is registered as observed local field 10, so its changes rebind the listings side without
 * a new set call. The constructor maps the layout into 22 slots, links each include and ends with
 * invalidateAll().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.checkout.ui2.DateSelectionFormatter;
import app.checkout3.PoaCheckoutViewModel;
import viewutil.ViewUtils;
import com.soldevex.jp.R;

public final class ResultsBindingImpl extends ResultsBinding {
    /**
     * Included header taken from slot 8 in the constructor; it receives the view model on listings
     * passes.
     */
    public final TitleSubtitleBinding listingHeader;
    /**
     * Included duration row taken from slot 11; it also receives the view model on listings
     * passes.
     */
    public final LayoutCheckoutDetailsDurationBinding detailsDuration;

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Starts with every bit set, but the constructor's invalidateAll() call replaces it with 0x2000 before any
     * pass runs.
     */
    public long dirtyFlags = -1;

    @Override
    public final void setDetailsState(DateSelectionFormatter dateSelectionFormatter) {
        // Not registered as an observable, so only another call to this setter (or setVariable
        // with id 29) marks the details side; changes inside the formatter do not.
        this.detailsState = dateSelectionFormatter;
        synchronized (this) {
            // 0x1000 is above every local field's bit (those stop at 0x400), so only this setter
            // or a full rebind raises it.
            this.dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void setListingsState(PoaCheckoutViewModel poaCheckoutViewModel) {
        // Swaps the observed object in local field 10 before storing it, so later field-0 changes
        // of this view model raise 0x400 through onFieldChange; passing null stops the
        // observation.
        updateRegistration(10, poaCheckoutViewModel);
        this.listingsState = poaCheckoutViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        PoaCheckoutViewModel viewModel;
        DateSelectionFormatter dateSelectionFormatter;
        synchronized (this) {
            // Read and clear under the lock, so any setter or field change arriving after this
            // point sets bits for the following pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both variables are read after the flags are cleared, so a setter landing after this read
        // still leaves its bit set for another pass.
        dateSelectionFormatter = this.detailsState;
        viewModel = this.listingsState;
        // Worked masks: 0x3000 = 0x1000 | 0x2000, and 0x2400 = 0x400 | 0x2000. After invalidateAll() the flags
        // are 0x2000, so both branches run. After only setDetailsState, only the details branch
        // runs.
        long detailsChanged = flags & 0x3000;
        long listingsChanged = flags & 0x2400;
        // Runs only when 0x2000 (8192) is set, which happens only through invalidateAll(). Partial passes
        // leave these titles and this container setup untouched.
        if ((8192 & flags) != 0) {
            ViewUtils.bindAppBar(this.appBar);
            this.checkoutToolbar.setHomeVisible(Boolean.TRUE);
            ToolbarTitleBinding toolbarTitleBinding = this.checkoutToolbar;
            // Strings are read through the root view's Resources, so they follow that view's
            // current configuration.
            String string = this.getRoot().getResources().getString(R.string.checkout_toolbar_title);
            toolbarTitleBinding.setTitle(String.format(string));
            ViewUtils.bindContainer(this.coordinator);
            TextPairBinding textPairBinding = this.emptyBinding;
            String string2 = this.getRoot().getResources().getString(R.string.checkout_empty_subtitle);
            textPairBinding.setSubtitle(String.format(string2));
            LayoutCheckoutDetailsDurationBinding linearRowBinding2 = this.detailsDuration;
            String string3 = this.getRoot().getResources().getString(R.string.checkout_details_duration);
            String.format(string3);
            linearRowBinding2.getClass();
        }
        // Runs after setDetailsState or a full rebind; a change reported only by an include (bits
        // 0x1 to 0x200) skips both branches.
        if (detailsChanged != 0) {
            // The same formatter goes to five includes under their own setter names; if
            // setDetailsState was never called, each of them gets null.
            this.emptyBinding.setFormatter(dateSelectionFormatter);
            this.searchInfoBinding.setSearchInfo(dateSelectionFormatter);
            this.paymentCheckoutField.setProfile(dateSelectionFormatter);
            this.personalDetailsField.setViewModel(dateSelectionFormatter);
            this.vehicleCheckoutField.setOwner(dateSelectionFormatter);
        }
        // Runs after setListingsState, after a field-0 change of the observed view model, or on a
        // full rebind.
        if (listingsChanged != 0) {
            // The view model goes to seven includes, and a null one is passed on just the same.
            this.emptyBinding.setViewModel(viewModel);
            this.searchInfoBinding.setFilterState(viewModel);
            this.listingHeader.setPriceViewModel(viewModel);
            this.detailsDuration.setViewModel(viewModel);
            this.paymentCheckoutField.setItem(viewModel);
            this.personalDetailsField.setDetails(viewModel);
            this.vehicleCheckoutField.setItem(viewModel);
        }
        // Every include gets its pass on every call, whatever bits were set. The order matches
        // hasPendingBindings(), invalidateAll() and v().
        executeBindingsOn(this.checkoutToolbar);
        executeBindingsOn(this.listingHeader);
        executeBindingsOn(this.searchInfoBinding);
        executeBindingsOn(this.emptyBinding);
        executeBindingsOn(this.detailsDuration);
        executeBindingsOn(this.actionButtonsBinding);
        executeBindingsOn(this.sortBinding);
        executeBindingsOn(this.profileCardBinding);
        executeBindingsOn(this.personalDetailsField);
        executeBindingsOn(this.vehicleCheckoutField);
        executeBindingsOn(this.paymentCheckoutField);
        executeBindingsOn(this.btnPay);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first under the lock. The includes are then
            // asked in a fixed order, and the first pending one ends the scan.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.checkoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.listingHeader.hasPendingBindings()) {
            return true;
        }
        if (this.searchInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (this.emptyBinding.hasPendingBindings()) {
            return true;
        }
        if (this.detailsDuration.hasPendingBindings()) {
            return true;
        }
        if (this.actionButtonsBinding.hasPendingBindings()) {
            return true;
        }
        if (this.sortBinding.hasPendingBindings()) {
            return true;
        }
        if (this.profileCardBinding.hasPendingBindings()) {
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
        if (this.btnPay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so every earlier bit is dropped. This loses nothing,
            // because 0x2000 falls inside both branch masks and forces both branches.
            this.dirtyFlags = 8192L;
        }
        // Each include is invalidated so that its own next pass rebinds all of its values.
        this.checkoutToolbar.invalidateAll();
        this.listingHeader.invalidateAll();
        this.searchInfoBinding.invalidateAll();
        this.emptyBinding.invalidateAll();
        this.detailsDuration.invalidateAll();
        this.actionButtonsBinding.invalidateAll();
        this.sortBinding.invalidateAll();
        this.profileCardBinding.invalidateAll();
        this.personalDetailsField.invalidateAll();
        this.vehicleCheckoutField.invalidateAll();
        this.paymentCheckoutField.invalidateAll();
        this.btnPay.invalidateAll();
        // Schedules this binding's pass after the includes have been marked.
        requestRebind();
    }

    /**
     * Local id n maps to bit 1 << n; for example, 5 gives 0x20 and 10 gives 0x400. i() tests only
     * the bit for id 10. The bits for ids 0 to 9 only keep hasPendingBindings() true until the next i() clears
     * them.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Each case casts to its slot's type. Only field id 0, the whole-object change id,
                // raises the slot's bit and returns true; other ids break out.
                SearchInfoBinding searchInfoBinding = (SearchInfoBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                break;
            case 1:
                ToolbarTitleBinding toolbarTitleBinding = (ToolbarTitleBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                break;
            case 2:
                ActionButtonsBinding actionButtonsBinding = (ActionButtonsBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                break;
            case 3:
                TextPairBinding textPairBinding = (TextPairBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                break;
            case 4:
                CheckoutDetailsBinding checkoutDetailsBinding = (CheckoutDetailsBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10;
                    }
                    return true;
                }
                break;
            case 5:
                ButtonProgressBinding buttonProgressBinding = (ButtonProgressBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20;
                    }
                    return true;
                }
                break;
            case 6:
                ProfileCardBinding profileCardBinding = (ProfileCardBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40;
                    }
                    return true;
                }
                break;
            case 7:
                ButtonImageBinding buttonImageBinding = (ButtonImageBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80;
                    }
                    return true;
                }
                break;
            case 8:
                ProgressItemBinding2 progressItemBinding2 = (ProgressItemBinding2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100;
                    }
                    return true;
                }
                break;
            case 9:
                ProfileItemBinding profileItemBinding = (ProfileItemBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x200;
                    }
                    return true;
                }
                break;
            case 10:
                PoaCheckoutViewModel viewModel = (PoaCheckoutViewModel) object;
                // This is the same bit setListingsState sets, so an observed change in the view
                // model reruns the listings branch.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x400;
                    }
                    return true;
                }
                break;
        }
        // Unknown slots and non-zero field ids land here, and returning false means no rebind is
        // requested.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed to every include in the same order used elsewhere in the class.
        super.setLifecycleOwner(lifecycleOwner);
        this.checkoutToolbar.setLifecycleOwner(lifecycleOwner);
        this.listingHeader.setLifecycleOwner(lifecycleOwner);
        this.searchInfoBinding.setLifecycleOwner(lifecycleOwner);
        this.emptyBinding.setLifecycleOwner(lifecycleOwner);
        this.detailsDuration.setLifecycleOwner(lifecycleOwner);
        this.actionButtonsBinding.setLifecycleOwner(lifecycleOwner);
        this.sortBinding.setLifecycleOwner(lifecycleOwner);
        this.profileCardBinding.setLifecycleOwner(lifecycleOwner);
        this.personalDetailsField.setLifecycleOwner(lifecycleOwner);
        this.vehicleCheckoutField.setLifecycleOwner(lifecycleOwner);
        this.paymentCheckoutField.setLifecycleOwner(lifecycleOwner);
        this.btnPay.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // Twenty-two slots, with includes grouped by parent slot: the pay button (18) under the
        // coordinator at 0, the toolbar (7) under the app bar at 1, six checkout fields (12 to 17)
        // under the layout at 2, and four listing parts (8 to 11) under the layout at 3.
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_checkout_pay_btn"}, new int[]{18}, new int[]{R.layout.layout_checkout_pay_btn});
        includedLayouts.setIncludes(1, new String[]{"layout_checkout_toolbar"}, new int[]{7}, new int[]{R.layout.layout_checkout_toolbar});
        includedLayouts.setIncludes(2, new String[]{"layout_checkout_parking_voucher", "layout_checkout_add_membership", "layout_checkout_view_membership", "layout_checkout_personal_details", "layout_checkout_vehicle", "layout_checkout_payment_method"}, new int[]{12, 13, 14, 15, 16, 17}, new int[]{R.layout.layout_checkout_parking_voucher, R.layout.layout_checkout_add_membership, R.layout.layout_checkout_view_membership, R.layout.layout_checkout_personal_details, R.layout.layout_checkout_vehicle, R.layout.layout_checkout_payment_method});
        includedLayouts.setIncludes(3, new String[]{"layout_checkout_listing_header_drive_up", "layout_checkout_start_end_date_selectors", "layout_checkout_end_selector", "layout_checkout_details_duration"}, new int[]{8, 9, 10, 11}, new int[]{R.layout.layout_checkout_listing_header_drive_up, R.layout.layout_checkout_start_end_date_selectors, R.layout.layout_checkout_end_selector, R.layout.layout_checkout_details_duration});
        // Plain views with ids take slots 4, 5, 6, 19, 20 and 21; in the constructor, slots 19 to
        // 21 become the scroll view and the two lists.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.checkout_view_4, 4);
        sparseIntArray.put(R.id.checkout_view_5, 5);
        sparseIntArray.put(R.id.checkout_view_6, 6);
        sparseIntArray.put(R.id.checkout_scroll_17, 19);
        sparseIntArray.put(R.id.checkout_list_18, 20);
        sparseIntArray.put(R.id.checkout_list_19, 21);
    }

    /**
     * Public entry point that maps the inflated view before handing the slots to the private
     * constructor.
     */
    public ResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the inflated tree once and fills a 22-element array using the two
        // tables above.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 22, INCLUDES, VIEWS_WITH_IDS));
    }

    // Receives the views and included bindings mapped from the layout, indexed as in INCLUDES and VIEWS_WITH_IDS.
    private ResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[4], bindings[5] and bindings[6] are bound only when present. Otherwise null is passed up in their
        // place.
        super(bindingComponent, view, (AppBarLayout) bindings[1], (ButtonProgressBinding) bindings[18],
                (ToolbarTitleBinding) bindings[7], (ButtonImageBinding) bindings[13],
                bindings[5] != null ? ImageTextBinding3.bind((View) bindings[5]) : null, (RecyclerView) bindings[20],
                (CoordinatorLayout) bindings[0], (TextPairBinding) bindings[10], (SearchInfoBinding) bindings[9],
                (ProfileCardBinding) bindings[14], (ActionButtonsBinding) bindings[12],
                bindings[4] != null ? IncludedPairBinding.bind((View) bindings[4]) : null, (ProfileItemBinding) bindings[17],
                (CheckoutDetailsBinding) bindings[15], (RecyclerView) bindings[21], (NestedScrollView) bindings[19],
                (ProgressItemBinding2) bindings[16], bindings[6] != null ? CardTextBinding.bind((View) bindings[6]) : null);
        // Clears the tag the layout placed on the app bar for mapBindings.
        this.appBar.setTag(null);
        // Null checks are needed because casting an empty bindings slot yields null.
        if (this.btnPay != null) {
            // Linking makes the include route its rebind requests through this binding.
            setContainedBinding(this.btnPay);
        }
        if (this.checkoutToolbar != null) {
            setContainedBinding(this.checkoutToolbar);
        }
        if (this.sortBinding != null) {
            setContainedBinding(this.sortBinding);
        }
        // The same tag clearing, for the coordinator at slot 0.
        this.coordinator.setTag(null);
        if (this.emptyBinding != null) {
            setContainedBinding(this.emptyBinding);
        }
        if (this.searchInfoBinding != null) {
            setContainedBinding(this.searchInfoBinding);
        }
        if (this.profileCardBinding != null) {
            setContainedBinding(this.profileCardBinding);
        }
        ((LinearLayout) bindings[2]).setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        // Cast from slot 8; a missing include leaves the field null and skips the link below.
        this.listingHeader = (TitleSubtitleBinding) bindings[8];
        if (this.listingHeader != null) {
            setContainedBinding(this.listingHeader);
        }
        this.detailsDuration = (LayoutCheckoutDetailsDurationBinding) bindings[11];
        if (this.detailsDuration != null) {
            setContainedBinding(this.detailsDuration);
        }
        if (this.actionButtonsBinding != null) {
            setContainedBinding(this.actionButtonsBinding);
        }
        if (this.paymentCheckoutField != null) {
            setContainedBinding(this.paymentCheckoutField);
        }
        if (this.personalDetailsField != null) {
            setContainedBinding(this.personalDetailsField);
        }
        if (this.vehicleCheckoutField != null) {
            setContainedBinding(this.vehicleCheckoutField);
        }
        // invalidateAll() must run last. It calls invalidateAll() on every include without a null check, so it needs
        // listingHeader and detailsDuration assigned first.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 29 and 34 match the ids the two setters pass to notifyPropertyChanged, and any other
        // id returns false. A value of the wrong type fails the cast with ClassCastException.
        if (29 == variableId) {
            setDetailsState((DateSelectionFormatter) variable);
        } else if (34 == variableId) {
            setListingsState((PoaCheckoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
