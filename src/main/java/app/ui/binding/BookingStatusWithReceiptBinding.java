/*
 * Concrete status-card binding whose only bound content is the included receipt binding. It keeps
 * two flag bits of its own and defers the rest to the include: executeBindings() clears the flags
 * and flushes the include's pending bindings, hasPendingBindings() also asks the include,
 * invalidateAll() invalidates both, and the lifecycle owner is passed down as well. A change
 * reported by the include sets bit 1, and because onFieldChange returns true ViewDataBinding
 * schedules a rebind, which again only flushes the include.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;
import com.soldevex.jp.R;

public final class BookingStatusWithReceiptBinding extends BookingStatusBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.statusInclude.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are checked first under the lock; the include is asked only when they are
        // zero, and outside the lock.
        return this.statusInclude.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.statusInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 is the include, the only observed field the base declares, so every other
        // id returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeStatusInclude((DriverBookingReceiptBinding) obj, fieldId);
    }

    private boolean onChangeStatusInclude(DriverBookingReceiptBinding driverBookingReceiptBinding, int fieldId) {
        // Only fieldId 0 marks bit 1 and asks for a rebind; any other field id of the include is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.statusInclude.setLifecycleOwner(owner);
    }

    static {
        // Eight slots: slot 0's view contains the included layout, which fills slot 1, and the id
        // table below fills slots 2 to 7.
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"layout_driver_booking_receipt"}, new int[]{1}, new int[]{R.layout.layout_driver_booking_receipt});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.booking_status_with_receipt_view_2, 2);
        sViewsWithIds.put(R.id.booking_status_with_receipt_view_3, 3);
        sViewsWithIds.put(R.id.booking_status_with_receipt_view_4, 4);
        sViewsWithIds.put(R.id.booking_status_with_receipt_view_5, 5);
        sViewsWithIds.put(R.id.booking_status_with_receipt_view_6, 6);
        sViewsWithIds.put(R.id.booking_status_with_receipt_view_7, 7);
    }

    public BookingStatusWithReceiptBinding(androidx.databinding.DataBindingComponent component, View root, @NonNull DriverBookingReceiptBinding statusInclude, AppCompatImageView iconView, AppCompatImageView badgeView, ProgressBar progressBar, @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView) {
        // The constructor sets no flag, so dirtyFlags starts at 0 and pending state is the
        // include's alone until invalidateAll() runs or the include reports a change.
        super(component, root, statusInclude, iconView, badgeView, progressBar, titleView, subtitleView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
