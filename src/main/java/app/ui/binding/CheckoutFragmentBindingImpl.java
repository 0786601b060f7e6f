/*
 * Implements the checkout binding. mapBindings walks the inflated fragment_poe_checkout tree into
 * 24 slots, and the constructor takes views and included bindings out of those slots and registers
 * the includes as children. The paymentState and priceModel setters set dirty bits and request a
 * rebind. executeBindings then snapshots the bits, pushes static strings once after invalidateAll,
 * passes each changed variable to the sections that use it, and finally rebinds every child. In
 * mDirtyFlags, values 1 to 1024 come from observed fields, 4096 from paymentState, 1024 from
 * priceModel and 8192 from invalidateAll.
 */
package app.ui.binding;

import com.soldevex.jp.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.checkout.ui2.DateSelectionFormatter;
import app.checkout3.PoeCheckoutViewModel;
import app.util.ViewUtils;

public final class CheckoutFragmentBindingImpl extends CheckoutFragmentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, so every bit reads dirty until the constructor's invalidateAll replaces it
     * with 8192.
     */
    public long mDirtyFlags = -1L;

    /**
     * Included layout_checkout_details_duration binding, taken from slot 9.
     */
    public final LayoutCheckoutDetailsDurationBinding membershipBinding;

    /**
     * Included layout_checkout_listing_header_drive_up binding, taken from slot 7; these two
     * includes exist only in this class, and both receive priceModel.
     */
    public final TitleSubtitleBinding summaryBinding;

    static {
        // setIncludes takes the slot of the parent view, the include layout names, the slots their
        // bindings go to, and the layout ids. Parent slot 0 is the root, slot 1 the app bar, and
        // slots 2 and 3 the two LinearLayouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The pay button include goes to slot 17, which is read back as btnPay.
        sIncludes.setIncludes(0, new String[]{"layout_checkout_pay_btn"},
                new int[]{17}, new int[] {R.layout.layout_checkout_pay_btn});
        sIncludes.setIncludes(1, new String[]{"layout_checkout_toolbar"},
                new int[]{6}, new int[] {R.layout.layout_checkout_toolbar});
        // The seven section includes under the first LinearLayout fill slots 10 to 16 in the
        // listed order; for example, layout_checkout_vehicle goes to slot 14, which the
        // constructor reads as vehicleCheckoutField.
        sIncludes.setIncludes(2, new String[]{"layout_checkout_parking_voucher", "layout_checkout_add_membership", "layout_checkout_view_membership",
                        "layout_checkout_personal_details", "layout_checkout_vehicle", "layout_checkout_payment_method", "layout_checkout_auto_pay_opt_in"},
                new int[]{10, 11, 12, 13, 14, 15, 16},
                new int[] {R.layout.layout_checkout_parking_voucher, R.layout.layout_checkout_add_membership,
                        R.layout.layout_checkout_view_membership, R.layout.layout_checkout_personal_details,
                        R.layout.layout_checkout_vehicle, R.layout.layout_checkout_payment_method,
                        R.layout.layout_checkout_auto_pay_opt_in});
        // The three includes under the second LinearLayout fill slots 7, 8 and 9, which are read
        // back as summaryBinding, dateSelectorsLayout and membershipBinding.
        sIncludes.setIncludes(3, new String[]{"layout_checkout_listing_header_drive_up", "layout_checkout_start_end_date_selectors", "layout_checkout_details_duration"},
                new int[]{7, 8, 9},
                new int[] {R.layout.layout_checkout_listing_header_drive_up, R.layout.layout_checkout_start_end_date_selectors,
                        R.layout.layout_checkout_details_duration});
        // Maps plain view ids to fixed slots, so mapBindings can store those views for the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.coordinatorLayout, 5);
        sViewsWithIds.put(R.id.constraint_root, 18);
        sViewsWithIds.put(R.id.btn_scheduling_plan, 19);
        sViewsWithIds.put(R.id.img_info_icon, 20);
        sViewsWithIds.put(R.id.card_payment_method, 21);
        sViewsWithIds.put(R.id.headerText, 22);
        sViewsWithIds.put(R.id.itemList, 23);
    }

    public CheckoutFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 24-slot array from the view tree using the include table and the id
        // map; its result feeds the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private CheckoutFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position. Slots 4 and 5 are wrapped with their view bindings' bind
        // only when present, so those two fields can be null.
        super(bindingComponent, root
                , (AppBarLayout) bindings[1]
                , (CheckboxTextBinding) bindings[16]
                , (ButtonProgressBinding) bindings[17]
                , (ToolbarTitleBinding) bindings[6]
                , (ButtonImageBinding) bindings[11]
                , (CoordinatorLayout) bindings[0]
                , (ConstraintLayout) bindings[19]
                , (ProfileCardBinding) bindings[12]
                , (SearchInfoBinding) bindings[8]
                , (ActionButtonsBinding) bindings[10]
                , bindings[4] != null ? IncludedPairBinding.bind((View) bindings[4]) : null
                , (ProfileItemBinding) bindings[15]
                , (CheckoutDetailsBinding) bindings[13]
                , (RecyclerView) bindings[23]
                , (NestedScrollView) bindings[18]
                , (ProgressItemBinding2) bindings[14]
                , bindings[5] != null ? CardTextBinding.bind((View) bindings[5]) : null);
        // The tags on root-level views are cleared once mapBindings has found them.
        this.appBar.setTag(null);
        // Each include is registered as a contained binding only when its slot was filled, so that
        // child rebinds along with this binding.
        if (autoPayField != null) {
            setContainedBinding(autoPayField);
        }
        if (btnPay != null) {
            setContainedBinding(btnPay);
        }
        if (toolbarLayout != null) {
            setContainedBinding(toolbarLayout);
        }
        if (addMembershipLayout != null) {
            setContainedBinding(addMembershipLayout);
        }
        this.coordinatorLayout.setTag(null);
        if (vehicleLayout != null) {
            setContainedBinding(vehicleLayout);
        }
        if (dateSelectorsLayout != null) {
            setContainedBinding(dateSelectorsLayout);
        }
        LinearLayout linearLayout0 = (LinearLayout) bindings[2];
        linearLayout0.setTag(null);
        LinearLayout linearLayout1 = (LinearLayout) bindings[3];
        linearLayout1.setTag(null);
        this.summaryBinding = (TitleSubtitleBinding) bindings[7];
        if (summaryBinding != null) {
            setContainedBinding(summaryBinding);
        }
        this.membershipBinding = (LayoutCheckoutDetailsDurationBinding) bindings[9];
        if (membershipBinding != null) {
            setContainedBinding(membershipBinding);
        }
        if (parkingVoucher != null) {
            setContainedBinding(parkingVoucher);
        }
        if (paymentCheckoutField != null) {
            setContainedBinding(paymentCheckoutField);
        }
        if (personalDetailsField != null) {
            setContainedBinding(personalDetailsField);
        }
        if (vehicleCheckoutField != null) {
            setContainedBinding(vehicleCheckoutField);
        }
        // Tagging the root lets the library find this binding from the view; invalidateAll then
        // marks everything dirty and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the formatter, sets bit 4096 under the lock, notifies observers of property id 29 and
     * schedules a rebind; bit 4096 appears only in the paymentStateDirty mask.
     */
    @Override
    public final void setPaymentState(DateSelectionFormatter paymentState) {
        this.paymentState = paymentState;
        synchronized(this) {
            mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void setPriceModel(PoeCheckoutViewModel priceModel) {
        // Swaps the observed object for local field 10 before storing the model, so changes in the
        // new model call onFieldChange with id 10 and the previous model is no longer observed.
        updateRegistration(10, priceModel);
        this.priceModel = priceModel;
        synchronized(this) {
            // Bit 1024 is the same bit onFieldChange sets for field 10, so both setting the model
            // and a change inside it lead to the priceModel branch.
            mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to every include except the two view bindings. Each is dereferenced
        // without a null check, so all twelve must exist.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        summaryBinding.setLifecycleOwner(lifecycleOwner);
        dateSelectorsLayout.setLifecycleOwner(lifecycleOwner);
        membershipBinding.setLifecycleOwner(lifecycleOwner);
        parkingVoucher.setLifecycleOwner(lifecycleOwner);
        addMembershipLayout.setLifecycleOwner(lifecycleOwner);
        vehicleLayout.setLifecycleOwner(lifecycleOwner);
        personalDetailsField.setLifecycleOwner(lifecycleOwner);
        vehicleCheckoutField.setLifecycleOwner(lifecycleOwner);
        paymentCheckoutField.setLifecycleOwner(lifecycleOwner);
        autoPayField.setLifecycleOwner(lifecycleOwner);
        btnPay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter call during binding sets a fresh bit
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DateSelectionFormatter paymentState = this.paymentState;
        PoeCheckoutViewModel priceModel = this.priceModel;
        // 12288 is 8192 plus 4096, and 9216 is 8192 plus 1024. A full invalidate runs both
        // branches, while setPriceModel alone gives 1024 & 12288 = 0 and 1024 & 9216 = 1024, so
        // only the priceModel branch runs.
        long paymentStateDirty = dirtyFlags & 12288L;
        long priceModelDirty = dirtyFlags & 9216L;
        // Static values are bound only on the first pass after invalidateAll()
        if ((dirtyFlags & 8192L) != 0) {
            ViewUtils.bindAppBarLayout(this.appBar);
            this.toolbarLayout.setHomeVisible(Boolean.TRUE);
            this.toolbarLayout.setTitle(String.format(getRoot().getResources().getString(R.string.checkout_toolbar_title)));
            ViewUtils.bindCoordinatorLayout(this.coordinatorLayout);
            String.format(getRoot().getResources().getString(R.string.checkout_details_duration));
        }
        // The same formatter goes to four sections, each through its own setter.
        if (paymentStateDirty != 0) {
            this.dateSelectorsLayout.setSearchInfo(paymentState);
            this.paymentCheckoutField.setProfile(paymentState);
            this.personalDetailsField.setViewModel(paymentState);
            this.vehicleCheckoutField.setOwner(paymentState);
        }
        // Six sections share one priceModel; a null model is passed to them unchanged.
        if (priceModelDirty != 0) {
            this.dateSelectorsLayout.setFilterState(priceModel);
            this.summaryBinding.setPriceViewModel(priceModel);
            this.membershipBinding.setViewModel(priceModel);
            this.paymentCheckoutField.setItem(priceModel);
            this.personalDetailsField.setDetails(priceModel);
            this.vehicleCheckoutField.setItem(priceModel);
        }
        // Children are rebound after this binding's own values are pushed, so they see the new
        // variables in the same pass.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(summaryBinding);
        executeBindingsOn(dateSelectorsLayout);
        executeBindingsOn(membershipBinding);
        executeBindingsOn(parkingVoucher);
        executeBindingsOn(addMembershipLayout);
        executeBindingsOn(vehicleLayout);
        executeBindingsOn(personalDetailsField);
        executeBindingsOn(vehicleCheckoutField);
        executeBindingsOn(paymentCheckoutField);
        executeBindingsOn(autoPayField);
        executeBindingsOn(btnPay);
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own flags are checked first, then each child in the order the children
        // are rebound; the first dirty one returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (summaryBinding.hasPendingBindings()) {
            return true;
        }
        if (dateSelectorsLayout.hasPendingBindings()) {
            return true;
        }
        if (membershipBinding.hasPendingBindings()) {
            return true;
        }
        if (parkingVoucher.hasPendingBindings()) {
            return true;
        }
        if (addMembershipLayout.hasPendingBindings()) {
            return true;
        }
        if (vehicleLayout.hasPendingBindings()) {
            return true;
        }
        if (personalDetailsField.hasPendingBindings()) {
            return true;
        }
        if (vehicleCheckoutField.hasPendingBindings()) {
            return true;
        }
        if (paymentCheckoutField.hasPendingBindings()) {
            return true;
        }
        if (autoPayField.hasPendingBindings()) {
            return true;
        }
        if (btnPay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, so earlier bits are dropped; 8192 alone selects both
            // variable branches and the static block.
            mDirtyFlags = 8192L;
        }
        // Every child is invalidated too, so the next pass rebinds the whole tree; requestRebind
        // comes last to schedule it.
        toolbarLayout.invalidateAll();
        summaryBinding.invalidateAll();
        dateSelectorsLayout.invalidateAll();
        membershipBinding.invalidateAll();
        parkingVoucher.invalidateAll();
        addMembershipLayout.invalidateAll();
        vehicleLayout.invalidateAll();
        personalDetailsField.invalidateAll();
        vehicleCheckoutField.invalidateAll();
        paymentCheckoutField.invalidateAll();
        autoPayField.invalidateAll();
        btnPay.invalidateAll();
        requestRebind();
    }

    // Each observed local field sets its own dirty bit when it reports a change
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // fieldId 0 is the library's id for a change to the whole object; any other field
                // id returns false and sets nothing.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 1L;
                        return true;
                    }
                }
                break;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 2L;
                        return true;
                    }
                }
                break;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 4L;
                        return true;
                    }
                }
                break;
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 8L;
                        return true;
                    }
                }
                break;
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 16L;
                        return true;
                    }
                }
                break;
            case 5 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 32L;
                        return true;
                    }
                }
                break;
            case 6 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 64L;
                        return true;
                    }
                }
                break;
            case 7 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 128L;
                        return true;
                    }
                }
                break;
            case 8 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 256L;
                        return true;
                    }
                }
                break;
            case 9 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 512L;
                        return true;
                    }
                }
                break;
            // Field 10 is priceModel, registered in setPriceModel, and its bit 1024 feeds
            // priceModelDirty.
            case 10 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 1024L;
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 29 and 34 are the ones the setters pass to notifyPropertyChanged; any other id
        // returns false, so callers know the value was not set.
        if (29 == variableId) {
            setPaymentState((DateSelectionFormatter) variable);
        } else if (34 == variableId) {
            setPriceModel((PoeCheckoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
