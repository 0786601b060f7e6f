/*
 * Binds a Booking to a row whose title shows the booking id as "#<id>", and drives the included
 * layout_booking_driver_rating alongside it. setBooking and invalidateAll set bits in dirtyFlags
 * under the object's lock and call requestRebind(). executeBindings later reads and clears those
 * bits. It rebinds the title when the booking or everything changed, and always runs the include's
 * pending pass. hasPendingBindings and setLifecycleOwner pass through to the same include.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textview.MaterialTextView;
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.soldevex.jp.R;

public final class BookingDriverRatingBinding extends BookingItemBinding {
    /**
     * Six view slots, with layout_booking_driver_rating included at slot 2 under the root at slot
     * 0.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Maps view ids to slots 3, 4 and 5 of the same layout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Bit 1 marks an include field change, bit 2 a new booking and bit 4 a full rebind; zero means
     * nothing is pending.
     */
    public long dirtyFlags;

    static {
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_booking_driver_rating"}, new int[]{2}, new int[]{R.layout.layout_booking_driver_rating});

        SparseIntArray viewsWithIds = new SparseIntArray();
        VIEWS_WITH_IDS = viewsWithIds;
        viewsWithIds.put(R.id.booking_driver_rating_view_3, 3);
        viewsWithIds.put(R.id.booking_driver_rating_view_4, 4);
        viewsWithIds.put(R.id.booking_driver_rating_view_5, 5);
    }

    @Override
    public final void setBooking(Booking booking) {
        // The field is written before the flag is raised, so a pass that sees bit 2 also sees this
        // booking.
        this.booking = booking;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Id 2 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing in one locked step means a setBooking arriving mid-pass raises
            // its bit for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Booking booking = this.booking;
        // The 6 mask is 2 | 4, so the title is rebound after setBooking (flags 2) or after invalidateAll()
        // (flags 4), but not for include-only changes (flags 1).
        long bookingChanged = flags & 6;
        // A null booking yields "#0"; a booking with id 57 yields "#57".
        String idText = bookingChanged != 0 ? String.format("#%d", Integer.valueOf(booking != null ? booking.getId() : 0)) : null;
        if (bookingChanged != 0) {
            TextViewBindingAdapter.setText(this.titleView, idText);
        }
        // Runs on every pass, even when only bit 1 was set and the title was skipped.
        this.includeBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.includeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 of local field 0 is handled: it raises bit 1 and returns true, and any
        // other pair returns false.
        if (localFieldId == 0) {
            SingleTextBinding4 singleTextBinding = (SingleTextBinding4) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.includeBinding.setLifecycleOwner(owner);
    }

    public BookingDriverRatingBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, AppCompatImageView appCompatImageView, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, ConstraintLayout constraintLayout, SingleTextBinding4 singleTextBinding4) {
        super(bindingComponent, view, appCompatImageView, materialTextView, materialTextView2, materialTextView3, constraintLayout, singleTextBinding4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setBooking((Booking) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
