package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * As in ItemRowBinding, r() never reports a change, so dirtyFlags becomes nonzero only through
 * o().
 */
public final class ChipGroupBinding extends ChipFilterBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Defaults to 0, so m() returns false until o() runs.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(2131427820, 1);
        viewIdMap.put(2131427821, 2);
        viewIdMap.put(2131427822, 3);
        viewIdMap.put(2131427823, 4);
    }

    public ChipGroupBinding(DataBindingComponent component, View root, Chip chipFirst, Chip chipSecond, Chip chipThird,
            Chip chipFourth, ChipGroup chipGroup) {
        super(component, root, chipFirst, chipSecond, chipThird, chipFourth, chipGroup);
    }

    @Override
    public final void i() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void o() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        t();
    }

    @Override
    public final boolean r(int localId, int fieldId, Object obj) {
        return false;
    }
}
