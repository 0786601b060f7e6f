package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;

public final class FareDetailsBinding extends ThreeLabelBinding {
    /**
     * Maps each view id to its slot index, 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 1 is the only flag invalidateAll() sets, and i() clears it without touching any view.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131428444, 1);
        sViewsWithIds.put(2131429540, 2);
        sViewsWithIds.put(2131429415, 3);
        sViewsWithIds.put(2131428687, 4);
        sViewsWithIds.put(2131428688, 5);
        sViewsWithIds.put(2131429454, 6);
    }

    /**
     * Nothing here depends on data, so this only resets the pending flags.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * There are no observed fields, so no change is ever reported.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    public FareDetailsBinding(androidx.databinding.DataBindingComponent component, View root, MaterialTextView tvBasePrice,
                              MaterialTextView tvBasePriceLabel, MaterialTextView tvPrice) {
        super(component, root, tvBasePrice, tvBasePriceLabel, tvPrice);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
