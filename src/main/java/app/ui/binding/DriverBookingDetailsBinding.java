/*
 * Binds a driver booking summary that contains two included layouts, a payment section and a
 * payments timeline. They sit under slot 1 at slots 3 and 4 of a 6-slot binding. Its work is
 * delegation: executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner all forward
 * to summaryRight and then summaryLeft, while mDirtyFlags only records that something changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import com.soldevex.jp.R;

public final class DriverBookingDetailsBinding extends SummaryBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;

    static {
        // Six slots: the includes take 3 and 4 under slot 1, and the id-tagged views take 2 and 5.
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        INCLUDES = includes;
        includes.setIncludes(1, new String[]{"layout_driver_booking_details_payment", "layout_driver_booking_payments_timeline"}, new int[]{3, 4}, new int[]{R.layout.layout_driver_booking_details_payment, R.layout.layout_driver_booking_payments_timeline});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.driver_booking_details_view_2, 2);
        sparseIntArray.put(R.id.driver_booking_details_view_5, 5);
    }

    public DriverBookingDetailsBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, ProgressRecyclerBinding busyStatusText, BookingStatusBinding disconnectText, CardImageTextBinding productType) {
        super(dataBindingComponent, root, busyStatusText, disconnectText, productType);
    }

    @Override
    public final void executeBindings() {
        // The flags are cleared without being read, since no step here depends on which bit was
        // set; both children are flushed on every pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.summaryRight.executePendingBindings();
        this.summaryLeft.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.summaryRight.hasPendingBindings()) {
            return true;
        }
        if (this.summaryLeft.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 sits above the two field bits 0x1 and 0x2, so a full invalidation is
            // distinguishable from a child change, though executeBindings treats them alike.
            this.mDirtyFlags = 4L;
        }
        this.summaryRight.invalidateAll();
        this.summaryLeft.invalidateAll();
        // Called after both children are invalidated so the rebind covers them.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Field 0 sets 0x1 and field 1 sets 0x2, but only when fieldId == 0. Anything else returns
        // false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            BookingStatusBinding data = (BookingStatusBinding) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            return false;
        } else {
            ProgressRecyclerBinding data2 = (ProgressRecyclerBinding) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1;
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Both included bindings get the same owner as this one.
        super.setLifecycleOwner(owner);
        this.summaryRight.setLifecycleOwner(owner);
        this.summaryLeft.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
