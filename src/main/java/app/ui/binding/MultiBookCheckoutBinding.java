/*
 * Concrete data binding for the multi-book checkout layout. Four setters store models and set
 * dirty bits, and executeBindings later reads those bits to push only the affected values into the
 * views and the included date-selector header. The trip model and the listing LiveData it exposes
 * are registered as observed fields, so their changes arrive through onFieldChange and set bits
 * too. The constructor unpacks the mapped view array, passes entries to the parent, and ends with
 * invalidateAll so the first pass refreshes everything. Setters and executeBindings read and write
 * dirtyFlags under this object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.checkout.ui2.DateSelectionFormatter;
import app.checkout3.CheckoutViewModel;
import app.checkout3.CheckoutViewModelVariantA;
import app.view.binding.ViewExtensions;
import checkout.state.DateFieldState;
import checkout.state.EndDateFieldState;
import payment.Address;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing;
import com.soldevex.jp.R;

public final class MultiBookCheckoutBinding extends TripDetailsBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    // Bit mask of the bindings that still have to be executed
    public long dirtyFlags;
    @NonNull
    public final MaterialTextView summaryText;

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(10);
        includes = layouts;
        // Inside the view at index 1 the date-selector layout is included, and its binding lands
        // in array slot 6, which the constructor casts to the header binding.
        layouts.setIncludes(1, new String[]{"layout_multi_book_checkout_start_end_date_selectors"}, new int[]{6}, new int[]{R.layout.layout_multi_book_checkout_start_end_date_selectors});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // These views are found by resource ID rather than binding tag, and each is given its own
        // slot in the bindings array.
        sparseIntArray.put(R.id.multi_book_checkout_view_5, 5);
        sparseIntArray.put(R.id.multi_book_checkout_view_7, 7);
        sparseIntArray.put(R.id.checkout_summary_view_11, 8);
        sparseIntArray.put(R.id.checkout_summary_view_12, 9);
    }

    public MultiBookCheckoutBinding(DataBindingComponent component, @NonNull View view) {
        // mapBindings walks the view tree once and fills a 10-element array by tag and ID, which
        // the private constructor then unpacks by index.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 10, includes, viewsWithIds));
    }

    private MultiBookCheckoutBinding(DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // Slot 5 is bound only when present, leaving the banner binding null otherwise; the other
        // slots are cast directly.
        super(component, view, (BaseDetailsBinding) bindings[6], (AppCompatImageView) bindings[7], bindings[5] != null ? com.soldevex.core.databinding.WidgetCheckoutBannerAlertBinding.bind((View) bindings[5]) : null, (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
        // Every bit starts set. invalidateAll() at the end replaces this with 64, which every mask in i()
        // includes.
        this.dirtyFlags = -1;
        androidx.databinding.ViewDataBinding included = this.headerInclude;
        if (included != null) {
            // Registers the header as a child binding of this one, so it is treated as part of
            // this binding.
            setContainedBinding(included);
        }
        ((MaterialCardView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.summaryText = (MaterialTextView) bindings[4];
        this.summaryText.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can find it later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setBannerModel(DateFieldState dateFieldState) {
        this.bannerModel = dateFieldState;
        synchronized (this) {
            // Bit 16 marks the banner state; executeBindings reacts to it through masks 80 and
            // 112.
            this.dirtyFlags |= 16;
        }
        int i = 24;
        // Notifies property listeners with this variable's ID, then requestRebind schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(i);
        requestRebind();
    }

    @Override
    public final void setPricingModel(EndDateFieldState endDateFieldState) {
        this.pricingModel = endDateFieldState;
        synchronized (this) {
            // Bit 32 marks the pricing state, read through masks 96 and 112.
            this.dirtyFlags |= 32;
        }
        int i = 7;
        notifyPropertyChanged(i);
        requestRebind();
    }

    @Override
    public final void setTripModel(CheckoutViewModelVariantA checkoutViewModelVariantA) {
        // Registers the new model as observed local field 1 before storing it, replacing any
        // earlier registration so changes to an old model stop marking this binding dirty.
        updateRegistration(1, checkoutViewModelVariantA);
        this.tripModel = checkoutViewModelVariantA;
        synchronized (this) {
            // Bit 2 feeds mask 67, which re-reads the listing and both texts.
            this.dirtyFlags |= 2;
        }
        int i = 34;
        notifyPropertyChanged(i);
        requestRebind();
    }

    @Override
    public final void setWalletModel(DateSelectionFormatter dateSelectionFormatter) {
        this.walletModel = dateSelectionFormatter;
        synchronized (this) {
            // Bit 8 feeds mask 72, which pushes the wallet model into the header.
            this.dirtyFlags |= 8;
        }
        int i = 29;
        notifyPropertyChanged(i);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets bits
            // for the next pass instead of losing them.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DateSelectionFormatter dateSelectionFormatter = this.walletModel;
        CheckoutViewModel checkoutViewModel = this.tripModel;
        DateFieldState dateFieldState = this.bannerModel;
        EndDateFieldState endDateFieldState = this.pricingModel;
        // 72 is 8 | 64, meaning the wallet model changed or everything was invalidated.
        long walletChanged = flags & 72;
        // 67 is 1 | 2 | 64, meaning the listing LiveData changed, the trip model changed, or there
        // was a full invalidation.
        long tripChanged = flags & 67;
        String address1 = null;
        String title;
        if (tripChanged != 0) {
            LiveData listingData;
            if (checkoutViewModel != null) {
                listingData = checkoutViewModel.getListingFieldViewModel().getListing();
            } else {
                listingData = null;
            }
            // Re-registers the current LiveData as local field 0 so later value updates set bit 1;
            // passing null drops the previous observation.
            updateLiveDataRegistration(0, listingData);
            // For example, a listing with title T and address1 A ends with titleView showing A and
            // subtitleView showing T, while a null listing or model clears both.
            JpListing spaceListing = listingData != null ? (JpListing) listingData.getValue() : null;
            Address address;
            if (spaceListing != null) {
                address = spaceListing.getAddress();
                title = spaceListing.getTitle();
            } else {
                title = null;
                address = null;
            }
            if (address != null) {
                address1 = address.getAddress1();
            }
        } else {
            // These defaults are never written to the views, because the texts are set only when
            // tripChanged is non-zero.
            title = null;
        }
        if (walletChanged != 0) {
            this.headerInclude.setModel(dateSelectionFormatter);
        }
        // 80 is 16 | 64: banner state changed or full invalidation.
        if ((flags & 80) != 0) {
            this.headerInclude.setTimeRange(dateFieldState);
        }
        // 96 is 32 | 64: pricing state changed or full invalidation.
        if ((flags & 96) != 0) {
            this.headerInclude.setPricing(endDateFieldState);
        }
        // 112 is 16 | 32 | 64, so the summary is redrawn when either date state changes, since it
        // depends on both.
        if ((flags & 112) != 0) {
            ViewExtensions.setDateRangeText(this.summaryText, dateFieldState, endDateFieldState);
        }
        if (tripChanged != 0) {
            // The title view receives the address line and the subtitle view receives the listing
            // title.
            TextViewBindingAdapter.setText(this.titleView, address1);
            TextViewBindingAdapter.setText(this.subtitleView, title);
        }
        // Runs the header's own pending bindings in this same pass, so the values just set on it
        // show at once.
        executeBindingsOn(this.headerInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so a refresh is still requested when
        // only the header is dirty.
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns exactly bit 64 rather than OR-ing it in; 64 alone satisfies every mask in
            // executeBindings.
            this.dirtyFlags = 64;
        }
        // The header keeps its own dirty state, so it is invalidated separately.
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Maps observed local fields to bits: field 0 to 1, field 1 to 2, field 2 to 4. Only
        // fieldId 0 is acted on, and any other combination returns false so no rebind follows.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2 || fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            } else if (fieldId != 0) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the header's LiveData observations follow the same lifecycle as this
        // binding.
        this.headerInclude.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any ID and value without storing them; models reach this binding
        // only through the typed setters.
        boolean variableSet = true;
        return variableSet;
    }
}
