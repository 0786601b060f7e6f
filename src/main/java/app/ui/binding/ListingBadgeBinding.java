/*
 * Binds a listing details panel. An included badge layout shows the listing id, a text view shows
 * the listing title highlighted by a MessageFormatter, and tapping the root asks the
 * ListingDetailsHost to dismiss the details. The include is observed as local field 0 and the
 * host's listing LiveData as field 1. executeBindings reads and clears the dirty bits under the
 * lock, recomputes only what they affect, then runs the include's own bindings. Pending checks,
 * invalidation and the lifecycle owner are also forwarded to the include.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.checkout3.ListingDetailsHost;
import app.format.MessageFormatter;
import app.callback.ClickHandler;
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing;
import com.soldevex.jp.R;

public final class ListingBadgeBinding extends DetailsBinding implements ClickHandler.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public final ClickHandler mCallback2;
    /**
     * Bits are 0x1 include changed, 0x2 listing value, 0x4 formatter, 0x8 host and 0x10 full
     * invalidation. The constructor's invalidateAll replaces the -1 start value.
     */
    public long mDirtyFlags = -1L;

    static {
        // Layout index 0 includes layout_location_id_badge, whose binding lands in slot 2 of the
        // four-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_location_id_badge"},
                new int[]{2}, new int[]{R.layout.layout_location_id_badge});
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is found by id; slot 0 is the root and slot 1 is the description text.
        sViewsWithIds.put(R.id.listing_badge_view_3, 3);
    }

    public ListingBadgeBinding(
            DataBindingComponent bindings,
            @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
    }

    private ListingBadgeBinding(DataBindingComponent bindings, View root, Object[] bindings2) {
        super(bindings, root, (StringValueBinding) bindings2[2], (AppCompatTextView) bindings2[1]);
        // Links the include to this binding so the include's rebind requests go through this one.
        setContainedBinding(this.headerInclude);
        this.rootLayout = (ConstraintLayout) bindings2[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);

        this.mCallback2 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the include also counts, so this binding is not reported settled
        // while the badge still needs work.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setBooking(MessageFormatter Booking) {
        this.booking = Booking;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public final void setPricing(ListingDetailsHost pricing) {
        this.pricing = pricing;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // The host is announced under property id 34, the same id that setVariable routes to
        // setPricing.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderInclude((StringValueBinding) object, fieldId);
            case 1 :
                return onChangePricingListingData((MutableLiveData<JpListing>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderInclude(StringValueBinding HeaderInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePricingListingData(MutableLiveData<JpListing> PricingListingData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int index) {
        ListingDetailsHost pricing = this.pricing;
        // Without a host the tap is ignored.
        if (pricing != null) {
            pricing.dismissDetails();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageFormatter Booking = this.booking;
        ListingDetailsHost pricing = this.pricing;
        String pricingListingDataGetValueId = null;
        CharSequence pricingListingDataGetValueTitleHighlighted = null;

        // 0x1e is every bit except the include's, so it matches a new listing, formatter, host or
        // a full invalidation. A change inside the include alone (0x1) skips straight to
        // executeBindingsOn.
        if ((dirtyFlags & 0x1eL) != 0) {
            LiveData<JpListing> pricingListingData = (pricing != null) ? pricing.getListing() : null;
            updateLiveDataRegistration(1, pricingListingData);

            JpListing pricingListingDataGetValue = (pricingListingData != null) ? pricingListingData.getValue() : null;
            // 0x1a leaves out the formatter bit because the id text does not depend on it. A
            // LiveData with no value gives id 0, which is shown as "0".
            if ((dirtyFlags & 0x1aL) != 0) {
                pricingListingDataGetValueId = Integer.toString(
                        (pricingListingDataGetValue != null) ? pricingListingDataGetValue.getId() : 0);
            }
            String pricingListingDataGetValueTitle = (pricingListingDataGetValue != null) ? pricingListingDataGetValue.getTitle() : null;
            if (Booking != null) {
                // Highlights the title with R.color.brand_highlight; without a formatter the
                // description is set to null.
                pricingListingDataGetValueTitleHighlighted = Booking.buildHighlighted(pricingListingDataGetValueTitle, R.color.brand_highlight, null);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.headerInclude.setText(pricingListingDataGetValueId);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, pricingListingDataGetValueTitleHighlighted);
        }
        // Runs after this binding's own updates, so the badge works from the id text just set.
        executeBindingsOn(this.headerInclude);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        // Also resets the include, so a full rebind redraws the badge as well.
        headerInclude.invalidateAll();
        requestRebind();
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its LiveData observers follow the same lifecycle.
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 12 and 34 go to setBooking and setPricing; any other id returns false.
        if (12 == variableId) {
            setBooking((MessageFormatter) variable);
        } else if (34 == variableId) {
            setPricing((ListingDetailsHost) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
