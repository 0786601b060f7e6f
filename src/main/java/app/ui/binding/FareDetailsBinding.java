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
     * Bit 1 is the only flag o() sets, and i() clears it without touching any view.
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
    public final void i() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        t();
    }

    /**
     * There are no observed fields, so no change is ever reported.
     */
    @Override
    public final boolean r(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    public FareDetailsBinding(androidx.databinding.DataBindingComponent component, View root, MaterialTextView tvBasePrice,
                              MaterialTextView tvBasePriceLabel, MaterialTextView tvPrice) {
        super(component, root, tvBasePrice, tvBasePriceLabel, tvPrice);
    }
}
