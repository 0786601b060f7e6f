/*
 * Generated binding for the search header that passes its three variables down to the included
 * header layout. Setters record a dirty bit, register the value for change events where it is
 * observable, and request a rebind; onFieldChange sets the same bits when an observed object
 * reports a change. executeBindings snapshots and clears the bits under the lock, forwards only
 * the variables whose bit or the full-refresh bit is set, then runs the included binding at once.
 * mDirtyFlags is shared by setters, change callbacks and the binding pass, so every access is
 * synchronized on this.
 */
package searchparking;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.ListingDetailsBinding;

import app.feature.review.ListingDetailsViewModel;
import app.places.search.SearchParkingViewModel;
import app.searchparking.ui.BookingTextFormatter;
import com.soldevex.jp.R;

/**
 * Dirty bits: 1 headerState, 2 monthlyPrices, 4 headerLayout, 8 viewState, and 16 for the full
 * refresh set by invalidateAll().
 */
public final class SearchHeaderDataBindingImpl extends SearchHeaderDataBinding {
    /**
     * Maps views that have an id but no expression to their slot; the only entry is the Compose
     * view, in slot 2.
     */
    public static final SparseIntArray viewIdToIndex;
    public long mDirtyFlags;
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts = layouts;
        // The root, slot 0, includes layout_search_header, whose binding fills slot 1.
        layouts.setIncludes(0, new String[]{"layout_search_header"}, new int[]{1}, new int[]{R.layout.layout_search_header});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.search_header_data_view_2, 2);
    }

    public SearchHeaderDataBindingImpl(DataBindingComponent component, View root) {
        // mapBindings walks the view tree once, filling a 3-slot array from the include and id
        // tables.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includedLayouts, viewIdToIndex));
    }

    // The slot of each view, as the reservation mapper read them.
    private SearchHeaderDataBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        this(component, root, (ListingDetailsBinding) bindings[1], (ComposeView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Makes headerLayout a child of this binding, so its rebind requests go through this one.
        setContainedBinding(this.headerLayout);
        setRootTag(root);
        // Marks everything dirty, so the first pass forwards every variable, even ones still null.
        invalidateAll();
    }

    public SearchHeaderDataBindingImpl(
            DataBindingComponent component,
            View root,
            ListingDetailsBinding headerLayout,
            ComposeView composeContent) {
        super(component, root, headerLayout, composeContent);
    }

    @Override
    public final void setHeaderState(ListingDetailsViewModel headerState) {
        // Observes the new value as local field 0, replacing any listener on the previous value.
        updateRegistration(0, headerState);
        this.headerState = headerState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 15 is the same id that setVariable maps to this setter, so property-change callbacks on
        // this binding hear of it.
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setViewState(BookingTextFormatter viewState) {
        // Not registered for observation, unlike the other two, so only this setter ever sets bit
        // 8.
        this.viewState = viewState;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void setMonthlyPrices(SearchParkingViewModel monthlyPrices) {
        // Local field 1; later changes on it set bit 2 through onChangeMonthlyPrices.
        updateRegistration(1, monthlyPrices);
        this.monthlyPrices = monthlyPrices;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; a bit set by another thread after this point
            // survives for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BookingTextFormatter bookingTextFormatter = this.viewState;
        ListingDetailsViewModel listingDetailsViewModel = this.headerState;
        SearchParkingViewModel searchParkingViewModel = this.monthlyPrices;
        // Example: after invalidateAll() the flags are 16. Then 16 & 24, 16 & 18 and 16 & 17 are all nonzero,
        // so all three are forwarded. After setMonthlyPrices alone the flags are 2, and only 2 &
        // 18 is nonzero.
        long viewStateDirty = dirtyFlags & 24;
        long monthlyPricesDirty = dirtyFlags & 18;
        long headerStateDirty = dirtyFlags & 17;
        if (headerStateDirty != 0) {
            // Bit 4 (headerLayout changed) is in none of the three masks; it only keeps
            // hasPendingBindings true until this pass clears it.
            this.headerLayout.setPaymentHandler(listingDetailsViewModel);
        }
        if (viewStateDirty != 0) {
            this.headerLayout.setListingHandler(bookingTextFormatter);
        }
        if (monthlyPricesDirty != 0) {
            this.headerLayout.setBookingHandler(searchParkingViewModel);
        }
        // Runs the included binding now, whatever the flags, so values forwarded above reach its
        // views in this same pass.
        ViewDataBinding.executeBindingsOn(this.headerLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With no bits of its own set, pending work in the included header still counts.
        return this.headerLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: every mask in executeBindings contains 16, so this bit alone
            // forwards all three variables.
            this.mDirtyFlags = 16;
        }
        // The included header is fully invalidated too, before the rebind is requested.
        this.headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Ids 0 and 1 match the updateRegistration calls in the setters; 2 is the included header
        // layout.
        switch (localFieldId) {
            case 0:
                return onChangeHeaderState((ListingDetailsViewModel) obj, fieldId);
            case 1:
                return onChangeMonthlyPrices((SearchParkingViewModel) obj, fieldId);
            case 2:
                return onChangeHeaderLayout((ListingDetailsBinding) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeaderState(
            ListingDetailsViewModel listingDetailsViewModel,
            int fieldId) {
        // Only fieldId 0 is handled here and in the two handlers below; any other property id
        // leaves the flags alone and reports false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMonthlyPrices(
            SearchParkingViewModel searchParkingViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderLayout(
            ListingDetailsBinding listingDetailsBinding,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header uses the same lifecycle owner.
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Example: setVariable(22, formatter) calls setViewState and returns true; an id outside
        // 15, 22 and 34 changes nothing and returns false.
        boolean variableSet = true;
        if (15 == variableId) {
            setHeaderState((ListingDetailsViewModel) variable);
        } else if (22 == variableId) {
            setViewState((BookingTextFormatter) variable);
        } else if (34 == variableId) {
            setMonthlyPrices((SearchParkingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
