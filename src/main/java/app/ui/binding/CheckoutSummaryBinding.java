/*
 * Binding for a checkout summary screen that feeds three variables (a toolbar text formatter, a
 * date formatter and a timing view model) into three included layouts and wires the action button.
 * Each setter stores its variable, sets one dirty bit under the object lock and requests a rebind.
 * executeBindings later takes the bits, pushes only the changed values into the includes and then
 * runs the includes' own bindings. Observable changes arrive through onFieldChange and set bits
 * the same way. invalidateAll forces the initial-bind bit, which selects every branch.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import app.callback.ClickHandler;
import app.checkout.ui2.DateSelectionFormatter;
import app.requests.RequestStateHolder;
import app.format.MessageFormatter;
import listing.picker.ListingTimingViewModel;
import app.util.ViewUtils;
import com.soldevex.jp.R;

public final class CheckoutSummaryBinding extends ToolbarActionBinding implements ClickHandler.Listener {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray viewIdMap;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x40. Bits:
     * 0x4 data model (setter or observable), 0x10 toolbar formatter, 0x20 date formatter, 0x40
     * initial bind; 0x1, 0x2 and 0x8 come only from onFieldChange.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * The only click callback. Its id 1 is handed back to onClick, which does not need to read the
     * index because no other callback exists.
     */
    public final ClickHandler mCallback1;

    static {
        // Names and slots line up by position: listing card in slot 4, duration in 5, dates in 6,
        // matching the casts in the constructor. The slot count 10 must match the size passed to
        // androidx.databinding.ViewDataBinding.q.
        includedLayouts.setIncludes(2, new String[]{"layout_checkout_overlay_listing_card", "layout_checkout_overlay_duration", "layout_checkout_overlay_dates"}, new int[]{4, 5, 6}, new int[]{R.layout.layout_checkout_overlay_listing_card, R.layout.layout_checkout_overlay_duration, R.layout.layout_checkout_overlay_dates});
        // Views without their own binding go to slots 7 to 9, and the constructor reads them back
        // from the same slots: Toolbar from 7, AppCompatTextView from 8, ProgressBar from 9.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar_2, 7);
        viewIdMap.put(R.id.checkout_summary_view_8, 8);
        viewIdMap.put(R.id.progress_button_view_3, 9);
    }

    public CheckoutSummaryBinding(DataBindingComponent component, @NonNull View view) {
        // mapBindings walks the inflated tree once and fills a 10-slot array with views and
        // include bindings by slot; the private constructor then casts each slot to its type.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 10, includedLayouts, viewIdMap));
    }

    private CheckoutSummaryBinding(DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view, (AppCompatButton) bindings[3], (CoordinatorLayout) bindings[0], (TwoTextBinding) bindings[6], (ProgressItemBinding) bindings[5], (ItemDetailBinding) bindings[4], (ProgressBar) bindings[9], (Toolbar) bindings[7], (AppCompatTextView) bindings[8]);
        // Clears the tag that the layout used so mapBindings could find this view; bound views
        // keep no tag afterwards.
        this.actionButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        androidx.databinding.ViewDataBinding datesBinding = this.headerLayout;
        if (datesBinding != null) {
            // Marking each include as contained routes its rebind requests through this binding,
            // so the parent and its includes rebind in one pass.
            setContainedBinding(datesBinding);
        }
        androidx.databinding.ViewDataBinding durationBinding = this.statusLayout;
        if (durationBinding != null) {
            setContainedBinding(durationBinding);
        }
        androidx.databinding.ViewDataBinding listingCardBinding = this.progressLayout;
        if (listingCardBinding != null) {
            setContainedBinding(listingCardBinding);
        }
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(view);
        // Created before invalidateAll() so it already exists when the initial-bind branch attaches it.
        this.mCallback1 = new ClickHandler(this, 1);
        // Replaces the flags with 0x40 and schedules the first executeBindings, which attaches the
        // click listener and runs every branch.
        invalidateAll();
    }

    @Override
    public final void setToolbarModel(MessageFormatter modelToolbar) {
        this.toolbarModel = modelToolbar;
        synchronized (this) {
            // Example: after setToolbarModel alone, status is 0x10, so toolbarChanged (0x50 &
            // 0x10) is true, while the state test (0x60 & 0x10) and the data test (0x44 & 0x10)
            // are both 0.
            this.dirtyFlags |= 0x10L;
        }
        // 12 is the same id that setVariable maps to this setter; requestRebind schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void setPaymentState(DateSelectionFormatter modelState) {
        this.paymentState = modelState;
        synchronized (this) {
            // 0x20 is matched only by the 0x60 mask, so a new formatter reaches headerLayout and
            // statusLayout but not progressLayout.
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void setDataModel(ListingTimingViewModel modelData) {
        // Registers the model in observable slot 2, dropping any earlier model held there; its
        // change notifications return as onFieldChange(2, ..., 0), set bit 4 and rebind the model
        // into all three includes.
        updateRegistration(2, modelData);
        this.dataModel = modelData;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void onClick(int index) {
        // The field is read at click time, so a click before setDataModel, or after it was set to
        // null, sends no event.
        ListingTimingViewModel viewModel = this.dataModel;
        if (viewModel != null) {
            RequestStateHolder.DefaultImpls.send(viewModel, ListingTimingViewModel.TimingEvent.EmptyTimingEvent.INSTANCE);
        }
    }

    // Applies the bindings whose dirty bits are set; bit 0x40 marks the initial bind.
    @Override
    public final void executeBindings() {
        long status;
        synchronized (this) {
            status = this.dirtyFlags;
            // The flags are copied and zeroed under the lock, so a setter running at the same time
            // sets its bit for the next pass and the change is not lost.
            this.dirtyFlags = 0L;
        }
        MessageFormatter modelToolbar = this.toolbarModel;
        DateSelectionFormatter modelState = this.paymentState;
        ListingTimingViewModel modelData = this.dataModel;
        boolean toolbarChanged = (0x50L & status) != 0L;
        boolean stateChanged = (0x60L & status) != 0L;
        boolean dataChanged = (0x44L & status) != 0L;
        // Only the initial pass attaches the click listener and runs the app-bar and coordinator
        // helpers; later rebinds skip them.
        if ((status & 0x40L) != 0L) {
            this.actionButton.setOnClickListener(this.mCallback1);
            ViewUtils.bindAppBarLayout(this.appBar);
            ViewUtils.bindCoordinatorLayout(this.coordinatorLayout);
        }
        if (dataChanged) {
            // The one data model goes into all three includes through three different setter
            // names; a null model is passed on unchanged.
            this.headerLayout.setViewModel(modelData);
            this.statusLayout.setState(modelData);
            this.progressLayout.setData(modelData);
        }
        if (stateChanged) {
            this.headerLayout.setFormatter(modelState);
            this.statusLayout.setItem(modelState);
        }
        if (toolbarChanged) {
            this.progressLayout.setItem(modelToolbar);
        }
        // The includes run last, so they see the values set just above. These calls run on every
        // pass, even when only bits 0x1, 0x2 or 0x8 were set, which none of the masks above test.
        executeBindingsOn(this.progressLayout);
        executeBindingsOn(this.statusLayout);
        executeBindingsOn(this.headerLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any bit set or if any of the three includes still has
            // pending bindings of its own.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.progressLayout.hasPendingBindings()) {
            return true;
        }
        if (this.statusLayout.hasPendingBindings()) {
            return true;
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits are replaced by 0x40; every mask in
            // executeBindings includes 0x40, so no branch is skipped.
            this.dirtyFlags = 64L;
        }
        // Each include is invalidated as well, so its own full bind runs through the
        // executeBindingsOn calls in the next pass.
        this.progressLayout.invalidateAll();
        this.statusLayout.invalidateAll();
        this.headerLayout.invalidateAll();
        requestRebind();
    }

    // Field 0: listing card include, 1: duration include, 2: data model, 3: dates include.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, the library's id for "all properties changed", is handled. For example,
        // local field 3 with fieldId 0 sets bit 8 and returns true, while any other fieldId
        // returns false and sets nothing.
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
        } else if (localFieldId == 1) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    return true;
                }
            }
        } else if (localFieldId == 2) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                    return true;
                }
            }
        } else if (localFieldId == 3) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to each include so that LiveData observed inside them follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
        this.statusLayout.setLifecycleOwner(lifecycleOwner);
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids match the notifyPropertyChanged calls in the setters. A value of the wrong type
        // fails its cast with ClassCastException, and an unknown id returns false without changing
        // anything.
        if (12 == variableId) {
            setToolbarModel((MessageFormatter) variable);
        } else if (29 == variableId) {
            setPaymentState((DateSelectionFormatter) variable);
        } else if (34 == variableId) {
            setDataModel((ListingTimingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
