/*
 * Generated binding for the parking search screen. It maps the inflated view tree into fourteen
 * slots, holds the included layouts as child bindings, and passes its three variables down to
 * monthlyPricesLayout. Setters and onFieldChange record bits in mDirtyFlags under the lock and
 * request a rebind. executeBindings clears the bits, forwards the variables whose bits are set,
 * then runs each nested binding. Lifecycle owner, invalidation and pending-work checks are fanned
 * out to the same five child bindings.
 */
package searchparking;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.AvatarCardBinding;
import app.ui.binding.IconLabelBinding4;
import app.ui.binding.ListingTabsBinding;
import app.ui.binding.RideDetailsBinding;
import app.ui.binding.TextRowBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.textview.MaterialTextView;
import com.soldevex.feature.searchparking.ui.view.AirportSearchInterstitialView;

import app.feature.review.ListingDetailsViewModel;
import app.places.search.SearchParkingViewModel;
import app.searchparking.ui.BookingTextFormatter;
import com.soldevex.jp.R;

/**
 * Dirty bits: 1 headerWrapper, 2 resultsLayout, 4 headerState, 8 resultListLayout, 16
 * loaderLayout, 32 monthlyPrices, 64 monthlyPricesLayout, 128 viewState, and 512 for the full
 * refresh set by invalidateAll(). Each bit must stay distinct, or one change would trigger another's work.
 */
public final class SearchParkingDataBindingImpl extends SearchParkingDataBinding {
    /**
     * View ids without expressions, mapped to their slots: 2 and 8 through 13.
     */
    public static final SparseIntArray viewIdToIndex;
    public long mDirtyFlags;
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // Fourteen slots, 0 to 13, in the array that mapBindings fills.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts = layouts;
        // The root, slot 0, includes four layouts into slots 4 to 7.
        layouts.setIncludes(
                0,
                new String[]{
                    "search_parking_header_wrapper",
                    "layout_search_monthly_prices_message",
                    "layout_search_loader",
                    "layout_search_result_list"
                },
                new int[]{4, 5, 6, 7},
                new int[]{
                    R.layout.search_parking_header_wrapper,
                    R.layout.layout_search_monthly_prices_message,
                    R.layout.layout_search_loader,
                    R.layout.layout_search_result_list
                });
        // Slot 1 includes one more layout, bound into slot 3.
        includedLayouts.setIncludes(
                1,
                new String[]{"layout_drop_search_pin"},
                new int[]{3},
                new int[]{R.layout.layout_drop_search_pin});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // Slot 2 is read as a plain view and turned into a binding later with
        // AvatarCardBinding.bind.
        sparseIntArray.put(R.id.search_parking_data_view_2, 2);
        viewIdToIndex.put(R.id.search_parking_data_view_8, 8);
        viewIdToIndex.put(R.id.session_action_view_16, 9);
        viewIdToIndex.put(R.id.search_parking_data_view_10, 10);
        viewIdToIndex.put(R.id.search_parking_data_view_11, 11);
        viewIdToIndex.put(R.id.search_parking_data_view_12, 12);
        viewIdToIndex.put(R.id.search_parking_data_view_13, 13);
    }

    public SearchParkingDataBindingImpl(DataBindingComponent component, View root) {
        // mapBindings walks the tree once; the private constructor then casts each slot to its
        // field.
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, includedLayouts, viewIdToIndex));
    }

    // The slot of each view, as the reservation mapper read them.
    private SearchParkingDataBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 0, the root, becomes mapContainer and slot 1 becomes headerContainer. Slot 2 is
        // bound here with AvatarCardBinding.bind, and headerWrapper is null when that slot is
        // empty.
        this(component, root,
                (AirportSearchInterstitialView) bindings[12],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[0],
                bindings[2] != null ? AvatarCardBinding.bind((View) bindings[2]) : null,
                (ComposeView) bindings[13],
                (MapView) bindings[8],
                (IconLabelBinding4) bindings[3],
                (RideDetailsBinding) bindings[5],
                (MaterialTextView) bindings[10],
                (SearchHeaderDataBinding) bindings[4],
                (TextRowBinding) bindings[7],
                (ListingTabsBinding) bindings[6]);
        // Clears the tags mapBindings used to find these two views, before setRootTag stores this
        // binding on the root.
        this.headerContainer.setTag(null);
        this.mapContainer.setTag(null);
        // Registering the children lets their rebind requests go through this binding.
        setContainedBinding(this.loaderLayout);
        // dropPinLayout is a view binding (RideDetailsBinding), not a data binding: no contained binding to register.
        setContainedBinding(this.monthlyPricesLayout);
        setContainedBinding(this.resultsLayout);
        setContainedBinding(this.resultListLayout);
        setRootTag(root);
        // Marks everything dirty, so the first pass forwards all three variables.
        invalidateAll();
    }

    public SearchParkingDataBindingImpl(
            DataBindingComponent component,
            View root,
            AirportSearchInterstitialView interstitialView,
            ConstraintLayout headerContainer,
            ConstraintLayout mapContainer,
            AvatarCardBinding headerWrapper,
            ComposeView composeContent,
            MapView mapView,
            IconLabelBinding4 loaderLayout,
            RideDetailsBinding dropPinLayout,
            MaterialTextView priceText,
            SearchHeaderDataBinding monthlyPricesLayout,
            TextRowBinding resultListLayout,
            ListingTabsBinding resultsLayout) {
        super(
                component,
                root,
                interstitialView,
                headerContainer,
                mapContainer,
                headerWrapper,
                composeContent,
                mapView,
                loaderLayout,
                dropPinLayout,
                priceText,
                monthlyPricesLayout,
                resultListLayout,
                resultsLayout);
    }

    @Override
    public final void setHeaderState(ListingDetailsViewModel headerState) {
        // Observed as local field 2; its changes come back through onChangeHeaderState as bit 4.
        updateRegistration(2, headerState);
        this.headerState = headerState;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // The same id that setVariable uses for this setter.
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setViewState(BookingTextFormatter viewState) {
        // Not observed, so bit 128 is set only by this setter.
        this.viewState = viewState;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void setMonthlyPrices(SearchParkingViewModel monthlyPrices) {
        // Observed as local field 5; its changes set bit 32 through onChangeMonthlyPrices.
        updateRegistration(5, monthlyPrices);
        this.monthlyPrices = monthlyPrices;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; bits set during the pass wait for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BookingTextFormatter bookingTextFormatter = this.viewState;
        ListingDetailsViewModel listingDetailsViewModel = this.headerState;
        SearchParkingViewModel searchParkingViewModel = this.monthlyPrices;
        // Each mask pairs one variable's bit with the full-refresh bit 512: 640 = 128+512, 544 =
        // 32+512, 516 = 4+512. Example: after setViewState alone the flags are 128, so 128 & 640
        // is nonzero while 128 & 544 and 128 & 516 are zero, and only setViewState is forwarded.
        long viewStateDirty = dirtyFlags & 640;
        long monthlyPricesDirty = dirtyFlags & 544;
        long headerStateDirty = dirtyFlags & 516;
        // The five child-binding bits (1, 2, 8, 16, 64) are in no mask; they only keep
        // hasPendingBindings true until this pass clears them.
        if (headerStateDirty != 0) {
            // The values forwarded here are applied in this same pass by executeBindingsOn on
            // monthlyPricesLayout below.
            this.monthlyPricesLayout.setHeaderState(listingDetailsViewModel);
        }
        if (viewStateDirty != 0) {
            this.monthlyPricesLayout.setViewState(bookingTextFormatter);
        }
        if (monthlyPricesDirty != 0) {
            this.monthlyPricesLayout.setMonthlyPrices(searchParkingViewModel);
        }
        // Nested bindings are executed on every pass, whatever the flags say.
        this.headerWrapper.executePendingBindings();
        ViewDataBinding.executeBindingsOn(this.monthlyPricesLayout);
        ViewDataBinding.executeBindingsOn(this.loaderLayout);
        ViewDataBinding.executeBindingsOn(this.resultListLayout);
        ViewDataBinding.executeBindingsOn(this.resultsLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked in order, stopping at the first child with pending work.
        return this.headerWrapper.hasPendingBindings()
                || this.monthlyPricesLayout.hasPendingBindings()
                || this.loaderLayout.hasPendingBindings()
                || this.resultListLayout.hasPendingBindings()
                || this.resultsLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 512 is in all three masks, so 512 & 640, 512 & 544 and 512 & 516
            // are all nonzero and every variable is forwarded.
            this.mDirtyFlags = 512;
        }
        // Every child is invalidated too, so each rebinds fully when executeBindings runs it.
        this.headerWrapper.invalidateAll();
        this.monthlyPricesLayout.invalidateAll();
        this.loaderLayout.invalidateAll();
        this.resultListLayout.invalidateAll();
        this.resultsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId is the index given at registration: 2 and 5 are the view models from the
        // setters, and the rest are child bindings.
        switch (localFieldId) {
            case 0:
                return onChangeHeaderWrapper((AvatarCardBinding) obj, fieldId);
            case 1:
                return onChangeResultsLayout((ListingTabsBinding) obj, fieldId);
            case 2:
                return onChangeHeaderState((ListingDetailsViewModel) obj, fieldId);
            case 3:
                return onChangeResultListLayout((TextRowBinding) obj, fieldId);
            case 4:
                return onChangeLoaderLayout((IconLabelBinding4) obj, fieldId);
            case 5:
                return onChangeMonthlyPrices((SearchParkingViewModel) obj, fieldId);
            case 6:
                return onChangeMonthlyPricesLayout((SearchHeaderDataBinding) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeaderWrapper(
            AvatarCardBinding avatarCardBinding,
            int fieldId) {
        // Only fieldId 0 is handled, here and in each handler below; any other property id returns
        // false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeResultsLayout(
            ListingTabsBinding listingTabsBinding,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderState(
            ListingDetailsViewModel listingDetailsViewModel,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeResultListLayout(
            TextRowBinding textRowBinding,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoaderLayout(
            IconLabelBinding4 iconLabelBinding4,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMonthlyPrices(
            SearchParkingViewModel searchParkingViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMonthlyPricesLayout(
            SearchHeaderDataBinding searchHeaderDataBinding,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to the five child bindings; dropPinLayout is not among them.
        this.headerWrapper.setLifecycleOwner(lifecycleOwner);
        this.monthlyPricesLayout.setLifecycleOwner(lifecycleOwner);
        this.loaderLayout.setLifecycleOwner(lifecycleOwner);
        this.resultListLayout.setLifecycleOwner(lifecycleOwner);
        this.resultsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Same ids as the search header binding, 15, 22 and 34; any other id returns false and
        // changes nothing.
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
